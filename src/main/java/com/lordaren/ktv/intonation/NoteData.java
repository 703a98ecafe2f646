/*
 * Keeps a song's notes as an unmodifiable list and finds which note overlaps a time window.
 * setNotes fills in each note's end time, resets the search cursor and recomputes the bounds used
 * to reject windows quickly. findNoteIndex then resumes from the last matched note, so windows
 * moving forward in time rarely rescan from the start.
 */
package com.lordaren.ktv.intonation;

import com.tencent.karaoke.audiobasesdk.NoteItem;
import com.lordaren.ktv.log.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NoteData {
    private long minStartTime = Long.MAX_VALUE;
    private long maxEndTime = Long.MIN_VALUE;
    private byte[] buffer = null;

    private NoteItem cachedNote = null;
    private int unusedIndex = 0;
    // Last matched note, used to resume the search from its index.
    private NoteItem currentNote = null;

    /**
     * Index of currentNote in notes, or -1 when nothing has matched since the last reset.
     */
    private int currentIndex = -1;
    private int unusedCount = 0;
    private int unusedCount2 = 0;

    private List<NoteItem> notes = new ArrayList<NoteItem>();

    public NoteData() {
        this.buffer = null;
    }

    /**
     * Bounds come from the first and last notes, so they hold only if notes are sorted by start
     * time; an empty list gives MAX and MIN, which rejects every window.
     */
    private void updateBounds() {
        long minStart = Long.MAX_VALUE;
        long maxEnd = Long.MIN_VALUE;
        if (this.notes != null && !this.notes.isEmpty()) {
            minStart = this.notes.get(0).startTime;
            maxEnd = this.notes.get(this.notes.size() - 1).endTime;
        }
        this.minStartTime = minStart;
        this.maxEndTime = maxEnd;
    }

    public int findNoteIndex(long startTime, long endTime) {
        int index = -1;
        // A window ending before the first start or starting after the last end returns -1 without
        // scanning.
        if (this.notes != null && endTime >= this.minStartTime && startTime <= this.maxEndTime) {
            int start = 0;
            NoteItem note = this.currentNote;
            if (note != null) {
                // The window still overlaps the cached note, so it is returned without a scan.
                if (TimeRange.overlaps(startTime, endTime, note.startTime, note.endTime)) {
                    return this.currentIndex;
                }
                // When the window starts later than the cached note, the scan starts just after
                // it, and if that next note starts after the window ends nothing can match;
                // otherwise the scan starts at 0.
                if (startTime > this.currentNote.startTime) {
                    start = this.currentIndex + 1;
                    if (start >= this.notes.size() || this.notes.get(start).startTime > endTime) {
                        return -1;
                    }
                }
            }
            int size = this.notes.size();
            // Linear scan: the first overlapping note is cached and returned, and -1 results if
            // none overlap.
            while (start < size) {
                NoteItem n = this.notes.get(start);
                if (TimeRange.overlaps(startTime, endTime, n.startTime, n.endTime)) {
                    this.currentNote = n;
                    this.currentIndex = start;
                    return start;
                }
                start++;
            }
        }
        return index;
    }

    public List<NoteItem> getNotes() {
        return this.notes;
    }

    /**
     * noteItems must be non-null and should be sorted by start time; the items are modified in
     * place.
     */
    public void setNotes(NoteItem[] noteItems) {
        ArrayList<NoteItem> normalized = new ArrayList<>(noteItems.length);
        for (NoteItem note : noteItems) {
            note.endTime = note.startTime + note.duration;
            normalized.add(note);
        }
        // Callers of getNotes cannot change the list, though the NoteItem objects in it stay
        // mutable.
        this.notes = Collections.unmodifiableList(normalized);
        this.currentNote = null;
        this.currentIndex = -1;
        KLog.info("NoteData", "note size : " + notes.size());
        this.updateBounds();
    }

    public long getMinStartTime() {
        return this.minStartTime;
    }

    public void clear() {
        this.notes = Collections.unmodifiableList(new ArrayList<>());
        this.minStartTime = Long.MAX_VALUE;
        this.maxEndTime = Long.MIN_VALUE;
        this.currentIndex = -1;
    }
}
