/*
 * Drives playback of the user's own recorded works for a data-bound player screen. Bound commands
 * call private methods that move currentIndex through ugcList, and each move ends in preloadSong.
 * preloadSong fills the title and score fields from the current entry and hands the work id to
 * PlayerManager. onPreloadEvent then stores the loaded SongInfoObject and signals preloadState.
 * isPlaying and isPaused form a small state machine that the mark methods keep and togglePlayPause
 * reads. The observable fields stay null until initCommands runs, so it must run before any
 * command or method here is used.
 */
package com.fenvevia.karaoke.fragment.play;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.UserGeneratedContentBean;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.lordaren.ktv.audio.exceptions.PlayException;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.player.PlayerManager;
import com.lordaren.ktv.player.preload.event.PlayPreLoaderEvent;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import privinix.support.video.ktv.KtvPlayerImpl;

import org.greenrobot.eventbus.EventBus;

import zenvivik.compat.ToastUtils;
import zenvivik.compat.Logger3;
import zenvivik.compat.FloatLyricHelper;
import zenvivik.compat.ExecutorHolder;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Callback3;
import zenvivik.compat.AccountManager;
import zenvivik.compat.Task;

public class MyWorkPlayViewModel extends BaseViewModel {
    /**
     * Carries the play, pause and stop codes 1, 2 and 3 from the post methods, and any integer
     * passed to commandCallback, to the observing screen.
     */
    public SingleLiveEvent<Integer> commandEvent;

    /**
     * Receives 1 after a preload succeeds and songInfo has been set; failures post nothing here.
     */
    public SingleLiveEvent<Integer> preloadState;

    public ObservableLong duration;
    public ObservableLong position;

    public ObservableField<SongInfoObject> songInfo; // 歌曲信息
    public ObservableInt currentIndex; // 当前歌曲索引
    /**
     * Used only by togglePlayPause to pause and resume. No line here assigns it, so it must be set
     * before play or pause is toggled from a playing or paused state.
     */
    public KtvPlayerImpl player;

    public ObservableBoolean isExpanded; // 列表是否展开，默认收起
    public ObservableBoolean isPlaying; // 是否正在播放
    public ObservableBoolean isPaused; // 是否已暂停

    public ObservableField<String> songName; // 歌曲名称
    public ObservableList<UserGeneratedContentBean> ugcList; // 作品列表
    
    public ObservableField<String> scoreGrade; // 评分等级
    public ObservableBoolean hasScore; // 是否有评分

    public boolean hasPending;

    public SingleLiveEvent<Boolean> loading; // 删除作品等请求操作时的加载弹窗

    public SingleLiveEvent initEvent;
    /**
     * Forwards whatever integer code it is given straight to commandEvent, unlike the post
     * methods, which send fixed codes.
     */
    public CallbackHolder<Integer> commandCallback;

    public MyWorkPlayViewModel() {
        this.hasPending = false;
        this.commandCallback = new CallbackHolder<>(new Callback3<Integer>() {
            @Override
            public void call(Integer value) {
                MyWorkPlayViewModel.this.commandEvent.setValue(value);
            }
        });
    }


