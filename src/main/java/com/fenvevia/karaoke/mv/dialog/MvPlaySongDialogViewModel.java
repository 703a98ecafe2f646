/*
 * Backs the play-song tip dialog. The layout binds the confirm and cancel callbacks, which emit 1
 * or 0 on resultEvent, and the dialog fragment maps those to its own callback.
 */
package com.fenvevia.karaoke.mv.dialog;

import androidx.databinding.ObservableInt;

import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import zenvivik.compat.Task;
import zenvivik.compat.CallbackHolder;

public class MvPlaySongDialogViewModel extends BaseViewModel {
    /**
     * Single-delivery event read by the fragment: 1 for confirm, 0 for cancel.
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
        // Unregisters only when this instance is registered with the default EventBus.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        for (Field field : this.getClass().getDeclaredFields()) {
        }
    }


}
