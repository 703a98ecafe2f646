/*
 * Receives voice-assistant commands over a Binder interface and turns each one into a playback,
 * navigation or search action. It replies through a registered callback with the action name and a
 * numeric result code. control and operation parse the JSON payload with fastjson, reject bad
 * input, then dispatch on the action string. Most handlers hop to the main-thread executor before
 * touching fragments or the player. Replies go through setAutoVoiceResult, and commands are
 * ignored until setCallback has stored a callback. Singer searches continue in
 * SingerSearchCallback and SingerSongsCallback, which reply through this object.
 */
package com.fenvevia.karaoke.autoVoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.EventString;
import com.fenvevia.karaoke.fragment.ScanActivity;
import com.fenvevia.karaoke.fragment.SearchRootFragment;
import com.fenvevia.karaoke.fragment.category.CateUtils;
import com.fenvevia.karaoke.fragment.category.CategorySongRootFragment;
import com.fenvevia.karaoke.fragment.setting.MySettingsFragment;
import com.fenvevia.karaoke.main.ContainerFragment;
import com.elvetia.autovoice.IBydMediaCallback;
import com.elvetia.autovoice.IBydMediaListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import zenvivik.compat.AccountManager;
import zenvivik.compat.ActivityLifecycleMonitor;
import zenvivik.compat.ExecutorHolder;
import zenvivik.compat.FloatLyricHelper;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.HttpRequests;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.MvPlaybackController;
import zenvivik.compat.RequestSigner;
import zenvivik.compat.SongActions;

/**
 * Process-wide singleton Binder stub; its fields are shared by every incoming command, so handlers
 * keep per-request data in locals and lambdas.
 */
public class KaraokeVoiceListener extends IBydMediaListener.Stub {
    /**
     * Also read by SingerSearchCallback and SingerSongsCallback so their log lines carry this
     * class's tag.
     */
    public String TAG = this.getClass().getSimpleName();
    private static KaraokeVoiceListener karaokeMediaListener;
    /**
     * Stored by setCallback from a Binder thread. While it is null, control, operation and query
     * return without replying.
     */
    private IBydMediaCallback callback;
    /**
     * The app's own package name, passed as the first argument of every onResult reply sent by
     * setAutoVoiceResult.
     */
    private String mediaApp = Utils.getApp().getPackageName();

    /**
     * Language values songSearch forwards as lang_category. Any other language value is folded
     * into the search keyword instead.
     */
    private final List<String> langList = new ArrayList<>(Arrays.asList(
            "国语", "粤语", "闽南语", "英语", "日语", "韩语", "泰语",
            "马来语", "印尼语", "越南语", "菲律宾语"
    ));
    /**
     * songSearch sends the mapped number as filter_singer_area. singerFilter only uses the keys to
     * decide whether a gender value is recognised.
     */
    private final Map<String, Integer> genderMap = new HashMap<String, Integer>() {{
        put("男", 0);
        put("女", 1);
        put("组合", 2);
    }};
    /**
     * songSearch sends the mapped number as filter_singer_type. singerFilter uses only the keys,
     * falling back to "全部" for unknown areas.
     */
    private final Map<String, Integer> areaMap = new HashMap<String, Integer>() {{
        put("港台", 0);
        put("内地", 1);
        put("欧美", 2);
        put("日韩", 3);
    }};

    private KaraokeVoiceListener() {
    }

    /**
     * Creates the instance lazily; the second null check inside the lock stops two racing threads
     * from each creating one.
     */
    public static KaraokeVoiceListener getInstance() {
        if (karaokeMediaListener == null) {
            synchronized (KaraokeVoiceListener.class) {
                if (karaokeMediaListener == null) {
                    karaokeMediaListener = new KaraokeVoiceListener();
                }
            }
        }
        return karaokeMediaListener;
    }

    /**
     * Copies the callback to a local so that a concurrent setCallback cannot change it between the
     * null check and the call.
     */
    private void setAutoVoiceResult(String resultJson) {
        Logger3.info(TAG, "onResult: resultJson = " + resultJson);
        IBydMediaCallback callback = this.callback;
        if (callback != null) {
            try {
                callback.onResult(mediaApp, resultJson);
            } catch (RemoteException e) {
                Logger3.debug(TAG, "onResult resultJson " + resultJson + "  e:" + e.getMessage());
            }
        }
    }

    /**
     * Package-private so the singer search callbacks can reply too; ("play", 0) is sent as
     * {"action":"play","code":0}.
     */
    final void setAutoVoiceResult(String method, int code) {
        JSONObject object = new JSONObject();
        try {
            object.put("action", method);
            object.put("code", code);
        } catch (Exception e) {
            Logger3.debug(TAG, "onResult methodName " + method + "  e:" + e.getMessage());
        }
        setAutoVoiceResult(object.toString());
    }

    /**
     * Scratch value written by setVoiceResult and reset to 0 by control and operation before each
     * dispatch.
     */
    private int code;

