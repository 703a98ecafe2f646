/*
 * Drives one video playback on a VideoRender and keeps an integer state that changes only through
 * transferStateTo, which reports each change to a PlayerListener. The constructor only copies
 * settings from SongPlayerBase. prepare then creates the renderer and a BufferingMonitor on the
 * handler's looper, builds a RequestQueue and sets state 2. After that, resume, pause and stop
 * call into the renderer, so it must exist by then. The inner RenderCallback turns renderer events
 * into state changes, onInfo branches and listener calls. State writes run on the handler's
 * thread, and checkThread guards the buffer callbacks.
 */
package zenvivik.compat;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qqmusicsdk.player.AudioVideoPlayerException;
import com.lordaren.ktv.log.KLog;

import java.util.List;
import java.util.concurrent.TimeoutException;

import quavolix.common.utils.Logger;
import privinix.support.datasource.BufferingFile;
import privinix.support.video.PlaybackState2;
import privinix.support.video.VideoPlayException;
import privinix.support.video.queue.RequestItem;
import privinix.support.video.queue.RequestQueue;
import privinix.support.video.renderscreen.TextureType;
import privinix.support.video.renders.RenderInfo;
import privinix.support.video.renders.VideoCallback;
import privinix.support.video.renders.VideoRender;

/**
 * KTV VideoPlayer
 * 播放器核心实现
 * 1. 内部逻辑由VideoRender
 */

public class VideoPlayer implements BufferingMonitor.Player2 {

    public static final Logger.LogBuilder LOG = Logger.newBuilder("VideoPlayer");

    private static final String TAG = "VideoPlayer";

    private static final int DEFAULT_BUFFERING_SECONDS = 30;

    /**
     * Replaced by the constructor argument and later passed to BufferingMonitor in createPlayer.
     */
    public int bufferSeconds = DEFAULT_BUFFERING_SECONDS;

    public VideoRender videoRender = null;// 核心的渲染器

    /**
     * Set only by notifyStarted. It gates onBufferTimeout and the return to state 4 when buffering
     * ends.
     */
    public boolean playing = false;

    /**
     * Written only inside transferStateTo's runnable on the player thread, but read from any
     * thread through getPlayState, hence volatile.
     */
    public volatile int state = 0;

    public long prepareStartTime = 0L;

    public long startTime = 0L;

    public int bufferingCount = 0;

    /**
     * Lets onConfigChanged run only once per instance, since nothing here sets it back to false.
     */
    public boolean stopNotified = false;

    /**
     * Lets onStopped run only once per instance, in the same way.
     */
    public boolean completed = false;

    public boolean resumeRequested = false;

    public boolean stopRequested = false;

    public boolean loopEnabled = false;

    public PlaybackState2 mediaSource = null;

    public Handler handler;

    /**
     * Read only when prepareDataSource builds the single-item queue, where it becomes the retry
     * count.
     */
    public int repeatCount = 0;

    /**
     * When true, prepareDataSource passes no BufferingFile and a zero timestamp to the source
     * builder.
     */
    public boolean fileBufferDisabled = false;

    /**
     * Set by prepareDataSource when no source could be built, so prepare stops before setting
     * state 2.
     */
    private boolean sourceFailed = false;

    public final SongPlayerBase dataSource;

    public int songType;

    public long duration;

    public String url;

    public String cacheName;

    public TextureType renderScreen;

    public PlayerListener listener;

    public String songId;

    public BufferingMonitor bufferController;

    @Override
    public long getCurrentPosition2() {
        return getPositionSafe();
    }

    public VideoPlayer(SongPlayerBase dataSource, String url, int bufferingSeconds, final TextureType videoSurface, Looper looper) {
        // A null URL becomes empty, so prepareDataSource can call startsWith on it.
        this.url = (url == null) ? "" : url;
        handler = new Handler(looper);
        bufferSeconds = bufferingSeconds;
        renderScreen = videoSurface;
        songType = dataSource.getVolume();
        duration = dataSource.getFileSize();
        cacheName = dataSource.getPath();
        songId = dataSource.getUrl();
        this.dataSource = dataSource;

        // Without a cache name, one is built from songId; for example, songId "123" gives
        // "SONG_123".
        if (cacheName == null) {
            cacheName = "SONG_" + songId;
        }

    }


    /**
     * 初始化播放器核心
     */
    public void createPlayer() {
        Looper looper = handler.getLooper();
        // The renderer and the monitor both get the handler's looper, the same looper that
        // isOnPlayerThread compares against.
        videoRender = VideoRenderFactory.create(new RenderCallback(), looper).setTag("KTV");
        transferStateTo(0);
        bufferController = new BufferingMonitor(this, looper, "Video", cacheName, bufferSeconds);
        LOG.log("<init> create player is " + this);
    }

