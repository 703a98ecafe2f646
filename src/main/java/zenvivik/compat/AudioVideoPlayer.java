/*
 * Runs one song's playback by driving an audio render and a video render together on a single
 * worker thread that each player creates for itself. Public calls such as seek, pause, resume,
 * volume and close post messages to that thread's handler, and handleMessage carries them out,
 * while the render listeners feed buffering, start, error and completion events back into the same
 * thread. Audio and video each keep an integer state that moves through transferAudioStateTo and
 * transferVideoStateTo, and dispatchStateChange passes the changes to the PlayerEventListener and
 * the PlayStateReporter. Once both renders play, throttled checks started by position reads
 * compare the two positions and close a drift either by briefly changing the video speed or by
 * seeking the video to the audio. The required order is Builder, then prepare, which builds the
 * renders and posts the data-source setup; closePlayer later stops both renders and quits the
 * worker looper.
 */
package zenvivik.compat;

import android.animation.TimeInterpolator;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;

import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.tencent.karaoketv.audiochannel.AudioParams;
import com.tencent.karaoketv.audiochannel.AudioReceiver;
import com.tencent.qqmusicsdk.player.AudioVideoPlayerException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import com.lordaren.ktv.common.util.GlobalConfig;
import com.lordaren.ktv.log.KLog;
import quavolix.common.utils.Logger;
import quavolix.common.utils.WorkerThread2;
import privinix.support.audio.AudioPlayer;
import privinix.support.audio.AudioPlayerListener;
import privinix.support.audio.AudioSettings;
import privinix.support.audio.AudioSpeaker;
import privinix.support.audio.PlayExtras;
import privinix.support.audio.PlayerFactory;
import privinix.support.audio.configs.AudioConfigs;
import privinix.support.audio.event.AudioEvent;
import privinix.support.audio.exceptions.AudioPlayException;
import privinix.support.datasource.BufferingFile;
import privinix.support.trace.TimeTracer;
import privinix.support.trace.TraceLogger;
import privinix.support.trace.TraceNode;
import privinix.support.video.PlaybackState2;
import privinix.support.video.VideoPlayException;
import privinix.support.video.queue.RequestItem;
import privinix.support.video.queue.RequestQueue;
import privinix.support.video.renderscreen.TextureType;
import privinix.support.video.renders.MediaPlayerRender;
import privinix.support.video.renders.VideoCallback;
import privinix.support.video.renders.VideoExoRender;
import privinix.support.video.renders.VideoRender;

/**
 * Implements Handler.Callback so the worker thread's messages land in handleMessage, Refreshable
 * so the state reporter can pull progress through refresh, BufferingMonitor.Player2 so the video
 * buffering monitor can call onBufferTimeout, and PlaybackState2 so the video render can be handed
 * this player as its clock when an audio source exists (see createPlaybackState).
 */
public class AudioVideoPlayer implements Handler.Callback, Refreshable, BufferingMonitor.Player2, PlaybackState2 {

    /**
     * Built from the instance hash code, so log lines from several players alive at once can be
     * told apart; the logger made from it is shared with the inner listener classes through
     * getLoggerOf.
     */
    public final String logTag;
    public final Logger.LogBuilder logger;

    public final int playMode = 1;
    /**
     * Copied from the Builder (default 320); it is handed to MediaPlayerFactory.shouldUseDecoder
     * when choosing hardware decoding, and getBufferState returns it while an audio render exists.
     */
    public int bufferSize;
    /**
     * Filled from the Builder's videoDelay (default 30); getVideoDelay returns it once a song
     * player and an audio url exist, and createVideoPlayer then stores that result as
     * videoBufferTimeout for the BufferingMonitor.
     */
    public int videoFps = 30;
    public TextureType renderScreen = TextureType.KTV;
    /**
     * Read from the song player's getVolume in the constructor; which renders are built, how their
     * sources are chosen, which errors may fall back to audio only and which state changes reach
     * the reporter are all decided by its numeric value.
     */
    public int songType = -1;
    /**
     * Cached duration used by autoAVSync to avoid syncing near the end; it is refreshed from
     * getDuration whenever it is still negative or the audio position has already passed it.
     */
    public long sourceEndTime = -1L;
    /**
     * Last non-negative value from getSyncTime; getCurrentPosition returns it, so a negative
     * reading repeats the previous position instead of jumping backwards.
     */
    public long lastAudioPosition = 0;

    // 自动同步后仍未对齐的次数
    public AtomicInteger seekFailedCount = new AtomicInteger(0);
    // 已执行的自动同步次数
    public AtomicInteger syncCount = new AtomicInteger(0);

    /**
     * Required: the constructor reads type and duration from it at once, and the source builders
     * read urls, paths, tags and flags from it.
     */
    public SongPlayerBase songPlayer;
    /**
     * May be null; every call site in this class checks it before calling.
     */
    public PlayerEventListener playerListener;
    /**
     * Runs on the worker looper with this player as its listener; dispatchStateChange feeds it
     * play states and transitions, and stopInternal stops it.
     */
    public PlayStateReporter playStateMonitor;
    public TraceLogger playStateLogger = TraceLogger.forTag("audioVideo");

    /**
     * One thread per player whose looper runs the message handler, both render listeners, the
     * state reporter, the buffering monitor and the startup timeout checker, so all of their
     * callbacks are serialised on it.
     */
    public WorkerThread2 workerThread = null;
    /**
     * Created only in createAudioPlayer and only when an audio url was found; createAudioRender
     * reads its looper, so createAudioRender must follow a createAudioPlayer call that produced a
     * url.
     */
    public Handler playerHandler;

    /**
     * When true, checkWrongThread throws for any call made off the worker thread; when false it
     * only logs, with the stack trace on the first occurrence.
     */
    public boolean strictThreadCheck = true;
    public boolean loggedWrongThread = false;

    /**
     * Created in createVideoRender; stopVideo, onVideoError and the video info handlers call it
     * without a null check, so they rely on a video render having been created first.
     */
    public BufferingMonitor videoBufferObserver;
    /**
     * Set from getVideoDelay in createVideoPlayer before createVideoRender passes it to the
     * BufferingMonitor, so the two calls must stay in that order.
     */
    public int videoBufferTimeout = 30;
    /**
     * Base for getVideoStartThreshold, which adds 3 for song type 3; the result goes to the video
     * render's setRenderPosition.
     */
    public int videoBufferCount = 3;
    /**
     * autoAVSync gives up at once when this is zero or negative, and stops seeking for sync once
     * syncCount reaches it.
     */
    public int autoVideoAudioMaxSyncCount = 1; // 允许自动同步的最大次数
    /**
     * Raised by markSeekStart and cleared only by onSeekFinish; while raised, pause requests are
     * ignored and no speed change, buffering sync or new seek is started.
     */
    public volatile boolean isSeeking = false;
    /**
     * Raised at seek start for each render that is present and open, and cleared by that render's
     * buffering-end or seek-complete path; waitSeekIfNeeded finishes the seek only when both flags
     * are false.
     */
    public boolean isVideoBuffering = false;
    public boolean isAudioBuffering = false;
    /**
     * Set from MSG_MUTED_CHANGE; while true, volume messages only record userVolume without
     * touching the renders and volume fades are skipped.
     */
    public boolean isSpeedMuted = false;
    /**
     * Raised when video buffering pauses the audio mid-play, and cleared after the audio has been
     * sought to the video position and playback resumed in onAudioSeekComplete or onSeekFinish.
     */
    public boolean isDoingAudioVideoSync = false;
    /**
     * Raised by autoAVSync just before it posts an automatic seek; cleared by onSeekFinish, or by
     * handleSeekMessage when it declines to seek, so a later check may try again.
     */
    public boolean isDoingSyncAfterAutoCheck = false;

    /**
     * Last volume asked for through setVolume or read before muting; unmuting restores it and
     * volume fades use it as their end point.
     */
    public float userVolume = 0.0f; /*用户设置的音量. */
    /**
     * Set by playOriginal when setTrackMode reports an AudioSpeaker render and cleared by the
     * audio listener's onStateChanged; while set, autoAVSync does not run.
     */
    public boolean audioSourceSwitched = false;
    /**
     * autoAVSync uses the larger of this and the sync threshold as the drift it tolerates for
     * songs whose isFavorite returns true.
     */
    public long seekThreshold = 0L;
    /**
     * Makes shouldSkipSync true, which leaves seeking as the only way autoAVSync corrects drift.
     */
    public boolean speedSyncDisabled = false;
    public boolean seekFailed = false;
    /**
     * Set by the first stop or completion callback from VideoListener, so repeated callbacks of
     * the same kind return early.
     */
    public boolean videoStoppedFlag = false, videoCompletedFlag = false;
    public boolean isPaused;
    /**
     * Result of enableVoiceFor, stored by createVideoPlayer; for non-accompaniment sources it
     * turns on cache-only loading of the video request queue.
     */
    public boolean videoVoiceEnabled = false;
    /**
     * True when the audio url is a stream url; it selects the decoder type in createAudioRender
     * and makes getAudioBufferPercent consult the renders instead of reporting 100.
     */
    public boolean audioIsNetwork;

    public VideoRender videoRender = null;
    /**
     * Changed only through transferVideoStateTo: 0 after creation, 1 once a data source is set, 2
     * after prepareVideoSource, 3 from the onCompleted callback, 4 when started or resumed, 5 when
     * paused, 6 when stopped, 7 at completion, 8 on error, 101 while buffering, 401 while a resume
     * is requested and 601 while stopping.
     */
    public volatile int videoState = 0;
    /**
     * Counts video buffering starts and data timeout errors.
     */
    public int videoBufferingCount = 0;
    public boolean videoResumed = false;
    /**
     * Set by stopVideo; afterwards seek, pause, resume and all sync paths treat the video as
     * absent even though videoRender is still assigned.
     */
    public boolean videoClosed = false;
    public boolean voiceEnabled = false;
    public boolean videoEnabled = false;
    public boolean videoStarted = false;
    public PlaybackState2 playbackState = null;
    /**
     * Set by dispatchPlayerEvent when the video reported a start error, and passed to the
     * listener's onStartPlay.
     */
    public boolean videoStartFailed = false;

    public AudioPlayer audioRender;
    /**
     * The same instance that getExtras returns is added to the audio render as a component in
     * createAudioRender.
     */
    private final PlayExtras extras = new PlayExtras();
    /**
     * Changed only through transferAudioStateTo: 0 after creation, 1 once tracks are set, 2 at
     * prepare, 3 when the output attaches, 4 when playing, 5 when paused, 6 when stopped, 7 at a
     * clean end of stream, 8 on error, 101 while buffering or short of data, 401 while a start or
     * resume is requested and 601 while stopping.
     */
    public volatile int audioState = 0;
    public boolean audioStopped = false;
    public int audioErrorExtra = 0;
    /**
     * Audio error details are kept with a fixed code of 103, the extra value from the render and a
     * text from ErrorMessages.describe; onAudioFailed writes them before the error is dispatched.
     */
    public int audioErrorCode = 0;
    public String audioErrorMessage = null; // 音频播放器的错误信息
    public int videoErrorExtra;
    public int videoErrorCode = 0;
    public String videoErrorMessage = null; // 视频播放的错误信息
    public boolean audioCompletedFlag = false;
    /**
     * Set by onVideoFailedDispatch; afterwards buffering sync, speed sync and auto seek all leave
     * the video alone.
     */
    public AtomicBoolean isVideoFailed = new AtomicBoolean(false);
    public int audioBufferingCount = 0;
    /**
     * Created last in the constructor; its ticks run on the worker handler and end in
     * onStartupTimeout once the deadline passes without a start.
     */
    public StartupTimeoutChecker startupTimeoutChecker;
    public boolean audioStarted = false;
    /**
     * Set by stopAudioPlayer; hasAudioRenderActive, pause, resume and sync checks then treat the
     * audio as gone.
     */
    public boolean audioPlayerClosed = false;
    /**
     * Set by closePlayer before its stop message is queued, so a MSG_PREPARING still waiting in
     * the queue finds it and does nothing.
     */
    public boolean playerClosed = false;

    /**
     * playerState keeps the last failing initPlayer code; maxTransformSpeedCount limits how many
     * speed syncs autoAVSync may start, with a negative value meaning no limit.
     */
    public int playerState = 0, maxTransformSpeedCount = -1;
    /**
     * Set at the end of preparePlayerInternal; prepare and prepareAudioDataSource return early
     * once it is true.
     */
    public volatile boolean isPrepared = false;
    /**
     * Speed syncs that have ended and those that ended still off by at least the sync threshold;
     * after two failures autoAVSync stops changing speed and moves to seeking.
     */
    public AtomicInteger transformSpeedCount = new AtomicInteger(0);
    public AtomicInteger transformSpeedFailCount = new AtomicInteger(0);
    /**
     * True from a successful setVideoSpeed in MSG_SPEED_START until MSG_SPEED_END restores normal
     * speed or the render reports the change is over; autoAVSync does not start another speed sync
     * while it holds.
     */
    public volatile boolean isTransformingSpeed = false;
    /**
     * The constructor replaces this default with the Builder's syncThreshold (default 1000), which
     * is the drift in milliseconds below which autoAVSync does nothing.
     */
    public long autoSyncMaxTimeThreshold = 750L; // 允许最大的音视频误差时长. 单位毫秒
    /**
     * Set by onAudioStarted; the audio buffering-end event returns the state to 4 only once this
     * is true.
     */
    public boolean audioStartedNotified = false;
    /**
     * Set by onStartPlay; before it, pause, resume, seek, sync and buffering handling take their
     * not-started paths and the startup timeout stays armed.
     */
    public AtomicBoolean isPlayerStarted = new AtomicBoolean(false);
    /**
     * Previous downloading or finished value, so onDownloadProgress reacts only when it flips.
     */
    public boolean downloadInProgress;
    /**
     * Builder default -1; getAudioStartThreshold returns it when an audio source exists, and
     * initPlayer hands it to seekVideoTo only when it is above zero.
     */
    public long startupTimeout = -1L;
    /**
     * Wall-clock start times, recorded for the audio and video prepare and start moments.
     */
    public long prepareAudioStartTime = 0L;
    public long audioStartTime = 0L;
    public long prepareVideoStartTime = 0L;
    public long videoStartTime = 0L;
    /**
     * Index into the song player's tags that buildVideoSource uses as the video url when it is in
     * range; the Builder supplies 0, which replaces this -1.
     */
    public int videoUrlIndex = -1;
    /**
     * Read from the song player in the constructor and passed as the value argument to
     * onStateTransition when video recovery is offered to the listener.
     */
    public int songDuration;

    /**
     * Null until createVideoPlayer finds a non-empty source; initPlayer builds a video render, and
     * preparePlayerInternal prepares it, only when this is non-null.
     */
    public String videoUrl; // 视频源地址
    /**
     * Null until createAudioPlayer finds a non-empty source; a non-null value is what makes
     * initPlayer build an audio render and preparePlayerInternal set its tracks.
     */
    public String audioUrl; // 音频源地址

    /**
     * Recent seek records, trimmed to the last 20 by recordSeekPosition under a lock on this
     * player because the list object is replaced when trimmed.
     */
    public List<SeekPosition> seekPositions = new ArrayList<>();
    /**
     * Computed once in createAudioPlayer from the song type; when true, createAudioRender calls
     * setDefaults on the new audio render.
     */
    public boolean mixedSongType = false;
    /**
     * Volume fade state: fades run only while enabled and not muted, start at speedStartTime, last
     * speedAdjustDuration milliseconds, go from volumeFrom to volumeTo and are shaped by
     * speedInterpolator.
     */
    public boolean volumeFadeEnabled = false;
    public long speedStartTime = 0L;
    public long speedAdjustDuration = 500L; // 音量渐变持续时间
    public volatile float volumeFrom, volumeTo;
    /**
     * autoAVSync uses speed sync only for drifts up to this size; a larger drift is logged and
     * handled by the seek path instead.
     */
    public long absOffsetMaxThreshold = 10000L; // 最大允许拖动误差.
    public TimeInterpolator speedInterpolator = new AccelerateDecelerateInterpolator();

    /**
     * Message codes for the worker handler; handleMessage has no case for
     * MSG_CHECK_PRESENTATION_TIME or MSG_SYNC_AUDIO_VIDEO, so those messages only serve
     * throttleMessage as pending markers that time out.
     */
    private static final int
            MSG_PLAY = 1, // 分发错误
            MSG_USER_SEEK_POSITION = 2,
            MSG_USER_AUTO_AVSYNC_AUDIOVIDEO = 3,
            MSG_CHECK_AVSYNC_TIMESTAMP = 4,
            MSG_STOP_A = 5,
            MSG_STOP_A_FINISH = 6,
            MSG_RESUME = 7,
            MSG_AUDIO_STOP = 8,
            MSG_STOP_V = 9,
            MSG_CHECK_PRESENTATION_TIME = 10,
            MSG_SYNC_AUDIO_VIDEO = 11,
            MSG_VOLUME_SET_BOTH = 12,
            MSG_PAUSE = 13,
            MSG_TRACK_MODE = 14,
            MSG_SPEED_AUDIO_MIC = 15,
            MSG_SPEED_START = 16, // 开始变速同步
            MSG_SPEED_END = 17, // 速度调整结束
            MSG_PREPARE_AUDIO_RENDER = 18,
            MSG_PREPARING = 19,
            MSG_MUTED_CHANGE = 20,
            MSG_VOLUME_FADE_DO = 21,
            MSG_SPEED_CHANGE = 22,
            MSG_AUDIO_UPDATE = 23;

