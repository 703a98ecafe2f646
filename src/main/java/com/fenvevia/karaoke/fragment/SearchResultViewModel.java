/*
 * Holds the current search keyword and the search type that decides how many result pages the
 * result fragment shows.
 */
package com.fenvevia.karaoke.fragment;

import androidx.databinding.ObservableInt;

import com.fenvevia.karaoke.base.BaseViewModel;

public class SearchResultViewModel extends BaseViewModel {
    public String searchKeyword;
    public ObservableInt searchType;

    @Override
    public void initCommands() {
        // searchType exists only after initCommands has run and is null before that.
        searchType = new ObservableInt();
    }

    @Override
    public void onDataCleared() {

    }
}
