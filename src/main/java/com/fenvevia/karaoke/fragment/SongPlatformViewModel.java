/*
 * Holds the state and network calls behind the song platform screen. loadPlaylist sends one
 * playlist request and reports only loading and error state. loadRandomPlaylists picks five themed
 * playlists at random and calls fetchPlaylistSongs for each. It counts successes in loadedCount
 * until all five arrive, then marks the data as loaded. The two CallbackHolder dispatchers turn
 * calls into SingleLiveEvent values that the fragment observes. initCommands must run before any
 * dispatcher or loader is used, because it creates the list and events they write to.
 */
package com.fenvevia.karaoke.fragment;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.beans.UserBean;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import zenvivik.compat.AccountManager;
import zenvivik.compat.Callback3;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Logger3;
import zenvivik.compat.RequestSigner;
import zenvivik.compat.TextEllipsisUtils;

public class SongPlatformViewModel extends BaseViewModel {
    public static Map<String, String> requestParams = new HashMap<>();
    public ObservableList<PlayListBean> playlists;
    public SingleLiveEvent<String> navigateEvent;
    public SingleLiveEvent<Integer> codeEvent;
    public SingleLiveEvent completeEvent;
    public ObservableBoolean isDataLoaded;

    /**
     * Holds the five theme entries chosen by the last loadRandomPlaylists call.
     */
    public List<String> playlistIds;
    /**
     * Counts successful fetchPlaylistSongs replies since the last reset in loadRandomPlaylists.
     * Reaching 5 completes the batch.
     */
    public int loadedCount;


    /**
     * Forwards integer codes into codeEvent, which the fragment passes on to showUserDialog.
     */
    public CallbackHolder<Integer> intDispatcher = new CallbackHolder<>(new Callback3<Integer>() {
        @Override
        public void call(Integer code) {
            codeEvent.setValue(code);
        }
    });

    /**
     * Forwards route strings into navigateEvent through postNavigation.
     */
    public CallbackHolder<String> stringDispatcher = new CallbackHolder<>(route -> postNavigation(route));


    @Override
    public void initCommands() {
        playlists = new ObservableArrayList<>();
        navigateEvent = new SingleLiveEvent<>();
        completeEvent = new SingleLiveEvent<>();
        isDataLoaded = new ObservableBoolean(false);
        codeEvent = new SingleLiveEvent<Integer>();
    }

    /**
     * The count is read from the account manager's freeCount. Zero gives the plain listen text;
     * any other value fills the free-listen format, e.g. 3 is placed into its placeholder.
     */
    public  String formatSongCount(ObservableInt freeCount) {
        if (AccountManager.getInstance().freeCount.get() == 0) {
            return TextEllipsisUtils.getString(R.string.listen_to_karaoke);
        }
        return String.format(TextEllipsisUtils.getString(R.string.free_listen), AccountManager.getInstance().freeCount.get());
    }

    /**
     * Returns an empty string when the field or its bean is null. Otherwise it formats the expire
     * time, given in seconds, as a year-month-day string.
     */
    public String formatVipExpire(ObservableField<UserBean> userBeanField) {
        if (userBeanField != null && userBeanField.get() != null) {
            int vipTimeDuration = userBeanField.get().getExpire_time();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Multiplying by 1000L widens to long first. An int multiply would overflow for any
            // expire time above 2147483 seconds; e.g. 86400 becomes 86400000 ms.
            String timeString = sdf.format(vipTimeDuration * 1000L); // 秒转为毫秒
            return "VIP：" + timeString + "到期";
        }
        return "";
    }

    @Override
    public void onDataCleared() {
    }

    private void postNavigation(String destination) {
        navigateEvent.setValue(destination);
    }

