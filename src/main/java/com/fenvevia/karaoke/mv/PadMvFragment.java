/*
 * Mirrors and remotely controls karaoke playback run by a connected device. Messages from that
 * device arrive as values of MvPlayConsole's play state, are posted to the main thread as
 * CrossDeviceMessageTask, and land in the update methods here. Those methods write the view model
 * and the console singleton. User clicks come in through the view model's action event and go the
 * other way, as KaraokeCrossDeviceBean messages sent through KaraokeCrossDeviceManager. Console
 * LiveData observers registered in observeStateChanges turn score level, link state, play status,
 * mic state and mode values into display changes and dialogs. onDestroyView calls
 * unregisterObservers.
 */
package com.fenvevia.karaoke.mv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.beans.EventString;
import com.fenvevia.karaoke.crossdevice.PlayControlType;
import com.fenvevia.karaoke.databinding.FragmentMvPadBinding;
import com.fenvevia.karaoke.fragment.ScanActivity;
import com.fenvevia.karaoke.fragment.work.CommandNoticeDialogFragment;
import com.fenvevia.karaoke.mv.dialog.MvPLaySongDialogFragment;
import com.fenvevia.karaoke.mv.dialog.MvSwitchSongDialogFragment;
import com.fenvevia.karaoke.mv.playList.fragment.MvSettingPlayListDialogFragment;
import com.fenvevia.karaoke.mv.score.MvScoreDialogFragment;
import com.fenvevia.karaoke.mv.setting.fragment.MvSettingDialogFragment;
import com.tencent.karaoke.audiobasesdk.NoteItem;
import com.lordaren.ktv.intonation.decorate.SingIntonationDelegate;
import com.lordaren.ktv.lyric.LyricController;
import com.lordaren.ktv.lyric.LyricInitializer;
import com.lordaren.ktv.lyric.widget.LyricView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;
import com.lordaren.ktv.player.PlayerManager;
import com.lordaren.ktv.video.api.VideoScaleType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import privinix.support.player.KtvPlayerConfig;

import org.greenrobot.eventbus.EventBus;

import zenvivik.compat.CrossDeviceUtil;
import zenvivik.compat.DensityUtils;
import zenvivik.compat.FloatLyricHelper;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.KaraokeCrossDeviceBean;
import zenvivik.compat.KaraokeCrossDeviceManager;
import zenvivik.compat.KtvPlayerWithNotes;
import zenvivik.compat.Logger3;
import zenvivik.compat.LyricTimeHolder;
import zenvivik.compat.MidiScoreRequester;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.ScoreTimestampReporter;
import zenvivik.compat.SongActions;
import zenvivik.compat.ToastHelper;
import zenvivik.compat.AccountManager;

public class PadMvFragment extends BaseFragment<FragmentMvPadBinding, MvViewModel> {

    static final String TAG = "PadMvFragment";

    /**
     * The last score result dialog opened by updateScoreDialog's caller updateScoreResult.
     * dismissScoreDialog closes it when a type 31 message arrives.
     */
    public MvScoreDialogFragment scoreDialog;

    /**
     * Created in onCreate on the main looper. Incoming message tasks, player attachment, control
     * auto-hide and the delayed mode changes are all posted through it.
     */
    public Handler mainHandler;

    /**
     * 控制栏隐藏任务
     */
    public Runnable hideControlsTask;

    /**
     * 检查免费次数是否已用完
     *
     * @return true 已无免费次数, false 可以继续
     */
    public static boolean hasNoFreeCount() {
        // Only users with no user info, or with status 0, are checked. Any other status returns
        // false without reading the free count. For example, a status-0 user whose free count is 0
        // gets the toast and the pay screen, and the method returns true, so callers stop before
        // sending anything.
        if (AccountManager.getInstance().userInfo.get() == null || AccountManager.getInstance().userInfo.get().getStatus() == 0) {
            int currentFreeCount = AccountManager.getInstance().getFreeCount();
            Logger3.d(TAG, "currentFreeCount: " + currentFreeCount);
            if (currentFreeCount <= 0) {
                Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.free_count_used_up), Toast.LENGTH_SHORT).show();
                SongActions.startPayKaraokeActivity();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mv_pad;
    }

