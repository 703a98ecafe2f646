/*
 * Plays a RequestQueue of media items through an ExoPlayer and turns the player's analytics events
 * into render callbacks, errors and state. prepare() releases any current player, then posts
 * prepareTask, spacing it at least minPrepareIntervalMs after the last release. The task rebuilds
 * everything in prepareDataSourceInternal: a new player, one concatenated source built from the
 * queue's items, the start seek and repeat mode, then preparePlayer attaches the surface and calls
 * prepare. After that, playback callbacks drive the per-prepare flags prepared, playbackReady and
 * firstFrameRendered, and errors go through handleExoError, which either re-prepares the same
 * queue or posts a numeric error code.
 */
package privinix.support.video.renders;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.common.collect.ImmutableList;
import com.lordaren.ktv.buildaar.R;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import privinix.support.datasource.DataSourceConstants;
import privinix.support.video.MediaProperties;
import privinix.support.video.compat.MediaCodecErrorChecker;
import privinix.support.video.exo.RequestDataSource;
import privinix.support.video.exo.hls.HlsDataSourceFactory;
import privinix.support.video.queue.RequestItem;
import privinix.support.video.queue.RequestQueue;
import quavolix.common.app.ActivityStateTracker;

/**
 * Listens to its own player's analytics events, since createPlayer registers this instance, and to
 * queue events, since buildConcatSource sets this instance as the queue's listener; onRelease
 * detaches the queue listener again.
 */
public class VideoExoRender extends VideoRender implements AnalyticsListener, RequestQueue.QueueListener {

    /**
     * Null before the first prepare and after releaseInternal; methods copy it into a local and
     * null-check before use because a release can clear it between calls.
     */
    private ExoPlayer exoPlayer;
    /**
     * The concatenating source built for the current queue; removePendingIndexIfNeed removes
     * children from it by window index.
     */
    private ConcatenatingMediaSource concatSource;
    /**
     * Set only after player.prepare() in preparePlayer and cleared at the start of each
     * prepareDataSourceInternal; setPlaying, applySpeed and seekTo do nothing to the player while
     * it is false.
     */
    private boolean prepared = false;
    /**
     * Set by the first onRenderedFirstFrame after a prepare; it decides whether buffering is
     * counted, whether a startup timeout is rescheduled on retry, and, with playbackReady, when
     * notifyFirstReady fires.
     */
    private boolean firstFrameRendered = false;
    /**
     * Starts at 1 and is only decremented, so getAndDecrement() > 0 in handleExoError allows one
     * codec-error retry per instance: the first error reads 1 and retries, and the next reads 0
     * and falls through to posting an error.
     */
    private AtomicInteger codecRetryCount = new AtomicInteger(1);
    /**
     * Last position reported to onFrameRendered; getCurrentTime returns it.
     */
    private long positionMs = 0l;
    /**
     * Rewritten by buildMediaSource for each item, so after a queue is built it reflects the last
     * item; when true, prepareDataSourceInternal does not pass the pending seek as a start
     * position.
     */
    private boolean isHls = false;
    /**
     * -1 means no window is waiting to be removed from concatSource.
     */
    private int pendingRemoveIndex = -1;
    /**
     * Window index seen at the last non-seek discontinuity, compared with the player's current
     * index to detect a move to another item.
     */
    private int lastWindowIndex = 0;
    private boolean playbackReady = false;
    private EventLogger eventLogger = null;
    /**
     * Buffered percentage sampled in onIsLoadingChanged and returned by getPosition.
     */
    private int bufferedPercent = 0;
    /**
     * Copied from the queue's retries and decremented on each repeat transition. With retries 2,
     * the first repeat leaves 1 and resets the render, and the second leaves 0 and stops; with
     * retries 1, the first repeat stops.
     */
    private int loopCount = 0;

    public VideoExoRender(VideoCallback callback, Looper looper) {
        super(callback, looper);
        // The extra event logger exists only when MediaProperties reports it is initialized;
        // otherwise the field stays null and createPlayer and releaseInternal skip it.
        eventLogger = MediaProperties.getInstance().isInitialized() ? new TagEventLogger(null, "ExoEventLogger") : null;
    }

