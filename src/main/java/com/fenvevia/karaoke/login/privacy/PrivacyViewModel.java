/*
 * Holds the privacy screen's state: the loading flag, the page stack, URLs kept out of the stack,
 * and a map of URL replacements checked on link taps. initCommands creates every field, so it must
 * run before the activity reads them. valueCallback forwards values into protocolEvent, which the
 * activity observes.
 */
package com.fenvevia.karaoke.login.privacy;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Callback3;

//隐私政策 viewModel
public class PrivacyViewModel extends BaseViewModel {
    public ObservableBoolean loading;
    /**
     * The last entry is the page on screen; the activity appends on navigation and removes from
     * the end in goBack.
     */
    public List<String> urlHistory;

    public Set<String> redirectUrls;

    /**
     * Empty after initCommands; the keys are tapped URLs and the values are the URLs loaded in
     * their place.
     */
    public HashMap<String, String> urlReplacements;

    public ObservableField<Integer> pageTitle;

    // 页面change事件
    public SingleLiveEvent<Integer> protocolEvent;
    public SingleLiveEvent<Object> backEvent;

    @Override
    public void initCommands() {
        protocolEvent = new SingleLiveEvent<>();
        loading = new ObservableBoolean(true);
        backEvent = new SingleLiveEvent<>();
        urlHistory = new ArrayList();
        pageTitle = new ObservableField<>();
        redirectUrls = new HashSet<>();
        // Both default pages, so tapping a link to either adds no history entry.
        redirectUrls.add("https://privacy.qq.com/document/preview/2b5e3c9a36f6456eb2ef0bd85b813111");
        redirectUrls.add("https://static-g1.kg.qq.com/gtimg/music/common/upload/forest/Tus4dnbJz7_6R3Fr/index.html");
        urlReplacements = new HashMap<>();
    }

    @Override
    public void onDataCleared() {
        // Only the history is cleared; the other fields keep their values.
        urlHistory.clear();
    }

    /**
     * Passing 0 through here makes the activity act as if back was pressed.
     */
    public CallbackHolder<Integer> valueCallback = new CallbackHolder<>(new Callback3<Integer>() {
        @Override
        public void call(Integer value) {
            protocolEvent.setValue(value);
        }
    });
}