    @Override
    public void initListeners() {
        // -1 is MATCH_PARENT for the width. The score bar is fixed at 40dp high and placed 48dp
        // below the top.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, DensityUtils.dp2px(activity, 40));
        params.topMargin = DensityUtils.dp2px(activity, 48);
        binding.simpleScoreBar.setLayoutParams(params);
        // The task is kept in a field so this same Runnable instance can be passed to
        // removeCallbacks. A fresh lambda would not match the one that was posted.
        hideControlsTask = () -> hideControls();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化主线程Handler
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * updateCurrentSong calls this only when songInfo is non-null, because this method reads
     * songInfo's qrc and lrc bytes. The player is created once and then reused across songs, and
     * its hand-off to the console is posted to the main handler. The lyric initializer, by
     * contrast, is rebuilt on each call with the time holder reset to 0. Lyrics therefore restart
     * at the new song's start until type 8 messages move the time.
     */
    public final void initPlayer(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        Logger3.info(TAG, "initPlayer ");
        if (karaokePlayer == null) {
            karaokePlayer = new KtvPlayerWithNotes();
            mainHandler.post(() -> attachPlayerState());
        }
        // 设置主从, 启用轮询
        KtvPlayerConfig.getInstance().setEnableScoreMasterSlaveMode(true);
        KtvPlayerConfig.getInstance().setEnableScorePolling(true);
        Logger3.info(TAG, "is poll mode : " + KtvPlayerConfig.getInstance().isEnableScorePolling());
        //初始化播放器
        karaokePlayer.setKtvVideoLayout(binding.ktvVideoLayout)
                .setVideoScaleType(VideoScaleType.FILL);
        // 初始化歌词
        lyricInitializer = new LyricInitializer();
        lyricInitializer.setIsShowLyric(true);
        lyricInitializer.setLyricData(viewModel.songInfo.get().mQrcBytes, viewModel.songInfo.get().mLrcBytes);
        // currentIndex mirrors the score level (applyDisplayMode sets it). Level 2 draws into the
        // second lyric view.
        lyricInitializer.setLyricView(viewModel.currentIndex.get() == 2 ? binding.lyricView2 : binding.lyricView);
        lyricTimeProvider.setLyricTime(0);
        // 设置歌词时间轴
        lyricInitializer.setLyricTimeLine(lyricTimeProvider);
        lyricInitializer.build();
        // lyricListenerAdded is static, so the empty listener is added to the LyricController
        // singleton at most once per process, not once per fragment instance.
        if (!lyricListenerAdded) {
            lyricListenerAdded = true;
            LyricController.getInstance().addLyricListener(EMPTY_LYRIC_LISTENER);
        }


    }

    @Override
    public void initData() {
        dataLoaded = true;
        // A close event pops the parent manager's back stack through FragmentNavigator. The
        // event's payload is not read.
        viewModel.closeEvent.observe(this, data -> dismissDialogs(data));
        // Once observers are registered, console changes and incoming messages start reaching this
        // fragment.
        observeStateChanges();
        bindListeners();
        // Stored on the console so the play-song and switch-song dialogs opened from click
        // handlers are shown with this fragment's parent manager.
        MvPlayConsole.getInstance().setFragmentManager(getParentFragmentManager());
    }

    public boolean isReload = false;

    public boolean controlsEnabled = true;

    public boolean gestureEnabled = true;

    public final void bindListeners() {
        // Any touch on this layout hides the controls and cancels the view model's own hide
        // runnable. Returning false leaves the touch event unconsumed for the view's other
        // handling.
        binding.constraintLayout4.setOnTouchListener((view, event) -> onControlsTouch(view, event));
        if (viewModel.actionEvent != null) {
            // actionEvent carries the integer click codes that handleClickEvent handles.
            viewModel.actionEvent.observe(this, eventType -> handleClickEvent(eventType));
        }
    }

    private boolean onControlsTouch(View view, MotionEvent event) {
        viewModel.controlsVisible.set(false);
        if (viewModel.hideRunnable != null) {
            viewModel.mainHandler.removeCallbacks(viewModel.hideRunnable);
        }
        return false;
    }

    private void handleClickEvent(Integer eventType) {
        Logger3.info(TAG, "click event: " + eventType);

        if (Boolean.FALSE.equals(MvPlayConsole.getInstance().getLinkState().getValue())) {
            Toast.makeText(activity, getResources().getString(R.string.mv_insert_limit), Toast.LENGTH_SHORT).show();
            return;
        }
        // The if chain handles codes 12 to 24, each returning before the switch. The switch covers
        // 0 to 11, and any other code reaches its default log.
        if (eventType == 12) {
            // Code 12 hides the controls and drops score level to 0. applyDisplayMode then renders
            // level 0 through the observer.
            viewModel.isPlaybackReady.set(false);
            MvPlayConsole.getInstance().setScoreLevel(0);
            return;
        }

        if (eventType == 13) {
            // Code 13 marks a pending switch. The next code 11 only clears this flag instead of
            // toggling the controls.
            viewModel.switching.set(true);
            return;
        }

        if (eventType == 14) {
            // 检查登录状态
            if (!AccountManager.getInstance().loginState.get()) {
                Logger3.d(TAG, "first login");
                AccountManager.getInstance().openLoginActivity(activity);
                return;
            }

            // With no song playing, a play/pause request is sent first, after the free count
            // check, and score level still becomes 2. With a song playing, level 2 requires song
            // info that has lyrics; otherwise the toast ends the handler.
            if (TextUtils.isEmpty(MvPlayConsole.getInstance().getPlayingSongId().getValue())) {
                if (hasNoFreeCount()) return;
                sendPlayPause();
            } else if (viewModel.songInfo.get() == null || !viewModel.songInfo.get().isHasLyric()) {
                Toast.makeText(activity, getString(R.string.mv_no_lyric), Toast.LENGTH_SHORT).show();
                return;
            }
            MvPlayConsole.getInstance().setScoreLevel(2);
            return;
        }

        // 处理悬浮歌词开关事件
        if (eventType == 16) {
            // The toggle acts only while a song id is set and mode switching is allowed;
            // updateCurrentSong derives that from the song's lyric flag. A floating lyric that is
            // already showing is switched off by storing false. Otherwise the overlay permission
            // is requested if it is missing, and the switch is stored as true once permission is
            // available.
            if (MvPlayConsole.getInstance().getPlayingSongId().getValue() != null && !MvPlayConsole.getInstance().getPlayingSongId().getValue().isEmpty()) {
                if (!MvPlayConsole.getInstance().getModeSwitchable().getValue()) {
                    Toast.makeText(activity, getString(R.string.mv_no_lyric), Toast.LENGTH_SHORT).show();
                    return;
                }

                boolean isOpenFloatPlayLyric = FloatLyricHelper.isFloatLyricShowing();
                if (isOpenFloatPlayLyric) {
                    Toast.makeText(activity, "已关闭桌面悬浮歌词", Toast.LENGTH_SHORT).show();
                    SPUtils.getInstance().put("mv_mode_setting_switch_float_lyric", false);
                    return;
                }

                // 检查悬浮窗权限
                if (!PermissionUtils.isGrantedDrawOverlays()) {
                    // The result arrives later in DrawOverlayPermissionCallback, which writes the
                    // same preference key.
                    PermissionUtils.requestDrawOverlays(new DrawOverlayPermissionCallback(this));
                } else {
                    Toast.makeText(activity, "已打开桌面悬浮歌词", Toast.LENGTH_SHORT).show();
                    SPUtils.getInstance().put("mv_mode_setting_switch_float_lyric", true);
                }
            }
            return;
        }

        if (eventType == 17) {
            // Code 17 hides the retry layout that result code 17 shows. It shows loading only
            // while the controls are hidden, then sends play/pause again.
            binding.constraintLayout3.setVisibility(View.GONE);
            setLoadingVisible(!viewModel.isPlaybackReady.get());
            sendPlayPause();
            return;
        }

        if (eventType == 18) {
            // 打开无线设置
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            return;
        }

        if (eventType == 19) {
            MvPlayConsole.getInstance().setScoreLevel(0);
            viewModel.controlsVisible.set(false);
            return;
        }

        // 打开扫码页面
        if (eventType == 21) {
            viewModel.controlsVisible.set(false);

            Intent intent = new Intent(activity, ScanActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return;
        }

        if (eventType == 22) {
            // 检查播放状态
            if (MvPlayConsole.getInstance().getPlayStatus().getValue() == 0) {
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.skip_prelude_when_playing), Toast.LENGTH_LONG);
                return;
            }
            // skipPreludeVisible is cleared before the jump request goes out. A later result code
            // (21 or 22) sets it back to true.
            viewModel.skipPreludeVisible.set(false);
            sendJumpPrelude();
            return;
        }

        if (eventType == 23) {
            // Code 23 hides the button locally and tells the remote through a type 36 message
            // carrying false.
            viewModel.skipPreludeVisible.set(false);
            sendHideJumpPrelude();
            return;
        }

        if (eventType == 24) {
            // Code 24 closes the first-open tip and records the dismissal by writing false to its
            // preference key.
            binding.linearLayout4.setVisibility(View.GONE);
            SPUtils.getInstance().put("mv_mic_setting_first_open_tip", false);
            return;
        }

        switch (eventType) {
            case 0:
                sendFavoriteToggle();
                return;
            // 处理重唱点击事件
            case 1:
                // Replay hides the controls and cancels their pending auto-hide before sending the
                // type 6 replay request.
                viewModel.isPlaybackReady.set(false);
                mainHandler.removeCallbacks(hideControlsTask);
                sendReplay();
                return;
            case 2:
                // When soundOff is TRUE (a type 42 message with card index -1 sets it), a
                // confirmation dialog sits between the click and the request. Confirming calls
                // sendPlayPause through PlaySongResumeListener. A null soundOff counts as off.
                if (Boolean.TRUE.equals(MvPlayConsole.getInstance().getSoundOff().getValue())) {
                    new MvPLaySongDialogFragment(new PlaySongResumeListener(this), true)
                            .show(MvPlayConsole.getInstance().getFragmentManager(), null);
                } else {
                    sendPlayPause();
                }
                return;
            // 处理下一首点击事件
            case 3:
                // This is the same soundOff gate for next song, where PlaySongNextListener calls
                // sendNextSong on confirm.
                if (Boolean.TRUE.equals(MvPlayConsole.getInstance().getSoundOff().getValue())) {
                    new MvPLaySongDialogFragment(new PlaySongNextListener(this), true)
                            .show(MvPlayConsole.getInstance().getFragmentManager(), null);
                } else {
                    sendNextSong();
                }
                return;
            case 4:
                if (karaokePlayer == null) {
                    Logger3.d(TAG, "karaokePlayer is null");
                    return;
                }
                viewModel.isPlaybackReady.set(false);
                mainHandler.removeCallbacks(hideControlsTask);
                // After 100 ms the queue index is set to 0. The queueIndex observer then passes 0
                // on to updatePlaylistDialog.
                mainHandler.postDelayed(() -> resetAccompanimentState(), 100);
                return;
            case 5:
                toggleOriginalVocal();
                return;
            case 6:
                toggleScoring();
                return;
            case 7: {
                if (karaokePlayer == null) {
                    Logger3.d(TAG, "karaokePlayer is null");
                    return;
                }
                // 根据无麦K歌状态弹出确认框
                CommandNoticeDialogFragment dialog;
                // The dialog depends on the current micOpen state. Confirming the dialog shown
                // while it is off turns no-mic mode on, and confirming the other turns it off. The
                // instance is kept so a song change or score result can dismiss it.
                if (!viewModel.micOpen.get()) {
                    dialog = new CommandNoticeDialogFragment(getString(R.string.mv_notice_title),
                            getString(R.string.mv_notice_muted),
                            getString(R.string.dialog_confirm),
                            getString(R.string.dialog_cancel),
                            new CommandNoticeOnListener(this), MvPlayConsole.getInstance().getScoreLevel().getValue() == 2);
                    // songNoticeDialog holds the dialog built while micOpen is false, and
                    // switchSongNoticeDialog holds the one built while it is true.
                    songNoticeDialog = dialog;
                } else {
                    dialog = new CommandNoticeDialogFragment(getString(R.string.mv_notice_title),
                            getString(R.string.mv_notice_keep_playing),
                            getString(R.string.dialog_confirm),
                            getString(R.string.dialog_cancel),
                            new CommandNoticeOffListener(this), MvPlayConsole.getInstance().getScoreLevel().getValue() == 2);
                    switchSongNoticeDialog = dialog;
                }
                dialog.show(getParentFragmentManager(), null);
                return;
            }
            case 8:
            case 9:
            case 10:
                if (karaokePlayer == null) {
                    Logger3.d(TAG, "karaokePlayer is null");
                    return;
                }
                viewModel.isPlaybackReady.set(false);
                mainHandler.removeCallbacks(hideControlsTask);
                // Codes 8, 9 and 10 become repeat modes 0, 1 and 2 through applyRepeatMode
                // (eventType - 8), after a 200 ms delay. The repeatMode observer then runs
                // updateSettingDialog with that value.
                mainHandler.postDelayed(() -> applyRepeatMode(eventType), 200);
                return;
            case 11:
                if (karaokePlayer == null) {
                    Logger3.d(TAG, "karaokePlayer is null");
                    return;
                }
                // 隐藏/显示控制栏按钮
                if (viewModel.switching.get()) {
                    viewModel.switching.set(false);
                    return;
                }
                // The controls are not toggled while the retry layout is visible.
                if (binding.constraintLayout3.getVisibility() == View.VISIBLE) {
                    return;
                }
                viewModel.isPlaybackReady.set(!viewModel.isPlaybackReady.get());
                if (viewModel.isPlaybackReady.get()) {
                    // Auto-hide after 5000 ms uses the stored hideControlsTask, so the else branch
                    // below and the replay and mode codes can cancel it.
                    mainHandler.postDelayed(hideControlsTask, 5000); // 5秒后自动隐藏
                    if (MvPlayConsole.getInstance().getFavoriteList().getValue() == null) {
                        return;
                    }
                    // 遍历收藏列表, 判断当前歌曲是否已收藏
                    for (KgSongInfo bean : MvPlayConsole.getInstance().getFavoriteList().getValue()) {
                        if (TextUtils.equals(bean.getSong_id(), viewModel.title.get())) {
                            viewModel.isCurrentSong.set(true);
                            break;
                        } else {
                            viewModel.isCurrentSong.set(false);
                        }
                    }
                } else {
                    mainHandler.removeCallbacks(hideControlsTask);
                }
                return;
            default:
                Logger3.d(TAG, "illegal click event");
        }

    }

