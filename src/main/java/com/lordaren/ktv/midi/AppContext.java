package com.lordaren.ktv.midi;

import android.content.Context;

/**
 * The application context the score views convert sizes with; MidiScoreView sets it.
 */
public final class AppContext {
    private static volatile Context context;

    private AppContext() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
