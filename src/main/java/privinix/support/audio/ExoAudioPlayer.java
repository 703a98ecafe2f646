/*
 * Wraps one ExoPlayer that runs on its own HandlerThread, behind the AudioPlayer interface.
 * Control calls mostly store an argument in a reusable Runnable and post it to that thread's
 * handler, after removing any pending copy, so a burst of calls collapses to the latest value.
 * Getters read the player directly when already on that thread; otherwise they block the caller
 * through runBlocking and PlayerTask. Player events come back through AnalyticsListener callbacks.
 * These are turned into AudioPlayerListener calls (prepared, buffering 701/702, seek, stop, error)
 * using the flags started, stopped, buffering and readyNotified. Instances come only from
 * create(), which also sets the channel mode and wraps the listener.
 */
package privinix.support.audio;

import android.annotation.SuppressLint;
import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.webkit.URLUtil;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import quavolix.common.app.ActivityStateTracker;
import quavolix.common.download.DownloadManager;
import privinix.support.audio.exceptions.AudioPlayException;
import privinix.support.audio.utils.TagLogger;

import okhttp3.HttpUrl;

public class ExoAudioPlayer implements AnalyticsListener, AudioPlayer {
    /**
     * Bound to the player's own looper, so the ExoPlayer calls posted here run on the thread the
     * player was built with.
     */
    private final Handler handler;
    private static final TagLogger logger = new TagLogger("AudioExoRender");
    private final ExoPlayer player;
    private AudioPlayerListener callback;
    private String tag = "";
    private int songType;
    private HandlerThread thread = null;
    /**
     * Last state reported by onPlaybackStateChanged. handlePlayerError reads it to drop errors
     * that arrive after playback has ended.
     */
    private int playbackState = Player.STATE_IDLE;
    /**
     * Set only by markStopped and never cleared. After a stop, onIsPlayingChanged and
     * handlePlayerError forward nothing more for this instance.
     */
    private boolean stopped = false;
    /**
     * Becomes true on the first switch to playing. Before that, prepareTask may prepare the player
     * and onIsPlayingChanged holds back everything except the first onPrepared.
     */
    private boolean started = false;
    /**
     * Ensures onOutputAttached fires at most once per instance, however often the player returns
     * to READY.
     */
    private boolean readyNotified = false;
    /**
     * Starting at 1, getAndDecrement() > 0 holds on the first source error (1 to 0) and fails
     * afterwards (0 to -1). The result is one automatic retry per instance, and the count is never
     * reset.
     */
    private AtomicInteger retryCount = new AtomicInteger(1);
    /**
     * Tracks whether 701 has been sent without a matching 702, so each buffering period reports
     * one start and one end.
     */
    private boolean buffering = false;
    /**
     * Keyed by each component's runtime class; see addComponent and getComponent.
     */
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    /**
     * Carries one result from the player thread to a waiting caller. execute counts down in
     * finally, so a compute that throws still wakes the waiter, with result left null. release
     * counts down without computing, which is how runBlocking unblocks when the task cannot be
     * posted.
     */
    public static abstract class PlayerTask<V> {
        public final CountDownLatch latch = new CountDownLatch(1);
        public V result;

        abstract public V compute();

        public void execute() {
            try {
                result = compute();
            } finally {
                latch.countDown();
            }
        }

        /**
         * If the wait is interrupted, whatever result holds at that moment is returned, possibly
         * null. Callers then fall back to their defaults.
         */
        public V getResult() {
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return result;
        }

        public void release() {
            latch.countDown();
        }
    }


    /**
     * The thread must be started before its looper is handed to both the handler and the player,
     * so that player calls and analytics callbacks run on the same thread.
     */
    private ExoAudioPlayer() {
        thread = new HandlerThread("AudioExoRender");
        thread.start();
        handler = new Handler(thread.getLooper());
        player = createPlayer(thread.getLooper());
        logDebug("AudioExoRender " + player + " <init>");
    }