    /**
     * Translates a player result code into a reply code, for example 2 becomes 5, 10 becomes 12
     * and 11 becomes 8. A code with no case, such as 7 or 9, leaves the field at its previous
     * value.
     */
    private void setVoiceResult(String action, int code) {
        switch (code) {
            case 0:
                this.code = 0;
                break;
            case 1:
            case 8:
                this.code = 1;
                break;
            case 2:
                this.code = 5;
                break;
            case 3:
            case 4:
            case 10:
                this.code = 12;
                break;
            case 5:
                this.code = 3;
                break;
            case 6:
            case 11:
                this.code = 8;
                break;
            case 12:
                this.code = 7;
                break;
        }
        setAutoVoiceResult(action, this.code);
    }

    private void setDefinition(String action, JSONObject object) {
        // Runs on the main thread because it drives the video player directly.
        ExecutorHolder.getInstance().getMainThreadExecutor().execute(() -> {
            if (setErrorAutoVoiceResult(action, object)) return;
            String definition = object.getString("definition");
            // "1080P", "720P" and "480P" select levels 3, 2 and 1. Any other string, or a missing
            // definition, stays at level 0.
            int level = 0;
            if (TextUtils.equals(definition, "1080P")) level = 3;
            if (TextUtils.equals(definition, "720P")) level = 2;
            if (TextUtils.equals(definition, "480P")) level = 1;
            setVoiceResult(action, MvPlaybackController.getInstance().switchVideoQuality(level));
        });
    }

    private void playKaraOkeOrPause(String method, boolean isPlay) {
        // The player reports its result asynchronously; setVoiceResult translates it and sends the
        // reply when it arrives.
        MvPlaybackController.getInstance().playOrPause(isPlay, code -> setVoiceResult(method, code));
    }

    private void playNext(String method) {
        MvPlaybackController.getInstance().playNext(code -> {
        });
    }

    private void openGuessYouLike(String method, JSONObject object) {
        // Fragment lookups and transactions must happen on the main thread, so the whole check
        // runs inside the executor task.
        ExecutorHolder.getInstance().getMainThreadExecutor().execute(() -> {
            Fragment topFragment = FragmentNavigator.getTopFragment();
            if (topFragment == null) {
                // Replies 1 when no fragment is on screen to navigate from.
                setAutoVoiceResult(method, 1);
                return;
            }

            FragmentNavigator.replaceFragmentSafely(topFragment, new ContainerFragment(), true);
            setAutoVoiceResult(method, 0);
        });
    }

    private void openOrClosecontrolSoundConsole(String method, boolean isOpen, int index) {
        MvPlaybackController.getInstance().toggleSelectionIndex(isOpen, index);
    }

    private void openOrCloseScore(String method, JSONObject object) {
        if (setErrorAutoVoiceResult(method, object)) return;
        // getBooleanValue yields false when isOpen is absent, so a payload without it turns the
        // track off.
        boolean isOpen = object.getBooleanValue("isOpen");
        // The player call and its translated result both run on the main thread; the reply is sent
        // from there.
        ExecutorHolder.getInstance().getMainThreadExecutor().execute(() ->
                setVoiceResult(method, MvPlaybackController.getInstance().setAccompanimentTrack(method, isOpen)));
    }

    private void openOrCloseOriginSingerAction(String method, JSONObject object) {
        if (setErrorAutoVoiceResult(method, object)) return;
        boolean isOpen = object.getBooleanValue("isOpen");
        ExecutorHolder.getInstance().getMainThreadExecutor().execute(() ->
                setVoiceResult(method, MvPlaybackController.getInstance().setVocalTrack(method, isOpen)));
    }