    /**
     * Start events passed to dispatchPlayerEvent: the audio start and the video start, either
     * clean or failed.
     */
    private static final int
            PLAY_ACTION_AUDIO_START = 28,
            PLAY_ACTION_VIDEO_START = 29,
            PLAY_ACTION_VIDEO_START_ERROR = 30;

    /**
     * Copies settings from the Builder, reading type and duration from the song player first. The
     * worker thread and state reporter come next so callbacks have a looper, and no render is
     * created until prepare runs.
     */
    public AudioVideoPlayer(Builder builder) {

        this.songPlayer = Builder.getSongPlayer(builder);
        songType = this.songPlayer.getVolume();
        this.playerListener = Builder.getListener(builder);
        videoUrlIndex = Builder.getVideoUrlIndex(builder);

        this.bufferSize = Builder.getBufferSize(builder);
        this.songDuration = this.songPlayer.getDuration();

        this.autoVideoAudioMaxSyncCount = Builder.getMaxSyncCount(builder);
        this.renderScreen = Builder.getRenderScreen(builder);
        videoFps = Builder.getVideoDelay(builder);
        videoBufferCount = Builder.getVideoBufferCount(builder);

        this.videoEnabled = Builder.isVideoEnabled(builder);
        this.voiceEnabled = Builder.isVoiceEnabled(builder);
        maxTransformSpeedCount = builder.maxTransformSpeedCount;

        this.startupTimeout = builder.startupTimeout;
        this.speedSyncDisabled = builder.speedSyncDisabled;
        this.autoSyncMaxTimeThreshold = Builder.getSyncThreshold(builder);
        this.absOffsetMaxThreshold = builder.absOffsetMaxThreshold;
        this.seekThreshold = builder.seekThreshold;

        logTag = "AudioVideoPlayer" + "-" + hashCode();
        logger = Logger.newBuilder(logTag);

        // The worker thread is made per player and serves as the handler, audio looper and video
        // looper. Closing the player or finalize quits its looper.
        workerThread = new WorkerThread2("AudioVideoPlayer");
        workerThread.setCallback(this);

        // The reporter shares the worker looper, so its callbacks into this player run on the same
        // thread as handleMessage.
        playStateMonitor = new PlayStateReporter(workerThread.getLooper());
        playStateMonitor.setListener(this);
        playStateMonitor.start();

        startupTimeoutChecker = new StartupTimeoutChecker();
    }

    /**
     * Static accessors below let the inner listener classes read and change the outer player's
     * fields and call its methods; each setter returns the value it stored.
     */
    public static void transferVideoStateOf(AudioVideoPlayer player, int state) {
        player.transferVideoStateTo(state);
    }

    public static boolean isVideoCompletedFlag(AudioVideoPlayer player) {
        return player.videoCompletedFlag;
    }

    public static boolean isVideoStoppedFlag(AudioVideoPlayer player) {
        return player.videoStoppedFlag;
    }

    public static boolean setPausedFlag(AudioVideoPlayer player, boolean paused) {
        player.isPaused = paused;
        return paused;
    }

    public static boolean isTransformingSpeedOf(AudioVideoPlayer player) {
        return player.isTransformingSpeed;
    }

    public static int setVideoStateOf(AudioVideoPlayer player, int state) {
        player.videoState = state;
        return state;
    }

    public static VideoRender getVideoRenderOf(AudioVideoPlayer player) {
        return player.videoRender;
    }

    public static Logger.LogBuilder getLoggerOf(AudioVideoPlayer player) {
        return player.logger;
    }

    public static boolean setAudioSourceSwitched(AudioVideoPlayer player, boolean switched) {
        player.audioSourceSwitched = switched;
        return switched;
    }

    public static int getAudioStateOf(AudioVideoPlayer player) {
        return player.audioState;
    }

    public static int setAudioStateOf(AudioVideoPlayer player, int state) {
        player.audioState = state;
        return state;
    }

    public static void onAudioInfo(AudioVideoPlayer player, int what, int extra) {
        player.onAudioInfoEvent(what, extra);
    }

    public static void onVideoErrorOf(AudioVideoPlayer player, Throwable throwable, int what, int extra) {
        player.onVideoError(throwable, what, extra);
    }

    public static boolean setVideoCompletedFlag(AudioVideoPlayer player, boolean completed) {
        player.videoCompletedFlag = completed;
        return completed;
    }

    public static void onVideoStateChangeOf(AudioVideoPlayer player, VideoRender render, int oldState, int newState) {
        player.onVideoStateChange(render, oldState, newState);
    }

    public static AudioPlayer getAudioRenderOf(AudioVideoPlayer player) {
        return player.audioRender;
    }

    public static void onStartupTimeoutOf(AudioVideoPlayer player) {
        player.onStartupTimeout();
    }

    public static boolean setAudioCompletedFlag(AudioVideoPlayer player, boolean completed) {
        player.audioCompletedFlag = completed;
        return completed;
    }

    public static boolean setVideoStoppedFlag(AudioVideoPlayer player, boolean stopped) {
        player.videoStoppedFlag = stopped;
        return stopped;
    }

    public static boolean setAudioStoppedFlag(AudioVideoPlayer player, boolean stopped) {
        player.audioStopped = stopped;
        return stopped;
    }

    public static WorkerThread2 getWorkerThreadOf(AudioVideoPlayer player) {
        return player.workerThread;
    }

    public static boolean isAudioCompleted(AudioVideoPlayer player) {
        return player.audioCompletedFlag;
    }

    public static boolean setTransformingSpeedOf(AudioVideoPlayer player, boolean transforming) {
        player.isTransformingSpeed = transforming;
        return transforming;
    }

    public static PlayerEventListener getListenerOf(AudioVideoPlayer player) {
        return player.playerListener;
    }

    public static void transferAudioStateOf(AudioVideoPlayer player, int state) {
        player.transferAudioStateTo(state);
    }

    public static SongPlayerBase getSongInfoOf(AudioVideoPlayer player) {
        return player.songPlayer;
    }

    public static boolean setAudioStartedOf(AudioVideoPlayer player, boolean started) {
        player.audioStarted = started;
        return started;
    }

    public static boolean isAudioStoppedFlag(AudioVideoPlayer player) {
        return player.audioStopped;
    }

    public static String getLogTagOf(AudioVideoPlayer player) {
        return player.logTag;
    }

    public static int getVideoStateOf(AudioVideoPlayer player) {
        return player.videoState;
    }

    public static boolean isPausedFlag(AudioVideoPlayer player) {
        return player.isPaused;
    }

    public static void pauseVideoOf(AudioVideoPlayer player) {
        player.pauseVideo();
    }

    public boolean isExoRender() {
        return videoRender instanceof VideoExoRender;
    }

    /**
     * True while an audio render exists and stopAudioPlayer has not been called; video failure
     * handling keeps playing the audio only when this holds.
     */
    public final boolean hasAudioRenderActive() {
        return audioRender != null && !isAudioPlayerClosed();
    }

    /**
     * Video may be offered for recovery only for a stream video url on song type 4 with a position
     * of zero or less; getSyncTime here may also start a throttled sync check when both renders
     * exist.
     */
    public final boolean canRecoverVideo() {
        return (videoRender != null)
                && MediaSourceUtils.isStreamUrl(videoUrl)
                && songPlayer != null
                && songType == 4
                && getSyncTime() <= 0L;
    }

    /**
     * Gives 15000 ms when there is no song player or audio url, and the Builder's startupTimeout
     * otherwise; with its default of -1, initPlayer skips seekVideoTo.
     */
    public final long getAudioStartThreshold() {
        if (songPlayer == null || audioUrl == null) {
            return 15 * 1000L;
        }

        return startupTimeout;
    }

    /**
     * Returns 3600 when there is no song player or audio render; otherwise videoBufferCount, plus
     * 3 for song type 3, so the default count of 3 gives 6 for that type.
     */
    public final int getVideoStartThreshold() {
        if (songPlayer == null || audioRender == null) {
            return 3600;
        }
        if (songType == 3) {
            return videoBufferCount + 3;
        } else {
            return videoBufferCount;
        }
    }

    /**
     * Returns 43200 (12 * 60 * 60) without a song player or audio url, and videoFps otherwise; the
     * result becomes the BufferingMonitor timeout.
     */
    public final int getVideoDelay() {
        if (songPlayer == null || audioUrl == null) {
            return 12 * 60 * 60;
        }

        return videoFps;
    }

    public final long getAutoSyncMaxTimeThreshold() {
        return autoSyncMaxTimeThreshold;
    }

    // 没有视频、已关闭变速同步或使用 Exo 渲染时不做变速同步
    public final boolean shouldSkipSync() {
        if (videoRender == null) {
            return true;
        }
        if (speedSyncDisabled) {
            return true;
        }
        // isVideoRenderUsable2 is true exactly when the video render is the Exo render, so speed
        // sync is skipped for that render.
        if (isVideoRenderUsable2()) {
            return true;
        }
        return false;
    }

    public final boolean isVideoRenderUsable2() {
        return (videoRender != null) && isExoRender();
    }

    /**
     * autoAVSync returns early when this is true, so drift correction of any kind runs only for a
     * video render that is not the Exo render.
     */
    public final boolean forbidForVideoRender() {
        return videoRender == null || isExoRender();
    }

    /**
     * Returns false for a null song player or when an audio url exists, and otherwise whether the
     * song player's getVolume is non-zero; createVideoPlayer stores the result as
     * videoVoiceEnabled.
     */
    public final boolean enableVoiceFor(SongPlayerBase audioInfo) {
        if (audioInfo == null) {
            return false;
        }

        // 在纯音频播放的模式下, 没有原唱
        if (audioUrl != null) {
            return false;
        }

        return audioInfo.getVolume() != 0;
    }

    /**
     * Builds the players in order: audio source then audio render, video source then video render.
     * Returns 12 when neither url was found, 29 on any throwable, a source builder's non-zero
     * code, or 0; the finally block reports and logs the trace on every path, early returns
     * included.
     */
    public final int initPlayer() {
        final TraceNode traceNode = TimeTracer.startTrace(logTag, "initPlayer");
        try {
            KLog.d("TimeConsumer", "create player at " + System.currentTimeMillis());
            traceNode.markLap("createAudioPlayer before");
            int result = createAudioPlayer();

            traceNode.markLap("createAudioPlayer end");
            if (result != 0) {
                return result;
            }
            // The audio render is built before the video player because getVideoStartThreshold
            // below checks audioRender, and it needs the playerHandler made by createAudioPlayer.
            if (audioUrl != null) {
                createAudioRender("initializePlayer");
            }

            traceNode.markLap("createVideoPlayer before");
            int videoResult = createVideoPlayer();
            traceNode.markLap("createVideoPlayer end");
            if (videoResult != 0) {
                return videoResult;
            }
            if (videoUrl != null) {
                // The video render needs videoBufferTimeout and playbackState from
                // createVideoPlayer, so it is created only after that call.
                createVideoRender();
                long startupValue = getAudioStartThreshold();
                if (startupValue > 0) {
                    seekVideoTo(startupValue);
                }
                videoRender.setRenderPosition(getVideoStartThreshold());
            }
            traceNode.markLap("VideoPlayer.setPlayerListener");
            // Every source builder in the video path returns code 0, so a song with no playable
            // source surfaces here as 12 rather than through a builder code.
            if (audioUrl == null && videoUrl == null) {
                logger.log("AudioPlayer is null , videoPlayer is null  ");
                return 12;
            }
            traceNode.markLap("return");
        } catch (Throwable e) {
            logger.log("initializePlayer error: " + e);
            return 29;
        } finally {
            traceNode.report();
            StringBuilder builder = new StringBuilder();
            traceNode.dump(builder, 2);
            KLog.i(logTag, builder.toString());
        }
        return 0;
    }

    /**
     * Quits the worker looper when the player is garbage-collected; quitSafely lets messages that
     * are already due run before the loop ends.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        workerThread.getLooper().quitSafely();
    }

    /**
     * Sets videoUrl, the buffering timeout and the playback clock only when buildVideoSource gives
     * a non-empty url; otherwise videoUrl stays null and no video render is built.
     */
    public final int createVideoPlayer() {
        boolean isResourceRequested = enableVoiceFor(songPlayer);
        logger.log("createVideoPlayer enableVoice=" + isResourceRequested);
        logger.log("createVideoPlayer :  enableVoice=" + isResourceRequested);

        NameCodePair videoSourcePair = buildVideoSource();
        String videoUrl = videoSourcePair.getName();

        if (!TextUtils.isEmpty(videoUrl)) {
            this.videoUrl = videoUrl != null ? videoUrl : "";
            videoBufferTimeout = getVideoDelay();
            playbackState = createPlaybackState();
            videoVoiceEnabled = isResourceRequested;
            KLog.d("TimeConsumer", "VideoPlayer created at " + System.currentTimeMillis());
        }
        return videoSourcePair.getCode();
    }

    /**
     * Picks the video url in priority order: with a ready cache file, song types 0 and 3 on a
     * loaded song use getSingerName and a seekable song uses the cache file. Otherwise an unloaded
     * song uses getSingerName, replaced by the tag at videoUrlIndex when in range, for example
     * index 1 with tags [a, b] gives b; an empty result for types 0 or 3 with languages gives the
     * backup url, and a loaded song uses getSingerName.
     */
    public final NameCodePair buildVideoSource() {
        logger.log("begin createVideoPlayer");
        String videoCacheFile = songPlayer.getLyricsPath(); // 视频缓存文件
        logger.log("video cache file = " + videoCacheFile);
        String videoUrl;
        if (MediaSourceUtils.isFileReady(videoCacheFile)) {
            if ((songType == 0 || songType == 3) && songPlayer.isLoaded()) {
                videoUrl = songPlayer.getSingerName();
                return (NameCodePair.of(videoUrl, 0));
            }
            if (songPlayer.isSeekable()) {
                return (NameCodePair.of(videoCacheFile, 0));
            }
        }
        if (!songPlayer.isLoaded()) {
            videoUrl = songPlayer.getSingerName();
            logger.log(" song video url = " + videoUrl);
            List<String> list = songPlayer.getTags();
            if (videoUrlIndex >= 0 && list != null && list.size() > videoUrlIndex) {
                videoUrl = songPlayer.getTags().get(videoUrlIndex);
                logger.log(" use qqmv song video url = " + videoUrl);
            }
            videoUrl = videoUrl != null ? videoUrl : "";
            if (TextUtils.isEmpty(videoUrl) && (songType == 3 || songType == 0)) {
                List<String> langList = songPlayer.getLanguages();
                if (langList != null && !langList.isEmpty()) {
                    // 使用备份视频源
                    videoUrl = "http://backup/resources/" + songPlayer.getUrl();
                    return (NameCodePair.of(videoUrl, 0));
                }
            }
            logger.log(" want play songType = " + songType);
        } else {
            videoUrl = songPlayer.getSingerName();
        }
        return (NameCodePair.of(videoUrl, 0));
    }

    /**
     * The video render gets this player as its clock only when audio exists, through
     * VideoListener.getRenderer; video-only playback gets null.
     */
    @Nullable
    public final PlaybackState2 createPlaybackState() {
        return audioUrl != null ? this : null;
    }

    /**
     * Receives the video render's callbacks on the worker looper and turns them into state changes
     * and info events; several callbacks are mapped onto events of other names, such as onStarted
     * to 701 and onPaused to 702.
     */
    public class VideoListener extends VideoCallback {

        @Override
        public PlaybackState2 getRenderer() {
            return playbackState;
        }

        /**
         * Only matters during a speed sync: any state other than 1 ends it and removes the pending
         * MSG_SPEED_END, so the scheduled speed restore and its success check do not run.
         */
        @Override
        public void onVolumeChanged(int state, float speed) {
            super.onVolumeChanged(state, speed);
            KLog.d(getLogTagOf(AudioVideoPlayer.this), "onSpeedStateChanged state=" + state + ", speed=" + speed);
            if (!isTransformingSpeedOf(AudioVideoPlayer.this)) {
                return;
            }
            if (state == 1) {
                return;
            }
            setTransformingSpeedOf(AudioVideoPlayer.this, false);
            getWorkerThreadOf(AudioVideoPlayer.this).getHandler().removeMessages(MSG_SPEED_END);
        }

        @Override
        public void onSizeChanged(VideoRender render, int width, int height) {
            if (getListenerOf(AudioVideoPlayer.this) != null) {
                getListenerOf(AudioVideoPlayer.this).onSizeChanged(width, height);
            }
        }

        @Override
        public void onSeekTo(VideoRender render, long position) {
            super.onSeekTo(render, position);
            try {
                getLoggerOf(AudioVideoPlayer.this).log("onVideoSeekComplete seekPosition=" + position);
                if (getListenerOf(AudioVideoPlayer.this) != null) {
                    getListenerOf(AudioVideoPlayer.this).onSeekComplete(position);
                }
            } catch (Throwable e) {
            }
        }

        @Override
        public void onFailed(VideoRender render, Throwable e) {
            // A VideoPlayException carries its own error code; any other throwable is reported
            // with what 92 and extra 67.
            if (VideoPlayException.class.isInstance(e)) {
                VideoPlayException exception = (VideoPlayException) e;
                onVideoErrorOf(AudioVideoPlayer.this, e, exception.getErrorCode(), 0);
            } else {
                onVideoErrorOf(AudioVideoPlayer.this, e, 92, 67);
            }
        }