    @SuppressLint("WrongConstant")
    private static ExoPlayer createPlayer(Looper looper) {
        Application application = ActivityStateTracker.getApplication();
        // The allocator trims on reset and hands out 32 KiB segments. Buffering keeps at least 6 s
        // and at most 15 s of media, starts playback after 1.5 s, and resumes after a rebuffer
        // once 5 s are available.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setAllocator(new DefaultAllocator(true, 32 * 1024))
                .setBufferDurationsMs(6000, 15000, 1500, 5000)
                .build();
        ExoPlayer.Builder builder = new ExoPlayer.Builder(application)
                .setRenderersFactory(new AudioRenderersFactory(ActivityStateTracker.getApplication()))
                .setSeekParameters(SeekParameters.CLOSEST_SYNC)
                .setLoadControl(loadControl)
                .setWakeMode(C.WAKE_MODE_NONE);
        // The false argument leaves audio focus unmanaged by ExoPlayer. Music/media attributes
        // apply until setStreamType replaces them.
        builder.setAudioAttributes(new AudioAttributes.Builder().setContentType(C.CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build(), false);
        builder.setLooper(looper);
        return builder.build();
    }


    /**
     * Produces "SimpleName:message" on one line followed by the full stack trace, or an empty
     * string for null, for use in error logs.
     */
    private String describeError(Throwable e) {
        if (e == null) {
            return "";
        }
        String errorMessage = e.getClass().getSimpleName() + ":" + e.getMessage() + "\n";
        errorMessage += Log.getStackTraceString(e);
        return errorMessage;
    }

    /**
     * The only way to build an instance. The listener is wrapped in AudioCallbackDispatcher with
     * the given looper before setCallback registers this object for player events.
     */
    public static AudioPlayer create(int channelType, AudioPlayerListener notify, Looper looper) {
        ExoAudioPlayer player = new ExoAudioPlayer();
        player.setChannelMode(channelType);
        player.setCallback(new AudioCallbackDispatcher(notify, looper));
        return player;
    }

    /**
     * Reports the position the player holds once the seek has been applied. An exception from the
     * listener is printed and swallowed.
     */
    private void notifySeekCompleted(EventTime eventTime) {
        logEvent(" onSeekCompleted");
        if (callback != null) {
            try {
                callback.onPositionChanged(this, eventTime.currentPlaybackPositionMs);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the playlist with a single item built from uri. A null uri leaves the current items
     * untouched.
     */
    public class UriTask implements Runnable {
        private Uri uri;

        @Override
        public void run() {
            if (uri == null) {
                return;
            }
            ExoPlayer exoPlayer = player;
            if (exoPlayer != null) {
                exoPlayer.setMediaItems(Collections.singletonList(MediaItem.fromUri(uri)));
            }
        }
    }


    /**
     * A negative position is ignored. A request at or past a known duration is pulled back to one
     * second before the end.
     */
    public class SeekTask implements Runnable {
        public long seekPosition = 0;

        @Override
        public void run() {
            if (seekPosition < 0) {
                return;
            }
            ExoPlayer exoPlayer = player;
            if (exoPlayer != null) {
                // Example: duration 180000 and request 200000 give seekTo(179000). While the
                // duration is still C.TIME_UNSET, the request is passed through unchanged.
                long w = (exoPlayer.getDuration() != C.TIME_UNSET && seekPosition >= exoPlayer.getDuration() ? exoPlayer.getDuration() - 1000 : seekPosition);
                exoPlayer.seekTo(w);
            }
        }
    }

    /**
     * A negative volume is ignored, so the last valid volume stays in effect.
     */
    public class VolumeTask implements Runnable {
        private float volume = 0.0f;

        @Override
        public void run() {
            if (volume < 0) {
                return;
            }
            ExoPlayer exoPlayer = player;
            if (exoPlayer != null) {
                exoPlayer.setVolume(volume);
            }
        }
    }


    public class StreamTypeTask implements Runnable {
        private int streamType;

        @Override
        public void run() {
            ExoPlayer exoPlayer = player;
            if (exoPlayer != null) {
                // Converts the platform stream type into the usage and content type ExoPlayer
                // expects. These replace the attributes set in createPlayer, again without letting
                // ExoPlayer handle audio focus.
                @C.AudioUsage int usage = Util.getAudioUsageForStreamType(streamType);
                @C.AudioContentType int contentType = Util.getAudioContentTypeForStreamType(streamType);
                AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build();
                exoPlayer.setAudioAttributes(audioAttributes, false);
            }

        }
    }


    /**
     * Turns each file's absolute path into a MediaItem, keeping the array order, and replaces the
     * whole playlist. A null array is ignored.
     */
    public class PlaylistTask implements Runnable {
        public File[] files;

        @Override
        public void run() {
            if (files == null) {
                return;
            }
            ExoPlayer exoPlayer = player;
            if (exoPlayer != null) {
                List<MediaItem> mediaItems = new ArrayList<>();
                for (File file : files) {
                    MediaItem mediaItem = MediaItem.fromUri(file.getAbsolutePath());
                    mediaItems.add(mediaItem);
                }
                exoPlayer.setMediaItems(mediaItems);
            }
        }
    }


    /**
     * Builds one concatenated source so the given tracks play back to back in array order. It only
     * sets the source; preparing is left to prepare().
     */
    public class SourceListTask implements Runnable {

        public String[] urls;

        @Override
        public void run() {
            if (urls == null) {
                return;
            }
            ExoPlayer exoPlayer = player;
            // All tracks share this factory, so only the six container formats listed in
            // DefaultExtractors can be opened.
            DefaultExtractors extractors = new DefaultExtractors();
            if (exoPlayer != null) {
                ConcatenatingMediaSource media = new ConcatenatingMediaSource();
                for (String url : urls) {
                    MediaSource mediaSource = null;
                    // Network URLs go through ExoDataSource.Factory, built per URL. Anything else,
                    // such as a local path, uses DefaultDataSource.
                    if (URLUtil.isNetworkUrl(url)) {
                        ProgressiveMediaSource.Factory f = new ProgressiveMediaSource.Factory(new ExoDataSource.Factory(url), extractors);
                        mediaSource = f.createMediaSource(MediaItem.fromUri(url));
                    } else {
                        ProgressiveMediaSource.Factory f = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(ActivityStateTracker.getApplication()), extractors);
                        MediaItem media1 = MediaItem.fromUri(url);
                        mediaSource = f.createMediaSource(media1);
                    }
                    media.addMediaSource(mediaSource);
                }
                // Replaces whatever sources or items were set before.
                exoPlayer.setMediaSource(media);
            }
        }
    }


    /**
     * Only source errors qualify. The whole cause chain of the source exception is searched, so a
     * wrapped BehindLiveWindowException is still found.
     */
    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }


    /**
     * The private constructor limits creation to this class, where SourceListTask makes one per
     * run. ProgressiveMediaSource sniffs the extractors in array order and uses the first that
     * accepts the stream.
     */
    public static class DefaultExtractors implements ExtractorsFactory {
        private DefaultExtractors() {
        }

        @Override
        public Extractor[] createExtractors() {
            return new Extractor[]{
                    new Mp4Extractor(),
                    new Mp3Extractor(),
                    new Ac3Extractor(),
                    new Ac4Extractor(),
                    new AmrExtractor(),
                    new FlacExtractor(),
            };
        }
    }


    /**
     * Registering this object as analytics listener is what starts the event callbacks below.
     * Before this call no playback events are translated.
     */
    private void setCallback(AudioPlayerListener callback) {
        this.callback = callback;
        player.addAnalyticsListener(this);
    }

    /**
     * finished is true when playback reached STATE_ENDED and false for an explicit stop through
     * stopTask.
     */
    private void markStopped(boolean finished) {
        stopped = true;
        if (callback != null) {
            try {
                callback.onStatusChanged(this, false, finished);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void logDebug(String message) {
        String log = "[" + tag + "] " + message;
        logger.log(log);
    }

    private void logEvent(String event) {
        String log = "[" + tag + "] " + event;
        logger.log(log);
    }

    /**
     * Sends onOutputAttached with null arguments the first time the player becomes READY.
     */
    private void notifyReady() {
        if (readyNotified) {
            return;
        }
        readyNotified = true;
        if (callback != null) {
            try {
                callback.onOutputAttached(this, null, null, null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Codes 701 and 702 travel through onBufferUpdate with 0 as the second value. Unlike the other
     * notifications, this call is not wrapped in try/catch.
     */
    private void notifyBufferingStart() {
        if (buffering) {
            return;
        }
        buffering = true;
        if (callback != null) {
            // 701: buffering started
            callback.onBufferUpdate(this, 701, 0);
        }
    }

    private void notifyBufferingEnd() {
        if (!buffering) {
            return;
        }
        buffering = false;
        if (callback != null) {
            // 702: buffering finished
            callback.onBufferUpdate(this, 702, 0);
        }
    }


    @Override
    public float getSpeed() {
        if (isOnPlayerThread()) {
            ExoPlayer exoPlayer = player;
            if (exoPlayer != null) {
                return player.getVolume();
            }
        } else {
            // Off the player thread, this re-enters getSpeed on the player thread and waits for
            // it. If the task never ran, the result is null and 0 is returned.
            Float result = runBlocking(new PlayerTask<Float>() {
                @Override
                public Float compute() {
                    return getSpeed();
                }
            });
            if (result != null) {
                return result.floatValue();
            }
        }
        return 0.0f;
    }

    @Override
    public void setTrackEnabled(int streamIndex, boolean src) {
        // Always throws, whatever the arguments.
        throw new IllegalStateException();
    }


    /**
     * Must only be called off the player thread. From that thread the caller would wait on a latch
     * that only the queued task can release. If post fails, for example because the looper has
     * quit, or throws, release() lets getResult return null at once instead of blocking.
     */
    public <V> V runBlocking(PlayerTask<V> task) {
        if (task == null) {
            return null;
        }
        try {
            if (!handler.post(new Runnable() {
                @Override
                public void run() {
                    task.execute();
                }
            })) {
                task.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            task.release();
        }
        return task.getResult();
    }

    /**
     * Lookup is by the exact class stored by addComponent, so asking for an interface or
     * superclass returns null.
     */
    @Override
    public <T> T getComponent(Class<T> target) {
        if (target == null) {
            return null;
        }
        return (T) services.get(target);
    }


    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        // When called on the player thread, the player is queried directly; from any other thread,
        // the same method runs there through runBlocking. The getters below follow the same
        // pattern.
        if (isOnPlayerThread()) {
            ExoPlayer exoPlayer = player;
            if (exoPlayer != null) {
                return player.isPlaying();
            }
        } else {
            Boolean result = runBlocking(new PlayerTask<Boolean>() {
                @Override
                public Boolean compute() {
                    return isPlaying();
                }
            });
            if (result != null) {
                return result.booleanValue();
            }

        }
        return false;
    }


    @Override
    public long getBufferedPosition() {
        if (isOnPlayerThread()) {
            ExoPlayer exoPlayer = player;
            if (exoPlayer != null) {
                return player.getCurrentPosition();
            }
        } else {
            Long result = runBlocking(new PlayerTask<Long>() {
                @Override
                public Long compute() {
                    return getBufferedPosition();
                }
            });
            if (result != null) {
                return result.longValue();
            }
        }
        return 0;
    }

    @Override
    public long getDuration() {
        // Before the media's length is known, the player reports C.TIME_UNSET here, and that value
        // is returned as is.
        if (isOnPlayerThread()) {
            ExoPlayer exoPlayer = player;
            if (exoPlayer != null) {
                return player.getDuration();
            }
        } else {
            Long result = runBlocking(new PlayerTask<Long>() {
                @Override
                public Long compute() {
                    return getDuration();
                }
            });
            if (result != null) {
                return result.longValue();
            }
        }
        return 0;
    }

    @Override
    public int getState() {
        ExoPlayer exoPlayer = player;
        if (exoPlayer != null) {
            return getAudioSessionId();
        }
        return 0;
    }

    @Override
    public void close() throws IOException {
        // Removing a pending resume stops playback from restarting on the way to shutdown.
        // Removing an earlier close makes repeated calls produce one shutdown.
        handler.removeCallbacks(resumeTask);
        handler.removeCallbacks(closeTask);
        handler.post(closeTask);
    }

    @Override
    public AudioPlayer setDataSource(String source) {
        // The source string is kept only as the log tag; media is supplied through setTracks.
        tag = source;
        return this;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        thread.quitSafely();
    }

    @Override
    public void start4() {

    }

    @Override
    public void seekTo(long ms) {
        // Only the latest position survives: a pending seek is removed before the task is posted
        // again with the new value.
        seekTask.seekPosition = ms;
        handler.removeCallbacks(seekTask);
        handler.post(seekTask);
    }

    @Override
    public void pause2() {

    }

    @Override
    public void resume2() {

    }

    public void play() {
        resumePlayback(null);
    }

    @Override
    public void prepare2() {

    }

    @Override
    public void pausePlayback(String reason) {
        // The reason argument is not used. Repeated calls collapse into one pending pause.
        handler.removeCallbacks(pauseTask);
        handler.post(pauseTask);
    }

    @Override
    public void resumePlayback(String cause) {
        // Only sets play-when-ready. Preparing the media must be requested separately through
        // prepare().
        handler.removeCallbacks(resumeTask);
        handler.post(resumeTask);
    }

    @Override
    public AudioPlayer setVolumes(float l, float r) {
        // Only the left value is used. Without removeCallbacks, each call posts the task again,
        // and every run applies whatever value was stored last.
        volumeTask.volume = l;
        handler.post(volumeTask);
        return this;
    }

    @Override
    public AudioPlayer setMicVolume(float micVolume) {
        return null;
    }

    @Override
    public void setChannelMode(int channelMode) {
        this.songType = channelMode;
    }

    @Override
    public void start() {
        play();
    }

    @Override
    public void prepare() {
        // The posted task prepares only while nothing has started playing yet.
        handler.removeCallbacks(prepareTask);
        handler.post(prepareTask);
    }

    @Override
    public void setLooping(boolean looping) {

    }

    @Override
    public void setMuted(boolean isMuted) {
        pauseAll();
    }

    @Override
    public AudioPlayer setStreamType(int streamType) {
        streamTypeTask.streamType = streamType;
        handler.removeCallbacks(streamTypeTask);
        handler.post(streamTypeTask);
        return this;
    }


    @Override
    public void addComponent(Object component) {
        if (component == null) {
            return;
        }
        Class clazz = component.getClass();
        // Stores the component under its exact runtime class. A second component of the same class
        // replaces the first.
        services.put(clazz, component);
    }

    /**
     * A null urls leaves the current source unchanged. fileSizes and loudness are not read, and
     * repeated calls collapse like seeks.
     */
    @Override
    public AudioPlayer setTracks(String[] urls, int[] fileSizes, float[] loudness) {
        if (urls == null) {
            return this;
        }
        // If two calls come before the task runs, only the second list is loaded.
        // handlePlayerError also reads these urls when describing source errors.
        sourceTask.urls = urls;
        handler.removeCallbacks(sourceTask);
        handler.post(sourceTask);
        return this;
    }


    @Override
    public void finish() {
        stopImmediately();
    }

    @Override
    public AudioPlayer setDefaults() {
        return null;
    }

    public void pauseAll() {
        pausePlayback(null);
    }

    public boolean isOnPlayerThread() {
        // True only on the HandlerThread created in the constructor.
        return Looper.myLooper() == handler.getLooper();
    }

    public int getAudioSessionId() {
        if (isOnPlayerThread()) {
            ExoPlayer exoPlayer = player;
            if (exoPlayer != null) {
                return player.getAudioSessionId();
            }
        } else {
            Integer result = runBlocking(new PlayerTask<Integer>() {
                @Override
                public Integer compute() {
                    return getAudioSessionId();
                }
            });
            if (result != null) {
                return result.intValue();
            }
        }
        // -1 is returned only when the blocking call produced no result.
        return -1;
    }

    public void stopImmediately() {
        // A queued resume is dropped so it cannot restart playback after the stop. The stop task
        // stops the player, clears its items and marks this instance stopped.
        handler.removeCallbacks(resumeTask);
        handler.removeCallbacks(stopTask);
        handler.post(stopTask);
    }


    @Override
    public void onPlaybackStateChanged(EventTime eventTime, int playbackState) {
        // The state is recorded before the switch, so handlePlayerError sees the newest value.
        this.playbackState = playbackState;
        logEvent("AudioExoRender onPlayerStateChanged state = " + playbackState);
        switch (playbackState) {
            case Player.STATE_IDLE:
                logEvent("STATE_IDLE");
                break;
            case Player.STATE_BUFFERING:
                logEvent("STATE_BUFFERING");
                notifyBufferingStart();
                break;
            case Player.STATE_READY:
                logEvent("STATE_READY");
                // Reaching READY means the media can play. This triggers the one-time ready notice
                // and ends any buffering period in progress.
                notifyReady();
                notifyBufferingEnd();
                break;
            case Player.STATE_ENDED:
                logEvent(" STATE_ENDED currentPlaybackPositionMs = " + eventTime.currentPlaybackPositionMs + ",eventPlaybackPositionMs = " + eventTime.eventPlaybackPositionMs);
                // Buffering is closed first, so a pending 701 still gets its 702 before the final
                // stop callback with finished set to true.
                notifyBufferingEnd();
                markStopped(true);
                break;
        }
    }

    @Override
    public void onSeekStarted(EventTime eventTime) {
        logEvent(" onSeekStarted");
    }

    @Override
    public void onIsLoadingChanged(EventTime eventTime, boolean isLoading) {
        logEvent("isLoadingChanged=" + isLoading);
    }


    @Override
    public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
        // The callback flow: nothing is sent once stopped. Before the first playback, only the
        // switch to playing is reported, as onPrepared. After that, onSeek is sent when playing,
        // or when paused in READY. Pauses caused by buffering or reaching the end are only logged.
        logEvent("onIsPlayingChanged isPlaying: " + isPlaying + ", isStop: " + stopped);
        if (stopped) {
            return;
        }
        if (callback == null) {
            if (isPlaying) {
                // With no listener yet, the first playback is still recorded so a later onPrepared
                // is not sent for it.
                started = true;
            }
            return;
        }
        if (!started) {
            if (!isPlaying) {
                return;
            }
            try {
                callback.onPrepared(this);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            started = true;
            return;
        }
        int playState = -1;
        ExoPlayer exoPlayer = player;
        if (exoPlayer != null) {
            playState = exoPlayer.getPlaybackState();
        }
        logEvent("onIsPlayingChanged " + isPlaying + "  playState: " + playState);
        // Example: a user pause while READY sends onSeek(position, false), and resuming sends
        // onSeek(position, true). A stop caused by rebuffering leaves the state BUFFERING and
        // sends nothing.
        if ((!isPlaying && playState == Player.STATE_READY) || isPlaying) {
            callback.onSeek(this, eventTime.eventPlaybackPositionMs, isPlaying);
        } else if (playState == Player.STATE_BUFFERING) {
            logEvent("onIsPlayingChanged Buffering is Not pause");
        } else {
            logEvent("onIsPlayingChanged END is Not pause");
        }

    }


    @Override
    public void onPositionDiscontinuity(EventTime eventTime, int reason) {
        // Only reason 1 is forwarded, as a seek completion. Other discontinuity reasons are
        // dropped.
        if (reason == 1) {
            notifySeekCompleted(eventTime);
        }
    }


    @Override
    public void onPlayerError(EventTime eventTime, PlaybackException error) {
        // Errors that are not ExoPlaybackException go straight to the listener with their error
        // code and code name. They get no retry and no check of stopped.
        if (error instanceof ExoPlaybackException) {
            handlePlayerError(eventTime, (ExoPlaybackException) error);
        } else {
            if (callback != null) {
                callback.onError(this, new AudioPlayException(error.errorCode, 0, error.getErrorCodeName()));
            }
        }
    }

    public void handlePlayerError(EventTime eventTime, ExoPlaybackException error) {

        StringBuilder eventDescription = new StringBuilder();
        switch (error.type) {
            // Only source errors list the loaded urls, together with any CDN servers, in the log
            // text.
            case ExoPlaybackException.TYPE_SOURCE:
                eventDescription.append("ExoPlaybackException.TYPE_SOURCE: ");
                appendSources(eventDescription, sourceTask.urls);
                break;
            case ExoPlaybackException.TYPE_RENDERER:
                eventDescription.append("ExoPlaybackException.TYPE_RENDERER: ");
                break;
            case ExoPlaybackException.TYPE_UNEXPECTED:
                eventDescription.append("ExoPlaybackException.TYPE_UNEXPECTED: ");
                break;
            case ExoPlaybackException.TYPE_REMOTE:
                eventDescription.append("ExoPlaybackException.TYPE_REMOTE: ");
                break;
        }
        eventDescription.append(describeError(error));
        logEvent("AudioExoRender onPlayerError : " + eventDescription.toString());
        // The error is logged but not reported once this instance is stopped or playback has
        // ended.
        if (stopped || playbackState == Player.STATE_ENDED) {
            logEvent("stop or end");
            return;
        }
        // Falling behind a live window is recovered by preparing again and playing, as often as it
        // happens, without using the retry count.
        if (isBehindLiveWindow(error)) {
            logEvent("happen isBehindLiveWindow " + error);
            player.prepare();
            player.setPlayWhenReady(true);
            return;
        }
        // Any other source error gets one re-prepare per instance (see retryCount). Renderer,
        // unexpected and remote errors go directly to the listener.
        if (error.type == ExoPlaybackException.TYPE_SOURCE && retryCount.getAndDecrement() > 0) {
            logEvent("AudioExoRender retry once");
            player.prepare();
            player.setPlayWhenReady(true);
            return;
        }
        if (callback != null) {
            callback.onError(this, new AudioPlayException(error.type, error.rendererIndex));
        }
    }

    /**
     * For each network URL, the URL is followed by any CDN servers that DownloadManager's store
     * selects for it. Other entries are written as paths. A null array adds nothing.
     */
    private static void appendSources(StringBuilder stringBuilder, String[] urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            boolean networkUrl = URLUtil.isNetworkUrl(url);
            if (networkUrl) {
                stringBuilder.append("url ").append(url).append("\n");
                List<HttpUrl> cdnUrls = DownloadManager.getInstance().getStore().selectCdnServers(url);
                if (cdnUrls != null) {
                    for (HttpUrl cdnUrl : cdnUrls) {
                        stringBuilder.append("cdnUrls = ").append(cdnUrl).append("\n");
                    }
                }
            } else {
                stringBuilder.append("path ").append(url).append("\n");
            }
        }

    }

    /**
     * The posted tasks read the player field at run time. Each is a single shared instance, which
     * is what lets removeCallbacks cancel an earlier pending post of the same task.
     */
    public Runnable pauseTask = new Runnable() {
        @Override
        public void run() {
            logDebug("AudioExoRender  <pause()>");
            ExoPlayer player = ExoAudioPlayer.this.player;
            if (player != null) {
                player.pause();
            }
        }
    };

    public Runnable resumeTask = new Runnable() {
        @Override
        public void run() {
            logDebug("AudioExoRender  <resume()>");
            ExoPlayer player = ExoAudioPlayer.this.player;
            if (player != null) {
                player.setPlayWhenReady(true);
            }
        }
    };

    /**
     * The player is stopped and its items cleared before markStopped(false). From then on, stopped
     * blocks further play-state and error reports.
     */
    public Runnable stopTask = new Runnable() {
        @Override
        public void run() {
            ExoPlayer player = ExoAudioPlayer.this.player;
            if (player != null) {
                player.stop();
                player.clearMediaItems();
            }
            markStopped(false);
        }
    };

    /**
     * The analytics listener is removed before release, so no events reach this object during
     * teardown. onPlayStateChanged(false, false) follows the release.
     */
    public Runnable closeTask = new Runnable() {
        @Override
        public void run() {
            logDebug("AudioExoRender  <close()>");
            ExoPlayer player = ExoAudioPlayer.this.player;
            if (player != null) {
                player.removeAnalyticsListener(ExoAudioPlayer.this);
                player.release();
            }
            if (callback != null) {
                try {
                    callback.onPlayStateChanged(ExoAudioPlayer.this, false, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            // quitSafely lets messages that are already due finish. Posts made after this fail,
            // and runBlocking releases such tasks instead of waiting.
            thread.quitSafely();
        }
    };


    /**
     * These task objects are created with the instance and reused for every call. Their fields
     * hold the latest argument until the handler runs them.
     */
    public SourceListTask sourceTask = new SourceListTask();

    public PlaylistTask playlistTask = new PlaylistTask();

    public StreamTypeTask streamTypeTask = new StreamTypeTask();

    public UriTask uriTask = new UriTask();

    public VolumeTask volumeTask = new VolumeTask();

    public SeekTask seekTask = new SeekTask();

    public Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            logDebug("AudioExoRender  <prepare()>");
            ExoPlayer player = ExoAudioPlayer.this.player;
            // Once playback has started, this task does nothing, so calling prepare() again does
            // not restart loading.
            if (player != null && !started) {
                player.prepare();
            }

        }
    };

}
