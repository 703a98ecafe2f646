/*
 * Relays settings choices from the layout to MySettingsFragment: settingCommand writes each
 * integer into settingEvent, which the fragment observes. Both events are null until initCommands
 * runs.
 */
package com.fenvevia.karaoke.fragment.setting;

import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Callback3;

public class MySettingsViewModel extends BaseViewModel {
    public SingleLiveEvent startEvent;
    public SingleLiveEvent<Integer> settingEvent;
    public CallbackHolder<Integer> settingCommand = new CallbackHolder<>(new Callback3<Integer>() {
        @Override
        public void call(Integer integer) {
            MySettingsViewModel.this.settingEvent.setValue(integer);
        }
    });

    @Override
    public void onDataCleared() {

    }

    @Override
    public void initCommands() {
        this.startEvent = new SingleLiveEvent();
        this.settingEvent = new SingleLiveEvent();
    }
}
