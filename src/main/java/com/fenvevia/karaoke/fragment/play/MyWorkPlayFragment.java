/*
 * Plays one of the user's recorded karaoke works with scrolling lyrics, a seek bar and command
 * buttons. The works and the start index arrive through the constructor or the arguments; initData
 * copies them into the view model, and initListeners asks it to preload the work at currentIndex.
 * Each change of preloadState then configures the player and plays songInfo, and the player's
 * callbacks drive isPlaying, position, duration and the lyric time. onCreate saves the console's
 * score level and pauses the shared player; onDestroy writes that level back, stops this page's
 * player and detaches the lyric view.
 */
package com.fenvevia.karaoke.fragment.play;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.beans.LocalDraft;
import com.fenvevia.karaoke.beans.UserGeneratedContentBean;
import com.fenvevia.karaoke.databinding.FragmentMyWorkPlayBinding;
import com.fenvevia.karaoke.fragment.work.CommandNoticeDialogFragment;
import com.lordaren.ktv.audio.model.SongInfoModel;
import com.lordaren.ktv.lyric.LyricInitializer;
import com.lordaren.ktv.network.api.bean.KgSongInfo;
import com.lordaren.ktv.player.api.KaraokePlayRequest;
import com.lordaren.ktv.player.api.KaraokePlayer;
import com.lordaren.ktv.player.api.KaraokePlayerListener;
import com.lordaren.ktv.player.api.PlayEndInfo;

import java.util.ArrayList;
import java.util.List;

import privinix.support.video.ktv.KtvPlayerImpl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.Logger3;
import zenvivik.compat.LyricTimeHolder;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.ToastHelper;
import zenvivik.compat.AccountManager;

public class MyWorkPlayFragment extends BaseFragment<FragmentMyWorkPlayBinding, MyWorkPlayViewModel> {

    private static final String TAG = "MyWorkPlayFragment";

    /**
     * Starts at -1 and is overwritten in onCreate with the console's score level; onDestroy writes
     * it back. Case 1 of handleCommand replaces it with 2 or 0 depending on addAndPlay's result,
     * so that value is the one restored instead.
     */
    public int savedPlayState = -1;
    /**
     * Updated on every player position report; it is the lyric clock only until a position change
     * or seek swaps in a lambda that reads viewModel.position.
     */
    public final LyricTimeHolder lyricTimeLine = new LyricTimeHolder();
    public LyricInitializer lyricInitializer;
    public AccountManager.UploadCallback draftListener;
    /**
     * The two callbacks are kept in fields so onDestroy can remove exactly the instances that
     * initListeners added.
     */
    public Observable.OnPropertyChangedCallback pauseStateCallback;
    public Observable.OnPropertyChangedCallback progressCallback;
    /**
     * Null when the page is recreated through the no-argument constructor; initData then falls
     * back to the serialized copy in the arguments.
     */
    public ObservableList<UserGeneratedContentBean> ugcList;

    /**
     * The framework recreates the page through this constructor; initData then reads the works
     * from the arguments.
     */
    public MyWorkPlayFragment() {
    }

