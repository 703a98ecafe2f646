/*
 * Keeps the ordered slices of sung notes under one lock, with a small pool of removed items for
 * reuse. appendSlice extends the last slice when a new one continues it, and recycleOutside moves
 * slices outside a time window into the pool. takeRecycled hands pooled items back, and copySlices
 * copies the current slices into a caller's list.
 */
package com.lordaren.ktv.intonation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NoteSliceCollection {
    private final String tag = "NoteSliceCollection";
    private ArrayList<ScoreNoteItem> slices = new ArrayList<>();
    private Object lock = new Object();
    /**
     * Cap on pooled items; items removed beyond it are simply dropped.
     */
    private int poolLimit = 20;
    private List<ScoreNoteItem> recycledPool = new ArrayList<>();

    public ScoreNoteItem takeRecycled() {
        synchronized (this.lock) {
            if (!this.recycledPool.isEmpty()) {
                return this.recycledPool.remove(0);
            }
            return null;
        }
    }

    /**
     * Given a list, it is cleared outside the lock and filled under it, giving a copy; given null,
     * the live list is returned and is no longer guarded by the lock.
     */
    public List<ScoreNoteItem> copySlices(List<ScoreNoteItem> out) {
        if (out != null) {
            out.clear();
        }
        synchronized (this.lock) {
            if (out != null) {
                out.addAll(this.slices);
                return out;
            }
            return this.slices;
        }
    }

    public void recycleOutside(long start, long end) {
        synchronized (this.lock) {
            Iterator<ScoreNoteItem> it = this.slices.iterator();
            while (it.hasNext()) {
                ScoreNoteItem item = it.next();
                // A slice with no overlap with the window is removed, and an empty or inverted
                // slice never overlaps, so it is always removed.
                if (!TimeRange.overlaps(start, end, item.startTime, item.endTime)) {
                    it.remove();
                    // The contains check keeps one item from entering the pool twice and being
                    // handed out twice by takeRecycled.
                    if (this.recycledPool.size() < this.poolLimit
                            && !this.recycledPool.contains(item)) {
                        this.recycledPool.add(item);
                    }
                }
            }
        }
    }

    public void appendSlice(ScoreNoteItem item, int mergeThreshold) {
        synchronized (this.lock) {
            if (!this.slices.isEmpty()) {
                ScoreNoteItem last = this.slices.get(this.slices.size() - 1);
                // Merges when the new slice starts within mergeThreshold of the last end with the
                // same height and hit state: last ending 1000, threshold 50 and a new slice 1040
                // to 1200 give a last slice ending at 1200.
                if (last.endTime >= item.startTime - mergeThreshold && last.height == item.height && last.isHit == item.isHit) {
                    // endTime only grows, so a new slice lying inside the last one changes
                    // nothing.
                    if (last.endTime < item.endTime) {
                        last.endTime = item.endTime;
                    }
                    last.duration = last.endTime - last.startTime;
                    return;
                }
            }
            this.slices.add(item);
        }
    }

    /**
     * Only the live slices are cleared; the recycled pool is kept.
     */
    public void clear() {
        synchronized (this.lock) {
            this.slices.clear();
        }
    }
}
