/*
 * Holds the two one-shot events that the purchase screen observes, finish and help. It exposes a
 * command for each, which touches its event through emitFinish or emitHelp.
 */
package com.fenvevia.karaoke.login.activity;

import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import zenvivik.compat.CallbackHolder;

public class PayKaraokeViewModel extends BaseViewModel {
    public SingleLiveEvent finishEvent;
    public SingleLiveEvent helpEvent;

    @Override
    public void initCommands() {
        finishEvent = new SingleLiveEvent();
        helpEvent = new SingleLiveEvent();
    }

    @Override
    public void onDataCleared() {
    }

    /**
     * The lambda reads finishEvent only when it runs, so initCommands must have created the events
     * before either command fires.
     */
    public CallbackHolder finishCommand = new CallbackHolder(() -> emitFinish());
    public CallbackHolder helpCommand = new CallbackHolder(() -> emitHelp());

    private void emitFinish() {
        finishEvent.clearValue();
    }

    private void emitHelp() {
        helpEvent.clearValue();
    }

}
