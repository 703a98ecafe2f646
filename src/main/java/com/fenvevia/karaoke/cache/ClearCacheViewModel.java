/*
 * Turns the two clear-cache buttons into results: confirmCommand posts 1 and cancelCommand posts 0
 * through resultEvent, which ClearCacheActivity observes.
 */
package com.fenvevia.karaoke.cache;

import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Task;

public class ClearCacheViewModel extends BaseViewModel {

    public CallbackHolder confirmCommand = new CallbackHolder<>(new Task() {
        @Override
        public void call() {
            resultEvent.setValue(1);
        }
    });

    public CallbackHolder cancelCommand = new CallbackHolder<>(new Task() {
        @Override
        public void call() {
            resultEvent.setValue(0);
        }
    });

    //确定清理缓存--单次观察者
    public SingleLiveEvent<Integer> resultEvent;

    @Override
    public void initCommands() {
        // resultEvent stays null until this runs, and the commands read it only when clicked, so
        // initCommands must run before any button press.
        resultEvent = new SingleLiveEvent<>();
    }

    @Override
    public void onDataCleared() {

    }
}
