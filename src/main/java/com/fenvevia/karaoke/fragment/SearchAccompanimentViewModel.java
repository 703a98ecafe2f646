/*
 * Holds the state of the accompaniment search screen and sends authenticated JSON requests for
 * three things: a paged song search, a paged search of one singer's songs, and a guess-you-sing
 * playlist. The fragment sets keyword, condition and pageIndex before a search. pageIndex 0 means
 * a fresh search that clears songs and shows the loading view. Responses append to songs, publish
 * has_more through showLoadingEvent and success through showToastEvent, and are ignored if
 * condition changed after sending. initCommands must run first, because the lists and bindings
 * start as null.
 */
package com.fenvevia.karaoke.fragment;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.fenvevia.karaoke.BR;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.RequestBody;

import zenvivik.compat.AccountManager;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.RequestSigner;
import zenvivik.compat.SongActions;

public class SearchAccompanimentViewModel extends BaseViewModel {
    public String keyword;
    public SingleLiveEvent sharedEvent = new SingleLiveEvent();
    public int pageIndex;
    /**
     * Sent as singer_id by the singer search and as lang_category by the song search.
     */
    public String condition;//查询条件
    /**
     * A value of 1 makes the next successful song search play its first result; it is then reset
     * to 0.
     */
    public int voiceSearchType;

    /**
     * The fragment observes retryEvent2 and reloads guess-you-sing songs when it emits.
     */
    public CallbackHolder retryCommand2 = new CallbackHolder(this::onRetryClick);
    private void onRetryClick() {
        retryEvent2.clearValue();
    }
    public SingleLiveEvent retryEvent2;
    /**
     * Each of the three card commands logs the song id and passes the song to the matching
     * SongActions call.
     */
    public CallbackHolder<KgSongInfo> itemCardClickCommand = new CallbackHolder<>(this::onItemCardClick);
    private void onItemCardClick(KgSongInfo p) {
        Logger3.info(tag, "itemCardClick p.getSong_id() = " + p.getSong_id());
        SongActions.clickCardView(p);
    }

    public CallbackHolder<KgSongInfo> itemTopClickCommand = new CallbackHolder<>(this::onItemTopClick);
    private void onItemTopClick(KgSongInfo p) {
        Logger3.info(tag, "itemTopClick p.getSong_id() = " + p.getSong_id());
        SongActions.clickAddView(p);
    }
    public CallbackHolder<KgSongInfo> itemSingClickCommand = new CallbackHolder<>(this::onItemSingClick);
    private void onItemSingClick(KgSongInfo p) {
        Logger3.info(tag, "itemSingClick p.getSong_id() = " + p.getSong_id());
        SongActions.clickPlayView(p);
    }

    public ItemBinding<KgSongInfo> songItemBinding;
    public ObservableList<KgSongInfo> songs;
    public ItemBinding<KgSongInfo> guessItemBinding;
    public ObservableList<KgSongInfo> guessSongs;
    /**
     * Holds every fetched guess-you-sing song; guessSongs shows a random subset of it, and
     * randomIndexes is scratch space for picking that subset.
     */
    public List<KgSongInfo> guessSourceSongs;
    public Set<Integer> randomIndexes;
    public void loadGuessSongs() {
        Logger3.info(tag, "getGuessYouSing");
        //猜你想sing随机6首
        if (!guessSongs.isEmpty()) {
            pickRandomSongs(6);
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_APP_ID");
        JsonObject jsonObject = new JsonObject();
        // Asks for the first 20 songs of the personal playlist.
        jsonObject.addProperty("index", 0);
        jsonObject.addProperty("nums", 20);
        jsonObject.addProperty("playlist_id", "guess_you_like");
        jsonObject.addProperty("playlist_type", "personal_playlist");
        Logger3.info(tag, "X-Open-Access-Token = *** X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = YOUR_APP_ID");
        RequestBody body = RequestBody.create(RequestSigner.getInstance().getMediaType(), jsonObject.toString());
        requestData("https://api.kg.qq.com/", "karaoke/oper/v2/multi_playlist", body, headers, new BaseViewModel.ResultCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                Logger3.info(tag, "onSucceed = " + result);
                // A non-zero code leaves both lists unchanged, and a failure is only logged, so
                // the next call tries the request again.
                if (result.get("code").getAsInt() == 0) {
                    Type type = new TypeToken<ArrayList<KgSongInfo>>() {
                    }.getType();
                    List<KgSongInfo> list = new Gson().fromJson(result.get("data").getAsJsonObject().get("songs"), type);
                    guessSourceSongs.addAll(list);
                    pickRandomSongs(6);
                    Logger3.info(tag, "" + list);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                Logger3.info(tag, "onFailed throwable.getMessage() = " + throwable.getMessage());
            }
        });
    }

