/*
 * Holds the observable state for the MV playback screen and seeds it from the shared MvPlayConsole
 * singleton and saved preferences. initCommands must run first: it calls initObservables, and
 * every observable field stays null until then. The bound view talks back through showControls,
 * onMenuClick and the two CallbackHolder fields, and those push integer codes or clear requests
 * onto SingleLiveEvents that the screen observes. fetchLyric is a separate network path: it posts
 * a signed lyric request and, on success, writes the lyric into MvPlayConsole and reports the
 * change over MqttService.
 */
package com.fenvevia.karaoke.mv;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.fenvevia.karaoke.interconnection.MqttService;
import com.fenvevia.karaoke.interconnection.Option;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.network.api.bean.KgSongInfo;
import com.lordaren.ktv.network.api.bean.ProtocolSongContentStr;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import zenvivik.compat.AccountManager;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.RequestSigner;
import zenvivik.compat.Task;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Callback3;
import zenvivik.compat.UiStyleHelper;

/**
 * Every ObservableXxx field is assigned in initObservables rather than at declaration, so the
 * fields are null until initCommands has run.
 */
public class MvViewModel extends BaseViewModel {
    public ObservableBoolean loading;
    public ObservableBoolean busy;
    public ObservableBoolean canSwitch;
    public ObservableList<KgSongInfo> songList;
    public ObservableList<KgSongInfo> playQueue;
    public ObservableList<KgSongInfo> recentSongs;
    public ObservableField<String> title;
    public ObservableField<String> subtitle;
    public ObservableField<String> headerTitle;
    public SingleLiveEvent<Integer> actionEvent;
    public SingleLiveEvent closeEvent;
    public ObservableBoolean isCurrentSong;
    public ObservableBoolean hasLyric;
    public ObservableBoolean isPlaybackReady;
    public ObservableInt selectedIndex;
    public ObservableInt songLimit;
    public ObservableInt playMode;
    public ObservableBoolean scoreEnabled;
    public ObservableBoolean originalVocalEnabled;
    public ObservableInt videoQuality;
    public ObservableInt audioQuality;

    public ObservableInt currentIndex;
    public ObservableBoolean skipPreludeVisible;
    public ObservableInt lyricOffset;
    public ObservableField<SongInfoObject> songInfo;

    public ObservableField<String> lyricText;
    public ObservableBoolean isLoadingLyric;
    public ObservableBoolean controlsVisible;
    public ObservableBoolean isVisible;
    public ObservableField<String> errorMessage2;
    public ObservableBoolean micOpen;
    public ObservableBoolean switching;
    public ObservableInt progress;
    public ObservableField<Integer> songCount;
    public ObservableBoolean loading2;
    public ObservableBoolean isPlaying;
    public ObservableBoolean isMvLyric;


    /**
     * Bound to the main looper, so the delayed hide in showControls runs on the UI thread, where
     * the observable it changes is bound.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Keeps the last scheduled hide task so a later showControls call can cancel it before
     * scheduling a new one.
     */
    public Runnable hideRunnable;

    @Override
    public void initCommands() {
        initObservables();
    }

    @Override
    public void onDataCleared() {
    }

    public static String getLogTag(MvViewModel mvViewModel) {
        return mvViewModel.tag;
    }

    /**
     * Sets isCurrentSong to true when this song's id matches MvPlayConsole's playing song id; it
     * never sets the flag back to false, so one match among the favorites leaves it true.
     */
    private void updateCurrentSongFlag(KgSongInfo data) {
        if (TextUtils.equals(data.getSong_id(), MvPlayConsole.getInstance().getPlayingSongId().getValue())) {
            isCurrentSong.set(true);
        }
    }

    // ========== 控制栏显示/隐藏 ==========
    private void hideControls() {
        controlsVisible.set(false);
    }

    /**
     * Restarts a 5000 ms auto-hide timer. If the view is tapped at 0 s and again at 3 s, the first
     * task is removed and the controls hide at 8 s rather than at 5 s.
     */
    public void showControls(View view) {
        if (hideRunnable != null) {
            mainHandler.removeCallbacks(hideRunnable);
        }
        controlsVisible.set(true);
        hideRunnable = () -> hideControls();
        mainHandler.postDelayed(hideRunnable, 5000);
    }

    /**
     * Reads MvPlayConsole's play list and returns 0 for both a null and an empty list, so callers
     * never see a null count.
     */
    public int getSongCount() {
        List<KgSongInfo> localPlayList = MvPlayConsole.getInstance().getPlayList().getValue();
        if (localPlayList == null || localPlayList.isEmpty()) {
            return 0;
        } else {
            return localPlayList.size();
        }
    }

    /**
     * Emits the fixed code 11 on actionEvent; whoever observes the event decides what that code
     * does.
     */
    public void onMenuClick(View view) {
        actionEvent.setValue(11);
    }


    /**
     * Forwards any integer from the binding straight onto actionEvent, so the view's observer sees
     * the same value the layout passed.
     */
    public CallbackHolder<Integer> onValueChanged = new CallbackHolder<>(new Callback3<Integer>() {
        @Override
        public void call(Integer value) {
            actionEvent.setValue(value);
        }
    });
    /**
     * Clears closeEvent's pending value rather than emitting a new one.
     */
    public CallbackHolder onCloseCallback = new CallbackHolder<>(new Task() {
        @Override
        public void call() {
            closeEvent.clearValue();
        }
    });

    public static String getErrorLogTag(MvViewModel mvViewModel) {
        return mvViewModel.tag;
    }