    /**
     * The position and a copy of the list go into the arguments for initData to read; the list
     * itself is also kept in this field.
     */
    public MyWorkPlayFragment(int position, ObservableList<UserGeneratedContentBean> ugcList) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // Copied into an ArrayList because putSerializable needs a Serializable value.
        bundle.putSerializable("ugcList", new ArrayList<>(ugcList));
        setArguments(bundle);
        this.ugcList = ugcList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_work_play;
    }

    /** Data binding variable id of the view model. */
    @Override
    public int getVariableId() {
        return 8;
    }

    /**
     * Builds a fresh lyric initializer for the current songInfo on each call; it dereferences
     * songInfo without a null check, so it runs only once the player is preparing that song.
     */
    public final void buildLyric() {
        lyricInitializer = new LyricInitializer();
        // Lyrics are shown only when LRC bytes exist, even if QRC bytes are present.
        lyricInitializer.setIsShowLyric(viewModel.songInfo.get().mLrcBytes != null);
        lyricInitializer.setLyricData(viewModel.songInfo.get().mQrcBytes, viewModel.songInfo.get().mLrcBytes);
        lyricInitializer.setLyricView(binding.lyricView);
        // Resets the clock to 0 so a replaced song's lyrics start from the top, not at the
        // previous position.
        lyricTimeLine.setLyricTime(0);
        lyricInitializer.setLyricTimeLine(lyricTimeLine);
        lyricInitializer.build();
    }

    @Override
    public void initData() {
        int position = getArguments().getInt("position");
        // A page made again after a configuration change keeps its view model, with its works and
        // index; after a process restore the works come back from the arguments.
        if (viewModel.ugcList.isEmpty()) {
            // Unchecked cast; the arguments hold the ArrayList put there by the two-argument
            // constructor.
            viewModel.ugcList.addAll(ugcList != null ? ugcList : (List<UserGeneratedContentBean>) getArguments().getSerializable("ugcList"));
            viewModel.currentIndex.set(position);
        }
        viewModel.commandEvent.observe(this, this::handleCommand);
    }

    /**
     * Runs markStopped before the switch, so every command, including unknown ones, passes through
     * it. 0 closes the page, 1 hands the song to the singing console, 2 only logs, and 3 asks
     * before deleting the current work.
     */
    public final void handleCommand(int command) {
        viewModel.markStopped();
        switch (command) {
            case 2:
                Logger3.info(TAG, "onCommandPublish: ");
                break;
            case 0:
                FragmentNavigator.popFragmentSafely(this);
                break;
            case 1:
                // The song request is built only from the loaded songInfo; with none loaded the
                // command ends here and the page stays open.
                SongInfoModel songInfoObject = viewModel.songInfo.get();
                if (songInfoObject == null) {
                    return;
                }
                KgSongInfo kgSongInfo = new KgSongInfo();
                kgSongInfo.setSong_id(songInfoObject.getSongid());
                kgSongInfo.setSong_name(songInfoObject.getSongName());
                kgSongInfo.setSinger_name(songInfoObject.getSingerName());
                kgSongInfo.setAlbum_img(songInfoObject.getAlbumImage());
                // MIDI availability is inferred from whether original multi-score content is
                // present.
                kgSongInfo.setHas_midi(songInfoObject.mOriginalMultiScoreContent != null);
                kgSongInfo.setNeed_vip(songInfoObject.isVipSong());
                // A result of 0 keeps the page open with savedPlayState 2; any other result clears
                // sound-off, sets savedPlayState 0 and closes the page.
                int result = MvPlayConsole.getInstance().addAndPlay(kgSongInfo);
                if (result == 0) {
                    savedPlayState = 2;
                    return;
                } else {
                    savedPlayState = 0;
                    MvPlayConsole.getInstance().setSoundOff(false);
                }
                FragmentNavigator.popFragmentSafely(this);
                break;
            case 3:
                new CommandNoticeDialogFragment(
                    getString(R.string.byd_karaoke_deletework_title),
                    getString(R.string.byd_karaoke_deletework_message),
                    getString(R.string.byd_karaoke_deletework_btn),
                    getString(R.string.byd_karaoke_cancel),
                    new CommandNoticeDialogFragment.ConfirmListener() {
                        @Override
                        public void onSure() {
                            // The player is null if preloadState never fired, so the delete still
                            // works without one.
                            if (viewModel.player != null) {
                                viewModel.player.stop();
                            }
                            viewModel.deleteCurrentWork();
                        }

                        @Override
                        public void onCancel() {
                            // Do nothing
                        }
                    }).show(getParentFragmentManager(), null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean login = AccountManager.getInstance().isLoggedIn();
        Logger3.debug(TAG, "onResume isLogin:" + login);
        // Reads the current level before writing -1, so onDestroy can put the original value back.
        savedPlayState = MvPlayConsole.getInstance().getScoreLevel().getValue();
        MvPlayConsole.getInstance().setScoreLevel(-1);
        LiveData<KaraokePlayer> player = MvPlayConsole.getInstance().getPlayer();
        // The shared console player is paused so it does not play over this page's own player.
        if (player != null && player.getValue() != null) {
            player.getValue().pause();
        }
    }


    /**
     * Fired 10 seconds after isExpanded turns false, and it sets it back to true;
     * pauseStateCallback schedules and cancels it.
     */
    public Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            if (!viewModel.isExpanded.get()) {
                viewModel.isExpanded.set(true);
            }
        }
    };

    /**
     * Clears hasPending 100 ms after a drag ends, so position reports that arrive just after the
     * seek do not move the bar back.
     */
    public Runnable resetSeekingRunnable = new Runnable() {
        @Override
        public void run() {
            viewModel.hasPending = false;
        }
    };

    @Override
    public void onDestroy() {
        getHandler().removeCallbacks(hideControlsRunnable);
        // Removing all callbacks also drops a pending resetSeekingRunnable.
        getHandler().removeCallbacksAndMessages(null);
        viewModel.isExpanded.removeOnPropertyChangedCallback(pauseStateCallback);
        viewModel.position.removeOnPropertyChangedCallback(progressCallback);
        // Restores the score level saved in onCreate, or the 2 or 0 set by command 1.
        MvPlayConsole.getInstance().setScoreLevel(savedPlayState);
        draftListener = null;
        if (viewModel.player != null) {
            viewModel.player.stop();
        }
        if (lyricInitializer != null) {
            // The view is detached from the initializer before it is reset, so the initializer no
            // longer refers to it.
            lyricInitializer.setLyricView(null);
        }
        binding.lyricView.reset();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    /**
     * Runs on the main thread for any posted object and reacts only to the exact string checked
     * below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveChangeApi(Object obj) {
        Logger3.debug(TAG, " receiveChangeApi " + obj);
        if ("finishAndPLaySong".equals(obj)) {
            // Boolean.TRUE.equals also treats a null sound-off value as false, so the page closes
            // only when the flag is really set, and it clears the flag first.
            if (Boolean.TRUE.equals(MvPlayConsole.getInstance().getSoundOff().getValue())) {
                MvPlayConsole.getInstance().setSoundOff(false);
                FragmentNavigator.popFragmentSafely(this);
            }
        }
    }

    @Override
    public void initListeners() {
        Logger3.debug(TAG, "initView");
        viewModel.commandEvent.observe(this, this::handleCommand);
        viewModel.getNetLoadingEvent().observe(this, this::setLoadingVisible);
        // Reuses an existing player and otherwise creates one; on each emission it sets the
        // volumes, the pitch shift and the original source, adds a listener and plays songInfo.
        viewModel.preloadState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (viewModel.player == null) {
                    viewModel.player = new KtvPlayerImpl();
                }
                viewModel.player.setTonePitchShift(0).setMicVolume(0.7F).setDataSourceType(KaraokePlayer.DataSourceType.ORIGINAL).setTonePitchShift(0).setVolume(0.5F).addCallback(new KaraokePlayerListener() {
                    @Override
                    public void onPrePlay(KaraokePlayRequest request) {
                        super.onPrePlay(request);
                        // isPlaying is false for pre-play, prepare, buffering start, pause, error
                        // and end, and true only on start and buffering end.
                        viewModel.isPlaying.set(false);
                    }

                    @Override
                    public void onPlayPrepare(KaraokePlayRequest request) {
                        super.onPlayPrepare(request);
                        buildLyric();
                        viewModel.isPlaying.set(false);
                    }

                    @Override
                    public void onBufferingStart(KaraokePlayRequest request) {
                        super.onBufferingStart(request);
                        viewModel.isPlaying.set(false);
                    }

                    @Override
                    public void onPlayStart(KaraokePlayRequest request) {
                        super.onPlayStart(request);
                        viewModel.isPlaying.set(true);
                    }

                    @Override
                    public void onPause(KaraokePlayRequest request) {
                        super.onPause(request);
                        viewModel.isPlaying.set(false);
                    }

                    @Override
                    public void onPlayPreparing(KaraokePlayRequest request, boolean networkBuffering, boolean preparingDecrypt) {
                        super.onPlayPreparing(request, networkBuffering, preparingDecrypt);
                    }

                    @Override
                    public void onPlayError(KaraokePlayRequest request, Throwable error) {
                        super.onPlayError(request, error);
                        viewModel.isPlaying.set(false);
                    }

                    @Override
                    public void onLyricResourceChanged(KaraokePlayRequest request) {
                        super.onLyricResourceChanged(request);
                    }

                    @Override
                    public void onPlayPositionChange(KaraokePlayRequest request, long playPositionMs, long duration) {
                        super.onPlayPositionChange(request, playPositionMs, duration);
                        // The long duration is compared with the int field and narrowed only when
                        // it differs.
                        if (duration != viewModel.duration.get()) {
                            viewModel.duration.set((int) duration);
                        }
                        Logger3.debug(TAG, "KaraokePlayerCallBackImpl onPlayPositionChange： " + playPositionMs + " duration" + duration);
                        // While the user drags the seek bar, hasPending blocks position updates so
                        // the thumb is not pulled away under the finger.
                        if (!viewModel.hasPending) {
                            viewModel.position.set((int) playPositionMs);
                        }

                        // Always updated, even while dragging; it is read only while it is still
                        // the initializer's timeline.
                        lyricTimeLine.setLyricTime((int) playPositionMs);
                    }

                    @Override
                    public void onPlayEnd(KaraokePlayRequest request, PlayEndInfo playEndInfo) {
                        super.onPlayEnd(request, playEndInfo);
                        viewModel.isPlaying.set(false);
                        if (playEndInfo.isPlayFinish) {
                            // After a finished play, position equals duration, which
                            // onStopTrackingTouch uses to detect a completed work.
                            viewModel.position.set(viewModel.duration.get());
                        }
                    }

                    @Override
                    public void onReplay(KaraokePlayRequest request) {
                        super.onReplay(request);
                    }

                    @Override
                    public void onPrepareResourceBufferingChange(KaraokePlayRequest request, int percent) {
                        super.onPrepareResourceBufferingChange(request, percent);
                    }

                    @Override
                    public void onSeekComplete(KaraokePlayRequest request, long positionMsBeforeSeek) {
                        super.onSeekComplete(request, positionMsBeforeSeek);

                    }

                    @Override
                    public void onResume(KaraokePlayRequest request) {
                        super.onResume(request);
                    }

                    @Override
                    public void onBufferingEnd(KaraokePlayRequest request) {
                        super.onBufferingEnd(request);
                        viewModel.isPlaying.set(true);
                    }

                    @Override
                    public void onVideoBufferPercentChange(KaraokePlayRequest request, int bufferPercent) {
                        super.onVideoBufferPercentChange(request, bufferPercent);
                    }
                });
                viewModel.player.play(viewModel.songInfo.get());
            }
        });

        viewModel.position.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
            }

        });

        setNoNetViewClickListener(this::retryLoad);

        viewModel.getNoDataErrorType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer dataErrorType) {
                Logger3.debug(TAG, "getNoDataErrorEvent dataErrorType:" + dataErrorType);
                setNoDataErrorView(dataErrorType);
            }
        });
        // Shows loading before the preload is requested; it is turned off through the view model's
        // net-loading event.
        setLoadingVisible(true);
        if (viewModel.ugcList != null) {
            // An index past the end, for example 5 for a list of 3 works, falls back to the first
            // work.
            if (viewModel.currentIndex.get() >= viewModel.ugcList.size()) {
                viewModel.currentIndex.set(0);
            }
            Logger3.info(TAG, "initView preloadSongInfor");
            viewModel.preloadSong(viewModel.ugcList.get(viewModel.currentIndex.get()).getUgc_id());
        }

        // Replaces the lyric clock with one that reads viewModel.position. Any position change,
        // whether from playback or from onPlayEnd, therefore makes lyrics follow the view model
        // value, which stays frozen while hasPending is set.
        progressCallback = new Observable.OnPropertyChangedCallback() {
            private int getDuration() {
                return (int) viewModel.position.get();
            }

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Logger3.debug(TAG, "onPropertyChanged mOnPropertyCallback:");
                if (lyricInitializer != null) {
                    Logger3.debug(TAG, "onPropertyChanged mOnPropertyCallback set timeLine:" + (int) viewModel.position.get());
                    lyricInitializer.setLyricTimeLine(() -> getDuration());
                }
            }
        };

        viewModel.position.addOnPropertyChangedCallback(progressCallback);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private int getDuration() {
                return (int) viewModel.position.get();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Logger3.debug(TAG, "onStartTrackingTouch: ");
                // Sets the flag that stops position updates until resetSeekingRunnable clears it.
                viewModel.hasPending = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Logger3.debug(TAG, "onStopTrackingTouch: " + seekBar.getProgress());
                // When position sits at duration, as onPlayEnd leaves it after a finished play,
                // togglePlayPause is called before the seek.
                if (viewModel.position.get() == viewModel.duration.get()) {
                    viewModel.togglePlayPause();
                }
                if (viewModel.player != null) {
                    // The seek receives progress times 1000, so a progress of 42 seeks to 42000.
                    viewModel.player.seek(seekBar.getProgress() * 1000L);
                }
                if (lyricInitializer != null) {
                    lyricInitializer.setLyricTimeLine(() -> getDuration());
                }

                getHandler().removeCallbacks(resetSeekingRunnable);
                // Any earlier reset is removed first so that only the last release starts the 100
                // ms delay.
                getHandler().postDelayed(resetSeekingRunnable, 100L);
            }
        });

        draftListener = new AccountManager.UploadCallback() {
            @Override
            public void onUploadSuccess(LocalDraft localDraft) {
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.byd_karaoke_upload_works_success), Toast.LENGTH_LONG);
            }

            @Override
            public void onUploadFailure(LocalDraft localDraft) {
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.byd_karaoke_upload_works_failure), Toast.LENGTH_LONG);
            }
        };

        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                setLoadingWithText(isLoading, getString(R.string.byd_karaoke_isloading_work));
                if (!isLoading) {
                    // Any false value closes the page, so loading turning off ends this screen.
                    FragmentNavigator.popFragmentSafely(MyWorkPlayFragment.this);
                }
            }
        });

        pauseStateCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Collapsing (false) starts a fresh 10-second countdown, replacing any pending
                // one, and expanding cancels it.
                if (!viewModel.isExpanded.get()) {
                    MyWorkPlayFragment.this.getHandler().removeCallbacks(hideControlsRunnable);
                    MyWorkPlayFragment.this.getHandler().postDelayed(hideControlsRunnable, 10000L);
                } else {
                    MyWorkPlayFragment.this.getHandler().removeCallbacks(hideControlsRunnable);
                }
            }
        };

        viewModel.isExpanded.addOnPropertyChangedCallback(pauseStateCallback);

        // The callback fires only on changes, so a page that starts collapsed schedules its first
        // countdown here.
        if (!viewModel.isExpanded.get()) {
            getHandler().postDelayed(hideControlsRunnable, 10000L);
        }
    }

    private void retryLoad() {
        setLoadingVisible(true);
    }

}
