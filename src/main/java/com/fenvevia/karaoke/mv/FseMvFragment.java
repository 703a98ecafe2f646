/*
 * Runs the karaoke MV playback screen as both a display and a remote for another device. State
 * arrives as KaraokeCrossDeviceBean messages, and commands leave as new beans sent through
 * KaraokeCrossDeviceManager. Observers set up in initData watch live values on the MvPlayConsole
 * singleton. The play-state observer hands each message to dispatchCrossDeviceMessage, which posts
 * it to the main thread and picks an update method by change type id. Those methods write
 * view-model fields, console values and SPUtils preferences, and console writes in turn wake other
 * observers, as when score level drives onDisplayModeChanged. Button taps reach handleClickEvent
 * as integer codes and either change local state or send a command to the peer.
 */
package com.fenvevia.karaoke.mv;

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
import com.fenvevia.karaoke.databinding.FragmentMvFseBinding;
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

import zenvivik.compat.AccountManager;
import zenvivik.compat.CrossDeviceUtil;
import zenvivik.compat.DensityUtils;
import zenvivik.compat.FloatLyricHelper;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.KaraokeCrossDeviceBean;
import zenvivik.compat.KaraokeCrossDeviceManager;
import zenvivik.compat.KtvPlayerWithNotes;
import zenvivik.compat.LyricTimeHolder;
import zenvivik.compat.Logger3;
import zenvivik.compat.MidiScoreRequester;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.ScoreTimestampReporter;
import zenvivik.compat.SongActions;
import zenvivik.compat.ToastUtils;

public class FseMvFragment extends BaseFragment<FragmentMvFseBinding, MvViewModel>  {

    private static final String TAG = "FseMvFragment";
    /**
     * Main-looper handler created in onCreate. Every cross-device message, the controls auto-hide
     * timer and the delayed pitch and playlist actions run through it, so they all execute on the
     * UI thread in post order.
     */
    public Handler handler2;
    public boolean ready = true;
    public boolean enabledR = true;
    public int retryCount = 0;
    //线程池管理器
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean pendingDisplay = false;
    public boolean visibleFlag = true;
    public boolean activeFlag = true;
    public LyricInitializer lyricInitializer;
    /**
     * Static, so it outlives this fragment instance. The lyric listener in initPlayer is added
     * once per process, and a recreated fragment does not add another.
     */
    private static boolean lyricListenerAdded = false;
    /**
     * One-slot holder for the settings dialog that showSettingDialog last created. It is kept
     * between calls so that a new tab request can dismiss or remove the previous dialog before
     * replacing it.
     */
    private final MvSettingDialogFragment[] settingDialogHolder = {null};
    public KaraokeCrossDeviceBean message = new KaraokeCrossDeviceBean();

    /**
     * Created lazily by initPlayer on the first current-song message and kept for the fragment's
     * life. Until then it stays null, and score data, favorite, pitch, mic and reset taps return
     * early. onDestroy stops it.
     */
    public KtvPlayerWithNotes karaokePlayer;
    /**
     * Lyric clock for the initializer built in initPlayer. It is reset to 0 for each new song and
     * advanced by type 8 messages, so lyric scrolling follows the time the peer reports rather
     * than a local clock.
     */
    public final LyricTimeHolder lyricTimeLine = new LyricTimeHolder();
    /**
     * Handed to the intonation delegate at setup, then fed each incoming score result and its
     * timestamp by updateScoreData.
     */
    public final MidiScoreRequester scoreTracker = new MidiScoreRequester();

    /**
     * Notes of the song the intonation delegate was built for. Null means the delegate must be
     * rebuilt: a type 3 message clears it, and the next score message that finds a player refills
     * it from that message.
     */
    public NoteItem[] notes;
    /**
     * Mic-mode dialogs from tap code 7 and the mic-in-use reminder from result code 20. They are
     * kept so that a new song or a score result can dismiss them.
     */
    public CommandNoticeDialogFragment noticeDialog;
    public CommandNoticeDialogFragment confirmNoticeDialog;
    public CommandNoticeDialogFragment reminderNoticeDialog;
    /**
     * Last score result dialog; a type 31 message closes it in dismissScoreDialog.
     */
    public MvScoreDialogFragment scoreDialog;
    public SingIntonationDelegate intonationDelegate;
    public boolean autoPlay = true;
    /**
     * Timestamp source registered on each new intonation delegate. updateScoreData resets it to 0
     * on setup, then sets it to each score result's timestamp.
     */
    public ScoreTimestampReporter timestampCallback = new ScoreTimestampReporter();


    /**
     * Hides the playback controls by clearing isPlaybackReady. Tap code 11 schedules it 5 seconds
     * after showing the controls. Several other taps and a display mode change cancel it and hide
     * the controls themselves.
     */
    public Runnable hideControlsTask;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mv_fse;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public void initListeners() {
        // Pins the score bar to full width, 40 dp tall and 48 dp below the top, with both values
        // converted to pixels for the current density.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(activity, 40));
        params.topMargin = DensityUtils.dp2px(activity, 48);
        binding.simpleScoreBar.setLayoutParams(params);
        // 隐藏控制面板的Runnable
        hideControlsTask = () -> viewModel.isPlaybackReady.set(false);
    }

