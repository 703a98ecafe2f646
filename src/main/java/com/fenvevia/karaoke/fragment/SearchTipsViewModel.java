/*
 * Fetches type-ahead suggestions for the search box and appends them to the observable list that
 * the suggestion rows are bound to. loadSearchForType reads the static
 * SearchRootViewModel.searchType and, only when the account reports a login, starts one of three
 * requests: plain hint words, songs of the selected singer, or a general song search. Each request
 * captures keyword when it is sent and builds the same three auth headers from the account's
 * access token. It posts a JSON body through the base class requestData, and on success appends
 * names only if keyword still matches. Clicking a row posts its text through selectionEvent.
 */
package com.fenvevia.karaoke.fragment;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.RequestBody;

import zenvivik.compat.Logger3;
import zenvivik.compat.RequestSigner;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.AccountManager;

public class SearchTipsViewModel extends BaseViewModel {
    /**
     * Current search text. Each loader reads it once when it starts and again when the reply
     * arrives, so it must be updated before a load begins.
     */
    public String keyword;

    /**
     * The loaders only append to this list. clearSuggestions is the only thing here that empties
     * it, so the caller decides whether old entries stay.
     */
    public ObservableList<String> suggestions = new ObservableArrayList<>();
    public ItemBinding<String> suggestionBinding;
    public ObservableField<String> searchHint;

    /**
     * Fed by itemClickCommand through postSelection with the clicked row's text.
     */
    public SingleLiveEvent<String> selectionEvent = new SingleLiveEvent<>();

    public CallbackHolder<String> itemClickCommand =
            new CallbackHolder<>(SearchTipsViewModel.this::postSelection);

    private void postSelection(String name) {
        selectionEvent.postValue(name);
    }

    @Override
    public void initCommands() {
        // Every row uses item_search, and this ViewModel is bound into each row as an extra
        // variable alongside the item.
        suggestionBinding = ItemBinding.<String>of(6, R.layout.item_search)
                .bindExtra(8, this);
        searchHint = new ObservableField<>();
    }

    @Override
    public void onDataCleared() {
    }

    /**
     * Empties the list. None of the loaders do this themselves.
     */
    public void clearSuggestions() {
        suggestions.clear();
    }

    public void loadSearchForType() {
        // Nothing is requested unless the account reports a login, since every loader reads the
        // account's access token for its headers.
        if (!AccountManager.getInstance().isLoggedIn()) return;
        // searchType is static state on SearchRootViewModel, shared across the search screens. For
        // example, 1 selects the singer-scoped song list, and any value other than 0, 1 or 2 loads
        // nothing.
        switch (SearchRootViewModel.searchType){
            case 0:
                loadSearchHints();
                break;
            case 1:
                loadSongsBySinger();
                break;
            case 2:
                loadSongSearch();
                break;
            default:
                break;
        }
    }

    public final void loadSearchHints() {
        // 记录发起请求时的关键词，返回时关键词已变化则丢弃结果
        final String word = keyword;

        // Same three headers as the other loaders: the token and open ID come from the account's
        // current access token, and the app ID is a constant.
        Map<String, String> headers = new HashMap<>();
        //请求头
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_APP_ID");

        //构建请求体
        JsonObject jsonObject = new JsonObject();
        // Asks for start_page 1 with page_num 20 for the captured word, not the live field.
        jsonObject.addProperty("start_page", 1);
        jsonObject.addProperty("word", word);
        jsonObject.addProperty("page_num", 20);

        // The token is masked in the log; only the open ID and app ID are written out.
        Logger3.log(tag, "X-Open-Access-Token = *** X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid()
                + " X-Open-App-ID = YOUR_APP_ID");

        // Base URL and path go to requestData separately, and the parsed JSON reply arrives in one
        // of the two callbacks below.
        requestData("https://api.kg.qq.com/", "karaoke/base/v2/search_hint",
                RequestBody.create(RequestSigner.getInstance().getMediaType(), jsonObject.toString()),
                headers, new BaseViewModel.ResultCallback<JsonObject>() {

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Failures are only logged; the list keeps whatever it already held.
                        Logger3.log(tag, "onFailed throwable.getMessage() = " + throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        Logger3.log(tag, "onSucceed = " + jsonObject);
                        // Expects data.items to be a JSON array of strings, which Gson turns into
                        // a list through the TypeToken.
                        JsonObject data = (JsonObject) jsonObject.get("data");
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<String>>() {
                        }.getType();
                        List<String> hints = gson.fromJson(data.get("items"), listType);

                        //更新
                        if (TextUtils.equals(word, keyword)) {
                            // A stale reply is dropped. If the user typed "ab" and then "abc", the
                            // reply for "ab" finds keyword equal to "abc" and adds nothing.
                            suggestions.addAll(hints);
                        }

                    }
                });
    }

