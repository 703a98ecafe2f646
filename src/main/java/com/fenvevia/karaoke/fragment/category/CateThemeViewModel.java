/*
 * Backs the theme-playlist screen. It keeps tab names and a name-to-id map copied from CateUtils,
 * the selected tab position and a paged song list. fetchPlaylistSongs is the single loading path:
 * tab taps, selectTab, the first-load switch and paging each set nextIndex and then call it. Each
 * request asks for 20 songs starting at nextIndex. On success it appends the songs, stores the
 * server's next_index and reports has_more, success and error state through LiveData events that
 * the fragment observes. Song taps are logged and handed to SongActions.
 */
package com.fenvevia.karaoke.fragment.category;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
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
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import okhttp3.RequestBody;

import zenvivik.compat.AccountManager;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Logger3;
import zenvivik.compat.RequestSigner;
import zenvivik.compat.SongActions;

/**
 * Shows a horizontal tab bar for theme playlists and a song grid for the active tab.
 */
public class CateThemeViewModel extends BaseViewModel {

    /**
     * The list grows page by page and is cleared only when a fetch starts with nextIndex 0.
     */
    public ObservableList<KgSongInfo> songs = new ObservableArrayList<>();

    public ItemBinding<KgSongInfo> itemBinding;

    /**
     * Receives the header title on every fetch. It is created in initCommands, so it is null
     * before that.
     */
    public SingleLiveEvent<String> tabTitle;

    public final OnItemBind<String> tabBinding = this::bindItem;

    /**
     * Every tab, whatever its position, uses item_cate_theme_tab and gets this ViewModel as an
     * extra.
     */
    private void bindItem(ItemBinding<?> itemBinding, int position, String item) {
        itemBinding.set(5, R.layout.item_cate_theme_tab);
        itemBinding.bindExtra(8, this);
    }

    /**
     * Paging cursor sent as index. A value of 0 means start over; otherwise it holds next_index
     * from the last successful response.
     */
    public int nextIndex;
    public String title;

    /**
     * tabNames gives the display order, and tabIdMap maps each name to the playlist_id sent to the
     * server. Both stay null until initCommands runs.
     */
    public ObservableList<String> tabNames;
    public HashMap<String, String> tabIdMap;

    /**
     * Position in tabNames of the active tab. A response is applied only if this still equals the
     * position it was requested for.
     */
    public ObservableInt tabIndex;
    /**
     * Starting playlist id, written by the fragment from its arguments.
     */
    public String playlistId;

    /**
     * Fetches only when true and clears initialLoad first, so passing initialLoad fetches on the
     * first call only, unless initialLoad is set back to true.
     */
    public void setFirstLoadDone(boolean firstDone) {
        if (firstDone) {
            initialLoad = false;
            fetchPlaylistSongs();
        }
    }

    /**
     * Relies on nextIndex already holding the server's next_index, so the fetch appends the
     * following page.
     */
    public void loadNextPage() {
        fetchPlaylistSongs();
    }

    @Override
    public void initCommands() {
        // Tab data is copied into new collections, so changes here leave the shared CateUtils
        // lists untouched.
        tabIdMap = new HashMap<>();
        tabNames = new ObservableArrayList<>();
        tabNames.addAll(CateUtils.themeNames);
        tabIdMap.putAll(CateUtils.themeIds);
        tabIndex = new ObservableInt();

        onTabClick = new CallbackHolder<>(this::onTabSelected);

        tabTitle = new SingleLiveEvent<>();

        itemBinding = ItemBinding.of(5, R.layout.item_card_layout4);
        itemBinding.bindExtra(8, this);
    }

    @Override
    public void onDataCleared() {
    }

    /**
     * Each holder null-checks the song and logs its name and id. It then hands the song to
     * clickCardView, clickAddView or clickPlayView respectively.
     */
    public CallbackHolder<KgSongInfo> onSongClick = new CallbackHolder<>(this::onSongClick);
    public CallbackHolder<KgSongInfo> onSongTopClick = new CallbackHolder<>(this::onSongTopClick);
    public CallbackHolder<KgSongInfo> onSongSingClick = new CallbackHolder<>(this::onSongSingClick);

    private void onSongClick(KgSongInfo songInfo) {
        if (songInfo != null) {
            Logger3.d(tag, " itemClick songName=" + songInfo.getSong_name() + " songId=" + songInfo.getSong_id());
            SongActions.clickCardView(songInfo);
        }
    }

    private void onSongTopClick(KgSongInfo songInfo) {
        if (songInfo != null) {
            Logger3.d(tag, " onItemTopClick songName=" + songInfo.getSong_name() + " songId=" + songInfo.getSong_id());
            SongActions.clickAddView(songInfo);
        }
    }

    private void onSongSingClick(KgSongInfo songInfo) {
        if (songInfo != null) {
            Logger3.d(tag, " onItemSingClick songName=" + songInfo.getSong_name() + " songId=" + songInfo.getSong_id());
            SongActions.clickPlayView(songInfo);
        }
    }

    /**
     * Only these two tabs are requested as "theme" playlists; all others as custom playlists.
     */
    public final String getPlaylistType(String tabName) {
        switch (tabName) {
            case "最火情歌":
            case "留住童真":
                return "theme";
            default:
                return "custom_playlist";
        }
    }

