/*
 * Accumulates note slices under one lock. Each new slice is merged into the last one when they are
 * close in time and match in height and track. Slices that fall outside a given time window can be
 * trimmed. getSlices returns the live list and getLock the same lock the mutators use, so a reader
 * holding that lock sees no concurrent change from these methods.
 */
package com.lordaren.ktv.midi.intonation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NoteSliceCollection {
    private final String name;
    private final ArrayList<NoteSlice> slices;
    private final Object lock; // 保证线程安全的锁

    public NoteSliceCollection() {
        name = "NoteSliceCollection";
        slices = new ArrayList<>();
        lock = new Object();
    }

    public void clearSlices() {
        synchronized(lock) {
            slices.clear();
        }
    }

    /**
     * Keeps only slices whose half-open range overlaps [minTime, maxTime). Zero-length slices are
     * always removed, because rangesOverlap needs start < end.
     */
    public void removeSlicesOutside(long minTime, long maxTime) {
        synchronized (lock) {
            Iterator<NoteSlice> iterator = slices.iterator();
            while (iterator.hasNext()) {
                NoteSlice slice = iterator.next();
                // 检查时间范围是否重叠
                if (!TimeRange.rangesOverlap(minTime, maxTime,slice.startTime,slice.endTime)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Merges when the last slice ends no more than mergeThreshold before the new one starts.
     * Example: threshold 50, last [0,100), new [140,200) with equal height and track. Since 100 >=
     * 90, the last slice becomes [0,200) with duration 200 and newSlice is dropped. Only the last
     * slice is checked, and its start never moves.
     */
    public void addSlice(NoteSlice newSlice, int mergeThreshold) {
        synchronized(lock) {
            // 尝试与最后一个slice合并
            if (!slices.isEmpty()) {
                NoteSlice lastSlice = slices.get(slices.size() - 1);
                if (lastSlice.endTime >= newSlice.startTime - mergeThreshold &&
                        lastSlice.height == newSlice.height &&
                        lastSlice.track == newSlice.track) {

                    // 扩展最后一个slice的结束时间
                    if (lastSlice.endTime < newSlice.endTime) {
                        lastSlice.endTime = newSlice.endTime;
                    }
                    lastSlice.duration = lastSlice.endTime - lastSlice.startTime;
                    return;
                }
            }

            // 添加新slice
            slices.add(newSlice);
        }
    }

    public List<NoteSlice> getSlices() {
        return slices;
    }

    public Object getLock() {
        return lock;
    }
}
