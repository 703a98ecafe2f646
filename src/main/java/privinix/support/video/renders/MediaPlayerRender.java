/*
 * Drives an Android MediaPlayer behind the VideoRender base class. prepare() releases any previous
 * player, builds a new one with this object as every listener, and picks a data source: an asset
 * file descriptor, a raw RTSP URL, or a playable URL that may first be routed through a
 * ProxyStreamHandler. It then prepares synchronously, attaches the surface, applies any pending
 * seek and starts or pauses. After that, MediaPlayer callbacks drive the shared flags: onInfo
 * tracks buffering and the first rendered frame, onCompletion restarts for manual looping, and
 * onError either finishes near the end or posts an error. Seeks only reach the player while
 * isEnded() is true.
 */
package privinix.support.video.renders;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import quavolix.common.utils.ResourceReleaser;
import privinix.support.buffer.NetworkUtil;
import privinix.support.video.MediaProperties;
import privinix.support.video.compat.SafeMediaPlayer;
import privinix.support.video.queue.RequestItem;
import privinix.support.video.queue.RequestQueue;
import zenvivik.compat.ProxyStreamHandler;

/**
 * MediaPlayer render.
 */
public class MediaPlayerRender extends VideoRender implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Current player; null after releaseInternal until the next prepare() creates one.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Proxy registered by applyDataSource; when it is set, releaseSource detaches the player from
     * it instead of closing the data source.
     */
    private ProxyStreamHandler sourceHandler;

    /**
     * Shared across calls and decremented only in onError; the startup-retry branch runs only
     * while the decremented value stays above zero.
     */
    private AtomicInteger retryCount = new AtomicInteger(1);
    /**
     * Last buffering percentage, returned by getPosition; onInfo forces it to 0 on buffering start
     * and 100 on buffering end.
     */
    private int bufferingPercent = 0;
    private boolean isPrepared = false;
    private boolean isBuffering = false;
    /**
     * Set by the first MEDIA_INFO_VIDEO_RENDERING_START and never cleared in this class, so it
     * stays true across later prepare() calls.
     */
    private boolean isRenderSuccess = false;
    /**
     * Holds dataSource.isLocal(); when true, the asset descriptor path is skipped and
     * preparePlayback does not apply the pending seek.
     */
    private boolean isFileDescriptorSource;
    /**
     * Starts true and is only ever cleared, by MEDIA_INFO_NOT_SEEKABLE, which makes isEnded()
     * false and turns later seeks into no-ops.
     */
    private boolean isSeekable = true;
    /**
     * Manual looping flag: when set, onCompletion re-prepares the source instead of completing;
     * onError clears it.
     */
    private boolean isLooping = false;

    public MediaPlayerRender(VideoCallback callback, Looper looper) {
        super(callback, looper);
    }

    /**
     * seek to a position on the current media
     */
    private void seekPlayer(MediaPlayer player, int timeMs) {
        // Negative targets are dropped, and a real seek is issued only while isEnded() is true
        // (seekable and cache in use); otherwise only a log line is written.
        if (player != null && timeMs >= 0) {
            if (isEnded()) {
                player.seekTo(timeMs, MediaPlayer.SEEK_CLOSEST);
            } else {
                logDebug("isSupportSkip = false");
            }
        }
    }

    private void setPlayerMuted(MediaPlayer player, boolean muted) {
        if (player == null) {
            VideoRender.logMessage("setVolumeStreamMute ignore by player is null");
            return;
        }
        // Passing false changes nothing here; renderFrame sets the audible level before calling
        // with false.
        if (muted) {
            player.setVolume(0, 0);
        }
    }

    /**
     * 装载播放数据源
     */
    private boolean applyDataSource(MediaPlayer mediaPlayer, RequestItem dataSource) {
        // A null handler means no proxy applies, and the caller falls back to the plain playable
        // URL.
        ProxyStreamHandler proxyHandler = ProxyStreamHandler.installFor(dataSource.getPlayableUrl());
        if (proxyHandler == null) {
            return false;
        }
        try {
            // If register throws, sourceHandler keeps its earlier value and false is returned.
            proxyHandler.register(mediaPlayer, dataSource);
            sourceHandler = proxyHandler;
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    private void releaseSource() {
        logDebug("releaseMediaPlayer release source");
        ProxyStreamHandler streamProxy = sourceHandler;
        if (streamProxy != null) {
            // This runs after player.release() in releaseInternal, so the proxy receives the
            // already released player object; the data source is then not closed here.
            streamProxy.release(mediaPlayer);
            return;
        }
        ResourceReleaser.closeQuietly(getCurrentDataSource());
    }

    private void updateVideoSize() {
        MediaPlayer player = mediaPlayer;
        // Player getters are only read after preparation; the catch below covers any state error
        // they still throw.
        if (player != null && isPrepared) {

            RenderInfo renderInfo = getPlayInfo();
            if (renderInfo == null) {
                return;
            }
            try {
                int duration = player.getDuration();
                // A zero or negative duration, as with some live streams, leaves the stored
                // duration unchanged.
                if (renderInfo.durationMs != duration && duration > 0) {
                    renderInfo.durationMs = duration;
                }
                int width = player.getVideoWidth();
                int height = player.getVideoHeight();
                // The stored size is updated even to zeros, but listeners hear only positive
                // sizes; for example, stored 0x0 and reported 1920x1080 updates both values and
                // notifies 1920, 1080 with ratio 1.0.
                if (renderInfo.width != width || height != renderInfo.height) {
                    renderInfo.width = width;
                    renderInfo.height = height;

                    if (width > 0 && height > 0) {
                        notifyVideoSizeChange(width, height, 1.0F);
                    }
                }
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
    }

    private MediaPlayer createPlayer() {

        final MediaPlayer player = new SafeMediaPlayer();
        // Every player is tagged as media playback before any source is set.
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());

        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnInfoListener(this);
        player.setOnCompletionListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnVideoSizeChangedListener(this);
        return player;
    }

    private synchronized void releaseInternal(String reason) {
        logDebug("releaseMediaPlayer cause=" + reason);
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            cancelStartupTimeout(reason);
            // Saves the position so a later prepare() resumes there through consumePendingSeek;
            // getCurrentTime gives 0 when the player is not prepared.
            setPendingSeek(getCurrentTime());

            // Listeners are detached before stopping so teardown does not deliver callbacks into
            // this object.
            player.setOnPreparedListener(null);
            player.setOnErrorListener(null);
            player.setOnBufferingUpdateListener(null);
            player.setOnInfoListener(null);
            player.setOnCompletionListener(null);
            player.setOnVideoSizeChangedListener(null);

            // Each teardown step has its own try block, so a failing stop() or reset() still lets
            // release() and releaseSource() run.
            try {
                if (isPrepared) {
                    player.stop();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                if (isPrepared) {
                    player.reset();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                player.release();
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
            releaseSource();
        }
        mediaPlayer = null;
    }

    /**
     * Prepares the player synchronously, attaches the surface, applies a pending seek
     * and then resumes or pauses playback.
     */
    private void preparePlayback() {

        MediaPlayer player = mediaPlayer;

        if (player == null) {
            logDebug("onPreparePlayReady Error:  player = " + player);
            return;
        }
        try {
            logMessage("prepare start... ");
            // Synchronous prepare blocks the calling thread until the source is ready or fails; a
            // failure is reported as error 302.
            player.prepare();
            isPrepared = true;
            logMessage("prepare end  isPrepared=true");
        } catch (IOException e) {
            isPrepared = false;
            logMessage("prepare fail " + Log.getStackTraceString(e));
            postError(302, e);
        }

        if (!isPrepared) {
            logMessage("prepare fail ,can't for startPlay");
            return;
        }

        Surface surface = getRenderSurface();
        logDebug("onPreparePlayReady = " + player + ", surface=" + surface);
        // Without an attached surface the player is given null, so audio can still play;
        // onSurfaceChanged attaches a surface later.
        if (hasValidSurface()) {
            logDebug("onPreparePlayReady setSurface :  " + surface);
            player.setSurface(surface);

        } else {
            player.setSurface(null);
            logDebug("onPreparePlayReady Error: surface is null or is not attached ");
        }
        long seek = consumePendingSeek();
        // A negative value means no seek is pending; a failed seek posts 304 and leaves playback
        // neither resumed nor paused.
        if (seek >= 0 && !isFileDescriptorSource) {
            try {
                logDebug("offset = " + seek);
                seekPlayer(player, (int) seek);
            } catch (Throwable ex) {
                postError(304, ex);
                return;
            }
        }

        resumeRender();
        // Starts or pauses depending on whether the render is resumed; passing true to
        // setSurfacePaused keeps the startup timeout running.
        if (isResumed()) {
            setPlaying(true);
        } else {
            setSurfacePaused(true);
        }
    }

    /**
     * speed
     *
     * @param newSpeed
     * @return 1: success, 0: setting the speed failed, -1: negative speed, -2: player not prepared
     */
    @Override
    public int applySpeed(float newSpeed) {


        // Zero passes this check and is handed to the player unchanged.
        if (newSpeed < 0) {
            return -1;
        }

        MediaPlayer player = mediaPlayer;
        if (player == null || !isPrepared) {
            return -2;
        }
        // Starts from the player's current params so only the speed changes and the other settings
        // are kept.
        PlaybackParams params = player.getPlaybackParams();
        params.setSpeed(newSpeed);

        try {
            player.setPlaybackParams(params);
        } catch (Exception e) {
            e.getStackTrace();
            return 0;
        }
        return 1;
    }

    @Override
    public void onRelease(final String reason) {
        //just release MediaPlayer
        logDebug("VideoSystem.onRenderEnd from (" + reason + ") , mediaPlayer = " + mediaPlayer);
        releaseInternal(reason);
        mediaPlayer = null;
    }

    @Override
    public void prepare(final RequestQueue myTask, final RenderInfo info) {
        // Because isPrepared is cleared first, releaseInternal skips stop() and reset() on the old
        // player and only releases it.
        isPrepared = false;
        firstReadyNotified = false;

        releaseInternal("createMediaPlayer");
        // Cleared after release so only a proxy installed for this source is remembered.
        sourceHandler = null;

        // A null queue leaves the render with no player at all.
        if (myTask == null) {
            return;
        }

        final MediaPlayer mPlayer = createPlayer();
        mediaPlayer = mPlayer;

        if (mPlayer == null) {
            logMessage("ignore by createMediaPlayer null");
            return;
        }

        RequestItem dataSource = myTask.getFirstItem();

        // The repeat flag is true when the URL needs the proxy or the item forces it.
        myTask.setRepeat(NetworkUtil.need2Proxy(dataSource.getUrl()) || dataSource.getForceProxy());

        dataSource.open();


        try {
            AssetFileDescriptor afd = null;
            FileDescriptor fd = null;
            this.isFileDescriptorSource = dataSource.isLocal();

            logMessage("setDataSource begin " + dataSource.getPlayableUrl());
            // Only non-local items try an asset descriptor; local items go straight to the URL
            // branch below.
            if (!isFileDescriptorSource) {

                afd = dataSource.openAssetFd();
                fd = afd != null ? afd.getFileDescriptor() : null;
            }

            // A descriptor that is valid plays the given byte range from its start offset; the
            // descriptor is closed in finally whether setDataSource succeeds or throws.
            if (fd != null && fd.valid()) {
                try {
                    mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
                } finally {
                    try {
                        afd.close();
                    } catch (Throwable ignore) {
                    }
                }
            } else {
                // An unusable descriptor is closed before falling back to a URL.
                if (afd != null) {
                    try {
                        afd.close();
                    } catch (Throwable ignore) {
                    }
                }
                String playableUrl;
                // RTSP items use their raw URL and never go through the proxy.
                if (dataSource.isRtsp()) {
                    playableUrl = dataSource.getUrl();
                } else {
                    if (applyDataSource(mediaPlayer, dataSource)) {
                        logMessage("NoProxy HttpURLStreamHandler Mode");
                    }
                    playableUrl = dataSource.getPlayableUrl();
                }

                mPlayer.setDataSource(playableUrl);
            }

            logMessage("setDataSource " + dataSource.getPlayableUrl() + " finish");
        } catch (IOException e) {
            logMessage("setDataSource fail " + Log.getStackTraceString(e));
            ErrorTracker.getInstance().record(e);
            postError(303, e);
            return;
        }

        // With retries, playback loops: if MediaProperties reports support, onCompletion
        // re-prepares manually, otherwise the player's native looping is used.
        if (myTask.getRetries() > 0) {
            if (MediaProperties.getInstance().isSupported()) {
                isLooping = true;
            } else {
                mPlayer.setLooping(true);
            }
        } else {
            isLooping = false;
        }
        // The render is stopped before the blocking prepare, and renderFrame applies the volume
        // once the player exists.
        stopRender();
        preparePlayback();
        renderFrame();

    }



    @Override
    public void setPlaying(boolean resume) {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            // start() is issued only on a prepared player; render is started here only after the
            // first frame has arrived, and before that onInfo starts it.
            if (mediaPlayer != null && isPrepared) {
                mediaPlayer.start();
                if (!isRenderSuccess) {
                    logDebug("resumeImpl isRenderSuccess = false");
                    return;
                }
                startRender();
            }
        } catch (Throwable ex) {
            logDebug("onResume exception: " + ex.getMessage());
        }
    }

    @Override
    public void logDebug(String msg) {
        VideoRender.logMessage("MediaPlayer::[" + getTag() + "]->" + msg);
    }

    @Override
    public void setSurfacePaused(boolean pause) {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                // The startup timeout is cancelled only when pause is false; a pause requested
                // from preparePlayback keeps it armed.
                if (!pause) {
                    cancelStartupTimeout("call pause");

                }
                mediaPlayer.pause();
                pauseRender();
            }
        } catch (Throwable ex) {
            logDebug("onPause exception: " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    @Override
    public boolean isPrepared() {
        return false;
    }

    @Override
    public int getPosition() {
        // Returns the buffering percentage, not a playback position.
        return bufferingPercent;
    }

    @Override
    public final void seekTo(long tag) {
        try {
            MediaPlayer mp = mediaPlayer;
            // Buffering is signalled before the seek; if isEnded() is false, seekPlayer issues no
            // seek and no seek-complete callback follows, so buffering is ended at once.
            startBuffering();
            if (mp != null && isPrepared) {
                if (!isEnded()) {
                    endBuffering();
                }
                // The long target is narrowed to int, so values above Integer.MAX_VALUE
                // milliseconds wrap.
                seekPlayer(mp, (int) tag);
            } else {
                // Before preparation the target is stored and applied by preparePlayback.
                setPendingSeek(tag);
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public void onSurfaceChanged(boolean isAttach) {

        boolean rebuildOnSurfaceChanged = isPresentation();

        logDebug("onSurfaceChange " + isAttach + "，isRebuildOnSurfaceChanged=" + rebuildOnSurfaceChanged);

        // In presentation mode the whole player is rebuilt: attaching re-runs prepare(), and
        // detaching releases it, which saves the position for the rebuild.
        if (rebuildOnSurfaceChanged) {
            if (isAttach) {
                if (getRenderSurface() != null) {
                    resetErrorState();
                    prepare(getCurrentDataSource(), getPlayInfo());
                }
            } else {
                releaseInternal("onSurfaceChange surface not attach");
            }
            return;
        }

        MediaPlayer mp = mediaPlayer;
        logDebug("onSurfaceChange player = " + mp + ", isAttach=" + isAttach);
        if (mp == null) {
            return;
        }
        Surface setVideoSurface = getRenderSurface();
        boolean surfaceAttach = hasValidSurface();
        boolean mIsPlayEnd = isStopRequested() || isTerminated();
        logDebug("onSurfaceChange setVideoSurface = " + setVideoSurface + ",surfaceAttach="
                + surfaceAttach + ",isPlayEnd=" + mIsPlayEnd);
        // Otherwise the existing player swaps surfaces; a detached surface or an ended or stopped
        // play clears the output with setDisplay(null).
        if (surfaceAttach && !mIsPlayEnd) {
            logDebug("onSurfaceChange = " + setVideoSurface);
            mp.setSurface(setVideoSurface);
        } else {
            mp.setDisplay(null);
        }
    }

    @Override
    public boolean isEnded() {
        // True only while the source is seekable and the cache is in use; this gates every seek in
        // seekPlayer and seekTo.
        return isSeekable && MediaProperties.getInstance().isUseCache();
    }

    @Override
    public int getAudioSessionId() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer == null) {
            // -1 signals that there is no player and so no audio session.
            return -1;
        }
        return mediaPlayer.getAudioSessionId();
    }

    @Override
    public void renderFrame() {
        try {
            MediaPlayer mPlayer = mediaPlayer;
            logMessage("setVolumeImpl player=" + mPlayer);
            if (mPlayer == null) {
                return;
            }

            if (isAudioEnabled()) {

                float volumeLevel = getVolumeLevel();
                // A negative level means no level is set and selects full volume; for example, 0.5
                // sets both channels to 0.5, and -1 sets both to 1.0.
                if (volumeLevel >= 0) {
                    mPlayer.setVolume(volumeLevel, volumeLevel);
                } else {
                    mPlayer.setVolume(1F, 1F);
                }

                setPlayerMuted(mPlayer, false);
            } else {
                setPlayerMuted(mPlayer, true);
            }

        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Returns the queue's prefetch flag; onInfo uses it to keep the buffering state instead of
     * posting an error.
     */
    public boolean isRemoteSource() {
        RequestQueue mOpenTask = getCurrentDataSource();
        if (mOpenTask == null) {
            return false;
        }
        return mOpenTask.isPrefetch();
    }

    @Override
    public final long getCurrentTime() {
        try {
            MediaPlayer mPlayer = mediaPlayer;
            // Returns 0 with no player, before preparation, or when the getter throws.
            if (mPlayer != null && isPrepared) {
                return mPlayer.getCurrentPosition();
            }
        } catch (Throwable ignore) {
        }
        return 0;
    }

    /**
     * Called when rendering has not started in time; reports a startup error.
     */
    @Override
    public void onStartupTimeout() {
        logDebug("onStartupTimeoutTick-->isRenderSuccess=" + isRenderSuccess);
        // Fires only if no frame has rendered: the source is released and error 105 is posted.
        if (!isRenderSuccess) {
            releaseSource();
            postErrorAndNotify(105, null, true);
        }
    }

    @Override
    public boolean isReadyState() {
        return isRenderSuccess;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int percent) {

        logMessage("onBufferingUpdate " + mp + ",percent=" + percent);
        bufferingPercent = percent;

    }

    @Override
    public final void onCompletion(MediaPlayer mp) {

        logMessage("VideoSystemRender onCompletion " + mp);
        setSeeking( false);
        int errorCode = getErrorCode();
        // A completion after a failed synchronous prepare (302) is ignored so the error is not
        // overwritten by completion.
        if (!isPrepared && errorCode == 302) {
            return;
        }

        final MediaPlayer mediaPlayer = this.mediaPlayer;

        // Manual looping re-prepares the current queue; prepare() releases this very player, so
        // the method returns instead of completing.
        boolean isWorkaroundForLooping = isLooping && isRunning() && mediaPlayer != null;
        if (isWorkaroundForLooping) {
            try {
                logMessage("onCompletion isWorkaroundForLooping");
                prepare(getCurrentDataSource(), getPlayInfo());
                resetRender();
                return;
            } catch (Throwable throwable) {
                logMessage("onCompletion isWorkaroundForLooping error : " + Log.getStackTraceString(throwable));
            }
        }
        complete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        logMessage("onError  what = " + what + ",extra = " + extra + ", mp=" + mp);
        // Clears looping so a completion that follows the error does not restart playback.
        isLooping = false;

        switch (what) {
            case MediaPlayer.MEDIA_ERROR_SYSTEM: {
                VideoRender.logMessage("MEDIA_ERROR_SYSTEM");
                ErrorTracker.getInstance().record(new IllegalStateException("MEDIA_ERROR_SYSTEM what=" + what + ",extra=" + extra));
                break;
            }
            // This code and any unlisted code are only logged, not recorded.
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK: {
                VideoRender.logMessage("MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                break;
            }
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED: {
                VideoRender.logMessage("MEDIA_ERROR_SERVER_DIED");
                ErrorTracker.getInstance().record(new IllegalStateException("MEDIA_ERROR_SERVER_DIED what=" + what + ",extra=" + extra));
                break;

            }
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED: {
                VideoRender.logMessage("MEDIA_ERROR_UNSUPPORTED");
                ErrorTracker.getInstance().record(new IllegalStateException("MEDIA_ERROR_UNSUPPORTED what=" + what + ",extra=" + extra));
                break;

            }
            case MediaPlayer.MEDIA_ERROR_MALFORMED: {
                VideoRender.logMessage("MEDIA_ERROR_MALFORMED");
                ErrorTracker.getInstance().record(new IllegalStateException("MEDIA_ERROR_MALFORMED what=" + what + ",extra=" + extra));
                break;

            }
            case MediaPlayer.MEDIA_ERROR_UNKNOWN: {
                VideoRender.logMessage("MEDIA_ERROR_UNKNOWN");
                ErrorTracker.getInstance().record(new IllegalStateException("MEDIA_ERROR_UNKNOWN what=" + what + ",extra=" + extra));
                break;
            }
            case MediaPlayer.MEDIA_ERROR_IO: {
                VideoRender.logMessage("MEDIA_ERROR_IO");
                ErrorTracker.getInstance().record(new IOException("MEDIA_ERROR_IO what=" + what + ",extra=" + extra));
                break;
            }
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT: {
                VideoRender.logMessage("MEDIA_ERROR_TIMED_OUT");
                ErrorTracker.getInstance().record(new IllegalStateException("MEDIA_ERROR_TIMED_OUT what=" + what + ",extra=" + extra));
                break;

            }
            default: {
                VideoRender.logMessage("MEDIA_ERROR_INNER");
                break;
            }
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        if (mediaPlayer == null) {
            return true;
        }
        setSeeking(false);

        if (getCurrentDataSource() != null) {
            boolean surfaceAttach = hasValidSurface();
            logMessage("onError surfaceAttach=" + surfaceAttach);

            // retry a failed startup while the surface is still attached
            if (!isRenderSuccess && surfaceAttach) {
                // Each error consumes one count; re-preparing reuses the current queue and render
                // info.
                if (retryCount.decrementAndGet() > 0) {
                    resetErrorState();
                    logMessage("onPrepareDataSource retryCount: " + retryCount.get());
                    prepare(getCurrentDataSource(), getPlayInfo());
                    return true;
                }
            }
        }

        long mPosition = getCurrentTime();
        if (mPosition > 0) {
            try {
                // An error close to the end is treated as a normal completion instead of a
                // failure.
                if (isCloseToEnd(mPosition)) {
                    complete();
                    return true;
                }
            } catch (Throwable th) {
            }
        }

        // The raw MediaPlayer what code becomes the posted error code.
        postError(what, null);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
        logMessage("onInfo what =" + what + ",extra = " + extra);
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_END: {
                bufferingPercent = 100;
                isBuffering = false;
                logMessage("MEDIA_INFO_BUFFERING_END ");
                endBuffering();
                return true;
            }
            case MediaPlayer.MEDIA_INFO_BUFFERING_START: {
                logMessage("MEDIA_INFO_BUFFERING_START ");
                bufferingPercent = 0;
                isBuffering = true;
                // A buffering start during a seek is part of that seek, so only the buffering
                // state is raised.
                if (isSeeking()) { // may be the stage is seeking
                    startBuffering();
                    logDebug("STATE_BUFFERING ignore because is seeking now!");
                    return true;
                }

                // After the first frame, each buffering start is counted; while the count is no
                // greater than getRendererType(), the stall is treated as audio-video sync and not
                // reported.
                if (isRenderSuccess) {
                    incrementCounter();
                }

                int audioVideoSyncTimes = getCounter();
                int maxVideoSyncTimes = getRendererType();

                logDebug("MEDIA_INFO_BUFFERING_START audioVideoSyncTimes="
                        + audioVideoSyncTimes + ", maxVideoSyncTimes=" + maxVideoSyncTimes);
                if (isRenderSuccess && audioVideoSyncTimes <= maxVideoSyncTimes) {

                    logDebug("STATE_BUFFERING ignore because is isDoingAudioVideoSync now! " + audioVideoSyncTimes);
                    startBuffering();
                    return true;
                }
                startBuffering();
                // For prefetch sources false is returned and the buffering state is kept without
                // an error.
                if (isRemoteSource()) {
                    logDebug("Keep STATE_BUFFERING");
                    return false;
                } else {
                    // A stall after the first frame that is not near the end posts 103, but only
                    // while playback is resumed.
                    if (isRenderSuccess && !isCloseToEnd(getCurrentTime())) {
                        boolean isResume = isResumed();
                        logDebug("post ERROR_MediaPlayer_BUFFERING!: " + isResume);
                        if (isResume) {
                            postError(103, null);
                        }
                    }
                }
                return true;
            }
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: {
                logMessage("MEDIA_INFO_VIDEO_RENDERING_START");
                isBuffering = false;
                cancelStartupTimeout("MEDIA_INFO_VIDEO_RENDERING_START");
                // Render is started only on the first frame; setPlaying handles later resumes.
                if (!isRenderSuccess) {
                    startRender();
                }
                isRenderSuccess = true;
                notifyFirstFrame();
                notifyFirstReady();

                updateVideoSize();

                // Muting again here covers volume changes the player may have applied before the
                // first frame.
                if (!isAudioEnabled()) {
                    logDebug("enableAudio=false so close volume");
                    setPlayerMuted(player, true);
                }

                endBuffering();
                return true;
            }

            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE: {
                // Disables all later seeks through isEnded().
                isSeekable = false;
                logMessage("MEDIA_INFO_NOT_SEEKABLE ");
                return true;
            }
            case MediaPlayer.MEDIA_INFO_VIDEO_NOT_PLAYING: {
                logMessage("MEDIA_INFO_AUDIO_NOT_PLAYING ");
                return true;
            }
            case 703: { // network bandwidth info
                logMessage("MEDIA_INFO_NETWORK_BANDWIDTH extra: " + extra);
                return false;
            }
            default: {
                break;
            }
        }
        return false;
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {

        logMessage("onPrepared : " + mp);

        // preparePlayback already sets this after the synchronous prepare; the callback sets it
        // again.
        isPrepared = true;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

        int position = mp.getCurrentPosition();
        logMessage("onSeekComplete "+ position+" ,mIsPlayerBuffering="+isBuffering);
        setRenderPosition(position);
        // If the player also reported a buffering start, MEDIA_INFO_BUFFERING_END ends buffering
        // instead.
        if (!isBuffering) {
            endBuffering();
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Size changes before preparation or while not running are ignored; onInfo refreshes the
        // size on the first frame.
        if (isPrepared && isRunning()) {
            updateVideoSize();
            logDebug("onVideoSizeChanged: " + getPlayInfo());
        }
    }
}
