/*
 * Loads a singer's songs from a remote karaoke endpoint twenty at a time and exposes them as a
 * bindable list, with a title showing the singer name and song count. fetchSongs builds token
 * headers and a JSON body from pageIndex. Its callback parses the reply into SongBySingerResult
 * and hands it to updateUi, which appends the songs and may pin the first page into the shared
 * play list through pinFirstPage and pinSongsToTop. Item taps are forwarded to SongActions.
 * initCommands must run and singer must hold a value before fetchSongs is called.
 */
package com.fenvevia.karaoke.fragment.category;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.CollectionUtils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.SingerBean;
import com.fenvevia.karaoke.beans.SongBySingerResult;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.RequestBody;

import zenvivik.compat.AccountManager;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.RequestSigner;
import zenvivik.compat.SongActions;
import zenvivik.compat.Task;

public class SingerHomePageViewModel extends BaseViewModel {

    /**
     * Accumulates every page loaded for the current singer; it is cleared only when a fetch starts
     * at pageIndex 0.
     */
    public ObservableList<KgSongInfo> songs = new ObservableArrayList<>();
    /**
     * Number of pages loaded successfully; onSuccess increments it before parsing, and fetchSongs
     * multiplies it by 20 for the request offset.
     */
    public int pageIndex;
    public ItemBinding<KgSongInfo> itemBinding;
    public SingleLiveEvent scrollTopEvent;
    public SingleLiveEvent backEvent;
    public ObservableField<SingerBean> singer;
    public ObservableField<String> name;
    /**
     * One-shot flag: when set, the next successful page has its first songs pinned to the play
     * list, and pinFirstPage clears it.
     */
    public boolean setRecommendsOnNextLoad = false;
    public CallbackHolder<KgSongInfo> onItemClickCommand = new CallbackHolder<>(data -> onItemClick(data));
    public CallbackHolder<KgSongInfo> onItemTopCommand = new CallbackHolder<>(data -> onItemTopClick(data));
    public CallbackHolder<KgSongInfo> onItemSingCommand = new CallbackHolder<>(data -> onItemSingClick(data));
    public CallbackHolder onScrollTopCommand = new CallbackHolder<>(new Task() {

        @Override
        public void call() {
            scrollTopEvent.clearValue();
        }
    });
    public CallbackHolder onBackCommand = new CallbackHolder<>(new Task() {

        @Override
        public void call() {
            backEvent.clearValue();
        }
    });
    public boolean initialLoad = true;

    private void onItemClick(KgSongInfo songInfo) {
        if (songInfo != null) {
            Logger3.debug(tag, " itemClick songName=" + songInfo.getSong_name() + " songId=" + songInfo.getSong_id());
            SongActions.clickCardView(songInfo);
        }
    }

    private void onItemTopClick(KgSongInfo songInfo) {
        if (songInfo != null) {
            Logger3.debug(tag, " onItemTopClick songName=" + songInfo.getSong_name() + " songId=" + songInfo.getSong_id());
            SongActions.clickAddView(songInfo);
        }
    }

    private void onItemSingClick(KgSongInfo songInfo) {
        if (songInfo != null) {
            Logger3.debug(tag, " onItemSingClick songName=" + songInfo.getSong_name() + " songId=" + songInfo.getSong_id());
            SongActions.clickPlayView(songInfo);
        }
    }

    /**
     * Matches two songs by song id only; itemInfo's id must be non-null because equals is called
     * on it.
     */
    public static boolean isSameSong(KgSongInfo songInfo, final KgSongInfo itemInfo) {
        return itemInfo.getSong_id().equals(songInfo.getSong_id());
    }

    /**
     * Fetches only when the caller passes true; a false argument leaves both the flag and the list
     * untouched.
     */
    public void onInitialLoad(boolean initialLoading) {
        if (initialLoading) {
            initialLoad = false;
            fetchSongs();
        }
    }

    public void refresh() {
        fetchSongs();
    }

    /**
     * Takes at most the first five songs of a page, so a page of 12 pins songs 0 to 4 and a page
     * of 3 pins all three; an empty page pins nothing.
     */
    public final void pinFirstPage(List<KgSongInfo> content) {
        if (setRecommendsOnNextLoad) {
            setRecommendsOnNextLoad = false;
            int availableSize = content.size();
            if (availableSize > 0) {
                pinSongsToTop(availableSize >= 5 ? content.subList(0, 5) : content);
            }
        }
    }