    @Override
    public void initData() {
        ready = true;
        // A closeEvent from the view model pops this screen off the parent back stack.
        viewModel.closeEvent.observe(this, this::showSupportDialog);

        // Observers are attached here, and bindListeners routes taps to handleClickEvent.
        // onDestroyView detaches the console observers again.
        registerObservers();
        bindListeners();

        // The console keeps the parent fragment manager so that the dialogs launched from
        // playNextSong and from tap codes 2 and 3 can be shown through it.
        MvPlayConsole.getInstance().setFragmentManager(getParentFragmentManager());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化主线程Handler
        handler2 = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDestroy() {
        Logger3.debug(TAG, "onDestroy");
        // Teardown steps in order: stop the player, clear the PlayerManager reference to it,
        // cancel a pending auto-hide, then stop the executor from taking new tasks.
        if (karaokePlayer != null) {
            karaokePlayer.stop();
        }

        PlayerManager.INSTANCE.setKaraokePlayer(null);

        if (handler2 != null) {
            handler2.removeCallbacks(hideControlsTask);
        }
        executor.shutdown();

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this fragment, as lifecycle owner, from the listed console values and from the
        // view model's loading event. This pairs with registerObservers in initData.
        unregisterObservers();
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    /**
     * The console values double as commands. When resetPlayIndex or applyPitchOffset writes queue
     * index or repeat mode, the matching dialog opens through the observers registered here.
     */
    public final void registerObservers() {
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getScoreLevel(), this::onDisplayModeChanged);
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getPlayState(), this::dispatchCrossDeviceMessage);
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getLinkState(), this::onConnectionChanged);
        // A one-slot array lets the lambda swap in a new dialog: a captured local must be
        // effectively final, but its element may change. The dialog built here is never shown; the
        // first index other than -1 replaces it.
        final MvSettingPlayListDialogFragment[] playListDialogFragment = {new MvSettingPlayListDialogFragment()};
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getQueueIndex(), key-> {
            showPlayListSetting(playListDialogFragment, key);
        });
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getPlayStatus(), this::onPlayStatusChanged);
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getNoMicState(), this::onMicToggleChanged);
        observeForeverUntilDestroyView(MvPlayConsole.getInstance().getRepeatMode(), this::showSettingDialog);
        // Keeps the loading overlay in step with the controls while play status is 0. Showing the
        // controls hides the overlay, and hiding them shows it. At any other status the overlay is
        // left alone.
        viewModel.isPlaybackReady.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(viewModel.isPlaybackReady.get() && MvPlayConsole.getInstance().getPlayStatus().getValue() == 0){
                    setLoadingVisible(false);
                }
                if(!viewModel.isPlaybackReady.get() && MvPlayConsole.getInstance().getPlayStatus().getValue() == 0){
                    setLoadingVisible(true);
                }
            }
        });
    }


    public final void unregisterObservers() {
        Logger3.debug(TAG, "Unregistering observers");
        MvPlayConsole.getInstance().getPlayingSongId().removeObservers(this);
        MvPlayConsole.getInstance().getPlayList().removeObservers(this);
        MvPlayConsole.getInstance().getAccVolume().removeObservers(this);
        MvPlayConsole.getInstance().getHistoryList().removeObservers(this);
        MvPlayConsole.getInstance().getPitchShift().removeObservers(this);
        MvPlayConsole.getInstance().getSongInfo().removeObservers(this);
        MvPlayConsole.getInstance().getAudioQuality().removeObservers(this);
        MvPlayConsole.getInstance().getNoMicState().removeObservers(this);
        MvPlayConsole.getInstance().getFavoriteList().removeObservers(this);
        MvPlayConsole.getInstance().getScoreLevel().removeObservers(this);
        MvPlayConsole.getInstance().getModeSwitchable().removeObservers(this);
        MvPlayConsole.getInstance().getQueueIndex().removeObservers(this);
        MvPlayConsole.getInstance().getPlayStatus().removeObservers(this);
        MvPlayConsole.getInstance().getPlayState().removeObservers(this);
        MvPlayConsole.getInstance().getLinkState().removeObservers(this);
        viewModel.getNetLoadingEvent().removeObservers(this);
    }

    private void onPlayStatusChanged(Integer key) {
        Logger3.debug(TAG, "notifyPlayStatus: " + key);
             // Play statuses 1 and 2 mark the song as playing. The loading overlay shows only
             // at status 0, and only while the controls are not ready.
             viewModel.isPlaying.set(key == 2 || key == 1);
            setLoadingVisible(key == 0 && !viewModel.isPlaybackReady.get());
    }

    private void onMicToggleChanged(Boolean status) {
        viewModel.micOpen.set(status);
    }

    /**
     * Drives the settings dialog from repeat-mode changes, using the tempo value as the last tab
     * shown. The same tab is a no-op, and -1 removes the open dialog by transaction. Any other tab
     * dismisses the old dialog and opens a new one on that tab: it is added by transaction if the
     * last value was -1 and shown with show() otherwise.
     */
    private void showSettingDialog(Integer key) {
        int lastKey = MvPlayConsole.getInstance().getTempo().getValue();
        if (lastKey == key) {
            return;
        }
        final MvSettingDialogFragment[] playListDialogFragment1 = settingDialogHolder;
        if (key != -1) {
            if (playListDialogFragment1[0] != null && playListDialogFragment1[0].isAdded()) {
                playListDialogFragment1[0].dismiss();
            }
            playListDialogFragment1[0] = new MvSettingDialogFragment();
            Bundle arg = new Bundle();
            arg.putInt("initialTab", key);  // 传递 key 作为参数
            playListDialogFragment1[0].setArguments(arg);
            if (lastKey != -1) {
                playListDialogFragment1[0].show(getChildFragmentManager(), "MvSettingDialogFragment");
            } else {
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.add(playListDialogFragment1[0], "MvSettingDialogFragment");
                fragmentTransaction.commit();
            }
        } else {
            if (playListDialogFragment1[0] != null && playListDialogFragment1[0].isAdded()) {
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.remove(playListDialogFragment1[0]);
                fragmentTransaction.commit();
                playListDialogFragment1[0] = null;
            }
        }
        // Recording the tab in both values ends the loop. When the repeat-mode write comes back to
        // this observer, tempo already equals it, so the call returns at the first check. Example:
        // applyPitchOffset(9) writes 1, the dialog opens on tab 1, and tempo and repeat mode both
        // become 1.
        MvPlayConsole.getInstance().setTempo(key);
        MvPlayConsole.getInstance().setRepeatMode(key);
    }

    private void showPlayListSetting(MvSettingPlayListDialogFragment[] playListDialogFragment1, Integer key) {
        // This is a no-op when the requested tab equals the last one. A key of -1 closes the
        // dialog. When the last tab was -1, the first open adds the dialog through a transaction;
        // switching from one open tab to another dismisses the open dialog (its -1 writes are
        // replaced by the writes below) and shows the new one through show().
        int lastIndex = MvPlayConsole.getInstance().getLoopMode().getValue();
        if (lastIndex == key) {
            return;
        }

        if (key != -1) {
            if (playListDialogFragment1[0] != null && playListDialogFragment1[0].isAdded()) {
                playListDialogFragment1[0].dismiss();
            }
            playListDialogFragment1[0] = new MvSettingPlayListDialogFragment();
            Bundle arg = new Bundle();
            arg.putInt("initialTab", key);  // 传递 key 作为参数
            playListDialogFragment1[0].setArguments(arg);
            if (lastIndex != -1) {
                playListDialogFragment1[0].show(getChildFragmentManager(), "MvSettingPlayListDialogFragment");
            } else {
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.add(playListDialogFragment1[0], "MvSettingPlayListDialogFragment");
                fragmentTransaction.commit();
            }
        } else {
            if (playListDialogFragment1[0] != null && playListDialogFragment1[0].isAdded()) {
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.remove(playListDialogFragment1[0]);
                fragmentTransaction.commit();
                playListDialogFragment1[0] = null;
            }
        }

        // Writing the same index back to queue index re-enters this method through its observer,
        // and the loop-mode check then returns at once.
        MvPlayConsole.getInstance().setLoopMode(key);
        MvPlayConsole.getInstance().setQueueIndex(key);
    }

    /**
     * Any link state other than 2 clears the screen through exitApp, which also drops score level
     * to 0. A link state of 2 sends the peer a change type 0 message.
     */
    private void onConnectionChanged(Integer key) {
        if (key != 2) {
            exitApp();
        } else {
            KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
            karaokeCrossDeviceBean.setChangeTypeId(0);
            KaraokeCrossDeviceManager.getInstance(activity).setCrossData(karaokeCrossDeviceBean);
        }
    }

    /**
     * Reacts to score level changes. Level 2 keeps the controls and sets progress to 2 plus
     * playMode; for example, playMode 1 gives 3. Any other level cancels the hide timer, hides the
     * controls and sets progress to the level itself. The lyrics are then rebuilt into lyricView2
     * for level 2 and into lyricView otherwise.
     */
    private void onDisplayModeChanged(Integer key) {
        // 更新显示模式
        viewModel.currentIndex.set(key);
        //获取播放器显示模式
        Logger3.debug(TAG, "getPlayerDisplayMode " + key + viewModel.hasLyric.get());
        Logger3.debug(TAG, "mode " + key + viewModel.playMode.get());
        if(key == 2) {
            viewModel.progress.set(key + viewModel.playMode.get());
        }else{
            handler2.removeCallbacks(hideControlsTask);
            viewModel.isPlaybackReady.set(false);
            viewModel.progress.set(key);
        }
        // A new initializer is built on every change. Lyric bytes and the player's own timeline
        // are attached only when the player already has lyric data; otherwise it is built with
        // just the show flag and the target view. initPlayer, by contrast, clocks lyrics from
        // lyricTimeLine.
        lyricInitializer = new LyricInitializer();
        if(karaokePlayer != null && karaokePlayer.getLyricData() != null) {
            lyricInitializer.setLyricData(karaokePlayer.getLyricData().getQrcBytes(),
                    karaokePlayer.getLyricData().getLrcBytes());
            lyricInitializer.setLyricTimeLine(() -> getTimeLineTime());
        }
        lyricInitializer.setIsShowLyric(viewModel.hasLyric.get());

        lyricInitializer.setLyricView(key == 2 ? binding.lyricView2 : binding.lyricView);

        lyricInitializer.build();
    }


    /**
     * Type 20 handler. A true show-loading flag resets the song fields, hides constraintLayout4
     * and clears the playing song id; a false flag only sets loading. canSwitch copies the flag.
     */
    public final void updateLoadingScreen(KaraokeCrossDeviceBean song) {
        Logger3.debug(TAG, "更新加载画面： " + song.isShowLoading());
        if (song.isShowLoading()) {
            viewModel.loading.set(false);
            viewModel.subtitle.set("");
            viewModel.isPlaying.set(false);
            viewModel.selectedIndex.set(0);
            viewModel.songLimit.set(Integer.MAX_VALUE);
            viewModel.hasLyric.set(false);
            binding.constraintLayout4.setVisibility(View.GONE);
            MvPlayConsole.getInstance().setPlayingSongId("");
        } else {
            viewModel.loading.set(true);
        }
        viewModel.canSwitch.set(song.isShowLoading());
        // Equivalent to showLoading && !isPlaybackReady: the overlay shows only while the peer
        // reports loading and the controls are hidden.
        setLoadingVisible(!song.isShowLoading() || viewModel.isPlaybackReady.get() ? false:true);
    }

    /**
     * Type 100 handler that maps a result code to a message. Codes 2 and 4 also open the payment
     * screen, 17 reveals constraintLayout4, 20 opens a confirm dialog, and 21 and 22 show the skip
     * button again. Codes not listed here, such as 3, do nothing.
     */
    public final void updateRequestResult(KaraokeCrossDeviceBean song) {
        Logger3.debug(TAG, "更新请求结果： " + song.getResult());
        switch (song.getResult()) {
            case 1:
                Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.song_added_to_list), Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.kavod_no_free_count), Toast.LENGTH_SHORT).show();
                SongActions.startPayKaraokeActivity();
                break;
            case 4:
                Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.no_free_count), Toast.LENGTH_SHORT).show();
                SongActions.startPayKaraokeActivity();
                break;
            case 5:
                Toast.makeText(Utils.getApp(), getString(R.string.mv_song_already_ordered), Toast.LENGTH_SHORT).show();
                break;
            case 6:
                ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.mv_song_not_found), 1);
                break;
            case 7:
                ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.mv_no_hq_audio), 1);
                break;
            case 8:
                // Codes 8 to 11 share one format string, each filled with its own pair of
                // resolutions; for example, code 9 fills 1080 and then 480.
                ToastUtils.show(Utils.getApp(), String.format(getString(R.string.low_to_high),
                        1080,
                        720), Toast.LENGTH_LONG);
                break;
            case 9:
                ToastUtils.show(Utils.getApp(), String.format(getString(R.string.low_to_high),
                        1080,
                        480), Toast.LENGTH_LONG);
                break;
            case 10:
                ToastUtils.show(Utils.getApp(), String.format(getString(R.string.low_to_high),
                        720,
                        1080), Toast.LENGTH_LONG);
                break;
            case 11:
                ToastUtils.show(Utils.getApp(), String.format(getString(R.string.low_to_high),
                        720,
                        480), Toast.LENGTH_LONG);
                break;
            case 12:
                ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.auto_play_recommend), 1);
                break;
            case 13:
            case 15:
                ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.call_blocks_casting), 1);
                break;
            case 14:
                ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.mv_list_empty_cannot_play), 1);
                break;
            case 16:
                ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.mv_command_not_supported), 1);
                break;
            case 17:
                binding.constraintLayout4.setVisibility(View.VISIBLE);
                // currentIndex mirrors the score level set in onDisplayModeChanged, so this toast
                // is skipped while level 2 is shown.
                if (viewModel.currentIndex.get() != 2) {
                    ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.mv_lyric_invalid), 1);
                }
                break;
            case 18:
                Toast.makeText(Utils.getApp(), getString(R.string.work_not_finished), Toast.LENGTH_SHORT).show();
                break;
            case 19:
                ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.mv_list_full), 1);
                break;
            case 20:
                // This returns instead of breaking when a reminder is already on screen, so
                // repeated code 20 results never stack dialogs.
                if (reminderNoticeDialog != null && reminderNoticeDialog.isAdded()) {
                    return;
                }

                reminderNoticeDialog = new CommandNoticeDialogFragment(
                        getString(R.string.warning_tip),
                        getString(R.string.mic_in_use_tips),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        new CommandNoticeDialogFragment.ConfirmListener() {
                            @Override
                            public void onCancel() {
                                SnackbarUtils.dismiss();
                            }

                            @Override
                            public void onSure() {
                                // Confirming asks the peer to replay the song with a change type 6
                                // REPLAY command.
                                sendReplayCommand();
                                SnackbarUtils.dismiss();
                            }
                        },
                       MvPlayConsole.getInstance().getScoreLevel().getValue() == 2);
                reminderNoticeDialog.show(getParentFragmentManager(), null);
                break;
            case 21:
                ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.open_score), 1);
                // Codes 21 and 22 set skipPreludeVisible, the same flag updateSkipIntroButton
                // writes from the skip-intro state.
                viewModel.skipPreludeVisible.set(true);
                break;
            case 22:
                ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.cannot_control_favorite), 1);
                viewModel.skipPreludeVisible.set(true);
                break;
            default:
                break;
        }
    }

    /**
     * Type 22 handler. Scores that arrive before a type 9 message has built the delegate are
     * dropped.
     */
    public final void updatePreviousScore(KaraokeCrossDeviceBean song) {
        Logger3.debug(TAG, "更新上一句的分数");
        if (intonationDelegate != null) {
            intonationDelegate.postUpdateScore(song.getTotalScore(), song.getLastTime(), song.getMultiScoreResultInfo());
        }
    }

    public final void updateFavoriteState(KaraokeCrossDeviceBean song) {
        // isCurrentSong holds the current song's like state, which sendFavoriteCommand inverts
        // when it asks for a change.
        viewModel.isCurrentSong.set(song.isLike());
        Logger3.debug(TAG, "updateFavoriteState: " + viewModel.isCurrentSong.get());
    }

    public final void updateVocalToggle(KaraokeCrossDeviceBean song) {
        boolean vocalEnabled = song.isOpenOrigin();
        Logger3.debug(TAG, "更新原唱开关： " + vocalEnabled);
        viewModel.originalVocalEnabled.set(vocalEnabled);
    }

    public final void updateScoreToggle(KaraokeCrossDeviceBean song) {
        boolean scoreEnabled = song.isOpenScore();
        Logger3.debug(TAG, "更新打分开关： " + scoreEnabled);
        viewModel.scoreEnabled.set(scoreEnabled);
    }

    public final void updateSkipIntroButton(KaraokeCrossDeviceBean song) {
        Logger3.debug(TAG, "更新跳过前奏按钮: " + song.isShowJumpPrelude());
        // Type 36 handler. Result codes 21 and 22 also set this flag, and tap codes 22 and 23
        // clear it.
        viewModel.skipPreludeVisible.set(song.isShowJumpPrelude());
    }

    /**
     * Type 30 handler. Open notice dialogs are dismissed first so that only the score dialog
     * remains. Confirming reports 2 and closing reports 1 through notifyDisappearScoreResult. A
     * type 31 message that carries click result 2 drops score level to 0 in dismissScoreDialog.
     */
    public final void updateScoreResult(KaraokeCrossDeviceBean song) {

        Logger3.debug(TAG, "更新打分结果: " );
        //关闭之前存在的对话弹框
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }
        if (confirmNoticeDialog != null) {
            confirmNoticeDialog.dismiss();
        }

        if (reminderNoticeDialog != null) {
            reminderNoticeDialog.dismiss();
        }

        scoreDialog = new MvScoreDialogFragment(song.getScoreBean(), false, new MvScoreDialogFragment.ScoreActionListener() {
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

    public final void updateAccVolume(KaraokeCrossDeviceBean song) {
        Logger3.debug(TAG, "更新伴奏音量大小： " + song.getAudioAccVolume());
        // Volume, pitch, audio quality and mic settings are each saved in SPUtils under an mv_ key
        // and also pushed to the console, so they persist and console observers see them.
        SPUtils.getInstance().put("mv_music_acc_volume", song.getAudioAccVolume());
        MvPlayConsole.getInstance().setAccVolume(song.getAudioAccVolume());
    }

    public final void updateMicSwitch(KaraokeCrossDeviceBean song) {
        Logger3.debug(TAG, "更新无麦K歌开关状态: " + song.isOpenMic());
        viewModel.micOpen.set(song.isOpenMic());
        MvPlayConsole.getInstance().setNoMicState(song.isOpenMic());
        SPUtils.getInstance().put("mv_mic_setting", song.isOpenMic());
    }

    public final void updateAudioQuality(KaraokeCrossDeviceBean song) {
        Logger3.debug(TAG, "更新音频质量： " + song.getAudioQuality());
        SPUtils.getInstance().put("mv_audio_quality_setting", song.getAudioQuality());
        viewModel.audioQuality.set(song.getAudioQuality());
        MvPlayConsole.getInstance().setAudioQuality(song.getAudioQuality());
    }

    public final void updatePitchShift(KaraokeCrossDeviceBean song) {

        Logger3.debug(TAG, "更新升降调大小： " + song.getTonePitchShift());
        SPUtils.getInstance().put("mv_music_tone_pitch_shift", song.getTonePitchShift());
        MvPlayConsole.getInstance().setPitchShift(song.getTonePitchShift());
    }

    /**
     * Type 3 handler, reached after dispatch has cleared notes. It puts the new song, which may be
     * null, into the view model and the console, derives feature flags from it, and then either
     * sets up the player and lyrics or, for a null song, resets the screen.
     */
    public final void updateCurrentSong(KaraokeCrossDeviceBean song) {
        // 更新当前歌曲
        viewModel.songInfo.set(song.getCurrentSong());
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }

        if (confirmNoticeDialog != null) {
            confirmNoticeDialog.dismiss();
        }
        // Reset first so the limit stays unbounded if the song turns out to be null.
        viewModel.songLimit.set(Integer.MAX_VALUE);
        Logger3.debug(TAG, "更新当前歌曲 " + viewModel.songInfo.get());
        String apiToken = song.getCurrentSongId();
        // Score mode drops to 0 only when all of these hold: the song is missing or has no lyrics,
        // score level is non-zero, and the message carries no song id. A lyric-less song that
        // still has an id keeps its score level.
        if ((viewModel.songInfo.get() == null || !viewModel.songInfo.get().isHasLyric())
                && MvPlayConsole.getInstance().getScoreLevel().getValue() != 0 && TextUtils.isEmpty(apiToken)) {
            Logger3.debug(TAG, "songInfoObject is null ");
            MvPlayConsole.getInstance().setScoreLevel(0);
        }
        // Feature flags read by the toggles: hasHq sets vocal enabled, multi-score content sets
        // score supported (checked by toggleScoreSwitch), and an original URL sets origin
        // supported (checked by toggleVocal).
        MvPlayConsole.getInstance().setVocalEnabled(viewModel.songInfo.get() != null && viewModel.songInfo.get().hasHq());
        MvPlayConsole.getInstance().setScoreSupported((viewModel.songInfo.get() != null && viewModel.songInfo.get().mOriginalMultiScoreContent != null ));
        MvPlayConsole.getInstance().setOriginSupported(viewModel.songInfo.get() != null && viewModel.songInfo.get().hasOriUrl());
        // Without multi-score content, the delegate's MIDI is stopped and released. The delegate
        // object itself stays, and because notes is null the next score message rebuilds it.
        if( viewModel.songInfo.get() == null || viewModel.songInfo.get().mOriginalMultiScoreContent == null) {
            if (intonationDelegate != null) {
                intonationDelegate.stopMidi();
                intonationDelegate.releaseMidi();
            }
        }
        // title holds the song mid, not its name. sendFavoriteCommand checks it for emptiness, and
        // tap code 11 compares favorites' song ids against it.
        MvPlayConsole.getInstance().setPlayingSongId(viewModel.songInfo.get() == null ? "" : viewModel.songInfo.get().getMid());
        MvPlayConsole.getInstance().setSongInfo(viewModel.songInfo.get());
        viewModel.title.set(viewModel.songInfo.get() == null ? "" : viewModel.songInfo.get().getMid());
        viewModel.subtitle.set(viewModel.songInfo.get() == null ? "" : viewModel.songInfo.get().getSongName());
        viewModel.hasLyric.set(viewModel.songInfo.get() == null ? false : viewModel.songInfo.get().isHasLyric());
        MvPlayConsole.getInstance().setModeSwitchable(viewModel.songInfo.get() == null ? false : viewModel.songInfo.get().isHasLyric());
        if (viewModel.songInfo.get() != null) {
            viewModel.canSwitch.set(false);
            // The cast applies to getDuration() alone, before the multiplication, so a duration of
            // 215 gives a limit of 215000.
            viewModel.songLimit.set((int) viewModel.songInfo.get().getDuration() * 1000);
            if (viewModel.songInfo.get() != null) {
                // initPlayer reads the song's lyric bytes from the view model, so it runs only
                // when a song is present.
                initPlayer(song);

            }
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
            // With no song, an existing initializer is rebuilt with lyrics hidden so the previous
            // song's lyrics leave the screen.
            if (lyricInitializer != null) {
                lyricInitializer.setIsShowLyric(false);
                lyricInitializer.build();
            }
        }
    }

    /**
     * Type 13 handler. Statuses 1 and 2 start MIDI scoring, and every other status stops it. The
     * status is then stored in the console, whose observer updates isPlaying and the loading
     * overlay through onPlayStatusChanged.
     */
    public final void updatePlayStatus(KaraokeCrossDeviceBean song) {
        Logger3.debug(TAG, "更新播放状态: " + song.getCurrentSongStatus());
        if(song.getCurrentSongStatus() != 1 && song.getCurrentSongStatus() != 2) {
            if (intonationDelegate != null) {
                intonationDelegate.stopMidi();
            }
        }
        if(song.getCurrentSongStatus() == 1 || song.getCurrentSongStatus() ==2) {
            if (intonationDelegate != null) {
                intonationDelegate.startMidi();
            }

        }

        MvPlayConsole.getInstance().setPlayStatus(song.getCurrentSongStatus());
    }

    public final void updateFreeCount(KaraokeCrossDeviceBean song) {
        Logger3.debug(TAG, "通知更新K歌免费次数: " + song.getFreeCount());
        int totalFreeCount = song.getFreeCount();
        AccountManager.getInstance().setTotalFreeCount(totalFreeCount, false);
    }

    public final void updatePlayList(KaraokeCrossDeviceBean song) {
        // A null playlist and an empty one both give a count of 0. The console still receives the
        // list exactly as sent, null included.
        if (CollectionUtils.isEmpty(song.getPlaylist())) {
            Logger3.debug(TAG, "更新播放列表: 0");
            viewModel.songCount.set(0);
        } else {
            viewModel.songCount.set(song.getPlaylist().size());
            Logger3.debug(TAG, "更新播放列表: " + song.getPlaylist().size());
        }

        MvPlayConsole.getInstance().setPlayList(song.getPlaylist());
    }

    public final void updateFavoriteList(KaraokeCrossDeviceBean song) {
        Logger3.debug(TAG, CollectionUtils.isEmpty(song.getFavoriteSongList()) ? "更新收藏列表: 0" : "更新收藏列表: " + song.getFavoriteSongList().size());
        MvPlayConsole.getInstance().setFavoriteList(song.getFavoriteSongList());
    }

    public final void updateHistoryList(KaraokeCrossDeviceBean song) {
        Logger3.debug(TAG, CollectionUtils.isEmpty(song.getHistoryList()) ? "更新历史列表: 0" : "更新历史列表: " + song.getHistoryList().size());
        MvPlayConsole.getInstance().setHistoryList(song.getHistoryList());
    }

    public final void updateRecommendList(KaraokeCrossDeviceBean song) {
        Logger3.debug(TAG, "更新推荐列表: " + song.getRecommendList());
        MvPlayConsole.getInstance().setRecommendList(song.getRecommendList());
    }

    public final void updatePlayerStyle(KaraokeCrossDeviceBean song) {
        Logger3.debug(TAG, "通知更新播放器样式: " + song.getCardIndex());
        // Card index -1 marks sound off. While that flag is set, tap codes 2 and 3 ask for
        // confirmation before they act.
        MvPlayConsole.getInstance().setSoundOff(song.getCardIndex() == -1);
    }

    public final void updateCurrentSongId(KaraokeCrossDeviceBean song) {
        Logger3.debug(TAG, "updateCurrentSongId: " + song.getCurrentSongId());
        MvPlayConsole.getInstance().setPlayingSongId(song.getCurrentSongId());
    }

    /**
     * Type 9 handler that feeds per-moment scores to the pitch display. A null result stops MIDI
     * and returns. With no player yet the message is dropped, because setup must hand the notes to
     * the player.
     */
    public final void updateScoreData(KaraokeCrossDeviceBean song) {
        if (song.getCurrentScoreResult() == null) {
            if (intonationDelegate != null) {
                intonationDelegate.stopMidi();
            }
            return;
        }
        if(karaokePlayer == null) {
            Logger3.info(TAG, "updateScoreData wait update song");
            return;
        }
        // Setup runs for the first score message after a song change (type 3 cleared notes) or
        // when no delegate exists yet. It takes the notes from this message, gives them to both
        // the player and the new delegate, starts MIDI and resets the timestamp to 0.
        if(notes == null || intonationDelegate == null) {
            intonationDelegate = new SingIntonationDelegate(binding.frameLayout, binding.singIntonationViewer,
                    binding.simpleScoreBar, binding.perfectAnimView, null, true, true);
            if (AccountManager.getInstance().userInfo.get() != null) {
                intonationDelegate.setUserHeadUrl(AccountManager.getInstance().userInfo.get().getUser_avatar());
            }

            notes = song.getNoteItems();
            karaokePlayer.setNoteItems2(notes);
            intonationDelegate.initData(notes, song.getSentenceCount(), scoreTracker);
            intonationDelegate.startMidi();
            intonationDelegate.setOnGetTimeStampLis(timestampCallback);
            timestampCallback.setTimestamp(0L);
        }

        Logger3.debug(TAG, "更新打分 " + song.getCurrentScoreResult() + " " + song.getCurrentLyricTime() + " 总分：" + song.getTotalScore());
        Logger3.debug(TAG, "更新打分 " + intonationDelegate.getTotalScore());
        // Each accepted message then moves the tracker and the timestamp source to this result's
        // timestamp, and passes its groove hit info to the delegate.
        scoreTracker.setScoreResult(song.getCurrentScoreResult());
        scoreTracker.setMidiTime(song.getCurrentScoreResult().getScoreTimestamp());
        intonationDelegate.updateGroveHitInfo(song.getCurrentScoreResult().getGroveHitInfo());
        timestampCallback.setTimestamp(song.getCurrentScoreResult().getScoreTimestamp());
    }

    /**
     * Narrows the player's timeline time to int. It serves only as the lyric clock installed by
     * onDisplayModeChanged, and only when karaokePlayer is non-null there.
     */
    private int getTimeLineTime() {
        return (int)karaokePlayer.getTimeLineTime();
    }

    /**
     * The status sent is 3 when isPlaying is true and 2 otherwise. isPlaying itself is true only
     * while the received play status is 1 or 2.
     */
    public final void sendPlayStatus() {
        Logger3.debug(TAG, "notifyPlayStatus: " + viewModel.isPlaying.get());
        KaraokeCrossDeviceBean songData = new KaraokeCrossDeviceBean();
        // Reuses change type 13, the id that dispatchCrossDeviceMessage treats as a play-status
        // update.
        songData.setChangeTypeId(13);
        songData.setCurrentSongStatus( viewModel.isPlaying.get() ? 3 :  2);
        KaraokeCrossDeviceManager.getInstance(activity).setCrossData(songData);
    }

    public final void sendHideJumpPrelude() {
        KaraokeCrossDeviceBean songData = new KaraokeCrossDeviceBean();
        // Type 36 with the skip flag false, the same id that updateSkipIntroButton handles when it
        // arrives.
        songData.setChangeTypeId(36);
        songData.setShowJumpPrelude(false);
        KaraokeCrossDeviceManager.getInstance(activity).setCrossData(songData);
    }

    public final void sendJumpPrelude() {
        KaraokeCrossDeviceBean command = new KaraokeCrossDeviceBean();
        // Type 37 carries no other fields; the command itself is the request to skip the prelude.
        command.setChangeTypeId(37);
        KaraokeCrossDeviceManager.getInstance(activity).setCrossData(command);
    }

    public final void sendReplayCommand() {
        KaraokeCrossDeviceBean command = new KaraokeCrossDeviceBean();
        command.setChangeTypeId(6);
        command.setPlayControlType(PlayControlType.REPLAY);
        KaraokeCrossDeviceManager.getInstance(activity).setCrossData(command);
    }

    /**
     * Asks the peer for the next song with a change type 6 NEXT_SONG command. An exhausted free
     * count stops it here. In score level 2, unless the mv_mode_switch_song_tip preference is
     * true, the user must confirm in a dialog first, and cancelling sends nothing.
     */
    public final void playNextSong() {
        if (checkFreeCount()) {
            return;
        }
        // The null check on score level comes before the unboxing cast, so a missing value falls
        // through to the direct send.
        if (!SPUtils.getInstance().getBoolean("mv_mode_switch_song_tip", false) && MvPlayConsole.getInstance().getScoreLevel().getValue()!= null && (Integer)MvPlayConsole.getInstance().getScoreLevel().getValue()  == 2) {
            MvSwitchSongDialogFragment cancelSongDialogFragment = new MvSwitchSongDialogFragment(new MvSwitchSongDialogFragment.MvSwitchSongDialogCallback () {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    KaraokeCrossDeviceBean command = new KaraokeCrossDeviceBean();
                    command.setChangeTypeId(6);
                    command.setPlayControlType(PlayControlType.NEXT_SONG);
                    KaraokeCrossDeviceManager.getInstance(activity).setCrossData(command);
                }
            }, true);
            cancelSongDialogFragment.show(MvPlayConsole.getInstance().getFragmentManager(), null);
        } else {
            KaraokeCrossDeviceBean command = new KaraokeCrossDeviceBean();
            command.setChangeTypeId(6);
            command.setPlayControlType(PlayControlType.NEXT_SONG);
            KaraokeCrossDeviceManager.getInstance(activity).setCrossData(command);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the screen on while this fragment is resumed; onStop clears the flag again.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Logger3.debug(TAG, "keep screen on ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger3.debug(TAG, "onStop ");

        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Logger3.debug(TAG, "clean keep screen on");
    }

    private void setPlayerInternal() {
        // Posted by initPlayer, so the console receives the player on a later main-thread turn,
        // after the current message has finished.
        MvPlayConsole.getInstance().setPlayer(karaokePlayer);
    }

    /**
     * Called for change type 1 and for any link state other than 2. It clears song text, progress,
     * lyric and score flags, restores the default header, and empties the console's song and
     * lists. The final score level 0 reaches onDisplayModeChanged through its observer, which
     * hides the controls and rebuilds the lyric view.
     */
    public final void exitApp() {
        Logger3.debug(TAG, "中控退出应用");
        viewModel.subtitle.set("");
        viewModel.lyricText.set("");
        viewModel.lyricOffset.set(0);
        viewModel.isPlaying.set(false);
        viewModel.selectedIndex.set(0);
        viewModel.songLimit.set(Integer.MAX_VALUE);
        viewModel.hasLyric.set(false);
        viewModel.scoreEnabled.set(false);
        viewModel.skipPreludeVisible.set(false);
        viewModel.headerTitle.set(Utils.getApp().getString(R.string.karaoke_tip));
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

    public final void sendFavoriteCommand() {
        // Refused with a toast when there is no player or no current song id in title. The request
        // carries the inverse of isCurrentSong; the local flag changes when a type 11 message
        // reaches updateFavoriteState.
        if(karaokePlayer == null || TextUtils.isEmpty(viewModel.title.get())){
            ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.switched_song), 1);
            Logger3.info(TAG, "karaokePlayer is null");
            return;
        }
        KaraokeCrossDeviceBean songData = new KaraokeCrossDeviceBean();
        songData.setLike(!viewModel.isCurrentSong.get());
        songData.setChangeTypeId(11);
        KaraokeCrossDeviceManager.getInstance(activity).setCrossData(songData);
    }

    /**
     * Handles one tap code from viewModel.actionEvent. The codes are checked in turn and every
     * branch returns, so at most one action runs per tap; an unmatched code is only logged.
     */
    private void handleClickEvent(Integer i) {
        Logger3.debug(TAG, "click event: " + i);
        if (Boolean.FALSE.equals(MvPlayConsole.getInstance().getLinkState().getValue())) {
            Toast.makeText(activity, getResources().getString(R.string.pull_out_phone), Toast.LENGTH_SHORT).show();
            return;
        }

        // Code 12 leaves score mode: it hides the controls and sets score level 0.
        if (i == 12) {
            viewModel.isPlaybackReady.set(false);
            MvPlayConsole.getInstance().setScoreLevel(0);
            return;
        }

        // Code 13 arms switching. The next code 11 tap consumes it and does nothing else.
        if (i == 13) {
            viewModel.switching.set(true);
            return;
        }

        // Code 14 enters score mode, and login comes first. With no song playing, a free count
        // check runs and play is requested. With a song playing, that song must have lyrics.
        // Reaching the end sets score level 2, which moves the lyrics to lyricView2.
        if (i == 14) {
            if (!AccountManager.getInstance().loginState.get()) {
                Logger3.info(TAG, "first login");
                AccountManager.getInstance().openLoginActivity(activity);
                return;
            } else {
                if (TextUtils.isEmpty(MvPlayConsole.getInstance().getPlayingSongId().getValue())) {
                    if (checkFreeCount()) {
                        return;
                    }
                    sendPlayStatus();
                }else {
                    if (viewModel.songInfo.get() == null || !viewModel.songInfo.get().isHasLyric()) {
                        Toast.makeText(activity, getString(R.string.last_song_not_ready), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }

            MvPlayConsole.getInstance().setScoreLevel(2);

            return;
        }

        if (i == 16) {
            // Code 16 toggles the floating lyric preference, but only while a song id is set and
            // the song allows mode switching. If the floating lyric is showing, the preference
            // turns off; otherwise it turns on, after asking for overlay permission when needed.
            // With no song the tap does nothing.
            if (MvPlayConsole.getInstance().getPlayingSongId().getValue() != null && !MvPlayConsole.getInstance().getPlayingSongId().getValue().isEmpty()) {
                if(!MvPlayConsole.getInstance().getModeSwitchable().getValue()) {
                    Toast.makeText(activity, getString(R.string.last_song_not_ready), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (FloatLyricHelper.isShowing()) {
                    Toast.makeText(activity, "已关闭桌面悬浮歌词", Toast.LENGTH_SHORT).show();
                    SPUtils.getInstance().put("mv_mode_setting_switch_float_lyric", false);
                    return;
                }
                if (!PermissionUtils.isGrantedDrawOverlays()) {
                    PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            Logger3.debug(TAG, "onGranted");
                            Toast.makeText(activity, "已打开桌面悬浮歌词", Toast.LENGTH_SHORT).show();
                            SPUtils.getInstance().put("mv_mode_setting_switch_float_lyric", true);
                        }

                        @Override
                        public void onDenied() {
                            Logger3.debug(TAG, "onDenied");
                            SPUtils.getInstance().put("mv_mode_setting_switch_float_lyric", false);
                        }
                    });
                } else {
                    Toast.makeText(activity, "已打开桌面悬浮歌词", Toast.LENGTH_SHORT).show();
                    SPUtils.getInstance().put("mv_mode_setting_switch_float_lyric", true);

                }

            }
            return;
        }
        // Code 17 hides constraintLayout4, which result code 17 shows. It then restores the
        // loading overlay if the controls are hidden and sends the play status again.
        if (i == 17) {
            binding.constraintLayout4.setVisibility(View.GONE);
            setLoadingVisible(!viewModel.isPlaybackReady.get());
            sendPlayStatus();
            return;
        }

        if (i == 18) {
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            startActivity(intent);
            return;
        }
        if (i == 19) {
            MvPlayConsole.getInstance().setScoreLevel(0);
            viewModel.controlsVisible.set(false);
            return;
        }

        if (i == 21) {
            viewModel.controlsVisible.set(false);
            Intent intent = new Intent(activity, ScanActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return;
        }
        if (i == 22) {
            // A jump is refused while the play status is 0.
            if (MvPlayConsole.getInstance().getPlayStatus().getValue() == 0) {
                ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.cannot_control_favorite), 1);
                return;
            }

            viewModel.skipPreludeVisible.set(false);
            sendJumpPrelude();
            return;
        }
        if(i == 23){
            viewModel.skipPreludeVisible.set(false);
            sendHideJumpPrelude();
            return;
        }
        // Code 24 closes the first-use mic tip and stores false for its preference.
        if(i == 24){
            binding.linearLayout4.setVisibility(View.GONE);
            SPUtils.getInstance().put("mv_mic_setting_first_open_tip", false);
            return;
        }
        if(i == 0){
            sendFavoriteCommand();
            return;
        }
        // Code 1 hides the controls and cancels the pending auto-hide before asking the peer to
        // replay.
        if(i == 1){
            viewModel.isPlaybackReady.set(false);
            handler2.removeCallbacks(hideControlsTask);
            sendReplayCommand();
            return;
        }
        // Codes 2 and 3 go through a confirm dialog while the console reports sound off (player
        // style card index -1); otherwise they act at once.
        if(i == 2){
            if (Boolean.TRUE.equals(MvPlayConsole.getInstance().getSoundOff().getValue())){
                MvPLaySongDialogFragment playSongDialogFragment = new MvPLaySongDialogFragment(new MvPLaySongDialogFragment.MvPLaySongDialogCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        sendPlayStatus();
                    }
                }, true);
                playSongDialogFragment.show(MvPlayConsole.getInstance().getFragmentManager(), null);
            }else{
                sendPlayStatus();
            }
            return;
        }
        if(i == 3){
            if (Boolean.TRUE.equals(MvPlayConsole.getInstance().getSoundOff().getValue())){
                MvPLaySongDialogFragment playSongDialogFragment = new MvPLaySongDialogFragment(new MvPLaySongDialogFragment.MvPLaySongDialogCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        playNextSong();
                    }
                }, true);
                playSongDialogFragment.show(MvPlayConsole.getInstance().getFragmentManager(), null);
            }else{
                playNextSong();
            }
            return;
        }
        // Code 4 hides the controls, then after 100 ms sets queue index to 0. That opens the
        // playlist dialog on tab 0 through the queue-index observer, unless loop mode already
        // records tab 0.
        if(i == 4){
            if (karaokePlayer == null) {
                Logger3.info(TAG, "karaokePlayer is null");
                return;
            }
            viewModel.isPlaybackReady.set(false);
            handler2.removeCallbacks(hideControlsTask);
            handler2.postDelayed(() -> resetPlayIndex(), 100);
            return;
        }
        if(i == 5){
            toggleVocal();
            return;
        }
        if(i ==6){
            toggleScoreSwitch();
            return;
        }
        if(i == 7){
            if (karaokePlayer == null) {
                Logger3.info(TAG, "karaokePlayer is null");
                return;
            }
            // This only asks the peer to change no-mic mode. viewModel.micOpen changes later, when
            // a type 32 message reaches updateMicSwitch or the console's no-mic state is updated.
            if (viewModel.micOpen.get()) {
                confirmNoticeDialog =new  CommandNoticeDialogFragment(
                        getString(R.string.warning_tip),
                        getString(R.string.mic_toggle_tips),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        new CommandNoticeDialogFragment.ConfirmListener() {
                            @Override
                            public void onCancel() {
                                SnackbarUtils.dismiss();
                            }

                            @Override
                            public void onSure() {
                                CrossDeviceUtil.notifyOpenMic(true);
                                SnackbarUtils.dismiss();
                            }
                        },
                        MvPlayConsole.getInstance().getScoreLevel().getValue() == 2);
                confirmNoticeDialog.show(getParentFragmentManager(), null);
            } else {
                noticeDialog = new CommandNoticeDialogFragment(
                        getString(R.string.warning_tip),
                        getString(R.string.no_mic_tips),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        new CommandNoticeDialogFragment.ConfirmListener() {
                            @Override
                            public void onCancel() {
                                SnackbarUtils.dismiss();
                            }

                            @Override
                            public void onSure() {
                                CrossDeviceUtil.notifyOpenMic(false);
                                SnackbarUtils.dismiss();
                            }
                        },
                        MvPlayConsole.getInstance().getScoreLevel().getValue() == 2);
                noticeDialog.show(getParentFragmentManager(), null);
            }
            return;

        }
        // Codes 8, 9 and 10 hide the controls and, after 200 ms, become repeat mode 0, 1 and 2
        // through applyPitchOffset, which opens the settings dialog on that tab. i is effectively
        // final, so the delayed lambda can capture it.
        if(i == 9 || i == 8 || i == 10){
            if (karaokePlayer == null) {
                Logger3.info(TAG, "karaokePlayer is null");
                return;
            }
            viewModel.isPlaybackReady.set(false);
            handler2.removeCallbacks(hideControlsTask);
            handler2.postDelayed(() -> applyPitchOffset(i), 200);
            return;
        }
        if(i == 11){
            if (karaokePlayer == null) {
                Logger3.info(TAG, "karaokePlayer is null");
                return;
            }

            // Code 11 toggles the controls. A pending switching flag from code 13 absorbs this
            // tap, and taps are ignored while constraintLayout4 is visible.
            if(viewModel.switching.get()){
                viewModel.switching.set(false);
                return;
            }

            if(binding.constraintLayout4.getVisibility() == View.VISIBLE){
                return;
            }

            // Showing the controls starts a 5-second auto-hide and refreshes the favorite mark
            // against title. A null or empty favorite list leaves isCurrentSong unchanged. Hiding
            // the controls cancels the timer.
            viewModel.isPlaybackReady.set(!viewModel.isPlaybackReady.get());
            if (viewModel.isPlaybackReady.get()) {
                handler2.postDelayed(hideControlsTask, 5000); // 5秒后
                if(MvPlayConsole.getInstance().getFavoriteList().getValue() == null){
                    return;
                }
                // The loop writes false for each non-matching entry, and on the first match writes
                // true and returns. The final value is therefore true exactly when some entry
                // matches.
                for(KgSongInfo songInfo : MvPlayConsole.getInstance().getFavoriteList().getValue()){
                    if(TextUtils.equals(songInfo.getSong_id(), viewModel.title.get())){
                        viewModel.isCurrentSong.set(true);
                        return;
                    }
                    viewModel.isCurrentSong.set(false);
                }
            } else {
                handler2.removeCallbacks(hideControlsTask);
            }
            return;

        }

        Logger3.info(TAG, "illegal click event");


    }

    /**
     * Touches on the lyric area hide the controls and cancel the view model's own hide runnable.
     * Returning false leaves the event unconsumed, so other handlers still receive it.
     */
    private boolean onLyricTouch(View view, MotionEvent event) {
        viewModel.controlsVisible.set(false);
        // 移除待执行的定时任务
        if (viewModel.hideRunnable != null) {
            viewModel.mainHandler.removeCallbacks(viewModel.hideRunnable);
        }
        // 返回false，不消费事件
        return false;
    }

    private void showSupportDialog(Object o) {
        // Any closeEvent value pops the parent back stack; the argument is not read.
        FragmentNavigator.popBackStackSafely(getParentFragmentManager());
    }

    public final void bindListeners() {
        binding.constraintLayout5.setOnTouchListener(this::onLyricTouch);
        // actionEvent is observed only when the view model has created it; without it, no tap
        // reaches handleClickEvent.
        if (viewModel.actionEvent != null) {
            viewModel.actionEvent.observe(this, this::handleClickEvent);
        }
    }


    /**
     * Only an explicit FALSE blocks the toggle; a null supported value lets the request through.
     * The request sends the inverse of scoreEnabled, and the local flag follows when a type 15
     * message arrives.
     */
    public final void toggleScoreSwitch() {
        if(Boolean.FALSE.equals(MvPlayConsole.getInstance().getScoreSupported().getValue())){
            ToastUtils.show(Utils.getApp(), getString(R.string.score_off), 1);
            return;
        }
        CrossDeviceUtil.notifyScoreSwitch(!viewModel.scoreEnabled.get());
    }

    /**
     * Blocked only by an explicit FALSE origin-supported value. The request sends the inverse of
     * originalVocalEnabled, and the flag follows when a type 16 message arrives.
     */
    public final void toggleVocal() {
        if(Boolean.FALSE.equals(MvPlayConsole.getInstance().getOriginSupported().getValue())){
            ToastUtils.show(Utils.getApp(), getString(R.string.tip_MvA_exists), 1);
            return;
        }
        CrossDeviceUtil.notifyOriginSwitch(!viewModel.originalVocalEnabled.get());
    }

    /**
     * Returns true, after a toast and opening the payment screen, when the user must pay: there is
     * no user info or the status is 0, and the free count is 0 or below. For example, status 0
     * with count 0 returns true. Any other status always returns false, so callers go ahead.
     */
    public static boolean checkFreeCount() {
        int currentFreeCount = 0;
        if (AccountManager.getInstance().userInfo.get() == null || AccountManager.getInstance().userInfo.get().getStatus() == 0) {
            currentFreeCount = AccountManager.getInstance().getFreeCount();
            Logger3.info(TAG, "currentFreeCount: " + currentFreeCount);
            if (currentFreeCount <= 0) {
                Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.no_free_count), Toast.LENGTH_SHORT).show();
                SongActions.startPayKaraokeActivity();
                return true;
            }
        }
        return false;
    }

    /**
     * Type 31 handler. Click result 2, the same code this fragment reports when the score dialog
     * is confirmed, also leaves score mode.
     */
    public final void dismissScoreDialog(KaraokeCrossDeviceBean command) {
        Logger3.debug(TAG, "更新消失打分结果弹框: ");
        if (scoreDialog != null) {
            scoreDialog.dismiss();
        }
        if (command.getClickScoreResult() == 2) {
            MvPlayConsole.getInstance().setScoreLevel(0);
        }
    }


    public static void resetPlayIndex() {
        // Writing 0 to queue index opens the playlist dialog on tab 0 through its observer in
        // registerObservers.
        MvPlayConsole.getInstance().getQueueIndex().setValue(0);
    }

    /**
     * Maps tap codes 8, 9 and 10 to repeat mode 0, 1 and 2 by subtracting 8. For example, 10
     * becomes 2, which opens the settings dialog on tab 2 through showSettingDialog.
     */
    public static void applyPitchOffset(Integer i) {
        int pitchOffsetResId = i;
        int pitchOffset = pitchOffsetResId - 8;
        MvPlayConsole.getInstance().setRepeatMode(pitchOffset);
    }

    public final void onDeviceOnline(KaraokeCrossDeviceBean message) {
        Logger3.debug(TAG, "A new mqtt device is online: " + message.getMqttDeviceUid());
        // Type 39 handler that relays the new device's uid on EventBus as a QrCodeScannedEvent
        // string event.
        EventBus.getDefault().post(new EventString("QrCodeScannedEvent", message.getMqttDeviceUid()));
    }


    /**
     * Prepares playback for the song in the view model, which callers must have set non-null. The
     * player is created once and reused for later songs. Lyrics are rebuilt on each call from the
     * song's QRC and LRC bytes into the view for the current display mode, clocked by
     * lyricTimeLine restarted at 0.
     */
    public final void initPlayer(KaraokeCrossDeviceBean song) {
        Logger3.debug(TAG, "initPlayer ");

        if(karaokePlayer == null) {
            //创建播放控制器
            karaokePlayer = new KtvPlayerWithNotes();
            // The console gets the new player on a later main-thread turn, so code in the same
            // message handling does not see it there yet.
            handler2.post(this::setPlayerInternal);
        }

        // Score master-slave mode and score polling are switched on in the shared player config on
        // every call, before the video layout is attached.
        KtvPlayerConfig.getInstance().setEnableScoreMasterSlaveMode(true);
        KtvPlayerConfig.getInstance().setEnableScorePolling(true);
        Logger3.debug(TAG, "is poll mode : " + KtvPlayerConfig.getInstance().isEnableScorePolling());
        karaokePlayer
                .setKtvVideoLayout(binding.ktvVideoLayout)
                .setVideoScaleType(VideoScaleType.FILL);
        lyricInitializer = new LyricInitializer();
        lyricInitializer.setIsShowLyric(true);
        lyricInitializer.setLyricData(viewModel.songInfo.get().mQrcBytes, viewModel.songInfo.get().mLrcBytes);
        lyricInitializer.setLyricView(viewModel.currentIndex.get() == 2 ? binding.lyricView2 : binding.lyricView);
        lyricTimeLine.setLyricTime(0);
        lyricInitializer.setLyricTimeLine(lyricTimeLine);

        lyricInitializer.build();
        // The static flag limits the global LyricController to one listener across all fragment
        // instances; both of its callbacks do nothing.
        if (!lyricListenerAdded) {
            lyricListenerAdded = true;
            LyricController.getInstance().addLyricListener(new LyricView.LyricListener() {
                @Override
                public void OnLyricCountDown(int i) {
                }

                @Override
                public void OnLyricTextUpdate(String s) {
                }

            });
        }

    }

    /**
     * Entry point for each message from the play-state observer. The work is posted to the main
     * looper, so every update method and view change runs on the UI thread in arrival order. A
     * null message clears the song id, the lyric and favorite marks, and score mode. Otherwise the
     * change type picks the handler, and unknown types are ignored.
     */
    private void dispatchCrossDeviceMessage(KaraokeCrossDeviceBean karaokeCrossDeviceBean) {
        // 在主线程处理中控消息
        handler2.post(new Runnable() {
            public void run() {
                if (karaokeCrossDeviceBean == null) {
                    Logger3.debug(TAG, "karaokeCrossDeviceBean is null");
                    viewModel.title.set("");
                    viewModel.hasLyric.set(false);
                    viewModel.isCurrentSong.set(false);
                    viewModel.songLimit.set(Integer.MAX_VALUE);
                    MvPlayConsole.getInstance().setPlayingSongId("");
                    MvPlayConsole.getInstance().setScoreLevel(0);
                    return;
                }
                switch (karaokeCrossDeviceBean.getChangeTypeId()) {
                    case 1:
                        // Type 1 records exit state 1 in the console before clearing the screen.
                        MvPlayConsole.getInstance().setExitState(1);
                        exitApp();
                        break;
                    case 4:
                        updatePlayList(karaokeCrossDeviceBean);
                        // 更新播放列表
                        break;
                    case 9:
                        updateScoreData(karaokeCrossDeviceBean);
                        // 更新打分
                        break;
                    case 22:
                        updatePreviousScore(karaokeCrossDeviceBean);
                        break;
                    case 100:
                        updateRequestResult(karaokeCrossDeviceBean);
                        // 更新请求结果
                        break;
                    case 35:
                        updateRecommendList(karaokeCrossDeviceBean);
                        // 更新推荐列表
                        break;
                    case 36:
                        updateSkipIntroButton(karaokeCrossDeviceBean);
                        // 更新跳过前奏按钮
                        break;
                    case 38:
                        updateCurrentSongId(karaokeCrossDeviceBean);
                        break;
                    case 39:
                        onDeviceOnline(karaokeCrossDeviceBean);
                        break;
                    case 12:
                        updateFavoriteList(karaokeCrossDeviceBean);
                        // 更新收藏列表
                        break;
                    case 13:
                        updatePlayStatus(karaokeCrossDeviceBean);
                        // 更新播放状态
                        break;
                    case 14:
                        updateHistoryList(karaokeCrossDeviceBean);
                        // 更新历史列表
                        break;
                    case 15:
                        updateScoreToggle(karaokeCrossDeviceBean);
                        // 更新打分开关
                        break;
                    case 16:
                        updateVocalToggle(karaokeCrossDeviceBean);
                        // 更新原唱开关
                        break;
                    case 17:
                        updateAccVolume(karaokeCrossDeviceBean);
                        // 伴奏音量
                        break;
                    case 18:
                        updatePitchShift(karaokeCrossDeviceBean);
                        // 更新升降调大小
                        break;
                    case 19:
                        updateAudioQuality(karaokeCrossDeviceBean);
                        // 更新音频质量
                        break;
                    case 20:
                        updateLoadingScreen(karaokeCrossDeviceBean);
                        // 更新加载画面
                        break;
                    case 30:
                        updateScoreResult(karaokeCrossDeviceBean);
                        // 更新打分结果
                        break;
                    case 31:
                        dismissScoreDialog(karaokeCrossDeviceBean);
                        break;
                    case 32:
                        updateMicSwitch(karaokeCrossDeviceBean);
                        // 更新无麦K歌开关
                        break;
                    case 41:
                        updateFreeCount(karaokeCrossDeviceBean);
                        // 更新K歌免费次数
                        break;
                    case 42:
                        updatePlayerStyle(karaokeCrossDeviceBean);
                        // 更新播放器样式
                        break;
                    case 43:
                        // Type 43 puts the message's mic volume value into lyricOffset; type 44
                        // puts its show-card flag into isLoadingLyric.
                        viewModel.lyricOffset.set(karaokeCrossDeviceBean.getMicVolume());
                        break;
                    case 44:
                        viewModel.isLoadingLyric.set(karaokeCrossDeviceBean.isShowCard());
                        break;
                    case 45:
                        SPUtils.getInstance().put("KEY_VIN", karaokeCrossDeviceBean.getMqttTopic());
                        SPUtils.getInstance().put("KEY_REAL_VIN", karaokeCrossDeviceBean.getLyricPath());
                        break;
                    case 7:
                        String lyric = karaokeCrossDeviceBean.getCurrentLyric();
                        Logger3.debug(TAG, "更新当前歌词: " + lyric);
                        // An empty lyric line for a song that has lyrics shows the song name as
                        // the header. Otherwise the header shows the line, and hasLyric records
                        // whether that line is non-empty.
                        if (TextUtils.isEmpty(lyric) && viewModel.songInfo.get() != null
                                && viewModel.songInfo.get().isHasLyric()) {
                            viewModel.headerTitle.set(viewModel.songInfo.get().getSongName());
                        }else{
                            viewModel.headerTitle.set(lyric);
                            viewModel.hasLyric.set(!TextUtils.isEmpty(lyric));
                        }
                        break;
                    case 8:
                        Logger3.debug(TAG, "更新当前歌词时间");
                        // Type 8 drives the clock that initPlayer's lyric initializer reads,
                        // narrowing the long time to int.
                        long playTime = karaokeCrossDeviceBean.getCurrentLyricTime();
                        lyricTimeLine.setLyricTime((int)playTime);
                        // 更新歌词时间
                        break;
                    case 3:
                        Logger3.debug(TAG, "更新当前歌曲");
                        // Clearing notes first makes the next type 9 message rebuild the
                        // intonation delegate with the new song's notes.
                        notes = null;
                        updateCurrentSong(karaokeCrossDeviceBean);
                        // 更新当前歌曲
                        break;
                    case 5:
                        Logger3.debug(TAG, "更新进度条进度");
                        // Type 5 moves the progress value and, when a delegate exists, seeks MIDI
                        // scoring to the same play time.
                        viewModel.selectedIndex.set((int)karaokeCrossDeviceBean.getCurrentPlayTime());
                        if(intonationDelegate != null) {
                            intonationDelegate.seekMidi(karaokeCrossDeviceBean.getCurrentPlayTime());
                        }
                        break;
                    case 11:
                        Logger3.debug(TAG, "更新收藏状态");
                        updateFavoriteState(karaokeCrossDeviceBean);
                        // 更新收藏状态
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