    /**
     * Index selects the panel: openList and closeList use 0, closeCollect and openCollect use 2.
     */
    private void openOrCloseList(String method, boolean isOpen, int index) {
        ExecutorHolder.getInstance().getMainThreadExecutor().execute(() -> {
            // Opening while the app is in the background first launches it. The toggle is then
            // delayed 500 ms so the UI exists before it is touched.
            if (!ActivityLifecycleMonitor.getInstance().isForeground() && isOpen) {
                Utils.getApp().startActivity(Utils.getApp().getPackageManager().getLaunchIntentForPackage(Utils.getApp().getPackageName()));
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    MvPlaybackController.getInstance().toggleSelectionIndex(true, index);
                }, 500);
            } else {
                MvPlaybackController.getInstance().toggleSelectionIndex(isOpen, index);
            }
            // Replies 0 straight away, before the delayed toggle in the background case has run.
            setAutoVoiceResult(method, 0);
        });
    }

    /**
     * Same launch-then-toggle pattern as openOrCloseList, fixed to panel index 1.
     */
    private void controlSingPage(String method, JSONObject jsonObject) {
        ExecutorHolder.getInstance().getMainThreadExecutor().execute(() -> {
            boolean foreground = ActivityLifecycleMonitor.getInstance().isForeground();
            boolean isOpen = parseOpen(jsonObject);
            if (!foreground && isOpen) {
                Utils.getApp().startActivity(Utils.getApp().getPackageManager().getLaunchIntentForPackage(Utils.getApp().getPackageName()));
                new Handler(Looper.getMainLooper()).postDelayed(() -> MvPlaybackController.getInstance().toggleSelectionIndex(true, 1), 500);
            } else {
                MvPlaybackController.getInstance().toggleSelectionIndex(isOpen, 1);
            }
            setAutoVoiceResult(method, 0);
        });
    }

    /**
     * Same launch-then-toggle pattern as openOrCloseList, fixed to panel index 0.
     */
    private void controlSongPage(String method, JSONObject jsonObject) {
        ExecutorHolder.getInstance().getMainThreadExecutor().execute(() -> {
            boolean foreground = ActivityLifecycleMonitor.getInstance().isForeground();
            boolean isOpen = parseOpen(jsonObject);
            if (!foreground && isOpen) {
                Utils.getApp().startActivity(Utils.getApp().getPackageManager().getLaunchIntentForPackage(Utils.getApp().getPackageName()));
                new Handler(Looper.getMainLooper()).postDelayed(() -> MvPlaybackController.getInstance().toggleSelectionIndex(true, 0), 500);
            } else {
                MvPlaybackController.getInstance().toggleSelectionIndex(isOpen, 0);
            }
            setAutoVoiceResult(method, 0);
        });
    }

    private void collectOrUncollectMv(String method, boolean isCollect) {

        String songId = MvPlayConsole.getInstance().getPlayingSongId().getValue();

        // Replies 7 when nothing is playing, since there is no song to add or remove.
        if (TextUtils.isEmpty(songId)) {
            setAutoVoiceResult(method, 7);
            return;
        }
        List<KgSongInfo> favoriteList = MvPlayConsole.getInstance().getFavoriteList().getValue();
        boolean isFavorite = false;
        // Scans the whole favourites list for the playing song id; a null or empty list leaves
        // isFavorite false.
        if (favoriteList != null && !favoriteList.isEmpty()) {
            for (KgSongInfo favorite : favoriteList) {
                if (TextUtils.equals(favorite.getSong_id(), songId)) {
                    isFavorite = true;
                }
            }
        }

        // Treats index 0 of the play list as the playing song; insertPlaylistAndPlay puts newly
        // requested songs at that position.
        KgSongInfo currentSongInfo = MvPlayConsole.getInstance().getPlayList().getValue().get(0);

        if (isCollect) {
            if (!isFavorite) {
                if (favoriteList != null && !favoriteList.isEmpty()) {
                    if (FloatLyricHelper.containsSong(favoriteList, currentSongInfo))
                        return;
                }
                SongActions.addSongs(CollectionUtils.newArrayList(currentSongInfo));
                return;
            }
        } else {
            if (isFavorite) {
                SongActions.removeSongs(CollectionUtils.newArrayList(currentSongInfo));
                return;
            }
        }
        // Reached when the song is already in the requested state, for example collect on a song
        // that is already a favourite.
        setAutoVoiceResult(method, 12);
    }

    private void controlSetting(String method, boolean open) {
        // Settings can only be shown while the app is in the foreground, so a background request
        // is answered with 3.
        if (!ActivityLifecycleMonitor.getInstance().isForeground()) {
            setAutoVoiceResult(method, 3);
            return;
        }
        Fragment topFragment = FragmentNavigator.getTopFragment();
        // Replies 12 when the request matches what is on screen. For example, open with
        // MySettingsFragment on top compares true with true.
        if (topFragment instanceof MySettingsFragment == open) {
            setAutoVoiceResult(method, 12);
            return;
        }

        // The check above reads the top fragment on the calling thread; only the transaction and
        // the reply run on the main thread.
        ExecutorHolder.getInstance().getMainThreadExecutor().execute(() -> {
            if (open) {
                FragmentNavigator.replaceFragmentSafely(topFragment, new MySettingsFragment(), true);
            } else {
                FragmentNavigator.popFragmentSafely(topFragment);
            }
            setAutoVoiceResult(method, 0);
        });
    }

    private void controlStartApp(String method) {
        boolean isForeground = ActivityLifecycleMonitor.getInstance().isForeground();
        int code = 0;
        if (isForeground) {
            code = 12;
        } else {
            Utils.getApp().startActivity(Utils.getApp().getPackageManager().getLaunchIntentForPackage(Utils.getApp().getPackageName()));
        }
        setAutoVoiceResult(method, code);
    }

    private void startOrStopMicKaraokeModeAction(String action, boolean isTurnOn) {
        // The microphone toggle reports asynchronously. Codes 5 and 9 become 3, 10 becomes 12, 12
        // becomes 7, and every other non-zero code becomes 1.
        MvPlaybackController.getInstance().handleMicToggle(action, isTurnOn, code -> {
            Logger3.info(TAG, "startOrStopMicKaraokeModeAction action:" + action + " responeCode:" + code);
            int temCode;
            switch (code) {
                case 0:
                    temCode = 0;
                    break;
                case 5:
                case 9:
                    temCode = 3;
                    break;
                case 10:
                    temCode = 12;
                    break;
                case 12:
                    temCode = 7;
                    break;
                default:
                    temCode = 1;
                    break;
            }
            setAutoVoiceResult(action, temCode);
        });

    }


    @Override
    public void control(String action, String jsonString) throws RemoteException {
        // Commands that arrive before setCallback are dropped with no reply, because there is no
        // channel to answer on.
        if (callback == null) {
            Logger3.debug(TAG, "callback null");
            return;
        }
        if (TextUtils.isEmpty(action)) {
            Logger3.debug(TAG, "control action null");
            return;
        }
        JSONObject jsonObject = getJsonObject(jsonString);
        // Only a payload that is present but unparsable is rejected here. An empty payload passes
        // with a null object, so handlers that need arguments check it through
        // setErrorAutoVoiceResult.
        if (jsonObject == null && !TextUtils.isEmpty(jsonString)) {
            Logger3.debug(TAG, "control parse jsonObject null");
            setAutoVoiceResult(action, 1);
            return;
        }

        Logger3.info(TAG, "control: action is: " + action + ", jsonString is: " + jsonString);
        boolean isOpen = false;
        // Clears the shared translated code so a result left over from an earlier command is not
        // reused.
        code = 0;
        switch (action) {
            case "controlSingPage":
                if (setErrorAutoVoiceResult(action, jsonObject)) return;
                controlSingPage(action, jsonObject);
                break;
            case "controlScore":
                if (setErrorAutoVoiceResult(action, jsonObject)) return;
                openOrCloseScore(action, jsonObject);
                break;
            case "openGuessYouLike":
                openGuessYouLike(action, jsonObject);
                break;
            case "controlMvPage":
                if (setErrorAutoVoiceResult(action, jsonObject)) return;
                // controlMvPage reads isOpen from the payload. playUnFullScreen arrives with
                // isOpen still false and so always leaves full screen.
                isOpen = parseOpen(jsonObject);
                // 继续执行下一分支，按 isOpen 切换全屏
            case "playUnFullScreen":
                controlFullScreen(action, isOpen);
                break;
            case "controlOrderSong":
                if (setErrorAutoVoiceResult(action, jsonObject)) return;
                controlOrderSong(action, jsonObject);
                break;
            case "controlSongPage":
                if (setErrorAutoVoiceResult(action, jsonObject)) return;
                controlSongPage(action, jsonObject);
                break;
            case "controlSoundConsole":
                break;
            case "setDefinition":
                if (setErrorAutoVoiceResult(action, jsonObject)) return;
                setDefinition(action, jsonObject);
                break;
            case "openList":
                openOrCloseList(action, true, 0);
                break;
            case "closeList":
                openOrCloseList(action, false, 0);
                break;
            case "closeCollect":
                openOrCloseList(action, false, 2);
                break;
            case "stopMicKaraokeMode":
                startOrStopMicKaraokeModeAction(action, false);
                break;
            case "next":
                playNext(action);
                break;
            case "play":
                playKaraOkeOrPause(action, true);
                break;
            case "playFullScreen":
                controlFullScreen(action, true);
                break;
            case "unCollect":
                collectOrUncollectMv(action, false);
                break;
            case "pause":
                playKaraOkeOrPause(action, false);
                break;
            case "closeSetting":
                controlSetting(action, false);
                break;
            case "startMicKaraokeMode":
                startOrStopMicKaraokeModeAction(action, true);
                break;
            case "controlOrigSinger":
                if (setErrorAutoVoiceResult(action, jsonObject)) return;
                openOrCloseOriginSingerAction(action, jsonObject);
                break;
            case "collect":
                collectOrUncollectMv(action, true);
                break;
            case "closeApp":
                controlCloseApp(action);
                break;
            case "openSetting":
                controlSetting(action, true);
                break;
            default:
                // Actions this listener does not know are answered with 3.
                setAutoVoiceResult(action, 3);
                break;
        }
    }


    @Override
    public void operation(String action, String jsonString) throws RemoteException {
        // Same validation order as control: no callback, then no action, then an unparsable
        // payload.
        if (callback == null) {
            Logger3.debug(TAG, "operation callback null");
            return;
        }
        if (TextUtils.isEmpty(action)) {
            Logger3.debug(TAG, "operation action null");
            return;
        }
        JSONObject jsonObject = getJsonObject(jsonString);
        if (jsonObject == null && !TextUtils.isEmpty(jsonString)) {
            Logger3.debug(TAG, "operation parse jsonObject null");
            setAutoVoiceResult(action, 1);
            return;
        }
        Logger3.info(TAG, "operation: action is: " + action + ", jsonString is: " + jsonString);

        code = 0;
        switch (action) {
            case "searchKaraoke":
                if (setErrorAutoVoiceResult(action, jsonObject)) return;
                controlSearchKaraokeAction(action, jsonObject);
                break;
            case "openCollect":
                // Opens the favourites panel (index 2) through the same path as openList.
                openOrCloseList(action, true, 2);
                break;
            default:
                setAutoVoiceResult(action, 3);
                break;
        }
    }

    /**
     * Parse errors are logged and turned into null rather than thrown, so each caller decides
     * which code to reply with.
     */
    private JSONObject getJsonObject(String jsonString) {
        JSONObject object = null;
        try {
            object = JSON.parseObject(jsonString);
        } catch (Exception e) {
            Logger3.debug(TAG, "getJsonObject:" + e.getMessage());
        }
        if (object == null) {
            Logger3.debug(TAG, "getJsonObject NULL");
        }
        return object;
    }

    /**
     * data 为空时以错误码 1 回复该动作
     *
     * @param method 针对动作
     * @param data   动作参数
     * @return data 为空时返回 true
     */
    private boolean setErrorAutoVoiceResult(String method, JSONObject data) {
        if (data == null) {
            setAutoVoiceResult(method, 1);
            return true;
        }
        return false;
    }

    private boolean setNoDataAutoVoiceResult(String action) {
        if (isCurrentMusicNon()) {
            setAutoVoiceResult(action, 7);
            return true;
        }
        return false;
    }

    private boolean isCurrentMusicNon() {
        // True when the playing song id is either null or empty.
        return MvPlayConsole.getInstance().getPlayingSongId().getValue() == null
                || MvPlayConsole.getInstance().getPlayingSongId().getValue().isEmpty();
    }

    private void controlOrderSong(String method, JSONObject jsonObject) {

        // The top activity is captured on the calling thread and reused inside the main-thread
        // task.
        Activity activity = ActivityUtils.getTopActivity();
        boolean isOpen = parseOpen(jsonObject);
        if (!ActivityLifecycleMonitor.getInstance().isForeground()){
            setAutoVoiceResult(method, 3);
            return;
        }else {
            // When closing, the scan screen must be on top: with isOpen false, the method
            // continues only if the top activity is a ScanActivity. That is the activity finish()
            // then closes.
            if (((activity instanceof ScanActivity) == isOpen)){
                setAutoVoiceResult(method,12);
                return;
            }
        }
        ExecutorHolder.getInstance().getMainThreadExecutor().execute(() -> {
            if (isOpen) {
                Intent intent = new Intent(activity, ScanActivity.class);
                // NEW_TASK lets startActivity run even when the captured activity is not the one
                // currently hosting the UI.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {
                activity.finish();
            }
            setAutoVoiceResult(method, 0);
        });
    }

    private void controlCloseApp(String method) {
        Integer playStatus = MvPlayConsole.getInstance().getPlayStatus().getValue();
        boolean foreground = ActivityLifecycleMonitor.getInstance().isForeground();
        // Playback state 1 or 2, or a visible app, counts as something to close. Otherwise the
        // request is answered with 12.
        if (playStatus == 1 || playStatus == 2 || foreground) {
            // Pauses with an empty result callback; the reply below does not wait for the player.
            MvPlaybackController.getInstance().playOrPause(false, code -> {
            });
            if (foreground) {
                Activity resumedFragmentActivity = ActivityLifecycleMonitor.getInstance().resumedFragmentActivity;
                if (resumedFragmentActivity != null) {
                    // Sends the task to the back rather than finishing it, so the app process and
                    // its playback state remain.
                    resumedFragmentActivity.moveTaskToBack(true);
                }
            }
            setAutoVoiceResult(method,0);
        } else {
            setAutoVoiceResult(method, 12);
        }
    }

    /**
     * A missing isOpen key makes the unboxing of getBoolean throw, as does a null object. Both
     * land in the catch and yield false.
     */
    private boolean parseOpen(JSONObject object) {
        boolean isOpen = false;
        try {
            isOpen = object.getBoolean("isOpen");
        } catch (Throwable throwable) {
            Logger3.debug(TAG, "parseOpen error e = " + throwable.getMessage());
            throwable.printStackTrace();
        }
        return isOpen;
    }

    private void controlFullScreen(String method, boolean isOpen) {
        // Runs inline when already on the main thread, avoiding an extra post.
        if (ThreadUtils.isMainThread()) {
            controlFullScreenInternal(method, isOpen);
        } else
            ExecutorHolder.getInstance().getMainThreadExecutor().execute(() -> controlFullScreenInternal(method, isOpen));
    }

    /**
     * Score level 2 is what this method sets to enter full screen, and 0 is what it sets to leave
     * it.
     */
    private void controlFullScreenInternal(String method, boolean isOpen) {
        int code = 0;

        if (isOpen) {
            if (!ActivityLifecycleMonitor.getInstance().isForeground()) {
                // Launches the app if it is in the background, then continues without waiting for
                // it to appear.
                Utils.getApp().startActivity(Utils.getApp().getPackageManager().getLaunchIntentForPackage(Utils.getApp().getPackageName()));
            }
            // Already at level 2 with a song loaded, so the request is answered with 12.
            if (2 == MvPlayConsole.getInstance().getScoreLevel().getValue() && !TextUtils.isEmpty(MvPlayConsole.getInstance().getPlayingSongId().getValue())) {
                setAutoVoiceResult(method, 12);
                return;
            }
            if (!TextUtils.isEmpty(MvPlayConsole.getInstance().getPlayingSongId().getValue())) {
                MvPlayConsole.getInstance().setScoreLevel(2);
            } else {
                // With no song loaded, it starts playback instead; the reply then comes from the
                // play callback.
                playKaraOkeOrPause(method, true);
                return;
            }
        } else {
            if (MvPlayConsole.getInstance().getScoreLevel().getValue() != 0) {
                MvPlayConsole.getInstance().setScoreLevel(0);
            } else code = 12;
        }
        setAutoVoiceResult(method, code);
    }

    /**
     * Counts consecutive 500 ms retries while no fragment is on screen. It is cleared on success
     * or after giving up.
     */
    private int controlSearchRetryCount = 0;

    private void controlSearchKaraokeAction(String method, JSONObject jsonObject) {
        if (!ActivityLifecycleMonitor.getInstance().isForeground()) {
            // A background app is launched and the whole search is retried 2000 ms later, once the
            // app may be in the foreground.
            Utils.getApp().startActivity(Utils.getApp().getPackageManager().getLaunchIntentForPackage(Utils.getApp().getPackageName()));
            ExecutorHolder.getInstance().getDelayedExecutor().postDelayed(() -> controlSearchKaraokeAction(method, jsonObject), 2000);
            return;
        }

        Fragment topFragment = FragmentNavigator.getTopFragment();
        if (topFragment == null) {
            controlSearchRetryCount++;
            // Up to five retries 500 ms apart. The sixth miss resets the counter and replies 1.
            if (controlSearchRetryCount <= 5) {
                ExecutorHolder.getInstance().getDelayedExecutor().postDelayed(() -> controlSearchKaraokeAction(method, jsonObject), 500);
            } else {
                controlSearchRetryCount = 0;
                setAutoVoiceResult(method, 1);
            }
            return;
        }
        controlSearchRetryCount = 0;

        // Drops these flags so they are not appended to the keyword by the paths that join all
        // leftover values.
        jsonObject.remove("isBackground");
        jsonObject.remove("isLocal");

        switch (getSearchType(jsonObject)) {
            case 0:
                songSearch(method, jsonObject);
                break;
            case 1:
                singerSongSearch(method, jsonObject);
                break;
            case 2:
                singerFilter(method, jsonObject);
                break;
            case 3:
            case 4:
                fuzzySearch(method, jsonObject);
                break;
        }
    }

    /**
     * Fields are checked in priority order. For example, {"artist":"A","lang":"英语"} has no song,
     * so it returns 1 and is treated as a singer search.
     */
    private int getSearchType(JSONObject object) {
        if (object.containsKey("song")) return 0;
        if (object.containsKey("artist")) return 1;
        if (object.containsKey("gender") || object.containsKey("area"))
            return 2;
        if (object.containsKey("lang")) return 3;
        return 4;
    }


    private String appendKeyword(String keyword, String word) {
        // Joins with single spaces: ("", "b") gives "b" and ("a", "b") gives "a b".
        return keyword.isEmpty() ? word : keyword + " " + word;
    }

    private void songSearch(String method, JSONObject jsonObject) {
        // Each recognised field is removed once consumed, so the loop further down sees only the
        // values still left.
        String keyword = jsonObject.getString("song");
        jsonObject.remove("song");

        String gender = "";
        if (jsonObject.containsKey("gender")) {
            gender = jsonObject.getString("gender");
            // An unknown gender becomes part of the keyword instead of a filter. For example, song
            // "X" with gender "Y" gives keyword "X Y".
            if (!genderMap.containsKey(gender)) {
                keyword = appendKeyword(keyword, gender);
                gender = "";
            }
            jsonObject.remove("gender");
        }

        String lang = "";
        if (jsonObject.containsKey("lang")) {
            lang = jsonObject.getString("lang");
            // 将“中文”、“华语”转换为“国语”
            if ("中文".equals(lang) || "华语".equals(lang)) {
                lang = "国语";
            }
            if (!langList.contains(lang)) {
                keyword = appendKeyword(keyword, lang);
                lang = "";
            }
            jsonObject.remove("lang");
        }

        String area = "";
        if (jsonObject.containsKey("area")) {
            area = jsonObject.getString("area");
            if (!areaMap.containsKey(area)) {
                keyword = appendKeyword(keyword, area);
                area = "";
            }
            jsonObject.remove("area");
        }

        // Every remaining value is appended in the object's key order, so extra slots still narrow
        // the text search.
        for (String key : jsonObject.keySet()) {
            keyword = appendKeyword(keyword, jsonObject.getString(key));
        }

        Fragment topFragment = FragmentNavigator.getTopFragment();
        if (topFragment != null) {
            Logger3.debug(TAG, "topFragment is " + topFragment.getClass().getSimpleName() + ", keyword is " + keyword);
            // When a search page is on top and the score level is 0, the page is told to run the
            // search itself through EventBus, and no request is made here.
            if (topFragment.getClass().getSimpleName().startsWith("Search") && MvPlayConsole.getInstance().getScoreLevel().getValue() == 0) {
                EventBus.getDefault().post(new EventString("VoiceSongSearch", keyword));
                setAutoVoiceResult(method, 0);
                return;
            }
        }

        Map<String, String> headers = new HashMap<>();
        // Both headers come from the current account token.
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_OPEN_APP_ID");
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("action", 2);
        jsonObject1.addProperty("content_flag", 1);
        // Requests the first page with 30 results; only the first hit is used.
        jsonObject1.addProperty("page_num", 30);
        jsonObject1.addProperty("start_page", 1);
        jsonObject1.addProperty("word", keyword);
        if (!gender.isEmpty())
            jsonObject1.addProperty("filter_singer_area", genderMap.get(gender));
        if (!lang.isEmpty())
            jsonObject1.addProperty("lang_category", lang);
        if (!area.isEmpty())
            jsonObject1.addProperty("filter_singer_type", areaMap.get(area));
        Logger3.info(TAG, "X-Open-Access-Token = *** X-Open-ID = "
                + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = YOUR_OPEN_APP_ID");
        // The response callback runs as a Gson JsonObject and replies 1 on any request failure.
        HttpRequests.requestRx("https://api.kg.qq.com/"
                , "karaoke/base/v2/search"
                , RequestBody.create(RequestSigner.getInstance().getMediaType(), jsonObject1.toString())
                , headers, new BaseViewModel.ResultCallback<JsonObject>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        Logger3.info(TAG, "onFailed throwable.getMessage() = " + throwable.getMessage());
                        setAutoVoiceResult(method, 1);
                    }

                    @Override
                    public void onSuccess(JsonObject result) {
                        Logger3.info(TAG, "onSucceed = " + result);
                        JsonObject data = (JsonObject) result.get("data");
                        int total_num = data.get("total_num").getAsInt();
                        // No results, whether by count or by an empty song list, are answered with
                        // 7.
                        if (total_num == 0) {
                            setAutoVoiceResult(method, 7);
                            return;
                        }
                        List<KgSongInfo> songs = new Gson().fromJson(data.get("songs"), new TypeToken<ArrayList<KgSongInfo>>() {
                        }.getType());
                        if (songs.isEmpty()) {
                            setAutoVoiceResult(method, 7);
                        } else {
                            // Plays the top hit and sets score level 2; insertAndPlay's code is
                            // forwarded as the reply.
                            int code = insertAndPlay(songs.get(0));
                            MvPlayConsole.getInstance().setScoreLevel(2);
                            setAutoVoiceResult(method, code);
                        }
                    }
                });
    }

    private int insertAndPlay(KgSongInfo song) {
        String songId = song.getSong_id();
        // Returns a reply code rather than sending it: 1 for a hit with no id, 12 if it is already
        // playing, 0 after queueing and playing it.
        if (TextUtils.isEmpty(songId)) {
            Logger3.debug(TAG, "clickPlayView: songId is null");
            return 1;
        }

        String value = MvPlayConsole.getInstance().getPlayingSongId().getValue();
        if (TextUtils.equals(value, songId)) {
            return 12;
        }
        MvPlayConsole.getInstance().addAndPlay(song);
        return 0;
    }

    /**
     * 将歌曲插到播放列表最前面（先去掉列表中同 id 的歌曲），并从第一首开始播放
     */
    final void insertPlaylistAndPlay(List<KgSongInfo> songs) {
        // Edits the live list held by the play console in place, then stores it back with
        // setPlayList.
        List<KgSongInfo> playList = MvPlayConsole.getInstance().getPlayList().getValue();
        if (playList != null) {
            for (KgSongInfo song : songs) {
                // Removes existing copies of each incoming song first, so no id appears twice. For
                // example, [A,B,C] with songs [B,D] becomes [A,C].
                playList.removeIf(item -> item.getSong_id().equals(song.getSong_id()));
            }
            // Puts the new songs at the head; the example gives [B,D,A,C].
            playList.addAll(0, songs);
            songs = playList;
        }
        // The first incoming song becomes the playing one, so songs must not be empty. With no
        // existing list, songs itself becomes the play list.
        MvPlayConsole.getInstance().setPlayingSongId(songs.get(0).getSong_id());
        MvPlayConsole.getInstance().setPlayList(songs);
    }

    /**
     * 按歌手名搜索歌手，再由 SingerSearchCallback 点播该歌手的歌曲
     *
     * @param jsonObject 含 "artist" 字段
     */
    private void singerSongSearch(String method, JSONObject jsonObject) {
        String keyword = jsonObject.getString("artist");
        Fragment topFragment = FragmentNavigator.getTopFragment();

        if (topFragment != null) {
            Logger3.debug(TAG, "topFragment is " + topFragment.getClass().getSimpleName() + ", keyword is " + keyword);
            // Same search-page shortcut as songSearch, with the singer name as the event text.
            if (topFragment.getClass().getSimpleName().startsWith("Search") && MvPlayConsole.getInstance().getScoreLevel().getValue() == 0) {
                EventBus.getDefault().post(new EventString("VoiceSingerSearch", keyword));
                setAutoVoiceResult(method, 0);
                return;
            }
        }

        Map<String, String> headers = new HashMap<>();
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_OPEN_APP_ID");
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("action", 2);
        // Same request shape as songSearch, except that content_flag is 2 and no filters are
        // added.
        jsonObject1.addProperty("content_flag", 2);
        jsonObject1.addProperty("page_num", 30);
        jsonObject1.addProperty("start_page", 1);
        jsonObject1.addProperty("word", keyword);
        Logger3.info(TAG, "X-Open-Access-Token = *** X-Open-ID = "
                + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = YOUR_OPEN_APP_ID");

        // SingerSearchCallback keeps this listener and the action so the later stages can reply
        // for the same command.
        HttpRequests.requestRx("https://api.kg.qq.com/"
                , "karaoke/base/v2/search"
                , RequestBody.create(RequestSigner.getInstance().getMediaType(), jsonObject1.toString())
                , headers, new SingerSearchCallback(this, method));
    }

    /**
     * 按歌手性别、地区筛选分类歌曲
     *
     * @param jsonObject 例如 {"gender":"男","area":"港台"}
     */
    private void singerFilter(String method, JSONObject jsonObject) {
        // Missing or unrecognised values fall back to "全部", which is used as the CateUtils lookup
        // key.
        String gender = "全部";
        String area = "全部";
        if (jsonObject.containsKey("gender")) {
            gender = jsonObject.getString("gender");
            if (!genderMap.containsKey(gender)) gender = "全部";
            jsonObject.remove("gender");
        }

        if (jsonObject.containsKey("area")) {
            area = jsonObject.getString("area");
            if (!areaMap.containsKey(area)) area = "全部";
            jsonObject.remove("area");
        }
        final String genderName = gender;
        final String areaName = area;
        // The fragment lookup and transaction run on the main thread.
        ExecutorHolder.getInstance().getMainThreadExecutor().execute(() -> {
            Fragment topFragment = FragmentNavigator.getTopFragment();
            if (topFragment == null) {
                setAutoVoiceResult(method, 1);
                return;
            }
            // If a CategorySongRootFragment already encloses the top fragment, its filters are
            // reloaded instead of pushing a second copy.
            Fragment f = FragmentNavigator.findParentFragment(CategorySongRootFragment.class, topFragment);
            if (f == null) {
                FragmentNavigator.replaceFragmentSafely(topFragment, new CategorySongRootFragment(CateUtils.genderIds.get(areaName), CateUtils.rangeIds.get(genderName), ""), true);
            } else if (f instanceof CategorySongRootFragment) {
                ((CategorySongRootFragment) f).reloadWithFilters(CateUtils.genderIds.get(areaName), CateUtils.rangeIds.get(genderName), "");
            }
            setAutoVoiceResult(method, 0);
        });
    }

    /**
     * 用所有参数值拼成关键词，打开搜索页搜索
     *
     * @param jsonObject 除已移除字段外的全部参数
     */
    private void fuzzySearch(String method, JSONObject jsonObject) {
        // Launches the app if needed but does not retry. After the delay, the search runs only if
        // the app has reached the foreground.
        if (!ActivityLifecycleMonitor.getInstance().getForegroundState().get()) {
            Utils.getApp().startActivity(Utils.getApp().getPackageManager().getLaunchIntentForPackage(Utils.getApp().getPackageName()));
        }
        // Always waits 2000 ms, even when the app was already visible.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {

            if (ActivityLifecycleMonitor.getInstance().getForegroundState().get()) {

                String keyword = "";
                // Joins every leftover value. For example, {"lang":"粤语"} gives keyword "粤语"; a
                // payload with no values left is answered with 1.
                for (String key : jsonObject.keySet()) {
                    keyword = appendKeyword(keyword, jsonObject.getString(key));
                }
                if (keyword.isEmpty()) {
                    setAutoVoiceResult(method, 1);
                    return;
                }

                Fragment topFragment = FragmentNavigator.getTopFragment();
                if (topFragment != null) {
                    Logger3.debug(TAG, "topFragment is " + topFragment.getClass().getSimpleName() + ", keyword is " + keyword);
                    if (topFragment.getClass().getSimpleName().startsWith("Search") && MvPlayConsole.getInstance().getScoreLevel().getValue() == 0) {
                        EventBus.getDefault().post(new EventString("VoiceFuzzySearch", keyword));
                        setAutoVoiceResult(method, 0);
                        return;
                    }

                    // Opens a new search page seeded with the keyword on top of the current
                    // fragment.
                    FragmentNavigator.replaceFragmentSafely(topFragment, new SearchRootFragment(keyword), true);
                    setAutoVoiceResult(method, 0);
                }
            }


        }, 2000);
    }

    @Override
    public void query(String action, String jsonString) throws RemoteException {
        // Unlike other replies, this one echoes the action and the payload back unchanged, with
        // the action in place of the package name.
        Logger3.info(TAG, "query: action is: " + action + ", jsonString is: " + jsonString);
        IBydMediaCallback callback = this.callback;
        if (callback == null) {
            Logger3.debug(TAG, "query callback null");
            return;
        }
        try {
            callback.onResult(action, jsonString);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCallback(IBydMediaCallback callback) throws RemoteException {
        Logger3.debug(TAG, "setCallback:" + callback + " mediaApp:" + mediaApp);
        this.callback = callback;
    }

}
