package com.tencent.karaoke.recordsdk.base;

import android.content.Context;

import quavolix.common.app.ActivityStateTracker;

/**
 * The application context the record SDK works in.
 */
public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static Context getContext() {
        return ActivityStateTracker.getAppContext();
    }
}
