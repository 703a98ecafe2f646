/*
 * Supplies a fixed grid of blank user items, each bound to the language item layout with this view
 * model as an extra, so items can reach onLanguageSelected.
 */
package com.fenvevia.karaoke.fragment;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.UserBean;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import zenvivik.compat.CallbackHolder;

public class RecommendLanguageViewModel extends BaseViewModel {
    public ObservableList<UserBean> languages;
    public OnItemBind<UserBean> itemBinding;
    /**
     * Built at construction, so it exists before initCommands runs; it forwards the selected
     * string to handleLanguageClick.
     */
    public CallbackHolder<String> onLanguageSelected = new CallbackHolder<>((data) -> {
        handleLanguageClick(data);
    });


    @Override
    public void initCommands() {
        languages = new ObservableArrayList<>();
        // Always 20 entries, independent of any loaded data.
        for (int i = 0; i < 20; i++) {
            languages.add(new UserBean());
        }
        itemBinding = (itemBinding, position, user) -> {
            itemBinding.set(5, R.layout.item_recommend_language).bindExtra(8, RecommendLanguageViewModel.this);
        };
    }

    public static void handleLanguageClick(String data) {
    }

    @Override
    public void onDataCleared() {
    }
}
