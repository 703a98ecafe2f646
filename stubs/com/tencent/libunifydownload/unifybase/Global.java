package com.tencent.libunifydownload.unifybase;

import android.content.Context;

/**
 * Stand-in for the unified download SDK's context holder (the SDK is native code no JVM package
 * runs): keeps the application context that init was given.
 */
public final class Global {
    private static volatile Context context;

    private Global() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static Object getSystemService(String name) {
        Context c = context;
        return c == null ? null : c.getSystemService(name);
    }
}
