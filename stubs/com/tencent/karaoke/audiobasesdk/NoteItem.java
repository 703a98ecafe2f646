package com.tencent.karaoke.audiobasesdk;

/**
 * Stand-in for the audio base SDK's note (the SDK is native code no JVM package runs). A note of
 * the song's melody: start and length in ms, height as a MIDI note number.
 */
public class NoteItem {
    public long startTime;
    public long endTime;
    public long duration;
    public int height;

    public NoteItem() {
    }

    public NoteItem(long startTime, long duration, int height) {
        this.startTime = startTime;
        this.duration = duration;
        this.endTime = startTime + duration;
        this.height = height;
    }
}