    /**
     * Suggests song names from the selected singer that match the keyword. The request carries
     * index 0, page_num 20, the query and the shared singerId.
     */
    public final void loadSongsBySinger() {
        final String word = keyword;

        Map<String, String> headers = new HashMap<>();
        //请求头
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_APP_ID");

        //构建请求体
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("index", 0);
        jsonObject.addProperty("page_num", 20);
        jsonObject.addProperty("query", word);
        jsonObject.addProperty("singer_id", SearchRootViewModel.singerId.get());

        Logger3.log(tag, "X-Open-Access-Token = *** X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid()
                + " X-Open-App-ID = YOUR_APP_ID singerid = " + SearchRootViewModel.singerName.get());

        requestData("https://api.kg.qq.com/", "karaoke/base/v2/get_songs_by_singer",
                RequestBody.create(RequestSigner.getInstance().getMediaType(), jsonObject.toString()),
                headers, new BaseViewModel.ResultCallback<JsonObject>() {

                    @Override
                    public void onFailure(Throwable throwable) {
                        Logger3.log(tag, "onFailed throwable.getMessage() = " + throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        Logger3.log(tag, "onSucceed = " + jsonObject);
                        JsonObject data = (JsonObject) jsonObject.get("data");
                        int total_num = data.get("total_num").getAsInt();
                        // A total of 0 leaves the list untouched without parsing any songs.
                        if (total_num == 0) return;

                        //解析song infos
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<KgSongInfo>>() {
                        }.getType();
                        List<KgSongInfo> searchSongInfos = gson.fromJson(data.get("songs"), listType);

                        // LinkedHashSet keeps the server's order while dropping repeated names.
                        // For example, songs named "A", "B", "A" become the suggestions "A", "B".
                        Set<String> songInfos = new LinkedHashSet<>();
                        for (KgSongInfo song : searchSongInfos) {
                            songInfos.add(song.getSong_name());
                        }

                        //更新
                        if(TextUtils.equals(word, keyword)) {
                            // Same staleness check as the hint loader, so only replies for the
                            // current keyword are shown.
                            suggestions.addAll(songInfos);
                        }
                    }
                });
    }
    /**
     * General song search for the keyword. lang_category is filled from the shared singerName
     * field, and the reply is handled the same way as in the singer-scoped loader.
     */
    public final void loadSongSearch() {
        final String word = keyword;

        Map<String, String> headers = new HashMap<>();
        //请求头
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_APP_ID");

        //构建请求体
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("action", 2);
        jsonObject.addProperty("content_flag", 1);
        jsonObject.addProperty("page_num", 20);
        jsonObject.addProperty("start_page", 1);
        jsonObject.addProperty("word", word);
        jsonObject.addProperty("lang_category", SearchRootViewModel.singerName.get());

        Logger3.log(tag, "X-Open-Access-Token = *** X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid()
                + " X-Open-App-ID = YOUR_APP_ID");

        requestData("https://api.kg.qq.com/", "karaoke/base/v2/search",
                RequestBody.create(RequestSigner.getInstance().getMediaType(), jsonObject.toString()),
                headers, new BaseViewModel.ResultCallback<JsonObject>() {

                    @Override
                    public void onFailure(Throwable throwable) {
                        Logger3.log(tag, "onFailed throwable.getMessage() = " + throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        Logger3.log(tag, "onSucceed = " + jsonObject);
                        JsonObject data = (JsonObject) jsonObject.get("data");
                        int total_num = data.get("total_num").getAsInt();
                        if (total_num == 0) return;

                        //解析song infos
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<KgSongInfo>>() {
                        }.getType();
                        List<KgSongInfo> searchSongInfos = gson.fromJson(data.get("songs"), listType);

                        // Duplicate song names collapse here too, in first-seen order.
                        Set<String> songInfos = new LinkedHashSet<>();
                        for (KgSongInfo song : searchSongInfos) {
                            songInfos.add(song.getSong_name());
                        }

                        //更新
                        if(TextUtils.equals(word, keyword)) {
                            suggestions.addAll(songInfos);
                        }
                    }
                });
    }
}
