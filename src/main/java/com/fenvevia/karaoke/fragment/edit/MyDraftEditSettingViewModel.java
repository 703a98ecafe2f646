/*
 * View model for the draft setting pages. initCommands creates the bound values, including limits
 * and steps with defaults 5 and 10 and a title from pitch_original. The command holders turn UI
 * actions into actionEvent values, which the setting fragment observes. The commands read
 * actionEvent only when they are invoked, so initCommands must run first.
 */
package com.fenvevia.karaoke.fragment.edit;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import zenvivik.compat.Callback3;
import zenvivik.compat.CallbackHolder;

public class MyDraftEditSettingViewModel extends BaseViewModel {

    public SingleLiveEvent<Integer> actionEvent;

    public ObservableInt progress;
    public ObservableInt maxProgress;
    public ObservableInt minProgress;
    public ObservableInt offsetValue;

    public ObservableInt maxLimit;
    public ObservableInt defaultLimit;
    public ObservableInt maxStep;
    public ObservableInt defaultStep;

    public SingleLiveEvent singleEvent;
    public ObservableInt selectedIndex;

    public ObservableField<String> title;
    /**
     * Uses setValue, so it must be called on the main thread. firstCommand and secondCommand use
     * postValue, and both always send 1.
     */
    public CallbackHolder<Integer> valueCommand = new CallbackHolder<>(new Callback3<Integer>() {
        @Override
        public void call(Integer value) {
            actionEvent.setValue(value);
        }
    });

    public CallbackHolder firstCommand = new CallbackHolder<>(() -> postFirstValue());
    public CallbackHolder secondCommand = new CallbackHolder<>(() -> postSecondValue());


    private void postFirstValue() {
        actionEvent.postValue(1);
    }

    private void postSecondValue() {
        actionEvent.postValue(1);
    }


    @Override
    public void onDataCleared() {

    }

    @Override
    public void initCommands() {

        // Every observable field is null until this method creates it.
        singleEvent = new SingleLiveEvent();
        actionEvent = new SingleLiveEvent<>();
        progress = new ObservableInt();
        maxProgress = new ObservableInt();
        minProgress = new ObservableInt();
        offsetValue = new ObservableInt();
        defaultLimit = new ObservableInt(5);
        maxLimit = new ObservableInt(10);
        defaultStep = new ObservableInt(5);
        maxStep = new ObservableInt(10);
        selectedIndex = new ObservableInt(0);
        title = new ObservableField<>(getStringById(R.string.pitch_original));
    }

    public void onTabChanged(int index) {

    }

    /**
     * Compares this view model's own selectedIndex with tabIndex, so selectedIndex 0 and tabIndex
     * 0 gives true.
     */
    public boolean isSelected(ObservableInt selectedIndex, int tabIndex) {
        return this.selectedIndex.get() == tabIndex;
    }
}
