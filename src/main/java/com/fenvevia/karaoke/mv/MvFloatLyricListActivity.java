/*
 * No layout is set; the activity exists to host MvSettingPlayListDialogFragment, which
 * FloatingLyricWindowService opens for click id 3 through the support fragment manager.
 */
package com.fenvevia.karaoke.mv;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenvevia.karaoke.mv.playList.fragment.MvSettingPlayListDialogFragment;

/**
 * 从悬浮窗口跳转到播放列表弹窗的活动页面类
 */
public class MvFloatLyricListActivity extends AppCompatActivity {

    /**
     * The tag lets the fragment manager find the dialog again.
     */
    public void showPlayListDialog() {
        final MvSettingPlayListDialogFragment mvSettingPlayListDialogFragment = new MvSettingPlayListDialogFragment();
        mvSettingPlayListDialogFragment.show(getSupportFragmentManager(), "MvSettingPlayListDialogFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is shown when the activity is first created; after recreation it is restored.
        if (savedInstanceState == null) {
            showPlayListDialog();
        }
    }
}