    /**
     * Observer of the score level. Mode 2 selects lyricView2 and folds playMode into progress. Any
     * other mode hides the controls, cancels the auto-hide and uses mode alone. A new
     * LyricInitializer is then built for the chosen view, showing lyrics only when hasLyric is
     * true.
     */
    private void applyDisplayMode(Integer mode) {
        viewModel.currentIndex.set(mode);
        Logger3.info(TAG, "getPlayerDisplayMode " + mode + viewModel.hasLyric.get());
        Logger3.info(TAG, "mode " + mode + viewModel.playMode.get());
        if (mode == 2) {
            // For example, mode 2 with playMode 1 sets progress to 3. Mode 0 sets progress to 0
            // whatever playMode is.
            viewModel.progress.set(mode + viewModel.playMode.get());
        } else {
            mainHandler.removeCallbacks(hideControlsTask);
            viewModel.isPlaybackReady.set(false);
            viewModel.progress.set(mode);
        }
        // 初始化歌词控制器
        lyricInitializer = new LyricInitializer();
        lyricInitializer.setIsShowLyric(viewModel.hasLyric.get());
        lyricInitializer.setLyricView(mode == 2 ? binding.lyricView2 : binding.lyricView);
        // Lyric data and a timeline are set only when the player has lyric data; otherwise the
        // initializer is built with just a view and the show flag. Unlike initPlayer, which times
        // lyrics from lyricTimeProvider, this timeline reads the player's own timeline time.
        if (karaokePlayer != null && karaokePlayer.getLyricData() != null) {
            // 初始化歌词数据
            lyricInitializer.setLyricData(karaokePlayer.getLyricData().getQrcBytes(), karaokePlayer.getLyricData().getLrcBytes());
            lyricInitializer.setLyricTimeLine(() -> getTimeLineTime());
        }
        lyricInitializer.build();
    }

    private void attachPlayerState() {
        // Posted from initPlayer so the console receives the player on the main thread.
        MvPlayConsole.getInstance().setPlayer(karaokePlayer);

    }

    private int getTimeLineTime() {
        // The player's timeline value is narrowed to int for the lyric timeline.
        return (int) karaokePlayer.getTimeLineTime();
    }

    private void hideControls() {
        // Run by hideControlsTask. Clearing isPlaybackReady hides the controls and, at play status
        // 0, shows loading through the callback registered in observeStateChanges.
        viewModel.isPlaybackReady.set(false);
    }

    public static void resetAccompanimentState() {
        MvPlayConsole.getInstance().getQueueIndex().setValue(0);
    }

    public static void applyRepeatMode(Integer eventType) {
        MvPlayConsole.getInstance().setRepeatMode(eventType - 8);
    }

    /**
     * Requests the opposite of the currently shown state. The view model changes only when the
     * remote answers with a type 16 message (updateOriginalVocalSwitch). A null scoreSupported
     * value does not block the request; only FALSE does.
     */
    public final void toggleOriginalVocal() {
        if (Boolean.FALSE.equals(MvPlayConsole.getInstance().getScoreSupported().getValue())) {
            ToastHelper.show(Utils.getApp(), getString(R.string.mv_no_original), Toast.LENGTH_LONG);
            return;
        }
        CrossDeviceUtil.notifyOriginSwitch(!viewModel.originalVocalEnabled.get());
    }

