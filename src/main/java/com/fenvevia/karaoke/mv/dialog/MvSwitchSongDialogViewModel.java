/*
 * Backs the switch-song tip dialog. The confirm and cancel callbacks bound by the layout emit 1 or
 * 0 on resultEvent, and MvSwitchSongDialogFragment turns those into its callback calls.
 */
package com.fenvevia.karaoke.mv.dialog;

import androidx.databinding.ObservableInt;

import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import zenvivik.compat.Task;
import zenvivik.compat.CallbackHolder;

public class MvSwitchSongDialogViewModel extends BaseViewModel {
    /**
     * Single-delivery result read by the fragment: 1 for confirm, 0 for cancel, with no other
     * values sent from here.
     */
    public SingleLiveEvent<Integer> resultEvent;
    public ObservableInt selectedOption;

    @Override
    public void initCommands() {
        resultEvent = new SingleLiveEvent<>();
        selectedOption = new ObservableInt(0);
    }


    public CallbackHolder confirmCallback = new CallbackHolder<>(new Task() {
        @Override
        public void call() {
            resultEvent.setValue(1);
        }
    });

    public CallbackHolder cancelCallback = new CallbackHolder<>(new Task() {
        @Override
        public void call() {
            resultEvent.setValue(0);
        }
    });

    @Override
    public void onDataCleared() {
        // The registration check comes first so that unregister is called only for an instance the
        // default EventBus actually holds.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        for (Field field : this.getClass().getDeclaredFields()) {
        }
    }


}