    /**
     * Chooses one of three source types per item and records in isHls whether the HLS branch was
     * taken. Local items go to HLS, content-scheme URLs go to a progressive source over
     * DefaultDataSource, and all other items go to a progressive source whose bytes come from a
     * RequestDataSource built from the item.
     */
    private MediaSource buildMediaSource(RequestItem item) {
        MediaItem mediaItem = new MediaItem.Builder().setUri(item.getUrl()).build();
        if (item.isLocal()) {
            isHls = true;
            logDebug("buildMediaSource hls " + item.getUrl());
            return new HlsMediaSource.Factory(new HlsDataSourceFactory(DataSourceConstants.INSTANCE.getUpstream())).createMediaSource(mediaItem);
        } else {
            isHls = false;
            if (item.isContentScheme()) {
                Context context = ActivityStateTracker.getContext();
                DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context);
                return new ProgressiveMediaSource.Factory(dataSourceFactory, new MediaExtractorsFactory()).createMediaSource(mediaItem);
            } else {
                Context context = ActivityStateTracker.getContext();
                RequestDataSource dataSource = new RequestDataSource(item);
                // The item's own URL is not used here: the media item gets a URI built from a
                // string resource plus the loopback address, and the RequestDataSource is passed
                // where a data source factory is expected.
                String url = context.getString(R.string.url_http) + "127.0.0.1";
                MediaItem mediaItem2 = new MediaItem.Builder().setUri(url).build();
                return new ProgressiveMediaSource.Factory( dataSource, new MediaExtractorsFactory()).createMediaSource(mediaItem2);
            }
        }
    }

    /**
     * Formats as simple class name, colon, message; an IOException with message "timeout" gives
     * "IOException:timeout", a null message gives "IOException:null", and a null error gives an
     * empty string.
     */
    private String formatError(Throwable error) {
        if (null == error) {
            return "";
        }
        final String name = error.getClass().getSimpleName();
        return name + ":" + error.getMessage();
    }

    private void syncPosition(EventTime eventTime) {
        setRenderPosition(eventTime.currentPlaybackPositionMs);
    }

    /**
     * Static entry point through which PrepareDataSourceTask runs the actual preparation.
     */
    public static void prepareFrom(VideoExoRender _this, RequestQueue source) {
        _this.prepareDataSourceInternal(source);
    }

    /**
     * Only source-type errors qualify; the whole cause chain under the source exception is walked,
     * so a BehindLiveWindowException wrapped at any depth still returns true.
     */
    private static boolean isBehindLiveWindow(ExoPlaybackException error) {
        if (error.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = error.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    /**
     * Returns false only when there is no player. The surface is set when hasValidSurface() holds
     * and cleared otherwise, so prepare never runs against a detached surface. After preparing,
     * the render either starts playing or stays paused, depending on isResumed().
     */
    private boolean preparePlayer() {
        Player player = exoPlayer;
        if (null == player) {
            logDebug("onPreparePlayReady Error:  player = null");
            return false;
        }
        final Surface surface = getRenderSurface();
        logDebug("onPreparePlayReady = " + player);
        if (hasValidSurface()) {
            logDebug("onPreparePlayReady surface:  " + surface);
            player.setVideoSurface(surface);
        } else {
            player.clearVideoSurface();
            logDebug("onPreparePlayReady Error: surface is null or is not attached ");
        }
        // prepared must be set after this call so that setPlaying and setSurfacePaused, called
        // just below, act on the player.
        player.prepare();
        prepared = true;
        readVideoDuration();
        onPlayerPrepared();
        if (isResumed()) {
            setPlaying(true);
        } else {
            setSurfacePaused(true);
        }
        return true;
    }

    /**
     * Fills playInfo.durationMs only while it is not yet positive. Before the timeline is known,
     * getDuration returns a negative unset value, which is stored as 0, so the later call from
     * STATE_READY gets another chance to read the real length.
     */
    private void readVideoDuration() {
        RenderInfo playInfo = getPlayInfo();
        if (null == playInfo) {
            return;
        }
        if (playInfo.durationMs > 0) {
            return;
        }
        Player player = exoPlayer;
        if (null == player) {
            return;
        }
        long duration = player.getDuration();
        if (duration < 0) {
            duration = 0;
        }
        playInfo.durationMs = duration;
        logDebug("readVideoDuration durationMs = "+duration+" ms");

    }

    /** The player has its media and is preparing it; the duration is read as soon as it is known. */
    private void onPlayerPrepared() {
        logDebug("player prepared, duration " + getPlayInfo().durationMs + " ms");
    }

    /**
     * Replaces exoPlayer with a fresh player each time. Exact seeking lands on the requested
     * position rather than a nearby sync frame.
     */
    private ExoPlayer createPlayer() {
        // The volume is applied right away through renderFrame only when audio is enabled; with
        // audio disabled, no volume call is made here.
        final boolean hasAudio = isAudioEnabled();
        ExoPlayer player = PlayerFactory.createPlayer(hasAudio, skipRendererCheck, this);
        player.setSeekParameters(SeekParameters.EXACT);
        player.addAnalyticsListener(this);
        if (null != eventLogger) {
            player.addAnalyticsListener(eventLogger);
        }
        this.exoPlayer = player;
        if (hasAudio) {
            logDebug("createSimpleExoPlayer by hasVoice "+this);
            renderFrame();
        } else {
            logDebug("createSimpleExoPlayer by not hasVoice "+this);
        }
        return player;
    }

    /**
     * Returns the first group of video type in the player's current tracks, or null when there is
     * no player or no such group.
     */
    private Tracks.Group findVideoTrackGroup() {
        Player player = exoPlayer;
        if (null == player) {
            return null;
        }
        final Tracks tracks = player.getCurrentTracks();
        if (null == tracks) {
            return null;
        }
        final ImmutableList<Tracks.Group> groupList = tracks.getGroups();
        if (null == groupList) {
            return null;
        }

        final int size = groupList.size();
        for (int i = 0; i < size; i++) {
            Tracks.Group group = groupList.get(i);
            if (null != group && group.getType() == C.TRACK_TYPE_VIDEO) {
                return group;
            }
        }
        return null;
    }

    /**
     * A removal is deferred while the pending index is the window now playing; the index stays
     * pending and is retried on the next window change in onPositionDiscontinuity. It is reset to
     * -1 only after a successful removal.
     */
    private synchronized void removePendingIndexIfNeed() {
        if (pendingRemoveIndex >= 0) {
            ConcatenatingMediaSource source = concatSource;
            Player player = exoPlayer;
            if (null == player || null == source) {
                return;
            }
            if (pendingRemoveIndex == player.getCurrentWindowIndex()) {
                logDebug("ignore removeMediaSource = " + pendingRemoveIndex + " playing now from removePendIndexIfNeed");
                return;
            }
            source.removeMediaSource(pendingRemoveIndex);
            logDebug("removeMediaSource = " + pendingRemoveIndex + " from removePendIndexIfNeed");
            pendingRemoveIndex = -1;
        }
    }

    /**
     * Runs on prepareTask. Every per-prepare flag is cleared before the new player is created so
     * that callbacks from it start from a clean state. The pending seek is consumed here whether
     * or not it is applied, so a seek requested before preparation is used at most once.
     */
    private void prepareDataSourceInternal(RequestQueue source) {
        prepared = false;
        bufferedPercent = 0;
        playbackReady = false;
        firstFrameRendered = false;

        createPlayer();

        if (null == exoPlayer) {
            logDebug("prepareDataSourceInternal -> No Player was created");
            return;
        }

        final long seekTo = this.consumePendingSeek();
        final MediaSource mediaSource = buildConcatSource(source);
        // A positive pending seek becomes the start position of the first window, but only for
        // non-HLS sources; HLS and zero start from the default position.
        if (seekTo > 0 && !isHls) {
            logDebug("prepareDataSourceInternal.seekTo " + seekTo);
            exoPlayer.setMediaSource(mediaSource, seekTo);
        } else {
            logDebug("prepareDataSourceInternal not seek ");
            exoPlayer.setMediaSource(mediaSource);
        }

        loopCount = source.getRetries();
        // With retries the whole concatenated list repeats, and onMediaItemTransition counts the
        // repeats down in loopCount to decide when to stop.
        if (loopCount > 0) {
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        }
        stopRender();
        preparePlayer();
        onStart();
    }

    /**
     * Adds one child per queue item in iteration order, keeps the result in concatSource for later
     * removals, and makes this instance the queue's listener. Both retry branches return the same
     * concatenating source and differ only in the log line.
     */
    private final MediaSource buildConcatSource(RequestQueue source) {
        MediaSource result = null;
        final ConcatenatingMediaSource concatSource = new ConcatenatingMediaSource();
        final Iterable<RequestItem> requestItemIterable = source.getItems();
        for (RequestItem item : requestItemIterable) {
            concatSource.addMediaSource(buildMediaSource(item));
        }
        result = concatSource;
        this.concatSource = concatSource;
        if (source.getRetries() > 0) {
            logDebug("buildMediaSource LoopingMediaSource " + source.getRetries());
        } else {
            logDebug("buildMediaSource ConcatenatingMediaSource not loop ");
        }
        source.setListener(this);
        return result;
    }

    /**
     * The release time is recorded in the static lastReleaseTimeMs, which prepare uses for
     * spacing. Both listeners are removed before stop() so that events raised while stopping do
     * not reach this render's handlers. Any scheduled prepare is cancelled so it cannot recreate a
     * player right after release.
     */
    private void releaseInternal(String cause) {
        final ExoPlayer player = exoPlayer;
        if (null == player) {
            VideoExoRender.this.logDebug("releasePlayer ignore by player is null cause by " + cause);
            return;
        }
        lastReleaseTimeMs = SystemClock.uptimeMillis();
        cancelStartupTimeout(cause);
        logDebug("release player cause by " + cause);
        player.removeAnalyticsListener(this);
        if (null != eventLogger) {
            player.removeAnalyticsListener(eventLogger);
        }
        prepareTask.cancel();
        // stop() and release() are guarded separately, so a failure in either still ends with
        // exoPlayer cleared.
        try {
            player.stop();
        } catch (Throwable th) {
            logDebug("player.stop() error " + Log.getStackTraceString(th));
        }
        try {
            final boolean allowAutoRelease = isLooping();
            logDebug("player.release()  allowAutoRelease=" + allowAutoRelease);
            player.release();
            logDebug("player.release() finish");
        } catch (Throwable th) {
            logDebug("player.release() error " + Log.getStackTraceString(th));
        }
        this.exoPlayer = null;
    }

    /**
     * Called from both STATE_READY and onRenderedFirstFrame, so notifyFirstReady fires on
     * whichever of the two arrives second, and again on any later STATE_READY while both flags
     * stay true.
     */
    private void logAndMaybeStart(String msg) {
        logDebug(msg);
        if (playbackReady && firstFrameRendered) {
            notifyFirstReady();
        }
    }

    @Override
    public int applySpeed(float f) {
        if (f < 0f) { // not support
            return -1;
        }
        final Player player = this.exoPlayer;
        if (null == player || !this.prepared) {
            return -2;
        }
        final PlaybackParameters origin = player.getPlaybackParameters();
        PlaybackParameters newParams = new PlaybackParameters(f, origin.pitch);
        try {
            player.setPlaybackParameters(newParams);
        } catch (Exception e) {
            e.getStackTrace();
            return 0;
        }
        return 1;
    }

    /**
     * Decides in order: ignore the error if playback is stopping, re-prepare on a
     * behind-live-window error, retry once on a codec error with an attached surface, otherwise
     * post a code. The error is recorded in ErrorTracker before any of these checks, so even
     * ignored errors are counted.
     */
    public void handleExoError(EventTime eventTime, ExoPlaybackException error) {
        StringBuilder errorBuilder = new StringBuilder();
        ErrorTracker.getInstance().record(error);
        switch (error.type) {
            case ExoPlaybackException.TYPE_SOURCE:
                errorBuilder.append("ExoPlaybackException.TYPE_SOURCE: ");
                break;
            case ExoPlaybackException.TYPE_RENDERER:
                errorBuilder.append("ExoPlaybackException.TYPE_RENDERER: ");
                break;
            case ExoPlaybackException.TYPE_UNEXPECTED:
                errorBuilder.append("ExoPlaybackException.TYPE_UNEXPECTED: ");
                break;
            case 3:
                errorBuilder.append("ExoPlaybackException.TYPE_OUT_OF_MEMORY: ");
                break;
        }
        logDebug("VideoExoRender onPlayerError: " + errorBuilder.append(formatError(error)).toString());
        if (isStopRequested() || isTerminated()) {
            // ignore error and don't call notifyError().
            logDebug("ignore error because all source is stopped");
            return;
        }

        // Any seek in progress is abandoned so that later buffering is not treated as part of a
        // seek.
        setSeeking(false);

        if (isBehindLiveWindow(error)) {
            // Re-prepare the current data source.
            logDebug("happen isBehindLiveWindow " + error);
            // The same queue and play info are prepared again from scratch; because prepare
            // releases first, the broken player is discarded.
            resetErrorState();
            prepare(getCurrentDataSource(), getPlayInfo());
            if (!firstFrameRendered) {
                logDebug("isBehindLiveWindow ->startUpTimeoutChecker  ");
                scheduleStartupTimeout();
            }
            return;
        }

        final boolean surfaceAttached = hasValidSurface();
        final Tracks.Group videoTrackGroup = findVideoTrackGroup();
        logDebug("onPlayerError surfaceAttach=" + surfaceAttached + " track=" + videoTrackGroup + " StackTrack:" + Log.getStackTraceString(error));

        if (MediaCodecErrorChecker.isMediaCodecError(error) && surfaceAttached && codecRetryCount.getAndDecrement() > 0) {
            logMessage("isCodecError and retry :  retryCount=" + codecRetryCount.get());
            resetErrorState();
            if (error.type == ExoPlaybackException.TYPE_RENDERER && null != videoTrackGroup) {
                videoTrackGroup.isSelected();
            }
            // The pending prepare is cancelled before a new one is posted 100 ms later, so
            // repeated codec errors collapse into a single re-run of prepareFrom on the current
            // queue.
            prepareTask.cancel();
            prepareTask.postDelayed(100);
            // The startup timeout is rescheduled only when no frame has been shown yet, so a retry
            // that never renders still ends in onStartupTimeout.
            if (!firstFrameRendered) {
                logDebug("isCodecError ->startUpTimeoutChecker  ");
                scheduleStartupTimeout();
            }
            return;
        }
        // Codec renderer errors are sorted by format support first, then by the description
        // ErrorTracker gives: an unsupported or over-capability format posts 104, a matching
        // codec-config description posts 108, other codec errors post 101, and everything else
        // posts 102.
        final String collect = ErrorTracker.getInstance().describe(error);
        int errorCode;
        if (MediaCodecErrorChecker.isMediaCodecError(error)) {
            logDebug("isCodecError and renderSuccess=" + isRenderSuccess() + ", collect=" + collect);
            if (ExoPlaybackException.TYPE_RENDERER == error.type) {
                final int formatSupport = error.rendererFormatSupport;
                if (formatSupport == C.FORMAT_EXCEEDS_CAPABILITIES
                        || formatSupport == C.FORMAT_UNSUPPORTED_TYPE
                        || formatSupport == C.FORMAT_UNSUPPORTED_SUBTYPE) {
                    postError(104, error);
                    return;
                }
                if ("ERROR_VIDEO_MEDIACODEC_CONFIG".equals(collect)) {
                    postError(108, error);
                    return;
                }
            }
            errorCode = 101;
        } else {
            errorCode = 102;
        }
        postError(errorCode, error);
    }

    @Override
    public final void onRelease(String cause) {
        logDebug("stopImpl isStop cause: " + cause);
        releaseInternal("onRenderEnd");
        RequestQueue queue = getCurrentDataSource();
        logDebug("release queue = " + queue);
        if (null != queue) {
            queue.setListener(null);
        }
    }

    @Override
    public void prepare(RequestQueue source, RenderInfo playInfo) {
        releaseInternal("createSimpleExoPlayer");
        if (null == source) {
            logDebug("ignore prepareDataSource source is null! :" + this);
            return;
        }
        prepareTask.cancel();
        final long current = SystemClock.uptimeMillis();
        long delay = Math.max(current - lastReleaseTimeMs, 0L);
        if (delay < minPrepareIntervalMs) {
            logDebug("prepareDataSource delay " + delay + " ms");
            prepareTask.postDelayed(minPrepareIntervalMs - delay);
        } else {
            prepareTask.post();
        }
    }

    @Override
    public void setPlaying(boolean play) {
        try {
            Player exoPlayer = this.exoPlayer;
            if (null == exoPlayer || !prepared) {
                logDebug("Player is null,Can't Resume");
                return;
            }
            logDebug("onResume setPlayWhenReady = true");
            exoPlayer.setPlayWhenReady(true);
        } catch (Throwable th) {
            logDebug(Log.getStackTraceString(th));
        }
    }

    @Override
    public void onFrameRendered(long position2) {
        this.positionMs = position2;
    }

    @Override
    public void logDebug(String msg) {
        logMessage("EXO::[" + getTag() + "]->" + msg);
    }

    @Override
    public void setSurfacePaused(boolean pause) {
        try {
            Player exoPlayer = this.exoPlayer;
            if (null == exoPlayer) {
                logDebug("Player is null,Can't Pause");
                return;
            } else if (!pause) {
                cancelStartupTimeout("call pause");
            }
            logDebug("onPause " + exoPlayer.getCurrentPosition() + "ms");
            exoPlayer.setPlayWhenReady(false);
        } catch (Throwable th) {
            logDebug(Log.getStackTraceString(th));
        }
    }

    @Override
    public final boolean isPrepared() {
        return true;
    }

    @Override
    public final int getPosition() {
        return this.bufferedPercent;
    }

    @Override
    public void seekTo(long p) {
        try {
            if (!isEnded()) {
                logDebug("isSupportSkip = false");
                return;
            }
            logDebug("onSeek " + p + " position = " + this.getCurrentTime());
            final long duration = getRenderDuration() - 1000;
            if (duration > 0 && p >= duration) {
                p = duration;
            }
            Player exoPlayer = this.exoPlayer;
            if (null == exoPlayer || !prepared) {
                setPendingSeek(p);
                return;
            } else {
                exoPlayer.seekTo(p);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onSurfaceChanged(boolean surfaceReady) {
        boolean rebuildIfSurfaceChanged = isPresentation();
        logDebug("onSurfaceChange " + surfaceReady + "，isRebuildOnSurfaceChanged=" + rebuildIfSurfaceChanged);
        if (rebuildIfSurfaceChanged) {
            if (surfaceReady) {
                if (null != getRenderSurface()) {
                    resetErrorState();
                    prepare(getCurrentDataSource(), getPlayInfo());
                }
            } else {
                releaseInternal("surface not attach");
            }
            return;
        }

        Player exoPlayer = this.exoPlayer;
        logDebug("onSurfaceChange  player = " + exoPlayer);
        if (null == exoPlayer) {
            return;
        }
        final Surface surface = getRenderSurface();
        final boolean isSurfaceAttached = hasValidSurface();
        final boolean isEnd = isStopRequested() || isTerminated();

        logDebug("onSurfaceChange setVideoSurface=" + surface + ",surfaceAttach=" + isSurfaceAttached + ",isPlayEnd=" + isEnd);
        if (isSurfaceAttached && !isEnd) {
            exoPlayer.setVideoSurface(surface);
        } else {
            logDebug("onSurfaceChange setVideoSurface Faild, is not attached , surface=" + surface);
            exoPlayer.clearVideoSurface();
        }
    }

    @Override
    public boolean isEnded() {
        return MediaProperties.getInstance().isAutoRecover();
    }

    @Override
    public int getAudioSessionId() {
        ExoPlayer player = this.exoPlayer;
        if (null == player) {
            return -1;
        }
        return player.getAudioSessionId();
    }

    @Override
    public void renderFrame() {
        logDebug("onHasVoiceChange isEnableAudio = " + this.isAudioEnabled());
        Player player = this.exoPlayer;
        if (!isAudioEnabled()) {
            if (null != player) {
                player.setVolume(0f);
            }
        } else if (null != player) {
            if (this.getVolumeLevel() < 0) {
                player.setVolume(1.0f);
            } else {
                player.setVolume(this.getVolumeLevel());
            }
        }
    }

    public final boolean isRenderSuccess() {
        return firstFrameRendered;
    }

    /**
     * True when the current queue reports prefetch; in STATE_BUFFERING this keeps buffering
     * without posting an error.
     */
    public boolean hasMoreSources() {
        final RequestQueue current = this.getCurrentDataSource();
        if (null == current) {
            return false;
        }
        return current.isPrefetch();
    }

    @Override
    public final long getCurrentTime() {
        return positionMs;
    }

    @Override
    public void onStartupTimeout() {
        logDebug("onStartupTimeoutTick-->isRenderSuccess=" + isRenderSuccess());
        if (isRenderSuccess()) {
            return;
        }
        postErrorAndNotify(105, null, true);
    }

    @Override
    public boolean isReadyState() {
        return isRenderSuccess();
    }

    @Override
    public void onAudioDecoderInitialized(EventTime eventTime, String decoder, long inititalizedMs, long inititalizationLatencyMs) {
        logDebug("onAudioDecoderInitialized " + eventTime.currentPlaybackPositionMs + ",decoderName = " + decoder + ",initializationDurationMs=" + inititalizationLatencyMs);
    }

    @Override
    public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
        logDebug("onDroppedVideoFrames: droppedFrames=" + droppedFrames + ",elapsedMs=" + elapsedMs);
    }

    @Override
    public void onIsLoadingChanged(EventTime eventTime, boolean isLoading) {
        Player player = this.exoPlayer;
        if (null != player) {
            this.bufferedPercent = player.getBufferedPercentage();
        }
        logDebug("onIsLoadingChanged=" + isLoading + ", mBufferedPercentage=" + bufferedPercent);
    }

    @Override
    public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
        if (isStopRequested()) {
            return;
        }
        Player player = this.exoPlayer;
        final int playbackState = null != player ? player.getPlaybackState() : -1;
        logDebug("onIsPlayingChanged " + isPlaying + "  playState: " + playbackState);
        if (isPlaying) {
            startRender();
        } else {
            if (Player.STATE_BUFFERING == playbackState || Player.STATE_ENDED == playbackState) {
                // 等待
            } else if (Player.STATE_READY == playbackState) {
                pauseRender();
            }
        }
    }

    @Override
    public void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        logDebug("onLoadCanceled " + eventTime.currentPlaybackPositionMs);
    }

    @Override
    public void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        logDebug("onLoadCompleted");
    }

    @Override
    public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException ioe, boolean wasCanceled) {
        logDebug("onLoadError: wasCanceled= " + wasCanceled + ",loadEventInfo=" + loadEventInfo + ", " + Log.getStackTraceString(ioe));
    }

    @Override
    public void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        logDebug("onLoadStarted " + loadEventInfo.dataSpec.uri + ", " + eventTime.currentPlaybackPositionMs);
    }

    @Override
    public void onMediaItemTransition(EventTime eventTime, MediaItem mediaItem, int reason) {
        logDebug("onMediaItemTransition - mediaItem="+mediaItem+",reason="+reason);
        /**
         * @see Player#MEDIA_ITEM_TRANSITION_REASON_REPEAT
         * @see Player#MEDIA_ITEM_TRANSITION_REASON_AUTO
         * @see Player#MEDIA_ITEM_TRANSITION_REASON_SEEK
         * @see Player#MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED
         */
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
            loopCount--;
            if (loopCount <= 0) {
                stop("loopCount end");
                return;
            }
            resetRender();
        }
    }

    @Override
    public void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason) {
        logDebug("VideoExoRender onPlayWhenReadyChanged playWhenReady = " + playWhenReady + ", reason="+reason+", state="+exoPlayer.getPlaybackState());
    }

    @Override
    public void onPlaybackStateChanged(EventTime eventTime, int state) {
        logDebug("VideoExoRender onPlayerStateChanged state = " + state);
        switch (state) {
            case Player.STATE_IDLE:
                logDebug("STATE_IDLE");
                break;
            case Player.STATE_BUFFERING:
                logDebug("STATE_BUFFERING");
                if (isSeeking()) {
                    startBuffering();
                    logDebug("STATE_BUFFERING ignore because is seeking now!");
                    break;
                }
                if (firstFrameRendered) {
                    incrementCounter();
                }
                final int skipping = getCounter();
                final int syncTimes = getRendererType();
                if (firstFrameRendered && skipping <= syncTimes) {
                    logDebug("STATE_BUFFERING ignore because is isDoingAudioVideoSync now! " + skipping + ",maxVideoSyncTimes=" + syncTimes);
                    startBuffering();
                    break;
                }
                startBuffering();
                if (hasMoreSources()) {
                    logDebug("Keep STATE_BUFFERING");
                } else {
                    if (firstFrameRendered && !isCloseToEnd(getCurrentTime())) {
                        final boolean playWhenPrepared = isResumed();
                        logDebug("post ERROR_EXO_BUFFERING!: " + playWhenPrepared);
                        if (playWhenPrepared)
                            postError(103, null);
                    }
                }
                break;
            case Player.STATE_READY:
                // playbackReady feeds logAndMaybeStart; the duration is read again here because
                // the timeline is known by now.
                playbackReady = true;
                cancelStartupTimeout("STATE_READY");
                logDebug("STATE_READY resumed = " + isResumed());
                readVideoDuration();
                notifyFirstFrame();
                logAndMaybeStart("STATE_READY");
                logDebug("STATE_READY currentPlaybackPositionMs = " + eventTime.currentPlaybackPositionMs + ",eventPlaybackPositionMs = " + eventTime.eventPlaybackPositionMs + ", current position = " + getCurrentTime() + ", timeline time = " + getTimestamp());
                endBuffering();
                break;
            case Player.STATE_ENDED:
                logDebug(" STATE_ENDED currentPlaybackPositionMs = " + eventTime.currentPlaybackPositionMs + ",eventPlaybackPositionMs = " + eventTime.eventPlaybackPositionMs);
                dispatchError();
                setSeeking(false);

                // Only a playback that ended without ever reaching READY, and not by stop or
                // completion, is checked; if no video track is selected and the check is not
                // skipped, a renderer error is built and sent through onPlayerError, and break
                // skips complete().
                if (!playbackReady && !isStopping() && !isCompleting()) {
                    // check errors.
                    final Tracks.Group g = findVideoTrackGroup();
                    if ((null == g || !g.isSelected()) && !skipRendererCheck) { // check whether a video track is selected
                        Exception error = new Exception("No Renders for VideoExoRender");
                        ExoPlaybackException playbackError = ExoPlaybackException.createForRenderer(
                                error,
                                "android.media.MediaCodec",
                                0,
                                null == g ? null : g.getTrackFormat(0),
                                C.FORMAT_UNSUPPORTED_TYPE,
                                false,
                                4005);
                        onPlayerError(eventTime, playbackError);
                        break;
                    }
                }
                complete();
                break;
        }
    }

    @Override
    public void onPlayerError(EventTime eventTime, PlaybackException error) {
        if ((error instanceof ExoPlaybackException)) {
            ExoPlaybackException playbackException = (ExoPlaybackException) error;
            handleExoError(eventTime, playbackException);
        } else {
            postError(102, error);
        }
    }

    @Override
    public void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        boolean isSeek = reason == Player.DISCONTINUITY_REASON_SEEK; // media seek.
        if (isSeek) {
            logDebug("onPositionDiscontinuity->onSeekCompleted");
            syncPosition(eventTime);
        } else {
            logDebug("onPositionDiscontinuity last = " + lastWindowIndex + ",currentIndex = " + (this.exoPlayer == null ? -1 : this.exoPlayer.getCurrentWindowIndex()));
            if (null != this.exoPlayer && lastWindowIndex != this.exoPlayer.getCurrentWindowIndex()) {
                final Player exoPlayer = this.exoPlayer;
                lastWindowIndex = exoPlayer.getCurrentWindowIndex();
                removePendingIndexIfNeed();
            }
        }
    }

    @Override
    public void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs) {
        if (firstFrameRendered) {
            logDebug("ignore onRenderedFirstFrame because call onRenderedFirstFrame already");
            return;
        }
        firstFrameRendered = true;
        logAndMaybeStart("onRenderedFirstFrame");
        MediaProperties.getInstance().setRenderSuccessBefore(true);
    }

    @Override
    public void onSeekStarted(EventTime eventTime) {
        logDebug("onSeekStarted");
    }

    @Override
    public void onSkipSilenceEnabledChanged(EventTime eventTime, boolean skipSilenceEnabled) {
        logDebug("onSkipSilenceEnabledChanged " + eventTime + ",skipSilenceEnabled = " + skipSilenceEnabled);
    }

    @Override
    public void onSurfaceSizeChanged(EventTime eventTime, int w, int h) {
        logDebug("onSurfaceSizeChanged " + w + "X" + h);
    }

    @Override
    public void onTimelineChanged(EventTime eventTime, int reason) {
        logDebug("onTimelineChanged");
    }

    @Override
    public void onVideoCodecError(EventTime eventTime, Exception e) {
        logDebug("onVideoCodecError: " + e);
    }

    @Override
    public void onVideoDecoderInitialized(EventTime eventTime, String decoder, long initializedMs, long initializationLatencyMs) {
        logDebug("onVideoDecoderInitialized " + eventTime.currentPlaybackPositionMs + ",decoderName = " + decoder + ",initializationDurationMs=" + initializationLatencyMs);
    }

    @Override
    public void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
        int w = videoSize.width;
        int h = videoSize.height;
        float pixelRatio = videoSize.pixelWidthHeightRatio;
        logDebug("onVideoSizeChanged: width=" + w + ",height=" + h + ",pixelWidthHeightRatio=" + pixelRatio);
        RenderInfo playInfo = getPlayInfo();
        if (null == playInfo) {
            return;
        }
        boolean changed = playInfo.width != w || playInfo.height != h || playInfo.pixelRatio != pixelRatio;
        if (changed) {
            playInfo.width = w;
            playInfo.height = h;
            playInfo.pixelRatio = pixelRatio;
            notifyVideoSizeChange(w, h, pixelRatio);
        }
        logDebug("onVideoSizeChanged: " + playInfo);
    }

    /**
     * Supplies only MP4, Matroska and MPEG-PS extractors, tried in that order when sniffing a
     * progressive stream; the private constructor limits its creation to this class.
     */
    public static class MediaExtractorsFactory implements ExtractorsFactory {

        private MediaExtractorsFactory() {

        }

        @Override
        public Extractor[] createExtractors() {
            final Extractor extractors[] = new Extractor[3];
            extractors[0] = new Mp4Extractor();
            extractors[1] = new MatroskaExtractor();
            extractors[2] = new PsExtractor();
            return extractors;
        }

    }

    /**
     * Reads the current queue when it executes rather than when it is posted, so a queue change
     * between post and run is picked up.
     */
    public class PrepareDataSourceTask extends RenderTask {
        private PrepareDataSourceTask() {
            super();
        }

        @Override
        public void onExecute() throws Throwable {
            VideoExoRender.this.logDebug("PrepareDataSource onExecute");
            VideoExoRender.prepareFrom(VideoExoRender.this, VideoExoRender.this.getCurrentDataSource());
        }
    }


    /**
     * Every cancel() or post on this task schedules or drops a full prepareFrom() of the current
     * queue. It is not a timer that raises a timeout error.
     */
    private final PrepareDataSourceTask prepareTask = new PrepareDataSourceTask();

    /**
     * Minimum gap in milliseconds between a release and the next prepare, enforced in prepare.
     */
    private long minPrepareIntervalMs = 20;
    /**
     * Static, so a release by any instance delays prepares of all instances.
     */
    private static long lastReleaseTimeMs;

    /**
     * Passed to PlayerFactory, and when true it also disables the missing-video-track check at
     * STATE_ENDED.
     */
    private boolean skipRendererCheck = false;
}
