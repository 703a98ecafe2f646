/*
 * Backs a screen that plays locally saved karaoke drafts, one draft at a time from a list read out
 * of DraftStore. Bound commands move an index through that list, and loadCurrentDraft copies the
 * selected draft's name and rank into observables before queueing playback. A single-thread
 * executor then swaps in a fresh AudioPlaybackPlayer under this object's monitor, and the pause,
 * resume and stop methods lock that same monitor. The player listener feeds isPlaying, isPaused,
 * position and duration back into the bound fields. initCommands must run before any command,
 * because it creates every observable that the command lambdas touch.
 */
package com.fenvevia.karaoke.fragment.play;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.LocalDraft;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.pcm.playback.AudioPlaybackPlayer;
import com.lordaren.ktv.pcm.source.AacSource;
import com.lordaren.ktv.widget.KGToast;

import java.io.File;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Callback3;
import zenvivik.compat.DraftStore;
import zenvivik.compat.ExecutorHolder;
import zenvivik.compat.FloatLyricHelper;
import zenvivik.compat.Logger3;

public class MyDraftPlayViewModel extends BaseViewModel {

    private static final String TAG = "MyDraftPlayViewModel";

    public SingleLiveEvent pendingEvent;
    public ObservableBoolean isPlaying;
    public ObservableBoolean isPaused;
    public SingleLiveEvent<Integer>              playStateEvent;
    public ObservableField<String>        songName;
    public ObservableField<String>        scoreRank;
    public ObservableBoolean              hasScore;
    public ObservableList<LocalDraft>     draftList;
    public ObservableLong                 durationMs;
    public ObservableLong                 positionMs;
    public ObservableField<SongInfoObject> songInfo;
    public ObservableBoolean              isToggled;
    public ObservableInt                  draftIndex;
    /**
     * Public flag that callers raise while the user drags the seek bar; while it is true,
     * onProcess drops player progress so the dragged position is not overwritten.
     */
    public  boolean                isSeeking        = false;

    /**
     * Replaced by a new instance each time playDraft runs, so any saved reference goes stale after
     * a track change.
     */
    public AudioPlaybackPlayer player;

    /**
     * Both onStop and onError clear isPlaying and isPaused, so the next togglePlayback falls
     * through to loadCurrentDraft and starts the draft again from the beginning.
     */
    public AudioPlaybackPlayer.AudioPlaybackListener playerListener = new AudioPlaybackPlayer.AudioPlaybackListener() {

        @Override
        public void onStart() {
            Logger3.info(MyDraftPlayViewModel.class.getSimpleName(), "00:00");
            // A new track starts at zero; the real duration only arrives with the first onProcess
            // call.
            positionMs.set(0L);
            durationMs.set(0L);
            isPlaying.set(true);
            isPaused.set(false);
        }

        @Override
        public void onProcess(long pos, long duration) {
            Logger3.info(MyDraftPlayViewModel.class.getSimpleName(), "onProgress " + pos + ", duration: " + duration);
            if (isSeeking) {
                Logger3.debug(MyDraftPlayViewModel.class.getSimpleName(), "isSeek");
                return;
            }
            positionMs.set(pos);
            if( durationMs.get() != duration ){
                durationMs.set(duration);
            }
        }

        @Override
        public void onStop() {
            Logger3.info(MyDraftPlayViewModel.class.getSimpleName(), "onStop");
            isPlaying.set(false);
            isPaused.set(false);
        }

        @Override
        public void onError(String error) {
            Logger3.info(MyDraftPlayViewModel.class.getSimpleName(), "onError");
            isPlaying.set(false);
            isPaused.set(false);
        }
    };

    public CallbackHolder nextCommand;

    public CallbackHolder playPauseCommand;

    public CallbackHolder previousCommand;

    public CallbackHolder stateOneCommand;

    public CallbackHolder stateTwoCommand;

    public CallbackHolder stateThreeCommand;

    public CallbackHolder toggleCommand;

    /**
     * Forwards a state with setValue, which delivers it at once, whereas the postState methods
     * below queue theirs with postValue.
     */
    public CallbackHolder<Integer> stateDispatcher;

    /**
     * Only the command wrappers are built here; the observables they use stay null until
     * initCommands runs.
     */
    public MyDraftPlayViewModel() {
        stateDispatcher = new CallbackHolder<>(new Callback3<Integer>() {
            @Override
            public void call(Integer songPlayState) {
                playStateEvent.setValue( songPlayState );
            }
        });
        nextCommand = new CallbackHolder(() -> playNext());
        playPauseCommand = new CallbackHolder(() -> onPlayOrPause());
        previousCommand = new CallbackHolder(() -> playPrevious());
        stateOneCommand = new CallbackHolder(() -> postStateOne());
        stateTwoCommand = new CallbackHolder(() -> postStateTwo());
        stateThreeCommand = new CallbackHolder(() -> postStateThree());
        toggleCommand = new CallbackHolder(() -> toggleFlag());
    }