    /**
     * Fills guessSongs with up to i distinct songs drawn at random from guessSourceSongs. For
     * example, with 20 source songs and i = 6, indexes are drawn until six different ones are
     * collected.
     */
    public final void pickRandomSongs(int i) {
        Random random = new Random();
        randomIndexes.clear();
        guessSongs.clear();
        int size = guessSourceSongs.size();
        // The min stops the loop from running forever when the source has fewer than i songs. With
        // an empty source the loop never runs, so nextInt(0) is never called.
        while (randomIndexes.size() < Math.min(i, size)) {
            int index = random.nextInt(size);
            randomIndexes.add(index);
        }
        // 根据随机索引列表获取对应的元素
        for (int index : randomIndexes) {
            guessSongs.add(guessSourceSongs.get(index));
        }
        Logger3.debug(tag, "getNRandomSongs " + guessSongs);
    }

    /**
     * Used for load-more; it keeps the current pageIndex, so it fetches the next page.
     */
    public void reloadSearch() {
        if (SearchRootViewModel.searchType == 1) {
            searchSingerSongs();
        } else {
            searchSongs();
        }
    }

    public void searchByCurrentMode() {
        if (SearchRootViewModel.searchType == 1) {
            searchSingerSongs();
        } else {
            searchSongs();
        }
    }

