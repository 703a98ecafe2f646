package com.ktcp.devtype.broadcast;

import android.content.Context;

/**
 * Stand-in for the TV vendor SDK's device-capability receiver, which no served package provides.
 * It listens for the TV maker's capability broadcasts; no TV firmware sends any here, so setting it
 * up registers nothing.
 */
public class DevCapReceiver {
    private DevCapReceiver() {
    }

    public static void a(Context context, Object devCapConfig) {
    }
}