    /**
     * Returns quietly with no request when there is no access token. Otherwise it sends the
     * token's access token and open id as headers, with a JSON body that asks for the lyric of
     * songId to be decoded.
     */
    public void fetchLyric(String songId) {
        if (AccountManager.getInstance().getAccessToken() == null) {
            return;
        }
        Map<String, String> header = new HashMap<>();
        header.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        header.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        header.put("X-Open-App-ID", "YOUR_APP_ID");

        JsonObject body = new JsonObject();
        body.addProperty("need_decode", Boolean.TRUE);
        body.addProperty("song_id", songId);
        RequestBody requestBody = RequestBody.create(RequestSigner.getInstance().getMediaType(), body.toString());

        requestData("https://api.kg.qq.com/", "karaoke/base/v2/get_lyric_url", requestBody, header, new BaseViewModel.ResultCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                Logger3.log(getLogTag(MvViewModel.this), "fetchLyricById = " + GsonUtils.toJson(result));
                // Only code 0 is treated as success; any other code is logged above and then
                // dropped, with no change to MvPlayConsole.
                if (result.get("code").getAsInt() == 0) {
                    JsonObject data = result.get("data").getAsJsonObject();
                    // The lyric_content element of data is mapped onto ProtocolSongContentStr, and
                    // only its content string is handed to MvPlayConsole.
                    ProtocolSongContentStr protocolSongContentStr = new Gson().fromJson(data.get("lyric_content"), ProtocolSongContentStr.class);
                    MvPlayConsole.getInstance().setLyricText(protocolSongContentStr.getContent());
                    // Reported after the lyric is stored, so anything that reacts to the report
                    // can read the new text from MvPlayConsole.
                    MqttService.reportStatus(Option.OPTION_SET_CURRENT_LYRIC);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure the error is only logged: no observable changes, and the previous
                // lyric stays in MvPlayConsole.
                Logger3.log(getErrorLogTag(MvViewModel.this), "get_songs_by_singer onFailed throwable.getMessage() = " + throwable.getMessage());
            }
        });
    }

    public final void initObservables() {
        closeEvent = new SingleLiveEvent();
        loading = new ObservableBoolean(false);
        busy = new ObservableBoolean(false);
        canSwitch = new ObservableBoolean(true);
        songList = new ObservableArrayList<>();
        playQueue = new ObservableArrayList<>();
        recentSongs = new ObservableArrayList<>();
        // The history LiveData itself may be null, so it is checked before its value; recentSongs
        // is copied from it once here and does not follow later history changes.
        if (MvPlayConsole.getInstance().getHistoryList() != null && CollectionUtils.isNotEmpty(MvPlayConsole.getInstance().getHistoryList().getValue())) {
            recentSongs.addAll(MvPlayConsole.getInstance().getHistoryList().getValue());
        }
        title = new ObservableField<>();
        headerTitle = new ObservableField<>(Utils.getApp().getString(R.string.mv_idle_title));
        subtitle = new ObservableField<>();
        actionEvent = new SingleLiveEvent<>();
        isCurrentSong = new ObservableBoolean(false);
        hasLyric = new ObservableBoolean(false);
        isPlaybackReady = new ObservableBoolean(false);
        selectedIndex = new ObservableInt(0);
        songLimit = new ObservableInt(Integer.MAX_VALUE);
        // The boolean and int settings below come from SPUtils under their own keys; when a key is
        // missing, the originals and score default to on, and both qualities default to 1.
        originalVocalEnabled = new ObservableBoolean(SPUtils.getInstance().getBoolean("mv_origin_setting", true));
        scoreEnabled = new ObservableBoolean(SPUtils.getInstance().getBoolean("mv_score_setting", true));

        videoQuality = new ObservableInt(SPUtils.getInstance().getInt("mv_video_quality_setting", 1));
        audioQuality = new ObservableInt(SPUtils.getInstance().getInt("mv_audio_quality_setting", 1));

        loading2 = new ObservableBoolean(false);
        controlsVisible = new ObservableBoolean(false);

        micOpen = new ObservableBoolean(false);
        isPlaying = new ObservableBoolean(false);
        isMvLyric = new ObservableBoolean(false);
        switching = new ObservableBoolean(false);
        // With no saved mode, standalone devices start in mode 0 and all other device types in
        // mode 1.
        playMode = new ObservableInt(SPUtils.getInstance().getInt("mv_mode_setting", UiStyleHelper.isStandaloneDeviceType() ? 0 : 1));
        // A one-time snapshot taken through getSongCount, so it does not update when the play list
        // changes later.
        songCount = new ObservableField<>(getSongCount());
        currentIndex = new ObservableInt(MvPlayConsole.getInstance().getScoreLevel().getValue());
        progress = new ObservableInt(0);
        skipPreludeVisible = new ObservableBoolean(false);
        List<KgSongInfo> data = MvPlayConsole.getInstance().getFavoriteList().getValue();
        if (data != null && !data.isEmpty()) {
            playQueue.addAll(data);
            // isCurrentSong was created earlier in this method, which has to happen before this
            // loop, because updateCurrentSongFlag writes to it for each favorite.
            data.forEach(this::updateCurrentSongFlag);
        }
        lyricOffset = new ObservableInt(0);
        songInfo = new ObservableField<>();
        lyricText = new ObservableField<>("");
        isLoadingLyric = new ObservableBoolean(false);

        isVisible = new ObservableBoolean(true);
        errorMessage2 = new ObservableField<>();
    }
}
