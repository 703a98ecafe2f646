/*
 * Exposes resultEvent and an integer dispatcher that forwards codes into it; TestFragment observes
 * this event and pops itself on code 0. initCommands must create the event before the dispatcher
 * is called.
 */
package com.fenvevia.karaoke.fragment;

import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import zenvivik.compat.Callback3;
import zenvivik.compat.CallbackHolder;

public class TestViewModel extends BaseViewModel {

    public SingleLiveEvent<Integer> resultEvent;

    public CallbackHolder<Integer> intDispatcher = new CallbackHolder<>(new Callback3<Integer>() {
        @Override
        public void call(Integer code) {
            resultEvent.setValue(code);
        }
    });

    @Override
    public void initCommands() {
        resultEvent = new SingleLiveEvent<>();
    }

    @Override
    public void onDataCleared() {

    }
}
