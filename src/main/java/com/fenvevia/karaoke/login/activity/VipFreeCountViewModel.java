/*
 * Backs the VIP trial screen with a countdown value that starts at 5 and two commands.
 * openPayCommand touches finishEvent and starts the purchase screen; closeCommand only touches
 * finishEvent.
 */
package com.fenvevia.karaoke.login.activity;

import android.content.Intent;

import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Task;

/**
 * 体验vip交互
 */
public class VipFreeCountViewModel extends BaseViewModel {
    public ObservableInt remainingSeconds;
    public SingleLiveEvent finishEvent;

    @Override
    public void initCommands() {
        finishEvent = new SingleLiveEvent();
        remainingSeconds = new ObservableInt(5);
    }

    @Override
    public void onDataCleared() {
    }

    public CallbackHolder openPayCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
            finishEvent.clearValue();
            // NEW_TASK is needed because the activity is started from the application context,
            // which has no task of its own.
            Intent in = new Intent(Utils.getApp(), PayKaraokeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(in);
        }
    });

    public CallbackHolder closeCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
            finishEvent.clearValue();
        }
    });
}
