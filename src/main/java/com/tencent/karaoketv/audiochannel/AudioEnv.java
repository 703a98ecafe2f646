package com.tencent.karaoketv.audiochannel;

import android.content.Context;

/**
 * The application context the audio channels run in.
 */
public final class AudioEnv {
    private static final AudioEnv INSTANCE = new AudioEnv();
    private volatile Context context;

    private AudioEnv() {
    }

    public static AudioEnv get() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** The application context given to init, or null before it. */
    public Context getContext() {
        return context;
    }
}