        @Override
        public void onConfigChanged(VideoRender render, boolean isEof, boolean isError) {
            // Handled once, guarded by videoStoppedFlag; the state becomes 6 and, for video-only
            // playback that did not reach its end, the song is completed as not finished.
            if (isVideoStoppedFlag(AudioVideoPlayer.this)) {
                return;
            }
            setVideoStoppedFlag(AudioVideoPlayer.this, true);
            transferVideoStateOf(AudioVideoPlayer.this, 6);
            System.out.println("cdwVideoPlayer call stoppedListener" + " isEof=" + isEof + ",isError=" + isError);
            getLoggerOf(AudioVideoPlayer.this).log("onVideoPlayStopped isError=" + isError + ", isEof=" + isEof);
            // transferVideoStateTo applies the change inline only on the worker thread, so the
            // state reads 6 here only when this callback runs on that thread.
            if (getAudioRenderOf(AudioVideoPlayer.this) == null && !isEof && getVideoState() == 6) {
                onVideoComplete(false, isError);
            }
        }

        @Override
        public void onResumed(VideoRender render) {
            transferVideoStateOf(AudioVideoPlayer.this, 5);
        }

        @Override
        public void onStarted(VideoRender render) {
            super.onStarted(render);
            AudioVideoPlayer.this.onVideoInfoLogic(701, 0);
        }

        @Override
        public void onPrepared(VideoRender render) {
            transferVideoStateOf(AudioVideoPlayer.this, 4);
        }

        @Override
        public void onPaused(VideoRender render) {
            super.onPaused(render);
            AudioVideoPlayer.this.onVideoInfoLogic(702, 0);
        }

        @Override
        public void onStopped(VideoRender render) {
            // Handled once, guarded by videoCompletedFlag; the state becomes 7 and onVideoComplete
            // reports a clean end.
            if (isVideoCompletedFlag(AudioVideoPlayer.this)) {
                return;
            }
            setVideoCompletedFlag(AudioVideoPlayer.this, true);
            System.out.println("cdwVideoPlayer call completionListener");
            transferVideoStateOf(AudioVideoPlayer.this, 7);
            onVideoComplete(true, false);
        }

        @Override
        public void onBuffering(VideoRender render) {
            AudioVideoPlayer.this.onVideoInfoLogic(3, 0);
        }

        @Override
        public void onCompleted(VideoRender render) {
            // Treated as the render being ready: state 3, the listener's onVideoPrepared, then
            // resumeVideo, which leads to the video start event. Exceptions thrown here are
            // swallowed.
            try {
                KLog.e(getLogTagOf(AudioVideoPlayer.this), "onVideoRenderPrepared");
                transferVideoStateOf(AudioVideoPlayer.this, 3);
                getLoggerOf(AudioVideoPlayer.this).log("onVideoDevicePrepared");
                if (getListenerOf(AudioVideoPlayer.this) != null) {
                    getListenerOf(AudioVideoPlayer.this).onVideoPrepared();
                }

                if (getVideoRenderOf(AudioVideoPlayer.this) != null) {
                    resumeVideo("prepared");
                }
            } catch (Throwable exception) {
            }
        }
    }

    /**
     * Receives audio render callbacks on the worker looper, since the render is created with that
     * looper, and maps them to audio states, info events and listener calls.
     */
    public class AudioListener extends AudioPlayerListener {

        @Override
        public void onPrepared(AudioPlayer player) throws Throwable {
            // Routes through onAudioInfo with what 3, which reaches onAudioStarted and the audio
            // start event that resumes the video.
            setAudioStartedOf(AudioVideoPlayer.this, true);
            KLog.i(getLogTagOf(AudioVideoPlayer.this), "onAudioSpeakerPlaybackStart AudioVideoPlayer");
            onAudioInfo(AudioVideoPlayer.this, 3, 0);
        }

        @Override
        public boolean handleMessage2(Message msg) {
            // Converts the message to an AudioEvent; it returns true only when a listener was
            // present to receive it.
            AudioEvent event = AudioEvent.fromMessage(msg);
            if (getListenerOf(AudioVideoPlayer.this) != null) {
                getListenerOf(AudioVideoPlayer.this).onAudioEvent(AudioVideoPlayer.this, event);
                return true;
            }
            return false;
        }

        @Override
        public void onOutputAttached(AudioPlayer render, AudioOutput output, AudioReceiver mReceiver,
                                     AudioParams audioParams) throws Throwable {
            KLog.i(getLogTagOf(AudioVideoPlayer.this), "onAudioSpeakerPlayReady, then start play output=" + output + ",input=" + mReceiver);
            // Marks the output ready (state 3). With a video render, the audio is started later by
            // the video start event, so both begin together; only audio-only playback starts here.
            transferAudioStateOf(AudioVideoPlayer.this, 3);
            getLoggerOf(AudioVideoPlayer.this).log("onAudioDevicePrepared() isPause=" + isPausedFlag(AudioVideoPlayer.this));
            if (getListenerOf(AudioVideoPlayer.this) != null) {
                getListenerOf(AudioVideoPlayer.this).onAudioReady();
            }

            if (getVideoRenderOf(AudioVideoPlayer.this) == null && getAudioRenderOf(AudioVideoPlayer.this) != null) {
                startAudioPlayer();
            }
        }

        @Override
        public void onBufferUpdate(AudioPlayer player, int what, int extra) {
            // An AudioSpeaker render's buffer updates are ignored, so they never reach the
            // buffering logic.
            if (player instanceof AudioSpeaker) {
                KLog.d(getLogTagOf(AudioVideoPlayer.this), "AudioSpeaker cannot auto loading");
                return;
            }
            onAudioInfo(AudioVideoPlayer.this, what, extra);
        }

        @Override
        public void onError(AudioPlayer player, AudioPlayException e) {
            Throwable cause = e.getCause();
            KLog.e(getLogTagOf(AudioVideoPlayer.this), "onAudioSpeakerError: cdwAPlayer what = " + e.getCode() + ",extra =" +
                    e.getExtra() + " cause =" + cause);
            // Marks the error state before onAudioFailed dispatches the error, passing the
            // render's code and extra with sub-what 0.
            transferAudioStateOf(AudioVideoPlayer.this, 8);
            AudioVideoPlayer.this.onAudioFailed(e.getCode(), 0, e.getExtra());
        }

        @Override
        public void onStatusChanged(AudioPlayer player, boolean isError, boolean isEof) throws Throwable {
            // Completion and stop are each reported once; state 7 is set only for a clean end of
            // stream, and the stop step that follows moves the state on to 6.
            if (!isAudioCompleted(AudioVideoPlayer.this)) {
                setAudioCompletedFlag(AudioVideoPlayer.this, true);
                System.out.println("cdwAudioPlayer call completionListener");
                if (isEof && !isError) {
                    transferAudioStateOf(AudioVideoPlayer.this, 7);
                }
                getLoggerOf(AudioVideoPlayer.this).log("onAudioComplete() " + "onAudioComplete isEof=" + isEof + ",isError=" + isError);

                boolean finish = !isError && isEof;
                if (getListenerOf(AudioVideoPlayer.this) != null) {
                    getListenerOf(AudioVideoPlayer.this).onComplete(getSongInfoOf(AudioVideoPlayer.this), finish);
                }
            }

            if (!isAudioStoppedFlag(AudioVideoPlayer.this)) {
                setAudioStoppedFlag(AudioVideoPlayer.this, true);
                System.out.println("cdwAudioPlayer call stoppedListener");
                transferAudioStateOf(AudioVideoPlayer.this, 6);
                onAudioStopped(isError, isEof);
            }
        }

        @Override
        public boolean isInterruptible(AudioPlayer player) { // 当前音频资源(缓存)是否不足

            // Returns whether the song still lacks data, which is the case when isEnded is false;
            // local songs (type 1) never lack. When lacking, an AudioSpeaker render is paused with
            // the video, the listener is told and the audio state becomes 101.
            boolean lackOfAudioResource = false;
            if (getSongInfoOf(AudioVideoPlayer.this) != null) {
                if (getSongType() == 1) {
                    getLoggerOf(AudioVideoPlayer.this).log("LOCAL_SONG-do not lack audio resource-->" + getSongInfoOf(AudioVideoPlayer.this).getPath());
                    return false;
                }

                lackOfAudioResource = !getSongInfoOf(AudioVideoPlayer.this).isEnded();
                getSongInfoOf(AudioVideoPlayer.this).setLooping(lackOfAudioResource);
                getLoggerOf(AudioVideoPlayer.this).log("lackOfAudioResource--->" + lackOfAudioResource);
                if (lackOfAudioResource) {
                    if (getAudioRenderOf(AudioVideoPlayer.this) != null && isAudioTrackerOnly()) {
                        setPausedFlag(AudioVideoPlayer.this, true);
                        pauseAudioWithFlag(false);
                        if (getVideoRenderOf(AudioVideoPlayer.this) != null && !isVideoClosed()) {
                            pauseVideoOf(AudioVideoPlayer.this);
                        }
                    }

                    if (getListenerOf(AudioVideoPlayer.this) != null) {
                        getListenerOf(AudioVideoPlayer.this).onLackResource();
                    }

                    if (getAudioRenderOf(AudioVideoPlayer.this) != null) {
                        transferAudioStateDirect(101);
                    }
                }
            }
            return lackOfAudioResource;
        }

        @Override
        public void onStateChanged(AudioPlayer mAudioPlayer, int track) {
            // The switch started by playOriginal has finished, so autoAVSync may run again.
            setAudioSourceSwitched(AudioVideoPlayer.this, false);
            getLoggerOf(AudioVideoPlayer.this).log("onAudioSourceSwitched " + track);
        }

        @Override
        public void onSeek(AudioPlayer mp, long pos, boolean shouldAutoStart) {
            super.onSeek(mp, pos, shouldAutoStart);
            // State 4 when the seek will play on by itself, 5 otherwise.
            transferAudioStateOf(AudioVideoPlayer.this, shouldAutoStart ? 4 : 5);
        }

        @Override
        public void onPositionChanged(AudioPlayer mp, long pos) throws Throwable {
            // The audio seek finished; onAudioSeekComplete advances a user seek or ends a
            // buffering sync.
            AudioVideoPlayer.this.onAudioSeekComplete(pos);
        }
    }

    /**
     * Runs on the worker thread from preparePlayerInternal. When both the audio url and the title
     * path are ready files, both go in as two tracks with the pitch; song type 0 on a stream url
     * gets artist and album as its two tracks; anything else gets the audio url alone. The stream
     * type and prepare follow only while not yet prepared.
     */
    public void prepareAudioDataSource() {
        logger.log("prepareAudioDataSource starting " + this);
        prepareAudioStartTime = System.currentTimeMillis();
        int seekPosition = 0;
        int pitch = 0;
        if (songPlayer != null) {
            seekPosition = songPlayer.getCurrentTime();
            pitch = songPlayer.getPitch();
        }

        if (MediaSourceUtils.isFileReady(audioUrl)
                && MediaSourceUtils.isFileReady(songPlayer.getTitle())) {
            KLog.i(logTag, "Audio Player setDataSource: acc and ori");
            setAccompanyDataSource(audioUrl, seekPosition, songPlayer.getTitle(),
                    pitch, songPlayer.getSpeed(), songPlayer.getPitchRatio());
        } else if (songPlayer.getVolume() == 0
                && MediaSourceUtils.isStreamUrl(audioUrl)) {
            String bufferTrack = songPlayer.getArtist();
            String mainTrack = songPlayer.getAlbum();
            setAccompanyDataSource(bufferTrack, seekPosition, mainTrack, pitch,
                    songPlayer.getSpeed(), songPlayer.getPitchRatio());
        } else {
            KLog.i(logTag, "Audio Player setDataSource: acc");
            setAudioDataSource(audioUrl, seekPosition, songPlayer.getSpeed());
        }

        logger.log("prepareDataSource end ");
        if (isPrepared) {
            KLog.i(logTag, "prepareAudioDataSource isPrepared: " + isPrepared);
            return;
        }

        setSampleRateState(3);
        prepareAudio();
    }

    /**
     * Sets a single track with its start position and speed and marks state 1; without an audio
     * render it only logs.
     */
    public final void setAudioDataSource(String path, int seekMs, float speed) throws IllegalStateException {
        AudioPlayer audioPlayer = this.audioRender;
        if (audioPlayer != null) {
            transferAudioStateTo(1);
            audioPlayer.setTracks(new String[]{path}, new int[]{seekMs}, new float[]{speed});
            KLog.d(logTag, "setDataSource path: " + path);
        } else {
            KLog.d(logTag, "setDataSource AudioRender is null ");
        }
    }

    /**
     * Sets two tracks; the int array carries the start position and the pitch, and the float array
     * the speed and the pitch ratio, in the order the render expects.
     */
    public final void setAccompanyDataSource(String bufferTrack, int seekMs, String mainTrack, int pitch,
                                             float accomSpeed, float bufferSpeed) throws IllegalStateException, NullPointerException {
        AudioPlayer audioPlayer = this.audioRender;
        if (audioPlayer != null) {
            transferAudioStateTo(1);
            audioPlayer.setTracks(new String[]{bufferTrack, mainTrack},
                    new int[]{seekMs, pitch},
                    new float[]{accomSpeed, bufferSpeed});
            KLog.d(logTag,
                    "setDataSource accomPath: " + bufferTrack + "  oriPath: " + mainTrack);
        } else {
            KLog.d(logTag, "setDataSource AudioRender is null");
        }
    }

    /**
     * Builds the renders synchronously on the caller's thread, then posts MSG_PREPARING so the
     * data sources are set on the worker thread. A failing code is stored in playerState and
     * returned; after a successful prepare, later calls return playerState, which is still 0.
     */
    public int prepare() {
        if (isPrepared) {
            return playerState;
        }
        isPrepared = false;
        int ret = initPlayer();
        if (ret != 0) {
            return playerState = ret;
        }
        logger.log("onPrepare");
        Message.obtain(workerThread.getHandler(), MSG_PREPARING).sendToTarget();
        return 0;
    }

    /**
     * Skips when already prepared or when closePlayer ran first. Both sources missing dispatches
     * error (2, 6, -1); otherwise audio tracks then the video source are set, the startup timeout
     * checker is armed if playback has not started, and the player is marked prepared.
     */
    public final void preparePlayerInternal() {
        if (isPrepared) {
            KLog.i(logTag, "preparePlayerInternal isPrepared: " + isPrepared);
            return;
        }
        if (playerClosed) {
            logger.log("preparePlayerInternal isAudioVideoPlayerClosed: true");
            return;
        }
        PlayerEventListener listener = this.playerListener;
        if (listener != null) {
            listener.onSourcesReady(videoUrl, audioUrl);
        }
        if (TextUtils.isEmpty(audioUrl) && TextUtils.isEmpty(videoUrl)) {
            dispatchError(AudioVideoPlayerException.createException(2, 6, -1));
            return;
        }
        if (audioUrl != null) {
            prepareAudioDataSource();
        }
        if (videoUrl != null) {
            prepareVideoSource();
        }
        if (!isPlayerStarted.get()) {
            startStartupTimeoutChecker("preparePlayerInternal");
        }
        isPrepared = true;
    }

    /**
     * Song types 4, 5, 6 and 12 get no audio, and type 3 gets none when both artist and album are
     * empty; in those cases code 0 is returned with audioUrl left null. A found url also creates
     * the handler on the worker looper and records network and mixed-type flags.
     */
    public final int createAudioPlayer() {

        int songType = getSongType();

        logger.log("createAudioPlayer song type = " + songType);

        if (songType == 5 || songType == 6 || songType == 4 || songType == 12) {
            logger.log(" this song type don't need audio player");
            return 0;
        }

        if (songType == 3 &&
                TextUtils.isEmpty(songPlayer.getArtist())
                && TextUtils.isEmpty(songPlayer.getAlbum())) {
            logger.log(" this song type no audioUrl");
            return 0;
        }

        NameCodePair nameCodePair = buildAudioSource();
        int code = nameCodePair.getCode();
        if (!TextUtils.isEmpty(nameCodePair.getName())) {
            String audioUrl = nameCodePair.getName();
            this.audioUrl = audioUrl != null ? audioUrl : "";
            playerHandler = new Handler(workerThread.getLooper());
            audioIsNetwork = MediaSourceUtils.isStreamUrl(audioUrl);
            mixedSongType = isMixedSongType();
        }
        KLog.d("TimeConsumer", "AudioPlayer created at " + System.currentTimeMillis() + " mAudioPlayer: " + audioUrl);

        return code;
    }

    /**
     * A ready cache file wins for any type. Type 3 without one gives no url; types 2 and 10 use
     * the artist url; type 0 uses it only when compat is enabled; any other type gives no url and
     * code 12, which initPlayer returns.
     */
    public final NameCodePair buildAudioSource() {
        String cachePath = MediaSourceUtils.getPlayUrl(songPlayer);
        boolean existCacheFile = MediaSourceUtils.isFileReady(cachePath);
        int songType = songPlayer.getVolume();
        logger.log("buildAudioPlayer songType=" + songType + ", cachePath=" + cachePath
                + ",existCacheFile=" + existCacheFile);
        if (existCacheFile) {
            return (NameCodePair.of(cachePath, 0));
        }
        if (songType == 3) {
            logger.log("No Origin Audio File ");
            return (NameCodePair.of(null, 0));
        }
        if (songType != 10 && songType != 2) {
            if (songType == 0 && AudioConfigs.isCompatEnabled()) {
                String audioUrl = songPlayer.getArtist();
                logger.log("audio player uri is (Compat): " + audioUrl);
                return (NameCodePair.of(audioUrl, 0));
            }
            logger.log("Error PLAY_ERR_SONGINFO_CANNOT_PLAY OR not supported");
            return (NameCodePair.of(null, 12));
        }
        String audioUrl = songPlayer.getArtist();
        logger.log("audio player uri is : " + audioUrl);
        return (NameCodePair.of(audioUrl, 0));
    }

