package com.tencent.karaoke.audiobasesdk;

/**
 * Stand-in for the audio base SDK's native library loader (the SDK is native code no JVM package
 * runs). Loads the library when the device ships it and says whether that worked; the callers
 * fall back to their Java paths when it did not.
 */
public final class AudiobaseContext {
    private static Boolean loaded;

    private AudiobaseContext() {
    }

    public static synchronized boolean loadLibrary() {
        if (loaded == null) {
            boolean ok;
            try {
                System.loadLibrary("audiobase");
                ok = true;
            } catch (Throwable e) {
                ok = false;
            }
            loaded = ok;
        }
        return loaded;
    }
}
