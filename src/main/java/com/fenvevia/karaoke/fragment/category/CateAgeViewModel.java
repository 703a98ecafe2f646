/*
 * Holds the decade tabs and song pages for the age screen, and fetches one page of a toplist
 * playlist at a time over the network. Tab names come from CateUtils.ageNames, and playlistIdMap
 * maps each name to its playlist id. selectedIndex picks the name, and the name picks the id sent
 * in each request. nextIndex is the shared paging cursor: 0 means a first page that clears songs,
 * and each successful response replaces it with next_index. Results reach CateAgeFragment through
 * events and through the observable songs list bound by songItemBinding.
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

public class CateAgeViewModel extends BaseViewModel {
    // UI来源
    public String ageListId;
    // Tab
    public HashMap<String, String> playlistIdMap;
    public ObservableList<String> ageNames;
    public ObservableInt selectedIndex;
    public CallbackHolder<String> tabSelectAction;
    public final OnItemBind<String> tabItemBinding = (binding, pos, item) -> bindTabItem(binding, pos, item);

    /**
     * Every tab uses the same label layout and gets this view model as an extra, whatever its
     * position or item.
     */
    private void bindTabItem(ItemBinding itemBinding, int pos, String item) {
        itemBinding.set(5, R.layout.item_cate_age_label);
        itemBinding.bindExtra(8, this);
    }

    // Title
    public SingleLiveEvent<String> titleEvent;
    public String currentTitle;

    // 请求参数信息
    public int nextIndex;

    // 歌曲列表
    public ItemBinding<KgSongInfo> songItemBinding;
    public ObservableList<KgSongInfo> songs = new ObservableArrayList<>();

    // 点击事件
    public CallbackHolder<KgSongInfo> songClickAction = new CallbackHolder<>(song -> {
        onSongClick(song);
    });

    public CallbackHolder<KgSongInfo> songTopAction = new CallbackHolder<>(song -> {
        onSongTopClick(song);
    });

    public CallbackHolder<KgSongInfo> songSingAction = new CallbackHolder<>(song -> {
        onSongSingClick(song);
    });

    // 首次加载标志
    public boolean isFirstLoad = true;

    /**
     * A null song is ignored; otherwise the click is logged and passed to SongActions. The top and
     * sing handlers below follow the same pattern with clickAddView and clickPlayView.
     */
    private void onSongClick(KgSongInfo song) {
        if (song != null) {
            Logger3.d(tag, " itemClick songName=" + song.getSong_name() + " songId=" + song.getSong_id() );
            SongActions.clickCardView(song);
        }
    }

    private void onSongTopClick(KgSongInfo song) {
        if (song != null) {
            Logger3.d(tag, " onItemTopClick songName=" + song.getSong_name() + " songId=" + song.getSong_id() );
            SongActions.clickAddView(song);
        }
    }

    private void onSongSingClick(KgSongInfo song) {
        if (song != null) {
            Logger3.d(tag, " onItemSingClick songName=" + song.getSong_name() + " songId=" + song.getSong_id() );
            SongActions.clickPlayView(song);
        }
    }


    @Override
    public void initCommands() {
        playlistIdMap = new HashMap<>();

        ageNames = new ObservableArrayList<>();
        ageNames.addAll(CateUtils.ageNames);
        // playlistIdMap is keyed by tab name, and fetchAgeList looks up the request id by the
        // selected name.
        playlistIdMap.putAll(CateUtils.ageIds);

        selectedIndex = new ObservableInt();

        tabSelectAction = new CallbackHolder<>(ageListId -> {
            selectTab(ageListId);
        });

        titleEvent = new SingleLiveEvent<>();

        songItemBinding = ItemBinding.of(5, R.layout.item_cate_age_list);
        songItemBinding.bindExtra(8, this);
    }

    @Override
    public void onDataCleared() {

    }

    /**
     * Selects by tab name: selectedIndex becomes the position of the given string in ageNames,
     * then paging restarts from page one.
     */
    private void selectTab(String ageListId) {
        selectedIndex.set(ageNames.indexOf(ageListId));
        errorMessage.set(ageListId);
        nextIndex = 0;
        fetchAgeList();
    }

    /**
     * Fetches only when passed true, then clears isFirstLoad, so a second call with the stored
     * flag does nothing.
     */
    public void refreshList(boolean isFirstLoad) {
        if (isFirstLoad) {
            this.isFirstLoad = false;
            fetchAgeList();
        }
    }

    public void loadMore() {
        fetchAgeList();
    }

    public void selectAgeList(String ageListId) {
        selectedIndex.set(ageNames.indexOf(ageListId));
        errorMessage.set(ageListId);
        nextIndex = 0;
        fetchAgeList();
    }

    public synchronized void fetchAgeList() {
        // With no access token it returns before any event or request, so the loading view is not
        // shown.
        if (AccountManager.getInstance().getAccessToken() == null) {
            return;
        }

        hasError.set(false);
        // A first page shows the loading view and empties songs, so its response replaces the list
        // rather than adding to it.
        if (nextIndex == 0) { // 第一页
            getNetLoadingEvent().postValue(true);
            songs.clear();
        }

        int index = selectedIndex.get();
        // For example, with selectedIndex 2 the title is this prefix followed by ageNames.get(2).
        StringBuilder builder = new StringBuilder("年代 - ");
        if (!ageNames.isEmpty()) {
            builder.append(ageNames.get(index));
        }

        currentTitle = builder.toString();
        titleEvent.postValue(currentTitle);

        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("X-Open-Access-Token",AccountManager.getInstance().getAccessToken().getAccess_token());
        headerMap.put("X-Open-ID",AccountManager.getInstance().getAccessToken().getOpenid());
        headerMap.put("X-Open-App-ID","YOUR_APP_ID");
        // The id comes from the selected tab name, not from ageListId.
        String playlistId = playlistIdMap.get(ageNames.get(index));
        JsonObject jsonBody = new JsonObject();
        // index is the paging cursor. Page one sends 0; if that response returns next_index 20,
        // the next loadMore sends 20 with the same page size of 20.
        jsonBody.addProperty("index", nextIndex);
        jsonBody.addProperty("nums",20);
        jsonBody.addProperty("playlist_type", "toplist");
        jsonBody.addProperty("playlist_id",playlistId);
        requestData("https://api.kg.qq.com/",
                "karaoke/oper/v2/multi_playlist",
                RequestBody.create(RequestSigner.getInstance().getMediaType(),jsonBody.toString()),
                headerMap,
                new BaseViewModel.ResultCallback<JsonObject>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        Logger3.log(tag, "fetchAgeList onFailed throwable.getMessage() = " + throwable.getMessage());
                        // Only a failed first page shows the error view. A failed later page keeps
                        // the loaded songs and only ends the load-more as failed.
                        if (nextIndex == 0) {
                            getNoDataErrorType().postValue(parseThrowableErrorType(throwable));
                        }
                        showToastEvent.postValue(false);
                        getNetLoadingEvent().postValue(false);
                    }

                    @Override
                    public void onSuccess(JsonObject response) {
                        // These are posted before code is checked. A nonzero code therefore still
                        // ends loading, while nextIndex and has_more stay unchanged; the footer
                        // ends as successful only when code is 0.
                        showDialogEvent.postValue(true);
                        getNetLoadingEvent().postValue(false);
                        getNoDataErrorType().postValue(0);
                        Logger3.log(tag, "fetchAgeList onSucceed = " + response);
                        if (response.get("code").getAsInt() == 0) {
                            showToastEvent.postValue(true);
                            JsonObject result = (JsonObject) response.get("data");
                            int hasMore = result.get("has_more").getAsInt();
                            // has_more 1 means more pages. Any other value makes the fragment show
                            // the no-more-data footer and stop sending load-more requests.
                            showLoadingEvent.setValue(hasMore == 1);
                            nextIndex = result.getAsJsonObject().get("next_index").getAsInt();
                            Gson gson = new Gson();
                            Type listType = new TypeToken<ArrayList<KgSongInfo>>() {}.getType();
                            List<KgSongInfo> songs = gson.fromJson(result.get("songs"), listType);
                            // Adds to the list. The clear done on a first page is what keeps pages
                            // from repeating after a refresh or a tab change.
                            CateAgeViewModel.this.songs.addAll(songs);
                            // hasError is set only when nothing at all has loaded, so an empty
                            // later page leaves the existing list in place.
                            if (CateAgeViewModel.this.songs.isEmpty()) {
                                hasError.set(true);
                            }
                        } else {
                            showToastEvent.postValue(false);
                            if (CateAgeViewModel.this.songs.isEmpty()) {
                                hasError.set(true);
                            }
                        }
                    }
                });
    }

    /**
     * Maps a playlist id back to its tab position through CateUtils.findKeyByValue. An empty or
     * null id gives 0, and an id whose name is not in ageNames (indexOf returns -1) also falls
     * back to 0. The result is therefore a position in ageNames whenever ageNames is not empty.
     */
    public int findTabIndex(String playListId) {
        StringBuilder builder = new StringBuilder("getTabIndexByPlayListId");
        int tabIndex = 0;
        if (!TextUtils.isEmpty(playListId)) {
            String findListType = CateUtils.findKeyByValue(playlistIdMap, playListId);
            tabIndex = ageNames.indexOf(findListType);
            builder.append(" findListType=").append(findListType)
                    .append(" playListId=").append(playListId);
            tabIndex = (tabIndex == -1 ? 0 : tabIndex);
        }
        builder.append(" tabIndex=").append(tabIndex);
        Logger3.log(tag, builder.toString());
        return tabIndex;
    }
}
