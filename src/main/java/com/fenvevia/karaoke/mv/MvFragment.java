/*
 * Runs the MV karaoke screen by reading and writing the shared LiveData state in the MvPlayConsole
 * singleton. A change of playing song id reaches onPlaySongChanged, and resetPlayer then builds a
 * SongInfoObject and starts a PlayerManager preload. On success, onPreloadEvent creates or reuses
 * a KtvPlayerImpl in playSong and attaches an MvPlayerCallback, which moves the play status
 * through the player's lifecycle. At play end that callback builds a ScoreBean and calls
 * showScoreDialog, which replays, advances with playNext or opens the draft editor. The flags
 * initView, needReset, pendingPlay, originSupported and scoreSupported carry intent between these
 * steps, and most UI work is posted to mainHandler, so onCreate must run before anything posts.
 * Setting changes are mirrored to the paired device through CrossDeviceUtil and
 * KaraokeCrossDeviceManager, and to MQTT through MqttService.reportStatus.
 */
package com.fenvevia.karaoke.mv;

import android.app.Activity;
import android.content.Intent;
import android.hardware.bydauto.BYDAutoEventValue;
import android.hardware.bydauto.gearbox.AbsBYDAutoGearboxListener;
import android.hardware.bydauto.gearbox.BYDAutoGearboxDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.beans.LocalDraft;
import com.fenvevia.karaoke.beans.MqttMessageBean;
import com.fenvevia.karaoke.beans.ScoreBean;
import com.fenvevia.karaoke.databinding.FragmentMvBinding;
import com.fenvevia.karaoke.fragment.ScanActivity;
import com.fenvevia.karaoke.fragment.edit.MyDraftEditFragment;
import com.fenvevia.karaoke.fragment.work.CommandNoticeDialogFragment;
import com.fenvevia.karaoke.interconnection.MqttService;
import com.fenvevia.karaoke.interconnection.Option;
import com.fenvevia.karaoke.mv.dialog.MvSwitchSongDialogFragment;
import com.fenvevia.karaoke.mv.playList.fragment.MvSettingPlayListDialogFragment;
import com.fenvevia.karaoke.mv.score.MvScoreDialogFragment;
import com.fenvevia.karaoke.mv.setting.MvSettingSwitchBgAdapter;
import com.fenvevia.karaoke.mv.setting.fragment.MvSettingDialogFragment;
import com.lordaren.ktv.audio.exceptions.PlayException;
import com.lordaren.ktv.audio.model.SongInfoModel;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.intonation.decorate.SingIntonationDelegate;
import com.lordaren.ktv.lyric.LyricController;
import com.lordaren.ktv.lyric.LyricInitializer;
import com.lordaren.ktv.lyric.widget.LyricView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;
import com.lordaren.ktv.player.PlayerManager;
import com.lordaren.ktv.player.api.IVideoView;
import com.lordaren.ktv.player.api.KaraokePlayRequest;
import com.lordaren.ktv.player.api.KaraokePlayer;
import com.lordaren.ktv.player.api.KaraokeScoreInfo;
import com.lordaren.ktv.player.api.PlayEndInfo;
import com.lordaren.ktv.player.preload.event.PlayPreLoaderEvent;
import com.lordaren.ktv.video.api.VideoScaleType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import kotlin.Unit;

import privinix.support.audio.score.multiscore.MultiScoreResultInfo;
import privinix.support.player.KtvPlayerConfig;
import privinix.support.video.ktv.KtvPlayerImpl;

import org.greenrobot.eventbus.EventBus;

import zenvivik.compat.ApiMethods;
import zenvivik.compat.AudioFocusManager;
import zenvivik.compat.CrossDeviceUtil;
import zenvivik.compat.DensityUtils;
import zenvivik.compat.DraftStore;
import zenvivik.compat.FloatLyricHelper;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.KaraokeCrossDeviceBean;
import zenvivik.compat.KaraokeCrossDeviceManager;
import zenvivik.compat.KaraokeDraftManager;
import zenvivik.compat.KtvProgressListener;
import zenvivik.compat.Logger3;
import zenvivik.compat.MicKaraokeManager;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.MvPlaybackController;
import zenvivik.compat.PermissionHelper;
import zenvivik.compat.ScoreListener;
import zenvivik.compat.SongActions;
import zenvivik.compat.ToastHelper;
import zenvivik.compat.AccountManager;

/**
 * MV播放界面：视频、歌词、打分面板与控制面板，由 {@link KtvPlayerImpl} 驱动。
 */
public class MvFragment extends BaseFragment<FragmentMvBinding, MvViewModel> {
    private static final String TAG = "MvFragment";
    /**
     * Five minutes in milliseconds (5 * 60 * 1000 = 300000). isTimeout compares against it so the
     * full-screen driving notice in onDisplayModeChanged appears at most once per interval.
     */
    private static final long DIALOG_INTERVAL = 5 * 60 * 1000;
    /**
     * Preference key for the remembered score switch. It is read with a default of true, so a
     * fresh install tries to enable scoring whenever the song supports it.
     */
    private static final String KEY_MV_SCORE_SETTING = "mv_score_setting";
    public static final String KEY_MV_ORIGIN_SETTING = "mv_origin_setting";
    /**
     * Preference key checked before the confirm-switch dialog during scoring. When it reads true,
     * next-song clicks skip the dialog and advance directly.
     */
    public static final String KEY_MV_SWITCH_MODE_TIP = "mv_mode_switch_song_tip";
    /**
     * Preference key for the remembered play mode. Click 10 writes it, and onPreloadEvent reads it
     * with a default of 0 to restore lyric mode or MV mode for the next song.
     */
    private static final String KEY_MV_MODE_SETTING = "mv_mode_setting";
    /**
     * Preference key read with a default of true. It gates opening the mic karaoke mode in
     * updateMicState and holding back resume in onPlaySongChanged.
     */
    public static final String KEY_MV_MIC_SETTING = "mv_mic_setting";
    /**
     * Preference key for the one-time mic tip. onMicStateResult shows the tip only while this
     * reads true, and click 24 stores false so the tip never returns.
     */
    public static final String KEY_MV_MIC_SETTING_FIRST_OPEN = "mv_mic_setting_first_open_tip";

