/*
 * Holds the song's note list and finds which note overlaps a time window. setNotes fills each
 * note's endTime from startTime plus duration and stores an unmodifiable list. It then recomputes
 * the overall bounds from the first and last note, treating the list as ordered by time.
 * findNoteIndex keeps its last match as a cursor, so forward-moving queries resume there instead
 * of rescanning from the start. setNotes and clear reset that cursor.
 */
package com.lordaren.ktv.midi.intonation;

import com.tencent.karaoke.audiobasesdk.NoteItem;
import com.lordaren.ktv.log.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// 包含所有的音符。
public class NoteData {
    /**
     * For an empty list this pair is inverted (MAX, MIN), and findNoteIndex then returns -1 for
     * every window.
     */
    private long minTime = Long.MAX_VALUE;
    private long maxTime = Long.MIN_VALUE;
    private List<NoteItem> notes;
    private byte[] data = null;
    private NoteItem currentNote = null;
    private int currentIndexHint = 0;
    private final int startOffset;
    private final int endOffset;
    /**
     * Cursor from the last successful search; lastMatchedIndex is its position in notes.
     */
    private NoteItem lastMatchedNote = null;
    private int lastMatchedIndex = -1;

    public NoteData() {
        startOffset = 0;
        endOffset = 0;
        notes = new ArrayList<>();
        data = null;
    }

    private void updateBounds() {
        if (notes == null || notes.isEmpty()) {
            minTime = Long.MAX_VALUE;
            maxTime = Long.MIN_VALUE;
            return;
        }
        minTime = notes.get(0).startTime;
        maxTime = notes.get(notes.size() - 1).endTime;
    }

    /**
     * Returns the index of the first note, from the search start on, whose half-open range
     * overlaps [timeBegin, timeEnd), or -1 if there is none. A window with timeEnd <= timeBegin
     * never matches. Example: notes [0,100) and [100,200), last match 0, query [150,160). Note 0
     * does not overlap, and note 1 starts at 100 <= 160, so the scan starts at index 1 and returns
     * 1.
     */
    public int findNoteIndex(long timeBegin, long timeEnd) {
        if (notes == null) return -1;
        if (timeEnd < minTime || timeBegin > maxTime) return -1;
        if (lastMatchedNote != null) {
            if (TimeRange.rangesOverlap(timeBegin, timeEnd,
                    lastMatchedNote.startTime,
                    lastMatchedNote.endTime)) {
                return lastMatchedIndex;
            }
            // The window starts after the last match: if the next note starts after the window
            // ends, nothing can overlap, so this returns without scanning.
            if (timeBegin > lastMatchedNote.startTime) {
                int next = lastMatchedIndex + 1;
                if (next >= notes.size() || notes.get(next).startTime > timeEnd) {
                    return -1;
                }
            }
        }
        // A window starting at or before the last match's start scans again from index 0, which
        // covers seeking backwards.
        int startSearch = (lastMatchedNote != null &&
                timeBegin > lastMatchedNote.startTime)
                ? lastMatchedIndex + 1
                : 0;
        int size = notes.size();
        for (int i = startSearch; i < size; i++) {
            NoteItem note = notes.get(i);

            if (TimeRange.rangesOverlap(timeBegin, timeEnd,
                    note.startTime, note.endTime)) {
                lastMatchedNote = note;
                lastMatchedIndex = i;
                return i;
            }
        }

        return -1;
    }

    public List<NoteItem> getNotes() {
        return notes;
    }

    public void setNotes(NoteItem[] noteItems) {
        List<NoteItem> noteList = new ArrayList<>(noteItems.length);
        for (NoteItem item : noteItems) {
            // endTime is derived here and written back into the caller's items.
            item.endTime = item.startTime + item.duration;
            noteList.add(item);
        }
        this.notes = Collections.unmodifiableList(noteList); // 防止外部修改
        KLog.info("NoteData", "note size : " + this.notes.size());
        updateBounds();
        // The cursor pointed into the old list, so it is cleared.
        lastMatchedNote = null;
        lastMatchedIndex = -1;
    }

    public void clear() {
        this.notes = Collections.unmodifiableList(new ArrayList<>()); // 空的不可变列表
        minTime = Long.MAX_VALUE;
        maxTime = Long.MIN_VALUE;
        lastMatchedNote = null;
        lastMatchedIndex = -1;
    }


}
