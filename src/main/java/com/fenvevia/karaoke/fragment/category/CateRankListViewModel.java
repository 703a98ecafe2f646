/*
 * Loads chart song lists page by page for a strip of chart tabs and exposes them to data binding.
 * initCommands fills tabNames and playlistIdMap from the CateUtils chart tables. A tab choice sets
 * tabIndex and calls loadSongs. loadSongs maps the selected tab name to a playlist id, posts a
 * header through titleEvent and requests 20 songs starting at nextIndex. A reply appends to songs,
 * stores the server's next_index for the following page and reports paging and error state through
 * inherited events. Setting nextIndex to 0 before calling loadSongs starts a fresh list.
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

public class CateRankListViewModel extends BaseViewModel {
    public String playlistId;
    public ObservableInt tabIndex;
    public CallbackHolder<String> tabSelectCommand;
    /**
     * Maps each tab name to its playlist id; loadSongs reads it forward and findTabIndex reads it
     * in reverse.
     */
    public HashMap<String, String> playlistIdMap;
    public ObservableList<String> tabNames;
    /**
     * Collects all pages: it is cleared only when a load starts with nextIndex 0, and each
     * successful reply appends to it.
     */
    public ObservableList<KgSongInfo> songs = new ObservableArrayList<>();
    public SingleLiveEvent<String> titleEvent;
    public String currentTitle;
    public ItemBinding<KgSongInfo> songItemBinding;
    public final OnItemBind<String> tabItemBinding = this::bindTabItem;
    /**
     * Starts true and is cleared by onVisibilityChanged(true), so a caller that passes this flag
     * back in triggers only one automatic load.
     */
    public boolean autoLoad = true;
    /**
     * Offset of the next page to request; 0 means the first page, and any other value comes from
     * the previous reply's next_index.
     */
    public int nextIndex;

    public CallbackHolder<KgSongInfo> songClickCommand = new CallbackHolder<>(this::onSongClick);
    public CallbackHolder<KgSongInfo> songTopCommand = new CallbackHolder<>(this::onSongTopClick);
    public CallbackHolder<KgSongInfo> songSingCommand = new CallbackHolder<>(this::onSongSingClick);

    /**
     * Every tab cell gets the same layout, with this view model bound into it as an extra
     * variable.
     */
    private void bindTabItem(ItemBinding itemBinding, int position, String item) {
        itemBinding.set(5, R.layout.item_category_tab);
        itemBinding.bindExtra(8, this);
    }

    /**
     * Target of tabSelectCommand: it switches to the clicked tab name and restarts at the first
     * page, so songs from the old tab are cleared.
     */
    private void selectTab(String name) {
        this.tabIndex.set(tabNames.indexOf(name));
        errorMessage.set(name);
        nextIndex = 0;
        loadSongs();
    }

    @Override
    public void initCommands() {
        playlistIdMap = new HashMap<>();
        tabNames = new ObservableArrayList<>();
        tabNames.addAll(CateUtils.chartNames);
        playlistIdMap.putAll(CateUtils.chartIds);
        tabIndex = new ObservableInt();
        tabSelectCommand = new CallbackHolder<>(this::selectTab);
        titleEvent = new SingleLiveEvent<>();
        songItemBinding = ItemBinding.of(5, R.layout.item_rank_list_song);
        songItemBinding.bindExtra(8, this);
    }

    private void onSongClick(KgSongInfo songInfo) {
        if (songInfo != null) {
            Logger3.d(tag, " itemClick songName=" + songInfo.getSong_name() + " songId=" + songInfo.getSong_id());
            SongActions.clickCardView(songInfo);
        }
    }

    private void onSongTopClick(KgSongInfo songInfo) {
        if (songInfo != null) {
            Logger3.d(tag, " onItemTopClick songName=" + songInfo.getSong_name() + " songId="
                    + songInfo.getSong_id());
            SongActions.clickAddView(songInfo);
        }
    }

    private void onSongSingClick(KgSongInfo songInfo) {
        if (songInfo != null) {
            Logger3.d(tag, " onItemSingClick songName=" + songInfo.getSong_name() + " songId="
                    + songInfo.getSong_id());
            SongActions.clickPlayView(songInfo);
        }
    }

    @Override
    public void onDataCleared() {

    }

    /**
     * Continues from the current nextIndex, so once a page has loaded this fetches the following
     * page instead of repeating the first.
     */
    public void reload() {
        loadSongs();
    }

    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            autoLoad = false;
            loadSongs();
        }
    }

    /**
     * The argument is looked up in tabNames, exactly as in selectTab, and the list then restarts
     * at index 0.
     */
    public void selectPlayList(String playListId) {
        this.tabIndex.set(tabNames.indexOf(playListId));
        errorMessage.set(playListId);
        nextIndex = 0;
        loadSongs();
    }

    public synchronized void loadSongs() {
        // Without an access token it returns before posting any event, so the list and the loading
        // indicator stay as they were.
        if (AccountManager.getInstance().getAccessToken() == null) {
            return;
        }
        hasError.set(false);
        // A first-page load shows the full loading indicator and empties the list; later pages
        // keep the songs already shown.
        if (nextIndex == 0) {
            getNetLoadingEvent().postValue(true);
            songs.clear();
        }
        int selectIndex = this.tabIndex.get();
        // The header is a fixed prefix followed by the name of the tab at tabIndex; with no tabs,
        // only the prefix is posted.
        StringBuilder sb = new StringBuilder("排行榜 - ");
        if (!tabNames.isEmpty()) {
            sb.append(tabNames.get(selectIndex));
        }
        currentTitle = sb.toString();
        titleEvent.postValue(currentTitle);
        Map<String, String> params = new HashMap<>();
        params.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        params.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        params.put("X-Open-App-ID", "YOUR_APP_ID");

        // The id is resolved through the tab name at selectIndex, so it depends on the tabIndex
        // set by the caller.
        String playListId = playlistIdMap.get(tabNames.get(selectIndex));
        JsonObject json = new JsonObject();
        // Example: index 0 with nums 20 asks for the first twenty songs, and a reply with
        // next_index 20 makes the next call ask for songs from 20 on.
        json.addProperty("index", nextIndex);
        json.addProperty("nums", 20);
        json.addProperty("playlist_type", "toplist");
        json.addProperty("playlist_id", playListId);
        Logger3.info(tag, "fetchAgeList playlist_id=" + playListId);
        requestData("https://api.kg.qq.com/", "karaoke/oper/v2/multi_playlist",
                RequestBody.create(RequestSigner.getInstance().getMediaType(), json.toString()), params, new ResultCallback<JsonObject>() {
                    @Override
                    public void onFailure(Throwable t) {
                        Logger3.info(tag, "fetchRemoteData onFailed throwable.getMessage() = " + t.getMessage());
                        // Only a failing first page switches to the no-data error view; a failing
                        // later page leaves the loaded songs visible.
                        if (nextIndex == 0) {
                            getNoDataErrorType().postValue(parseThrowableErrorType(t));
                        }
                        // Posting false finishes the footer's load-more as unsuccessful.
                        showToastEvent.postValue(false);
                        getNetLoadingEvent().postValue(false);
                    }

                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        // The loading indicator ends on any reply; the footer ends as successful
                        // only when code is 0.
                        showDialogEvent.postValue(true);
                        getNetLoadingEvent().postValue(false);
                        getNoDataErrorType().postValue(0);
                        Logger3.info(tag, "fetchRemoteData onSucceed = " + jsonObject);
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 0) {
                            showToastEvent.postValue(true);
                            JsonObject data = (JsonObject) jsonObject.get("data");
                            // A has_more of 1 keeps load-more enabled; any other value lets the
                            // fragment mark the list as complete.
                            boolean hasMore = data.get("has_more").getAsInt() == 1;
                            showLoadingEvent.setValue(hasMore);
                            JsonObject remoteListBean = data.getAsJsonObject();
                            // Stored for the next reload; a tab change or refresh resets it to 0.
                            nextIndex = remoteListBean.get("next_index").getAsInt();
                            Gson gson = new Gson();
                            Type listType = new TypeToken<ArrayList<KgSongInfo>>() {
                            }.getType();
                            List<KgSongInfo> songList = gson.fromJson(data.get("songs"), listType);
                            songs.addAll(songList);
                            // hasError is raised only when the list is still empty after
                            // appending, for example a first page with an empty songs array.
                            if (songs.isEmpty()){
                                hasError.set(true);
                            }
                        } else {
                            showToastEvent.postValue(false);
                            // A non-zero code keeps the pages already loaded and flags an error
                            // only when nothing has been loaded.
                            if (songs.isEmpty()) {
                                hasError.set(true);
                            }
                        }
                    }
                });
    }

    /**
     * Performs a reverse lookup: the id is matched against the map's values to get a tab name, and
     * that name's position in tabNames is returned.
     */
    public int findTabIndex(String playListId) {
        int tabIndex = 0;
        StringBuilder logStr = new StringBuilder("getTabIndexByPlayListId");
        if (!TextUtils.isEmpty(playListId)) {
            String findListType = CateUtils.findKeyByValue(playlistIdMap, playListId);
            tabIndex = tabNames.indexOf(findListType);
            logStr.append(" findListType=").append(findListType).append(" playListId=").append(playListId);
            // An empty id, or an id with no matching tab, falls back to the first tab, so the
            // result is a valid position whenever tabs exist.
            if (tabIndex == -1) {
                tabIndex = 0;
            }
        }
        logStr.append(" tabIndex=").append(tabIndex);
        Logger3.info(tag, logStr.toString());
        return tabIndex;
    }
}