    public synchronized void fetchPlaylistSongs() {
        StringBuilder logBuilder = new StringBuilder("fetchAgeList");
        // Without an access token the call returns before changing any state, so no loading,
        // success or error event is posted.
        if (AccountManager.getInstance().getAccessToken() == null) {
            return;
        }

        this.hasError.set(false);

        // A first-page request shows loading and empties the list. Later pages keep the songs
        // already loaded and add to them.
        if (nextIndex == 0) {
            getNetLoadingEvent().postValue(true);
            songs.clear();
        }

        // Captured so that onSuccess can drop a response for a tab that is no longer selected.
        int index = tabIndex.get();
        StringBuilder sb = new StringBuilder();
        sb.append("主题 - ");
        if (!tabNames.isEmpty()) {
            sb.append(tabNames.get(index));
        }
        // For example, tab position 1 gives the title 主题 - 广东人最爱.
        title = sb.toString();
        tabTitle.postValue(title);
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_KG_APP_ID");

        String name = tabNames.get(index);
        String listType = getPlaylistType(name);
        // The id is looked up by tab name, and in the CateUtils data every theme name has an id.
        String listId = tabIdMap.get(tabNames.get(index));

        // For tab 0 on its first page the body is index 0, nums 20, playlist_type custom_playlist
        // and playlist_id 32.
        JsonObject object = new JsonObject();
        object.addProperty("index", nextIndex);
        object.addProperty("nums", 20);
        object.addProperty("playlist_type", listType);
        object.addProperty("playlist_id", listId);

        StringBuilder sb2 = logBuilder.append(" playlist_id=").append(listId);
        Logger3.log(tag, sb2.toString());
        String baseUrl = "https://api.kg.qq.com/";
        String path = "karaoke/oper/v2/multi_playlist";
        requestData(baseUrl, path, RequestBody.create(RequestSigner.getInstance().getMediaType(), object.toString()), headers, new ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                Logger3.log(tag, "fetchRemoteData onFailed throwable.getMessage() = " + throwable.getMessage());
                if (nextIndex == 0) {
                    getNoDataErrorType().postValue(parseThrowableErrorType(throwable));
                }
                showToastEvent.postValue(false);
                getNetLoadingEvent().postValue(false);
            }

            @Override
            public void onSuccess(JsonObject result) {
                // A response for a tab that is no longer selected is dropped before it touches
                // songs or any event.
                if (index != tabIndex.get()) {
                    return;
                }
                // These are posted before the code check; the footer finishes as successful only
                // when code is 0.
                showDialogEvent.postValue(true);
                getNetLoadingEvent().postValue(false);
                getNoDataErrorType().postValue(0);
                Logger3.log(tag, "fetchRemoteData onSucceed = " + result);
                int code = result.get("code").getAsInt();
                if (code == 0) {
                    showToastEvent.postValue(true);
                    JsonObject data = (JsonObject) result.get("data");

                    // A has_more of 1 posts true, which re-enables load-more in the fragment. Any
                    // other value marks the list as ended.
                    showLoadingEvent.setValue(data.get("has_more").getAsInt() == 1);
                    // The server's cursor replaces nextIndex, so the next loadNextPage continues
                    // where this page stopped.
                    nextIndex = data.getAsJsonObject().get("next_index").getAsInt();

                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<KgSongInfo>>() {
                    }.getType();
                    // Songs are decoded into KgSongInfo and appended after the songs from earlier
                    // pages.
                    List<KgSongInfo> playlistSongs = gson.fromJson(data.get("songs"), type);
                    songs.addAll(playlistSongs);
                    // hasError is raised only when the list is still empty after this response,
                    // not when a later page adds nothing to a filled list.
                    if (songs.isEmpty()) {
                        hasError.set(true);
                    }
                } else {
                    // A non-zero code closes the footer as unsuccessful and keeps the songs
                    // already shown.
                    showToastEvent.postValue(false);
                    if (songs.isEmpty()) {
                        hasError.set(true);
                    }
                }
            }
        });
    }

    /**
     * Reverse-looks the id up in tabIdMap to get a tab name, then returns that name's position.
     * For example, 34 maps to 广东人最爱 at position 1. An empty id, an unknown id or a name missing
     * from tabNames all give 0.
     */
    public int findTabIndex(String id) {
        int tabIndex = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("getTabIndexByPlayListId");
        if (!TextUtils.isEmpty(id)) {
            String findListType = CateUtils.findKeyByValue(tabIdMap, id);
            int index = tabNames.indexOf(findListType);
            sb.append(" findListType=");
            sb.append(findListType);
            sb.append(" playListId=");
            sb.append(id);
            // 如果分类为空则默认到第一项
            tabIndex = index == -1 ? 0 : index;
        }
        sb.append(" tabIndex=");
        sb.append(tabIndex);
        Logger3.log(tag, sb.toString());
        return tabIndex;
    }

    /**
     * Cleared by the first setFirstLoadDone(true).
     */
    public boolean initialLoad = true;

    /**
     * Built in initCommands and called with the name of the tapped tab.
     */
    public CallbackHolder<String> onTabClick;
    /**
     * Restarts paging at 0 for the tapped tab and stores its name in errorMessage. The name must
     * be in tabNames, because the fetch reads the name back at that position.
     */
    private void onTabSelected(String name) {
        tabIndex.set(tabNames.indexOf(name));
        errorMessage.set(name);
        nextIndex = 0;
        fetchPlaylistSongs();
    }

    /**
     * Follows the same steps as a tab tap. The argument is searched in tabNames, so it has to be a
     * tab name for the fetch to find its tab.
     */
    public void selectTab(String playlistId) {
        tabIndex.set(tabNames.indexOf(playlistId));
        errorMessage.set(playlistId);
        nextIndex = 0;
        fetchPlaylistSongs();
    }
}
