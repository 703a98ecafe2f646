/*
 * Loads the personalised playlist, then the top-chart playlist, from a remote playlist service and
 * exposes them as rows of `playLists` for a data-bound list. `initCommands` creates the list and
 * both events and then starts `loadGuessYouLike`. Only when that request succeeds with code 0 does
 * it chain into `loadToplist`, so a full load leaves the rows as an empty header, the personalised
 * list, then the chart. The click holders either forward a song to `SongActions` or push a value
 * into one of the two one-shot events for the fragment to observe.
 */
package com.fenvevia.karaoke.fragment;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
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

public class SongPlatform2ViewModel extends BaseViewModel {
    /**
     * Rows for the list adapter. Nothing here clears it before a successful load appends, while
     * either failure handler clears every row, including rows a previous request added.
     */
    public ObservableList<PlayListBean> playLists;
    public SingleLiveEvent<String> stringEvent;
    public SingleLiveEvent<PlayListBean> playListEvent;
    public OnItemBind<PlayListBean> itemBinding;
    /**
     * Built at field initialisation, but `emitString` writes to `stringEvent`, which exists only
     * after `initCommands`, so this callback must not fire before then. The same holds for
     * `playListClick` and `playListEvent`.
     */
    public CallbackHolder<String> categoryClick = new CallbackHolder<>(this::emitString);
    public CallbackHolder<PlayListBean> playListClick = new CallbackHolder<>(this::emitPlayList);

    @Override
    public void initCommands() {
        playLists = new ObservableArrayList<>();
        stringEvent = new SingleLiveEvent<>();
        playListEvent = new SingleLiveEvent<>();
        itemBinding = this::bindItem;
        // Returns at once, with no loading state posted, when no access token is present.
        loadGuessYouLike();


    }

    /**
     * The three song callbacks log the song id and pass the song unchanged to `SongActions` for
     * card, add and play actions.
     */
    public CallbackHolder<KgSongInfo> itemCardClick = new CallbackHolder<>(this::onItemCardClick);
    public CallbackHolder<KgSongInfo> itemTopClick = new CallbackHolder<>(this::onItemTopClick);
    public CallbackHolder<KgSongInfo> itemSingClick = new CallbackHolder<>(this::onItemSingClick);

    private void emitString(String title) {
        stringEvent.setValue(title);
    }

    private void emitPlayList(PlayListBean title) {
        playListEvent.setValue(title);
    }

    private void onItemCardClick(KgSongInfo p) {
        Logger3.log(tag, "itemCardClick p.getSong_id() = " + p.getSong_id());
        SongActions.clickCardView(p);
    }

    private void onItemTopClick(KgSongInfo p){
        Logger3.log(tag, "itemTopClick p.getSong_id() = " + p.getSong_id());
        SongActions.clickAddView(p);
    }

    private void onItemSingClick(KgSongInfo p){
        Logger3.log(tag, "itemSingClick p.getSong_id() = " + p.getSong_id());
        SongActions.clickPlayView(p);
    }
    /**
     * Chooses the row layout by position alone: position 0 (the empty header bean) gets the
     * guess-you-like layout and every later row gets the play-list layout, e.g. rows [header,
     * guess, chart] map to guess-you-like, play-list, play-list. The view model is bound as an
     * extra so the row layouts can reach the click holders.
     */
    private void bindItem(@NonNull ItemBinding itemBinding, int position, PlayListBean playListBean) {
        int binding, layout;
        if (position != 0) {
            binding = 5;
            layout = R.layout.item_play_list;
        } else {
            binding = 5;
            layout = R.layout.item_guess_you_like;
        }
        itemBinding.set(binding, layout).bindExtra(BR.viewModel, this);
    }