    @Override
    public void initCommands() {
        // Creates every observable before initPlayer, because the player listener writes to
        // positionMs, durationMs and the state flags.
        pendingEvent = new SingleLiveEvent();
        playStateEvent = new SingleLiveEvent();
        draftList = new ObservableArrayList<>();
        durationMs = new ObservableLong(0);
        positionMs = new ObservableLong(0);
        songInfo = new ObservableField();
        draftIndex = new ObservableInt(0);
        isPlaying = new ObservableBoolean(false);
        isPaused = new ObservableBoolean(false);
        songName = new ObservableField("");
        scoreRank = new ObservableField("");
        isToggled = new ObservableBoolean(false);
        hasScore = new ObservableBoolean(false);
        initPlayer();
    }

    @Override
    public void onDataCleared() {
    }

    /**
     * Replaces the list with DraftStore's contents on the calling thread. The no-data type is 3
     * when the store is empty and 0 otherwise. The loading event is raised first and cleared at
     * the end.
     */
    public void loadDraftList() {
        getNetLoadingEvent().postValue( true );
        draftList.clear();
        draftList.addAll( DraftStore.getAll() );
        Logger3.info(TAG, "getData size:" + draftList.size());
        if( draftList.size() <= 0 ){
            getNoDataErrorType().postValue( 3 );
        }else{
            getNoDataErrorType().postValue( 0 );
        }
        getNetLoadingEvent().postValue( false );
    }

    /**
     * Wraps from the last draft to the first; with 5 drafts, index 4 becomes (4+1)%5 = 0. The list
     * must be non-empty because the index is taken modulo its size.
     */
    private void playNext() {
        if (isPlaying.get()) {
            pausePlayback();
        }

        int nextIndex = (draftIndex.get() + 1) % draftList.size();
        draftIndex.set(nextIndex);
        loadCurrentDraft();
    }

    /**
     * Returns false for a null or empty list; otherwise returns true while the view model's
     * draftIndex is below the last position.
     */
    public boolean hasNext(ObservableList<LocalDraft> draftList, ObservableInt draftIndex) {
        if (draftList == null || draftList.isEmpty()) {
            return false;
        }
        return this.draftIndex.get() < draftList.size() - 1;
    }

    private void onPlayOrPause() {
        Logger3.info(TAG, "onCommandPlayOrPause a getFilesDir:"+Utils.getApp().getFilesDir() );
        // 播放或暂停功能
        togglePlayback();
    }

    /**
     * Wraps from the first draft to the last; with 5 drafts, index 0 becomes 4. Pausing first
     * stops the old draft from sounding until the queued playDraft replaces the player.
     */
    private void playPrevious() {
        if (isPlaying.get()) {
            pausePlayback();
        }
        if (draftIndex.get() <= 0) {
            draftIndex.set(draftList.size() - 1);
        } else {
            draftIndex.set( draftIndex.get() - 1);
        }
        loadCurrentDraft();
    }

    /**
     * Returns false for a null or empty list; otherwise returns true whenever the view model's
     * draftIndex is above 0.
     */
    public boolean hasPrevious(ObservableList<LocalDraft> draftList, ObservableInt draftIndex) {
        if (draftList == null || draftList.isEmpty()) {
            return false;
        }
        return this.draftIndex.get() > 0;
    }

    private void postStateOne() {
        playStateEvent.postValue( 1 );
    }

    private void postStateTwo() {
        playStateEvent.postValue( 2 );
    }

    private void postStateThree() {
        playStateEvent.postValue( 3 );
    }

    private void toggleFlag() {
        isToggled.set(!isToggled.get());
    }

    /**
     * Throws if draftIndex is outside draftList, so the list must be loaded first. The UI fields
     * are updated right away, but the audio starts later on the executor thread.
     */
    public void loadCurrentDraft() {
        getNetLoadingEvent().postValue( false );
        LocalDraft targetDraft = draftList.get( draftIndex.get() );
        Logger3.info(TAG, "preloadSongInfor: " + targetDraft.getMmid());
        songName.set(targetDraft.getSong_name());
        // The long rank is cast to int for the label. A rank of 7 gives an empty label, yet
        // hasScore is still true because it only checks for a value above 0.
        scoreRank.set(rankLabel((int) targetDraft.getScore_rank()));
        hasScore.set(targetDraft.getScore_rank() > 0L);
        playDraft(targetDraft);
    }