    /**
     * Decides native implementation from the save setting (forced off for song type 0 when the
     * song's duration reads 1) and hardware decoding from the source kind and buffer size, then
     * builds the render with an AudioListener on the worker looper, attaches the shared extras and
     * marks state 0.
     */
    public final void createAudioRender(String reason) {
        final Looper workerLooper = playerHandler.getLooper();
        boolean useNativeImp = !AudioConfigs.isSaveEnabled();

        int songType = songPlayer.getVolume();
        if (songType == 0 && songPlayer.getDuration() == 1) {
            logger.log("CHANGE_BIT_RATE or RESET_NON_VIP_EXPERIENCE_HQ_1080 openSave false....");
            useNativeImp = false;
        }
        int decoder = MediaPlayerFactory.decoderTypeFor(audioIsNetwork);
        boolean hardware = MediaPlayerFactory.shouldUseDecoder(songPlayer, decoder, bufferSize);

        this.audioRender = PlayerFactory.create(songPlayer.getAudioEngine(), songType, new AudioListener(), workerLooper, hardware, useNativeImp);
        audioRender.setLooping(songPlayer.isPaused());
        audioRender.addComponent(extras);
        if (mixedSongType) {
            AudioPlayer audioPlayer = this.audioRender;
            if (audioPlayer != null) {
                audioPlayer.setDefaults();
            }
        }

        transferAudioStateTo(0);
        logger.log("mAudioSpeaker: " + audioRender + " isHardwareDecoder：" + hardware + ", cause: " + reason);
        logger.log("<init> create player is " + this);
    }

    public long seekForward(long seekMs) {
        return seekAndSync(false, seekMs);
    }

    /**
     * 拖动以后进行 AVSync. 先 Seek, 然后同步
     *
     * @param isAutoAvSync
     * @param seekMs
     * @return
     */
    public long seekAndSync(boolean isAutoAvSync, long seekMs) {
        // A seek first ends any speed change, so the seek is not made against a video running at
        // another speed.
        stopTransformSpeed();
        boolean supported = isSeekSupported();
        if (!supported) {
            KLog.i(logTag, "SEEK IS NOT SUPPORT ON MediaPlayer On This Device");
            return 0;
        }

        // Pending seeks of both kinds are dropped, so only the latest request reaches the worker
        // thread.
        Handler msgHandler = workerThread.getHandler();
        msgHandler.removeMessages(MSG_USER_SEEK_POSITION);
        msgHandler.removeMessages(MSG_USER_AUTO_AVSYNC_AUDIOVIDEO);

        Message msg;
        KLog.i(logTag, "Seek is Auto AVSYNC: " + isAutoAvSync);
        // The seek time travels in arg2 cast to int. User seeks carry arg1 0, so
        // handleUserSeekMessage runs with autoSeek false; auto seeks carry arg1 1, so seekInternal
        // aligns the video to the audio.
        msg = isAutoAvSync
                ? Message.obtain(workerThread.getHandler(), MSG_USER_AUTO_AVSYNC_AUDIOVIDEO, 1, (int) seekMs) :
                Message.obtain(workerThread.getHandler(), MSG_USER_SEEK_POSITION, 0, (int) seekMs);
        msg.sendToTarget();
        return seekMs;
    }

    /**
     * Hands the value to the audio render's setMicVolume; reached from setMicVolume through
     * MSG_SPEED_AUDIO_MIC and setVolumeAudio.
     */
    public void applyAudioSpeed(float vol) {
        AudioPlayer audioSpeaker = this.audioRender;
        if (audioSpeaker != null) {
            audioSpeaker.setMicVolume(vol);
        }
    }

    /** Values handed to the audio render of this playback (attached when it is created). */
    public PlayExtras getExtras() {
        return extras;
    }

    public AudioPlayer getAudioRender() {
        return audioRender;
    }

    /**
     * Passes the time to the video render's setStartupTimeout; initPlayer calls it with the audio
     * start threshold.
     */
    public void seekVideoTo(long timeMs) {
        VideoRender videoPlayer = this.videoRender;
        if (videoPlayer != null) {
            videoPlayer.setStartupTimeout(timeMs);
        }
    }

    public float getCurrentVolume() {
        if (audioRender != null) {
            return getAudioVolume();
        }
        return 0;
    }

    public boolean isVideoClosed() {
        return videoClosed;
    }

    public void setMicVolume(float vol) {
        Handler msgHandler = workerThread.getHandler();
        Message msg = Message.obtain(msgHandler, MSG_SPEED_AUDIO_MIC, 0, 0, Float.valueOf(vol));
        msg.sendToTarget();
    }

    /**
     * Stored as an integer of twelfths, truncated: 0.5 becomes 6 and reads back as 0.5, while 0.3
     * becomes 3 and reads back through getAudioVolume as 0.25.
     */
    public void saveVolumeConfig(float vol) {
        AudioSettings.getDelay().set(Integer.valueOf((int) (vol * 12.0F)));
    }

    public final void saveVolumeConfigIfAudio(float vol) {
        if (audioRender != null) {
            saveVolumeConfig(vol);
        }
    }

    public float getAudioVolume() {
        return ((Integer) AudioSettings.getDelay().get()).intValue() / 12.0F;
    }

    /**
     * Pending fade steps are removed first so a running fade cannot overwrite the newly set
     * volume.
     */
    public void setVolume(float vol) {
        logger.log("setVolume() vol = " + vol);
        workerThread.getHandler().removeMessages(MSG_VOLUME_FADE_DO);
        Message msg = Message.obtain(workerThread.getHandler(), MSG_VOLUME_SET_BOTH, 0, 0, Float.valueOf(vol));
        msg.sendToTarget();
    }

    /**
     * The audio render takes the volume when present; the video render's volume is set only for
     * video-only playback.
     */
    public final void setVolumeBoth(float vol) {
        AudioPlayer audioPlayer = this.audioRender;
        if (audioPlayer != null) {
            if (audioPlayer != null) {
                audioPlayer.setVolumes(vol, vol);
            }
        } else {
            VideoRender render = videoRender;
            if (render != null) {
                render.setVolumeValue(vol);
            }
        }
    }

    public final void setVolumeAudio(float vol) {
        if (audioRender != null) {
            applyAudioSpeed(vol);
        }
    }

    /**
     * Used as the third progress value that refresh sends to the listener.
     */
    public int getVideoPositionMs() {
        VideoRender render = videoRender;
        return render != null ? render.getPosition() : 0;
    }

    public int getVideoState() {
        return videoState;
    }

    public void setSpeed(float speed) {
        Message msg = Message.obtain(workerThread.getHandler(), MSG_SPEED_CHANGE, Float.valueOf(speed));
        msg.sendToTarget();
    }

    public SongPlayerBase getSongPlayer() {
        return songPlayer;
    }

    public int getSongType() {
        return songType;
    }

    public void resumePlayback(String cause) {
        logger.log("onResume");
        // The fade starts at once while the resume itself waits in the queue, after any speed
        // change has been ended.
        fadeInIfEnabled();
        stopTransformSpeed();
        Handler msgHandler = workerThread.getHandler();
        Message msg = Message.obtain(msgHandler, MSG_RESUME, cause);
        msg.sendToTarget();
    }

    public void pausePlayback(String cause) {
        fadeOutIfEnabled();
        stopTransformSpeed();
        Handler msgHandler = workerThread.getHandler();
        Message msg = Message.obtain(msgHandler, MSG_PAUSE, cause);
        msg.sendToTarget();
    }

    /**
     * Both shortcuts pass a null cause; pauseDefaultAlt calls resumePlayback.
     */
    public void pauseDefault() {
        pausePlayback(null);
    }

    public void pauseDefaultAlt() {
        resumePlayback(null);
    }

    public void closePlayer(boolean flag) {
        // The flag is set before the stop message is queued so a pending prepare message sees it.
        // The stop message runs stopInternal and quits the looper, so nothing can be posted to
        // this player afterwards.
        playerClosed = true;
        stopTransformSpeed();
        Message.obtain(workerThread.getHandler(), MSG_AUDIO_STOP, flag ? 1 : 0, 0, null).sendToTarget();
    }

    /**
     * Marks the audio closed in every case, but returns without stopping the render while a video
     * render exists whose state is still 0.
     */
    public void stopAudioPlayer() {
        audioPlayerClosed = true;
        KLog.e(logTag, "stopAudioPlayer");
        if (videoRender != null && getVideoState() == 0) {
            return;
        }
        AudioPlayer audioRender = this.audioRender;
        KLog.d(logTag, "call stop");
        if (audioRender != null) {
            if (audioState != 6) {
                transferAudioStateTo(601);
            }

            audioRender.finish();
        }
    }