    /**
     * 暂停播放
     */
    public void pause() {

        // Requires createPlayer to have run, because videoRender is used without a null check.
        transferStateTo(5);
        LOG.log("call pause");

        videoRender.pause();
    }

    /**
     * 停止播放
     */
    public void stop() {
        // stopRequested is set and the monitor stopped even in state 0, where the renderer is not
        // touched.
        stopRequested = true;

        KLog.error(TAG, "onStop stopPlayer");

        bufferController.stop();

        if (state == 0) {
            return;
        }

        // State 6, which onConfigChanged sets, is kept; any other state moves to 601 before
        // finalStop.
        if (state != 6) {
            transferStateTo(601);
        }

        videoRender.finalStop();
    }

    /**
     * 判断是否在播放器线程
     */
    public boolean isOnPlayerThread() {
        return Looper.myLooper() == handler.getLooper();
    }


    /**
     * 设置播放源
     */
    public final void prepareDataSource() {

        RequestQueue requestQueue;
        // This local flag is separate from the field. songType 0 gives true; any other type turns
        // on prefetch and, when loopEnabled is also set, cache-only loading.
        final boolean playing = songType == 0;
        BufferingFile bufferingFile = null;
        long timestamp = 0;

        if (!fileBufferDisabled) {
            bufferingFile = dataSource.getBufferingFile();
            timestamp = dataSource.getTimestamp();
        }

        // A URL with the backup prefix uses a list built from dataSource.getLanguages() with
        // unlimited retries; any other URL becomes a single RequestItem.
        if (!url.startsWith("http://backup/resources")) {
            RequestItem item = MediaSourceUtils.createVideoSource(dataSource, url, !playing, timestamp, bufferingFile);
            if (item == null) {
                // sourceFailed is set before onError, so prepare returns without moving on to
                // state 2.
                sourceFailed = true;
                onError(new NullPointerException("video url is null"), 0, 0);
                return;
            }
            item.setForceProxy(dataSource.isMuted());
            requestQueue = RequestQueue.builder(renderScreen).single(item).setPrefetch(!playing).setCacheOnly(!playing && loopEnabled).setRetries(repeatCount);
        } else {
            List<RequestItem> itemList = MediaSourceUtils.buildVideoSources(dataSource.getLanguages());
            if (itemList.isEmpty()) {
                KLog.error(TAG, "empty backup video list");
                sourceFailed = true;
                onError(new NullPointerException("video url is null"), 0, 0);
                return;
            }
            requestQueue = RequestQueue.builder(renderScreen).build(itemList).setRetriesUnlimited(true);
        }

        // If createPlayer has not run, the queue is dropped and the state stays unchanged.
        if (videoRender != null) {
            videoRender.setDataSourceRequest(requestQueue);
            transferStateTo(1);
        }
    }


    public final void notifyStarted() {
        // Reached from onInfo's rendering-start branch. The start time is recorded before state 4
        // is set and listener.onStart is called.
        playing = true;
        startTime = System.currentTimeMillis();
        transferStateTo(4);
        if (listener != null) {
            listener.onStart();
        }
    }

    public final void checkThread() {
        if (!isOnPlayerThread()) {
            throw new IllegalStateException("Audio Player is accessed on the wrong thread");
        }
    }

    public void setRepeatCount2(int repeatCount) {

        this.repeatCount = repeatCount;

        // Any state of 2 or higher throws, and prepare sets state 2, so the count must be set
        // before prepare for the queue to use it.
        if (getPlayState() >= 2)
            throw new IllegalStateException("can not call setRepeatCount() after player prepared");
    }


    @Override
    public void onBufferTimeout() {

        // Throws IllegalStateException when the monitor calls back off the player thread.
        checkThread();

        // Timeouts that come before the first rendering start, while playing is still false, are
        // ignored.
        if (!playing)
            return;

        if (listener != null) {
            TimeoutException exception = new TimeoutException("Video Buffer timeout");
            listener.onTimeout(this, exception);
        }
    }

    /**
     * 设置播放位置
     */
    public void seekTo(long time) {
        if (videoRender != null) {
            // The time is passed to setStartupTimeout; without a renderer the call does nothing.
            videoRender.setStartupTimeout(time);
        }
    }

    @Override
    public long getDuration() throws IllegalStateException {

        // Returns 0 until createPlayer has built the renderer.
        if (videoRender == null) {
            return 0;
        }

        return videoRender.getRenderDuration();
    }

