package com.tencent.karaoke.recordsdk.oboe.client;

/**
 * Stand-in for the record SDK's Oboe client of a device's built-in karaoke microphone path (native
 * code, not on a JVM): such a path is never there, so build() says no and recording keeps its
 * default sample format.
 */
public final class BuiltinMicKaraokeClient {
    public static final BuiltinMicKaraokeClient instance = new BuiltinMicKaraokeClient();

    private BuiltinMicKaraokeClient() {
    }

    /** Whether the built-in karaoke microphone path could be opened: never here. */
    public boolean build() {
        return false;
    }
}