    public final void sendNextSong() {
        // The free count check runs first, so a user with no free count never sees the confirm
        // dialog.
        if (hasNoFreeCount()) {
            return;
        }
        // 检查是否显示下一首提示
        if (!SPUtils.getInstance().getBoolean("mv_mode_switch_song_tip", false)
                && MvPlayConsole.getInstance().getScoreLevel().getValue() != null
                && MvPlayConsole.getInstance().getScoreLevel().getValue() == 2) {
            new MvSwitchSongDialogFragment(new MvSwitchSongDialogFragment.MvSwitchSongDialogCallback() {
                @Override
                public void onConfirm() {
                    KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
                    karaokeCrossDeviceBean.setChangeTypeId(6);
                    karaokeCrossDeviceBean.setPlayControlType(PlayControlType.NEXT_SONG);
                    KaraokeCrossDeviceManager.getInstance(activity).setCrossData(karaokeCrossDeviceBean);
                }

                @Override
                public void onCancel() {

                }
            }, true).show(MvPlayConsole.getInstance().getFragmentManager(), null);
        } else {
            KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
            karaokeCrossDeviceBean.setChangeTypeId(6);
            karaokeCrossDeviceBean.setPlayControlType(PlayControlType.NEXT_SONG);
            KaraokeCrossDeviceManager.getInstance(activity).setCrossData(karaokeCrossDeviceBean);
        }
    }

    /**
     * Type 13 with song status 3 when isPlaying is true and 2 otherwise. isPlaying is true only for
     * play status 1 or 2 (see updatePlayStatus).
     */
    public final void sendPlayPause() {
        // 发送播放/暂停播放控制消息
        Logger3.info(TAG, "notifyPlayStatus: " + viewModel.isPlaying.get());
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(13);
        karaokeCrossDeviceBean.setCurrentSongStatus(viewModel.isPlaying.get() ? 3 : 2);
        KaraokeCrossDeviceManager.getInstance(activity).setCrossData(karaokeCrossDeviceBean);
    }

