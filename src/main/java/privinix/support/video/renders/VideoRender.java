/*
 * Runs one video playback session as a set of jobs on one background thread. LOG is static, so
 * every instance shares that thread and its queue, and event callbacks go out through a
 * CallbackDispatcher bound to the Looper given at construction. Most public controls (resume,
 * pause, seek, stop, complete, setDataSourceRequest, setSpeed) store a target in a reusable
 * RenderTask and post it, often cancelling conflicting pending tasks first. The task then checks
 * isRunning again on the worker and calls the abstract hooks that subclasses implement, such as
 * prepare, seekTo, setPlaying and applySpeed. Once stopping or completing is set, isRunning is
 * false and most tasks do nothing; StopTask then releases the surface, player and data source
 * once.
 */
package privinix.support.video.renders;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import quavolix.common.utils.BackgroundTask;
import quavolix.common.utils.Logger;
import quavolix.common.utils.ResourceReleaser;
import quavolix.common.utils.WorkerThread2;
import privinix.support.video.PlaybackState2;
import privinix.support.video.VideoPlayException;
import privinix.support.video.exo.PlaybackCallback;
import privinix.support.video.queue.RequestQueue;
import privinix.support.video.renderscreen.RenderScreenCenter;
import privinix.support.video.renderscreen.SurfaceChangeListener;
import privinix.support.video.renderscreen.TextureType;
import privinix.support.video.watchdog.HeartbeatHandler;