    public final void updateUi(SingerBean singer, SongBySingerResult result) {
        // A null result, as onFailure passes, or a non-zero code leaves the list and the title
        // unchanged.
        if (result != null && result.code == 0) {
            this.showLoadingEvent.setValue(result.data.hasMore);
            int totalNum = result.data.totalNum;
            // The title caps the displayed total: 37 gives "Name（37）" and 1234 gives "Name（999+）".
            String countText = totalNum > 999 ? "999+" : String.valueOf(totalNum);
            name.set(singer.getSinger_name() + "（" + countText + "）");
            // A zero total marks the error state and returns before any songs are appended or
            // pinned.
            if (totalNum == 0) {
                hasError.set(true);
                this.showToastEvent.postValue(false);
                return;
            }
            songs.addAll(result.data.songs);
            if (songs.isEmpty()) {
                hasError.set(true);
            }
            Logger3.info(this.tag, "get_songs_by_singer updateUIData  = " + songs.size());
            if (setRecommendsOnNextLoad) {
                pinFirstPage(result.data.songs);
            }
        }
    }

    @Override
    public void initCommands() {
        scrollTopEvent = new SingleLiveEvent<>();
        backEvent = new SingleLiveEvent<>();
        singer = new ObservableField<>();
        name = new ObservableField<>();
        itemBinding = ItemBinding.of(5, R.layout.fragment_singer_hompage_song_item);
        itemBinding.bindExtra(8, this);
    }

    @Override
    public void onDataCleared() {
    }

    /**
     * Needs a logged-in account; without an access token it returns silently. A request for the
     * first page resets the title to the bare singer name and clears songs, while later pages
     * append to what is already there.
     */
    public synchronized void fetchSongs() {
        if (AccountManager.getInstance().getAccessToken() == null) return;
        hasError.set(false);
        if (this.pageIndex == 0) {
            name.set(singer.get().getSinger_name());
            getNetLoadingEvent().postValue(true);
            songs.clear();
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_APP_ID");
        JsonObject postParams = new JsonObject();
        // The offset is page-based: pageIndex 2 requests index 40, with 20 songs per page.
        postParams.addProperty("index", this.pageIndex * 20);
        postParams.addProperty("page_num", 20);
        postParams.addProperty("query", "");
        postParams.addProperty("singer_id", singer.get().getSingerId());
        Logger3.info(tag, "fetchSongsBySinger= " + postParams.toString());
        requestData("https://api.kg.qq.com/", "karaoke/base/v2/get_songs_by_singer", RequestBody.create(RequestSigner.getInstance().getMediaType(), postParams.toString()), headers, new ResultCallback<JsonObject>() {

            @Override
            public void onFailure(Throwable throwable) {
                Logger3.info(tag, "get_songs_by_singer onFailed throwable.getMessage() = " + throwable.getMessage());
                getNetLoadingEvent().postValue(false);
                // Only a failing first page reports an error type for the empty view; a failing
                // later page keeps what is already shown.
                if (pageIndex == 0) {
                    getNoDataErrorType().postValue(parseThrowableErrorType(throwable));
                }
                showToastEvent.postValue(false);
                updateUi(singer.get(), null);
            }

            @Override
            public void onSuccess(JsonObject object) {
                // Advanced before parsing, so even an empty reply moves the next request on to the
                // following page.
                pageIndex++;
                showToastEvent.postValue(true);
                showDialogEvent.postValue(true);
                getNetLoadingEvent().postValue(false);
                getNoDataErrorType().postValue(0);
                Logger3.info(tag, "get_songs_by_singer onSucceed = " + object);
                SongBySingerResult result = new Gson().fromJson(object, SongBySingerResult.class);
                // Replaces the 0 posted above with 3 when this page has no songs or no data block.
                getNoDataErrorType().postValue(result != null && result.data != null && CollectionUtils.isNotEmpty(result.data.songs) ? 0 : 3);
                updateUi(singer.get(), result);
            }
        });
    }

    /**
     * Builds the play queue: each pinned song is removed from the shared recommend list by id,
     * then all pinned songs are inserted at its front, so recommend [A,B,C] with content [C,D]
     * becomes [C,D,A,B]. The first song becomes the playing one, so content must not be empty.
     * With no recommend list, content alone becomes the play list.
     */
    public final void pinSongsToTop(List<KgSongInfo> content) {
        List<KgSongInfo> recommendList = (List<KgSongInfo>) MvPlayConsole.getInstance().getRecommendList().getValue();
        if (recommendList != null) {
            for (KgSongInfo itemInfo : content) {
                recommendList.removeIf(songInfo -> isSameSong(itemInfo, songInfo));
            }
            recommendList.addAll(0, content);
            content = recommendList;
        }
        MvPlayConsole.getInstance().setPlayingSongId(content.get(0).getSong_id());
        MvPlayConsole.getInstance().setPlayList(content);
    }
}
