/*
 * View model paired with MvSettingVoiceFragment; initCommands calls setupData, which is empty, so
 * it holds no state.
 */
package com.fenvevia.karaoke.mv.setting.mode;

import com.fenvevia.karaoke.base.BaseViewModel;

public class MvSettingVoiceMode extends BaseViewModel {
    @Override
    public void initCommands() {

        setupData();
    }

    @Override
    public void onDataCleared() {

    }

    public final void setupData() {

    }
}
