/*
 * Handles a broadcast by logging it and, only on a standalone device type, calling the
 * cross-device helper's notifyOpenApp with false.
 */
package com.fenvevia.karaoke;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import zenvivik.compat.CrossDeviceUtil;
import zenvivik.compat.Logger3;
import zenvivik.compat.UiStyleHelper;

/**
 *recents页面被滑掉时接收广播
 */
public class KaraokeRecentsRemoveReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger3.d("KaraokeRecentsRemoveReceiver", "onReceive");
        // On any other device type the broadcast is only logged.
        if(UiStyleHelper.isStandaloneDeviceType()){
            CrossDeviceUtil.notifyOpenApp(false);
        }
    }
}
