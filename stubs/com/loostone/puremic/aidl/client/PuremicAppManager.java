package com.loostone.puremic.aidl.client;

import android.content.Context;

/**
 * Stand-in for the Puremic microphone SDK's app manager, which no served package provides. It
 * tells the microphone's companion service that the karaoke app is in front; no such service is
 * installed here, so there is no one to tell.
 */
public class PuremicAppManager {
    private PuremicAppManager() {
    }

    public static void enterApp(Context context) {
    }
}