    /**
     * Held statically so the static gearbox listener and resetPlayer share one device. initData
     * fills it, and it stays null if registration throws.
     */
    public static BYDAutoGearboxDevice gearboxDevice;
    /**
     * Last gear value seen. It starts at 0xFFFF until initData or resetPlayer reads the device,
     * and onDisplayModeChanged skips its notice for 0xFFFF, 0 and 1.
     */
    public static int gearboxMode = 0xFFFF;
    /**
     * Time of the last driving notice in epoch milliseconds. It starts at 0, so the first
     * isTimeout check passes because now minus 0 is far above 300000.
     */
    public static long lastDialogTime;
    /**
     * Registered in initData for one event type only. The notice is shown when that event arrives,
     * the previously stored mode is 1, the new value is not 1, and the score level is 2. The mode
     * is overwritten only after the check, so the comparison always uses the previous value.
     */
    public static AbsBYDAutoGearboxListener gearboxListener = new AbsBYDAutoGearboxListener() {
        @Override
        public void onDataEventChanged(int eventType, BYDAutoEventValue bevent) {
            super.onDataEventChanged(eventType, bevent);
            Logger3.debug(" CarListener:gearListener:eventValue=(0:D;1:P;2:R;3:N): = " + bevent.intValue);
            if (eventType == 555745336 && MvFragment.getGearboxMode() == 1 && bevent.intValue != 1
                    && MvPlayConsole.getInstance().getScoreLevel().getValue() == 2) {
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.mv_driving_audio_only), Toast.LENGTH_LONG);
                MvFragment.setLastDialogTime(System.currentTimeMillis());
            }
            MvFragment.setGearboxMode(bevent.intValue);
        }
    };
    /**
     * Callback currently attached to karaokePlayer. initKaraokePlayer removes the old one before
     * creating a new one, so the player never holds two.
     */
    public MvPlayerCallback playerCallback;
    /**
     * Rebuilt by initLyric for each prepared song and by onDisplayModeChanged to move lyrics
     * between views. onDisplayModeChanged rebuilds only when this is already non-null.
     */
    public LyricInitializer lyricInitializer;
    /**
     * Mic notice dialogs opened by click 7. firstNoticeDialog is used when the mic is off and
     * secondNoticeDialog when it is on; onPlaySongChanged and onPlayFinished dismiss whichever
     * exists.
     */
    public CommandNoticeDialogFragment firstNoticeDialog;
    public CommandNoticeDialogFragment secondNoticeDialog;
    /**
     * Dialog driven by the console's mic-loss flag in onMicLossDialog. Dismissing it in
     * onPlaySongChanged also clears that flag.
     */
    public CommandNoticeDialogFragment thirdNoticeDialog;
    /**
     * Created lazily in playSong and reused across songs. Many handlers log and return while it is
     * null, and onDestroy stops it.
     */
    public KtvPlayerImpl karaokePlayer;
    /**
     * Main-looper handler created in onCreate. Every post, postDelayed and removeCallbacks in this
     * class goes through it.
     */
    public Handler mainHandler;
    /**
     * Assigned in initListeners to hideRestartTip. Click 11 posts it with a 5000 ms delay to hide
     * the controls, and many paths cancel it before changing state.
     */
    public Runnable hideControlRunnable;
    /**
     * Replaced on every initKaraokePlayer call. The callbacks reach it through
     * getIntonationDelegate to start, seek and stop the pitch display.
     */
    public SingIntonationDelegate intonationDelegate;
    public ScoreListener scoreListener;
    // 预加载超时处理
    public final Runnable isActivityScoped = this::onPreloadTimeout;
    /**
     * Set from hasOriUrl() on preload success. Click 5 and onOriginToggled refuse the
     * original-vocal switch while it is false; initData sets it back to true.
     */
    public boolean originSupported = true;
    /**
     * True when the preloaded song carries multi-score content. resetPlayer, resetPlayState and
     * the callbacks clear it, and click 6 and onScoreToggled refuse scoring while it is false.
     */
    public boolean scoreSupported = true;
    /**
     * Either 0 or 3 in the code shown. resetPlayer passes it to the SongInfoObject builder as the
     * song type, and it becomes 3 when RECORD_AUDIO is missing or the console's save-PCM LiveData
     * is null.
     */
    public int permissionState = 0;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Chooses how showScoreDialog continues after a stop. When true it calls resetPlayer and
     * replays the current id; when false it calls playNext. showScoreDialog clears the flag on
     * every call, so each setting applies to one play end.
     */
    public boolean initView = false;
    /**
     * Lets showScoreDialog's no-dialog path advance with playNext. onSongListChanged sets it false
     * before stopping on an empty list so that stop does not start another song.
     */
    public boolean needReset = true;
    /**
     * True between a play end and the next prepare. While true, onPlaySongChanged starts a new id
     * at once; when false and a song is active, it stops the current song first.
     */
    public boolean pendingPlay = true;
    public boolean favoriteToggled = false;
    public boolean userInteracted = false;
    /**
     * Makes the mic tip in onMicStateResult appear at most once for each fragment instance.
     */
    public boolean firstMicTip = true;
    public LyricView.LyricListener lyricListener = new LyricView.LyricListener() {
        @Override
        public void OnLyricCountDown(int time) {
            Logger3.info(TAG, "OnLyricCountDown: " + time);
            // The countdown arrives in milliseconds and is stored in whole seconds by integer
            // division, so 3500 becomes 3. A countdown also hides the skip-prelude prompt.
            viewModel.lyricOffset.set(time / 1000);
            viewModel.skipPreludeVisible.set(false);
        }

        @Override
        public void OnLyricTextUpdate(String text) {
            // An empty subtitle means no song is loaded, so the idle title is restored and nothing
            // is sent. Otherwise the header is cleared, an empty lyric is pushed to the paired
            // device as change type 7, and the countdown is zeroed in both the view model and the
            // view.
            if (TextUtils.isEmpty(viewModel.subtitle.get())) {
                viewModel.headerTitle.set(Utils.getApp().getString(R.string.mv_idle_title));
                return;
            }
            Logger3.info(TAG, "KaraokePlayerCallBackImpl OnLyricTextUpdate: " + text);
            viewModel.headerTitle.set("");
            KaraokeCrossDeviceBean crossDeviceBean = new KaraokeCrossDeviceBean();
            crossDeviceBean.setChangeTypeId(7);
            crossDeviceBean.setCurrentLyric("");
            KaraokeCrossDeviceManager.getInstance(getContext()).setCrossData(crossDeviceBean);
            //清除倒计时
            viewModel.lyricOffset.set(0);
            binding.countDownView.setCountDownSize(0);
        }
    };

    /**
     * Touching the mask hides the controls and cancels the view model's pending hide runnable. It
     * returns false, so the touch is not consumed and the view still handles it.
     */
    private boolean onMaskTouch(View view, MotionEvent event) {
        viewModel.controlsVisible.set(false);
        if (viewModel.hideRunnable != null) {
            viewModel.mainHandler.removeCallbacks(viewModel.hideRunnable);
        }
        return false;
    }

    /**
     * Observes the console's step LiveData with the dialog as lifecycle owner. It acts only while
     * the dialog is visible and the action is non-zero. Action 2 means save, and any other
     * non-zero action plays the next song; the dialog is dismissed after every handled action.
     */
    private void onScoreDialogAction(MvScoreDialogFragment scoreDialog, boolean playFinished, String accomPath,
            String micPath, SongInfoObject songInfo, Integer action) {
        // Example of the save path: action 2 with playFinished false shows a notice, reports 18
        // and replays through resetPlayer. Action 2 with a finished take whose files pass
        // canSaveDraft saves a draft and advances with playNext.
        if (scoreDialog.isVisible() && action != 0) {
            if (action == 2) {
                if (!playFinished) {
                    Toast.makeText(Utils.getApp(), getString(R.string.work_not_finished), Toast.LENGTH_SHORT).show();
                    CrossDeviceUtil.notifyResult(18);
                    resetPlayer();
                } else if (FloatLyricHelper.canSaveDraft(accomPath, micPath)) {
                    KaraokeDraftManager.getInstance().saveDraft(accomPath, micPath, songInfo, false, 1.0F, 0.7F, 0, 0);
                    playNext();
                } else {
                    // Save was requested for a finished take, but FloatLyricHelper rejected the
                    // two paths. The result is reported as 19 and the same song is replayed.
                    CrossDeviceUtil.notifyResult(19);
                    resetPlayer();
                }
            } else {
                playNext();
            }
            scoreDialog.dismiss();
        }
    }

    /**
     * Result hook for playOrPause started from the skip-prelude click. A value of 2 opens the
     * login activity, and any other value is ignored; the hooks below follow the same rule and
     * differ only in what they log.
     */
    private void onVipLoginRequest(int value) {
        if (value == 2) {
            AccountManager.getInstance().openLoginActivity(activity);
        }
    }

    private void onPlayOrPauseResult(int value) {
        Logger3.info(TAG, "playOrPause: " + value);
        if (value == 2) {
            AccountManager.getInstance().openLoginActivity(activity);
        }
    }

    private void onNextSongResult(int value) {
        Logger3.info(TAG, "nextSong: " + value);
        if (value == 2) {
            AccountManager.getInstance().openLoginActivity(activity);
        }
    }

    private void onLoginRequestResult(int value) {
        if (value == 2) {
            AccountManager.getInstance().openLoginActivity(activity);
        }
    }

    private void onNextSongFallback(int value) {
        Logger3.info(TAG, "nextSong: " + value);
        if (value == 2) {
            AccountManager.getInstance().openLoginActivity(activity);
        }
    }

    private void onLoginFallback(int value) {
        if (value == 2) {
            AccountManager.getInstance().openLoginActivity(activity);
        }
    }

    /**
     * Posted 100 ms after click 4. Setting queue index 0 reaches onPlayListTabChanged, which opens
     * the play list dialog on tab 0.
     */
    public static void clearPlayMode() {
        MvPlayConsole.getInstance().setQueueIndex(0);
    }

    /**
     * Maps clicks 8 and 9 to repeat-mode tabs 0 and 1 by subtracting 8, so 9 becomes 1.
     * onSettingTabChanged then opens the settings dialog on that tab.
     */
    public static void applySeekOffset(Integer position) {
        MvPlayConsole.getInstance().setRepeatMode(position - 8);
    }

    /**
     * Dispatches the integer codes that the view model's actionEvent emits. Codes without a branch
     * are only logged, and most player-related branches return early while karaokePlayer is null.
     */
    private void onClickEvent(Integer position) {
        Logger3.info(TAG, "click event: " + position);
        // Code 12 hides the controls and sets the score level to 0. onDisplayModeChanged observes
        // that level as the display index.
        if (position == 12) {
            viewModel.isPlaybackReady.set(false);
            MvPlayConsole.getInstance().setScoreLevel(0);
        } else if (position == 13) {
            // Code 13 arms switching, and the next code 11 only consumes that flag instead of
            // toggling the controls.
            viewModel.switching.set(true);
        } else if (position == 14) {
            //重唱
            if (!AccountManager.getInstance().loginState.get()) {
                // Replaying (code 14) requires a logged-in user; without one the login activity
                // opens and nothing else happens.
                Logger3.warn(TAG, "first login");
                AccountManager.getInstance().openLoginActivity(activity);
                return;
            }
            // With a song already playing, setting score level 2 is enough, because
            // onDisplayModeChanged treats 2 as full screen. Otherwise the free quota is checked
            // for users with no info or status 0, then play permission, then the first song in the
            // view model's list is queued. When that list is empty, a random song is requested
            // instead.
            if (MvPlayConsole.getInstance().getPlayingSongId().getValue() != null
                    && !MvPlayConsole.getInstance().getPlayingSongId().getValue().isEmpty()) {
                MvPlayConsole.getInstance().setScoreLevel(2);
                return;
            }
            //免费用户判断剩余次数
            if (AccountManager.getInstance().userInfo.get() == null
                    || AccountManager.getInstance().userInfo.get().getStatus() == 0) {
                int currentFreeCount = AccountManager.getInstance().getFreeCount();
                Logger3.warn(TAG, "currentFreeCount: " + currentFreeCount);
                // A count of 0 or less blocks the replay and opens the payment page; a positive
                // count lets the flow continue.
                if (currentFreeCount <= 0) {
                    Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.free_count_used_up), Toast.LENGTH_SHORT).show();
                    SongActions.startPayKaraokeActivity();
                    return;
                }
            }
            if (!SongActions.checkPlayPermission()) {
                return;
            }
            if (CollectionUtils.isNotEmpty(viewModel.songList)) {
                int playCode = MvPlayConsole.getInstance().addAndPlay(viewModel.songList.get(0));
                // The full-screen level is set only when addAndPlay returns 0, so a refused add
                // leaves the display unchanged.
                if (playCode == 0) {
                    MvPlayConsole.getInstance().setScoreLevel(2);
                }
                return;
            }
            MvPlaybackController.getInstance().playRandomGuessSong(2);
        } else if (position == 16) {
            //桌面悬浮歌词开关
            if (MvPlayConsole.getInstance().getPlayingSongId().getValue() != null
                    && !MvPlayConsole.getInstance().getPlayingSongId().getValue().isEmpty()) {
                // The desktop lyric switch needs a playing song whose modeSwitchable value is
                // true. Turning the switch off needs no permission, but turning it on first
                // requests the draw-overlay permission if it has not been granted.
                if (!(Boolean) MvPlayConsole.getInstance().getModeSwitchable().getValue()) {
                    ToastHelper.show(Utils.getApp(), "该歌曲暂不支持显示歌词", Toast.LENGTH_LONG);
                    return;
                }
                if (FloatLyricHelper.isFloatLyricEnabled()) {
                    ToastHelper.show(Utils.getApp(), "已关闭桌面悬浮歌词", Toast.LENGTH_LONG);
                    SPUtils.getInstance().put("mv_mode_setting_switch_float_lyric", false);
                    return;
                }
                if (!PermissionUtils.isGrantedDrawOverlays()) {
                    PermissionUtils.requestDrawOverlays(new MvFragment$FloatLyricPermissionCallback(this));
                } else {
                    ToastHelper.show(Utils.getApp(), "已打开桌面悬浮歌词", Toast.LENGTH_LONG);
                    SPUtils.getInstance().put("mv_mode_setting_switch_float_lyric", true);
                }
            }
        } else if (position == 17) {
            //重试
            binding.constraintLayoutThird.setVisibility(View.GONE);
            // Retry hides the error layout, restores the loading view unless the controls are
            // showing, and restarts the current id through resetPlayer.
            setLoadingVisible(!viewModel.isPlaybackReady.get());
            viewModel.canSwitch.set(true);
            resetPlayer();
        } else if (position == 18) {
            // Opens the system wireless settings through the platform action string, so no
            // specific settings class is needed.
            startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        } else if (position == 19) {
            MvPlayConsole.getInstance().setScoreLevel(0);
            viewModel.controlsVisible.set(false);
        } else if (position == 21) {
            //扫码
            viewModel.controlsVisible.set(false);
            // NEW_TASK is set on the scan intent before it is started from the host activity.
            Intent intent = new Intent(activity, ScanActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else if (position == 22) {
            //跳过前奏
            if (karaokePlayer != null && viewModel.skipPreludeVisible.get()) {
                // skipPreludeVisible is what setSkipPreludeVisible receives (see
                // initCrossDeviceSync), so skipping works only while that prompt is shown. Play
                // status 0 refuses with a notice. A paused player is resumed before seeking to the
                // prelude end.
                if (MvPlayConsole.getInstance().getPlayStatus().getValue() == 0) {
                    ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.skip_prelude_when_playing), Toast.LENGTH_LONG);
                    return;
                }
                if (!viewModel.isPlaying.get()) {
                    MvPlaybackController.getInstance().playOrPause(!viewModel.isPlaying.get(), this::onVipLoginRequest);
                }
                KtvPlayerImpl currentKaraokePlayer = karaokePlayer;
                currentKaraokePlayer.seek(currentKaraokePlayer.getPreludeFinishTime());
            }
            viewModel.skipPreludeVisible.set(false);
        } else if (position == 23) {
            //取消跳过前奏
            viewModel.skipPreludeVisible.set(false);
        } else if (position == 24) {
            // Dismissing the mic tip stores false under its key, so onMicStateResult never shows
            // it again.
            binding.linearLayoutFourth.setVisibility(View.GONE);
            SPUtils.getInstance().put(KEY_MV_MIC_SETTING_FIRST_OPEN, false);
        } else if (position == 20) {
            //下一首
            userInteracted = true;
            // If the controller reports playing or paused while the view model says stopped, the
            // view model is resynced to playing. Because of that, the permission check below runs
            // only when nothing is actually playing.
            if (MvPlaybackController.getInstance().isPlayingOrPaused() && !viewModel.isPlaying.get()) {
                viewModel.isPlaying.set(true);
            }
            if (!viewModel.isPlaying.get() && !SongActions.checkPlayPermission()) {
                return;
            }
            viewModel.isPlaying.set(false);
            LiveData currentKaraokePlayer = MvPlayConsole.getInstance().getPlayer();
            // With no player or no playing id there is nothing to interrupt, so playNext is called
            // at once. Otherwise, while scoring at level 2 and with the tip not suppressed, a
            // confirm dialog is shown and it performs the switch.
            if (currentKaraokePlayer == null || currentKaraokePlayer.getValue() == null
                    || MvPlayConsole.getInstance().getPlayingSongId() == null
                    || TextUtils.isEmpty((CharSequence) MvPlayConsole.getInstance().getPlayingSongId().getValue())) {
                MvPlaybackController.getInstance().playNext(this::onLoginRequestResult);
            } else {
                //打分中切歌弹窗提醒
                if (!SPUtils.getInstance().getBoolean(KEY_MV_SWITCH_MODE_TIP, false)
                        && MvPlayConsole.getInstance().getScoreLevel().getValue() != null
                        && MvPlayConsole.getInstance().getScoreLevel().getValue() == 2) {
                    MvSwitchSongDialogFragment createMvSwitchSongDialog =
                            new MvSwitchSongDialogFragment(new MvFragment$SwitchSongConfirmCallback(this), true);
                    createMvSwitchSongDialog.show(MvPlayConsole.getInstance().getFragmentManager(), null);
                    return;
                }
                MvPlaybackController.getInstance().playNext(this::onNextSongResult);
            }
        } else if (position == 0) {
            //收藏
            if (karaokePlayer == null) {
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.collect_no_song), Toast.LENGTH_LONG);
                Logger3.warn(TAG, "karaokePlayer is null");
                return;
            }
            // The head of the console play list is taken as the current song. It is removed from
            // favorites if it is already there and added otherwise; an empty list shows the
            // no-song notice.
            List<KgSongInfo> playList = (List<KgSongInfo>) MvPlayConsole.getInstance().getPlayList().getValue();
            if (playList != null && !playList.isEmpty()) {
                KgSongInfo info = playList.get(0);
                List<KgSongInfo> favoriteList = (List<KgSongInfo>) MvPlayConsole.getInstance().getFavoriteList().getValue();
                if (favoriteList != null && !favoriteList.isEmpty() && FloatLyricHelper.containsSong(favoriteList, info)) {
                    SongActions.removeSongs(CollectionUtils.newArrayList(info));
                    favoriteToggled = true;
                    return;
                }
                SongActions.addSongs(CollectionUtils.newArrayList(info));
                favoriteToggled = true;
                return;
            }
            ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.collect_no_song), Toast.LENGTH_LONG);
        } else if (position == 1) {
            if (karaokePlayer == null) {
                Logger3.warn(TAG, "karaokePlayer is null");
                return;
            }
            if (!SongActions.checkPlayPermission()) {
                return;
            }
            // Code 1 hides the controls and cancels both the hide timer and the preload timeout
            // before acting on the player.
            viewModel.isPlaybackReady.set(false);
            mainHandler.removeCallbacks(hideControlRunnable);
            mainHandler.removeCallbacks(isActivityScoped);
            KtvPlayerImpl currentKaraokePlayer = karaokePlayer;
            // Play state 4 with a title set is replayed directly through resetPlayer. In every
            // other state the player is stopped with initView set, so the next showScoreDialog
            // replays instead of advancing.
            if (currentKaraokePlayer != null && currentKaraokePlayer.getPlayState() == 4
                    && !TextUtils.isEmpty(viewModel.title.get())) {
                resetPlayer();
                return;
            }
            initView = true;
            karaokePlayer.stop();
        } else if (position == 2) {
            //播放/暂停
            userInteracted = true;
            if (MvPlaybackController.getInstance().isPlayingOrPaused() && !viewModel.isPlaying.get()) {
                viewModel.isPlaying.set(true);
            }
            // An empty title means no song is loaded, so isPlaying is forced false and the request
            // below becomes a play request.
            if (TextUtils.isEmpty(viewModel.title.get())) {
                viewModel.isPlaying.set(false);
            }
            if (!viewModel.isPlaying.get() && !SongActions.checkPlayPermission()) {
                viewModel.isPlaying.set(false);
                return;
            }
            // The requested state is the inverse of isPlaying: true asks to play and false asks to
            // pause.
            MvPlaybackController.getInstance().playOrPause(!viewModel.isPlaying.get(), this::onPlayOrPauseResult);
        } else if (position == 3) {
            //下一首
            userInteracted = true;
            if (!viewModel.isPlaying.get() && !SongActions.checkPlayPermission()) {
                return;
            }
            viewModel.isPlaying.set(false);
            LiveData currentKaraokePlayer = MvPlayConsole.getInstance().getPlayer();
            // Code 3 is the same next-song action as code 20, with the test written the other way
            // round. It does not resync isPlaying from the controller first.
            if (currentKaraokePlayer != null && currentKaraokePlayer.getValue() != null
                    && MvPlayConsole.getInstance().getPlayingSongId() != null
                    && !TextUtils.isEmpty((CharSequence) MvPlayConsole.getInstance().getPlayingSongId().getValue())) {
                //打分中切歌弹窗提醒
                if (!SPUtils.getInstance().getBoolean(KEY_MV_SWITCH_MODE_TIP, false)
                        && MvPlayConsole.getInstance().getScoreLevel().getValue() != null
                        && MvPlayConsole.getInstance().getScoreLevel().getValue() == 2) {
                    MvSwitchSongDialogFragment createMvSwitchSongDialog =
                            new MvSwitchSongDialogFragment(new MvFragment$SwitchSongDialogCallback(this), true);
                    createMvSwitchSongDialog.show(MvPlayConsole.getInstance().getFragmentManager(), null);
                    return;
                }
                MvPlaybackController.getInstance().playNext(this::onNextSongFallback);
            } else {
                MvPlaybackController.getInstance().playNext(this::onLoginFallback);
            }
        } else if (position == 4) {
            if (karaokePlayer == null) {
                Logger3.warn(TAG, "karaokePlayer is null");
                return;
            }
            viewModel.isPlaybackReady.set(false);
            mainHandler.removeCallbacks(hideControlRunnable);
            // The dialog opens after a 100 ms delay through clearPlayMode, after the controls have
            // been hidden.
            mainHandler.postDelayed(MvFragment::clearPlayMode, 100L);
        } else if (position == 5) {
            //原唱开关
            if (karaokePlayer == null) {
                Logger3.warn(TAG, "karaokePlayer is null");
                return;
            }
            // The support flag is set in both paths, so it follows originSupported even when the
            // toggle is refused.
            MvPlayConsole.getInstance().setOriginSupported(originSupported);
            if (!originSupported) {
                ToastHelper.show(Utils.getApp(), getString(R.string.mv_no_original), Toast.LENGTH_LONG);
                MvPlayConsole.getInstance().setOriginSwitch(false);
                return;
            }
            // The new value is the inverse of the view model's current state. onOriginToggled,
            // which observes the console switch, applies it to the player.
            MvPlayConsole.getInstance().setOriginSwitch(!viewModel.originalVocalEnabled.get());
        } else if (position == 6) {
            //打分开关
            if (karaokePlayer == null) {
                Logger3.warn(TAG, "karaokePlayer is null");
                return;
            }
            MvPlayConsole.getInstance().setScoreSupported(scoreSupported);
            if (!scoreSupported) {
                Logger3.warn(TAG, "current song has no noteBytes, close score");
                ToastHelper.show(Utils.getApp(), getString(R.string.mv_no_score), Toast.LENGTH_LONG);
                MvPlayConsole.getInstance().setScoreSwitch(false);
                return;
            }
            // The new value is flipped, stored as the remembered preference, and then pushed to
            // the console so onScoreToggled and the paired device follow it.
            viewModel.scoreEnabled.set(!viewModel.scoreEnabled.get());
            SPUtils.getInstance().put(KEY_MV_SCORE_SETTING, viewModel.scoreEnabled.get());
            MvPlayConsole.getInstance().setScoreSwitch(viewModel.scoreEnabled.get());
        } else if (position == 7) {
            if (karaokePlayer == null) {
                Logger3.warn(TAG, "karaokePlayer is null");
                return;
            }
            // Both dialogs share the title and buttons; micOpen picks which message and
            // callback are used.
            if (!viewModel.micOpen.get()) {
                // The last constructor argument is true only while the score level is 2. The same
                // expression is passed to the mic-on dialog below and to the mic-loss dialog.
                firstNoticeDialog = new CommandNoticeDialogFragment(getString(R.string.mv_notice_title), getString(R.string.mv_notice_muted),
                        getString(R.string.dialog_confirm), getString(R.string.dialog_cancel), new MvFragment$MicModeNoticeCallback(this),
                        MvPlayConsole.getInstance().getScoreLevel().getValue() == 2);
                firstNoticeDialog.show(getParentFragmentManager(), null);
                return;
            }
            secondNoticeDialog = new CommandNoticeDialogFragment(getString(R.string.mv_notice_title), getString(R.string.mv_notice_keep_playing),
                    getString(R.string.dialog_confirm), getString(R.string.dialog_cancel), new MvFragment$MicCloseNoticeCallback(this),
                    MvPlayConsole.getInstance().getScoreLevel().getValue() == 2);
            secondNoticeDialog.show(getParentFragmentManager(), null);
        } else if (position == 8 || position == 9) {
            if (karaokePlayer == null) {
                Logger3.warn(TAG, "karaokePlayer is null");
                return;
            }
            viewModel.isPlaybackReady.set(false);
            mainHandler.removeCallbacks(hideControlRunnable);
            // The lambda captures position, so code 8 opens settings tab 0 and code 9 opens tab 1
            // after 200 ms.
            mainHandler.postDelayed(() -> applySeekOffset(position), 200L);
        } else if (position == 10) {
            if (karaokePlayer == null) {
                Logger3.warn(TAG, "karaokePlayer is null");
                return;
            }
            Logger3.warn(TAG, "switch mode: " + viewModel.playMode.get());
            // Play mode flips between 0 and 1 in the console, where onPlayModeChanged applies it.
            // The console's resulting mode is then stored as the remembered preference.
            MvPlayConsole.getInstance().setMvMode(viewModel.playMode.get() == 0 ? 1 : 0);
            SPUtils.getInstance().put(KEY_MV_MODE_SETTING, MvPlayConsole.getInstance().getMvMode().getValue());
        } else if (position == 11) {
            if (karaokePlayer == null) {
                Logger3.warn(TAG, "karaokePlayer is null");
                return;
            }
            if (viewModel.switching.get()) {
                viewModel.switching.set(false);
                return;
            }
            // Taps are ignored while the retry layout is visible, so the controls cannot cover it.
            if (binding.constraintLayoutThird.getVisibility() == View.VISIBLE) {
                //重试弹窗弹出时
                return;
            }
            // The tap toggles the controls. When they become visible, hideRestartTip is scheduled
            // for 5000 ms; when they are hidden, the pending hide is cancelled. isLoadingLyric
            // takes the mic-support value each time the controls open.
            viewModel.isPlaybackReady.set(!viewModel.isPlaybackReady.get());
            //设置一定时间后隐藏控制栏
            if (viewModel.isPlaybackReady.get()) {
                viewModel.isLoadingLyric.set(MicKaraokeManager.getSharedInstance().isMicSupported());
                mainHandler.postDelayed(hideControlRunnable, 5000L);
                return;
            }
            mainHandler.removeCallbacks(hideControlRunnable);
        } else {
            Logger3.warn(TAG, "illegal click event");
        }
    }

    /**
     * Runs on the view model's closeEvent and pops the parent fragment back stack, whatever the
     * event value.
     */
    private void resetNoticeState(Object event) {
        FragmentNavigator.popBackStackSafely(getParentFragmentManager());
    }

    /**
     * TextUtils.equals accepts nulls, so an item with a null song_id matches a null id and nothing
     * else.
     */
    public static boolean isSameSongId(String songId, KgSongInfo kgSongInfo) {
        return TextUtils.equals(kgSongInfo.getSong_id(), songId);
    }

    /**
     * Posted by resetPlayer. It hides the retry layout, shows loading only while the controls are
     * hidden, and marks the screen as switchable.
     */
    private void hideLyricAndShowControls() {
        binding.constraintLayoutThird.setVisibility(View.GONE);
        setLoadingVisible(!viewModel.isPlaybackReady.get());
        viewModel.canSwitch.set(true);
    }

    /**
     * Posted when the free quota is exhausted. It clears the playing id and the current song, and
     * that change reaches onPlaySongChanged as an empty id.
     */
    public static void clearCurrentSong() {
        MvPlayConsole.getInstance().setPlayingSongId("");
        MvPlayConsole.getInstance().setCurrentSong(null);
    }

    /**
     * Posted after a successful preload. It writes the song and its support flags into the
     * console, fetches lyrics by mid, and reports the origin switch, score switch and song to
     * MQTT.
     */
    private void onSongSelected(SongInfoObject songInfo) {
        setSingerName(songInfo.getSingerName());
        MvPlayConsole.getInstance().setSongInfo(songInfo);
        MvPlayConsole.getInstance().setOriginSwitch(viewModel.originalVocalEnabled.get());
        MvPlayConsole.getInstance().setOriginSupported(originSupported);
        MvPlayConsole.getInstance().setScoreSupported(scoreSupported);
        MvPlayConsole.getInstance().setScoreSwitch(viewModel.scoreEnabled.get());
        // modeSwitchable follows the song's lyric flag. The desktop-lyric click refuses songs for
        // which this value is false.
        MvPlayConsole.getInstance().setModeSwitchable(songInfo.isHasLyric());
        viewModel.fetchLyric(songInfo.getMid());
        MqttService.reportStatus(Option.OPTION_SET_ORIGIN_SWITCH);
        MqttService.reportStatus(Option.OPTION_SET_SCORE_SWITCH);
        MqttService.reportStatus(Option.OPTION_SET_PLAY_SONG);
    }

    private void hideLoading() {
        binding.constraintLayoutThird.setVisibility(View.GONE);
    }

    /**
     * Callback passed to PlayerManager.preload for every event of one request. The timeout is
     * cancelled first, because any event proves the preload is still alive. Every path returns
     * null, which serves as the Kotlin Unit result.
     */
    private Unit onPreloadEvent(AtomicReference<SongInfoObject> songInfoObjectAtomicReference, PlayPreLoaderEvent preLoaderEvent) {
        mainHandler.removeCallbacks(isActivityScoped);
        // A finishing host activity drops the event after the timeout has been cancelled, so no UI
        // is touched.
        if (getActivity() != null && getActivity().isFinishing()) {
            Logger3.warn(TAG, "activity is finish");
            return null;
        }
        boolean needResetPlay = true;
        //重新查询免费播放次数
        if (AccountManager.getInstance().userInfo.get() == null
                || AccountManager.getInstance().userInfo.get().getStatus() == 0) {
            // Free users (no info or status 0) refresh their remaining play count on every preload
            // event, including progress events.
            ApiMethods.queryFreePlayCount(new MqttMessageBean(), true);
        }
        if (preLoaderEvent instanceof PlayPreLoaderEvent.Success) {
            Logger3.info(TAG, "mv preLoader is success: " + preLoaderEvent);
            songInfoObjectAtomicReference.set(((PlayPreLoaderEvent.Success) preLoaderEvent).getSongInfoObject());
            //防止下一首歌先完成预加载
            if (!TextUtils.equals(viewModel.title.get(), songInfoObjectAtomicReference.get().getSongid())) {
                // resetPlayer set title to the requested id, so a success for a different id
                // belongs to an older request. All preloads are cancelled, and the method returns
                // before any state is touched.
                PlayerManager.INSTANCE.cancelAll();
                return null;
            }
            SongInfoObject infoObject = songInfoObjectAtomicReference.get();
            viewModel.headerTitle.set(infoObject.getSongName());
            KaraokeCrossDeviceBean crossDeviceBean = new KaraokeCrossDeviceBean();
            crossDeviceBean.setChangeTypeId(7);
            crossDeviceBean.setCurrentLyric(infoObject.getSongName());
            KaraokeCrossDeviceManager.getInstance(getContext()).setCrossData(crossDeviceBean);
            originSupported = infoObject.hasOriUrl();
            Logger3.info(TAG, "是否支持原唱： " + originSupported);
            // With the origin preference on (default true), the switch follows support:
            // unsupported turns it off and supported turns it on. With the preference off, the
            // current value is kept.
            if (SPUtils.getInstance().getBoolean(KEY_MV_ORIGIN_SETTING, true) && !originSupported) {
                viewModel.originalVocalEnabled.set(false);
            }
            if (originSupported && SPUtils.getInstance().getBoolean(KEY_MV_ORIGIN_SETTING, true)) {
                viewModel.originalVocalEnabled.set(true);
            }
            // 检查视频质量是否支持
            int videoQuality = infoObject.getVideoQuality();
            // Quality codes 1, 2 and 3 stand for 480, 720 and 1080, as in resetPlayer's mapping. A
            // choice the song lacks is moved to what it offers: choice 2 with a 1080 song becomes
            // 3 and reports 10, and with a 480 song it becomes 1 and reports 11. The three checks
            // run in order, so a corrected value is checked again by the following ones.
            if (videoQuality != 480 && viewModel.videoQuality.get() == 1) {
                viewModel.videoQuality.set(videoQuality == 720 ? 2 : 3);
                ToastHelper.show(Utils.getApp(), "该歌曲视频质量暂不支持480P，已为你切换成", Toast.LENGTH_LONG);
            }
            if (videoQuality != 720 && viewModel.videoQuality.get() == 2) {
                viewModel.videoQuality.set(videoQuality == 1080 ? 3 : 1);
                ToastHelper.show(Utils.getApp(), String.format(getString(R.string.mv_quality_unavailable), 720, videoQuality), Toast.LENGTH_LONG);
                CrossDeviceUtil.notifyResult(videoQuality == 1080 ? 10 : 11);
            }
            if (videoQuality != 1080 && viewModel.videoQuality.get() == 3) {
                viewModel.videoQuality.set(videoQuality == 720 ? 2 : 1);
                ToastHelper.show(Utils.getApp(), String.format(getString(R.string.mv_quality_unavailable), 1080, videoQuality), Toast.LENGTH_LONG);
                CrossDeviceUtil.notifyResult(videoQuality == 720 ? 8 : 9);
            }
            // Audio quality 2 needs an HQ track. Without one it drops to 1, shows a notice and
            // reports 7.
            if (!infoObject.hasHq() && viewModel.audioQuality.get() == 2) {
                viewModel.audioQuality.set(1);
                ToastHelper.show(Utils.getApp(), getString(R.string.mv_no_hq_audio), Toast.LENGTH_LONG);
                CrossDeviceUtil.notifyResult(7);
            }
            // isMvLyric takes the integer flag only when it equals 1. hasLyric comes from the
            // boolean flag and drives the lyric-mode checks below.
            boolean hasLyric = infoObject.isHasLyric();
            int mvHasLyric = infoObject.isMvHasLyric();
            viewModel.isMvLyric.set(mvHasLyric == 1);
            viewModel.hasLyric.set(hasLyric);
            Logger3.info(TAG, "是否支持歌词 : " + hasLyric);
            Logger3.info(TAG, "是否MV支持显示歌词 : " + (mvHasLyric == 1));
            Logger3.info(TAG, "是否在歌词模式 : " + (viewModel.playMode.get() == 1));
            //无歌词时退出歌词模式
            if (!hasLyric && viewModel.playMode.get() == 1) {
                // Progress codes are the display index plus the mode. Full screen (index 2) in MV
                // mode is 2 and in lyric mode is 3, and other indexes are copied unchanged.
                viewModel.playMode.set(0);
                if (viewModel.currentIndex.get() == 2) {
                    viewModel.progress.set(2);
                    ToastHelper.show(Utils.getApp(), getString(R.string.mv_song_preparing), Toast.LENGTH_LONG);
                } else {
                    viewModel.progress.set(viewModel.currentIndex.get());
                }
            }
            // The remembered mode is reapplied per song. A value of 1 switches to lyric mode if
            // the song has lyrics; a value of 0 switches back to MV mode if the song allows MV.
            int mMvMode = SPUtils.getInstance().getInt(KEY_MV_MODE_SETTING, 0);
            Logger3.info(TAG, "记忆中的播放模式 : " + mMvMode);
            if (hasLyric && mMvMode == 1 && viewModel.playMode.get() == 0) {
                viewModel.playMode.set(1);
                if (viewModel.currentIndex.get() == 2) {
                    viewModel.progress.set(3);
                }
            }
            if (infoObject.isEnableMV() && mMvMode == 0 && viewModel.playMode.get() == 1) {
                viewModel.playMode.set(0);
                if (viewModel.currentIndex.get() == 2) {
                    viewModel.progress.set(2);
                }
            }
            Logger3.info(TAG, "是否支持打分 : " + (infoObject.mOriginalMultiScoreContent != null));
            // The score switch follows the same pattern as the origin switch, keyed on the
            // presence of multi-score content.
            scoreSupported = infoObject.mOriginalMultiScoreContent != null;
            if (SPUtils.getInstance().getBoolean(KEY_MV_SCORE_SETTING, true) && !scoreSupported) {
                viewModel.scoreEnabled.set(false);
            }
            if (scoreSupported && SPUtils.getInstance().getBoolean(KEY_MV_SCORE_SETTING, true)) {
                viewModel.scoreEnabled.set(true);
            }
            // Opens the mic karaoke mode for the new song; updateMicState does so only when the
            // mic preference is on.
            updateMicState(true);
            mainHandler.post(() -> onSongSelected(infoObject));
            //有的歌曲只能提供歌词，不支持MV
            boolean isEnableMV = infoObject.isEnableMV();
            Logger3.info(TAG, "是否支持MV： " + isEnableMV);
            // Songs that cannot play MV get no player at all: loading is turned off and only the
            // song info posted above is applied.
            if (isEnableMV) {
                playSong(infoObject);
            } else {
                Logger3.info(TAG, "current song unSupport mv");
                viewModel.loading.set(false);
            }
        }
        // A failure with code 3103 is dropped without any reset. Other PlayException failures let
        // handlePreloadFailure decide whether the score level is cleared. Any other exception
        // shows a generic notice and clears it.
        if (preLoaderEvent instanceof PlayPreLoaderEvent.Failed) {
            PlayPreLoaderEvent.Failed failed = (PlayPreLoaderEvent.Failed) preLoaderEvent;
            if (failed.getException() instanceof PlayException) {
                if (((PlayException) failed.getException()).getErrorCode() == 3103) {
                    return null;
                }
                needResetPlay = handlePreloadFailure(failed);
            } else {
                Logger3.warn(TAG, "mv preLoader is failed: " + failed.getException());
                ToastHelper.show(Utils.getApp(), getString(R.string.mv_load_failed), Toast.LENGTH_LONG);
            }
            scheduleReset(needResetPlay);
        } else {
            // Every event that is not a failure, including progress and trace events, hides the
            // retry layout.
            mainHandler.post(this::hideLoading);
        }
        if (preLoaderEvent instanceof PlayPreLoaderEvent.Progress) {
            Logger3.warn(TAG, "mv preLoader progress" + ((PlayPreLoaderEvent.Progress) preLoaderEvent).getProgress());
        }
        if (preLoaderEvent instanceof PlayPreLoaderEvent.Trace) {
            Logger3.warn(TAG, "mv preLoader " + ((PlayPreLoaderEvent.Trace) preLoaderEvent).tracePrint());
        }
        return null;
    }

    /**
     * Target of hideControlRunnable. Clearing isPlaybackReady hides the controls, and the callback
     * in initObservers may show loading when the play status is 0.
     */
    private void hideRestartTip() {
        viewModel.isPlaybackReady.set(false);
    }

    public static int getGearboxMode() {
        return gearboxMode;
    }

    /**
     * Posted by resetPlayer 30000 ms after a preload starts, and cancelled by any preload event,
     * playNext, resetPlayer, click 1 and onDestroy. When it fires, all preloads are cancelled, the
     * retry layout is shown, 17 is reported, and the play state is reset with the score level
     * kept.
     */
    private void onPreloadTimeout() {
        Logger3.warn(TAG, "Preload timed out after 30 seconds");
        PlayerManager.INSTANCE.cancelAll();
        binding.constraintLayoutThird.setVisibility(View.VISIBLE);
        CrossDeviceUtil.notifyResult(17);
        scheduleReset(false);
    }

    /**
     * Static setters like this one return the value they store, so they can be used as
     * expressions.
     */
    public static int setGearboxMode(int mode) {
        gearboxMode = mode;
        return mode;
    }

    private void hidePlayTip() {
        binding.linearLayoutFourth.setVisibility(View.GONE);
    }

    /**
     * Static accessors like this one give the inner callback class and lambdas a single way to
     * read the fragment's fields.
     */
    public static Handler getMainHandler(MvFragment mvFragment) {
        return mvFragment.mainHandler;
    }

    /**
     * Mic mode callback from updateMicState. State 0 shows the tip for 5000 ms, but only on the
     * first result for this fragment and only while the preference still allows it.
     */
    private void onMicStateResult(int state) {
        if (state == 0 && firstMicTip && SPUtils.getInstance().getBoolean(KEY_MV_MIC_SETTING_FIRST_OPEN, true)) {
            binding.linearLayoutFourth.setVisibility(View.VISIBLE);
            firstMicTip = false;
            mainHandler.postDelayed(this::hidePlayTip, 5000L);
        }
    }

    public static long setLastDialogTime(long time) {
        lastDialogTime = time;
        return time;
    }

    private void showLoading() {
        binding.constraintLayoutThird.setVisibility(View.VISIBLE);
    }

    public static boolean setPendingPlay(MvFragment mvFragment, boolean pendingPlay) {
        mvFragment.pendingPlay = pendingPlay;
        return pendingPlay;
    }

    private void showErrorView() {
        binding.constraintLayoutThird.setVisibility(View.VISIBLE);
    }

    /**
     * Called from onPlayPrepare to build the lyric and score timing for the song being prepared.
     */
    public static void applyLyric(MvFragment mvFragment, SongInfoObject songInfo) {
        mvFragment.initLyric(songInfo);
    }

    /**
     * Run on the main thread through scheduleReset. It puts the console in play status 3,
     * optionally resets the score level, turns off scoring and its support flags, and pauses the
     * player without stopping it.
     */
    private void resetPlayState(boolean resetScoreLevel) {
        MvPlayConsole.getInstance().setPlayStatus(3);
        if (resetScoreLevel) {
            MvPlayConsole.getInstance().setScoreLevel(0);
        }
        setLoadingVisible(false);
        viewModel.canSwitch.set(false);
        viewModel.scoreEnabled.set(false);
        MvPlayConsole.getInstance().setScoreSwitch(false);
        MvPlayConsole.getInstance().setScoreSupported(false);
        scoreSupported = false;
        KtvPlayerImpl currentKaraokePlayer = karaokePlayer;
        if (currentKaraokePlayer != null) {
            currentKaraokePlayer.pause();
        }
        // Clearing title makes onPlaySongChanged treat the next id as new, even if it matches the
        // song that just failed. The idle title is also sent to the paired device as change type
        // 7.
        viewModel.title.set("");
        viewModel.headerTitle.set(Utils.getApp().getString(R.string.mv_idle_title));
        KaraokeCrossDeviceBean crossDeviceBean = new KaraokeCrossDeviceBean();
        crossDeviceBean.setChangeTypeId(7);
        crossDeviceBean.setCurrentLyric(Utils.getApp().getString(R.string.mv_idle_title));
        KaraokeCrossDeviceManager.getInstance(getContext()).setCrossData(crossDeviceBean);
        viewModel.loading.set(false);
    }

    public static boolean setUserInteracted(MvFragment mvFragment, boolean userInteracted) {
        mvFragment.userInteracted = userInteracted;
        return userInteracted;
    }

    /**
     * Posted by playSong right after construction. Registering the player in the console matters
     * because playSong creates a new player whenever the console holds none.
     */
    private void onPlayerCreated() {
        viewModel.isLoadingLyric.set(MicKaraokeManager.getSharedInstance().isMicSupported());
        MvPlayConsole.getInstance().setPlayer(karaokePlayer);
        CrossDeviceUtil.notifySupportMic(viewModel.isLoadingLyric.get());
    }

    public static boolean isScoreSupported(MvFragment mvFragment) {
        return mvFragment.scoreSupported;
    }

    /**
     * Posted from markNeedVip so the console's play list observers receive the flagged list.
     */
    public static void updatePlayList(List songs) {
        MvPlayConsole.getInstance().setPlayList(songs);
    }

    public static boolean setScoreSupported(MvFragment mvFragment, boolean scoreSupported) {
        mvFragment.scoreSupported = scoreSupported;
        return scoreSupported;
    }

    /**
     * Console observer that restarts playback in the new video quality. The current time is saved
     * as the position and initView is set before stopping. For example, switching from 2 to 3 at
     * 42000 ms saves 42000, and onPlayStart seeks there once the restarted song plays.
     */
    private void onVideoQualityChanged(Integer quality) {
        Logger3.info(TAG, "video quality changed " + quality);
        // The Integer is unboxed for the comparison, so an unchanged value or a missing player
        // does nothing.
        if (karaokePlayer != null && quality != viewModel.videoQuality.get()) {
            MqttService.reportStatus(Option.OPTION_SET_VIDEO_QUALITY);
            MvPlayConsole.getInstance().setPosition(karaokePlayer.getCurrentTime());
            initView = true;
            viewModel.videoQuality.set(quality);
            karaokePlayer.stop();
        }
    }

    public static SingIntonationDelegate getIntonationDelegate(MvFragment mvFragment) {
        return mvFragment.intonationDelegate;
    }

    /**
     * Audio-quality counterpart of onVideoQualityChanged, with the same save-position, initView
     * and stop steps.
     */
    private void onAudioQualityChanged(Integer quality) {
        if (karaokePlayer != null && quality != viewModel.audioQuality.get()) {
            MqttService.reportStatus(Option.OPTION_SET_AUDIO_QUALITY);
            MvPlayConsole.getInstance().setPosition(karaokePlayer.getCurrentTime());
            viewModel.audioQuality.set(quality);
            initView = true;
            karaokePlayer.stop();
        }
    }

    public static CommandNoticeDialogFragment getFirstNoticeDialog(MvFragment mvFragment) {
        return mvFragment.firstNoticeDialog;
    }

    //歌单参数监听
    private void onPlayListTabChanged(MvSettingPlayListDialogFragment[] settingPlayListDialog, Integer tab) {
        // The console's loop mode holds the last tab applied, so a repeated value is ignored. Tab
        // -1 closes the dialog. Any other tab replaces it with a new dialog that receives
        // initialTab; show() is used when a dialog was already in use, and a transaction add
        // otherwise. Both loop mode and queue index then record the tab, and any exception is only
        // logged.
        int endTab = MvPlayConsole.getInstance().getLoopMode().getValue();
        if (endTab == tab) {
            return;
        }
        try {
            FragmentManager fm = MvPlayConsole.getInstance().getFragmentManager();
            // The console's fragment manager is preferred; the parent's is used when none has been
            // set.
            if (fm == null) {
                fm = getParentFragmentManager();
            }
            if (tab != -1) {
                if (settingPlayListDialog[0] != null && settingPlayListDialog[0].isAdded()) {
                    settingPlayListDialog[0].dismiss();
                }
                settingPlayListDialog[0] = new MvSettingPlayListDialogFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("initialTab", tab);
                settingPlayListDialog[0].setArguments(bundle1);
                if (endTab != -1) {
                    settingPlayListDialog[0].show(fm, "MvSettingPlayListDialogFragment");
                    MvPlayConsole.getInstance().setLoopMode(tab);
                    MvPlayConsole.getInstance().setQueueIndex(tab);
                    return;
                }
                // The first open after a close uses a raw transaction, and only while this
                // fragment is still added.
                if (this.isAdded()) {
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.add(settingPlayListDialog[0], "MvSettingPlayListDialogFragment");
                    transaction.commit();
                }
            } else if (settingPlayListDialog[0] != null && settingPlayListDialog[0].isAdded()) {
                // Tab -1 is set by showScoreDialog, so the play list dialog closes whenever the
                // score dialog opens.
                FragmentTransaction transaction = fm.beginTransaction();
                settingPlayListDialog[0].dismiss();
                transaction.remove(settingPlayListDialog[0]);
                transaction.commit();
                settingPlayListDialog[0] = null;
            }
            MvPlayConsole.getInstance().setLoopMode(tab);
            MvPlayConsole.getInstance().setQueueIndex(tab);
        } catch (Exception e) {
            Logger3.info(TAG, "open song list exception " + e);
        }
    }

    public static CommandNoticeDialogFragment getSecondNoticeDialog(MvFragment mvFragment) {
        return mvFragment.secondNoticeDialog;
    }

    /**
     * Settings counterpart of onPlayListTabChanged. Tempo plays the role of loop mode and repeat
     * mode the role of queue index, so the same tab and -1 rules apply.
     */
    private void onSettingTabChanged(MvSettingDialogFragment[] settingDialog, Integer tab) {
        int endTab = MvPlayConsole.getInstance().getTempo().getValue();
        if (endTab == tab) {
            return;
        }
        try {
            FragmentManager fm = MvPlayConsole.getInstance().getFragmentManager();
            if (fm == null) {
                fm = getParentFragmentManager();
            }
            if (tab != -1) {
                if (settingDialog[0] != null && settingDialog[0].isAdded()) {
                    settingDialog[0].dismiss();
                }
                settingDialog[0] = new MvSettingDialogFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("initialTab", tab);
                settingDialog[0].setArguments(bundle1);
                if (endTab != -1) {
                    settingDialog[0].show(fm, "MvSettingDialogFragment");
                    MvPlayConsole.getInstance().setTempo(tab);
                    MvPlayConsole.getInstance().setRepeatMode(tab);
                    return;
                }
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(settingDialog[0], "MvSettingDialogFragment");
                transaction.commit();
            } else if (settingDialog[0] != null && settingDialog[0].isAdded()) {
                FragmentTransaction transaction = fm.beginTransaction();
                settingDialog[0].dismiss();
                transaction.remove(settingDialog[0]);
                transaction.commit();
                settingDialog[0] = null;
            }
            MvPlayConsole.getInstance().setTempo(tab);
            MvPlayConsole.getInstance().setRepeatMode(tab);
        } catch (Exception e) {
            Logger3.info(TAG, "open setting exception " + e);
        }
    }

    public static LyricInitializer getLyricInitializer(MvFragment mvFragment) {
        return mvFragment.lyricInitializer;
    }

    /**
     * Mirrors the console mic flag into the view model. Click 7 reads micOpen to choose which
     * notice to show.
     */
    private void onMicOpenChanged(Boolean isOpen) {
        viewModel.micOpen.set(isOpen);
    }

    public static Runnable getHideRunnable(MvFragment mvFragment) {
        return mvFragment.hideControlRunnable;
    }

    /**
     * Sets the flag when this entry's song_id equals the playing id; it never clears the flag.
     */
    public static void checkSongInList(AtomicBoolean songIds, KgSongInfo kgSongInfo) {
        if (TextUtils.equals(kgSongInfo.getSong_id(), (CharSequence) MvPlayConsole.getInstance().getPlayingSongId().getValue())) {
            songIds.set(true);
        }
    }

    public static void updateLoading(MvFragment mvFragment, boolean visible) {
        mvFragment.setLoadingVisible(visible);
    }

    /**
     * Favorites observer. isCurrentSong becomes true when any favorite matches the playing id, so
     * favorites [A, B] with B playing give true and an empty list gives false.
     */
    private void updateSongMarks(List<KgSongInfo> songList) {
        AtomicBoolean isCurrentPlaySong = new AtomicBoolean(false);
        songList.forEach(song -> checkSongInList(isCurrentPlaySong, song));
        viewModel.isCurrentSong.set(isCurrentPlaySong.get());
    }

    public static void requestScoreDialog(MvFragment mvFragment, String accomPath, String micPath,
            SongInfoObject songInfo, boolean playFinished) {
        mvFragment.showScoreDialog(accomPath, micPath, songInfo, playFinished);
    }

    /**
     * Timeline source for the lyric rebuilt in onDisplayModeChanged; the millisecond value is cast
     * to int.
     */
    private int getTimelineMs() {
        return (int) karaokePlayer.getTimeLineTime();
    }

    public static void applyLoading(MvFragment mvFragment, boolean visible) {
        mvFragment.setLoadingVisible(visible);
    }

    /**
     * Observer of the console score level, used here as a display index. Index 2 is full screen,
     * -1 marks sound off, and other values are windowed. A repeated value is ignored.
     */
    private void onDisplayModeChanged(Integer index) {
        Logger3.info(TAG, "getPlayerDisplayMode " + index + viewModel.hasLyric.get());
        if (index == viewModel.currentIndex.get()) {
            return;
        }
        viewModel.currentIndex.set(index);
        if (index == 2) {
            if (karaokePlayer != null) {
                karaokePlayer.setKtvVideoLayout(binding.videoLayoutFirst);
            }
            long currentTime = System.currentTimeMillis();
            // The driving notice appears only when more than five minutes have passed since the
            // last one and the gear value is none of 1, 0xFFFF or 0.
            if (isTimeout(currentTime, lastDialogTime)) {
                if (gearboxMode != 1 && gearboxMode != 0xFFFF && gearboxMode != 0) {
                    ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.mv_driving_audio_only), Toast.LENGTH_LONG);
                    lastDialogTime = currentTime;
                }
            }
            //模式切换场景播放
            if (MvPlayConsole.getInstance().getPlayer().getValue() == null && karaokePlayer != null
                    && !viewModel.canSwitch.get() && TextUtils.isEmpty(viewModel.subtitle.get())) {
                // When the console holds no player but the fragment does, nothing is switching and
                // no song is shown, the mode switch starts playback. With sound not off and
                // initView set, the current id is replayed; otherwise the next song plays. The
                // sound-off value read here is still the previous one, because it is updated only
                // at the end.
                if (Boolean.FALSE.equals(MvPlayConsole.getInstance().getSoundOff().getValue()) && initView) {
                    resetPlayer();
                } else {
                    playNext();
                }
                needReset = true;
                initView = false;
            }
            // Full-screen progress is the index plus the play mode, giving 2 in MV mode and 3 in
            // lyric mode.
            viewModel.progress.set(index + viewModel.playMode.get());
        } else {
            //模式切换场景播放
            if (MvPlayConsole.getInstance().getPlayer().getValue() == null && karaokePlayer != null
                    && !viewModel.canSwitch.get() && TextUtils.isEmpty(viewModel.subtitle.get())) {
                // The windowed path always advances instead of replaying. It also hides the
                // controls and copies the index into progress.
                playNext();
                needReset = true;
                initView = false;
            }
            mainHandler.removeCallbacks(hideControlRunnable);
            viewModel.isPlaybackReady.set(false);
            viewModel.progress.set(index);
        }
        // Lyrics are rebuilt only once an initializer already exists, so before the first song
        // prepares nothing is drawn. Index 2 draws into lyricViewSecond and any other index into
        // lyricView.
        if (karaokePlayer != null && lyricInitializer != null && karaokePlayer.getLyricData() != null) {
            lyricInitializer = new LyricInitializer();
            lyricInitializer.setLyricData(karaokePlayer.getLyricData().getQrcBytes(), karaokePlayer.getLyricData().getLrcBytes());
            lyricInitializer.setLyricTimeLine(() -> getTimelineMs());
            lyricInitializer.setIsShowLyric(viewModel.hasLyric.get());
            lyricInitializer.setLyricView(index == 2 ? binding.lyricViewSecond : binding.lyricView);
            lyricInitializer.build();
            LyricController.getInstance().addLyricListener(lyricListener);
        }
        // Only index -1 marks sound off in the console.
        MvPlayConsole.getInstance().setSoundOff(index == -1);
    }

    public static Activity getHostActivity(MvFragment mvFragment) {
        return mvFragment.activity;
    }

    public static void onVipStateChanged(Boolean hasVip) {
    }

    public static Activity getActivityRef(MvFragment mvFragment) {
        return mvFragment.activity;
    }

    /**
     * Reacts to every change of the playing song id. Open notice dialogs are dismissed first. An
     * empty id restores the idle screen, a new id starts or stops playback, and the same id
     * toggles pause and resume. Recommendations are refreshed only when no early return happens.
     */
    private void onPlaySongChanged(String nextPlaySongId) {
        Logger3.info(TAG, "need play song change id: " + nextPlaySongId);
        Logger3.info(TAG, "current song change id: " + viewModel.title.get());
        // isCurrentSong is recomputed from the incoming id before any early return, so the like
        // state shown on the paired device follows it.
        viewModel.isCurrentSong.set(FloatLyricHelper.isCurrentSong(nextPlaySongId));
        // 取消命令弹窗
        if (firstNoticeDialog != null) {
            firstNoticeDialog.dismiss();
        }
        if (secondNoticeDialog != null) {
            secondNoticeDialog.dismiss();
        }
        // 取消空麦弹窗
        if (thirdNoticeDialog != null) {
            // Closing the empty-mic dialog also clears micLossDialogShown.
            thirdNoticeDialog.dismiss();
            MvPlayConsole.getInstance().setMicLossDialogShown(false);
        }
        if (TextUtils.isEmpty(nextPlaySongId)) {
            Logger3.info(TAG, "current song change id is empty");
            viewModel.title.set("");
            viewModel.headerTitle.set(Utils.getApp().getString(R.string.mv_idle_title));
            KaraokeCrossDeviceBean crossDeviceBean = new KaraokeCrossDeviceBean();
            crossDeviceBean.setChangeTypeId(7);
            crossDeviceBean.setCurrentLyric(Utils.getApp().getString(R.string.mv_idle_title));
            KaraokeCrossDeviceManager.getInstance(getContext()).setCrossData(crossDeviceBean);
            return;
        }
        // Once a song has started (loading true), the video is attached to the view for the
        // current index: videoLayoutFirst in full screen and videoLayoutSecond otherwise.
        if (karaokePlayer != null && viewModel.loading.get()) {
            boolean fullScreen = viewModel.currentIndex.get() == 2;
            karaokePlayer.setKtvVideoLayout(fullScreen ? binding.videoLayoutFirst : binding.videoLayoutSecond);
        }
        // At score level -1 an event carrying the text "finishAndPLaySong" is posted on the
        // default EventBus for its subscribers.
        if (MvPlayConsole.getInstance().getScoreLevel().getValue() == -1) {
            EventBus.getDefault().post("finishAndPLaySong");
        }
        if (!TextUtils.isEmpty(nextPlaySongId) && !TextUtils.equals(nextPlaySongId, viewModel.title.get())) {
            //切换歌曲
            if (!pendingPlay) {
                KtvPlayerImpl currentKaraokePlayer = karaokePlayer;
                // With a song active and the player not in state 0, this branch only clears the
                // title and stops, and does not start the new id itself. With player state 0 or an
                // empty title, the new id is started at once through resetPlayer.
                if ((currentKaraokePlayer == null || currentKaraokePlayer.getPlayState() != 0)
                        && !TextUtils.isEmpty(viewModel.title.get())) {
                    //停止播放
                    viewModel.title.set("");
                    viewModel.isPlaying.set(false);
                    karaokePlayer.stop();
                } else {
                    Logger3.warn(TAG, "play song");
                    viewModel.title.set(nextPlaySongId);
                    resetPlayer();
                }
            } else {
                Logger3.warn(TAG, "play song");
                viewModel.title.set(nextPlaySongId);
                resetPlayer();
            }
        } else {
            //同一首歌曲，切换播放/暂停
            if (karaokePlayer == null) {
                Logger3.warn(TAG, "karaokePlayer is null");
                return;
            }
            // The same id toggles playback: a playing song is paused and a paused one is resumed.
            if (viewModel.isPlaying.get()) {
                viewModel.isPlaying.set(false);
                karaokePlayer.pause();
            } else {
                // Resume is held back when the mic is supported but not connected, micOpen is
                // off and the mic preference is on. micLossDialogShown is raised instead of
                // resuming.
                boolean showLossMicDialog = !MicKaraokeManager.getSharedInstance().isMicConnected()
                        && MicKaraokeManager.getSharedInstance().isMicSupported()
                        && Boolean.FALSE.equals(MvPlayConsole.getInstance().getMicOpen().getValue())
                        && SPUtils.getInstance().getBoolean(KEY_MV_MIC_SETTING, true);
                Logger3.info("getMicConnectionState: ", MicKaraokeManager.getSharedInstance().isMicConnected() + " ");
                Logger3.info("isSupportMicKaraoke: ", MicKaraokeManager.getSharedInstance().isMicSupported() + " ");
                Logger3.info("getIsOpenMic: ", Boolean.FALSE.equals(MvPlayConsole.getInstance().getMicOpen().getValue()) + " ");
                Logger3.info("isShowLossDialog: ", SPUtils.getInstance().getBoolean(KEY_MV_MIC_SETTING, true) + " ");
                if (showLossMicDialog) {
                    MvPlayConsole.getInstance().setMicLossDialogShown(true);
                    return;
                }
                karaokePlayer.resume();
            }
        }
        // 更新歌曲推荐列表
        MvPlayConsole.getInstance().updateRecommendSongList();
    }

    /**
     * Static bridge to updateMicState for callers outside this class.
     */
    public static void switchMic(MvFragment mvFragment, boolean open) {
        mvFragment.updateMicState(open);
    }

    public static void onLyricTextChanged(String lyricText) {
    }

    public static void toggleLoading(MvFragment mvFragment, boolean visible) {
        mvFragment.setLoadingVisible(visible);
    }

    public static void onLoadingChanged(MvFragment mvFragment, boolean visible) {
        mvFragment.setLoadingVisible(visible);
    }

    public static void onRestartRequested(MvFragment mvFragment) {
        mvFragment.resetPlayer();
    }

    /**
     * Observer of the console replay request. A true value is acted on once, because it is reset
     * to false first. Every path arranges for the current id to play again: it marks initView,
     * calls resetPlayer, or stops with initView set.
     */
    private void onCommandStop(Boolean aBoolean) {
        if (aBoolean) {
            MvPlayConsole.getInstance().setReplayRequested(false);
            Logger3.warn(TAG, "getCurrentKaraokePlayer : " + (MvPlayConsole.getInstance().getPlayer().getValue() == null));
            Logger3.warn(TAG, "karaokePlayer " + (karaokePlayer == null));
            // When the console has dropped its player, the fragment only marks initView and hides
            // the controls, and stops nothing.
            if (MvPlayConsole.getInstance().getPlayer().getValue() == null && karaokePlayer != null) {
                initView = true;
                viewModel.isPlaybackReady.set(false);
                mainHandler.removeCallbacks(hideControlRunnable);
                return;
            }
            // Without any player, a replay is possible only when no title is set, and resetPlayer
            // starts the playing id from scratch.
            if (karaokePlayer == null) {
                Logger3.warn(TAG, "karaokePlayer is null");
                if (TextUtils.isEmpty(viewModel.title.get())) {
                    resetPlayer();
                }
                return;
            }
            initView = true;
            viewModel.isPlaybackReady.set(false);
            mainHandler.removeCallbacks(hideControlRunnable);
            karaokePlayer.stop();
        }
    }

    public static void requestPlayNext(MvFragment mvFragment) {
        mvFragment.playNext();
    }

    private void onVipLoginRequestResult(int value) {
        if (value == 2) {
            AccountManager.getInstance().openLoginActivity(activity);
        }
    }

    public static boolean setNeedReset(MvFragment mvFragment, boolean needReset) {
        mvFragment.needReset = needReset;
        return needReset;
    }

    /**
     * Remote skip-prelude command. Command 1 hides the prompt; command 2 works like click 22,
     * resuming if needed and seeking to the end of the prelude, but without the play-status check.
     */
    private void onSkipPreludeChanged(Integer command) {
        if (command == 1) {
            viewModel.skipPreludeVisible.set(false);
        }
        if (command == 2) {
            if (karaokePlayer != null && viewModel.skipPreludeVisible.get()) {
                if (!viewModel.isPlaying.get()) {
                    MvPlaybackController.getInstance().playOrPause(!viewModel.isPlaying.get(), this::onVipLoginRequestResult);
                }
                KtvPlayerImpl currentKaraokePlayer = karaokePlayer;
                currentKaraokePlayer.seek(currentKaraokePlayer.getPreludeFinishTime());
            }
            viewModel.skipPreludeVisible.set(false);
        }
    }

    public static boolean setWaitingState(MvFragment mvFragment, boolean initView) {
        mvFragment.initView = initView;
        return initView;
    }

    /**
     * Any previous mic-loss dialog is dismissed before a new one is shown, so at most one is open.
     * Showing it reports 20 to the paired device.
     */
    private void onMicLossDialog(Boolean show) {
        if (thirdNoticeDialog != null && thirdNoticeDialog.isAdded()) {
            thirdNoticeDialog.dismiss();
        }
        if (show) {
            thirdNoticeDialog = new CommandNoticeDialogFragment(getString(R.string.mv_notice_title), getString(R.string.mv_notice_favorite),
                    getString(R.string.dialog_confirm), getString(R.string.dialog_cancel), new MvFragment$ScoreNoticeCallback(this),
                    MvPlayConsole.getInstance().getScoreLevel().getValue() == 2);
            thirdNoticeDialog.show(getParentFragmentManager(), null);
            CrossDeviceUtil.notifyResult(20);
        }
    }

    public static MvPlayerCallback getPlayerCallback(MvFragment mvFragment) {
        return mvFragment.playerCallback;
    }

    /**
     * Play list observer that copies the list into the view model.
     */
    private void onSongListChanged(List<KgSongInfo> songs) {
        viewModel.songList.clear();
        MqttService.reportStatus(Option.OPTION_SET_PLAY_LIST);
        if (songs != null && !songs.isEmpty()) {
            viewModel.songCount.set(songs.size());
            viewModel.songList.addAll(songs);
        } else {
            viewModel.songCount.set(0);
            // An empty list detaches the lyric listener and stops the player with needReset false.
            // Because the song count is also 0, showScoreDialog keeps needReset false and does not
            // start another song after this stop.
            if (karaokePlayer != null) {
                LyricController.getInstance().addLyricListener(null);
                needReset = false;
                karaokePlayer.stop();
            }
            //清除歌曲状态并返回默认界面
            MvPlayConsole.getInstance().setPlayingSongId("");
            MvPlayConsole.getInstance().setPosition(0L);
            MvPlayConsole.getInstance().setCurrentSong(null);
            MvPlayConsole.getInstance().setSongInfo(null);
            MqttService.reportStatus(Option.OPTION_SET_PLAY_SONG);
            MvPlayConsole.getInstance().setScoreLevel(0);
        }
        // 更新歌曲推荐列表
        MvPlayConsole.getInstance().updateRecommendSongList();
    }

    public static KtvPlayerImpl getKaraokePlayer(MvFragment mvFragment) {
        return mvFragment.karaokePlayer;
    }

    /**
     * History observer. Any history change only triggers a recomputation of the recommendation
     * list.
     */
    public static void refreshSongState(List songs) {
        MvPlayConsole.getInstance().updateRecommendSongList();
    }

    /**
     * Console score switch observer. When the requested value differs from the view, it is refused
     * with a notice if scoring is unsupported; otherwise the view value flips and is remembered.
     * An equal value is simply written back. Both paths that get past the support check report to
     * MQTT and adjust the margins.
     */
    private void onScoreToggled(Boolean isEnabled) {
        if (isEnabled != viewModel.scoreEnabled.get()) {
            if (!scoreSupported) {
                Logger3.warn(TAG, "current song has no noteBytes, close score");
                ToastHelper.show(Utils.getApp(), getString(R.string.mv_no_score), Toast.LENGTH_LONG);
                return;
            }
            viewModel.scoreEnabled.set(!viewModel.scoreEnabled.get());
            SPUtils.getInstance().put(KEY_MV_SCORE_SETTING, viewModel.scoreEnabled.get());
        } else {
            viewModel.scoreEnabled.set(isEnabled);
        }
        MqttService.reportStatus(Option.OPTION_SET_SCORE_SWITCH);
        refreshScoreMargin();
    }

    /**
     * Applies an original-vocal change only when it differs from the view. The status is reported
     * before the support check, so a refused change is still reported. An accepted one switches
     * the player's data source while it plays.
     */
    private void onOriginToggled(Boolean isEnabled) {
        if (isEnabled != viewModel.originalVocalEnabled.get()) {
            MqttService.reportStatus(Option.OPTION_SET_ORIGIN_SWITCH);
            if (!originSupported) {
                ToastHelper.show(Utils.getApp(), getString(R.string.mv_no_original), Toast.LENGTH_LONG);
                return;
            }
            viewModel.originalVocalEnabled.set(isEnabled);
            SPUtils.getInstance().put(KEY_MV_ORIGIN_SETTING, viewModel.originalVocalEnabled.get());
            if (karaokePlayer != null) {
                karaokePlayer.setDataSourceType(isEnabled ? KaraokePlayer.DataSourceType.ORIGINAL
                        : KaraokePlayer.DataSourceType.ACCOMPANY);
            }
        }
    }

    /**
     * Applied to the running player only. initKaraokePlayer takes the starting volume from
     * preferences instead, with a default of 0.5.
     */
    private void onAccVolumeChanged(Float volume) {
        Logger3.info(TAG, "audio acc volume changed " + volume);
        KtvPlayerImpl currentKaraokePlayer = karaokePlayer;
        if (currentKaraokePlayer == null) {
            return;
        }
        currentKaraokePlayer.setVolume(volume);
    }

    private void onTonePitchChanged(Integer pitch) {
        Logger3.info(TAG, "tone pitch shift changed " + pitch);
        KtvPlayerImpl currentKaraokePlayer = karaokePlayer;
        if (currentKaraokePlayer == null) {
            return;
        }
        currentKaraokePlayer.setTonePitchShift(pitch);
    }

    /**
     * Console play mode observer. Mode 0 (MV) also reattaches the video to the view for the
     * current index; mode 1 (lyric) only updates the progress code. Mode 2 is accepted without any
     * change.
     */
    private void onPlayModeChanged(Integer mode) {
        MqttService.reportStatus(Option.OPTION_SET_PLAY_MODE);
        if (mode == 0) {
            viewModel.playMode.set(0);
            if (viewModel.currentIndex.get() == 2) {
                viewModel.progress.set(2);
            } else {
                viewModel.progress.set(viewModel.currentIndex.get());
            }
            if (karaokePlayer != null) {
                karaokePlayer.setKtvVideoLayout(viewModel.currentIndex.get() == 2 ? binding.videoLayoutFirst
                        : binding.videoLayoutSecond);
            }
        } else if (mode == 1) {
            viewModel.playMode.set(1);
            if (viewModel.currentIndex.get() == 2) {
                viewModel.progress.set(3);
            } else {
                viewModel.progress.set(viewModel.currentIndex.get());
            }
        } else if (mode != 2) {
            Logger3.warn(TAG, "unknown play mode");
        }
    }

    private void onPlayStatusChanged(Integer status) {
        int scoreLevel = MvPlayConsole.getInstance().getScoreLevel().getValue();
        // At score level -1 the "finishAndPLaySong" event is also posted when the status becomes 1
        // or 2.
        if (scoreLevel == -1 && (status == 1 || status == 2)) {
            EventBus.getDefault().post("finishAndPLaySong");
        }
        CrossDeviceUtil.notifyPlayStatus(status);
        MqttService.reportStatus(Option.OPTION_SET_PLAY_STATUS);
        // Loading is shown only while the status is 0 and the controls are hidden; any other
        // status hides it.
        setLoadingVisible(status == 0 && !viewModel.isPlaybackReady.get());
    }

    private int getLyricTimelineMs() {
        return (int) karaokePlayer.getTimeLineTime();
    }

    public static void onDisplayModeReport(Integer mode) {
        CrossDeviceUtil.notifyPlayerMode(mode);
        MqttService.reportStatus(Option.OPTION_SET_PLAYER_MODE);
    }

    /**
     * Posted by initKaraokePlayer, so the player exists when this runs. Full screen also refreshes
     * the score margins before the video is attached.
     */
    private void applyVideoLayout() {
        if (viewModel.currentIndex.get() != 2) {
            karaokePlayer.setKtvVideoLayout(binding.videoLayoutSecond);
        } else {
            refreshScoreMargin();
            karaokePlayer.setKtvVideoLayout(binding.videoLayoutFirst);
        }
    }

    /**
     * Opens the mic karaoke mode only when open is true and the mic preference is on. Every other
     * case schedules the mic to close.
     */
    public final void updateMicState(boolean open) {
        if (open && SPUtils.getInstance().getBoolean(KEY_MV_MIC_SETTING, true)) {
            MicKaraokeManager.getSharedInstance().openMicKaraokeMode(false, state -> onMicStateResult(state));
        } else {
            MicKaraokeManager.getSharedInstance().scheduleMicClose(false, true);
        }
    }

    /**
     * Returns whether the caller's reset should also clear the score level. Codes -1100 and 400 in
     * full screen (index 2) are the only case that returns false, after showing the retry layout
     * and reporting 17. All other codes return true.
     */
    public final boolean handlePreloadFailure(PlayPreLoaderEvent.Failed failed) {
        PlayException exception = (PlayException) failed.getException();
        Logger3.warn(TAG, "mv preLoader is playException : " + exception);
        int errorCode = exception.getErrorCode();
        // && binds before ||, so this tests (code is neither -1100 nor 400) or (not full screen).
        // Code 400 at index 2 fails both parts and reaches the false path; code 400 at index 0
        // enters here and shows the network message.
        if (errorCode != -1100 && exception.getErrorCode() != 400 || viewModel.currentIndex.get() != 2) {
            if (exception.getErrorCode() == 50015) {
                Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.free_count_used_up), Toast.LENGTH_SHORT).show();
                SongActions.startPayKaraokeActivity();
            } else if (exception.getErrorCode() == 40002 || exception.getErrorCode() == 40004) {
                ToastHelper.show(Utils.getApp(), getString(R.string.login_expired), Toast.LENGTH_LONG);
                AccountManager.getInstance().openLoginActivity(getActivity());
            } else if (exception.getErrorCode() == 200 || exception.getErrorCode() == 3000) {
                ToastHelper.show(Utils.getApp(), getString(R.string.play_server_error), Toast.LENGTH_LONG);
                resetPlayer();
            } else if (exception.getErrorCode() == 1) {
                ToastHelper.show(Utils.getApp(), getString(R.string.play_failed_reset), Toast.LENGTH_LONG);
                resetPlayer();
            } else if (exception.getErrorCode() == 50016) {
                Toast.makeText(Utils.getApp(), getString(R.string.vip_song_needs_vip), Toast.LENGTH_SHORT).show();
                SongActions.startPayKaraokeActivity();
                // Code 50016 opens the payment page and flags the current play list entry with
                // need_vip.
                markNeedVip();
                return true;
            } else {
                // Each listed code selects its string resource, and an unlisted code shows the
                // exception's own message. Codes -1100 and 400 arrive here only outside full
                // screen, and they also show the retry layout.
                String message;
                if (exception.getErrorCode() == 3001) {
                    message = getString(R.string.mic_permission_needed);
                } else if (exception.getErrorCode() == -1100 || exception.getErrorCode() == 400) {
                    message = getString(R.string.network_error_retry);
                    mainHandler.post(this::showErrorView);
                    CrossDeviceUtil.notifyResult(17);
                } else if (exception.getErrorCode() == 3001) {
                    message = getString(R.string.play_resource_error);
                } else if (exception.getErrorCode() == 3003) {
                    message = getString(R.string.play_no_copyright);
                } else if (exception.getErrorCode() == 300) {
                    message = getString(R.string.play_timeout);
                } else if (exception.getErrorCode() == 50012) {
                    message = getString(R.string.play_device_limited);
                } else if (exception.getErrorCode() == 50013) {
                    message = getString(R.string.play_region_limited);
                } else if (exception.getErrorCode() != 50004) {
                    message = exception.getMessage();
                } else {
                    message = getString(R.string.song_offline);
                }
                ToastHelper.show(Utils.getApp(), message, Toast.LENGTH_LONG);
                return true;
            }
            return true;
        }
        // Full-screen network failures keep the screen in its retry state instead of showing a
        // notice.
        mainHandler.post(this::showLoading);
        CrossDeviceUtil.notifyResult(17);
        return false;
    }

    /**
     * Defers resetPlayState to the main thread, since preload callbacks and timeouts call this.
     */
    public final void scheduleReset(boolean resetScoreLevel) {
        mainHandler.post(() -> resetPlayState(resetScoreLevel));
    }

    /**
     * Advances to the next song and clears any pending hide and preload timeout first. Free users
     * with no plays left are stopped at status 4 and sent to the payment page. Otherwise the play
     * list is used, then recommendations; if neither has a song, the current id is replayed.
     */
    public final void playNext() {
        mainHandler.removeCallbacks(hideControlRunnable);
        mainHandler.removeCallbacks(isActivityScoped);
        if (AccountManager.getInstance().userInfo.get() == null
                || AccountManager.getInstance().userInfo.get().getStatus() == 0) {
            int currentFreeCount = AccountManager.getInstance().getFreeCount();
            Logger3.warn(TAG, "playNext currentFreeCount: " + currentFreeCount);
            if (currentFreeCount <= 0) {
                MvPlayConsole.getInstance().setScoreLevel(0);
                viewModel.subtitle.set("");
                viewModel.selectedIndex.set(0);
                viewModel.isPlaybackReady.set(false);
                viewModel.skipPreludeVisible.set(false);
                MvPlayConsole.getInstance().setPlayStatus(4);
                Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.free_count_used_up), Toast.LENGTH_SHORT).show();
                SongActions.startPayKaraokeActivity();
                return;
            }
        }
        List<KgSongInfo> playList = (List<KgSongInfo>) MvPlayConsole.getInstance().getPlayList().getValue();
        // When title is set, index 0 is taken as the current song and index 1 is played; with no
        // title, index 0 is played. So [A, B] with title A plays B, [A] with no title plays A, and
        // [A] with title A falls through to recommendations.
        if (!CollectionUtils.isEmpty(playList) && (playList.size() != 1 || TextUtils.isEmpty(viewModel.title.get()))) {
            KgSongInfo info = playList.get(!TextUtils.isEmpty(viewModel.title.get()) ? 1 : 0);
            MvPlayConsole.getInstance().addAndPlay(info);
        } else {
            List recommendList = (List) MvPlayConsole.getInstance().getRecommendList().getValue();
            if (CollectionUtils.isNotEmpty(recommendList)) {
                ToastHelper.show(Utils.getApp(), Utils.getApp().getResources().getString(R.string.auto_play_recommend), Toast.LENGTH_LONG);
                CrossDeviceUtil.notifyResult(12);
                Logger3.info(TAG, "推荐歌曲 songId: " + ((KgSongInfo) recommendList.get(0)).getSong_id() + " "
                        + viewModel.title.get());
                // If the first recommendation is the current song, it is replayed through
                // resetPlayer instead of being queued again.
                if (TextUtils.equals(((KgSongInfo) recommendList.get(0)).getSong_id(), viewModel.title.get())) {
                    resetPlayer();
                    return;
                }
                MvPlayConsole.getInstance().addAndPlay((KgSongInfo) recommendList.get(0));
                return;
            }
            Logger3.info(TAG, "没有推荐歌曲");
            Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.no_recommend_song), Toast.LENGTH_SHORT).show();
            resetPlayer();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mv;
    }

    /**
     * Sets need_vip on the head of the play list and reinserts it at index 0. Nothing happens if
     * it is already flagged or the list is empty; the list is re-posted so observers run.
     */
    public final void markNeedVip() {
        if (!CollectionUtils.isEmpty((Collection) MvPlayConsole.getInstance().getPlayList().getValue())) {
            List songs = (List) MvPlayConsole.getInstance().getPlayList().getValue();
            KgSongInfo info = (KgSongInfo) ((List) MvPlayConsole.getInstance().getPlayList().getValue()).get(0);
            if (!info.getNeed_vip()) {
                info.setNeed_vip(Boolean.TRUE);
                songs.remove(0);
                songs.add(0, info);
                mainHandler.post(() -> updatePlayList(songs));
            }
        }
    }

    /**
     * Updates the head of the play list with the singer from the preloaded song. It writes when
     * the entry lacks has_midi while scoring is supported, or when its singer is empty; && binds
     * first, so an empty singer alone also sets has_midi true. The changed list is pushed straight
     * to the console.
     */
    public final void setSingerName(String singerName) {
        if (!CollectionUtils.isEmpty((Collection) MvPlayConsole.getInstance().getPlayList().getValue())) {
            List<KgSongInfo> songs = (List<KgSongInfo>) MvPlayConsole.getInstance().getPlayList().getValue();
            KgSongInfo info = (KgSongInfo) ((List) MvPlayConsole.getInstance().getPlayList().getValue()).get(0);
            if (!info.getHas_midi() && this.scoreSupported || TextUtils.isEmpty(info.getSinger_name())) {
                info.setHas_midi(Boolean.TRUE);
                info.setSinger_name(singerName);
                songs.remove(0);
                songs.add(0, info);
                MvPlayConsole.getInstance().setPlayList(songs);
            }
        }
    }

    /**
     * Registers the console observers in a fixed order, starting with the playing id. The song
     * list is seeded from the console's current play list before the list observer starts.
     */
    public final void initObservers() {
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getPlayingSongId(), songId -> onPlaySongChanged(songId));
        List<KgSongInfo> playList = (List<KgSongInfo>) MvPlayConsole.getInstance().getPlayList().getValue();
        if (playList != null && !playList.isEmpty()) {
            viewModel.songCount.set(playList.size());
            viewModel.songList.addAll(playList);
        } else {
            viewModel.songCount.set(0);
            viewModel.songList.addAll(new ArrayList<>());
        }
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getPlayList(), songs -> onSongListChanged((List<KgSongInfo>) songs));
        MvPlayConsole.getInstance().updateRecommendSongList();
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getHistoryList(), songs -> refreshSongState((List) songs));
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getScoreSwitch(), enabled -> onScoreToggled(enabled));
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getOriginSwitch(), enabled -> onOriginToggled(enabled));
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getAccVolume(), volume -> onAccVolumeChanged(volume));
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getPitchShift(), pitch -> onTonePitchChanged(pitch));
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getMvMode(), mode -> onPlayModeChanged(mode));
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getVideoQuality(), quality -> onVideoQualityChanged(quality));
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getAudioQuality(), quality -> onAudioQualityChanged(quality));
        // One-element arrays let the observer lambdas replace the dialog instance they manage.
        // Each starts with a new instance that has never been shown.
        MvSettingPlayListDialogFragment[] settingPlayListDialog = {new MvSettingPlayListDialogFragment()};
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getQueueIndex(), tab -> onPlayListTabChanged(settingPlayListDialog, tab));
        MvSettingDialogFragment[] settingDialog = {new MvSettingDialogFragment()};
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getRepeatMode(), tab -> onSettingTabChanged(settingDialog, tab));
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getMicOpen(), open -> onMicOpenChanged(open));
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getFavoriteList(), songs -> updateSongMarks((List<KgSongInfo>) songs));
        ((Boolean) MvPlayConsole.getInstance().getModeSwitchable().getValue()).booleanValue();
        // The score level drives the display index here and is also reported to the paired device
        // in initCrossDeviceSync.
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getScoreLevel(), index -> onDisplayModeChanged(index));
        refreshScoreMargin();
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getModeSwitchable(), hasVip -> onVipStateChanged((Boolean) hasVip));
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getLyricText(), lyric -> onLyricTextChanged(lyric));
        viewModel.getNetLoadingEvent().observe(this, visible -> onLoadingChanged(this, (boolean) visible));
        // A replay request arriving through the console triggers onCommandStop.
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getReplayRequested(), restart -> onCommandStop(restart));
        // While the play status is 0, the loading view is the inverse of the controls' visibility.
        viewModel.isPlaybackReady.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                if (viewModel.isPlaybackReady.get() && MvPlayConsole.getInstance().getPlayStatus().getValue() == 0) {
                    MvFragment.updateLoading(MvFragment.this, false);
                }
                if (!viewModel.isPlaybackReady.get() && MvPlayConsole.getInstance().getPlayStatus().getValue() == 0) {
                    MvFragment.toggleLoading(MvFragment.this, true);
                }
            }
        });
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getJumpPreludeCommand(), command -> onSkipPreludeChanged(command));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Background names and drawables are paired by index, so both lists must keep the same
        // length and order.
        List<String> bgNames = new ArrayList<>();
        bgNames.add("节奏隧道");
        bgNames.add("外星舞厅");
        bgNames.add("国朝古韵");
        bgNames.add("光影记忆");
        List<Integer> bgImages = new ArrayList<>();
        bgImages.add(R.drawable.ic_mv_setting_bg_ktv_1);
        bgImages.add(R.drawable.ic_mv_setting_bg_ktv_2);
        bgImages.add(R.drawable.ic_mv_setting_bg_ktv_3);
        bgImages.add(R.drawable.ic_mv_setting_bg_ktv_4);
        MvSettingSwitchBgAdapter adapter = new MvSettingSwitchBgAdapter(getContext(), bgNames, bgImages);
        binding.recyclerView.setAdapter(adapter);
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getMicLossDialogShown(), show -> onMicLossDialog(show));
    }

    /**
     * 初始化歌词播放器
     */
    public final void initLyric(SongInfoObject songInfo) {
        // Builds lyrics for the song being prepared, drawing into lyricViewSecond in full screen.
        // After build() runs, the sentence timing is copied from LyricController into the player's
        // score info, so this needs karaokePlayer to be non-null.
        lyricInitializer = new LyricInitializer();
        lyricInitializer.setIsShowLyric(songInfo.isHasLyric());
        lyricInitializer.setLyricData(songInfo.mQrcBytes, songInfo.mLrcBytes);
        lyricInitializer.setLyricView(viewModel.currentIndex.get() == 2 ? binding.lyricViewSecond : binding.lyricView);
        lyricInitializer.setLyricTimeLine(() -> getLyricTimelineMs());
        lyricInitializer.build();
        KaraokeScoreInfo scoreInfo = new KaraokeScoreInfo();
        scoreInfo.setTimeArray(LyricController.getInstance().getTimeArray());
        scoreInfo.setSentenceCount(LyricController.getInstance().sentenceCount());
        scoreInfo.setLastSentenceEndTime(LyricController.getInstance().getLastSentenceEndTime());
        karaokePlayer.setScoreInfo(scoreInfo);
        LyricController.getInstance().addLyricListener(lyricListener);
    }

    /**
     * Attaches a fresh callback, score listener and intonation delegate for one song. The old
     * callback and listener are removed only when both exist. The delegate reads the current
     * user's avatar, so userInfo must hold a value here.
     */
    public final void initKaraokePlayer(SongInfoObject songInfo) {
        boolean enableScorePolling = KtvPlayerConfig.getInstance().isEnableScorePolling();
        Logger3.info(TAG, "is poll mode : " + enableScorePolling);
        if (scoreListener != null && playerCallback != null) {
            karaokePlayer.removeCallback(playerCallback);
            karaokePlayer.removeOnScoreListener(scoreListener);
        }
        intonationDelegate = new SingIntonationDelegate(binding.frameLayoutFirst, binding.intonationViewer,
                binding.scoreBar, binding.perfectAnimView,
                AccountManager.getInstance().userInfo.get().getUser_avatar(), enableScorePolling, true);
        MultiScoreResultInfo resultInfo = new MultiScoreResultInfo();
        scoreListener = new ScoreListener(activity, karaokePlayer, intonationDelegate, resultInfo);
        playerCallback = new MvPlayerCallback(songInfo);
        // Original vocals are used only when enabled and the song has an original URL. Pitch and
        // volume start from the preferences, with 0 and 0.5 as defaults.
        karaokePlayer.setDataSourceType(viewModel.originalVocalEnabled.get() && !TextUtils.isEmpty(songInfo.getOriUrl())
                        ? KaraokePlayer.DataSourceType.ORIGINAL : KaraokePlayer.DataSourceType.ACCOMPANY)
                .setVideoScaleType(VideoScaleType.FILL).setMicVolume(1.0F)
                .setTonePitchShift(SPUtils.getInstance().getInt("mv_music_tone_pitch_shift", 0))
                .setVolume(SPUtils.getInstance().getFloat("mv_music_acc_volume", 0.5F)).addOnScoreListener(scoreListener)
                .addCallback(playerCallback);
        mainHandler.post(this::applyVideoLayout);
    }

    /**
     * Called after every play end, from onPlayFinished. initView is read into restart and cleared,
     * so each stop-for-restart applies once. A score dialog needs a score bean, full screen and an
     * activity that is alive with no saved state; otherwise playback continues by replaying or
     * advancing.
     */
    public final void showScoreDialog(String accomPath, String micPath, SongInfoObject songInfo, boolean playFinished) {
        boolean restart = initView;
        Logger3.info(TAG, "showScoreDialog: " + restart);
        initView = false;
        ScoreBean scoreBean = (ScoreBean) MvPlayConsole.getInstance().getScore().getValue();
        // A non-empty play list always re-arms needReset, so the no-dialog path below advances.
        if (viewModel.songCount.get() != 0) {
            needReset = true;
        }
        if (scoreBean != null && viewModel.currentIndex.get() == 2) {
            if (getActivity() != null && !getActivity().isFinishing() && !isStateSaved()) {
                MvScoreDialogFragment scoreDialog = new MvScoreDialogFragment(scoreBean, restart,
                        new MvScoreDialogFragment.ScoreActionListener() {
                            @Override
                            public void onClose() {
                                // Closing the dialog reports 1 to the paired device, replays or
                                // advances according to restart, and re-arms needReset.
                                CrossDeviceUtil.notifyDisappearScoreResult(1);
                                if (restart) {
                                    MvFragment.onRestartRequested(MvFragment.this);
                                } else {
                                    MvFragment.requestPlayNext(MvFragment.this);
                                }
                                MvFragment.setNeedReset(MvFragment.this, true);
                            }

                            @Override
                            public boolean onConfirm() {
                                // Confirming opens the draft editor only for a finished take that
                                // has a recorded mic file. Returning false keeps the dialog open.
                                if (!playFinished) {
                                    Toast.makeText(Utils.getApp(), MvFragment.this.getString(R.string.work_not_finished), Toast.LENGTH_SHORT).show();
                                    return false;
                                }
                                if (!scoreBean.isHasMicFile()) {
                                    return false;
                                }
                                viewModel.hasLyric.set(false);
                                CrossDeviceUtil.notifyDisappearScoreResult(2);
                                List<LocalDraft> drafts = DraftStore.getDrafts();
                                if (!CollectionUtils.isEmpty(drafts)) {
                                    drafts.size();
                                }
                                MvFragment.setWaitingState(MvFragment.this, restart);
                                // Detaching the callback stops further player events from reaching
                                // this fragment while the editor replaces it.
                                MvFragment.getKaraokePlayer(MvFragment.this).removeCallback(MvFragment.getPlayerCallback(MvFragment.this));
                                ScoreBean bean = scoreBean;
                                if (bean != null) {
                                    songInfo.setUgcScore((int) bean.getAverageScore());
                                    songInfo.setUgcRank(scoreBean.getRank());
                                }
                                FragmentNavigator.replaceFragmentSafely(MvFragment.this, new MyDraftEditFragment(accomPath, micPath, songInfo), true);
                                return true;
                            }
                        });
                scoreDialog.show(getParentFragmentManager(), null);
                CrossDeviceUtil.notifyShowScoreResult(scoreBean);
                // Setting both tabs to -1 makes their observers close the play list and settings
                // dialogs under the score dialog.
                MvPlayConsole.getInstance().setQueueIndex(-1);
                MvPlayConsole.getInstance().setRepeatMode(-1);
                // The step observer is bound to the score dialog's lifecycle, so it lives only as
                // long as that dialog.
                MvPlayConsole.getInstance().getStep().observe(scoreDialog, action ->
                        onScoreDialogAction(scoreDialog, playFinished, accomPath, micPath, songInfo, (Integer) action));
                return;
            }
            if (restart) {
                resetPlayer();
            } else {
                playNext();
            }
            needReset = true;
            return;
        }
        // No score bean or not in full screen. The UI and the paired device's play time are reset,
        // and then the current id is replayed, or the next song plays when needReset allows it.
        Logger3.warn(TAG, "score is close or unSupport score!!! " + needReset);
        viewModel.loading.set(false);
        viewModel.subtitle.set("");
        viewModel.isPlaying.set(false);
        viewModel.selectedIndex.set(0);
        KaraokeCrossDeviceBean crossDeviceBean = new KaraokeCrossDeviceBean();
        crossDeviceBean.setChangeTypeId(5);
        crossDeviceBean.setCurrentPlayTime(0L);
        KaraokeCrossDeviceManager.getInstance(getContext()).setCrossData(crossDeviceBean);
        viewModel.songLimit.set(Integer.MAX_VALUE);
        viewModel.hasLyric.set(false);
        if (restart) {
            resetPlayer();
        } else if (needReset) {
            playNext();
        }
        needReset = true;
    }

    /**
     * Removes observers that were registered with this fragment as owner; it is called from
     * onDestroyView.
     */
    public final void unregisterObservers() {
        Logger3.info(TAG, "Unregistering observers");
        MvPlayConsole.getInstance().getPlayingSongId().removeObservers(this);
        MvPlayConsole.getInstance().getPlayList().removeObservers(this);
        MvPlayConsole.getInstance().getAccVolume().removeObservers(this);
        MvPlayConsole.getInstance().getPitchShift().removeObservers(this);
        MvPlayConsole.getInstance().getMvMode().removeObservers(this);
        MvPlayConsole.getInstance().getVideoQuality().removeObservers(this);
        MvPlayConsole.getInstance().getAudioQuality().removeObservers(this);
        MvPlayConsole.getInstance().getMicOpen().removeObservers(this);
        MvPlayConsole.getInstance().getFavoriteList().removeObservers(this);
        MvPlayConsole.getInstance().getScoreLevel().removeObservers(this);
        MvPlayConsole.getInstance().getModeSwitchable().removeObservers(this);
        MvPlayConsole.getInstance().getReplayRequested().removeObservers(this);
        MvPlayConsole.getInstance().getScoreSwitch().removeObservers(this);
        MvPlayConsole.getInstance().getPlayStatus().removeObservers(this);
        MvPlayConsole.getInstance().getHistoryList().removeObservers(this);
        MvPlayConsole.getInstance().getQueueIndex().removeObservers(this);
        MvPlayConsole.getInstance().getOriginSwitch().removeObservers(this);
        MvPlayConsole.getInstance().getHistoryList().removeObservers(this);
        MvPlayConsole.getInstance().getRecommendList().removeObservers(this);
        MvPlayConsole.getInstance().getMicLossDialogShown().removeObservers(this);
        viewModel.getNetLoadingEvent().removeObservers(this);
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    public final void checkPermission() {
        // 0 is PERMISSION_GRANTED. Without the permission, a notice is shown if a rationale is
        // due; otherwise the permission is requested with code 0. The console mic flag is switched
        // off in either case.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.RECORD_AUDIO") != 0) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.RECORD_AUDIO")) {
                ToastHelper.show(Utils.getApp(), getString(R.string.mic_permission_needed), Toast.LENGTH_LONG);
            } else {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.RECORD_AUDIO"}, 0);
            }
            Logger3.info(TAG, "no audio permission");
            if (Boolean.TRUE.equals(MvPlayConsole.getInstance().getMicOpen().getValue())) {
                MvPlayConsole.getInstance().setMicOpen(false);
            }
        } else {
            permissionState = 0;
        }
    }

    @Override
    public void initData() {
        // Screen setup: the origin flag is reset, then permissions, observers, views and
        // cross-device sync are set up before the gearbox listener is registered.
        originSupported = true;
        viewModel.closeEvent.observe(this, event -> resetNoticeState(event));
        checkPermission();
        initObservers();
        bindViews();
        initCrossDeviceSync();
        try {
            // Any Throwable from the device is caught and logged, so without the device the screen
            // runs with gearboxMode unchanged.
            gearboxDevice = BYDAutoGearboxDevice.getInstance(getContext());
            gearboxDevice.registerListener(gearboxListener, new int[]{555745336});
            gearboxMode = gearboxDevice.getGearboxAutoModeType();
            Logger3.warn(TAG, "currentGearbox111:" + gearboxMode);
        } catch (Throwable e) {
            Logger3.warn(TAG, "registerListener :error:" + e);
        }
        // The console keeps this fragment manager, and the next-song, play list and settings
        // dialogs are shown through it.
        MvPlayConsole.getInstance().setFragmentManager(getParentFragmentManager());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any other method that posts, since mainHandler is used throughout.
        mainHandler = new Handler(Looper.getMainLooper());
        AudioFocusManager.getInstance().requestAudioFocus();
        ApiMethods.queryActivityTime();
    }

    @Override
    public void onDestroy() {
        Logger3.info(TAG, "onDestroy");
        // Teardown releases the player first: it is stopped, removed from PlayerManager, and the
        // lyric views are detached and reset.
        KtvPlayerImpl currentKaraokePlayer = karaokePlayer;
        if (currentKaraokePlayer != null) {
            currentKaraokePlayer.stop();
        }
        PlayerManager.INSTANCE.setKaraokePlayer(null);
        LyricInitializer initializer = lyricInitializer;
        if (initializer != null) {
            initializer.setLyricView(null);
        }
        binding.lyricViewSecond.reset();
        binding.lyricView.reset();
        Handler handler = mainHandler;
        if (handler != null) {
            handler.removeCallbacks(hideControlRunnable);
            mainHandler.removeCallbacks(isActivityScoped);
        }
        executor.shutdown();
        try {
            // The listener is static and shared, so unregistering it here removes gear updates for
            // every fragment instance.
            BYDAutoGearboxDevice device = gearboxDevice;
            if (device != null) {
                device.unregisterListener(gearboxListener);
            }
        } catch (Throwable e) {
            Logger3.error(" unregisterListener error:" + e);
        }
        AudioFocusManager.getInstance().releaseAudioFocus();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger3.info(TAG, "onDestroyView");
        // Console observers registered with this fragment as owner are removed on every view
        // destruction.
        unregisterObservers();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 matches checkPermission. A grant sets permissionState to 0 and a denial
        // to 3, which resetPlayer passes as the song type.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                viewModel.scoreEnabled.set(false);
                permissionState = 0;
            } else {
                permissionState = 3;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back on the MV page, the lyric leaves the desktop overlay started in onStop.
        activity.stopService(new Intent(activity, FloatingLyricWindowService.class));
        // The video surface that onStop detached is reattached only once a song has started
        // (loading true).
        if (karaokePlayer != null && viewModel.loading.get()) {
            boolean fullScreen = viewModel.currentIndex.get() == 2;
            karaokePlayer.setKtvVideoLayout(fullScreen ? binding.videoLayoutFirst : binding.videoLayoutSecond);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger3.info(TAG, "onStop");
        // Detaching the video layout releases the surface while the screen is hidden.
        KtvPlayerImpl currentKaraokePlayer = karaokePlayer;
        if (currentKaraokePlayer != null) {
            currentKaraokePlayer.setKtvVideoLayout(null);
        }
        // The service shows the desktop floating lyric only when its switch is on and a song is
        // current; otherwise it keeps no window.
        activity.startService(new Intent(activity, FloatingLyricWindowService.class));
    }

    public final void playSong(SongInfoObject songInfo) {
        // A new player is created when the fragment has none or the console has dropped its own,
        // and onPlayerCreated later registers it. Either way the callbacks are re-initialised
        // before play.
        if (karaokePlayer == null || MvPlayConsole.getInstance().getPlayer().getValue() == null) {
            karaokePlayer = new KtvPlayerImpl();
            mainHandler.post(this::onPlayerCreated);
        }
        initKaraokePlayer(songInfo);
        karaokePlayer.play(songInfo);
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    /**
     * MV lyrics and scoring shown together leave room for the score panel with margins of 112 dp
     * on each side and 127 dp at the bottom; otherwise the margins are zero.
     */
    public final void refreshScoreMargin() {
        Logger3.verbose(TAG,
                "adjustMvMargin--> isMvLyric: " + viewModel.isMvLyric.get() + " isOpenScore: " + viewModel.scoreEnabled.get());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.frameLayoutThird.getLayoutParams();
        binding.frameLayoutThird.setLayoutParams(params);
        if (viewModel.isMvLyric.get() && viewModel.scoreEnabled.get()) {
            params.setMargins(SizeUtils.dp2px(112.0F), 0, SizeUtils.dp2px(112.0F), SizeUtils.dp2px(127.0F));
        } else {
            params.setMargins(0, 0, 0, 0);
        }
        binding.frameLayoutThird.setLayoutParams(params);
    }

    /**
     * Each value is sent once to the paired device and then observed so later changes follow.
     * Console values use LiveData observers and view model fields use property callbacks.
     */
    public final void initCrossDeviceSync() {
        CrossDeviceUtil.notifyCurrentSongId(MvPlayConsole.getInstance().getPlayingSongId().getValue());
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getPlayingSongId(), CrossDeviceUtil::notifyCurrentSongId);
        CrossDeviceUtil.notifyCurrentSong((SongInfoObject) MvPlayConsole.getInstance().getSongInfo().getValue());
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getSongInfo(), CrossDeviceUtil::notifyCurrentSong);
        CrossDeviceUtil.notifyLikeStatus(viewModel.isCurrentSong.get());
        viewModel.isCurrentSong.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                CrossDeviceUtil.notifyLikeStatus(viewModel.isCurrentSong.get());
            }
        });
        // The initial lists come from the view model, while later updates come from the console
        // LiveData.
        CrossDeviceUtil.notifyPlayList(viewModel.songList);
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getPlayList(), CrossDeviceUtil::notifyPlayList);
        CrossDeviceUtil.notifyFavoriteList(viewModel.playQueue);
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getFavoriteList(), CrossDeviceUtil::notifyFavoriteList);
        CrossDeviceUtil.notifyPlayStatus(MvPlayConsole.getInstance().getPlayStatus().getValue());
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getPlayStatus(), status -> onPlayStatusChanged(status));
        CrossDeviceUtil.notifyHistoryList(viewModel.recentSongs);
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getHistoryList(), CrossDeviceUtil::notifyHistoryList);
        CrossDeviceUtil.notifyScoreSwitch(viewModel.scoreEnabled.get());
        viewModel.scoreEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                CrossDeviceUtil.notifyScoreSwitch(viewModel.scoreEnabled.get());
            }
        });
        CrossDeviceUtil.notifyOriginSwitch(viewModel.originalVocalEnabled.get());
        viewModel.originalVocalEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                CrossDeviceUtil.notifyOriginSwitch(viewModel.originalVocalEnabled.get());
            }
        });
        CrossDeviceUtil.notifyAudioAccVolume(MvPlayConsole.getInstance().getAccVolume().getValue());
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getAccVolume(), CrossDeviceUtil::notifyAudioAccVolume);
        CrossDeviceUtil.notifyTonePitchShift(MvPlayConsole.getInstance().getPitchShift().getValue());
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getPitchShift(), CrossDeviceUtil::notifyTonePitchShift);
        CrossDeviceUtil.notifyAudioQuality(MvPlayConsole.getInstance().getAudioQuality().getValue());
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getAudioQuality(), CrossDeviceUtil::notifyAudioQuality);
        // canSwitch is reported as the loading flag, so the paired device shows loading while a
        // song is being prepared.
        CrossDeviceUtil.notifyShowLoading(viewModel.canSwitch.get());
        viewModel.canSwitch.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                CrossDeviceUtil.notifyShowLoading(viewModel.canSwitch.get());
            }
        });
        CrossDeviceUtil.notifyRecommendList((List) MvPlayConsole.getInstance().getRecommendList().getValue());
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getRecommendList(), CrossDeviceUtil::notifyRecommendList);
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getMicOpen(), CrossDeviceUtil::notifyOpenMic);
        // Changes to skipPreludeVisible go both to the paired device and to the console as
        // skip-prelude visibility.
        viewModel.skipPreludeVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                CrossDeviceUtil.notifyJumpPrelude(viewModel.skipPreludeVisible.get());
                MvPlayConsole.getInstance().setJumpPreludeShown(viewModel.skipPreludeVisible.get());
            }
        });
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getScoreLevel(), mode -> onDisplayModeReport(mode));
        // Lyric countdown seconds are mirrored to the paired device each time they change.
        viewModel.lyricOffset.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                CrossDeviceUtil.notifyCountDown(viewModel.lyricOffset.get());
            }
        });
    }

    public final void bindViews() {
        // Mask touches hide the controls, and action events from the view model are routed to
        // onClickEvent.
        binding.constraintLayoutFourth.setOnTouchListener((v, event) -> onMaskTouch(v, event));
        if (viewModel.actionEvent != null) {
            viewModel.actionEvent.observe(this, position -> onClickEvent((Integer) position));
        }
    }

    @Override
    public void initListeners() {
        // 初始化打分面板高度
        FrameLayout.LayoutParams controlLayoutLp = new FrameLayout.LayoutParams(-1, DensityUtils.dpToPx(activity, 40));
        // The score bar is set to full width (-1 is MATCH_PARENT), 40 dp high, and 48 dp from the
        // top.
        controlLayoutLp.topMargin = DensityUtils.dpToPx(activity, 48);
        binding.scoreBar.setLayoutParams(controlLayoutLp);
        // Assigned here, so anything posting or removing hideControlRunnable before initListeners
        // runs works with null.
        this.hideControlRunnable = this::hideRestartTip;
    }

    /**
     * Central start path for the playing id. It cancels preloads and the timeout and clears the
     * song UI, then builds a SongInfoObject enriched from the matching play list entry. Quality
     * and quota are applied before the preload starts with a 30 s timeout. An empty id only clears
     * state and returns.
     */
    public final void resetPlayer() {
        PlayerManager manager = PlayerManager.INSTANCE;
        manager.cancelAll();
        mainHandler.removeCallbacks(isActivityScoped);
        viewModel.loading.set(false);
        viewModel.isMvLyric.set(false);
        viewModel.subtitle.set("");
        viewModel.isPlaying.set(false);
        viewModel.selectedIndex.set(0);
        viewModel.songLimit.set(Integer.MAX_VALUE);
        viewModel.hasLyric.set(false);
        viewModel.scoreEnabled.set(false);
        viewModel.skipPreludeVisible.set(false);
        viewModel.lyricOffset.set(0);
        MvPlayConsole.getInstance().setLyricText("");
        MqttService.reportStatus(Option.OPTION_SET_CURRENT_LYRIC);
        scoreSupported = false;
        LyricInitializer initializer = lyricInitializer;
        if (initializer != null) {
            initializer.setIsShowLyric(Boolean.FALSE);
            lyricInitializer.build();
        }
        KaraokeCrossDeviceBean crossDeviceBean = new KaraokeCrossDeviceBean();
        crossDeviceBean.setChangeTypeId(5);
        crossDeviceBean.setCurrentPlayTime(0L);
        KaraokeCrossDeviceManager.getInstance(getContext()).setCrossData(crossDeviceBean);
        String midId = MvPlayConsole.getInstance().getPlayingSongId().getValue();
        MvPlayConsole.getInstance().setSongInfo(null);
        if (TextUtils.isEmpty(midId)) {
            MvPlayConsole.getInstance().setModeSwitchable(false);
            Logger3.warn(TAG, "initSongInfo midId is empty");
            return;
        }
        Logger3.info(TAG, "initSongInfo midId:" + midId);
        viewModel.title.set(MvPlayConsole.getInstance().getPlayingSongId().getValue());
        // The mic permission and the save-PCM LiveData together decide whether PCM saving follows
        // the console (state 0) or the song plays in reduced mode (state 3).
        boolean hasMicPermission = PermissionHelper.hasPermission("android.permission.RECORD_AUDIO");
        // 无录音权限时降级播放
        if (hasMicPermission && MvPlayConsole.getInstance().getSavePcm() != null) {
            KtvPlayerConfig.getInstance().setEnableSavePcm(Boolean.TRUE.equals(MvPlayConsole.getInstance().getSavePcm().getValue()));
            permissionState = 0;
        } else {
            permissionState = 3;
        }
        SongInfoObject.Builder builder = new SongInfoObject.Builder();
        builder.setMid(viewModel.title.get());
        builder.setSongType(permissionState);
        // The reference starts as the built request, and onPreloadEvent replaces it with the
        // preloaded song info.
        AtomicReference<SongInfoObject> songInfoObjectAtomicReference = new AtomicReference<>(builder.build());
        if (MvPlayConsole.getInstance().getPlayList().getValue() != null) {
            //找到对应的歌曲
            List<KgSongInfo> songInfos = ((List<KgSongInfo>) MvPlayConsole.getInstance().getPlayList().getValue()).stream()
                    .filter(item -> isSameSongId(midId, item)).collect(Collectors.toList());
            // Only the first entry with the same song_id is used. With no match, the request
            // carries only mid and song type.
            if (CollectionUtils.isNotEmpty(songInfos)) {
                MvPlayConsole.getInstance().setCurrentSong(songInfos.get(0));
                viewModel.subtitle.set(songInfos.get(0).getSong_name());
                builder.setSongName(songInfos.get(0).getSong_name());
                builder.setSingerName(songInfos.get(0).getSinger_name());
                Boolean hasHq = songInfos.get(0).getHas_hq();
                builder.setHasHq(hasHq != null && hasHq);
                Integer mvSize480 = songInfos.get(0).getMvSize480();
                builder.setMv480Size(mvSize480 == null ? 0 : mvSize480);
                Integer mvSize720 = songInfos.get(0).getMvSize720();
                builder.setMv720Size(mvSize720 == null ? 0 : mvSize720);
                Integer mvSize1080 = songInfos.get(0).getMvSize1080();
                builder.setMv1080Size(mvSize1080 == null ? 0 : mvSize1080);
                builder.setNodeBytes(Boolean.TRUE.equals(songInfos.get(0).getHas_midi()) ? new byte[0] : null);
                builder.setAlbumImage(songInfos.get(0).getAlbum_img());
                MvPlayConsole.getInstance().setOriginSupported(songInfos.get(0).getHas_ori_song() != null && songInfos.get(0).getHas_ori_song());
                MvPlayConsole.getInstance().setScoreSupported(songInfos.get(0).getHas_midi() != null && songInfos.get(0).getHas_midi());
            }
        }
        MvPlayConsole.getInstance().setSongInfo(songInfoObjectAtomicReference.get());
        MqttService.reportStatus(Option.OPTION_SET_PLAY_SONG);
        // Play status 0 and modeSwitchable false hold while the preload runs; onSongSelected later
        // sets modeSwitchable from the song.
        MvPlayConsole.getInstance().setPlayStatus(0);
        MvPlayConsole.getInstance().setModeSwitchable(false);
        // The gear value is re-read at every start, so the full-screen notice uses a fresh value.
        BYDAutoGearboxDevice device = gearboxDevice;
        if (device != null) {
            gearboxMode = device.getGearboxAutoModeType();
            Logger3.warn(TAG, "currentGearbox:" + gearboxMode);
        }
        // canSwitch true and the scan-to-order header mark the preparing state until onPlayStart
        // clears canSwitch.
        viewModel.canSwitch.set(true);
        viewModel.headerTitle.set(getString(R.string.scan_to_order));
        KaraokeCrossDeviceBean loadingBean = new KaraokeCrossDeviceBean();
        loadingBean.setChangeTypeId(7);
        loadingBean.setCurrentLyric(getString(R.string.scan_to_order));
        KaraokeCrossDeviceManager.getInstance(getContext()).setCrossData(loadingBean);
        //设置播放质量
        KtvPlayerConfig.getInstance().setVideoQuality(viewModel.videoQuality.get() == 1 ? 480 : viewModel.videoQuality.get() == 2 ? 720 : 1080);
        KtvPlayerConfig.getInstance().setAudioQuality(viewModel.audioQuality.get() == 1 ? 1 : 3);
        // Posted so the retry layout is hidden and loading is shown on the main thread.
        mainHandler.post(this::hideLyricAndShowControls);
        if (AccountManager.getInstance().userInfo.get() == null
                || AccountManager.getInstance().userInfo.get().getStatus() == 0) {
            // For free users a count of 0 or less resets the state with the score level cleared,
            // opens the payment page, and clears the playing song without preloading. A positive
            // count caps video at 720 and audio at 1: quality 3 becomes 2, giving 720, and quality
            // 1 stays 480.
            int currentFreeCount = AccountManager.getInstance().getFreeCount();
            Logger3.warn(TAG, "currentFreeCount: " + currentFreeCount);
            if (currentFreeCount <= 0) {
                scheduleReset(true);
                Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.free_count_used_up), Toast.LENGTH_SHORT).show();
                SongActions.startPayKaraokeActivity();
                mainHandler.post(MvFragment::clearCurrentSong);
                return;
            }
            //免费用户限制音视频质量
            viewModel.videoQuality.set(viewModel.videoQuality.get() == 1 ? 1 : 2);
            viewModel.audioQuality.set(1);
            KtvPlayerConfig.getInstance().setVideoQuality(viewModel.videoQuality.get() == 1 ? 480 : viewModel.videoQuality.get() == 2 ? 720 : 1080);
            KtvPlayerConfig.getInstance().setAudioQuality(viewModel.audioQuality.get() == 1 ? 1 : 3);
        }
        // Preloads without the optional flag set; every event for this request goes to
        // onPreloadEvent with the shared reference.
        manager.preload(songInfoObjectAtomicReference.get(), false,
                preLoaderEvent -> onPreloadEvent(songInfoObjectAtomicReference, preLoaderEvent));
        // If no preload event arrives within 30000 ms, onPreloadTimeout shows the retry state.
        mainHandler.postDelayed(isActivityScoped, 30000L);
    }

    /**
     * Strictly greater than, so a gap of exactly 300000 ms is not yet a timeout.
     */
    public final boolean isTimeout(long currentTime, long lastTime) {
        return currentTime - lastTime > DIALOG_INTERVAL;
    }

    /**
     * Player callback bound to one song's SongInfoObject. It translates player events into console
     * play status values, view model flags and cross-device updates, and many of its updates are
     * posted to mainHandler.
     */
    public class MvPlayerCallback extends KtvProgressListener {
        public SongInfoObject songInfo;

        /**
         * The inherited player field is set to the fragment's current player when the callback is
         * built.
         */
        public MvPlayerCallback(SongInfoObject songInfo) {
            this.songInfo = songInfo;
            this.player = MvFragment.getKaraokePlayer(MvFragment.this);
        }

        /**
         * Posted when the lyric resource changes. Song type 0 without multi-score content turns
         * scoring off and shows a notice. The pitch display starts only when scoring is enabled in
         * config and in the view and the content exists; every other case switches scoring off.
         */
        private void updateScoreLayout(KaraokePlayRequest request) {
            viewModel.lyricOffset.set(0);
            SongInfoModel songInfoObject = request.getSongInfoObject();
            if (songInfoObject.mOriginalMultiScoreContent == null && songInfoObject.getSongType() == 0
                    && KtvPlayerConfig.getInstance().isEnableScore() && viewModel.scoreEnabled.get()) {
                Logger3.warn(TAG, "unSupport score");
                MvFragment.getIntonationDelegate(MvFragment.this).stopMidi();
                viewModel.scoreEnabled.set(false);
                MvFragment.setScoreSupported(MvFragment.this, false);
                MvPlayConsole.getInstance().setScoreSwitch(false);
                MvPlayConsole.getInstance().setScoreSupported(false);
                ToastHelper.show(Utils.getApp(), MvFragment.this.getString(R.string.mv_no_score), Toast.LENGTH_LONG);
            }
            if (KtvPlayerConfig.getInstance().isEnableScore() && viewModel.scoreEnabled.get()
                    && songInfoObject.mOriginalMultiScoreContent != null && songInfoObject.getSongType() == 0) {
                Logger3.info(TAG, "start score view " + MvFragment.getKaraokePlayer(MvFragment.this).getTimeLineTime());
                MvFragment.getIntonationDelegate(MvFragment.this).startMidi(MvFragment.getKaraokePlayer(MvFragment.this).getTimeLineTime());
            } else {
                Logger3.warn(TAG, "score is open");
                viewModel.scoreEnabled.set(false);
                MvPlayConsole.getInstance().setScoreSwitch(false);
            }
        }

        /**
         * These static setters each write one play status value. onPause posts 3, onResume 2,
         * onBufferingStart 0, onPlayPreparing 0 and onPlayError -1.
         */
        public static void setStatePaused() {
            MvPlayConsole.getInstance().setPlayStatus(3);
        }

        /**
         * Posted 200 ms after onPlayEnd. Teardown comes first: notice dialogs, video surface,
         * intonation and lyrics. The method then builds the score bean, sets status 4 and hands
         * off to showScoreDialog. Any exception is logged and ends the flow.
         */
        private void onPlayFinished(KaraokePlayRequest request, PlayEndInfo info) {
            try {
                // 取消命令弹窗
                if (MvFragment.getFirstNoticeDialog(MvFragment.this) != null) {
                    MvFragment.getFirstNoticeDialog(MvFragment.this).dismiss();
                }
                if (MvFragment.getSecondNoticeDialog(MvFragment.this) != null) {
                    MvFragment.getSecondNoticeDialog(MvFragment.this).dismiss();
                }
                if (MvFragment.getKaraokePlayer(MvFragment.this) != null) {
                    MvFragment.getKaraokePlayer(MvFragment.this).setKtvVideoLayout(null);
                }
                viewModel.lyricOffset.set(0);
                if (MvFragment.getIntonationDelegate(MvFragment.this) != null) {
                    MvFragment.getIntonationDelegate(MvFragment.this).onSongPlayComplete();
                    MvFragment.getIntonationDelegate(MvFragment.this).stopMidi();
                    MvFragment.getIntonationDelegate(MvFragment.this).releaseMidi();
                }
                LyricController.getInstance().onPause(request);
                if (MvFragment.getLyricInitializer(MvFragment.this) != null) {
                    MvFragment.getLyricInitializer(MvFragment.this).setIsShowLyric(Boolean.FALSE);
                    MvFragment.getLyricInitializer(MvFragment.this).build();
                }
                // The console's accumulated score is reused, or an empty bean when there is none.
                ScoreBean scoreBean = (ScoreBean) MvPlayConsole.getInstance().getScore().getValue();
                if (scoreBean == null) {
                    scoreBean = new ScoreBean();
                }
                scoreBean.setSongName(request.getSongInfoObject().getSongName());
                scoreBean.setSingName(request.getSongInfoObject().getSingerName());
                scoreBean.setAlbumImg(request.getSongInfoObject().getAlbumImage());
                // A draft can be made only when both the mic and accompaniment paths are set and
                // both files exist.
                scoreBean.setHasMicFile(info.micPath != null && new File(info.micPath).exists() && info.accomPath != null
                        && new File(info.accomPath).exists());
                viewModel.subtitle.set("");
                viewModel.selectedIndex.set(0);
                viewModel.isPlaybackReady.set(false);
                viewModel.skipPreludeVisible.set(false);
                viewModel.errorMessage2.set("");
                MvFragment.getMainHandler(MvFragment.this).removeCallbacks(MvFragment.getHideRunnable(MvFragment.this));
                AtomicReference<ScoreBean> scoreBeanReference = new AtomicReference<>(scoreBean);
                // Status 4 is the ended state, set before the score is published.
                MvPlayConsole.getInstance().setPlayStatus(4);
                //打分关闭或不支持打分时不显示分数
                if (!viewModel.scoreEnabled.get() || !MvFragment.isScoreSupported(MvFragment.this)) {
                    // With scoring off or unsupported, the bean's score fields are zeroed but it
                    // is still published.
                    scoreBeanReference.get().setTotalScore(0);
                    scoreBeanReference.get().setAverageScore(0.0F);
                    scoreBeanReference.get().setRank(0);
                }
                // An unfinished take publishes a null score, which makes showScoreDialog skip the
                // dialog and reset the UI.
                if (!info.isPlayFinish) {
                    scoreBeanReference.set(null);
                }
                MvPlayConsole.getInstance().setScore(scoreBeanReference.get());
                Logger3.warn(TAG, "scoreBean: " + scoreBeanReference);
                // pendingPlay returns to true, so the next id in onPlaySongChanged starts without
                // stopping first.
                MvFragment.setPendingPlay(MvFragment.this, true);
                MvPlayConsole.getInstance().setLyricText("");
                MqttService.reportStatus(Option.OPTION_SET_CURRENT_LYRIC);
                KaraokeCrossDeviceBean crossDeviceBean = new KaraokeCrossDeviceBean();
                crossDeviceBean.setChangeTypeId(5);
                crossDeviceBean.setCurrentPlayTime(0L);
                KaraokeCrossDeviceManager.getInstance(MvFragment.this.getContext()).setCrossData(crossDeviceBean);
                if (AccountManager.getInstance().userInfo.get() == null
                        || AccountManager.getInstance().userInfo.get().getStatus() == 0) {
                    ApiMethods.queryFreePlayCount(new MqttMessageBean(), true);
                }
                MvFragment.requestScoreDialog(MvFragment.this, info.accomPath, info.micPath, songInfo, info.isPlayFinish);
            } catch (Exception e) {
                Logger3.warn(TAG, "onPlayEnd: " + e);
            }
        }

        public static void setStateIdle() {
            MvPlayConsole.getInstance().setPlayStatus(-1);
        }

        private void clearSeekFlag() {
            viewModel.skipPreludeVisible.set(false);
        }

        /**
         * Posted from onPlayPrepare. The 720 and 1080 availability flags come from non-zero MV
         * sizes and the HQ flag from hasHq(). The chosen qualities are pushed to the console, and
         * the status becomes 0.
         */
        private void updateQualityInfo(KaraokePlayRequest request) {
            viewModel.lyricOffset.set(0);
            SongInfoModel songInfoObject = request.getSongInfoObject();
            MvPlayConsole console = MvPlayConsole.getInstance();
            console.setVipEnabled(songInfoObject.getMv720Size() > 0);
            console.setHasVip(songInfoObject.getMv1080Size() > 0);
            console.setVocalEnabled(songInfoObject.hasHq());
            MvPlayConsole.getInstance().setVideoQuality(viewModel.videoQuality.get());
            MvPlayConsole.getInstance().setAudioQuality(viewModel.audioQuality.get());
            MqttService.reportStatus(Option.OPTION_SET_VIDEO_QUALITY);
            MqttService.reportStatus(Option.OPTION_GET_AUDIO_QUALITY);
            Logger3.info(TAG, "KaraokePlayerCallBackImpl hasHq: " + songInfoObject.hasHq());
            Logger3.info(TAG, "KaraokePlayerCallBackImpl getMv480Size: " + songInfoObject.getMv480Size());
            Logger3.info(TAG, "KaraokePlayerCallBackImpl getMv720Size: " + songInfoObject.getMv720Size());
            Logger3.info(TAG, "KaraokePlayerCallBackImpl getMv1080Size: " + songInfoObject.getMv1080Size());
            MvPlayConsole.getInstance().setPlayStatus(0);
        }

        public static void setStatePlaying() {
            MvPlayConsole.getInstance().setPlayStatus(0);
        }

        /**
         * Posted from onPlayStart when a song without multi-score content had scoring on.
         */
        private void showNoScoreToast() {
            MvPlayConsole.getInstance().setScoreSwitch(false);
            MvPlayConsole.getInstance().setScoreSupported(false);
            ToastHelper.show(Utils.getApp(), MvFragment.this.getString(R.string.mv_no_accompaniment), Toast.LENGTH_LONG);
        }

        private void setSeekPending() {
            viewModel.skipPreludeVisible.set(true);
        }

        /**
         * Posted from onPlayStart. It clears the saved position and marks status 1 with loading
         * hidden, so a later start does not seek back.
         */
        private void updateSongStatus() {
            MvPlayConsole.getInstance().setPosition(0L);
            MvPlayConsole.getInstance().setPlayStatus(1);
            MvFragment.applyLoading(MvFragment.this, false);
        }

        /**
         * Posted from onPrePlay. A fresh ScoreBean gives each song its own score.
         */
        private void onPlayPrepareState() {
            MvFragment.setPendingPlay(MvFragment.this, false);
            MvPlayConsole.getInstance().setPlayStatus(0);
            MvPlayConsole.getInstance().setScore(new ScoreBean());
        }

        public static void setStateBuffering() {
            MvPlayConsole.getInstance().setPlayStatus(3);
        }

        public static void setStateResumed() {
            MvPlayConsole.getInstance().setPlayStatus(2);
        }

        public static void setStatePausedStatic() {
            MvPlayConsole.getInstance().setPlayStatus(3);
        }

        public static void setStatePlayingStatic() {
            MvPlayConsole.getInstance().setPlayStatus(2);
        }

        public static void setStateDefault() {
            MvPlayConsole.getInstance().setPlayStatus(0);
        }

        @Override
        public void onAllResourceDownloadFinished(KaraokePlayRequest request) {
            super.onAllResourceDownloadFinished(request);
            Logger3.info(TAG, "KaraokePlayerCallBackImpl onAllResourceDownloadFinished");
        }

        @Override
        public void onBackupPlayerPrePlay(KaraokePlayRequest request) {
            super.onBackupPlayerPrePlay(request);
            Logger3.info(TAG, "onBackupPlayerPrePlay");
        }

        @Override
        public void onBufferingEnd(KaraokePlayRequest request) {
            super.onBufferingEnd(request);
            Logger3.info(TAG, "KaraokePlayerCallBackImpl onBufferingEnd");
            MvFragment.getIntonationDelegate(MvFragment.this).onBufferingEnd();
            if (!AudioFocusManager.getInstance().isHoldAudioFocus()) {
                MvFragment.getKaraokePlayer(MvFragment.this).pause();
                MvFragment.getMainHandler(MvFragment.this).post(() -> setStatePausedStatic());
                viewModel.isPlaying.set(false);
            } else {
                MvFragment.getMainHandler(MvFragment.this).post(() -> setStatePlayingStatic());
                viewModel.isPlaying.set(true);
            }
        }

        @Override
        public void onBufferingStart(KaraokePlayRequest request) {
            super.onBufferingStart(request);
            Logger3.info(TAG, "KaraokePlayerCallBackImpl onBufferingStart");
            MvFragment.getIntonationDelegate(MvFragment.this).onBuffingStart();
            // Status 0 during buffering lets onPlayStatusChanged show loading while the controls
            // are hidden.
            MvFragment.getMainHandler(MvFragment.this).post(() -> setStateDefault());
        }

        @Override
        public void onLyricResourceChanged(KaraokePlayRequest request) {
            super.onLyricResourceChanged(request);
            Logger3.info(TAG, "KaraokePlayerCallBackImpl onLyricResourceChanged");
            MvFragment.getMainHandler(MvFragment.this).post(() -> updateScoreLayout(request));
        }

        @Override
        public void onPause(KaraokePlayRequest request) {
            super.onPause(request);
            Logger3.info(TAG, "KaraokePlayerCallBackImpl onPause");
            viewModel.isPlaying.set(false);
            MvFragment.getIntonationDelegate(MvFragment.this).stopMidi();
            MvFragment.getMainHandler(MvFragment.this).post(() -> setStatePaused());
        }

        @Override
        public void onPlayEnd(KaraokePlayRequest request, PlayEndInfo info) {
            super.onPlayEnd(request, info);
            Logger3.info(TAG, "KaraokePlayerCallBackImpl onPlayEnd1: " + info.toString());
            Logger3.info(TAG, "KaraokePlayerCallBackImpl onPlayEnd2: " + request.toString());
            Logger3.info(TAG, "KaraokePlayerCallBackImpl onPlayEnd3: " + request.getSongInfoObject().toString());
            // The 200 ms delay defers onPlayFinished to the main thread after the player reports
            // the end.
            MvFragment.getMainHandler(MvFragment.this).postDelayed(() -> onPlayFinished(request, info), 200L);
        }

        @Override
        public void onPlayError(KaraokePlayRequest request, Throwable throwable) {
            super.onPlayError(request, throwable);
            Logger3.info(TAG, "KaraokePlayerCallBackImpl onPlayError: " + throwable.toString() + " : " + request.toString());
            MvFragment.getMainHandler(MvFragment.this).post(() -> setStateIdle());
            ToastHelper.show(Utils.getApp(), MvFragment.this.getString(R.string.play_error), Toast.LENGTH_LONG);
            MvFragment.setWaitingState(MvFragment.this, true);
            if (MvFragment.getKaraokePlayer(MvFragment.this).getPlayState() == 4) {
                MvFragment.onRestartRequested(MvFragment.this);
            } else {
                MvFragment.getKaraokePlayer(MvFragment.this).stop();
            }
        }

        @Override
        public void onPlayPositionChange(KaraokePlayRequest request, long position, long duration) {
            super.onPlayPositionChange(request, position, duration);
            if (position >= 10000L) {
                MvFragment.getMainHandler(MvFragment.this).post(() -> clearSeekFlag());
            }
            if (duration != viewModel.songLimit.get()) {
                viewModel.songLimit.set((int) duration);
            }
            // The long position is cast to int for the progress value and the paired device.
            int currentPosition = (int) position;
            viewModel.selectedIndex.set(currentPosition);
            MvFragment.getIntonationDelegate(MvFragment.this).seekMidi(position);
            KaraokeCrossDeviceBean crossDeviceBean = new KaraokeCrossDeviceBean();
            crossDeviceBean.setChangeTypeId(5);
            crossDeviceBean.setCurrentPlayTime(currentPosition);
            KaraokeCrossDeviceManager.getInstance(MvFragment.this.getContext()).setCrossData(crossDeviceBean);
        }

        @Override
        public void onPlayPrepare(KaraokePlayRequest request) {
            super.onPlayPrepare(request);
            Logger3.info(TAG, "KaraokePlayerCallBackImpl onPlayPrepare: " + songInfo.toString());
            try {
                MvFragment.setPendingPlay(MvFragment.this, false);
                MvFragment.applyLyric(MvFragment.this, songInfo);
                MvFragment.getMainHandler(MvFragment.this).post(() -> updateQualityInfo(request));
            } catch (Exception e) {
                Logger3.warn(TAG, "KaraokePlayerCallBackImpl onPlayPrepare error: " + e);
            }
        }

        @Override
        public void onPlayPreparing(KaraokePlayRequest request, boolean isLoadCache, boolean isHasVideoUrl) {
            super.onPlayPreparing(request, isLoadCache, isHasVideoUrl);
            Logger3.info(TAG, "KaraokePlayerCallBackImpl onPlayPreparing");
            MvFragment.setPendingPlay(MvFragment.this, false);
            MvFragment.getMainHandler(MvFragment.this).post(() -> setStatePlaying());
        }

        @Override
        public void onPlayStart(KaraokePlayRequest request) {
            super.onPlayStart(request);
            try {
                MvFragment.setPendingPlay(MvFragment.this, false);
                viewModel.canSwitch.set(false);
                viewModel.loading.set(true);
                viewModel.isPlaying.set(true);
                MvFragment.setUserInteracted(MvFragment.this, false);
                SongInfoModel songInfoObject = request.getSongInfoObject();
                viewModel.subtitle.set(songInfoObject.getSongName());
                viewModel.errorMessage2.set("");
                //不支持打分时关闭打分
                if (songInfoObject.mOriginalMultiScoreContent == null && songInfoObject.getSongType() == 0) {
                    Logger3.warn(TAG, "KaraokePlayerCallBackImpl current song has no noteBytes, close score");
                    if (viewModel.scoreEnabled.get()) {
                        viewModel.scoreEnabled.set(false);
                        MvFragment.setScoreSupported(MvFragment.this, false);
                        MvFragment.getMainHandler(MvFragment.this).post(() -> showNoScoreToast());
                    }
                }
                Logger3.info(TAG, "KaraokePlayerCallBackImpl onPlayStart: "
                        + MvFragment.getKaraokePlayer(MvFragment.this).getPreludeFinishTime());
                long preludeFinishTime = MvFragment.getKaraokePlayer(MvFragment.this).getPreludeFinishTime();
                // The skip prompt appears after 500 ms only for type-0 songs whose prelude ends
                // after 10000 ms and that have no saved position to restore. A prelude ending at
                // 15000 with position 0 shows it.
                if (songInfoObject.getSongType() == 0 && preludeFinishTime > 10000L
                        && MvPlayConsole.getInstance().getPosition().getValue() <= 0L) {
                    MvFragment.getMainHandler(MvFragment.this).postDelayed(() -> setSeekPending(), 500L);
                } else {
                    viewModel.skipPreludeVisible.set(false);
                }
                MvFragment.getMainHandler(MvFragment.this).post(() -> updateSongStatus());
                //恢复播放进度
                if (MvPlayConsole.getInstance().getPosition().getValue() > 0L) {
                    // A saved position above 0 (from a quality change) is sought to at once and
                    // the skip prompt is hidden.
                    Logger3.info(TAG, "KaraokePlayerCallBackImpl onPlayStart restore play time: "
                            + String.valueOf(MvPlayConsole.getInstance().getPosition().getValue()));
                    MvFragment.getKaraokePlayer(MvFragment.this).seek(MvPlayConsole.getInstance().getPosition().getValue());
                    viewModel.skipPreludeVisible.set(false);
                }
            } catch (Exception e) {
                Logger3.warn(TAG, "KaraokePlayerCallBackImpl onPlayStart error: " + e);
            }
        }

        @Override
        public void onPrePlay(KaraokePlayRequest request) {
            super.onPrePlay(request);
            Logger3.info(TAG, " KaraokePlayerCallBackImpl onPrePlay");
            MvFragment.getMainHandler(MvFragment.this).post(() -> onPlayPrepareState());
        }

        @Override
        public void onPrepareResourceBufferingChange(KaraokePlayRequest request, int percent) {
            super.onPrepareResourceBufferingChange(request, percent);
            Logger3.info(TAG, "KaraokePlayerCallBackImpl onPrepareResourceBufferingChange");
        }

        @Override
        public void onReplay(KaraokePlayRequest request) {
            super.onReplay(request);
            Logger3.info(TAG, "onReplay");
        }

        @Override
        public void onResume(KaraokePlayRequest request) {
            super.onResume(request);
            Logger3.info(TAG, "KaraokePlayerCallBackImpl onResume");
            // Without audio focus the player pauses again at once and status 3 is posted; with
            // focus the pitch display restarts and status 2 is posted.
            if (!AudioFocusManager.getInstance().isHoldAudioFocus()) {
                MvFragment.getKaraokePlayer(MvFragment.this).pause();
                MvFragment.getMainHandler(MvFragment.this).post(() -> setStateBuffering());
                viewModel.isPlaying.set(false);
                return;
            }
            viewModel.isPlaying.set(true);
            startMidiView();
            MvFragment.getMainHandler(MvFragment.this).post(() -> setStateResumed());
        }

        @Override
        public void onSeekComplete(KaraokePlayRequest request, long position) {
            super.onSeekComplete(request, position);
            Logger3.info(TAG, "KaraokePlayerCallBackImpl onSeekComplete");
            MvFragment.getIntonationDelegate(MvFragment.this).seekMidi(position);
            viewModel.skipPreludeVisible.set(false);
            KaraokeCrossDeviceBean crossDeviceBean = new KaraokeCrossDeviceBean();
            crossDeviceBean.setChangeTypeId(5);
            crossDeviceBean.setCurrentPlayTime(position);
            KaraokeCrossDeviceManager.getInstance(MvFragment.this.getContext()).setCrossData(crossDeviceBean);
        }

        @Override
        public void onShowPicture(KaraokePlayRequest request, String url, boolean show) {
            super.onShowPicture(request, url, show);
            Logger3.info(TAG, "KaraokePlayerCallBackImpl onShowPicture ： " + show + " url：" + url);
            ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.mv_picture_shown), Toast.LENGTH_LONG);
            if (!TextUtils.isEmpty(url)) {
                viewModel.errorMessage2.set(url);
            }
        }

        @Override
        public void onSkipPreludeFailed(KaraokePlayRequest request) {
            super.onSkipPreludeFailed(request);
            Logger3.info(TAG, "oKaraokePlayerCallBackImpl nSkipPreludeFailed: " + request.toString());
            ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.skip_prelude_failed), Toast.LENGTH_LONG);
            CrossDeviceUtil.notifyResult(21);
            viewModel.skipPreludeVisible.set(true);
            viewModel.controlsVisible.set(true);
        }

        @Override
        public void onSurfaceHolderChanged(KaraokePlayRequest request, IVideoView oldVideoView, IVideoView newVideoView) {
            super.onSurfaceHolderChanged(request, oldVideoView, newVideoView);
            Logger3.info(TAG, "oKaraokePlayerCallBackImpl onSurfaceHolderChanged");
        }

        @Override
        public void onVideoBufferPercentChange(KaraokePlayRequest request, int percent) {
            super.onVideoBufferPercentChange(request, percent);
            Logger3.info(TAG, "KaraokePlayerCallBackImpl onVideoBufferPercentChange");
        }

        @Override
        public void onVideoSizeChanged(KaraokePlayRequest request, int width, int height) {
            super.onVideoSizeChanged(request, width, height);
        }

        /**
         * Starts the pitch display at the player's current timeline time when scoring is enabled
         * in the player config.
         */
        public final void startMidiView() {
            if (KtvPlayerConfig.getInstance().isEnableScore()) {
                Logger3.info(TAG, "startMidiView: " + MvFragment.getKaraokePlayer(MvFragment.this).getTimeLineTime());
                MvFragment.getIntonationDelegate(MvFragment.this).startMidi(MvFragment.getKaraokePlayer(MvFragment.this).getTimeLineTime());
            } else {
                Logger3.warn(TAG, "not enable score");
            }
        }
    }
}
