package com.sabinetek.swiss.provide;

import com.sabinetek.swiss.provide.listeren.OnReadListener;

/**
 * Stand-in for the Sabinetek microphone SDK's device manager, which no served package provides. No
 * Sabinetek microphone is attached, so recording delivers no block: the listener is kept until
 * recording stops and is never called.
 */
public class SWDeviceManager {
    private static final SWDeviceManager INSTANCE = new SWDeviceManager();

    private OnReadListener listener;

    public static SWDeviceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void startAutoRecord(OnReadListener listener, boolean first, boolean second) {
        this.listener = listener;
    }

    public synchronized void stopAutoRecord() {
        listener = null;
    }
}
