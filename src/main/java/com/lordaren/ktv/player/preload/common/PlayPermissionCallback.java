package com.lordaren.ktv.player.preload.common;

import androidx.annotation.Keep;

/**
 * Answer of a PlayPermissionProvider: go on with the play request (check it again), or drop it.
 */
@Keep
public interface PlayPermissionCallback {
    void onResponse();

    void onCancel(String msg);
}
