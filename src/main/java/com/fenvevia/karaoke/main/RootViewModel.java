/*
 * View model with no state or commands, used by RootFragment and RootPadFragment.
 */
package com.fenvevia.karaoke.main;

import com.fenvevia.karaoke.base.BaseViewModel;

public class RootViewModel extends BaseViewModel {
    @Override
    public void initCommands() {

    }

    @Override
    public void onDataCleared() {

    }
}
