/*
 * Holds the lists and events behind the search landing page and fetches hot words from a remote
 * endpoint. The fragment fills historyList and recommendWords. hotWords is filled either by the
 * fragment or by requestHotWords, which replaces the list and then fires hotWordsLoadedEvent.
 * searchCommand turns a clicked keyword into searchKeyEvent, and refreshCommand clears the stored
 * history through SearchHistoryManager.
 */
package com.fenvevia.karaoke.fragment;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.HotWordBean;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.RequestBody;

import zenvivik.compat.AccountManager;
import zenvivik.compat.Callback3;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Logger3;
import zenvivik.compat.RequestSigner;
import zenvivik.compat.SearchHistoryManager;

public class SearchHotViewModel extends BaseViewModel {
    public ObservableList<String> historyList = new ObservableArrayList<>();
    public ObservableList<String> hotWords = new ObservableArrayList<>();
    public ObservableList<String> recommendWords = new ObservableArrayList<>();
    /**
     * One-shot events observed by the fragment: a keyword to search, and the success flag of the
     * last hot-word fetch.
     */
    public SingleLiveEvent<String> searchKeyEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> hotWordsLoadedEvent = new SingleLiveEvent<>();

    public CallbackHolder refreshCommand;
    public CallbackHolder<String> searchCommand;
    public ItemBinding<String > itemBinding;

    public SearchHotViewModel() {
        this.refreshCommand = new CallbackHolder<>(() -> {
            this.onClearRequested();
        });
        this.searchCommand = new CallbackHolder<>(new Callback3<String>() {
            @Override
            public void call(String keyword) {
                // Null or blank keywords are dropped, and the rest are trimmed before posting, so
                // "  hello " becomes "hello". postValue lets the command fire from any thread.
                if (keyword != null && !keyword.trim().isEmpty()) {
                    searchKeyEvent.postValue(keyword.trim());
                }
            }
        });
    }

    @Override
    public void initCommands() {
        // Every string is bound as item in recycle_item_history, and this view model is passed to
        // each row as its viewModel variable.
        this.itemBinding = ItemBinding.<String>of(BR.item, R.layout.recycle_item_history).bindExtra(BR.viewModel, this);
    }

    @Override
    public void onDataCleared() {
    }

    private void onClearRequested() {
        this.clearSearchHistory();
    }

    public void clearSearchHistory() {
        SearchHistoryManager.clearHistory();
    }

    public void requestHotWords() {
        // Without an access token nothing is sent and hotWordsLoadedEvent is not fired, so the
        // fragment's hint is left as it is.
        if (AccountManager.getInstance().getAccessToken() == null) {
            return;
        }
        // 请求头
        Map<String, String> headers = new HashMap<>();
        // The token, the open ID and the app ID travel as headers, while the body is an empty JSON
        // object.
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_APP_ID");
        // 请求体
        JsonElement body = new JsonObject();

        // The access token is masked in the log, but the open ID is written in full.
        Logger3.logTag(tag, "X-Open-Access-Token = *** X-Open-ID = "
                + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = YOUR_APP_ID");
        // 请求
        RequestBody requestBody = RequestBody.create(RequestSigner.getInstance().getMediaType(), body.toString());
        requestData("https://api.kg.qq.com/", "karaoke/oper/v2/get_hot_words", requestBody, headers, new BaseViewModel.ResultCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                Logger3.logTag(tag, "onSucceed = " + result);
                // Reads data.words as an array of hot-word objects and keeps only each object's
                // query text.
                JsonObject data = (JsonObject) result.get("data");
                List<HotWordBean> words = new Gson().fromJson(data.get("words"),
                        new TypeToken<List<HotWordBean>>() {
                        }.getType());
                // The list is replaced rather than appended to, so repeated fetches do not
                // duplicate words. The event is set only after the list is complete, so the
                // fragment reads the new first word.
                hotWords.clear();
                for (HotWordBean word : words) {
                    SearchHotViewModel.this.hotWords.add(word.getQuery());
                }
                hotWordsLoadedEvent.setValue(true);
            }


            @Override
            public void onFailure(Throwable throwable) {
                Logger3.logTag(tag, "onFailed throwable.getMessage() = " + throwable.getMessage());
                hotWordsLoadedEvent.setValue( false);
            }
        });
    }

}