public abstract class VideoRender implements PlaybackCallback,
        HeartbeatHandler.RepeatCondition, SurfaceChangeListener {


    private static final Logger.LogBuilder logger = Logger.newBuilder("VideoRender");
    /**
     * Static, so tasks from every VideoRender run one at a time on this thread; getLooper exposes
     * its looper for the thread checks in startBuffering and endBuffering.
     */
    private static final WorkerThread2 LOG = new WorkerThread2("VideoRender");
    /**
     * Created in the constructor, so it is non-null for the object's lifetime; all listener
     * notifications and the startup checker's Handler go through it.
     */
    private CallbackDispatcher renderHandler = null;
    /**
     * Started by resume, cancelled by pause, and closed during release, each only when non-null.
     */
    private HeartbeatHandler player = null;
    private boolean firstFrameNotified = false;
    public boolean firstReadyNotified = false;
    private boolean stopping = false;
    private boolean completing = false;
    private boolean buffering = false;
    private int videoWidth = 0;
    private int videoHeight = 0;
    private boolean presentation = false;
    private String tag;
    private boolean seeking = false;
    private boolean audioEnabled = false;
    /**
     * This PlaybackState2 is the watchdog type, not the imported one. complete sets it playing,
     * which isBufferReady reports; RenderTask.onError sets it buffering, after which isBufferEmpty
     * is true and startBuffering/endBuffering return at once.
     */
    private privinix.support.video.watchdog.PlaybackState2 bufferMonitor = new privinix.support.video.watchdog.PlaybackState2();
    private RenderInfo playInfo = new RenderInfo();
    private TextureType renderScreen = null;
    private ErrorReportTask errorTask;
    private ResumeTask resumeTask;
    private PauseTask pauseTask;
    private StopTask stopTask;
    private RequestQueue dataSource;
    private int pendingId = -1;
    private ReadyStateTask readyStateTask;
    private EmptyTask emptyTask;
    private SeekTask seekTask;
    private SetDataSourceTask setDataSourceTask;
    private int rendererType = 3;
    private SurfaceChangeTask surfaceChangeTask;
    private BufferingStartTask bufferingStartTask;
    private BufferingEndTask bufferingEndTask;
    /**
     * -1 means no pending seek; consumePendingSeek then falls back to lastSeekTime.
     */
    private long pendingSeekTime = -1;
    private float volume = -1;
    private SpeedTask speedTask;
    private StartupTimeoutChecker startupChecker;
    /**
     * Thirty seconds by default; setStartupTimeout never lets it drop below five seconds.
     */
    private long startupTimeoutMs = 30 * 1000;
    private boolean looping = true;
    private long lastSeekTime = -1;
    private volatile int counter = 0;
    /**
     * Holds the last position posted by shouldRepeat, so an unchanged position is not posted
     * again.
     */
    private int lastState = -1;
    /**
     * Last buffer percentage posted, compared in shouldRepeat in the same way.
     */
    private int lastProgress = -1;
    private boolean released = false;

    {
        // One long-lived object per task kind lets cancel() remove an earlier queued post of the
        // same task before it is posted again. VolumeTask is the exception: setVolumeValue creates
        // a new one for each call.
        errorTask = new ErrorReportTask();
        resumeTask = new ResumeTask();
        setDataSourceTask = new SetDataSourceTask();
        pauseTask = new PauseTask();
        stopTask = new StopTask();
        readyStateTask = new ReadyStateTask();
        seekTask = new SeekTask();
        emptyTask = new EmptyTask();
        surfaceChangeTask = new SurfaceChangeTask();
        bufferingStartTask = new BufferingStartTask();
        bufferingEndTask = new BufferingEndTask();
        speedTask = new SpeedTask();
        startupChecker = new StartupTimeoutChecker();
    }

    /**
     * Needs a non-null callback, whose getRenderer() supplies the PlaybackState2 that getTimestamp
     * and getPlaybackSource read.
     */
    public VideoRender(VideoCallback callback, Looper looper) {
        logDebug("VideoRender.<init> " + this);
        renderHandler = new CallbackDispatcher(this, callback, looper);
        playbackState = callback.getRenderer();
    }

    public static final void logMessage(String msg) {
        logger.log(msg);
    }

    private void notifyVolumeChange(int mediaPlayer, float volume) {
        renderHandler.postVolume(mediaPlayer, volume);
    }

    /**
     * Unregisters the surface observer and releases the surface before the subclass's onRelease.
     * The player is closed after it, and the data source last. StopTask calls this at most once.
     */
    private void releaseInternal(String reason) {
        //despose surface
        RenderScreenCenter.getInstance().removeSurfaceChangeObserver(this);
        RenderScreenCenter.getInstance().releaseSurface(renderScreen);

        onRelease(reason);
        if (player != null) {
            pause();
            ResourceReleaser.closeQuietly(player);
        }
        ResourceReleaser.closeQuietly(dataSource);
    }

    public void startRender() {
        renderHandler.postPrepared();
    }

    public void pauseRender() {

        renderHandler.postResume();
    }

    public void resumeRender() {

        renderHandler.postCompleted();
    }

    /**
     * The flag is set on the worker by ResumeTask, so it stays false until that task has run, even
     * after resume() returns.
     */
    public final boolean isResumed() {
        return resumeTask.resumeRequested;
    }

    public final float getVolumeLevel() {
        return volume;
    }

    public final boolean isFirstFrameRendered() {
        return firstFrameNotified;
    }

    public final boolean isBufferReady() {
        return bufferMonitor.isPlaying();
    }

    public final boolean isBuffering() {
        return buffering;
    }

    /*================================Repeat Condition=============================================*/

    @Override
    public boolean shouldRepeat() {
        // Returning false ends the heartbeat once stop or complete has begun. Otherwise it posts
        // the position and a percentage, each only when it has changed.
        if (isStopRequested() || isTerminated()) {
            return false;
        }
        if (isPrepared()) {
            int position = getPosition();
            if (position != lastState) {
                lastState = position;
                renderHandler.postProgress(lastState);
            }
        }
        if (getPlayInfo().durationMs > 0) {
            // The float division is cut to an int: 45000 ms of a 180000 ms clip gives 0.25 * 100 =
            // 25.
            int progress = (int) (((float) getCurrentTime() / (float) getPlayInfo().durationMs) * 100);
            if (progress != lastProgress) {
                lastProgress = progress;
                renderHandler.postBufferProgress(progress);
            }
        }
        return true;
    }

    /**
     * Off the worker it cancels a pending end and posts BufferingStartTask, which calls this again
     * on the worker. There the buffering flag is set and notified only once per episode.
     */
    public final void startBuffering() {
        if (!isRunning() || bufferMonitor.isBuffering()) {
            return;
        }

        // A thread with no Looper gets null here, which differs from the worker's looper, so the
        // call is posted.
        Looper render = Looper.myLooper(), expectCall = getLooper();
        if (render != expectCall) {
            // Cancelling the opposite task means a quick start-then-end or end-then-start pair
            // leaves only the latest request queued.
            bufferingEndTask.cancel();
            bufferingStartTask.post();
            return;
        }

        if (isBuffering()) {
            return;
        }

        buffering = true;
        logDebug("doBufferingStart");
        renderHandler.postStart();
    }

    public final void endBuffering() {
        if (!isRunning() || bufferMonitor.isBuffering()) {
            return;
        }

        // Cleared before the thread check, so pause() stops being ignored as soon as this is
        // called, even when the rest is deferred to the worker.
        if (seeking) {
            seeking = false;
        }

        Looper render = Looper.myLooper(), expectCall = getLooper();
        if (render != expectCall) {
            bufferingEndTask.post();
            bufferingStartTask.cancel();
            return;
        }

        // Ending when not buffering would send a second end notice, so it is skipped.
        if (!isBuffering()) {
            return;
        }

        buffering = false;
        logDebug("doBufferingEnd");
        renderHandler.postPause();
    }

    public void stopRender() {
        renderHandler.postProgressUpdate();
    }

    public final RequestQueue getCurrentDataSource() {
        return dataSource;
    }

    public final RenderInfo getPlayInfo() {
        return playInfo;
    }

    public final Surface getRenderSurface() {
        // The surface is looked up by renderScreen, which stays null until SetDataSourceTask takes
        // it from the data source.
        Surface surface = RenderScreenCenter.getInstance().getSurface(renderScreen);
        logDebug("getRenderSurface " +renderScreen + ",surface = "+surface);
        return surface;
    }

    public final boolean hasValidSurface() {
        Surface surface = getRenderSurface();
        // The null check comes first so a missing surface counts as invalid without calling
        // isSurfaceValid.
        return surface != null && ResourceReleaser.isSurfaceValid(surface);
    }

    /**
     * 执行与display相关的操作
     *
     * @param valid 当前surface是否有效
     */
    public abstract void onSurfaceChanged(boolean valid);

    public final boolean isSeeking() {
        return seeking;
    }

    public final void start() {
        logDebug("start()");
        resume();
    }

    public final boolean isAudioEnabled() {
        return audioEnabled;
    }

    public final boolean isBufferEmpty() {
        return bufferMonitor.isBuffering();
    }

    public void resetRender() {
        renderHandler.postRendered();
    }

    public final void notifyFirstFrame() {

        // One-shot: later frames do nothing. After the first notice the render screen is detached
        // from RenderScreenCenter.
        if (firstFrameNotified) {
            return;
        }

        logDebug("notifyFirstFrameRenderIfNeed()");

        firstFrameNotified = true;

        renderHandler.postBuffering();

        RenderScreenCenter.getInstance().detachSurface(renderScreen);
    }

    /**
     * 通知第一次ready
     */
    public void notifyFirstReady() {
        // One-shot like notifyFirstFrame; the flag is set after posting and is public, so outside
        // code can reset it.
        if (firstReadyNotified) {
            return;
        }
        renderHandler.postRelease();
        firstReadyNotified = true;
        logDebug("notifyFirstReadyStateExperimental");
    }

    public long getTimestamp() {
        // Integer.MIN_VALUE, widened to long, marks that no playback source was supplied.
        if (playbackState == null) {
            return Integer.MIN_VALUE;
        }
        return playbackState.getCurrentPosition();
    }

    public void resetErrorState() {
        // Clearing reported lets the next posted ErrorReportTask report again.
        errorTask.reported = false;
        errorTask.errorCode = 0;
    }

    public int getErrorCode() {
        return errorTask.errorCode;
    }

    public void scheduleStartupTimeout() {
        // The deadline is absolute: with a 30000 ms timeout at uptime 100000 it becomes 130000.
        // The checker first runs one second later and reschedules itself until then.
        startupChecker.lastTick = SystemClock.uptimeMillis() + startupTimeoutMs;
        startupChecker.cancelCheck();
        startupChecker.scheduleCheck(1000);
    }

    public abstract void onRelease(String reason);

    public abstract void renderFrame();

    public abstract void setPlaying(boolean playingState);

    public abstract void setSurfacePaused(boolean pause);

    public abstract boolean isPrepared();

    public abstract boolean isEnded();

    public abstract long getCurrentTime();

    public abstract int getPosition();

    public abstract int getAudioSessionId();

    public abstract boolean isReadyState();

    public abstract void prepare(RequestQueue url, RenderInfo info);

    public abstract void seekTo(long msec);

    public abstract int applySpeed(float speed);

    public abstract void onStartupTimeout();

    private PlaybackState2 playbackState;

    @Override
    public PlaybackState2 getPlaybackSource() {
        return playbackState;
    }

    public final VideoRender setDataSourceRequest(RequestQueue source) {
        logDebug("setVideoRequestQueue " + source);
        // Only the first non-null queue is used by the task, but each call still restarts the
        // startup timeout.
        setDataSourceTask.pendingQueue = source;
        setDataSourceTask.post();
        scheduleStartupTimeout();
        return this;
    }

    public void setRendererType(int rendererType) {
        this.rendererType = rendererType;
    }

    /*
     * 当视频分辨率变化的时候调用，通知分辨率变化，同时更新当前VideoSize
     */

    public final void notifyVideoSizeChange(int width, /*实际内容宽度*/ int height, float geometryWidthHeightRatio) {
        // Only width and height are compared, so a call that changes only the ratio is dropped. On
        // a change the viewport is updated before the new size is stored and posted.
        if (this.videoWidth == width && this.videoHeight == height) {
            logDebug("ignore notifyVideoSizeChange " + width + "x" + height + " same as before!");
            return;
        }
        logDebug("notifyVideoSizeChange " + width + "x" + height + ", pixelWidthHeightRatio=" + geometryWidthHeightRatio);
        RenderScreenCenter.getInstance().updateViewPort(renderScreen, width, height, geometryWidthHeightRatio);
        this.videoWidth = width;
        this.videoHeight = height;

        renderHandler.postSize(width, height);
    }

    public void postError(int code, Throwable e) {
        postErrorAndNotify(code, e, false);
    }

    public void postErrorAndNotify(int errorCode, Throwable e, boolean callOnCallerThread) {
        // errorCode and cause are kept in the shared ErrorReportTask, so a second call before the
        // task runs replaces them.
        logMessage("call postError " + errorCode + ",executeInCallThread=" + callOnCallerThread + "\n" + Log.getStackTraceString(e));
        errorTask.errorCode = errorCode;
        errorTask.cause = e;
        // Whether the render was running is taken now, when the error is raised, not when the task
        // later executes.
        errorTask.running = isRunning();
        // The direct path goes straight to onError on the calling thread, skipping the once-only
        // reported check. The posted path makes ErrorReportTask throw on the worker.
        if (callOnCallerThread) {
            errorTask.onError(e != null ? new VideoPlayException(errorCode, e) : new VideoPlayException(errorCode));
            return;
        }

        errorTask.post();
    }

    public void onStart() {

    }

    @Override
    public void onKeyFrame(long timestamp) {
        // A key-frame timestamp becomes the pending seek that consumePendingSeek returns next.
        setPendingSeek(timestamp);
    }

    @Override
    public void onFrameRendered(long timestamp) {

    }

    public void setSeeking(boolean status) {
        seeking = status;
    }

    public void logDebug(String msg) {
        logMessage("[" + tag + "]->" + msg + "");
    }

    public String getTag() {
        return tag;
    }

    public VideoRender setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public final boolean isPresentation() {
        return presentation;
    }

    public final VideoRender setPresentation(boolean presentation) {
        this.presentation = presentation;
        return this;
    }

    public final long consumePendingSeek() {

        // With pending 5000 it returns 5000 and remembers it. With nothing pending it returns the
        // last consumed value, -1 if none yet. The pending value is cleared either way.
        long seekTime = pendingSeekTime;
        if (seekTime >= 0) {
            lastSeekTime = seekTime;
        } else {
            seekTime = lastSeekTime;
        }
        setPendingSeek(-1);
        return seekTime;
    }

    public final void setPendingSeek(long pending) {
        pendingSeekTime = pending;

    }

    public final Looper getLooper() {
        return LOG.getLooper();
    }

    public final long getRenderDuration() {
        return playInfo.durationMs;
    }

    public final void complete() {
        // After stop or an earlier complete this does nothing, so the stop callback is posted at
        // most once.
        if (!isRunning()) {
            return;
        }

        logDebug("call complete()");

        // Marks the buffer as playing and sets completing, which makes isRunning false at once on
        // the calling thread.
        bufferMonitor.setPlaying(true);
        completing = true;

        // Only the control tasks are cancelled; queued seek, data-source and error tasks stay
        // queued and check isRunning themselves.
        surfaceChangeTask.cancel();
        speedTask.cancel();
        pauseTask.cancel();
        resumeTask.cancel();
        stopTask.cancel();
        stopTask.post();
    }

    /**
     * 直接停止
     */
    public final void finalStop() {
        stop("from final stop()");
    }

    @Override
    public String toString() {
        // Only the host-screen form gets the identity hash suffix; the conditional covers the
        // whole "HostScreen] @" + hash string.
        return "[" + getClass().getSimpleName() + ": "
                + (isPresentation() ? "PresentationScreen]" : "HostScreen] @" + Integer.toHexString(hashCode()));
    }

    public final void stop(String reason) {

        if (!isRunning()) {
            logDebug("Ignore Warning: call stop " + reason);
            return;
        }
        logDebug("call stop " + reason);
        // Set before posting, so any task already queued sees isRunning false and exits early.
        stopping = true;
        surfaceChangeTask.cancel();
        pauseTask.cancel();
        resumeTask.cancel();
        speedTask.cancel();
        // Cancel then post leaves a single StopTask queued, even if stop and complete race.
        stopTask.cancel();

        stopTask.post();
    }

    public final void seek(long position) {
        if (!isRunning()) {
            logDebug("ignore seek(long) because not running");
            return;
        }
        logDebug("seek() " + position);
        // Set at once on the calling thread so pause() is ignored until endBuffering or
        // setSeeking(false) clears it.
        setSeeking(true);
        seekTask.seekTarget = position;
        seekTask.post();
    }

    public final void resume() {
        if (!isRunning()) {
            return;
        }
        //清除未执行的暂停,如果已经设定了播放状态，则忽略
        logDebug("call resume() ");

        // Removing a queued pause makes the latest of pause/resume win. ResumeTask is re-posted
        // because its own flag blocks repeats.
        pauseTask.cancel();

        resumeTask.cancel();
        resumeTask.post();

        if (player != null) {
            // The heartbeat is started here on the calling thread, while setPlaying runs later on
            // the worker.
            player.start();
        }
    }

    public final void pause() {

        if (!isRunning()) {
            return;
        }

        // Pausing during a seek is dropped, not deferred; the caller must pause again after the
        // seek.
        if (isSeeking()) {
            logDebug("ignore pause() by seeking");
            return;
        }
        logDebug("call pause() ");
        resumeTask.cancel();
        pauseTask.cancel();

        pauseTask.post();

        if (player != null) {
            player.cancel();
        }
    }

    public final boolean isRunning() {
        // True until stop or complete flags the render, or until StopTask has run.
        return !isTerminated() && !isStopRequested();
    }

    public final boolean isStopRequested() {
        return stopTask.stopCalled || stopTask.completeCalled;
    }

    public final boolean isTerminated() {
        return stopping || completing;
    }

    public int getRendererType() {
        return rendererType;
    }

    public int getCounter() {
        return counter;
    }

    public void incrementCounter() {
        counter++;
    }

    public boolean isStopping() {
        return stopping;
    }

    public boolean isCompleting() {
        return completing;
    }

    /*线程安全接口*/

    public int setSpeed(float speed) {
        // Only the target is stored; the return value is always 0 and says nothing about whether
        // the speed was applied.
        speedTask.targetSpeed = speed;
        speedTask.post();
        return 0;
    }

    public final void dispatchError() {
        // Removes a queued ErrorReportTask so it does not run; an error already sent through the
        // direct path is not affected.
        errorTask.cancel();
    }

    public VideoRender setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    public void setRenderPosition(long timestamp) {
        renderHandler.postSeek(timestamp);
    }

    @Override
    public final void onRenderScreenSurfaceChange(TextureType tt, boolean isValid) {
        logDebug("onRenderScreenSurfaceChange type = "+tt+ ",VideoRender.textureType = " +renderScreen +" ,isValid = " +isValid);
        // Only the render screen taken from the current data source counts; events for other
        // screens are logged and dropped.
        if(renderScreen == tt) {
            surfaceChangeTask.post();
        } else {
            logDebug("ignore diff surface change " + tt + ",current is " + renderScreen);
        }
    }

    public void cancelStartupTimeout(String reason) {
        logDebug("cancelStartUpTimeoutChecker " + reason);
        if (startupChecker != null) {
            startupChecker.cancelCheck();
        }
    }

    public void setStartupTimeout(long ms) {
        // Values under five seconds are raised: 2000 becomes 5000.
        if (ms < 5 * 1000) {
            ms = 5 * 1000;
        }
        logDebug("startup time out " + ms);
        startupTimeoutMs = ms;
    }

    public boolean isLooping() {
        return looping;
    }

    public final boolean isCloseToEnd(long renderTimestamp) {

        long duration = getPlayInfo().durationMs;

        // Non-positive duration or timestamp means unknown. Otherwise it is within five seconds
        // either side: duration 60000 with 56000 gives delta 4000, true; 54000 gives 6000, false.
        if (duration > 0 && renderTimestamp > 0) {
            boolean closeFinish = false;
            long delta = Math.abs(renderTimestamp - getPlayInfo().durationMs);
            closeFinish = delta <= 5 * 1000;
            logDebug("is Closet finish " + closeFinish);
            return closeFinish;
        }
        return false;
    }

    public void setVolumeValue(float volume) {
        // A new task per call, so several quick calls all run in order instead of replacing one
        // another.
        VolumeTask task = new VolumeTask();
        task.targetVolume = volume;
        task.post();
    }

    /**
     * Acts only if a ResumeTask has taken effect; clearing resumeRequested lets the next resume
     * call setPlaying(true) again.
     */
    private class PauseTask extends RenderTask {

        @Override
        public void onExecute() throws Throwable {

            if (!isRunning()) {
                return;
            }

            if (resumeTask.resumeRequested) {
                logDebug("call  onPause");
                resumeTask.resumeRequested = false;
                // Both subclasses pause either way; false also cancels the startup timeout.
                setSurfacePaused(false);
            } else {
                logDebug("onPause has been called ");
            }

        }
    }

    private class SeekTask extends RenderTask {
        public long seekTarget;

        @Override
        public void onExecute() throws Throwable {
            if (!isRunning()) {
                return;
            }

            // The field is read when the task runs, so a later seek() that changes it before then
            // is the target used.
            long targetTime = this.seekTarget;

            logDebug("call Seek.onExecute seek to " + targetTime);
            seekTo(targetTime);
        }
    }

    private class SetDataSourceTask extends RenderTask {
        private RequestQueue pendingQueue;

        @Override
        public void onExecute() throws Throwable {
            // A data source is set at most once; later requests and a null queue are ignored.
            if (dataSource != null || pendingQueue == null) {
                logDebug("SetDataSource ignore !");
                return;
            }

            if (!isRunning()) {
                logDebug("SetDataSource ignore !");
                return;
            }

            dataSource = pendingQueue;
            // Audio that is already on stays on; otherwise it follows the queue's isCacheOnly
            // flag.
            if (!isAudioEnabled()) {
                audioEnabled = pendingQueue.isCacheOnly();
                logDebug("SetDataSource request open audio = " + isAudioEnabled() + " ,render = " + VideoRender.this);
            } else {
                logDebug("SetDataSource has audio already ,render = " + VideoRender.this);
            }

            //设置surface
            renderScreen = dataSource.getView();
            RenderScreenCenter.getInstance().addSurfaceChangeObserver(VideoRender.this);

            long begin = SystemClock.uptimeMillis();
            logDebug("prepare data source starting...");
            // prepare runs on the worker thread and blocks it, so other queued tasks wait until it
            // returns.
            prepare(dataSource, playInfo);
            logDebug("prepare data source finish use " + (SystemClock.uptimeMillis() - begin) + "ms");
        }
    }

    private class ReadyStateTask extends RenderTask {
        private boolean ready;

        @Override
        public void onExecute() throws Throwable {
            if (!isRunning()) {
                return;
            }

            // When ready, a frame is rendered and audio enabled; otherwise audio is disabled.
            if (ready) {
                renderFrame();
                audioEnabled = true;
            } else {
                //not ready
                audioEnabled = false;
            }
        }
    }

    private class SurfaceChangeTask extends RenderTask {

        @Override
        public void onExecute() throws Throwable {

            // Validity is read on the worker when the task runs, not when the event arrived.
            // Anything thrown is caught and logged, so it never reaches onError or stops playback.
            try {
                logDebug("SurfaceChange " + VideoRender.this + " texture type = " + renderScreen);

                boolean valid = ResourceReleaser.isSurfaceValid(getRenderSurface());

                if (valid) {
                    // A valid surface still gets false once the render is stopping, so the
                    // subclass can let go of it.
                    if (isRunning()) {
                        logDebug("onSurfaceChange true when surface is valid");
                        onSurfaceChanged(true);
                    } else {
                        logDebug("onSurfaceChange false when surface is valid,but player is not worker");
                        onSurfaceChanged(false);
                    }
                } else {
                    logDebug("onSurfaceChange false when surface is not valid");
                    onSurfaceChanged(false);
                }
            } catch (Throwable e) {
                logDebug("call error " + Log.getStackTraceString(e));
            }
        }
    }

    private class BufferingStartTask extends RenderTask {

        @Override
        public void onExecute() throws Throwable {
            // Runs on the worker, where the looper check in startBuffering passes and the flag is
            // set directly.
            startBuffering();
        }
    }

    private class BufferingEndTask extends RenderTask {
        @Override
        public void onExecute() throws Throwable {
            if (!isRunning()) {
                return;
            }

            // The same checks as endBuffering, done again on the worker, since state may have
            // changed while queued.
            if (isBuffering()) {
                endBuffering();
            }
        }
    }

    private class VolumeTask extends RenderTask {
        private float targetVolume = -1;

        @Override
        public void onExecute() throws Throwable {
            // Only a StopTask that has run blocks this; a pending stop or complete alone does not.
            if (isStopRequested()) {
                return;
            }
            // Clamped to 0..1: -0.5 becomes 0 and 1.7 becomes 1. volume starts at -1, so the first
            // call always differs and renders.
            if (targetVolume < 0) {
                targetVolume = 0;
            }

            if (targetVolume > 1) {
                targetVolume = 1;
            }

            if (volume != targetVolume) {
                volume = targetVolume;
                renderFrame();
            }
        }
    }

    /**
     * Runs on the callback Handler, not the worker. It posts itself as its own token so
     * removeCallbacks removes only its own entries, and does nothing if that Handler is null.
     */
    public class StartupTimeoutChecker implements Runnable {
        public long lastTick = 0;


        public void cancelCheck() {
            Handler handler = renderHandler.getHandler();
            if (handler == null) {
                return;
            }
            handler.removeCallbacks(this, this);
        }

        public void scheduleCheck(long delay) {
            Handler handler = renderHandler.getHandler();
            if (handler == null) {
                return;
            }
            handler.removeCallbacks(this, this);
            handler.postAtTime(this, this, SystemClock.uptimeMillis() + delay);
        }

        @Override
        public void run() {
            // With deadline 130000: at 128600 the delta is -1400, so it waits 1000; at 129600 it
            // is -400, so it waits 400; at 130000 it is 0, so onStartupTimeout runs and nothing is
            // rescheduled.
            long delta = SystemClock.uptimeMillis() - this.lastTick;
            logDebug("StartupTimeoutChecker tick = " + delta);
            if (delta >= 0) {
                onStartupTimeout();
            } else {
                // 未到超时时间，最多每秒检查一次
                delta = Math.abs(delta);

                if (delta >= 1000) {
                    scheduleCheck(1000);
                    return;
                }
                scheduleCheck(delta);
            }
        }
    }

    public class EmptyTask extends RenderTask {

        @Override
        public void onExecute() throws Throwable {

        }
    }

    private class ErrorReportTask extends RenderTask {
        public int errorCode;
        public Throwable cause;
        public boolean running;
        private boolean reported = false;

        @Override
        public void onExecute() throws Throwable {

            // Reports once until resetErrorState, and only if the render was running when the
            // error was posted. Throwing carries the error out of onExecute.
            if (!reported && running) {
                reported = true;
                logDebug("ReportError " + errorCode + ", Throwable = " + (cause == null ? "Null" : cause.getClass().getSimpleName()));
                if (cause != null) {
                    throw new VideoPlayException(errorCode, cause);
                } else {
                    throw new VideoPlayException(errorCode);
                }
            } else {
                logDebug("WARNING: ReportError hasReportError=" + reported + ", isRunning=" + running);
            }
        }
    }

    private class ResumeTask extends RenderTask {
        private boolean resumeRequested = false;

        @Override
        public void onExecute() throws Throwable {
            /*停止后不再允许请求播放*/
            if (!isRunning()) {
                logDebug("Resume ignore because not running ");
                return;
            }
            //防止resume 频繁被调用
            if (resumeRequested) {
                logDebug("Resume ignore because has been resumed ");
                return;
            }
            resumeRequested = true;
            setPlaying(true);
        }
    }

    private class SpeedTask extends RenderTask {
        private float targetSpeed = 1;

        @Override
        public void onExecute() throws Throwable {
            if (!isRunning()) {
                return;
            }

            float speed = targetSpeed;
            // applySpeed's int result and the speed go to the listener through notifyVolumeChange.
            int mediaPlayer = applySpeed(speed);
            notifyVolumeChange(mediaPlayer, speed);
        }
    }

    private class StopTask extends RenderTask {
        private boolean stopCalled = false;
        private boolean completeCalled = false;
        private boolean releasePosted = false;

        @Override
        public void onExecute() throws Throwable {

            // After the first run one of these flags is set, so later runs exit here.
            if (isStopRequested()) {
                return;
            }

            logDebug("call stop mIsCompleting=" + isCompleting() + ",mIsStopping=" + isStopping());

            // stop and complete set their flag before posting, so the first run releases
            // resources. releasePosted keeps it to once.
            if (!releasePosted && (isCompleting() || isStopping())) {
                releasePosted = true;
                releaseInternal("post mIsCompleting=" + isCompleting() + ",mIsStopping=" + isStopping());
            }

            if (isCompleting()) {
                // The completion callback goes out once and only on the complete path.
                if (!completeCalled) {
                    completeCalled = true;
                    renderHandler.postStop();
                }
            }

            // Every first run posts this notice, whether it came from stop or from complete.
            if (!stopCalled) {
                stopCalled = true;

                renderHandler.postPosition();
            }
        }
    }

    /*================================================================================
     * Render Job
     *===============================================================================*/

    public abstract class RenderTask extends BackgroundTask {


        public final void post() {
            // Posts to the shared worker; cancel removes only this task object's queued entries.
            LOG.post(this);
        }

        public final void postDelayed(long delay) {
            LOG.postDelayed(this, delay);
        }

        public final void cancel() {
            LOG.removeCallbacks(this);
        }

        @Override
        public final void onError(Throwable e) {
            logDebug("call onError:  isRunning = " + isRunning() + "\n" + Log.getStackTraceString(e));
            // Errors after stop or complete are dropped, so one failure yields one error callback.
            if (!isRunning()) {
                logDebug("ignore error because the render call stop ");
                return;
            }

            // Marking the buffer empty makes startBuffering and endBuffering return early from now
            // on, before the error is posted and stop cancels pending tasks.
            bufferMonitor.setBuffering(true);
            renderHandler.postError(e);
            stop("error");
        }
    }
}