    /**
     * Turns loading on, but returns at once with loading off when there is no access token.
     * Otherwise it asks for the first 20 entries of the given playlist, sending the token and open
     * id as headers. A reply with code 0 clears the error type and sets isDataLoaded. A non-zero
     * code or a failure posts an error type built from an exception.
     */
    public void loadPlaylist(String type, String id) {
        getNetLoadingEvent().postValue(true);
        if (AccountManager.getInstance().getAccessToken()==null){
            getNetLoadingEvent().postValue(false);
            return;
        }
        Map<String, String> customHeaders = new HashMap<>();
        customHeaders.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        customHeaders.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        customHeaders.put("X-Open-App-ID", "YOUR_APP_ID");

        // 请求参数
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("index", 0);
        jsonBody.addProperty("nums", 20);
        jsonBody.addProperty("playlist_type", type);
        jsonBody.addProperty("playlist_id", id);
        // The access token is masked in this log line; only the open id is printed.
        Logger3.info(tag, "X-Open-Access-Token = *** X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = YOUR_APP_ID");
        requestData("https://api.kg.qq.com/", "karaoke/oper/v2/multi_playlist", RequestBody.create(RequestSigner.getInstance().getMediaType(), jsonBody.toString()), customHeaders, new ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                getNetLoadingEvent().postValue(false);
                isDataLoaded.set(false);
                getNoDataErrorType().postValue(parseThrowableErrorType(throwable));
            }

            @Override
            public void onSuccess(JsonObject data) {
                int code = data.get("code").getAsInt();
                if (code == 0) {
                    getNoDataErrorType().postValue(0);
                    getNetLoadingEvent().postValue(false);
                    isDataLoaded.set(true);
                } else {
                    getNetLoadingEvent().postValue(false);
                    isDataLoaded.set(false);
                    getNoDataErrorType().postValue(parseThrowableErrorType(new Exception("code = " + code)));
                }
            }
        });
    }

    /**
     * Asks for the first five songs of one playlist. It does not turn loading on, because
     * loadRandomPlaylists does that once for the whole batch. The second argument goes into
     * playlist_type and the third into playlist_id.
     */
    public void fetchPlaylistSongs(String theme, String id, String playlistId) {
        if (AccountManager.getInstance().getAccessToken()==null){
            getNetLoadingEvent().postValue(false);
            return;
        }
        Logger3.info(tag, "playlistId = " + playlistId);
        // 添加自定义请求头
        Map<String, String> customHeaders = new HashMap<>();
        customHeaders.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        customHeaders.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        customHeaders.put("X-Open-App-ID", "YOUR_APP_ID");

        // 请求参数
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("index", 0);
        jsonBody.addProperty("nums", 5);
        jsonBody.addProperty("playlist_id", playlistId);
        jsonBody.addProperty("playlist_type", id);

        // 打印请求时的自定义请求头信息
        Logger3.info(tag, "X-Open-Access-Token = *** X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = YOUR_APP_ID");
        requestData("https://api.kg.qq.com/", "karaoke/oper/v2/multi_playlist", RequestBody.create(RequestSigner.getInstance().getMediaType(), jsonBody.toString()), customHeaders, new ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                // Errors are shown only while the batch is still incomplete. Once five playlists
                // have loaded, later failures are only logged.
                if (loadedCount < 5) {
                    isDataLoaded.set(false);
                    getNetLoadingEvent().postValue(false);
                    getNoDataErrorType().postValue(parseThrowableErrorType(throwable));
                }
                Logger3.info(tag, "onFailed throwable.getMessage() = " + throwable.getMessage());
            }

            @Override
            public void onSuccess(JsonObject data) {
                Logger3.info(tag, "onSucceed = " + data);
                int code = data.get("code").getAsInt();
                if (code == 0) {
                    // 使用 Type 解析 songs 数组
                    Type listType = new TypeToken<ArrayList<KgSongInfo>>() {
                    }.getType();
                    // Gson parses data.songs into KgSongInfo objects; the TypeToken supplies the
                    // generic list type.
                    List<KgSongInfo> songs = new Gson().fromJson(data.get("data").getAsJsonObject().get("songs"), listType);
                    // The playlist's long image becomes the first song's album image, when there
                    // is a first song.
                    if (!songs.isEmpty()) {
                        songs.get(0).setAlbum_img(data.get("data").getAsJsonObject().get("detail").getAsJsonObject().get("long_img").getAsString());
                    }
                    // Playlists are appended in the order their replies arrive, not in shuffled
                    // order, because the five requests finish independently.
                    playlists.add(new PlayListBean(theme, id, playlistId, "", songs));
                    loadedCount++;

                    // Only the fifth success ends the batch: it clears completeEvent, marks the
                    // data loaded, stops loading and posts error type 0. With fewer successes,
                    // loading stays on unless a failure turns it off.
                    if (loadedCount == 5) {
                        completeEvent.clearValue();
                        isDataLoaded.set(true);
                        getNetLoadingEvent().postValue(false);
                        getNoDataErrorType().postValue(0);
                    }
                } else if (loadedCount < 5) {
                    isDataLoaded.set(false);
                    getNetLoadingEvent().postValue(false);
                    getNoDataErrorType().postValue(parseThrowableErrorType(new Exception("code = " + code)));
                }
            }
        });
    }

    public void loadRandomPlaylists() {
        getNetLoadingEvent().postValue(true);
        // The count and the list are reset before any request is sent, because each callback
        // increments and appends to them.
        loadedCount = 0;
        playlists.clear();

        playlistIds = Arrays.asList("主题 custom_playlist 32", "主题 custom_playlist 34", "主题 custom_playlist 35", "主题 custom_playlist 36", "主题 custom_playlist 37", "主题 custom_playlist 40", "主题 custom_playlist 41", "主题 custom_playlist 42", "主题 custom_playlist 43", "主题 custom_playlist 45", "主题 custom_playlist 49", "主题 custom_playlist 50", "主题 custom_playlist 51", "主题 custom_playlist 53", "主题 custom_playlist 54", "主题 custom_playlist 55", "主题 custom_playlist 56", "主题 custom_playlist 57", "主题 custom_playlist 68", "主题 custom_playlist 74", "主题 custom_playlist 75", "主题 custom_playlist 77", "主题 custom_playlist 78", "主题 custom_playlist 83", "主题 custom_playlist 85", "主题 custom_playlist 86", "主题 custom_playlist 87", "主题 custom_playlist 88", "主题 custom_playlist 89", "主题 custom_playlist 95");
        // Arrays.asList gives a fixed-size list that can still be shuffled in place. subList then
        // keeps the first five of the 30 entries.
        Collections.shuffle(playlistIds);
        playlistIds = playlistIds.subList(0, 5);
        for (String item : playlistIds) {
            // Each entry splits on spaces into a header, a playlist type and a playlist id; e.g.
            // the entry ending in 32 gives custom_playlist and 32.
            String[] parts = item.split(" ");
            String header = parts[0];
            String topicId = parts[1];
            String playlistId = parts[2];
            fetchPlaylistSongs(header, topicId, playlistId);
        }
    }
}