    public final void sendReplay() {
        // 发送重唱播放控制消息
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        // Type 6 carries play control commands: REPLAY here, and NEXT_SONG in sendNextSong.
        karaokeCrossDeviceBean.setChangeTypeId(6);
        karaokeCrossDeviceBean.setPlayControlType(PlayControlType.REPLAY);
        KaraokeCrossDeviceManager.getInstance(activity).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * As with the original vocal toggle, viewModel.scoreEnabled changes only when a type 15
     * message arrives. A null scoreSupported value lets the request through.
     */
    public final void toggleScoring() {
        if (Boolean.FALSE.equals(MvPlayConsole.getInstance().getScoreSupported().getValue())) {
            ToastHelper.show(Utils.getApp(), getString(R.string.mv_no_score), Toast.LENGTH_LONG);
            return;
        }
        CrossDeviceUtil.notifyScoreSwitch(!viewModel.scoreEnabled.get());
    }

    private void dismissDialogs(Object data) {
        FragmentNavigator.popBackStackSafely(getParentFragmentManager());
    }

    public CommandNoticeDialogFragment songNoticeDialog;

    public CommandNoticeDialogFragment switchSongNoticeDialog;

    public final void updateCurrentSong(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        // Handles type 3. The song from the message drives the whole method. It sets the console
        // flags: HQ vocal, score support from multi-score content, original switch, playing id and
        // mode switchable. It also sets the header fields. It then either starts the player and
        // lyrics for the song or, when the song is null, resets the playback fields to idle.
        viewModel.songInfo.set(karaokeCrossDeviceBean.getCurrentSong());
        if (songNoticeDialog != null) {
            songNoticeDialog.dismiss();
        }
        if (switchSongNoticeDialog != null) {
            switchSongNoticeDialog.dismiss();
        }
        // The limit is reset first. When a song is present it is replaced below by the duration
        // times 1000, and the cast applies before the multiplication, so a duration of 215 gives
        // 215000.
        viewModel.songLimit.set(Integer.MAX_VALUE);
        Logger3.info(TAG, "更新当前歌曲 " + String.valueOf(viewModel.songInfo.get()));
        String firstGet = karaokeCrossDeviceBean.getCurrentSongId();
        // Score level drops to 0 only when the song has no lyrics or is null, the level is not 0,
        // and the message carries no current song id.
        if ((viewModel.songInfo.get() == null || !viewModel.songInfo.get().isHasLyric()) && MvPlayConsole.getInstance().getScoreLevel().getValue() != 0 && TextUtils.isEmpty(firstGet)) {
            Logger3.info(TAG, "songInfoObject is null ");
            MvPlayConsole.getInstance().setScoreLevel(0);
        }
        // 更新播放信息
        MvPlayConsole.getInstance().setVocalEnabled(viewModel.songInfo.get() != null && viewModel.songInfo.get().hasHq());
        MvPlayConsole.getInstance().setScoreSupported(viewModel.songInfo.get() != null && viewModel.songInfo.get().mOriginalMultiScoreContent != null);
        MvPlayConsole.getInstance().setOriginSwitch(viewModel.songInfo.get() != null && viewModel.songInfo.get().hasOriUrl());
        // Without multi-score content, the delegate's MIDI is stopped and released but the
        // delegate field is kept. CrossDeviceMessageTask has already cleared scoreNotes, so the
        // next score data message builds a new delegate.
        if (viewModel.songInfo.get() == null || viewModel.songInfo.get().mOriginalMultiScoreContent == null) {
            if (intonationDelegate != null) {
                intonationDelegate.stopMidi();
                intonationDelegate.releaseMidi();
            }
        }
        MvPlayConsole.getInstance().setPlayingSongId(viewModel.songInfo.get() == null ? "" : viewModel.songInfo.get().getMid());
        MvPlayConsole.getInstance().setSongInfo(viewModel.songInfo.get());
        // 设置UI显示的标题等
        viewModel.title.set(viewModel.songInfo.get() == null ? "" : viewModel.songInfo.get().getMid());
        viewModel.subtitle.set(viewModel.songInfo.get() == null ? "" : viewModel.songInfo.get().getSongName());
        viewModel.hasLyric.set(viewModel.songInfo.get() != null && viewModel.songInfo.get().isHasLyric());
        // 设置模式切换是否允许
        MvPlayConsole.getInstance().setModeSwitchable(viewModel.songInfo.get() != null && viewModel.songInfo.get().isHasLyric());
        if (viewModel.songInfo.get() != null) {
            // canSwitch is false while a song is loaded and true when none is.
            viewModel.canSwitch.set(false);
            viewModel.songLimit.set((int) viewModel.songInfo.get().getDuration() * 1000);
            // initPlayer runs after songInfo is set because it reads the lyric bytes from
            // songInfo.
            initPlayer(karaokeCrossDeviceBean);
            viewModel.lyricText.set(viewModel.songInfo.get().getSingerName());
        } else {
            viewModel.lyricText.set("");
            viewModel.canSwitch.set(true);
            viewModel.loading.set(false);
            viewModel.isPlaying.set(false);
            viewModel.selectedIndex.set(0);
            viewModel.songLimit.set(Integer.MAX_VALUE);
            viewModel.hasLyric.set(false);
            viewModel.scoreEnabled.set(false);
            viewModel.skipPreludeVisible.set(false);
            // With no song, an existing lyric initializer is rebuilt with lyrics hidden rather
            // than being replaced.
            if (lyricInitializer != null) {
                lyricInitializer.setIsShowLyric(false);
                lyricInitializer.build();
            }
        }
    }


    /**
     * Type 22 forwards the total score, the last time and the multi-score info to the delegate. It
     * is ignored until a score data message has created the delegate.
     */
    public final void updateLastSentenceScore(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        Logger3.info(TAG, "更新上一句的分数");
        if (intonationDelegate != null) {
            intonationDelegate.postUpdateScore(
                    karaokeCrossDeviceBean.getTotalScore(),
                    karaokeCrossDeviceBean.getLastTime(),
                    karaokeCrossDeviceBean.getMultiScoreResultInfo());
        }
    }

    public final void updateScoreData(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        // Type 9. A message without a current score result stops MIDI and returns. A message with
        // a result needs the player that updateCurrentSong creates; until then it is only logged.
        if (karaokeCrossDeviceBean.getCurrentScoreResult() == null) {
            if (intonationDelegate != null) {
                intonationDelegate.stopMidi();
            }
            return;
        }
        if (karaokePlayer == null) {
            Logger3.d(TAG, "updateScoreData wait update song");
            return;
        }
        // 首次收到打分数据时初始化音准控件
        if (scoreNotes == null || intonationDelegate == null) {
            // This runs when scoreNotes was cleared by a song change or no delegate exists yet, so
            // each new song gets a fresh delegate. The notes also go to the player, and the
            // reporter restarts at timestamp 0.
            intonationDelegate = new SingIntonationDelegate(binding.frameLayout, binding.singIntonationViewer,
                    binding.simpleScoreBar, binding.perfectAnimView, null, true, true);
            if (AccountManager.getInstance().userInfo.get() != null) {
                intonationDelegate.setUserHeadUrl(AccountManager.getInstance().userInfo.get().getUser_avatar());
            }
            scoreNotes = karaokeCrossDeviceBean.getNoteItems();
            karaokePlayer.setNoteItems2(scoreNotes);
            intonationDelegate.initData(scoreNotes, karaokeCrossDeviceBean.getSentenceCount(), scoreRecorder);
            intonationDelegate.startMidi();
            intonationDelegate.setOnGetTimeStampLis(scoreTimestampReporter);
            scoreTimestampReporter.setTimestamp(0L);
        }
        Logger3.info(TAG, "更新打分 " + karaokeCrossDeviceBean.getCurrentScoreResult() + " " + karaokeCrossDeviceBean.getCurrentLyricTime() + " 总分：" + karaokeCrossDeviceBean.getTotalScore());
        Logger3.info(TAG, "更新打分 " + intonationDelegate.getTotalScore());
        // The recorder and the reporter both receive the result's score timestamp. These are the
        // same objects handed to the delegate through initData and setOnGetTimeStampLis.
        scoreRecorder.setScoreResult(karaokeCrossDeviceBean.getCurrentScoreResult());
        scoreRecorder.setMidiTime(karaokeCrossDeviceBean.getCurrentScoreResult().getScoreTimestamp());
        intonationDelegate.updateGroveHitInfo(karaokeCrossDeviceBean.getCurrentScoreResult().getGroveHitInfo());
        scoreTimestampReporter.setTimestamp(karaokeCrossDeviceBean.getCurrentScoreResult().getScoreTimestamp());
    }

    /**
     * Type 30. All three notice dialogs are dismissed before the score dialog opens. Its confirm
     * reports 2 and its close reports 1 to the remote, and a later type 31 message with click
     * result 2 drops score level to 0.
     */
    public final void updateScoreResult(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        Logger3.info(TAG, "更新打分结果: ");
        if (songNoticeDialog != null) {
            songNoticeDialog.dismiss();
        }
        if (switchSongNoticeDialog != null) {
            switchSongNoticeDialog.dismiss();
        }
        if (favoriteNoticeDialog != null) {
            favoriteNoticeDialog.dismiss();
        }

        scoreDialog = new MvScoreDialogFragment(karaokeCrossDeviceBean.getScoreBean(), false, new MvScoreDialogFragment.ScoreActionListener() {
            @Override
            public boolean onConfirm() {
                CrossDeviceUtil.notifyDisappearScoreResult(2);
                return true;
            }

            @Override
            public void onClose() {
                CrossDeviceUtil.notifyDisappearScoreResult(1);
            }
        });
        scoreDialog.show(getParentFragmentManager(), null);
    }

    public final void dismissScoreDialog(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        Logger3.info(TAG, "更新消失打分结果弹框: ");
        if (scoreDialog != null) {
            scoreDialog.dismiss();
        }
        // Only click result 2, the value this dialog's confirm reports, leaves score mode. Any
        // other value just closes the dialog.
        if (karaokeCrossDeviceBean.getClickScoreResult() == 2) {
            MvPlayConsole.getInstance().setScoreLevel(0);
        }
    }

    /**
     * Observer of the console's micOpen, so viewModel.micOpen follows that LiveData too.
     */
    private void updateMicState(Boolean aBoolean) {
        viewModel.micOpen.set(aBoolean);
    }

    public final void updateScoreSwitch(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        boolean scoreEnabled = karaokeCrossDeviceBean.isOpenScore();
        Logger3.info(TAG, "更新打分开关： " + scoreEnabled);
        // The remote's answer to toggleScoring lands here as a type 15 message.
        viewModel.scoreEnabled.set(scoreEnabled);
    }

    public final void updateOriginalVocalSwitch(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        boolean originalVocalEnabled = karaokeCrossDeviceBean.isOpenOrigin();
        Logger3.info(TAG, "更新原唱开关： " + originalVocalEnabled);
        viewModel.originalVocalEnabled.set(originalVocalEnabled);
    }

    public final void updateAccompanimentVolume(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        Logger3.info(TAG, "更新伴奏音量大小： " + karaokeCrossDeviceBean.getAudioAccVolume());
        // Volume, pitch and audio quality are each stored in preferences and pushed to the
        // console, so the value persists and console observers see it.
        SPUtils.getInstance().put("mv_music_acc_volume", karaokeCrossDeviceBean.getAudioAccVolume());
        MvPlayConsole.getInstance().setAccVolume(karaokeCrossDeviceBean.getAudioAccVolume());
    }

    public final void updatePitchShift(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        Logger3.info(TAG, "更新升降调大小： " + karaokeCrossDeviceBean.getTonePitchShift());
        SPUtils.getInstance().put("mv_music_tone_pitch_shift", karaokeCrossDeviceBean.getTonePitchShift());
        MvPlayConsole.getInstance().setPitchShift(karaokeCrossDeviceBean.getTonePitchShift());
    }

    public final void updateAudioQuality(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        Logger3.info(TAG, "更新音频质量： " + karaokeCrossDeviceBean.getAudioQuality());
        SPUtils.getInstance().put("mv_audio_quality_setting", karaokeCrossDeviceBean.getAudioQuality());
        // Audio quality is also written to the view model, unlike volume and pitch.
        viewModel.audioQuality.set(karaokeCrossDeviceBean.getAudioQuality());
        MvPlayConsole.getInstance().setAudioQuality(karaokeCrossDeviceBean.getAudioQuality());
    }

    private void updateSettingDialog(Integer mode) {
        // Observer of repeatMode. The console's tempo value serves as the last applied mode, and a
        // repeat of the same value returns at once.
        final int currentValue = MvPlayConsole.getInstance().getTempo().getValue();
        if (currentValue == mode) return;
        MvSettingDialogFragment[] settingDialog = settingDialogHolder;
        // Any mode other than -1 replaces the dialog with a new one opened on that tab. The new
        // dialog is shown normally when the previous value was not -1, and added by a plain
        // transaction otherwise. A mode of -1 removes an added dialog and empties the holder. For
        // example, with tempo -1 and mode 1, a dialog with initialTab 1 is added, and tempo and
        // repeatMode both become 1.
        if (mode != -1) {
            if (settingDialog[0] != null && settingDialog[0].isAdded()) {
                settingDialog[0].dismiss();
            }
            settingDialog[0] = new MvSettingDialogFragment();
            Bundle args = new Bundle();
            args.putInt("initialTab", mode);
            settingDialog[0].setArguments(args);
            if (currentValue != -1) {
                settingDialog[0].show(getChildFragmentManager(), "MvSettingDialogFragment");
            } else {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.add(settingDialog[0], "MvSettingDialogFragment");
                transaction.commit();
            }
        } else {
            if (settingDialog[0] != null && settingDialog[0].isAdded()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(settingDialog[0]);
                transaction.commit();
                settingDialog[0] = null;
            }
        }
        // setRepeatMode re-enters this observer with the same mode, which returns at the equality
        // check because tempo already matches.
        MvPlayConsole.getInstance().setTempo(mode);
        MvPlayConsole.getInstance().setRepeatMode(mode);
    }

    /**
     * Uses the same scheme for the queueIndex observer, with loopMode as the last applied value.
     * The holder array from observeStateChanges starts with an unshown dialog, so isAdded is false
     * until one is shown.
     */
    private void updatePlaylistDialog(MvSettingPlayListDialogFragment[] settingPlayListDialog, Integer mode) {
        final int currentValue = MvPlayConsole.getInstance().getLoopMode().getValue();
        if (currentValue == mode) return;
        if (mode != -1) {
            if (settingPlayListDialog[0] != null && settingPlayListDialog[0].isAdded()) {
                settingPlayListDialog[0].dismiss();
            }
            settingPlayListDialog[0] = new MvSettingPlayListDialogFragment();
            Bundle args = new Bundle();
            args.putInt("initialTab", mode);
            settingPlayListDialog[0].setArguments(args);
            if (currentValue != -1) {
                settingPlayListDialog[0].show(getChildFragmentManager(), "MvSettingPlayListDialogFragment");
            } else {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.add(settingPlayListDialog[0], "MvSettingPlayListDialogFragment");
                transaction.commit();
            }
        } else {
            if (settingPlayListDialog[0] != null && settingPlayListDialog[0].isAdded()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(settingPlayListDialog[0]);
                transaction.commit();
                settingPlayListDialog[0] = null;
            }
        }
        // setQueueIndex re-enters through the queueIndex observer and returns at the loopMode
        // equality check.
        MvPlayConsole.getInstance().setLoopMode(mode);
        MvPlayConsole.getInstance().setQueueIndex(mode);
    }

    /**
     * Type 20. viewModel.loading is set to the opposite of showLoading, while canSwitch follows
     * showLoading directly. When showLoading is true, the song fields are cleared, the retry
     * layout is hidden and the console lyric text is emptied. The loading view shows only when
     * showLoading is true and the controls are hidden.
     */
    public final void updateLoadingScreen(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        Logger3.info(TAG, "更新加载画面： " + karaokeCrossDeviceBean.isShowLoading());
        if (karaokeCrossDeviceBean.isShowLoading()) {
            viewModel.loading.set(false);
            viewModel.subtitle.set("");
            viewModel.isPlaying.set(false);
            viewModel.selectedIndex.set(0);
            viewModel.songLimit.set(Integer.MAX_VALUE);
            viewModel.hasLyric.set(false);
            binding.constraintLayout3.setVisibility(View.GONE);
            MvPlayConsole.getInstance().setLyricText("");
        } else {
            viewModel.loading.set(true);
        }
        viewModel.canSwitch.set(karaokeCrossDeviceBean.isShowLoading());
        setLoadingVisible(karaokeCrossDeviceBean.isShowLoading() && !viewModel.isPlaybackReady.get());
    }

    /**
     * Type 100. Each result code maps to a toast. Codes 2 and 4 also open the pay screen, 17 shows
     * the retry layout, 20 opens a replay confirmation, and 21 and 22 show the skip-prelude button
     * again. Codes not listed do nothing.
     */
    public final void updateRequestResult(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        Logger3.info(TAG, "更新请求结果： " + karaokeCrossDeviceBean.getResult());
        final int code = karaokeCrossDeviceBean.getResult();
        switch (code) {
            case 2:
                Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.vip_song_needs_vip), Toast.LENGTH_SHORT).show();
                SongActions.startPayKaraokeActivity();
                break;
            case 4:
                Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.free_count_used_up), Toast.LENGTH_SHORT).show();
                SongActions.startPayKaraokeActivity();
                break;
            case 17:
                binding.constraintLayout3.setVisibility(View.VISIBLE);
                // currentIndex follows the score level, so the network toast is skipped at level
                // 2.
                if (viewModel.currentIndex.get() != 2) {
                    ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.network_error_retry), Toast.LENGTH_LONG);
                }
                break;
            case 18:
                Toast.makeText(Utils.getApp(), getString(R.string.work_not_finished), Toast.LENGTH_SHORT).show();
                break;
            case 5:
                Toast.makeText(Utils.getApp(), getString(R.string.mv_song_already_ordered), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.song_added_to_list), Toast.LENGTH_SHORT).show();
                break;
            case 13:
                // The duration argument 1 is the value of Toast.LENGTH_LONG.
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.call_blocks_casting), 1);
                break;
            case 6:
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.mv_song_not_found), 1);
                break;
            case 7:
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.mv_no_hq_audio), 1);
                break;
            case 8:
                // The format string takes two resolutions, and codes 8 to 11 differ only in the
                // pair passed.
                ToastHelper.show(Utils.getApp(), String.format(getString(R.string.mv_quality_unavailable), 1080, 720), 1);
                break;
            case 9:
                ToastHelper.show(Utils.getApp(), String.format(getString(R.string.mv_quality_unavailable), 1080, 480), 1);
                break;
            case 10:
                ToastHelper.show(Utils.getApp(), String.format(getString(R.string.mv_quality_unavailable), 720, 1080), 1);
                break;
            case 11:
                ToastHelper.show(Utils.getApp(), String.format(getString(R.string.mv_quality_unavailable), 720, 480), 1);
                break;
            case 12:
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.auto_play_recommend), 1);
                break;
            case 14:
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.mv_list_empty_cannot_play), 1);
                break;
            case 15:
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.call_blocks_casting), 1);
                break;
            case 16:
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.mv_command_not_supported), 1);
                break;
            case 19:
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.mv_list_full), 1);
                break;
            case 20:
                // Returns while the previous favorite notice is still added, so repeated code 20
                // results do not stack dialogs.
                if (favoriteNoticeDialog != null && favoriteNoticeDialog.isAdded()) {
                    return;
                }
                favoriteNoticeDialog = new CommandNoticeDialogFragment(getString(R.string.mv_notice_title), getString(R.string.mv_notice_favorite), getString(R.string.dialog_confirm), getString(R.string.dialog_cancel),
                        new CommandNoticeDialogFragment.ConfirmListener() {
                            @Override
                            public void onCancel() {
                                SnackbarUtils.dismiss();
                            }

                            @Override
                            public void onSure() {
                                // Confirming sends the type 6 replay request.
                                sendReplay();
                                SnackbarUtils.dismiss();
                            }
                        }, MvPlayConsole.getInstance().getScoreLevel().getValue() == 2);
                favoriteNoticeDialog.show(getParentFragmentManager(), null);
                break;
            case 21:
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.skip_prelude_failed), 1);
                viewModel.skipPreludeVisible.set(true);
                break;
            case 22:
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.skip_prelude_when_playing), 1);
                viewModel.skipPreludeVisible.set(true);
                break;
        }
    }

    /**
     * Kept so updateScoreResult can dismiss it and result code 20 can check isAdded.
     */
    public CommandNoticeDialogFragment favoriteNoticeDialog;

    public final void sendJumpPrelude() {
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        // Type 37 carries no payload. A failed jump comes back as result code 21 or 22.
        karaokeCrossDeviceBean.setChangeTypeId(37);
        KaraokeCrossDeviceManager.getInstance(activity).setCrossData(karaokeCrossDeviceBean);
    }

    public final void updateFreeCount(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        Logger3.info(TAG, "通知更新K歌免费次数: " + karaokeCrossDeviceBean.getFreeCount());
        AccountManager.getInstance().setTotalFreeCount(karaokeCrossDeviceBean.getFreeCount(), false);
    }

    public final void updatePlayerStyle(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        Logger3.info(TAG, "通知更新播放器样式: " + karaokeCrossDeviceBean.getCardIndex());
        // Card index -1 turns soundOff on, and any other index turns it off. soundOff puts the
        // play and next clicks behind a confirm dialog.
        MvPlayConsole.getInstance().setSoundOff(karaokeCrossDeviceBean.getCardIndex() == -1);
    }

    public final void updateSkipIntro(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        Logger3.info(TAG, "更新跳过前奏按钮: " + karaokeCrossDeviceBean.isShowJumpPrelude());
        // 更新跳过前奏按钮状态
        viewModel.skipPreludeVisible.set(karaokeCrossDeviceBean.isShowJumpPrelude());
    }

    /**
     * Type 32. Mirrors the flag into the console's micOpen and persists it. The console observer
     * sets viewModel.micOpen to the same value again.
     */
    public final void updateMicSwitch(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        Logger3.info(TAG, "更新无麦K歌开关状态: " + karaokeCrossDeviceBean.isOpenMic());
        // 更新无麦K歌开关状态
        viewModel.micOpen.set(karaokeCrossDeviceBean.isOpenMic());
        MvPlayConsole.getInstance().setMicOpen(karaokeCrossDeviceBean.isOpenMic());
        SPUtils.getInstance().put("mv_mic_setting", karaokeCrossDeviceBean.isOpenMic());
    }

    public final void sendHideJumpPrelude() {
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        // Type 36 is also the inbound type that updateSkipIntro handles. Here it carries false.
        karaokeCrossDeviceBean.setChangeTypeId(36);
        karaokeCrossDeviceBean.setShowJumpPrelude(false);
        KaraokeCrossDeviceManager.getInstance(activity).setCrossData(karaokeCrossDeviceBean);
    }

    public final void sendFavoriteToggle() {
        // 发送收藏状态切换消息
        if (karaokePlayer == null || TextUtils.isEmpty(viewModel.title.get())) {
            ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.collect_no_song), 1);
            Logger3.d(TAG, "karaokePlayer is null");
            return;
        }
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        // Requests the opposite of the shown favorite state. isCurrentSong changes when a type 11
        // message answers.
        karaokeCrossDeviceBean.setLike(!viewModel.isCurrentSong.get());
        karaokeCrossDeviceBean.setChangeTypeId(11);
        KaraokeCrossDeviceManager.getInstance(activity).setCrossData(karaokeCrossDeviceBean);
    }

    public final void updatePlayState(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        Logger3.info(TAG, "更新播放状态: " + karaokeCrossDeviceBean.getCurrentSongStatus());
        // Status 1 and 2 start MIDI, and every other status stops it. The console value is set
        // last, and that write reaches updatePlayStatus through its observer.
        if (karaokeCrossDeviceBean.getCurrentSongStatus() != 1
                && karaokeCrossDeviceBean.getCurrentSongStatus() != 2) {
            if (intonationDelegate != null) {
                intonationDelegate.stopMidi();
            }
        }
        if (karaokeCrossDeviceBean.getCurrentSongStatus() == 1
                || karaokeCrossDeviceBean.getCurrentSongStatus() == 2) {
            if (intonationDelegate != null) {
                intonationDelegate.startMidi();
            }
        }
        MvPlayConsole.getInstance().setPlayStatus(karaokeCrossDeviceBean.getCurrentSongStatus());
    }

    public final void updateFavoriteList(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        // 更新收藏列表
        Logger3.info(TAG, CollectionUtils.isEmpty(karaokeCrossDeviceBean.getFavoriteSongList()) ? "更新收藏列表: 0" : "更新收藏列表: " + karaokeCrossDeviceBean.getFavoriteSongList().size());
        // A null list is passed to the console unchanged; only the log treats it as empty.
        MvPlayConsole.getInstance().setFavoriteList(karaokeCrossDeviceBean.getFavoriteSongList());
    }

    public final void updateFavoriteState(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        // 更新当前歌曲收藏状态
        viewModel.isCurrentSong.set(karaokeCrossDeviceBean.isLike());
        Logger3.info(TAG, "updateFavoriteState: " + viewModel.isCurrentSong.get());
    }

    public final void updateCurrentSongId(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        Logger3.info(TAG, "updateCurrentSongId: " + karaokeCrossDeviceBean.getCurrentSongId());
        MvPlayConsole.getInstance().setPlayingSongId(karaokeCrossDeviceBean.getCurrentSongId());
    }

    public final void updateHistoryList(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        Logger3.info(TAG, CollectionUtils.isEmpty(karaokeCrossDeviceBean.getHistoryList()) ? "更新历史列表: 0" : "更新历史列表: " + karaokeCrossDeviceBean.getHistoryList().size());
        MvPlayConsole.getInstance().setHistoryList(karaokeCrossDeviceBean.getHistoryList());
    }

    public final void updateRecommendList(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        Logger3.info(TAG, "更新推荐列表: " + karaokeCrossDeviceBean.getRecommendList());
        MvPlayConsole.getInstance().setRecommendList(karaokeCrossDeviceBean.getRecommendList());
    }

    public final void updatePlaylist(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        // A null or empty playlist counts as 0 songs. The list itself, null included, goes to the
        // console.
        if (CollectionUtils.isEmpty(karaokeCrossDeviceBean.getPlaylist())) {
            Logger3.info(TAG, "更新播放列表: " + 0);
            viewModel.songCount.set(0);
        } else {
            viewModel.songCount.set(karaokeCrossDeviceBean.getPlaylist().size());
            Logger3.info(TAG, "更新播放列表: " + karaokeCrossDeviceBean.getPlaylist().size());
        }
        MvPlayConsole.getInstance().setPlayList(karaokeCrossDeviceBean.getPlaylist());
    }

    private void postCrossDeviceMessage(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        // Every play state value, null included, becomes a task on the main thread, and a null
        // message resets the screen there.
        mainHandler.post(new CrossDeviceMessageTask(this, karaokeCrossDeviceBean));
    }

    private void handleConnectionState(Integer linkState) {
        // Any link state other than 2 resets the screen. State 2 sends a type 0 message with no
        // payload.
        if (linkState != 2) {
            resetOnRemoteExit();
        } else {
            KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
            karaokeCrossDeviceBean.setChangeTypeId(0);
            KaraokeCrossDeviceManager.getInstance(activity).setCrossData(karaokeCrossDeviceBean);
        }
    }

    /**
     * 通知设备在线
     */
    public final void notifyDeviceOnline(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        Logger3.info(TAG, "A new mqtt device is online: " + karaokeCrossDeviceBean.getMqttDeviceUid());
        // The device uid goes out on the default EventBus as a string event named
        // QrCodeScannedEvent.
        EventBus.getDefault().post(new EventString("QrCodeScannedEvent", karaokeCrossDeviceBean.getMqttDeviceUid()));
    }

    public final void observeStateChanges() {
        // Score level drives the display mode, play state carries inbound messages, and link state
        // drives the reset or the type 0 message.
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getScoreLevel(), mode -> applyDisplayMode(mode));
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getPlayState(), bean -> postCrossDeviceMessage(bean));
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getLinkState(), linkState -> handleConnectionState(linkState));
        // The playlist dialog holder is a one-element array so the lambda can replace its content.
        // It starts with an unshown dialog.
        MvSettingPlayListDialogFragment[] settingPlayListDialog = {new MvSettingPlayListDialogFragment()};
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getQueueIndex(), mode -> updatePlaylistDialog(settingPlayListDialog, mode));
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getPlayStatus(), status -> updatePlayStatus(status));
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getMicOpen(), aBoolean -> updateMicState(aBoolean));
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getRepeatMode(), mode -> updateSettingDialog(mode));
        // 未播放时, 控制栏显示与加载画面互斥
        viewModel.isPlaybackReady.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // At play status 0, loading is the inverse of isPlaybackReady: shown controls hide
                // loading and hidden controls show it. At any other status this callback leaves
                // loading as it is.
                if (viewModel.isPlaybackReady.get() && MvPlayConsole.getInstance().getPlayStatus().getValue() == 0) {
                    setLoadingVisible(false);
                }
                if (!viewModel.isPlaybackReady.get() && MvPlayConsole.getInstance().getPlayStatus().getValue() == 0) {
                    setLoadingVisible(true);
                }
            }
        });
    }

    public final void unregisterObservers() {
        Logger3.info(TAG, "Unregistering observers");
        MvPlayConsole.getInstance().getPlayingSongId().removeObservers(this);
        MvPlayConsole.getInstance().getRepeatMode().removeObservers(this);
        MvPlayConsole.getInstance().getAccVolume().removeObservers(this);
        MvPlayConsole.getInstance().getPitchShift().removeObservers(this);
        MvPlayConsole.getInstance().getMvMode().removeObservers(this);
        MvPlayConsole.getInstance().getVideoQuality().removeObservers(this);
        MvPlayConsole.getInstance().getAudioQuality().removeObservers(this);
        MvPlayConsole.getInstance().getMicOpen().removeObservers(this);
        MvPlayConsole.getInstance().getFavoriteList().removeObservers(this);
        MvPlayConsole.getInstance().getScoreLevel().removeObservers(this);
        MvPlayConsole.getInstance().getModeSwitchable().removeObservers(this);
        MvPlayConsole.getInstance().getQueueIndex().removeObservers(this);
        MvPlayConsole.getInstance().getPlayStatus().removeObservers(this);
        MvPlayConsole.getInstance().getPlayState().removeObservers(this);
        MvPlayConsole.getInstance().getLinkState().removeObservers(this);
        viewModel.getNetLoadingEvent().removeObservers(this);
    }

    /**
     * isPlaying is true for status 1 or 2 and decides the status that sendPlayPause sends. Loading
     * shows only for status 0 with the controls hidden.
     */
    private void updatePlayStatus(Integer integer) {
        Logger3.info(TAG, "notifyPlayStatus: " + integer);
        viewModel.isPlaying.set(integer == 2 || integer == 1);
        setLoadingVisible(integer == 0 && !viewModel.isPlaybackReady.get());
    }

    /**
     * Package-private accessor so DrawOverlayPermissionCallback can use the activity as its toast
     * context.
     */
    Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keep-screen-on lasts from resume until stop, and onStop clears the same flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Logger3.info(TAG, "keep screen on ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger3.info(TAG, "onStop ");
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Logger3.info(TAG, "clean keep screen on");
    }


    /**
     * 重置在远程退出时的状态
     */
    public final void resetOnRemoteExit() {
        // Runs for link state 1 and for any link state other than 2. Score level is set to 0 last,
        // which runs applyDisplayMode(0) through its observer.
        Logger3.info(TAG, "中控退出应用");

        viewModel.subtitle.set("");
        viewModel.lyricText.set("");
        viewModel.lyricOffset.set(0);
        viewModel.isPlaying.set(false);
        viewModel.selectedIndex.set(0);
        viewModel.songLimit.set(Integer.MAX_VALUE);
        viewModel.hasLyric.set(false);
        viewModel.scoreEnabled.set(false);
        viewModel.skipPreludeVisible.set(false);
        viewModel.headerTitle.set(Utils.getApp().getString(R.string.mv_idle_title));
        viewModel.isCurrentSong.set(false);
        viewModel.songInfo.set(null);
        MvPlayConsole.getInstance().setPlayingSongId("");
        MvPlayConsole.getInstance().setSongInfo(null);
        viewModel.title.set("");
        MvPlayConsole.getInstance().setPlayList(null);
        MvPlayConsole.getInstance().setFavoriteList(null);
        MvPlayConsole.getInstance().setHistoryList(null);
        MvPlayConsole.getInstance().setScoreLevel(0);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers go when the view is destroyed, while the player stop and the executor shutdown
        // wait for onDestroy.
        unregisterObservers();
    }


    @Override
    public void onDestroy() {
        Logger3.info(TAG, "onDestroy");
        if (karaokePlayer != null) {
            karaokePlayer.stop();
        }
        // The shared PlayerManager reference is cleared even when no player was ever created.
        PlayerManager.INSTANCE.setKaraokePlayer(null);

        // 清理Handler回调
        if (mainHandler != null) {
            // Removes the pending auto-hide so it cannot run after destruction.
            mainHandler.removeCallbacks(hideControlsTask);
        }

        singleThreadExecutor.shutdown();
        super.onDestroy();
    }

    public final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Notes from the current song's score data. A null value makes the next type 9 message rebuild
     * the intonation delegate, and CrossDeviceMessageTask clears it on each new song.
     */
    public NoteItem[] scoreNotes;

    /**
     * ktv 播放器
     */
    public KtvPlayerWithNotes karaokePlayer;

    /**
     * Created lazily by updateScoreData. Handlers check it for null because it does not exist
     * before the first score data message.
     */
    public SingIntonationDelegate intonationDelegate;

    /**
     * Replaced by initPlayer and applyDisplayMode. updateCurrentSong rebuilds the existing one
     * with lyrics hidden when there is no song.
     */
    public LyricInitializer lyricInitializer;

    /**
     * A listener with empty bodies, added once to the LyricController singleton in initPlayer.
     */
    private static final LyricView.LyricListener EMPTY_LYRIC_LISTENER = new LyricView.LyricListener() {
        @Override
        public void OnLyricTextUpdate(String lyricText) {

        }

        @Override
        public void OnLyricCountDown(int currentTime) {

        }
    };

    private static boolean lyricListenerAdded = false;

    /**
     * One-element holder for the settings dialog, so updateSettingDialog can replace it or clear
     * it.
     */
    private final MvSettingDialogFragment[] settingDialogHolder = {null};


    /**
     * The lyric timeline for initPlayer's initializer; type 8 messages set its time.
     */
    public final LyricTimeHolder lyricTimeProvider = new LyricTimeHolder();

    /**
     * Passed to intonationDelegate.initData. updateScoreData feeds it each score result and that
     * result's timestamp.
     */
    public final MidiScoreRequester scoreRecorder = new MidiScoreRequester();

    /**
     * Registered as the delegate's timestamp listener and reset to 0 whenever the delegate is
     * built.
     */
    public ScoreTimestampReporter scoreTimestampReporter = new ScoreTimestampReporter();

    public KaraokeCrossDeviceBean crossDeviceBean = new KaraokeCrossDeviceBean();

    public boolean dataLoaded = true;

    public boolean playerReady = true;

    public boolean autoPlayEnabled = true;

    public int scoreMode = 0;

    @Override
    public int getVariableId() {
        return 8;
    }
}
