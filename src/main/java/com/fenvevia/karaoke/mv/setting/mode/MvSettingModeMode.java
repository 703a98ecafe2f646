/*
 * View model that exposes the saved MV mode setting from SPUtils as an ObservableInt for binding,
 * defaulting to 0 when nothing is stored.
 */
package com.fenvevia.karaoke.mv.setting.mode;

import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.SPUtils;
import com.fenvevia.karaoke.base.BaseViewModel;

public class MvSettingModeMode extends BaseViewModel {

    public ObservableInt modeSetting;


    @Override
    public void initCommands() {
        loadMode();
    }

    @Override
    public void onDataCleared() {

    }

    /**
     * 加载当前模式设置
     */
    public final void loadMode() {
        modeSetting = new ObservableInt(SPUtils.getInstance().getInt("mv_mode_setting", 0));
    }
}
