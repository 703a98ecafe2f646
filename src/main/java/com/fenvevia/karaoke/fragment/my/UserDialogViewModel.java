/*
 * Holds the state shown in the user dialog: the nickname and account-type text as observable
 * strings, and a single-shot event that the dialog fragment observes. confirmCommand posts 1,
 * which the fragment treats as log out and close, and cancelCommand posts 2, which only closes.
 */
package com.fenvevia.karaoke.fragment.my;

import androidx.databinding.ObservableField;

import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Task;

/**
 *@Desciption 用户信息模块
 */
public class UserDialogViewModel extends BaseViewModel {
    public ObservableField<String> nickName;

    public ObservableField<String> accountTypeText;
    public SingleLiveEvent<Integer> dismissEvent;

    /**
     * These fields stay null until initCommands runs, while the two commands below are built when
     * the object is constructed.
     */
    @Override
    public void initCommands() {
        dismissEvent = new SingleLiveEvent<>();
        nickName = new ObservableField<String>("");
        accountTypeText = new ObservableField<String>("");
    }

    public CallbackHolder confirmCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
            dismissEvent.setValue(1);
        }
    });
    public CallbackHolder cancelCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
            dismissEvent.setValue(2);
        }
    });

    @Override
    public void onDataCleared() {
        // The unregister call is made only when this object is registered with the default bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        for (Field field : getClass().getDeclaredFields()) {
        }
    }
}