    public void loadGuessYouLike() {
        // A null token means no logged-in session, so nothing is requested and the loading
        // indicator is left untouched.
        if (AccountManager.getInstance().getAccessToken() == null){
            return;
        }
        getNetLoadingEvent().postValue(true);
        Map<String, String> headers = new HashMap<>();
        // `getAccessToken` is read again for each header, so it must still be non-null at this
        // point.
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_APP_ID");

        // Request for the first page (index 0) of 10 songs from the personal `guess_you_like`
        // playlist.
        JsonObject params = new JsonObject();
        params.addProperty("index", 0);
        params.addProperty("nums", 10);
        params.addProperty("playlist_id", "guess_you_like");
        params.addProperty("playlist_type", "personal_playlist");

        String baseUrl = "https://api.kg.qq.com/";
        String serviceName = "karaoke/oper/v2/multi_playlist";
        // The body is the JSON text with the media type supplied by `RequestSigner`, sent with the
        // three open-API headers above.
        requestData(baseUrl,
                serviceName,
                RequestBody.create(RequestSigner.getInstance().getMediaType(), params.toString()),
                headers,
                new ResultCallback<JsonObject>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        // Dropping all rows keeps a failed load from showing a partial list, and
                        // the error type posted next drives the no-data view.
                        playLists.clear();
                        getNetLoadingEvent().postValue(false);
                        getNoDataErrorType().postValue(parseThrowableErrorType(throwable));
                        // An expired or rejected token is detected only by "401" appearing in the
                        // exception message, which sends the user to log in using the application
                        // context.
                        if (throwable.getMessage() != null && throwable.getMessage().contains("401")) {
                            // 重新登录
                            AccountManager.getInstance().openLoginActivity(Utils.getApp());
                        } else {
                            Logger3.log(tag, "onFailed throwable.getMessage() = " + throwable.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        // The header row is added before the response code is checked, so a
                        // non-zero code still leaves one header row and skips the chart request.
                        getNetLoadingEvent().postValue(false);
                        getNoDataErrorType().postValue(0);
                        PlayListBean headPlaylistBean = new PlayListBean();
                        playLists.add(headPlaylistBean);
                        Logger3.log(tag, "onSucceed = " + jsonObject);
                        if (jsonObject.get("code").getAsInt() == 0) {
                            JsonObject data = jsonObject.get("data").getAsJsonObject();
                            JsonElement songs = data.get("songs");
                            // The `TypeToken` keeps the `KgSongInfo` element type that erasure
                            // would lose, so Gson builds real `KgSongInfo` objects from the
                            // `songs` array.
                            Type listType = new TypeToken<ArrayList<KgSongInfo>>() {
                            }.getType();
                            List<KgSongInfo> songInfos = new Gson().fromJson(songs, listType);
                            PlayListBean tempPlayListBean = new PlayListBean("猜你想唱", "personal_playlist", "guess_you_like", "猜你想唱", songInfos);
                            playLists.add(tempPlayListBean);

                            // Chaining here, after the personalised row is in the list, fixes the
                            // row order as header, personalised list, chart.
                            loadToplist();
                        }
                    }
                });
    }


    public void loadToplist() {
        if (AccountManager.getInstance().getAccessToken() == null) {
            return;
        }
        getNetLoadingEvent().postValue(true);
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_APP_ID");

        JsonObject params = new JsonObject();
        params.addProperty("index", 0);
        // Same endpoint as the personalised request, asking for the first 5 songs of toplist id
        // "1".
        params.addProperty("nums", 5);
        params.addProperty("playlist_id", "1");
        params.addProperty("playlist_type", "toplist");

        String baseUrl = "https://api.kg.qq.com/";
        String serviceName = "karaoke/oper/v2/multi_playlist";
        requestData(baseUrl,
                serviceName,
                RequestBody.create(RequestSigner.getInstance().getMediaType(), params.toString()),
                headers,
                new ResultCallback<JsonObject>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        // Clears every row, including the header and personalised rows the first
                        // request already added.
                        playLists.clear();
                        getNetLoadingEvent().postValue(false);
                        getNoDataErrorType().postValue(parseThrowableErrorType(throwable));
                        Logger3.log(tag, "onFailed throwable.getMessage() = " + throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        getNetLoadingEvent().postValue(false);
                        getNoDataErrorType().postValue(0);
                        Logger3.log(tag, "onSucceed = " + jsonObject);
                        if (jsonObject.get("code").getAsInt() == 0) {
                            JsonObject data = jsonObject.get("data").getAsJsonObject();
                            JsonElement songs = data.get("songs");
                            Type listType = new TypeToken<ArrayList<KgSongInfo>>() {
                            }.getType();
                            List<KgSongInfo> songInfos = new Gson().fromJson(songs, listType);
                            PlayListBean tempPlayListBean = new PlayListBean("排行榜", "toplist", "1", "热门榜", songInfos);
                            // Appended after the personalised row; no header is added on this
                            // path.
                            playLists.add(tempPlayListBean);
                        }
                    }
                });
    }

    @Override
    public void onDataCleared() {

    }
}
