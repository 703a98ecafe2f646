/*
 * Holds one observable loading flag, false at start, for data binding; both BaseViewModel hooks
 * are left empty.
 */
package com.fenvevia.karaoke.main;

import androidx.databinding.ObservableBoolean;

import com.fenvevia.karaoke.base.BaseViewModel;

public class MainViewModel extends BaseViewModel {
    public ObservableBoolean loading = new ObservableBoolean(false);

    @Override
    public void initCommands() {

    }

    @Override
    public void onDataCleared() {

    }
}
