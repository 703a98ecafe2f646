/*
 * Pages through one playlist's songs and exposes a click command for each action on a song row.
 * loadPlaylistSongs sends the stored nextIndex with nums 20 and the playlist's ID and type. On
 * success it appends the page to songs, stores the server's next_index and puts has_more into
 * showLoadingEvent. A failure resets nextIndex to 0 and clears songs, so the next call starts
 * again from the first page. The owning fragment must set playList before the first load.
 */
package com.fenvevia.karaoke.fragment;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.PlayListBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import okhttp3.RequestBody;

import zenvivik.compat.Logger3;
import zenvivik.compat.RequestSigner;
import zenvivik.compat.SongActions;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.AccountManager;

public class SongListViewModel extends BaseViewModel {

    /**
     * Read on every load for the playlist ID and type. SongListFragment.initData assigns it before
     * the first request.
     */
    public PlayListBean playList;

    public ObservableList<KgSongInfo> songs;
    /**
     * Offset sent as index. At 0 it marks the first page, which is also the only case that shows
     * the full loading view.
     */
    public int nextIndex;

    public OnItemBind<KgSongInfo> itemBinding;

    /**
     * Every row gets the same layout regardless of position or item, with this ViewModel bound as
     * an extra so the row can use the commands below.
     */
    private void bindSongItem(ItemBinding<Object> itemBinding, int position, KgSongInfo item) {
        itemBinding.set(5, R.layout.item_song);
        itemBinding.bindExtra(8, this);
    }

    @Override
    public void initCommands() {
        songs = new ObservableArrayList<>();
        itemBinding = (binding, position, item) ->
                bindSongItem(binding, position, item);
    }

    @Override
    public void onDataCleared() {
    }

    public void loadPlaylistSongs() {
        // Without an access token there are no auth headers to send, so nothing loads.
        if (AccountManager.getInstance().getAccessToken() == null) return;

        // Only the first page shows the loading view; later pages use the refresh footer instead.
        if (nextIndex == 0) {
            getNetLoadingEvent().postValue(true);
        }

        Map<String, String> headers = new HashMap<>();
        //请求头
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_APP_ID");

        //构建请求体
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("index", nextIndex);
        jsonObject.addProperty("nums", 20);
        jsonObject.addProperty("playlist_id", playList.getPlaylistId());
        jsonObject.addProperty("playlist_type", playList.getPlaylistType());

        Logger3.log(tag, "X-Open-Access-Token = *** X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid()
                + " X-Open-App-ID = YOUR_APP_ID");

        requestData("https://api.kg.qq.com/", "karaoke/oper/v2/multi_playlist",
                RequestBody.create(RequestSigner.getInstance().getMediaType(), jsonObject.toString()),
                headers, new BaseViewModel.ResultCallback<JsonObject>() {

                    @Override
                    public void onFailure(Throwable throwable) {
                        Logger3.log(tag, "requestGuessYouSing onFailed throwable.getMessage() = " + throwable.getMessage());

                        // After the reset, a retry or a further load-more starts from index 0 with
                        // an empty list rather than continuing from the old offset.
                        nextIndex = 0;
                        songs.clear();

                        //数据加载完毕
                        showToastEvent.postValue(false);
                        getNetLoadingEvent().postValue(false);
                        // The throwable is turned into an error type, which the fragment shows in
                        // place of the list.
                        getNoDataErrorType().postValue(parseThrowableErrorType(throwable));
                    }

                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        //数据加载完毕
                        getNetLoadingEvent().postValue(false);
                        getNoDataErrorType().postValue(0);
                        // true ends the footer's load-more as successful in SongListFragment.
                        showToastEvent.postValue(true);
                        showDialogEvent.postValue(true);

                        Logger3.log(tag, "requestGuessYouSing onSucceed = " + jsonObject);

                        if (jsonObject.get("code").getAsInt() != 0) {
                            return;
                        }

                        //解析song infos
                        showLoadingEvent.setValue((jsonObject.get("data").getAsJsonObject().get("has_more").getAsInt()) == 1);
                        // Example: a call with index 0 that gets next_index 20 back makes the next
                        // load request index 20.
                        nextIndex = jsonObject.get("data").getAsJsonObject().get("next_index").getAsInt();
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<KgSongInfo>>() {
                        }.getType();
                        List<KgSongInfo> searchSongInfos = gson.fromJson(jsonObject.get("data").getAsJsonObject().get("songs"), listType);

                        // Pages are appended, so the list grows as the user scrolls.
                        songs.addAll(searchSongInfos);
                    }
                });
    }

    /**
     * Each of the three row commands logs the song ID and hands the song to SongActions: card tap,
     * add button and play button, in that order.
     */
    public CallbackHolder<KgSongInfo> itemCardClickCommand =
            new CallbackHolder<>(this::onItemCardClick);

    private void onItemCardClick(KgSongInfo p) {
        Logger3.log(tag, "itemCardClick p.getSong_id() = " + p.getSong_id());
        SongActions.clickCardView(p);
    }

    public CallbackHolder<KgSongInfo> itemTopClickCommand =
            new CallbackHolder<>(this::onItemTopClick);

    private void onItemTopClick(KgSongInfo p) {
        Logger3.log(tag, "itemTopClick p.getSong_id() = " + p.getSong_id());
        SongActions.clickAddView(p);
    }

    public CallbackHolder<KgSongInfo> itemSingClickCommand =
            new CallbackHolder<>(this::onItemSingClick);

    private void onItemSingClick(KgSongInfo p) {
        Logger3.log(tag, "itemSingClick p.getSong_id() = " + p.getSong_id());
        SongActions.clickPlayView(p);
    }
}
