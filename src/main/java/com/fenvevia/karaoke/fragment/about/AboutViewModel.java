/*
 * Turns clicks into navigation: clickAction forwards its integer into navigateEvent, which
 * AboutFragment observes. initCommands must run first, because navigateEvent is null until then.
 */
package com.fenvevia.karaoke.fragment.about;

import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import zenvivik.compat.CallbackHolder;

public class AboutViewModel extends BaseViewModel {
    
    public SingleLiveEvent<Integer> navigateEvent;

    @Override
    public void initCommands() {
        navigateEvent = new SingleLiveEvent<>();
    }

    @Override
    public void onDataCleared() {

    }

    public CallbackHolder<Integer> clickAction = new CallbackHolder<>(type -> {
        navigateEvent.setValue(type);
    });

}