    /**
     * Pages are 30 songs from a zero-based offset. pageIndex 0 sends index 0, a success moves
     * pageIndex to 1, and the next call sends index 30.
     */
    public void searchSingerSongs() {
        Logger3.debug(tag, "searchSingerSongsByKey:" + keyword + ", " + pageIndex + ", " + condition);
        hasError.set(false);
        if (pageIndex == 0) {
            getNetLoadingEvent().postValue(true);
            songs.clear();
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_APP_ID");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("index", pageIndex * 30);
        jsonObject.addProperty("page_num", 30);
        jsonObject.addProperty("query", keyword);
        jsonObject.addProperty("singer_id", condition);
        Logger3.info(tag, "X-Open-Access-Token = *** X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = YOUR_APP_ID");
        RequestBody body = RequestBody.create(RequestSigner.getInstance().getMediaType(), jsonObject.toString());
        // The condition at send time is kept so a late response can be recognised. Only a change
        // of condition causes a response to be ignored; a change of keyword alone does not.
        String finalCondition = condition;
        requestData("https://api.kg.qq.com/", "karaoke/base/v2/get_songs_by_singer", body, headers, new BaseViewModel.ResultCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                if (!Objects.equals(finalCondition, condition))//接口返回已经晚于当前查询条件，则退出
                    return;
                // pageIndex advances only on success, so a failed page is requested again at the
                // same offset.
                pageIndex++;
                showToastEvent.postValue(true);
                showDialogEvent.postValue(true);
                getNetLoadingEvent().postValue(false);
                getNoDataErrorType().postValue(0);
                Logger3.info(tag, "onSucceed = " + result);
                JsonObject data = (JsonObject) result.get("data");
                showLoadingEvent.setValue(data.get("has_more").getAsBoolean());
                // A total of zero shows the empty state even if earlier pages are already in the
                // list.
                if (data.get("total_num").getAsInt() == 0) {
                    hasError.set(true);
                } else {
                    List<KgSongInfo> kgSongInfos = new Gson().fromJson(data.get("songs"), new TypeToken<ArrayList<KgSongInfo>>() {
                    }.getType());
                    songs.addAll(kgSongInfos);
                    if (songs.isEmpty()) {
                        hasError.set(true);
                    }
                }
            }
            @Override
            public void onFailure(Throwable throwable) {
                Logger3.info(tag, "onFailed throwable.getMessage() = " + throwable.getMessage());
                if (!Objects.equals(finalCondition, condition))//接口返回已经晚于当前查询条件，则退出
                    return;
                // Only a first-page failure switches to the error view; a later failure just ends
                // load-more with a failure flag.
                if (pageIndex == 0) {
                    getNoDataErrorType().postValue(parseThrowableErrorType(throwable));
                }
                showToastEvent.postValue(false);
                getNetLoadingEvent().postValue(false);
            }
        });
    }

    /**
     * pageIndex is incremented before the request and sent as start_page, so pages are numbered
     * from 1. pageIndex 0 becomes start_page 1, and the next call sends 2.
     */
    public void searchSongs() {
        Logger3.debug(tag, "searchSongsByKey:" + keyword + ", page = " + (pageIndex + 1) + ", " + condition);
        hasError.set(false);
        if (pageIndex == 0) {
            getNetLoadingEvent().postValue(true);
            songs.clear();
        }
        pageIndex++;
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_APP_ID");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("action", 2);
        jsonObject.addProperty("content_flag", 1);
        jsonObject.addProperty("page_num", 30);
        jsonObject.addProperty("start_page", pageIndex);
        jsonObject.addProperty("word", keyword);
        // Without a condition the search covers every language category.
        if (condition != null && !condition.isEmpty()) {
            jsonObject.addProperty("lang_category", condition);
        }
        Logger3.info(tag, "X-Open-Access-Token = *** X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = YOUR_APP_ID");
        RequestBody body = RequestBody.create(RequestSigner.getInstance().getMediaType(), jsonObject.toString());
        String langCategory = condition;
        requestData("https://api.kg.qq.com/", "karaoke/base/v2/search", body, headers, new BaseViewModel.ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                Logger3.info(tag, "searchSongsByKey onFailed throwable.getMessage() = " + throwable.getMessage());
                if (!Objects.equals(langCategory, condition))//接口返回已经晚于当前查询条件，则退出
                    return;
                // pageIndex was already incremented, so 1 means the first page failed.
                if (pageIndex == 1) {
                    getNoDataErrorType().postValue(parseThrowableErrorType(throwable));
                }
                showToastEvent.postValue(false);
                getNetLoadingEvent().postValue(false);
                // A failure cancels any pending voice auto-play.
                voiceSearchType = 0;
            }

            @Override
            public void onSuccess(JsonObject result) {
                if (!Objects.equals(langCategory, condition))//接口返回已经晚于当前查询条件，则退出
                    return;
                showToastEvent.postValue(true);
                showDialogEvent.postValue(true);
                getNetLoadingEvent().postValue(false);
                getNoDataErrorType().postValue(0);
                Logger3.info(tag, "searchSongsByKey onSucceed = " + result);
                JsonObject data = (JsonObject) result.get("data");
                showLoadingEvent.setValue(data.get("has_more").getAsBoolean());
                Logger3.info(tag, "searchSongsByKey total_num = " + data.get("total_num"));
                if (data.get("total_num").getAsInt() == 0) {
                    // Unlike the singer search, an empty response here keeps earlier pages and
                    // shows the empty state only when no songs are loaded.
                    hasError.set(songs.isEmpty());
                } else {
                    List<KgSongInfo> list = new Gson().fromJson(data.get("songs"), new TypeToken<ArrayList<KgSongInfo>>() {
                    }.getType());
                    songs.addAll(list);
                    if (songs.isEmpty()) {
                        hasError.set(true);
                    } else if (voiceSearchType == 1){
                        voiceSearchType = 0;
                        String songId = list.get(0).getSong_id();
                        if (TextUtils.isEmpty(songId)) {
                            Logger3.debug(tag, "clickPlayView: songId is null");
                            return;
                        }
                        // If that song is already playing, nothing more is done.
                        if (TextUtils.equals(MvPlayConsole.getInstance().getPlayingSongId().getValue(), songId)) {//播放的是同一首歌，不管
                            return;
                        }
                        MvPlayConsole.getInstance().addAndPlay(list.get(0));
                    }
                }
            }
        });
    }

    @Override
    public void initCommands() {
        // Both card layouts also receive this view model, so each card can reach the click
        // commands.
        songItemBinding = ItemBinding.of(BR.item, R.layout.layout_card1);
        songItemBinding.bindExtra(BR.viewModel, this);
        songs = new ObservableArrayList<>();
        guessSongs = new ObservableArrayList<>();
        guessSourceSongs = new ArrayList<>();
        randomIndexes = new HashSet<>();
        retryEvent2 = new SingleLiveEvent();
        guessItemBinding = ItemBinding.of(BR.item, R.layout.layout_card12);
        guessItemBinding.bindExtra(BR.viewModel, this);
    }

    @Override
    public void onDataCleared() {

    }
}
