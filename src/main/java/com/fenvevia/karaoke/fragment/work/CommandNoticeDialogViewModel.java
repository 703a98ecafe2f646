/*
 * Backs the confirmation dialog's layout with four text fields, which the fragment fills from its
 * arguments, and with resultEvent, which the two commands set to 0 for cancel and 1 for sure. The
 * fragment observes resultEvent to call its listener and dismiss. The fields stay null until
 * initCommands runs.
 */
package com.fenvevia.karaoke.fragment.work;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import zenvivik.compat.Task;
import zenvivik.compat.CallbackHolder;

public class CommandNoticeDialogViewModel extends BaseViewModel {
    public ObservableField<String> cancelText;
    public ObservableField<String> contentText;
    public ObservableInt contentVisibility;
    public SingleLiveEvent<Integer> resultEvent;
    public ObservableField<String> sureText;
    public ObservableField<String> titleText;
    public CallbackHolder cancelCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
            (CommandNoticeDialogViewModel.this.resultEvent).setValue(Integer.valueOf(0));
        }
    });

    public CallbackHolder sureCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
            (CommandNoticeDialogViewModel.this.resultEvent).setValue(Integer.valueOf(1));
        }
    });

    @Override
    public void onDataCleared() {
        // Checks registration first, so clearing works whether or not this instance was ever
        // registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        Field[] fields = getClass().getDeclaredFields();
    }

    @Override
    public void initCommands() {
        this.resultEvent = new SingleLiveEvent();
        // Starts at 0, the value of View.VISIBLE.
        this.contentVisibility = new ObservableInt(0);
        this.titleText = new ObservableField("");
        this.contentText = new ObservableField("");
        this.sureText = new ObservableField("");
        this.cancelText = new ObservableField("");
    }
}