    public final void runOnPlayerThread(final Runnable runnable) {

        try {
            // Off the player thread, the runnable is posted and runs later; on it, the runnable
            // runs at once. An exception from post or from an inline run is printed and swallowed.
            if (!isOnPlayerThread()) {
                handler.post(runnable);
            } else {
                runnable.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class RenderCallback extends VideoCallback {

        private RenderCallback() {

        }

        @Override
        public PlaybackState2 getRenderer() {
            return mediaSource;
        }


        @Override
        public void onVolumeChanged(int channel, float Value) {
            // Forwards the channel and value to listener.onPlaybackSpeedChanged after the
            // superclass handling.
            super.onVolumeChanged(channel, Value);
            if (listener != null) {
                listener.onPlaybackSpeedChanged(channel, Value);
            }
        }


        @Override
        public void onPrepared(VideoRender render) {
            // Sets the same state 4 that notifyStarted sets.
            transferStateTo(4);
        }


        @Override
        public void onSizeChanged(VideoRender render, int videoWidth, int videoHeight) {
            if (listener != null) {
                listener.onProgressChanged(videoWidth, videoHeight);
            }
        }

        @Override
        public void onSeekTo(VideoRender render, long time) {
            super.onSeekTo(render, time);
            // Any Throwable from the listener is swallowed here.
            try {
                if (listener != null) {
                    listener.onPositionChanged(time);
                }
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onFailed(VideoRender render, Throwable e) {
            // A VideoPlayException supplies its own error code with extra 0; any other Throwable
            // is reported with the fixed pair 92, 67.
            if (VideoPlayException.class.isInstance(e)) {
                VideoPlayException playException = (VideoPlayException) e;
                onError(e, playException.getErrorCode(), 0);
            } else {
                onError(e, 92, 67);
            }
        }

        @Override
        public void onMediaChanged(VideoRender render, RequestQueue requestQueue, RenderInfo renderInfo) {
            super.onMediaChanged(render, requestQueue, renderInfo);
        }

        @Override
        public void onConfigChanged(VideoRender render, boolean isEof, boolean isAbnormalStop) {

            if (stopNotified)
                return;

            stopNotified = true;

            // State 6 set here is the one stop() leaves alone. The listener then receives
            // isAbnormalStop before isEof.
            transferStateTo(6);

            KLog.info(TAG, "cdwVideoPlayer call stoppedListener isEof=" + isEof + ",isError=" + isAbnormalStop);

            if (listener != null)
                listener.onFlagsChanged(isAbnormalStop, isEof);
        }

        @Override
        public void onResumed(VideoRender render) {
            // Sets the same state 5 that pause() sets.
            transferStateTo(5);
        }

        @Override
        public void onStarted(VideoRender render) {
            super.onStarted(render);
            // Goes into onInfo's buffering-start branch, which schedules a monitor check and sets
            // state 101.
            onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_START);
        }

        @Override
        public void onPaused(VideoRender render) {
            super.onPaused(render);
            // Goes into onInfo's buffering-end branch, which resets retries and restores state 4
            // if playing is true.
            onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_END);
        }

        @Override
        public void onStopped(VideoRender render) {

            if (completed)
                return;

            // Marked before state 7 is set and listener.onStateChanged(true, false) is called, so
            // a repeated stop does nothing.
            completed = true;

            KLog.info(TAG, "cdwVideoPlayer call completionListener");

            transferStateTo(7);

            if (listener != null)
                listener.onStateChanged(true, false);

        }

        @Override
        public void onBuffering(VideoRender render) {
            // Goes into onInfo's rendering-start branch, which marks the buffer full and calls
            // notifyStarted.
            onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START);
        }

        @Override
        public void onCompleted(VideoRender render) {

            try {
                KLog.error(TAG, "onVideoRenderPrepared");

                // Sets state 3 and calls listener.onStop; a Throwable from either step is
                // swallowed.
                transferStateTo(3);

                if (listener != null) {
                    listener.onStop();
                }

            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onRelease(VideoRender render) {
            super.onRelease(render);

            KLog.info(TAG, "onVideoStarted");

            if (listener != null) {
                listener.onCompletion();
            }
        }
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public final void onError(Throwable throwable, int what, int extra) {
        // The monitor is stopped before state 8 is set and the cause is wrapped in an
        // AudioVideoPlayerException built with what and extra.
        bufferController.stop();
        KLog.error(TAG, "VideoPlayer.OnErrorListener: what = " + what + ",extra =" + extra);

        transferStateTo(8);

        KLog.debug(TAG, "VideoPlayer errorListener");

        if (listener != null) {
            AudioVideoPlayerException exception = AudioVideoPlayerException.createException(18, what, extra);
            exception.setCause(throwable);
            listener.onError(exception);
        }
    }

    public void setFileBufferDisabled(boolean fileBufferDisabled) {
        this.fileBufferDisabled = fileBufferDisabled;
    }

    public boolean isStopRequested() {
        return stopRequested;
    }

    @Override
    public int getPlayState() {
        return state;
    }

    public long getRenderPosition() throws IllegalStateException {
        return videoRender == null ? 0 : videoRender.getCurrentTime();
    }

    public boolean onInfo(int info) {

        KLog.info(TAG, "onInfoLogic what " + info);

        // Only the three MediaPlayer info codes below are handled; any other value is only logged.
        // The method returns false in every case.
        switch (info) {

            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                bufferController.setBufferPercent(100);
                bufferController.setRetryTimes(0);
                notifyStarted();
                break;


            case MediaPlayer.MEDIA_INFO_BUFFERING_START:

                bufferController.setBufferPercent(1);
                // Song types 10, 5 and 4 get no monitor check. For any other type,
                // removeCallbacks(null) runs before a new check is scheduled 1000 ms ahead.
                if (songType == 10 || songType == 5 || songType == 4) {
                    KLog.error(TAG, "VideoBufferObserver is not supported for songType=" + songType);
                } else {
                    bufferController.removeCallbacks(null);
                    bufferController.scheduleCheck(1000L);
                }

                // Each buffering start increments bufferingCount before state 101 and a 1% buffer
                // update.
                bufferingCount++;
                transferStateTo(101);
                onBufferUpdate(1);
                break;

            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                bufferController.setBufferPercent(100);
                bufferController.setRetryTimes(0);
                // Buffering end restores state 4 only after notifyStarted has run.
                if (playing)
                    transferStateTo(4);
                onBufferUpdate(100);
                break;
        }

        return false;
    }

    public void start() throws IllegalStateException {
        LOG.log("call start->resume");
        resume();
    }



    public void resume() throws IllegalStateException {

        resumeRequested = true;

        // State 401 is set unless the state is already 4. videoRender must exist here, because it
        // is used without a null check.
        if (state != 4) {
            transferStateTo(401);
        }

        LOG.log("call resume");

        videoRender.resume();
    }


    public final void transferStateTo(final int newState) {

        KLog.error(TAG, "TransferStateTo CURRENT_STATE:" + newState);

        runOnPlayerThread(new Runnable() {
            @Override
            public void run() {
                // Setting the current state again does nothing, so the listener hears only real
                // changes, with the old and new values. Posted changes apply in the order they
                // were posted.
                if (state != newState) {
                    int oldState = state;
                    state = newState;
                    if (listener != null) {
                        listener.onVideoSizeChanged(VideoPlayer.this, oldState, newState);
                    }
                }
            }
        });
    }


    public final void onBufferUpdate(int percent) {

        // Must run on the player thread; onInfo calls it from its buffering branches.
        checkThread();

        int retryCount = bufferController.getRetryTimes();

        // For example, percent 99 with getRetryTimes() at 11 becomes 100 and resets the retries,
        // while 99 with 10 retries stays 99.
        if (percent == 99
                && retryCount > 10) {
            KLog.error(TAG, "Some TV or box will still send 99% while download finished, fix it to 100%");
            percent = 100;
        }

        if (percent == 100) {
            KLog.error(TAG, "onBufferUpdateLogic finish download");
            if (bufferController != null)
                bufferController.setRetryTimes(0);
        } else {
            KLog.error(TAG, "onBufferUpdateLogic start download percent " + percent);
        }

        if (bufferController != null)
            bufferController.setBufferPercent(percent);

        // The listener only learns whether buffering is complete, which is true at 100 or more.
        if (listener != null)
            listener.onBufferingChanged(percent >= 100);

    }

    public long getPositionSafe() {
        long renderPosition = 0;
        // Any exception from reading the render position is printed, and 0 is returned.
        try {
            renderPosition = getRenderPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return renderPosition;
    }


    @Override
    public String toString() {
        return "[VideoPlayer]: mVideoRender = " + videoRender;
    }



    /**
     * Prepare
     */
    public void prepare() {

        LOG.log("onPrepare starting " + this);

        // createPlayer must come before prepareDataSource, which needs videoRender to hand over
        // the queue.
        createPlayer();

        prepareStartTime = System.currentTimeMillis();

        LOG.log("call prepareDataSource start ");

        prepareDataSource();

        LOG.log("call prepareDataSource end");

        // After a failed source, onError has already set state 8, and returning keeps state 2 from
        // replacing it.
        if (sourceFailed) {
            return;
        }

        transferStateTo(2);
    }
}
