/*
 * Permission result handler for the floating lyric setting: it stores the outcome as a boolean
 * under the float lyric switch key in shared preferences, true on grant together with a long
 * toast, false on denial, and logs under the MvFragment tag.
 */
package com.fenvevia.karaoke.mv;

import android.widget.Toast;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import zenvivik.compat.Logger;
import zenvivik.compat.ToastHelper;

public class MvFragment$FloatLyricPermissionCallback implements PermissionUtils.SimpleCallback {
    public final MvFragment fragment;
      public MvFragment$FloatLyricPermissionCallback(MvFragment fragment) {
        this.fragment = fragment;}
    @Override
    public void onDenied() {
               Logger.info("MvFragment", "onDenied");
               SPUtils.getInstance().put("mv_mode_setting_switch_float_lyric", false);
           }

    @Override
    public void onGranted() {
               Logger.info("MvFragment", "onGranted");
               ToastHelper.show(Utils.getApp(), "已打开桌面悬浮歌词", Toast.LENGTH_LONG);
               SPUtils.getInstance().put("mv_mode_setting_switch_float_lyric", true);
           }
}
