/*
 * Holds the language tabs, the selected tab and the loaded songs for the language category screen,
 * and fetches pages of songs for the selected tab from a remote playlist endpoint. initCommands
 * fills the tab names and a name-to-id map from CateUtils. selectedTab indexes tabNames, and
 * fetchSongList turns that name into an id through playlistIdMap. nextIndex is the paging cursor:
 * zero clears songs and shows loading, and each successful reply replaces it with the server's
 * next_index. Results reach the fragment through titleEvent, showToastEvent for the page outcome,
 * showLoadingEvent for has_more, and the base class's loading and error events.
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

public class CateLanguageViewModel extends BaseViewModel {
    public ObservableList<String> tabNames;
    /**
     * Maps a tab name to its playlist id; getTabIndexByPlaylistId searches it by value.
     */
    public HashMap<String, String> playlistIdMap;
    public String playlistId;
    /**
     * Starts true and is cleared by loadIfFirst, so the automatic first fetch runs once.
     */
    public boolean needsInitialLoad = true;
    public SingleLiveEvent<String> titleEvent;
    public String currentTitle;
    /**
     * Sent as the request's index; 0 marks a first page, and successful replies overwrite it.
     */
    public int nextIndex;
    public ObservableList<KgSongInfo> songs = new ObservableArrayList<>();
    public final OnItemBind<String> tabItemBinding = (itemBinding, position, item) -> bindTabItem(itemBinding, position, item);
    public ItemBinding<KgSongInfo> songItemBinding;
    public ObservableInt selectedTab;
    public CallbackHolder<String> tabClickCommand;
    public CallbackHolder<KgSongInfo> itemClickCommand = new CallbackHolder<>(this::onSongClick);
    public CallbackHolder<KgSongInfo> itemTopClickCommand = new CallbackHolder<>(this::onSongTopClick);
    public CallbackHolder<KgSongInfo> itemSingClickCommand = new CallbackHolder<>(this::onSongSingClick);

    @Override
    public void initCommands() {
        playlistIdMap = new HashMap<>();
        tabNames = new ObservableArrayList<>();
        tabNames.addAll(CateUtils.languageNames);
        playlistIdMap.putAll(CateUtils.languageIds);
        selectedTab = new ObservableInt();
        tabClickCommand = new CallbackHolder<>(this::onTabSelected);
        titleEvent = new SingleLiveEvent<>();
        songItemBinding = ItemBinding.of(5, R.layout.item_cate_language_list);
        songItemBinding.bindExtra(8, this);
    }

    @Override
    public void onDataCleared() {

    }

    /**
     * The response callback uses these to log under this view model's tag.
     */
    public static String getLogTag(CateLanguageViewModel viewModel) {
        return viewModel.tag;
    }

    public static String getLogTagForError(CateLanguageViewModel viewModel) {
        return viewModel.tag;
    }


    /**
     * Finds the map key whose value is playlistId and returns that key's position in tabNames. An
     * empty id, or a key not found in tabNames (indexOf gives -1), yields 0. If the id belongs to
     * the third name, the result is 2.
     */
    public int getTabIndexByPlaylistId(String playlistId) {
        StringBuilder msg = new StringBuilder("getTabIndexByPlayListId");
        int index = 0;
        if (!TextUtils.isEmpty(playlistId)) {
            String findListType = CateUtils.findKeyByValue(playlistIdMap, playlistId);
            index = tabNames.indexOf(findListType);
            msg.append(" findListType=").append(findListType).append(" playListId=").append(playlistId);
            if (index == -1) {
                index = 0;
            }
        }
        msg.append(" tabIndex=").append(index);
        Logger3.info(tag, msg.toString());
        return index;
    }

    /**
     * Clears needsInitialLoad before fetching, so only the first call with the flag set triggers a
     * load.
     */
    public void loadIfFirst(boolean isFirst) {
        if (isFirst) {
            needsInitialLoad = false;
            fetchSongList();
        }
    }

    public void loadMore() {
        fetchSongList();
    }


    /**
     * Every tab uses the same label layout and receives this view model as an extra binding
     * variable.
     */
    private void bindTabItem(ItemBinding itemBinding, int position, String item) {
        itemBinding.set(5, R.layout.item_cate_language_label);
        itemBinding.bindExtra(8, this);
    }

    private void onSongClick(KgSongInfo songInfo) {
        // Null items are ignored. The three item handlers each log the song, then pass it to a
        // different SongActions call.
        if (songInfo != null) {
            Logger3.debug(tag, " itemClick songName=" + songInfo.getSong_name() + " songId=" + songInfo.getSong_id());
            SongActions.clickCardView(songInfo);
        }
    }

    private void onSongTopClick(KgSongInfo songInfo) {
        if (songInfo != null) {
            Logger3.debug(tag, " onItemTopClick songName=" + songInfo.getSong_name() + " songId=" + songInfo.getSong_id());
            SongActions.clickAddView(songInfo);
        }
    }

    private void onSongSingClick(KgSongInfo songInfo) {
        if (songInfo != null) {
            Logger3.debug(tag, " onItemSingClick songName=" + songInfo.getSong_name() + " songId=" + songInfo.getSong_id());
            SongActions.clickPlayView(songInfo);
        }
    }

    public void selectTab(String playlistId) {
        // The argument is looked up in tabNames and stored in errorMessage, then paging restarts
        // from index 0.
        selectedTab.set(tabNames.indexOf(playlistId));
        errorMessage.set(playlistId);
        nextIndex = 0;
        fetchSongList();
    }

    private void onTabSelected(String playlistId) {
        // Does the same steps as selectTab, but is invoked through tabClickCommand with the
        // clicked tab's value.
        selectedTab.set(tabNames.indexOf(playlistId));
        errorMessage.set(playlistId);
        nextIndex = 0;
        fetchSongList();
    }


    /**
     * synchronized covers only the request setup in this body; the callback's methods are not
     * synchronized.
     */
    public synchronized void fetchSongList() {
        StringBuilder logMessage = new StringBuilder("fetchAgeList");
        // Without an access token nothing is requested, and neither loading nor failure events are
        // posted.
        if (AccountManager.getInstance().getAccessToken() == null) {
            return;
        }
        hasError.set(false);
        // On a first page it shows the loading view and empties the list, so a new tab's songs are
        // not appended to the old ones.
        if (nextIndex == 0) {
            getNetLoadingEvent().postValue(true);
            songs.clear();
        }

        int selected = selectedTab.get();
        // The title is a fixed prefix plus the selected tab name, and it is posted on every call,
        // load-more included.
        StringBuilder title = new StringBuilder("语种 - ");
        if (!tabNames.isEmpty()) {
            title.append(tabNames.get(selected));
        }
        currentTitle = title.toString();
        titleEvent.postValue(currentTitle);


        Map<String, String> headers = new HashMap<>();
        // The headers carry the account's access token and open id, together with a fixed app id.
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "100148");
        String listNames = tabNames.get(selected);
        String playlistId = playlistIdMap.get(tabNames.get(selected));
        JsonObject body = new JsonObject();
        // Asks for 20 songs from nextIndex onward; a reply with next_index 20 makes the following
        // load-more send index 20.
        body.addProperty("index", nextIndex);
        body.addProperty("nums", 20);
        body.addProperty("playlist_type", "theme");
        body.addProperty("playlist_id", playlistId);
        logMessage.append(" playlist_id=").append(playlistId);
        Logger3.info(tag, logMessage.toString());
        RequestBody requestBody = RequestBody.create(RequestSigner.getInstance().getMediaType(), body.toString());
        requestData("https://api.kg.qq.com/", "karaoke/oper/v2/multi_playlist", requestBody, headers, new ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                Logger3.info(getLogTagForError(CateLanguageViewModel.this), "fetchRemoteData onFailed throwable.getMessage() = " + throwable.getMessage());
                // A failure on the first page shows the error view, while on later pages it only
                // ends the footer as failed. The loading view is hidden in both cases.
                if (nextIndex == 0) {
                    getNoDataErrorType().postValue(parseThrowableErrorType(throwable));
                }
                showToastEvent.postValue(false);
                getNetLoadingEvent().postValue(false);
            }

            @Override
            public void onSuccess(JsonObject responseList) {
                // These are posted before the code is checked. A nonzero code still ends loading,
                // but it adds no songs and ends the footer as failed.
                showDialogEvent.postValue(true);
                getNetLoadingEvent().postValue(false);
                getNoDataErrorType().postValue(0);
                Logger3.info(getLogTag(CateLanguageViewModel.this), "fetchRemoteData onSucceed = " + responseList);
                int code = responseList.get("code").getAsInt();
                if (code == 0) {
                    showToastEvent.postValue(true);
                    JsonObject dataObj = (JsonObject) responseList.get("data");
                    // has_more equal to 1 becomes true; any other value becomes false, which the
                    // fragment turns into no-more-data.
                    showLoadingEvent.setValue(dataObj.get("has_more").getAsInt() == 1);
                    nextIndex = dataObj.getAsJsonObject().get("next_index").getAsInt();
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<KgSongInfo>>() {
                    }.getType();
                    List list = gson.fromJson(dataObj.get("songs"), type);
                    // Parsed songs are appended. hasError is raised only when the list is still
                    // empty after appending, as with a first page of zero songs.
                    songs.addAll(list);
                    if (songs.isEmpty()) {
                        hasError.set(true);
                    }
                } else {
                    showToastEvent.postValue(false);
                    if (songs.isEmpty()) {
                        hasError.set(true);
                    }
                }
            }
        });
    }

    /**
     * Relies on selectedTab holding a valid index into tabNames.
     */
    public String getSelectedTabName() {
        return tabNames.get(selectedTab.get());
    }
}