    /**
     * Volumes are zeroed before close; an IOException from close is printed and not rethrown.
     */
    public void stopAndReleaseInternal2() throws IllegalStateException {
        AudioPlayer audioRender = this.audioRender;
        if (audioRender != null) {
            try {
                audioRender.setMicVolume(0.0F);
                audioRender.setVolumes(0.0F, 0.0F);

                audioRender.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void stopAndRelease() {
        stopAudioPlayer();
        stopAndReleaseInternal2();
    }

    public boolean isAudioPlayerClosed() {
        KLog.d(logTag, "AudioPlayer isAudioPlayerClosed =" + audioPlayerClosed);
        return audioPlayerClosed;
    }

    public void prepareAudio() {
        KLog.e(logTag, "call prepareAudio");
        AudioPlayer audioPlayer = this.audioRender;
        if (audioPlayer != null) {
            transferAudioStateTo(2);
            audioPlayer.prepare();
        }
    }

    /**
     * Forwards the value to setStreamType; prepareAudioDataSource passes 3 just before
     * prepareAudio.
     */
    public void setSampleRateState(int state) {
        AudioPlayer audioPlayer = this.audioRender;
        if (audioPlayer != null) {
            audioPlayer.setStreamType(state);
        }
    }

    /**
     * Creates the render on the worker looper; the Exo render's presentation flag comes from
     * videoEnabled and the MediaPlayer render's from voiceEnabled. The buffering monitor is made
     * here with videoBufferTimeout, so createVideoPlayer must have run.
     */
    public void createVideoRender() {
        Looper looper = workerThread.getLooper();
        VideoRender render = VideoRenderFactory.create(new VideoListener(), looper).setTag("KTV");
        videoRender = render;
        if (render instanceof VideoExoRender) {
            render.setPresentation(videoEnabled);
        } else if (render instanceof MediaPlayerRender) {
            render.setPresentation(voiceEnabled);
        }
        transferVideoStateTo(0);
        videoBufferObserver = new BufferingMonitor(this, looper, "Video", songPlayer.getPath(), videoBufferTimeout);
        logger.log("<init> create player is " + this);
    }

    /**
     * Posts MSG_STOP_V, whose handler calls stopVideo, after ending any speed change.
     */
    public void startPlaying() {
        stopTransformSpeed();
        Handler msgHandler = workerThread.getHandler();
        Message msg = Message.obtain(msgHandler, MSG_STOP_V);
        msg.sendToTarget();
    }

    /**
     * The audio render's session wins; the video render's is used only without audio, and 0 when
     * neither exists.
     */
    public int getAudioSessionId() {
        AudioPlayer audioPlayer = this.audioRender;
        if (audioPlayer != null) {
            return audioPlayer.getAudioSessionId();
        }
        VideoRender render = videoRender;
        return render != null ? render.getAudioSessionId() : 0;
    }

    public int getBufferState() {
        if (audioRender != null) {
            return bufferSize;
        }
        return 0;
    }

    /**
     * With an open video render, seeking needs its decoder to be ready; audio-only playback or a
     * closed video always allows it.
     */
    public boolean isSeekSupported() {
        if (videoRender != null && !isVideoClosed()) {
            return isVideoDecoderReady();
        } else {
            return true;
        }
    }

    public boolean isVideoDecoderReady() {
        VideoRender playerImp = videoRender;
        return playerImp != null && playerImp.isReadyState();
    }

    /**
     * Marks the video closed; finalStop is called only when the render left state 0, while the
     * buffering monitor is stopped in every case.
     */
    public final void stopVideo() {
        videoClosed = true;
        KLog.e(logTag, "onStop stopPlayer");
        if (videoState != 0) {
            if (videoState != 6) {
                transferVideoStateTo(601);
            }
            videoRender.finalStop();
        }
        videoBufferObserver.stop();
    }

    public void stopAudioRender2() {
        AudioPlayer audioPlayer = this.audioRender;
        if (audioPlayer != null) {
            audioPlayer.finish();
        }
    }

    /**
     * Calls resume2 on the audio render; MSG_STOP_A_FINISH uses it before falling through to the
     * resume handling.
     */
    public void stopAudioRenderOnce() {
        AudioPlayer audioPlayer = this.audioRender;
        if (audioPlayer != null) {
            audioPlayer.resume2();
        }
    }

    /**
     * State 401 only marks the request; state 4 comes from the audio start or buffering-end event.
     */
    public void startAudioPlayer() throws IllegalStateException {
        AudioPlayer audioRender = this.audioRender;
        KLog.d(logTag, "call startAudioPlayer");
        if (audioRender != null) {
            if (audioState != 4) {
                transferAudioStateTo(401);
            }
            audioRender.start();
        }
    }

    public void resumeAudioPlayer(String cause) throws IllegalStateException {
        AudioPlayer audioRender = this.audioRender;
        KLog.d(logTag, "call resumeAudioPlayer");
        if (audioRender != null) {
            if (audioState != 4) {
                transferAudioStateTo(401);
            }
            audioRender.resumePlayback(cause);
        }
    }

    public void pauseAudioWithReason(String reason) {
        KLog.d(logTag, "call pause()");
        AudioPlayer audioRender = this.audioRender;
        if (audioRender != null) {
            transferAudioStateTo(5);
            audioRender.pausePlayback(reason);
        }
    }

    /**
     * Marks state 5 and passes the flag to setMuted; the callers in this class pass false.
     */
    public void pauseAudioWithFlag(boolean flag) {
        KLog.d(logTag, "call pause(): " + flag);
        AudioPlayer audioRender = this.audioRender;
        if (audioRender != null) {
            transferAudioStateTo(5);
            audioRender.setMuted(flag);
        }
    }

    public void pauseAudioDefault() {
        pauseAudioWithReason(null);
    }

    public void resumeAudioPlayback() {
        resumeAudioPlayer(null);
    }

    /**
     * The audio state takes precedence; the video state is used only for video-only playback.
     */
    @Override
    public int getPlayState() {
        if (audioRender != null) {
            return getAudioState();
        } else if (videoRender != null) {
            return getVideoState();
        }
        return 0;
    }

    public int getAudioState() {
        return audioState;
    }

    /**
     * Falls back from the audio render to the video render, then to the song's file size when
     * neither exists.
     */
    @Override
    public long getDuration() {
        AudioPlayer audioPlayer = this.audioRender;
        if (audioPlayer != null) {
            return audioPlayer.getDuration();
        }
        VideoRender render = videoRender;
        if (render != null) {
            return render.getRenderDuration();
        }
        return songPlayer.getFileSize();
    }

    public boolean isSongReady() {
        return songPlayer.isReady();
    }

    @Override
    public long getCurrentPosition() {
        // getSyncTime may also start a throttled sync check, so frequent progress reads from
        // refresh drive the periodic drift checks.
        long pos = getSyncTime();
        if (pos >= 0) {
            lastAudioPosition = pos;
        }
        return lastAudioPosition;
    }

    @Override
    public long getCurrentPosition2() {
        return getVideoTime();
    }

    /**
     * 获取音视频同步的时间, 音视频都存在时顺带触发同步检测
     */
    public final long getSyncTime() {
        AudioPlayer audioPlayer = this.audioRender;
        if (audioPlayer != null && videoRender != null) {
            long time = getAudioTimeSafe();
            // With no check pending, this posts a 5-second marker and an immediate
            // MSG_CHECK_AVSYNC_TIMESTAMP that runs autoAVSync; reads during the next 5 seconds
            // find the marker and skip the check.
            checkAvPresentationTime(false, true);
            return time;
        }
        if (audioPlayer != null) {
            return getAudioTimeSafe();
        }
        if (videoRender != null) {
            return getVideoTime();
        }
        return 0;
    }

    /**
     * Any exception from the audio render reads as position 0.
     */
    public long getAudioTimeSafe() {
        long audioPts;
        try {
            audioPts = getAudioTime();
        } catch (Exception e) {
            e.printStackTrace();
            audioPts = 0;
        }
        return audioPts;
    }

    public long getAudioTime() throws IllegalStateException {
        AudioPlayer audioRender = this.audioRender;
        if (audioRender != null) {
            return audioRender.getCurrentPosition();
        }
        return 0;
    }

    public long getVideoTime() {
        try {
            VideoRender playerImp = videoRender;
            if (playerImp != null) {
                return playerImp.getCurrentTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * autoAVSync skips syncing when this exceeds 5, so with 0 that check never blocks.
     */
    public long getPlaybackJitter() {
        // No audio output measures the jitter of its position, so it counts as none.
        return 0L;
    }

    /**
     * Returns the audio render's getSpeed, or 0 without one.
     */
    public final float getAudioVolumeLevel() {
        AudioPlayer audioPlayer = this.audioRender;
        if (audioPlayer != null) {
            return audioPlayer.getSpeed();
        }
        return 0.0F;
    }

    /**
     * Returns -1 for video-only playback; MSG_MUTED_CHANGE saves this as userVolume before muting,
     * and startVolumeFade treats a negative userVolume as 0.
     */
    public float getVolumeLevel2() {
        if (audioRender != null) {
            return getAudioVolumeLevel();
        }
        if (videoRender != null) {
            return -1.0F;
        }
        return 0;
    }

    /**
     * Runs on the worker thread from MSG_AUDIO_STOP: cancels the startup checker, stops and
     * releases the audio, stops the video and stops the state reporter.
     */
    public final void stopInternal() {
        cancelStartupTimeoutChecker("stopInternal");

        if (audioRender != null) {
            stopAndRelease();
        }

        if (videoRender != null) {
            stopVideo();
        }

        PlayStateReporter monitor = this.playStateMonitor;
        if (monitor != null) {
            monitor.stop();
        }
    }

    public final void markSeekStart() {
        // Each buffering flag is raised only for a render that takes part; a missing or closed
        // video counts as done, so the seek then waits on the audio alone.
        checkWrongThread();
        isSeeking = true;
        if (audioRender != null) {
            isAudioBuffering = true;
        } else {
            isAudioBuffering = false;
        }
        if (videoRender != null && !isVideoClosed()) {
            isVideoBuffering = true;
        } else {
            isVideoBuffering = false;
        }
    }

    /**
     * Decides the next step of a seek from the two buffering flags. Both done finishes the seek;
     * audio done with video buffering pauses the audio; both buffering keeps waiting. Video done
     * with audio still buffering pauses the video and seeks the audio to the video position, e.g.
     * video at 29980 gives an audio seek to 29980. A video position of 0 with an open video
     * outside any sync counts as a failed seek and returns false.
     */
    public final boolean waitSeekIfNeeded() {
        checkWrongThread();
        if (!isSeeking) {
            logger.log("no need execute seek,because isSeeking=false");
            return false;
        }
        logger.log("waitSeekIfNeed  isAudioBuffering = " + isAudioBuffering + ",isVideoBuffering = " + isVideoBuffering);
        if (!isAudioBuffering && !isVideoBuffering) {
            logger.log("seeking finish!");
            onSeekFinish();
            return true;
        } else if (!isAudioBuffering) {
            if (audioRender != null) {
                pauseAudioDefault();
            }
            return true;
        } else if (isVideoBuffering) {
            return true;
        }

        if (videoRender == null) {
            return true;
        }

        pauseVideo();
        if (audioRender == null) {
            return true;
        }

        long seekPosition = getVideoTime();
        logger.log("mAudioPlayer seek time : " + seekPosition);
        boolean needAudioSync;
        if (!isVideoClosed()) {
            needAudioSync = seekPosition != 0;
            seekAudioPlayerTo(seekPosition);
        } else {
            needAudioSync = true;
        }

        if (!needAudioSync && !isDoingSyncAfterAutoCheck && !isDoingAudioVideoSync) {
            logger.log("waitSeekIfNeed VideoPlayer SeekFailed : " + seekPosition + ", ");
            setSeekFailed(true);
            PlayerEventListener listener = this.playerListener;
            if (listener != null) {
                listener.onSeekFailed();
            }
            return false;
        }
        return true;
    }

    /**
     * Counts an automatic sync as failed when the drift still reaches the threshold, e.g. audio
     * 40000 and video 39000 with threshold 1000. The forced throttle call restarts the 5-second
     * wait before the next check, then playback resumes and all seek and sync flags clear.
     */
    public final void onSeekFinish() {
        KLog.e(logTag, "WARNING: onSeekFinish");
        if (audioRender != null && videoRender != null) {
            long audioPTS = getAudioTime();
            long videoPTS = videoRender.getCurrentTime();

            boolean isClosed = isVideoClosed();
            long autoSyncMaxTimeThreshold = getAutoSyncMaxTimeThreshold();

            KLog.e(logTag, "WARNING: onSeekFinish-->  Audio:" + audioPTS + ",Video: " + videoPTS
                    + ",isDoingSyncAfterAutoCheck="
                    + isDoingSyncAfterAutoCheck
                    + ",autoSyncMaxTimeThreshold=" + autoSyncMaxTimeThreshold
                    + ",isVideoClosed=" + isClosed);
            long offset = Math.abs(audioPTS - videoPTS);
            if (isDoingSyncAfterAutoCheck && offset >= autoSyncMaxTimeThreshold) {
                seekFailedCount.incrementAndGet();
            }

            checkAvPresentationTime(true, false);
        }

        resumeInternalDefault();
        isDoingSyncAfterAutoCheck = false;
        isDoingAudioVideoSync = false;
        isSeeking = false;
    }

    public boolean isBufferingOrNotReady() {
        return isSongReady() || isVideoBuffering();
    }

    public boolean isVideoBuffering() {
        return isVideoBuffering;
    }

    public final void prepareAudioRender() {
        AudioPlayer audioPlayer = this.audioRender;
        if (audioPlayer != null) {
            audioPlayer.prepare2();
        }
    }

    /**
     * The throttled marker limits checks to one per 5 seconds; isAutoAvSync forces the marker to
     * restart even when one is pending, and needSeek decides whether the check message is posted
     * at all.
     */
    public final void checkAvPresentationTime(boolean isAutoAvSync, boolean needSeek) {
        boolean isSafePass = throttleMessage("checkAVPlayerPresentationTime", MSG_CHECK_PRESENTATION_TIME,
                5 * 1000, isAutoAvSync);
        if (!isSafePass) {
            return;
        }

        if (!needSeek) {
            return;
        }

        Handler messageHandler = workerThread.getHandler();
        messageHandler.sendEmptyMessage(MSG_CHECK_AVSYNC_TIMESTAMP);
    }

    // 同名同消息在等待中时只有 force 为 true 才会重新计时, 返回之前是否没有等待中的消息
    public final boolean throttleMessage(String name, int what, long delayMs, boolean force) {
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("the Fast throttle has not name");
        }
        if (workerThread == null) {
            return false;
        }
        // Interning gives one String object per name, used both as the lock and as the message
        // token; Handler matches tokens by identity, so hasMessages and removeMessages see only
        // this throttle's messages.
        String token = name.intern();
        synchronized (token) {
            Handler handler = workerThread.getHandler();
            boolean notPending = !handler.hasMessages(what, token);
            if (notPending || force) {
                Message message = Message.obtain(handler, what, token);
                // Removing the pending marker before sending the new one leaves exactly one
                // marker, whose delay restarts now; the newly obtained message is not queued yet,
                // so it is not removed.
                handler.removeMessages(what, token);
                handler.sendMessageDelayed(message, delayMs);
            }
            return notPending;
        }
    }

    public boolean isAudioTrackerOnly() {
        return audioRender instanceof AudioSpeaker;
    }

    /**
     * True on the player's worker thread, not the application's main thread; checkWrongThread and
     * runOnPlayerThread depend on this.
     */
    public boolean isMainThread() {
        return Looper.myLooper() == workerThread.getLooper();
    }

    /**
     * Runs inline on the worker thread and posts otherwise; exceptions thrown by an inline run or
     * by posting are printed and not rethrown.
     */
    public final void runOnPlayerThread(Runnable runnable) {
        try {
            if (isMainThread()) {
                runnable.run();
                return;
            }
            workerThread.post(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs every posted request on the worker thread, so player state is only read and changed
     * there.
     */
    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case MSG_PLAY: {
                dispatchErrorToListener((AudioVideoPlayerException) msg.obj);
                return true;
            }

            case MSG_USER_SEEK_POSITION: {
                // arg1 comes from seekAndSync as 0 for user seeks, so the video is sought to the
                // requested time.
                handleUserSeekMessage(msg.arg1 == 1, msg.arg2);
                return false;
            }

            case MSG_USER_AUTO_AVSYNC_AUDIOVIDEO: {
                // arg1 is 1 here, so seekInternal ignores the requested time for video and aligns
                // the video to the audio.
                handleSeekMessage(msg.arg1 == 1, msg.arg2);
                return false;
            }

            case MSG_CHECK_AVSYNC_TIMESTAMP: {
                // Further check messages queued while this one ran are removed, so a burst of
                // position reads gives one check.
                autoAVSync();
                Handler messageHandler = msg.getTarget();
                if (messageHandler != null) {
                    messageHandler.removeMessages(MSG_CHECK_AVSYNC_TIMESTAMP);
                }
                return false;
            }

            case MSG_STOP_A: {
                if (audioRender != null) {
                    stopAudioRender2();
                }
                return false;
            }

            case MSG_STOP_A_FINISH: {
                // After resume2 on the audio render, control continues into the MSG_RESUME case,
                // so resumeInternal runs with msg.obj as the cause.
                if (audioRender != null) {
                    stopAudioRenderOnce();
                }
            }
            // falls through
            case MSG_RESUME: {
                resumeInternal((String) msg.obj);
                return false;
            }

            case MSG_AUDIO_STOP: {
                stopInternal();
                // The looper quits after the renders stop; messages sent to this handler
                // afterwards are not handled.
                workerThread.getLooper().quitSafely();
                return false;
            }

            case MSG_STOP_V: {
                if (videoRender != null) {
                    stopVideo();
                }
                return false;
            }

            case MSG_PAUSE: {
                pauseInternal((String) msg.obj);
                return false;
            }

            case MSG_TRACK_MODE: {
                playOriginal(msg.arg1 == 1, msg.arg2 == 1);
                return false;
            }

            case MSG_PREPARE_AUDIO_RENDER: {
                prepareAudioRender();
                return false;
            }

            case MSG_PREPARING: {
                preparePlayerInternal();
                return false;
            }

            case MSG_SPEED_START: {
                if (videoRender != null && !isVideoFailed.get() && !isVideoClosed()) {
                    if (!isPaused && !isSeeking && !isDoingAudioVideoSync && !isVideoBuffering && !isAudioBuffering && isPlayerStarted.get()) {
                        // Signed drift: audio position minus video position. A negative gap means
                        // the video is ahead and must slow down; a positive gap means it is behind
                        // and must speed up.
                        long gapOffset = (Long) msg.obj;
                        float mTmpSpeed = 0;
                        float speedFactor = 0;
                        long offsetMs = 0;
                        // The loop picks a speed strong enough to close the gap within 5 seconds.
                        // For gap -2000: offset 0 gives speed 0.8 and 10 s, offset 1000 gives 0.7
                        // and 6.7 s, offset 2000 gives 0.6 and 5 s, which ends the loop. Gap +2000
                        // mirrors this to speeds 1.2, 1.3 and 1.4. The loop also ends once the
                        // factor hits its 0.25 floor.
                        double multiple = 0;

                        // 变速持续时长不超过 5 秒
                        while (multiple == 0 || multiple > 5) {
                            if (gapOffset < 0) {
                                mTmpSpeed = calcSpeedFactor(gapOffset - offsetMs);
                                multiple = gapOffset * 1.0F / (mTmpSpeed * 1000.0F - 1000.0F);
                                speedFactor = mTmpSpeed;
                            } else if (gapOffset > 0) {
                                speedFactor = calcSpeedFactor(gapOffset + offsetMs);
                                mTmpSpeed = 1.0F - speedFactor + 1.0F;
                                multiple = gapOffset * 1.0F / (mTmpSpeed * 1000.0F - 1000.0F);
                            }
                            if (speedFactor <= 0.25f) {
                                break;
                            }
                            offsetMs += 1000;
                        }
                        logger.log("SpeedSYNC multiple=" + multiple + ",gapOffset=" + gapOffset + ",speed=" + mTmpSpeed);
                        int res = setVideoSpeed(mTmpSpeed);
                        if (res == 0) {
                            isTransformingSpeed = true;
                            // The speed is restored by MSG_SPEED_END at the uptime when the gap
                            // should have closed, e.g. 5 s from now for the example above.
                            long duration = (long) (SystemClock.uptimeMillis() + multiple * 1000.0);
                            msg.getTarget().sendEmptyMessageAtTime(MSG_SPEED_END, duration);
                            return true;
                        }
                        // A refused speed change ends the attempt without scheduling a restore.
                        isTransformingSpeed = false;
                        return false;
                    }
                    isTransformingSpeed = false;
                    return true;
                }
                isTransformingSpeed = false;
                return true;
            }

            case MSG_SPEED_END: {
                boolean isAllow = true;
                // While buffering or paused the speed is not restored; isTransformingSpeed stays
                // true when the video is still open, so a later stopTransformSpeed sends
                // MSG_SPEED_END again.
                if (isAudioBuffering || isVideoBuffering || isPaused) {
                    isAllow = false;
                }

                logger.log("SpeedSYNC MSG_END_VARY_SPEED_SYNC isAllowSetSpeed=" + isAllow);
                // Restarts the 5-second wait before the next drift check, whatever happens to the
                // speed.
                checkAvPresentationTime(true, false);
                boolean isReady = videoRender != null && !isVideoClosed();

                if (isAllow && isReady) {
                    isTransformingSpeed = false;
                    setVideoSpeed(1.0f);
                    // After returning to speed 1.0, a drift still at or above the sync threshold
                    // counts as a failed speed sync; two failures stop autoAVSync from trying
                    // speed again.
                    if (Math.abs(getVideoTime() - getAudioTimeSafe()) >= autoSyncMaxTimeThreshold) {
                        transformSpeedFailCount.incrementAndGet();
                        logger.log("SpeedSYNC MSG_END_VARY_SPEED_SYNC Failed +1");
                    }
                    transformSpeedCount.incrementAndGet();
                    return true;
                }
                isTransformingSpeed = isReady;
                return false;
            }

            case MSG_MUTED_CHANGE: {
                boolean mutedNext = msg.arg1 == 1;
                // Repeated requests for the current mute state do nothing, so userVolume is not
                // overwritten by the zero volume.
                if (mutedNext == isSpeedMuted) {
                    return false;
                }
                isSpeedMuted = mutedNext;
                if (isSpeedMuted) { // 静音
                    userVolume = getVolumeLevel2();
                    setVolumeBoth(0.0f);
                } else { // 解除静音
                    setVolumeBoth(userVolume);
                }
                return false;
            }

            case MSG_SPEED_CHANGE: {
                // The value goes to saveVolumeConfig only when an audio render exists.
                saveVolumeConfigIfAudio((Float) msg.obj);
                return false;
            }

            case MSG_SPEED_AUDIO_MIC: {
                Object obj = msg.obj;
                if (obj != null) {
                    setVolumeAudio((Float) obj);
                }
                return false;
            }

            case MSG_VOLUME_SET_BOTH: {
                Object obj = msg.obj;
                if (obj != null) {
                    float volume = (Float) obj;
                    // The volume is always recorded so unmuting or a fade can use it, but it
                    // reaches the renders only while not muted.
                    userVolume = volume;
                    if (!isSpeedMuted) { // 没有静音, 直接改变
                        setVolumeBoth(volume);
                    }
                }
                return false;
            }

            case MSG_VOLUME_FADE_DO: {
                // Progress is elapsed time over the fade duration, capped at 1; with 500 ms and
                // 250 ms elapsed it is 0.5, which the default interpolator leaves at 0.5, so a
                // fade out from 0.8 gives 0.4. Steps repeat every 20 ms until progress reaches 1,
                // and stop early if muted or disabled.
                long nowTime = SystemClock.uptimeMillis();
                float totalProgress = 1.0f;
                // A zero duration skips the division and applies the target volume at once.
                if (speedAdjustDuration > 0) {
                    totalProgress = (float) (nowTime - speedStartTime) / speedAdjustDuration; // 总进度
                }

                if (totalProgress > 1) {
                    totalProgress = 1;
                }

                float progress = interpolateSpeed(totalProgress);
                float vol = volumeTo * progress + (1 - progress) * volumeFrom;
                if (!isSpeedMuted && volumeFadeEnabled) {
                    setVolumeBoth(vol);
                    if (totalProgress < 1) { // 继续调整
                        Message nextMsg = Message.obtain(workerThread.getHandler(), MSG_VOLUME_FADE_DO, msg.arg1, 0);
                        workerThread.getHandler().sendMessageDelayed(nextMsg, 20);
                    }
                }
                return false;
            }

            case MSG_AUDIO_UPDATE: {
                // Calls start4 on the audio render when one exists.
                AudioPlayer audioPlayer = this.audioRender;
                if (audioPlayer != null) {
                    audioPlayer.start4();
                }
                return false;
            }

            default:
                return false;
        }
    }

    /**
     * Without an interpolator, a cosine curve with the same accelerate-then-decelerate shape is
     * used: progress 0.25 gives cos(1.25 pi) / 2 + 0.5, about 0.146.
     */
    public final float interpolateSpeed(float progress) {
        TimeInterpolator interpolator = speedInterpolator;
        if (interpolator == null) {
            return (float) (Math.cos((progress + 1.0F) * Math.PI) / 2.0) + 0.5F;
        }
        return interpolator.getInterpolation(progress);
    }

    public final void resumeInternalDefault() {
        resumeInternal(null);
    }

    /**
     * A speed change is ended only when playback is not paused.
     */
    public final void stopTransformSpeedIfResumed() {
        if (isPaused) {
            return;
        }
        stopTransformSpeed();
    }

    /**
     * Marks playback started and cancels the startup timeout, so the timeout can no longer raise
     * error 310; the listener learns whether the video start had failed.
     */
    public final void onStartPlay() {
        isPlayerStarted.set(true);
        logger.log("AudioVideoPlayer ---onStartPlay---isVideoStartUpFailed: " + videoStartFailed);
        cancelStartupTimeoutChecker("onStartPlay");
        PlayerEventListener listener = this.playerListener;
        if (listener != null) {
            listener.onStartPlay(videoStartFailed);
        }
    }

    /**
     * A pending mute change is dropped so only the latest request is applied.
     */
    public void setMuteActivity(boolean isMuted) {
        Handler messageHandler = workerThread.getHandler();
        messageHandler.removeMessages(MSG_MUTED_CHANGE);
        Message msg = Message.obtain(messageHandler, MSG_MUTED_CHANGE, isMuted ? 1 : 0, 0);
        msg.sendToTarget();
    }

    /**
     * Negative durations are clamped to 0, which makes a fade jump straight to its target.
     */
    public void setSpeedAdjustDuration(long duration) {
        speedAdjustDuration = duration < 0L ? 0L : duration;
    }

    public void setVolumeFadeEnabled(boolean enabled) {
        volumeFadeEnabled = enabled;
    }

    public final void fadeOutIfEnabled() {
        if (!volumeFadeEnabled) {
            return;
        }
        if (isSpeedMuted) {
            return;
        }
        startVolumeFade(false);
    }

    public final void fadeInIfEnabled() {
        if (!volumeFadeEnabled) {
            return;
        }
        if (isSpeedMuted) {
            return;
        }
        startVolumeFade(true);
    }

    // 淡入时从 0 渐变到用户音量, 淡出时从用户音量渐变到 0
    public final void startVolumeFade(boolean fadeIn) {
        float target = 0.0F;
        if (fadeIn) {
            volumeFrom = 0.0F;
            float volume = userVolume;
            if (volume >= 0.0F) {
                target = volume;
            }
        } else {
            float volume = userVolume;
            volumeFrom = !(volume >= 0.0F) ? 0.0F : volume;
        }
        volumeTo = target;
        // Equal end points start no fade, e.g. fading in with userVolume 0; the pending step is
        // removed so only one fade runs at a time, and arg1 records the direction.
        if (volumeFrom == volumeTo) {
            return;
        }
        workerThread.getHandler().removeMessages(MSG_VOLUME_FADE_DO);
        speedStartTime = SystemClock.uptimeMillis();
        Message.obtain(workerThread.getHandler(), MSG_VOLUME_FADE_DO, fadeIn ? 1 : 0, 0).sendToTarget();
    }

    /**
     * The state moves to 2 after prepareVideoDataSourceOf has set it to 1 on success.
     */
    public void prepareVideoSource() {
        logger.log("prepareVideoDataSource starting " + this);
        prepareVideoStartTime = System.currentTimeMillis();
        logger.log("call prepareDataSource start ");
        prepareVideoDataSourceOf(songPlayer);
        logger.log("call prepareDataSource end");
        transferVideoStateTo(2);
    }

    public void seekAudioPlayerTo(long seekPosition) throws IllegalStateException {
        KLog.d(logTag, "call seekAudioPlayerTo  current= " + getAudioTimeSafe() + ", seekTo = " + seekPosition);
        AudioPlayer audioPlayer = this.audioRender;
        if (audioPlayer != null) {
            audioPlayer.seekTo(seekPosition);
        }
    }

    /**
     * State 401 only marks the request unless already playing; state 4 comes later from the start
     * or buffering-end event. The video render must exist.
     */
    public void resumeVideo(String cause) {
        videoResumed = true;
        if (videoState != 4) {
            transferVideoStateTo(401);
        }
        logger.log("call resume for " + cause);
        videoRender.resume();
    }

    /**
     * Returns the listener's answer, which decides whether onVideoFailedDispatch stops there;
     * false without a listener.
     */
    public final boolean notifyVideoStateCallback(int value, SongPlayerBase detail) {
        PlayerEventListener listener = this.playerListener;
        if (listener != null) {
            return listener.onStateTransition(this, videoUrlIndex, value, detail);
        }
        return false;
    }

    /**
     * The video render must exist; the state changes before the render is asked to pause.
     */
    public final void pauseVideo() {
        transferVideoStateTo(5);
        logger.log("call pause");
        videoRender.pause();
    }

    /**
     * Audio start tells the listener, marks playback started and resumes the video unless the user
     * had paused; a paused player pauses the audio again instead. Video start with audio pauses
     * the video and starts the audio, so the video resumes only when the audio start event
     * arrives; video-only playback marks itself started and honours an earlier pause.
     */
    public final void dispatchPlayerEvent(int action) {
        if (action == PLAY_ACTION_AUDIO_START) {
            PlayerEventListener listener = this.playerListener;
            if (listener != null) {
                listener.onStart();
            }

            logger.log("AudioVideoPlayer  dispatchPlayerEvent->onStartPlay");
            VideoRender videoPlayer = videoRender;
            onStartPlay();

            if (videoPlayer != null) {
                if (!isPaused) {
                    resumeVideo("start");
                    return;
                }
            } else if (!isPaused) {
                return;
            }
            pauseAudioDefault();
        } else if (action == PLAY_ACTION_VIDEO_START || action == PLAY_ACTION_VIDEO_START_ERROR) {
            videoStartFailed = action == PLAY_ACTION_VIDEO_START_ERROR;

            PlayerEventListener listener = this.playerListener;
            if (listener != null) {
                if (videoStartFailed) {
                    listener.onVideoFailed();
                } else {
                    listener.onVideoStart();
                }
            }

            logger.log("AudioVideoPlayer dispatchPlayerEvent VideoStart Or VideoFailed action=" + action);

            if (audioRender != null) { // 有音频播放器
                pauseVideo();
                startAudioPlayer();
                logger.log("AudioVideoPlayer hasAudioTracker = false : audio.start ");
            } else { // 只有视频播放器
                logger.log("AudioVideoPlayer hasAudioTracker : onStartPlay");
                onStartPlay();

                if (isPaused) {
                    pauseVideo();
                }
            }
        }
    }

    /**
     * Clears isPaused first, so a resume before start is remembered for the start event. Before
     * start, only a download-finished cause nudges the audio to keep writing frames, and the
     * startup timeout is re-armed; after start, the open renders resume and any speed change ends.
     */
    public final void resumeInternal(String cause) {
        logger.log("resumeInternal " + cause + ", audioRender: " + audioRender
                + ", videoRender: " + videoRender);

        isPaused = false;
        checkWrongThread();

        if (!isPlayerStarted.get()) {
            logger.log("resumeInternal ignore isPlayerStarted: " + isPlayerStarted.get());
            if ("audio_resource_download_finished".equals(cause)) {
                if (audioRender != null && !isAudioPlayerClosed()) {
                    logger.log("resume to write frame");
                    audioRender.resumePlayback("audio_resume_write_frame");
                }
            }

            startStartupTimeoutChecker("resumeInternal");
            return;
        }

        if (audioRender != null && !isAudioPlayerClosed()) {
            resumeAudioPlayer(cause);
        }
        if (videoRender != null && !isVideoClosed()) {
            resumeVideo("resume");
            stopTransformSpeedIfResumed();
        }
    }

    /**
     * Pause requests during a seek or buffering sync are dropped, not deferred. Before start, only
     * isPaused is set and the startup checker cancelled, so the start event pauses the renders
     * later.
     */
    public final void pauseInternal(String cause) {
        checkWrongThread();
        String message;
        if (isSeeking) {
            message = "pauseInternal return because of seek";
        } else if (isDoingAudioVideoSync) {
            message = "pauseInternal return because of isDoingAudioVideoSync";
        } else {
            logger.log("pauseInternal");
            isPaused = true;
            cancelStartupTimeoutChecker("pauseInternal");
            if (isPlayerStarted.get()) {
                if (audioRender != null && !isAudioPlayerClosed()) {
                    logger.log("AudioPlayer.onPause " + audioRender);
                    pauseAudioWithReason(cause);
                }
                if (videoRender != null && !isVideoClosed()) {
                    logger.log("VideoPlayer.onPause " + videoRender);
                    pauseVideo();
                }
                return;
            }
            message = "pauseInternal isPlayerStarted=false";
        }
        logger.log(message);
    }

    /**
     * The song types for which createAudioRender calls setDefaults on the audio render.
     */
    public final boolean isMixedSongType() {
        int songType = getSongType();
        return songType == 2 ||
                songType == 3 ||
                songType == 4 ||
                songType == 5 ||
                songType == 6 ||
                songType == 9 ||
                songType == 10;
    }

    /**
     * return 成功:0,失败:-1
     */
    public int setVideoSpeed(float speed) {
        VideoRender render = videoRender;
        if (render == null) {
            return -1;
        }
        return render.setSpeed(speed);
    }

    public boolean isAudioPlaying() throws IllegalStateException {
        AudioPlayer audioPlayer = this.audioRender;
        if (audioPlayer != null) {
            return audioPlayer.isPlaying();
        }
        return false;
    }

    /**
     * 701 counts a buffering start, marks state 101 and reports progress 1; 702 returns to state 4
     * only after the audio start was seen and reports 100; 3 is the audio start.
     */
    public final void onAudioInfoEvent(int what, int extra) {
        KLog.i(logTag, "onInfoListener what " + what + "  extra " + extra);
        switch (what) {
            case 701: {
                audioBufferingCount++;
                transferAudioStateTo(101);
                onDownloadProgress(1);
                break;
            }
            case 702: {
                if (audioStartedNotified) {
                    transferAudioStateTo(4);
                }
                onDownloadProgress(100);
                break;
            }
            case 3: {
                onAudioStarted();
                break;
            }
        }
    }

    /**
     * Clears audio buffering; during a seek the seek logic decides the next step, and during a
     * buffering sync both renders resume and the sync ends.
     */
    public void onAudioSeekComplete(long seekPosition) {
        logger.log("onAudioSeekComplete()  isSeeking: " + isSeeking + ",isDoingAudioVideoSync=" + isDoingAudioVideoSync + ",seekPosition=" + seekPosition);
        isAudioBuffering = false;
        if (isSeeking) {
            waitSeekIfNeeded();
            return;
        }
        if (isDoingAudioVideoSync) {
            resumeInternalDefault();
            isDoingAudioVideoSync = false;
            logger.log("sync end, resume video and audio ");
        }
    }

    public int getBufferPercent() {
        if (audioRender != null) {
            return getAudioBufferPercent();
        }
        return 0;
    }

    /**
     * Local sources and AudioSpeaker renders report 100; otherwise the value comes from the video
     * render's getPosition, or 0 without a video render.
     */
    public int getAudioBufferPercent() {
        if (!audioIsNetwork) {
            return 100;
        }
        if (audioRender instanceof AudioSpeaker) {
            return 100;
        }

        VideoRender render = videoRender;
        if (render != null) {
            return render.getPosition();
        }

        return 0;
    }

    public boolean isAudioPlayingState() {
        if (audioRender != null) {
            return isAudioPlaying();
        }
        // Video-only playback counts as playing only in state 4.
        return videoRender != null && videoState == 4;
    }

    /**
     * Song type 0 refuses seeking backwards and refuses any seek once the audio position exceeds
     * 10000. With an open video, the audio is muted-paused into state 101 and the video seeks, to
     * the audio position plus 100 for automatic seeks; the audio follows later through
     * waitSeekIfNeeded. Without video, the audio seeks directly.
     */
    public final void seekInternal(boolean autoSeek, long seekTime) {
        if (isSeeking) {
            logger.log("isSeeking=true ,continue to seek");
        }

        long currentTime = getAudioTimeSafe();
        if (songType == 0) {
            if (seekTime < currentTime) {
                KLog.w(logTag, "can not seek previous position on PriviNix mode! " + seekTime + "<" + currentTime);
                return;
            }
            if (currentTime > 10000) {
                KLog.w(logTag, "can not seek after played 10000s on PriviNix mode!");
                return;
            }
        }
        logger.log("seek pos: " + seekTime + ",isOffsetValue=" + autoSeek);
        recordSeekPosition(autoSeek, seekTime);
        markSeekStart();

        logger.log("mVideoPlayer---> " + videoRender + "   mAudioPlayer---> " + audioRender);
        if (videoRender != null && !isVideoClosed()) {

            logger.log("mVideoPlayer seek time :" + seekTime);

            if (audioRender != null) {
                pauseAudioWithFlag(false);
                resumeAudioState();
            }

            long seekPosition = seekTime;
            if (autoSeek) { // 以音频进度为准
                if (audioRender == null) {
                    return;
                }
                seekPosition = getAudioTimeSafe() + 100;
            }
            videoRender.seek(seekPosition);
        } else if (audioRender != null) {
            seekAudioPlayerTo(seekTime);
        }
    }

    /**
     * Keeps the last 20 records: adding a 21st copies entries 2 to 21 into a new list.
     */
    public final void recordSeekPosition(boolean autoAdjust, long position) {
        SeekPosition seekInfo = new SeekPosition(position,
                getSongPlayer().getSongInfo().getSimpleInfo() + "@" + hashCode(),
                autoAdjust);

        synchronized (this) {
            seekPositions.add(seekInfo);
            if (seekPositions.size() > 20) {
                seekPositions = new ArrayList<>(seekPositions.subList(seekPositions.size() - 20, seekPositions.size()));
            }

            StringBuilder sb = new StringBuilder(64);
            sb.append("seekPositions: ");

            for (SeekPosition position1 : seekPositions) {
                sb.append(position1);
                sb.append(", ");
            }

            logger.log(sb.toString());
        }
    }

    /**
     * Reports whether a seek is in progress.
     */
    @Override
    public boolean isPlaying() {
        return isSeeking;
    }

    public void resumeAudioState() {
        if (audioRender != null) {
            transferAudioStateDirect(101);
        }
    }

    /**
     * Sends the listener the current position, buffer percent and video render position.
     */
    @Override
    public void refresh() {
        PlayerEventListener listener = this.playerListener;
        if (listener != null) {
            listener.onProgress(this, getCurrentPosition(), getBufferPercent(), getVideoPositionMs());
        }
    }

    /**
     * 701 marks the monitor at 1% and, except for song types 10, 5, 12 and 4, schedules a
     * buffering check in 1 s, then counts it and marks state 101. 702 marks 100%, resets retries
     * and returns to state 4 only after the video started. 3 is the video start.
     */
    public boolean onVideoInfoLogic(int what, int extra) {
        KLog.i(logTag, "onInfoLogic what " + what + "  extra " + extra);
        switch (what) {
            case 701: {
                videoBufferObserver.setBufferPercent(1);

                int songType = songPlayer.getVolume();
                if (songType != 10 && songType != 5 && songType != 12 && songType != 4) {
                    videoBufferObserver.removeCallbacks(null);
                    videoBufferObserver.scheduleCheck(1000L);
                } else {
                    KLog.e(logTag, "VideoBufferObserver is not supported for songType=" + songType);
                }

                videoBufferingCount++;
                transferVideoStateTo(101);
                onBufferUpdateLogic(1);
                break;
            }
            case 702: {
                videoBufferObserver.setBufferPercent(100);
                videoBufferObserver.setRetryTimes(0);

                if (videoStarted) {
                    transferVideoStateTo(4);
                }

                onBufferUpdateLogic(100);
                break;
            }
            case 3: {
                videoBufferObserver.setBufferPercent(100);
                videoBufferObserver.setRetryTimes(0);
                onVideoStarted();
                break;
            }
        }
        return false;
    }

    /**
     * A 99% report after more than 10 monitor retries is treated as 100%; at 100% the retries are
     * reset, and reaching 100 ends the video buffering.
     */
    public final void onBufferUpdateLogic(int bufferPercent) {
        checkWrongThread();
        int retryTimes = videoBufferObserver.getRetryTimes();
        if (bufferPercent == 99 && retryTimes > 10) {
            KLog.e(logTag, "Some TV or box will still send 99% while download finished, fix it to 100%");
            bufferPercent = 100;
        }
        if (bufferPercent == 100) {
            KLog.e(logTag, "onBufferUpdateLogic finish download");
            BufferingMonitor observer = videoBufferObserver;
            if (observer != null) {
                observer.setRetryTimes(0);
            }
        } else {
            KLog.e(logTag, "onBufferUpdateLogic start download percent " + bufferPercent);
        }
        BufferingMonitor observer = videoBufferObserver;
        if (observer != null) {
            observer.setBufferPercent(bufferPercent);
        }
        onVideoBufferingChange(bufferPercent >= 100);
    }

    /**
     * Audio progress of 99 counts as finished. Only flips matter: 1 then 1 again gives one call
     * with false, and a later 100 gives one call with true.
     */
    public final void onDownloadProgress(int bufferPercent) {
        checkWrongThread();
        if (bufferPercent == 99) {
            KLog.e(logTag, "Some TV or box will still send 99% while download finished, fix it to 100%");
            bufferPercent = 100;
        }
        boolean isDownloading = bufferPercent < 100;
        if (downloadInProgress != isDownloading) {
            downloadInProgress = isDownloading;
            handleBufferingChange(!downloadInProgress);
        }
    }

    /**
     * 处理视频缓冲状态变化.
     *
     * @param isBufferingFinished
     */
    public final void onVideoBufferingChange(boolean isBufferingFinished) {
        logger.log("call onVideoBuffering " + isBufferingFinished + " isSeeking: " + isSeeking + ",isStarted=" + isPlayerStarted);
        // Before start, only the buffering flag is recorded.
        if (!isPlayerStarted.get()) {
            isVideoBuffering = !isBufferingFinished;
            setLogState("onVideoBuffering Failed : AudioVideoPlayer IS NOT started ! ");
            return;
        }
        if (isBufferingFinished) {
            isVideoBuffering = false;
        }

        if (isSeeking) {
            waitSeekIfNeeded();
        } else if (!isBufferingFinished && canAudioVideoSync()) { // 视频缓冲时先停音频
            logger.log("pause audio for video buffering ");
            Analytics.reporter.reportVideoBuffering(songPlayer, getSyncTime());

            // The sync flag makes pauses and seeks wait until the video has filled again and the
            // audio has been sought to it.
            isDoingAudioVideoSync = true;
            pauseAudioWithFlag(false);
            resumeAudioState();

        } else if (isBufferingFinished && isDoingAudioVideoSync) { // 视频缓冲结束, 音频对齐到视频进度
            logger.log("pause video for audio buffering ");
            pauseVideo();

            long playPosition = getVideoTime();
            seekAudioPlayerTo(playPosition);
        }
    }

    /**
     * Buffering sync needs both renders open, no video failure, no seek, a rendered first frame, a
     * render counter not above getRendererType and no automatic sync in progress.
     */
    public final boolean canAudioVideoSync() {
        checkWrongThread();
        String message;
        if (audioRender != null && videoRender != null) {
            if (isVideoFailed.get()) {
                message = " video is error,need not sync ";
            } else if (!isAudioPlayerClosed() && !isVideoClosed()) {
                if (isSeeking) {
                    message = "isSeeking  so give up sync  ";
                } else if (!videoRender.isFirstFrameRendered()) {
                    message = "firstFrame not RenderSuccess so give up sync  ";
                } else if (videoRender.getCounter() > videoRender.getRendererType()) {
                    message = "upSyncTimeLimit so give up sync  ";
                } else {
                    if (!isDoingSyncAfterAutoCheck) {
                        logger.log("can do audio video sync  ");
                        return true;
                    }
                    message = "WARNING: auto seek is doing ";
                }
            } else {
                message = " audio or video is closed no need sync  ";
            }
        } else {
            message = "only one player so no need sync   ";
        }
        logger.log(message);
        return false;
    }

    /**
     * A user seek runs only when the player is started and idle: not paused, seeking, syncing or
     * buffering, where video buffering counts only for an open video render. Otherwise it is
     * dropped with a log.
     */
    public final void handleUserSeekMessage(boolean autoSeek, long seekTime) {
        if (!isPaused && !isSeeking && !isDoingAudioVideoSync && !isDoingSyncAfterAutoCheck
                && (!isVideoBuffering || videoRender == null || isVideoClosed()) && !isAudioBuffering && isPlayerStarted.get()) {
            seekInternal(autoSeek, seekTime);
            return;
        }
        StringBuilder builder = new StringBuilder().append("msg_user_seek_position fail: ").append(" isPause: ")
                .append(isPaused).append(" isSeeking: ").append(isSeeking).append(" isDoingSyncAfterBuffering: ").append(isDoingAudioVideoSync)
                .append(" isDoingSyncAfterAutoCheck: ").append(isDoingSyncAfterAutoCheck).append(" isVideoBuffering: ").append(isVideoBuffering)
                .append(" !isClosed: ").append(videoRender != null && !isVideoClosed()).append(" isAudioBuffering ").append(isAudioBuffering)
                .append(" !isPlayerStarted.get(): ").append(!isPlayerStarted.get());
        logger.log(builder.toString());
    }

    /**
     * 在播放线程中执行的自动同步拖动
     *
     * @param seekTime
     */
    public final boolean handleSeekMessage(boolean autoAdjust, long seekTime) {
        // Returns true when it declines to seek, clearing the auto-check flag so a later check may
        // retry, and false after starting the seek; each started seek counts toward the sync
        // limit.
        if (videoRender == null || isVideoFailed.get() || isVideoClosed()) {
            isDoingSyncAfterAutoCheck = false;
            return true;
        }

        if (isPaused
                || isSeeking
                || isDoingAudioVideoSync
                || isVideoBuffering || isAudioBuffering) {
            isDoingSyncAfterAutoCheck = false;
            return true;
        }

        syncCount.incrementAndGet();
        Analytics.reporter.reportAutoSync(songPlayer, getAudioTimeSafe(), getVideoTime());

        seekInternal(autoAdjust, seekTime);
        return false;
    }

    /**
     * Starts only when both renders play (state 4), nothing is paused, seeking, syncing, buffering
     * or switching, and the video is open and not failed. Audio below 20000 ms, a drift under the
     * threshold, 2000 ms or less to the end, or high jitter all skip. A drift up to
     * absOffsetMaxThreshold is first corrected by speed; otherwise the video is sought.
     */
    public final void autoAVSync() {
        if (isPaused
                || isSeeking
                || isDoingAudioVideoSync
                || isDoingSyncAfterAutoCheck
                || isVideoBuffering
                || isAudioBuffering
                || !isPlayerStarted.get()
                || autoVideoAudioMaxSyncCount <= 0
                || audioSourceSwitched
                || videoRender == null
                || isVideoFailed.get()
                || isVideoClosed()) {
            return;
        }

        if (getVideoState() != 4 || getAudioState() != 4) {
            return;
        }

        long audioPosition = getAudioTimeSafe();
        if (audioPosition < 20 * 1000) {
            if (audioPosition <= 1 * 1000) {
                long videoPositionTmp = getVideoTime();
                if (videoPositionTmp >= 10000) {
                    KLog.d(logTag, "WARNING: Happen audio stuck or seek ? a_pts=" + audioPosition);
                }
            }
            return;
        }

        long videoPosition = getVideoTime();
        // Signed drift in milliseconds, audio minus video; e.g. audio 60000 and video 58800 give
        // 1200, above the default threshold of 1000.
        long cvsTimeUs = audioPosition - videoPosition;
        long offset = Math.abs(cvsTimeUs);
        long autoSyncMaxTimeThreshold = getAutoSyncMaxTimeThreshold();

        if (sourceEndTime < 0 || sourceEndTime < audioPosition) {
            sourceEndTime = getDuration();
        }

        boolean forbidForVideoRender = forbidForVideoRender();
        KLog.i(logTag, "A_PTS=" + audioPosition + ",V_PTS=" + videoPosition + ", isDoingSyncAfterAutoCheck=" + isDoingSyncAfterAutoCheck
                + ", isDoingSyncAfterBuffering=" + isDoingAudioVideoSync
                + ", autoSyncMaxTimeThreshold=" + autoSyncMaxTimeThreshold
                + ",forbidForVideoRender=" + forbidForVideoRender);

        if (forbidForVideoRender) {
            return;
        }
        if (offset < autoSyncMaxTimeThreshold) {
            return;
        }
        if (sourceEndTime - audioPosition <= 2 * 1000) {
            KLog.d(logTag, "WARNING: near end of source");
            return;
        }

        // 播放抖动较大时不同步
        if (getPlaybackJitter() > 5) {
            KLog.d(logTag, "WARNING: PlaybackPositionJitter > 5");
            return;
        }

        if (!shouldSkipSync()) {
            int transformSpvalue = transformSpeedCount.get();
            int transformFailCount = transformSpeedFailCount.get();
            KLog.e(logTag, "transformSpeedAVSyncCounter from " + transformSpvalue + " to " + maxTransformSpeedCount
                    + ", doing=" + isTransformingSpeed + ", FC=" + transformFailCount);

            // No new speed sync while one runs or once the speed sync limit is reached; the seek
            // path is then also skipped.
            if (isTransformingSpeed
                    || maxTransformSpeedCount >= 0 && transformSpvalue >= maxTransformSpeedCount) {
                return;
            }
            // Fewer than two failed speed syncs and a drift within the limit lead to a speed sync;
            // after two failures, or for a larger drift, the code falls through to seeking.
            if (transformFailCount < 2) {
                if (offset > absOffsetMaxThreshold) {
                    KLog.e(logTag, "absOffset is too long " + offset + ", max=" + absOffsetMaxThreshold);
                } else {
                    Handler messageHandler = workerThread.getHandler();
                    messageHandler.removeMessages(MSG_SPEED_START);
                    Message msg = Message.obtain(messageHandler, MSG_SPEED_START, Long.valueOf(cvsTimeUs));
                    msg.sendToTarget();
                    return; // 偏差不大时先变速
                }
            }
        }

        boolean hasMvLyric = songPlayer.isFavorite();
        long tolerateThreshold = Math.max(seekThreshold, autoSyncMaxTimeThreshold);
        KLog.e(logTag, "AutoAVSync hasMvLyric=" + hasMvLyric + ",TolerateThreshold=" + tolerateThreshold);
        // For songs whose isFavorite is true, a drift up to the larger of seekThreshold and the
        // sync threshold is tolerated.
        if (hasMvLyric) {
            if (offset <= tolerateThreshold) {
                return;
            }
        }

        int seekFailedCount1 = seekFailedCount.get();
        // One failed automatic seek stops all further seeks for this playback.
        if (seekFailedCount1 >= 1) {
            KLog.e(logTag, "postTooManyBufferError seekFailedCount=" + seekFailedCount1 + ",absOffset=" + offset);
            return;
        }
        int syncCount1 = syncCount.get();
        if (syncCount1 >= autoVideoAudioMaxSyncCount) {
            KLog.e(logTag, "postTooManyBufferError nextTick=" + syncCount1
                    + ",autoVideoAudioMaxSyncCount=" + autoVideoAudioMaxSyncCount
                    + ",absOffset=" + offset);
            return;
        }

        // The throttle window grows with each sync: 5000 ms before the first, 10000 ms after one;
        // with the default limit of one sync, the limit check above stops further seeks.
        long SYNC_DELAY_TIME = syncCount1 * 5000L + 5000L;
        boolean isOutFlush = throttleMessage("SYNC_AudioVideo_TimeUs", MSG_SYNC_AUDIO_VIDEO, SYNC_DELAY_TIME, false);
        if (!isOutFlush) {
            return;
        }

        KLog.e(logTag, "WARNING: SYNC AudioVideo TimeUs "
                + offset + ", SYNC_FAILED_TIMES=" + seekFailedCount1
                + ",syncCount=" + syncCount.get() + ",autoVideoAudioMaxSyncCount=" + autoVideoAudioMaxSyncCount);
        isDoingSyncAfterAutoCheck = true;
        // The drift size is passed as the seek time, but the auto path seeks the video to the
        // audio position plus 100, so it is only logged and recorded.
        seekAndSync(true, offset);
    }

    /**
     * Enforces that player state is changed on the worker thread; see strictThreadCheck.
     */
    public final void checkWrongThread() {
        if (!isMainThread()) {
            if (strictThreadCheck) {
                throw new IllegalStateException("Player is accessed on the wrong thread");
            }
            logger.log(
                    "Player is accessed on the wrong thread" + (loggedWrongThread ? null : (new IllegalStateException())));
            loggedWrongThread = true;
        }
    }

    /**
     * Stops the buffering monitor and marks state 8; the render's what and extra are wrapped as an
     * exception with category 18 and the throwable as cause.
     */
    public final void onVideoError(Throwable throwable, int what, int extra) {
        videoBufferObserver.stop();
        KLog.e(logTag, "VideoPlayer.OnErrorListener: what = " + what + ",extra =" + extra);
        KLog.e(logTag, "VideoPlayer.onPlayerError: " + throwable);

        transferVideoStateTo(8);
        AudioVideoPlayerException playerException = AudioVideoPlayerException.createException(18, what, extra);
        playerException.setCause(throwable);

        onVideoFailedDispatch(playerException);
    }

    /**
     * Records the error and marks the video failed. Without an active audio render on a song type
     * that allows picture mode, error 2 is dispatched. With active audio, the audio is started or
     * resumed and a category is chosen: 105 gives 34, 103 gives 18, 108 or no picture switch gives
     * 19, otherwise 23. A listener may then take over recovery; otherwise video-only errors are
     * dispatched and the video is stopped.
     */
    public final void onVideoFailedDispatch(AudioVideoPlayerException playerException) {
        int status = playerException.getWhat();
        int errorCode = playerException.getSubWhat();
        int errExtra = playerException.getExtra();
        Throwable cause = playerException.getCause();

        if (cause != null) {
            KLog.info(logTag, playerException.getMessage(), playerException);
        }

        logger.log("onVideoFailed call  status = " + status
                + ",errorCode = " + errorCode
                + ",errExtra = " + errExtra);

        String errorMessage = ErrorMessages.describe(errorCode, errExtra);
        videoErrorExtra = errExtra;
        videoErrorCode = 203;
        videoErrorMessage = errorMessage;
        isVideoFailed.set(true);

        boolean isPictureDisabled = isPictureModeDisabled();
        boolean isAllowSwitch = hasAudioRenderActive();
        setLogState("onVideoFailed : isDisabledPictureMode=" + isPictureDisabled + "," + isAllowSwitch);
        if (!isPictureDisabled && !isAllowSwitch) {
            setLogState("isDisabledAllowPictureMode VideoPlayer Failed or Error. And mAudioPlayer=null");
            dispatchError(AudioVideoPlayerException.createException(2, errorCode, errExtra));
            // A seek or buffering sync still waiting on the video is released by treating its
            // buffering as finished.
            if (isSeeking || isDoingAudioVideoSync) {
                onVideoBufferingChange(true);
            }
            return;
        }
        if (isAllowSwitch) { // 视频失败时由音频继续播放
            if (!isPlayerStarted.get()) {
                logger.log("onVideoFailed() AudioPlayer start ： PLAY_EVENT_VIDEO_PLAY_START_ERROR");
                dispatchPlayerEvent(PLAY_ACTION_VIDEO_START_ERROR);
            } else {
                logger.log("onVideoFailed() AudioPlayer resume = " + isPaused);
                if (!isPaused) {
                    resumeAudioPlayback();
                }
            }

            AudioVideoPlayerException exception;
            boolean isAllowSwitchToPicture = shouldSwitchToPicture(status);
            setLogState("onVideoFailed : isAllowSwitchToPicture=" + isAllowSwitchToPicture);
            if (errorCode == 105) {
                exception = AudioVideoPlayerException.createException(34, errorCode, errExtra);
            } else if (errorCode == 103) {
                exception = AudioVideoPlayerException.createException(18, errorCode, errExtra);
            } else if (errorCode == 108 || !isAllowSwitchToPicture) {
                exception = AudioVideoPlayerException.createException(19, errorCode, errExtra);
            } else {
                exception = AudioVideoPlayerException.createException(23, errorCode, errExtra);
            }

            dispatchError(exception);
        }

        if (isSeeking || isDoingAudioVideoSync) {
            onVideoBufferingChange(true);
        }

        if (VideoPlayException.isDataTimeoutError(errorCode)) {
            logger.log("is second time out error!");
            videoBufferingCount++;
        }

        // 先交给外层处理, 已处理时直接返回
        if (canRecoverVideo() && notifyVideoStateCallback(songDuration, songPlayer)) {
            return;
        }

        // Reached for picture-disabled song types without audio too, so they dispatch error 2 here
        // with the original cause.
        if (!isAllowSwitch) {
            AudioVideoPlayerException exception = AudioVideoPlayerException.createException(2, errorCode, errExtra);
            exception.setCause(cause);
            dispatchError(exception);
        } else {
            stopVideo();
        }
    }

    public void onAudioStopped(boolean isError, boolean isEof) {
        logger.log("onAudioStopped() isError = " + isError + ",isEof = " + isEof);
    }

    /**
     * Picture mode needs exception category 23, song type 0 or 3 and active audio; onBufferTimeout
     * builds category 23, whereas onVideoError builds 18, which never qualifies.
     */
    public final boolean shouldSwitchToPicture(int status) {
        if (status != 23) {
            return false;
        }

        int songType = getSongType();
        if (songType != 0 && songType != 3) {
            return false;
        }
        return hasAudioRenderActive();
    }

    public final boolean isPictureModeDisabled() {
        int songType = songPlayer.getVolume();
        return songType == 2 || songType == 6 || songType == 10 || songType == 12 || songType == 4 || songType == 5;
    }

    public final void setLogState(String msg) {
        playStateLogger.log("AudioVideoPlayer:" + msg);
    }

    public void setSeekFailed(boolean failed) {
        seekFailed = failed;
    }

    public void onAudioStateChange(AudioPlayer mAudioPlayer, int oldState, int newState) {
        logger.log("oldState = " + oldState + ", newState=" + newState + " ,player=" + mAudioPlayer);
        dispatchStateChange(0, oldState, newState);
    }

    public final void onVideoStateChange(VideoRender mStatePlayer, int oldState, int newState) {
        logger.log("onStateChange oldState=" + oldState + ",newState=" + newState + ",player=" + mStatePlayer);
        dispatchStateChange(1, oldState, newState);
    }

    /**
     * The listener hears only states 101, 401 and 1 to 8, so 0 and 601 stay internal. Audio
     * changes always reach the reporter; video changes reach it only for song types 2, 3, 4, 5, 6,
     * 10 and 12.
     */
    public final void dispatchStateChange(int enginetype, int oldState, int newState) {
        if (newState == 101 || newState == 401 || (newState >= 1 && newState <= 8)) {
            PlayerEventListener listener = this.playerListener;
            if (listener != null) {
                listener.onStateChanged(this, oldState, newState);
            }
        }
        if (enginetype == 0) {
            playStateMonitor.reportPlayState(getPlayState());
            playStateMonitor.reportStateChange(oldState, newState);
            return;
        }
        int songType = getSongType();
        if (songType == 2
                || songType == 6
                || songType == 3
                || songType == 10
                || songType == 4
                || songType == 12
                || songType == 5) {
            playStateMonitor.reportPlayState(getPlayState());
            playStateMonitor.reportStateChange(oldState, newState);
        }
    }

    /**
     * Error 310 is dispatched only if playback still has not started.
     */
    public final void onStartupTimeout() {
        logger.log("onAVStartupTimeoutTick playState: " + getPlayState() + ", isPlayerStarted: " + isPlayerStarted);
        if (isPlayerStarted.get()) {
            return;
        }
        dispatchError(AudioVideoPlayerException.createException(2, 310, 0));
    }

    /**
     * The deadline is the configured stage timeout plus 3000 ms from now; ticks start after 1 s
     * and repeat until started or timed out.
     */
    public final void startStartupTimeoutChecker(String cause) {
        long timeout = GlobalConfig.INSTANCE.getStageTimeout("key_song_start_play_timeout_time") + 3000L;
        logger.log("startAVStartupTimeoutChecker cause: " + cause + ", timeout: " + timeout);
        startupTimeoutChecker.deadline = SystemClock.uptimeMillis() + timeout;
        startupTimeoutChecker.cancel();
        startupTimeoutChecker.scheduleTick(1000L);
    }

    public final void cancelStartupTimeoutChecker(String cause) {
        logger.log("cancelAVStartupTimeoutChecker " + cause);
        StartupTimeoutChecker checker = this.startupTimeoutChecker;
        if (checker != null) {
            checker.cancel();
        }
    }

    /**
     * Posts itself with itself as token, so cancel and reschedule remove only its own pending
     * ticks.
     */
    public class StartupTimeoutChecker implements Runnable {
        public long deadline = 0;

        public void cancel() {
            Handler handler = getWorkerThreadOf(AudioVideoPlayer.this) != null ? getWorkerThreadOf(AudioVideoPlayer.this).getHandler() : null;
            if (handler == null) {
                return;
            }
            handler.removeCallbacks(this, this);
        }

        public void scheduleTick(long delayMs) {
            Handler handler = getWorkerThreadOf(AudioVideoPlayer.this) != null ? getWorkerThreadOf(AudioVideoPlayer.this).getHandler() : null;
            if (handler == null) {
                return;
            }
            handler.removeCallbacks(this, this);
            handler.postAtTime(this, this, SystemClock.uptimeMillis() + delayMs);
        }

        @Override
        public void run() {
            // Ticks every second until the deadline, then once more for the remainder: with 2500
            // ms left it ticks at 1000 and 2000, then after 500 ms reports the timeout.
            long tick = SystemClock.uptimeMillis() - deadline;
            getLoggerOf(AudioVideoPlayer.this).log("AVStartupTimeoutChecker tick = " + tick);
            if (tick >= 0) {
                onStartupTimeoutOf(AudioVideoPlayer.this);
                return;
            }
            long remain = Math.abs(tick);
            if (remain >= 1000) {
                scheduleTick(1000);
            } else {
                scheduleTick(remain);
            }
        }
    }

    @Override
    public String toString() {
        return AudioVideoPlayer.class.getSimpleName()
                + " AudioRender["
                + this.audioRender + " : "
                + this.audioState + "]"
                + "  VideoRender=["
                + this.videoRender + " : "
                + this.videoState + "]";
    }

    /**
     * Marks the audio playing and fires the audio start event, which resumes the video.
     */
    public void onAudioStarted() {
        audioStartTime = System.currentTimeMillis();
        audioStartedNotified = true;
        transferAudioStateTo(4);
        KLog.d("TimeConsumer", "AudioPlayer started at " + System.currentTimeMillis());
        dispatchPlayerEvent(PLAY_ACTION_AUDIO_START);
    }

    /**
     * Marks the video started, which lets buffering-end return the state to 4, and fires the video
     * start event that starts the audio.
     */
    public final void onVideoStarted() {
        videoStarted = true;
        videoStartTime = System.currentTimeMillis();
        transferVideoStateTo(4);
        KLog.d("TimeConsumer", "VideoPlayer started at " + System.currentTimeMillis());
        dispatchPlayerEvent(PLAY_ACTION_VIDEO_START);
    }

    public void transferAudioStateDirect(int audioPlayerState) {
        transferAudioStateTo(audioPlayerState);
    }

    /**
     * On the worker thread the change applies at once; from other threads it is posted, so
     * audioState may read the old value right after the call. Listeners hear only real changes.
     */
    public final void transferAudioStateTo(final int audioStateNext) {
        KLog.e(logTag, "transferAudioStateTo STATE:" + audioStateNext);
        runOnPlayerThread(new Runnable() {
            @Override
            public void run() {
                if (getAudioStateOf(AudioVideoPlayer.this) != audioStateNext) {
                    int lastState = getAudioStateOf(AudioVideoPlayer.this);
                    setAudioStateOf(AudioVideoPlayer.this, audioStateNext);
                    onAudioStateChange(getAudioRenderOf(AudioVideoPlayer.this), lastState, audioStateNext);
                }
            }
        });
    }

    /**
     * Same rules as transferAudioStateTo, for the video state.
     */
    public final void transferVideoStateTo(final int videoStateNext) {
        KLog.e(logTag, "transferVideoStateTo CURRENT_STATE:" + videoStateNext);
        runOnPlayerThread(new Runnable() {
            @Override
            public void run() {
                if (getVideoStateOf(AudioVideoPlayer.this) != videoStateNext) {
                    int lastState = getVideoStateOf(AudioVideoPlayer.this);
                    setVideoStateOf(AudioVideoPlayer.this, videoStateNext);
                    onVideoStateChangeOf(AudioVideoPlayer.this, getVideoRenderOf(AudioVideoPlayer.this), lastState, videoStateNext);
                }
            }
        });
    }

    /**
     * The listener's onError always runs on the worker thread.
     */
    public final void dispatchError(AudioVideoPlayerException error) {
        if (isMainThread()) {
            dispatchErrorToListener(error);
            return;
        }
        Message.obtain(workerThread.getHandler(), MSG_PLAY, error).sendToTarget();
    }

    public final void dispatchErrorToListener(AudioVideoPlayerException error) {
        // An error cancels the startup timeout, so it is not followed by error 310.
        cancelStartupTimeoutChecker("dispatchError");
        PlayerEventListener listener = this.playerListener;
        if (listener != null) {
            listener.onError(this, error);
        }
    }

    /**
     * Called when the audio download flips; a finished download clears the video buffering flag
     * and lets a waiting seek advance.
     */
    public void handleBufferingChange(boolean isCached) {
        logger.log("call onVideoBuffering " + isCached);
        if (isCached) {
            isVideoBuffering = false;
        }

        waitSeekIfNeeded();
    }

    /**
     * Posts MSG_TRACK_MODE, which passes both flags to playOriginal.
     */
    public void sendStartStateMessage(boolean useCurrentState, boolean isSeek) {
        Message msg = Message.obtain(workerThread.getHandler(), MSG_TRACK_MODE, useCurrentState ? 1 : 0, isSeek ? 1 : 0, null);
        msg.sendToTarget();
    }

    public final void playOriginal(boolean isOriginal, boolean smartMix) {
        KLog.d(logTag, "playOriginal " + isOriginal + ", isSmartMix=" + smartMix);
        if (audioRender == null) {
            KLog.d(logTag, "playOriginal...mAudioPlayer==null");
            return;
        }
        try {
            // The switched flag is set only when setTrackMode reports an AudioSpeaker render; if
            // it throws, the flag keeps its previous value.
            audioSourceSwitched = setTrackMode(isOriginal, smartMix);
        } catch (Throwable e) {
            e.printStackTrace();
            KLog.d(logTag, "playOriginal " + isOriginal + ": Error Happen");
        }
    }

    /**
     * Called by the buffering monitor; before the video starts it is ignored, afterwards it fails
     * the video with category 23, code 106 and extra 110 and a timeout cause.
     */
    @Override
    public void onBufferTimeout() {
        checkWrongThread();
        if (!videoStarted) {
            return;
        }

        Analytics.reporter.reportBufferTimeout(songPlayer, getAudioTimeSafe(), getVideoTime(), videoBufferObserver.getBufferPercent());

        AudioVideoPlayerException playerException = AudioVideoPlayerException.createException(23, 106, 110);
        playerException.setCause(new TimeoutException("video buffer is timeout"));
        onVideoFailedDispatch(playerException);
    }

    public void setAudioTimeInterpolator(TimeInterpolator timeInterpolator) {
        speedInterpolator = timeInterpolator;
    }

    /**
     * Song type 0, or type 3 with audio, counts as accompaniment. A normal url gets one request
     * item whose duration is -1 for a network url with timestamp 1080 or less; the backup url gets
     * a queue built from the languages with unlimited retries. A missing item or empty list fails
     * the video, and otherwise the queue goes to the render and the state becomes 1.
     */
    public final void prepareVideoDataSourceOf(SongPlayerBase audioSource) {
        int volume = audioSource.getVolume();
        boolean isAcc = volume == 0 ||
                (volume == 3 && !TextUtils.isEmpty(audioUrl));
        boolean useVoice = !isAcc && videoVoiceEnabled;
        BufferingFile tmpFile = audioSource.getBufferingFile();
        RequestQueue requestQueue;
        if (!videoUrl.startsWith("http://backup/resources")) {
            long timestamp = audioSource.getTimestamp();
            long duration = URLUtil.isNetworkUrl(videoUrl) && timestamp <= 1080L ? -1L : timestamp;
            RequestItem item = MediaSourceUtils.createVideoSource(audioSource, videoUrl, !isAcc,
                    duration, tmpFile);

            if (item == null) {
                onVideoError(new NullPointerException("video url is null"), 0, 0);
                return;
            }

            item.setForceProxy(audioSource.isMuted());
            requestQueue = RequestQueue.builder(renderScreen)
                    .single(item)
                    .setPrefetch(!isAcc)
                    .setCacheOnly(useVoice);
        } else {
            List<RequestItem> qRequests = MediaSourceUtils.buildVideoSources(audioSource.getLanguages());
            if (qRequests.isEmpty()) {
                KLog.e(logTag, "empty backup video list");
                onVideoError(new NullPointerException("video url is null"), 0, 0);
                return;
            }
            requestQueue = RequestQueue.builder(renderScreen)
                    .build(qRequests)
                    .setCacheOnly(useVoice)
                    .setPrefetch(!isAcc)
                    .setRetriesUnlimited(true);
        }

        VideoRender videoPlayer = videoRender;
        if (videoPlayer != null) {
            videoPlayer.setDataSourceRequest(requestQueue);
            transferVideoStateTo(1);
        }
    }

    public void onAudioFailed(int what, int subWhat, int extra) {
        logger.log("onAudioFailed what=" + what + ",subwhat=" + subWhat + ",extra=" + extra);
        AudioVideoPlayerException exception1;
        switch (what) {
            // Prepare and start failures (91, 92) keep the extra in the exception; other codes
            // pass extra 0, though audioErrorExtra still stores it.
            case 91:
                KLog.e(logTag, "EXCEPTION_IN_PREPARE");
                exception1 = AudioVideoPlayerException.createException(2, what, extra);
                break;
            case 92:
                KLog.e(logTag, "EXCEPTION_IN_START");
                exception1 = AudioVideoPlayerException.createException(2, what, extra);
                break;
            default:
                exception1 = AudioVideoPlayerException.createException(2, what, 0);
                break;
        }

        String errorMessage = ErrorMessages.describe(what, extra);

        // Audio error details are stored before the error is sent, so a listener reading them
        // during onError sees the current values.
        audioErrorExtra = extra;
        audioErrorCode = 103;
        audioErrorMessage = errorMessage;

        dispatchError(exception1);
    }

    /**
     * Video-only playback reports completion, finished only for a clean end on the listed song
     * types. With audio present, a video that ended while buffering releases a waiting seek.
     */
    public void onVideoComplete(boolean isEof, boolean isError) {
        logger.log("onVideoComplete isEof=" + isEof + ",isError=" + isError);
        if (audioRender == null) { // 只有视频没有音频
            isVideoBuffering = false;
            int songType = getSongType();
            if (songType == 2 || songType == 6
                    || songType == 10
                    || songType == 3
                    || songType == 4
                    || songType == 12
                    || songType == 5) {
                isEof = !isError && isEof;
            }
            PlayerEventListener listener = this.playerListener;
            if (listener != null) {
                listener.onComplete(songPlayer, isEof);
            }
            return;
        }
        if (isVideoBuffering && isEof) { // 视频播放器停了, 也等于取消缓冲
            isVideoBuffering = false;
            waitSeekIfNeeded();
        }
    }

    /**
     * Track 1 for the original, 0 otherwise; returns true only for an AudioSpeaker render.
     */
    public boolean setTrackMode(boolean isOriginal, boolean smartMix) {
        AudioPlayer audioPlayer = this.audioRender;
        if (audioPlayer != null) {
            if (isOriginal) {
                audioPlayer.setTrackEnabled(1, smartMix);
            } else {
                audioPlayer.setTrackEnabled(0, smartMix);
            }
            if (audioPlayer instanceof AudioSpeaker) {
                return true;
            }
        }
        return false;
    }

    // 0.25-1.0
    public final float calcSpeedFactor(long offset) {
        // Scales the drift on a 10000 ms range: 3000 gives 0.7, and 8000 gives 0.2, raised to
        // 0.25.
        float speedfactor = 1 - (Math.abs(offset) * 1f / 10000);
        if (speedfactor < 0.25f) {
            return 0.25f;
        }

        return speedfactor;
    }

    /**
     * Removes any scheduled restore and, during a speed sync, asks for an immediate one;
     * MSG_SPEED_END still applies its buffering and pause checks.
     */
    public final void stopTransformSpeed() {
        logger.log("stopTransformSpeed " + isTransformingSpeed);
        Handler targetWorker = workerThread.getHandler();
        // 正在调速, 恢复正常速度
        targetWorker.removeMessages(MSG_SPEED_END);
        if (isTransformingSpeed) {
            targetWorker.sendEmptyMessage(MSG_SPEED_END);
        }
    }

    /**
     * Holds the settings the player constructor copies. syncThreshold (default 1000) and
     * videoUrlIndex (default 0) replace the player's own field defaults. Some fields have setters
     * here, others are set directly.
     */
    public static class Builder {
        public PlayerEventListener listener;
        public long absOffsetMaxThreshold = 10000L;
        public long startupTimeout = -1L;
        public int maxTransformSpeedCount = -1;
        public long seekThreshold = 0L;
        public boolean speedSyncDisabled = false;
        public long syncThreshold = 1000L;
        public int bufferSize = 320;
        public int videoUrlIndex = 0;
        public int maxSyncCount = 1;
        public int videoBufferCount = 3;
        public TextureType renderScreen = TextureType.KTV;
        public int videoDelay = 30;
        public boolean videoEnabled = false;
        public boolean voiceEnabled = false;
        public SongPlayerBase songPlayer;

        public Builder(SongPlayerBase songPlayer) {
            this.songPlayer = songPlayer;
        }

        public static long getSyncThreshold(Builder builder) {
            return builder.syncThreshold;
        }

        public static SongPlayerBase getSongPlayer(Builder builder) {
            return builder.songPlayer;
        }

        public static PlayerEventListener getListener(Builder builder) {
            return builder.listener;
        }

        public static int getVideoUrlIndex(Builder builder) {
            return builder.videoUrlIndex;
        }

        public static int getBufferSize(Builder builder) {
            return builder.bufferSize;
        }

        public static int getMaxSyncCount(Builder builder) {
            return builder.maxSyncCount;
        }

        public static TextureType getRenderScreen(Builder builder) {
            return builder.renderScreen;
        }

        public static int getVideoDelay(Builder builder) {
            return builder.videoDelay;
        }

        public static int getVideoBufferCount(Builder builder) {
            return builder.videoBufferCount;
        }

        public static boolean isVideoEnabled(Builder builder) {
            return builder.videoEnabled;
        }

        public static boolean isVoiceEnabled(Builder builder) {
            return builder.voiceEnabled;
        }

        public Builder setBufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
            return this;
        }

        public Builder setAbsOffsetMaxThreshold(long threshold) {
            absOffsetMaxThreshold = threshold;
            return this;
        }

        public Builder setRenderScreen(TextureType renderScreen) {
            this.renderScreen = renderScreen;
            return this;
        }

        public Builder setListener(PlayerEventListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setVideoEnabled(boolean videoEnabled) {
            this.videoEnabled = videoEnabled;
            return this;
        }

        public AudioVideoPlayer build() {
            return new AudioVideoPlayer(this);
        }

        public Builder setMaxSyncCount(int maxSyncCount) {
            this.maxSyncCount = maxSyncCount;
            return this;
        }

        public Builder setStartupTimeout(long startupTimeout) {
            this.startupTimeout = startupTimeout;
            return this;
        }

        public Builder setVoiceEnabled(boolean voiceEnabled) {
            this.voiceEnabled = voiceEnabled;
            return this;
        }

        public Builder setSyncThreshold(int syncThreshold) {
            this.syncThreshold = syncThreshold;
            return this;
        }

        public Builder setSeekThreshold(long seekThreshold) {
            this.seekThreshold = seekThreshold;
            return this;
        }

        public Builder setSpeedSyncDisabled(boolean speedSyncDisabled) {
            this.speedSyncDisabled = speedSyncDisabled;
            return this;
        }

        public Builder setVideoBufferCount(int videoBufferCount) {
            this.videoBufferCount = videoBufferCount;
            return this;
        }

        public Builder setMaxTransformSpeedCount(int maxTransformSpeedCount) {
            this.maxTransformSpeedCount = maxTransformSpeedCount;
            return this;
        }

        public Builder setVideoUrlIndex(int videoUrlIndex) {
            this.videoUrlIndex = videoUrlIndex;
            return this;
        }

        public Builder setVideoDelay(int videoDelay) {
            this.videoDelay = videoDelay;
            return this;
        }
    }
}
