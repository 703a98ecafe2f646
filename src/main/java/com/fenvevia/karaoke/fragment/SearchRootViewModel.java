/*
 * Holds search screen state for SearchRootFragment: a per-instance keyword, voice category, singer
 * filters and placeholder text, plus static fields for search type, singer name and id, and search
 * mode. initCommands creates new static observables each time it runs, so all instances share
 * whichever set was made last. Each of the three CallbackHolder commands calls clearValue on a
 * SingleLiveEvent the fragment observes.
 */
package com.fenvevia.karaoke.fragment;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import zenvivik.compat.CallbackHolder;

/**
 * 搜索页面, 各种搜索等
 */
public class SearchRootViewModel extends BaseViewModel {

    //搜索词(字符串)
    public String keyword;
    //语音搜索的类别(1 歌曲, 2 歌手)
    public int searchCategory = 0;
    //过滤(筛选)歌手的地区
    public int filterSingerArea;
    //过滤(筛选)歌手的类型
    public int filterSingerType;

    //搜索类型(0 普通, 1 歌手, 2 分类)
    public static int searchType;
    //上一级页面的歌手的姓名, 分类搜索时为语种分类
    public static ObservableField<String> singerName;
    //上一级页面的歌手的ID
    public static ObservableField<String> singerId;
    //是否在搜索模式
    public static ObservableBoolean isSearchMode;

    //占位符文字
    public ObservableField<String> searchHint;

    /**
     * Set by the fragment after its first delayed auto-focus, so that happens once per view model.
     */
    public boolean focusRequested;
    public SingleLiveEvent resetEvent;
    public SingleLiveEvent loginEvent;
    public SingleLiveEvent focusEvent;

    @Override
    public void initCommands() {
        searchHint = new ObservableField<>(Utils.getApp().getString(R.string.search));
        isSearchMode = new ObservableBoolean();
        singerName = new ObservableField<>();
        singerId = new ObservableField<>();

        resetEvent = new SingleLiveEvent<>();
        loginEvent = new SingleLiveEvent<>();
        focusEvent = new SingleLiveEvent<>();
    }

    @Override
    public void onDataCleared() {

    }

    /**
     * resetCommand2 drives resetEvent, loginCommand drives loginEvent and focusCommand drives
     * focusEvent; the fragment answers them with resetSearch, loginUser and clearAndFocusInput.
     */
    public CallbackHolder resetCommand2 = new CallbackHolder<>(() -> fireResetEvent());
    private void fireResetEvent() {
        resetEvent.clearValue();
    }

    public CallbackHolder loginCommand = new CallbackHolder<>(() -> fireLoginEvent());
    private void fireLoginEvent() {
        loginEvent.clearValue();
    }

    public CallbackHolder focusCommand = new CallbackHolder<>(() -> fireFocusEvent());
    private void fireFocusEvent() {
        focusEvent.clearValue();
    }
}