    /**
     * Maps ranks 1 through 6 to C, B, A, S, SS and SSS; any other value, 0 included, returns an
     * empty string.
     */
    public final String rankLabel( int rank){
        switch( rank ){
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
        }
        return  "";
    }
    /**
     * Work runs on a single-thread executor, so repeated track changes play in the order they were
     * requested. If the file check fails, the current player is left untouched. The
     * release-and-recreate step holds the same monitor as pausePlayback and resumePlayback, so
     * neither can act on a player that is mid-swap.
     */
    public void playDraft(LocalDraft draft ) {
        Logger3.info(TAG, "playLocalDraft enter" );
        ExecutorHolder.getInstance().getSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!checkDraftFile(draft)) {
                        Logger3.error(TAG, "playLocalDraft play error ,checkSaveParams failure!");
                        return;
                    }
                    synchronized (MyDraftPlayViewModel.this) {
                        releasePlayer();
                        initPlayer();
                        Logger3.info(TAG, "playLocalDraft:" + draft.getM4aPath());
                        AacSource kSource = new AacSource(draft.getM4aPath());
                        // getPlayer reads the field after initPlayer has replaced it, so play goes
                        // to the new instance.
                        getPlayer(MyDraftPlayViewModel.this).play(kSource);
                    }
                } catch (Exception e) {
                    Logger3.error(TAG, "KaraokeSource play error" + e);
                }

            }
        });
    }

    /**
     * Acts as a three-way switch: playing leads to pause, paused leads to resume, and a stopped,
     * errored or never-started state reloads the current draft.
     */
    public void togglePlayback() {
        if (isPlaying.get()) {
            pausePlayback();
        } else if (isPaused.get()) {
            resumePlayback();
        } else {
            loadCurrentDraft();
        }
    }

    public synchronized void pausePlayback() {
        if (isPlaying.get()) {
            player.pause();
            isPlaying.set(false);
            isPaused.set(true);
        }
    }

    public synchronized void resumePlayback() {
        if (!isPlaying.get()) {
            player.resume();
            isPlaying.set(true);
            isPaused.set(false);
        }
    }

    /**
     * Acts only while isPlaying is true; a paused player is not stopped by this call and keeps
     * isPaused set.
     */
    public synchronized void stopPlayback() {
        if (isPlaying.get()) {
            player.stop();
            isPlaying.set(false);
            isPaused.set(false);
        }
    }

    public synchronized void seekTo(int progress) {
        if (this.player != null) {
            try {
                Logger3.debug(TAG, "seek position:" + progress);

                // Multiplies progress by 1000 before seeking; for example, progress 90 becomes
                // 90000.
                this.player.seek(progress * 1000);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public String formatTime(long timeMs) {
        return FloatLyricHelper.format(timeMs);
    }

    /**
     * Returns false for a null draft, a null path or a path with no file on disk. The missing-file
     * case also shows a toast.
     */
    public boolean checkDraftFile(LocalDraft param) {
        if (param == null) {
            Logger3.debug(TAG, "checkSaveParams error: localDraft is null");
            return false;
        }
        if (param.getM4aPath() == null || !new File(param.getM4aPath()).exists()) {
            KGToast.show("声音数据错误");
            Logger3.debug(TAG, "checkSaveParams error: getM4aPath is not exists");
            return false;
        }
        return true;
    }

    /**
     * The listener is attached before prepare, so no callback is missed.
     */
    public void initPlayer() {
        Logger3.debug(TAG, "initPlayer");
        player = new AudioPlaybackPlayer();
        player.setAudioPlayListener(playerListener);
        player.prepare(false);
        Logger3.debug(TAG, "initPlayer end");
    }

    public static AudioPlaybackPlayer getPlayer(MyDraftPlayViewModel model) {
        return model.player;
    }

    /**
     * Calls stop before release. A failure in release is logged as an error, and anything else
     * thrown, including from stop, is caught by the outer block and logged at info level.
     */
    public void releasePlayer() {
        Logger3.debug(TAG, "releasePlayer");
        try {
            if (player != null) {
                player.stop();
                try {
                    player.release();
                } catch (Exception e) {
                    Logger3.error(TAG, "releasePlayer error: " + e);
                }
            }
        } catch (Throwable e) {
            Logger3.info(TAG, e.getMessage());
        }

    }
}