    /**
     * Each holder below wraps one action for the layout to bind, and reads view model fields only
     * when invoked.
     */
    public CallbackHolder nextCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
            MyWorkPlayViewModel.this.playNext();
        }
    });

    public CallbackHolder playPauseCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
            MyWorkPlayViewModel.this.onCommandPlayOrPause();
        }
    });

    public CallbackHolder previousCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
            MyWorkPlayViewModel.this.playPrevious();
        }
    });

    public CallbackHolder playCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
            MyWorkPlayViewModel.this.postPlay();
        }
    });

    public CallbackHolder pauseCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
            MyWorkPlayViewModel.this.postPause();
        }
    });

    public CallbackHolder stopCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
            MyWorkPlayViewModel.this.postStop();
        }
    });

    public CallbackHolder toggleCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
            MyWorkPlayViewModel.this.toggleExpanded();
        }
    });

    /**
     * Advances with wrap-around: with three works at index 2, (2 + 1) % 3 gives 0. ugcList must
     * not be empty, since its size is the divisor. A playing work is marked paused first, so the
     * flags do not claim playback while the next work loads.
     */
    private void playNext() {
        if (this.isPlaying.get())
            markPaused();
        this.currentIndex.set((this.currentIndex.get() + 1) % this.ugcList.size());
        preloadSong((this.ugcList.get(this.currentIndex.get())).getUgc_id());
    }

    private void onCommandPlayOrPause() {
        Logger3.info("MyWorkPlayViewModel", "onCommandPlayOrPause a getFilesDir:" + Utils.getApp().getFilesDir());
        togglePlayPause();
    }

    /**
     * Steps back with wrap-around: in a list of three, index 0 becomes 2 and index 2 becomes 1.
     * Like playNext, it needs a non-empty list and marks a playing work paused before preloading.
     */
    private void playPrevious() {
        if (this.isPlaying.get())
            markPaused();
        ObservableInt observableInt = this.currentIndex;
        if (this.currentIndex.get() <= 0) {
            observableInt.set(this.ugcList.size() - 1);
        } else {
            observableInt.set(observableInt.get() - 1);
        }
        preloadSong((this.ugcList.get(this.currentIndex.get())).getUgc_id());
    }

    /**
     * The post methods only emit codes; the observer does the actual play, pause or stop.
     */
    private void postPlay() {
        this.commandEvent.postValue(Integer.valueOf(1));
    }

    private void postPause() {
        this.commandEvent.postValue(Integer.valueOf(2));
    }

    private void postStop() {
        this.commandEvent.postValue(Integer.valueOf(3));
    }

    private void toggleExpanded() {
        this.isExpanded.set(!this.isExpanded.get());
    }

    /**
     * Shows the loading event, deletes the current work on the shared single-thread executor, then
     * handles the result on the view model's handler, which is also where the list is changed.
     */
    public void deleteCurrentWork() {
        this.loading.postValue(Boolean.valueOf(true));
        // The work is read when delete is requested, not when the background task runs.
        final UserGeneratedContentBean ugc = this.ugcList.get(this.currentIndex.get());
        ExecutorHolder.getInstance().getSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final boolean result = AccountManager.getInstance().deleteUserWork(ugc.getUgc_id());
                MyWorkPlayViewModel.this.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        MyWorkPlayViewModel.this.loading.postValue(Boolean.valueOf(false));
                        if (result) {
                            ToastUtils.show(Utils.getApp(), String.format((MyWorkPlayViewModel.this.getStringById(R.string.work_delete_success)), new Object[0]), 1);
                            // currentIndex keeps pointing at the same work, or at the one that
                            // followed the deleted one, and stays within the list.
                            int removed = MyWorkPlayViewModel.this.ugcList.indexOf(ugc);
                            if (removed >= 0)
                                MyWorkPlayViewModel.this.ugcList.remove(removed);
                            // With works A, B and C and C current at 2, deleting A removes index
                            // 0, so the index drops to 1 and still names C.
                            if (removed >= 0 && removed < MyWorkPlayViewModel.this.currentIndex.get())
                                MyWorkPlayViewModel.this.currentIndex.set(MyWorkPlayViewModel.this.currentIndex.get() - 1);
                            // Deleting C while it is current at 2 leaves the index equal to the
                            // new size of 2, so it moves to 1, the new last entry; an emptied list
                            // gives 0.
                            if (MyWorkPlayViewModel.this.currentIndex.get() >= MyWorkPlayViewModel.this.ugcList.size())
                                MyWorkPlayViewModel.this.currentIndex.set(Math.max(0, MyWorkPlayViewModel.this.ugcList.size() - 1));
                            // The deleted bean is published on the default EventBus so that
                            // subscribers holding the work can react.
                            EventBus.getDefault().post(ugc);
                        } else {
                            ToastUtils.show(Utils.getApp(), String.format((MyWorkPlayViewModel.this.getStringById(R.string.work_delete_failed)), new Object[0]), 1);
                        }
                    }
                });
            }
        });
    }

    /**
     * The time first passes through FloatLyricHelper.adjustTime, then splits into whole minutes
     * and seconds, each zero-padded to two digits. If the adjustment leaves 125000 unchanged, the
     * result is 02:05. Minutes above 99 print all their digits.
     */
    public String formatTime(long time) {
        time = FloatLyricHelper.adjustTime(time);
        StringBuilder stringBuilder = new StringBuilder();
        long minutes = time / 1000L / 60L;
        long seconds = time / 1000L % 60L;
        if (minutes < 10L)
            stringBuilder.append("0");
        stringBuilder.append(minutes);
        stringBuilder.append(":");
        if (seconds < 10L)
            stringBuilder.append("0");
        stringBuilder.append(seconds);
        return stringBuilder.toString();
    }

    /**
     * Ranks 1 to 6 map to C, B, A, S, SS and SSS; 0, negatives and anything above 6 give an empty
     * string.
     */
    public final String scoreToGrade(int rank) {
        switch (rank) {
            case 1:
                return "C";
            case 2:
                return "B";
            case 3:
                return "A";
            case 4:
                return "S";
            case 5:
                return "SS";
            case 6:
                return "SSS";
            default:
                return "";
        }
    }

    /**
     * Compares this view model's currentIndex, not the index argument, with the end of the given
     * list. With size 3, index 2 gives false and index 1 gives true; a null or empty list gives
     * false.
     */
    public boolean hasNext(ObservableList<UserGeneratedContentBean> list, ObservableInt index) {
        if (list != null && !list.isEmpty()) {
            if (this.currentIndex.get() < list.size() - 1)
                return true;
        } else {
            return false;
        }
        return false;
    }


    /**
     * Acts only while playing, so repeated calls set isPaused once and never flip it back.
     */
    public void markPaused() {
        if (this.isPlaying.get()) {
            this.isPlaying.set(false);
            this.isPaused.set(true);
        }
    }

    /**
     * Picks the action from the current flags: playing pauses the player, paused resumes it, and
     * neither starts over by preloading the current work. The flags change before the player is
     * called.
     */
    public void togglePlayPause() {
        if (this.isPlaying.get()) {
            markPaused();
            this.player.pause();
        } else if (this.isPaused.get()) {
            markResumed();
            this.player.resume();
        } else {
            preloadSong((this.ugcList.get(this.currentIndex.get())).getUgc_id());
        }
    }

    /**
     * Mirror of hasNext: true only when the list is non-empty and currentIndex is above 0.
     */
    public boolean hasPrevious(ObservableList<UserGeneratedContentBean> list, ObservableInt index) {
        if (list != null && !list.isEmpty()) {
            if (this.currentIndex.get() > 0)
                return true;
        } else {
            return false;
        }
        return false;
    }

    /**
     * The title, grade and hasScore come from the entry at currentIndex, while mid only identifies
     * the work to load, so callers set currentIndex first. The song type is fixed at 2 for every
     * work played here, and PlayerManager delivers its events to onPreloadEvent.
     */
    public void preloadSong(String mid) {
        this.songName.set((this.ugcList.get(this.currentIndex.get())).getSong_name());
        Logger3.info("MyWorkPlayViewModel", "preloadSongInfor: " + mid);
        SongInfoObject.Builder builder = new SongInfoObject.Builder();
        builder.setMid(mid);
        builder.setSongType(2);
        this.scoreGrade.set(scoreToGrade((this.ugcList.get(this.currentIndex.get())).getScore_rank()));
        // A rank of 0 or below hides the score.
        this.hasScore.set(((this.ugcList.get(this.currentIndex.get())).getScore_rank() > 0));
        final AtomicReference<SongInfoObject> atomicSongInfo = new AtomicReference<>(builder.build());
        PlayerManager.INSTANCE.preload(atomicSongInfo.get(), false, playPreLoaderEvent -> onPreloadEvent(playPreLoaderEvent));
    }

    /**
     * Sets playing and clears paused only when not already playing.
     */
    public void markResumed() {
        if (!this.isPlaying.get()) {
            this.isPlaying.set(true);
            this.isPaused.set(false);
        }
    }

    /**
     * Acts only while playing; a paused work keeps isPaused true after this call.
     */
    public void markStopped() {
        if (this.isPlaying.get()) {
            this.isPlaying.set(false);
            this.isPaused.set(false);
        }
    }

    /**
     * Each event type is checked separately. Success stores the loaded song and posts 1 to
     * preloadState. A failure carrying a PlayException picks a toast by error code, and two of
     * those codes also open login; other codes are only logged. Any other failure shows the
     * load-failed toast, and progress and trace events are only logged.
     */
    private Unit onPreloadEvent(PlayPreLoaderEvent event) {
        if (event instanceof PlayPreLoaderEvent.Success) {
            Logger3.info("MyWorkPlayViewModel", "preloadSongInfor preLoader is success: " + event);
            PlayPreLoaderEvent.Success success = (PlayPreLoaderEvent.Success)event;
            this.songInfo.set(success.getSongInfoObject());
            SongInfoObject songInfoObject = this.songInfo.get();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("是否支持歌词 : ");
            // A non-null mLrcBytes is logged as lyric support.
            stringBuilder.append((songInfoObject.mLrcBytes != null));
            Logger3.info("MyWorkPlayViewModel", stringBuilder.toString());
            this.preloadState.postValue(Integer.valueOf(1));
        }
        if (event instanceof PlayPreLoaderEvent.Failed) {
            PlayPreLoaderEvent.Failed failed = (PlayPreLoaderEvent.Failed)event;
            if (failed.getException() instanceof PlayException) {
                PlayException playException = (PlayException)failed.getException();
                if (playException.getErrorCode() == 50002) {
                    ToastUtils.show(Utils.getApp(), getStringById(R.string.work_not_exist), 1);
                } else if (playException.getErrorCode() == 40002 || playException.getErrorCode() == 40004) {
                    ToastUtils.show(Utils.getApp(), getStringById(R.string.login_expired), 1);
                    AccountManager.getInstance().openLoginActivity(Utils.getApp().getApplicationContext());
                } else if (playException.getErrorCode() == -1100 || playException.getErrorCode() == 400) {
                    ToastUtils.show(Utils.getApp(), getStringById(R.string.network_error_retry), 1);
                }
                Logger3.debug("MyWorkPlayViewModel", "mv preLoader is playException : " + playException);
            } else {
                Logger3.debug("MyWorkPlayViewModel", "mv preLoader is failed: " + failed.getException());
                ToastUtils.show(Utils.getApp(), getStringById(R.string.mv_load_failed), 1);
            }
        }
        if (event instanceof PlayPreLoaderEvent.Progress) {
            PlayPreLoaderEvent.Progress progress = (PlayPreLoaderEvent.Progress)event;
            Logger3.debug("MyWorkPlayViewModel", "preloadSongInfor preLoader progress" + progress.getProgress());
        }
        if (event instanceof PlayPreLoaderEvent.Trace) {
            PlayPreLoaderEvent.Trace trace = (PlayPreLoaderEvent.Trace)event;
            Logger3.debug("MyWorkPlayViewModel", "preloadSongInfor preLoader " + trace.tracePrint());
        }
        return null;
    }

    @Override
    public void onDataCleared() {

    }

    /**
     * Creates every observable with its starting value: index 0, not playing, not paused, list
     * collapsed, and an empty name, grade and list.
     */
    @Override
    public void initCommands() {
        this.initEvent = new SingleLiveEvent();
        this.commandEvent = new SingleLiveEvent();
        this.preloadState = new SingleLiveEvent();
        this.position = new ObservableLong(0L);
        this.duration = new ObservableLong(0L);
        this.songInfo = new ObservableField();
        this.currentIndex = new ObservableInt(0);
        this.isPlaying = new ObservableBoolean(false);
        this.isPaused = new ObservableBoolean(false);
        this.songName = new ObservableField("");
        this.ugcList = new ObservableArrayList();
        this.scoreGrade = new ObservableField("");
        this.hasScore = new ObservableBoolean(false);
        this.loading = new SingleLiveEvent();
        this.isExpanded = new ObservableBoolean(false);
    }
}
