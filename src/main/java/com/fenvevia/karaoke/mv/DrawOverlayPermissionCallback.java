/*
 * Records the result of the overlay permission request made from the floating-lyric toggle. A
 * grant shows a toast and stores the float lyric switch as true. A denial stores it as false.
 */
package com.fenvevia.karaoke.mv;

import android.widget.Toast;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;

import zenvivik.compat.Logger3;

// 权限请求回调类
class DrawOverlayPermissionCallback implements PermissionUtils.SimpleCallback {
    private final PadMvFragment fragment;

    public DrawOverlayPermissionCallback(PadMvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        Logger3.info(PadMvFragment.TAG, "onGranted");
        Toast.makeText(fragment.getHostActivity(), "已打开桌面悬浮歌词", Toast.LENGTH_SHORT).show();
        SPUtils.getInstance().put("mv_mode_setting_switch_float_lyric", true);
    }

    @Override
    public void onDenied() {
        Logger3.info(PadMvFragment.TAG, "onDenied");
        SPUtils.getInstance().put("mv_mode_setting_switch_float_lyric", false);
    }
}
