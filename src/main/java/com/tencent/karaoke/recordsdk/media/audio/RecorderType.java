package com.tencent.karaoke.recordsdk.media.audio;

/**
 * Which recorder implementation records.
 */
public enum RecorderType {
    DEFAULT;

    private static volatile RecorderType current = DEFAULT;

    /** The type of the recorder made last. */
    public static RecorderType current() {
        return current;
    }

    static void setCurrent(RecorderType type) {
        current = type == null ? DEFAULT : type;
    }
}
