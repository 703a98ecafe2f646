/*
 * Plays a backup music video for a karaoke request, falling back to a vortex player and then to a
 * static picture. start takes the song's stored backup MV path, or else the first backup video
 * URL, and builds a VideoPlayer on the main looper. It hands off to the vortex player when no URL
 * exists, and asks the listener to show a picture when the network check fails. Control calls go
 * to mediaPlayer while it is non-null and to backupPlayer otherwise. The listener nulls
 * mediaPlayer on error, so later calls reach the vortex player.
 */
package com.tencent.qqmusicsdk.player.backup;

import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.qqmusicsdk.player.AudioVideoPlayerException;
import com.lordaren.ktv.audio.model.SongInfoModel;
import com.lordaren.ktv.common.os.info.NetworkMonitor;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.player.api.KaraokeBackupPlayerListener;
import com.lordaren.qqmusic.ktv.report_trace.KtvReporter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import privinix.support.audio.MixFileRequest;
import privinix.support.datasource.BufferingFile;
import privinix.support.video.MediaProperties;
import privinix.support.video.ktv.KtvPlayRequestBuilder;
import privinix.support.video.renderscreen.TextureType;
import zenvivik.compat.PlayerListener;
import zenvivik.compat.SongPlayerBase;
import zenvivik.compat.VideoPlayer;
import zenvivik.compat.VortexBackupPlayer;

public class UnifyBackupPlayer extends IBackupStrategyPlayer {

    private static final String TAG = "UnifyBackupPlayerImpl";

    /**
     * Null before start and after a video error; its being null is what routes control calls to
     * backupPlayer.
     */
    public VideoPlayer mediaPlayer;
    /**
     * Only read while mediaPlayer exists; start resets it to false whenever it stops a previous
     * video player.
     */
    public boolean bufferDone;
    /**
     * Built in the constructor for the same request, and used both as the error fallback and as
     * the target when no video URL exists.
     */
    public VortexBackupPlayer backupPlayer;

    /**
     * Attached to each VideoPlayer that start creates; forwards start, end and error events to
     * playerCallback, tagged with the request's getRequest().
     */
    public PlayerListener playerListener = new PlayerListener() {

        // Set when onError asks for a picture, so onFlagsChanged does not ask again for an error
        // flag; it is never cleared for this listener.
        private boolean hasOnShowPictureCalled = false;

        @Override
        public void onPlaybackSpeedChanged(int i, float v) {

        }

        @Override
        public void onStart() {
            KLog.info(TAG, "onVideoStart");
            if (playerCallback != null) {
                playerCallback.onVideoPlayStart(getKtvPlayRequest().getRequest());
            }
        }

        @Override
        public void onCompletion() {

        }

        @Override
        public void onStop() {
            KLog.error(TAG, "onVideoPrepared");
        }

        // Stops and drops the video player, reports the error, then either starts the vortex
        // player (prepare code 2, when MediaProperties is enabled) or asks for a picture. A
        // failing stop is caught so the fallback still runs.
        @Override
        public void onError(AudioVideoPlayerException e) {
            KLog.info(TAG, "onVideoFailed: " + e);
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // From here on, stop, pause, resume, isPlaying and isBufferDone go to backupPlayer.
            mediaPlayer = null;
            if (playerCallback != null) {
                playerCallback.onVideoPlayError(getKtvPlayRequest().getRequest(), e);
            }
            // mv解播放失败，还是去vortex 试一下
            if (MediaProperties.getInstance().enabled && backupPlayer != null) {
                if (playerCallback != null) {
                    playerCallback.onBackupPlayerPrePlay(getKtvPlayRequest().getRequest(), 2);
                }
                backupPlayer.start(getKtvPlayRequest(), null, 0);
            } else {
                if (playerCallback != null) {
                    hasOnShowPictureCalled = true;
                    playerCallback.onNeedShowPicture(getKtvPlayRequest().getRequest());
                }
            }
        }

        @Override
        public void onStateChanged(boolean playing, boolean changeByUser) {
            KLog.info(TAG, "onVideoPlayComplete " + playing + ", " + changeByUser);
            // True only for playing=true with changeByUser=false; any user-driven change reports
            // an incomplete end.
            final boolean isComplete = !changeByUser && playing;
            if (playerCallback != null) {
                playerCallback.onVideoPlayEnd(getKtvPlayRequest().getRequest(), isComplete, null);
            }
        }

        @Override
        public void onFlagsChanged(boolean isError, boolean isEof) {
            KLog.error(TAG, "onVideoStopped isError: " + isError + ", isEof: "
                    + isEof + ", hasOnShowPictureCalled: " + hasOnShowPictureCalled);

            // isError=false with isEof=true reports completion; any error reports an incomplete
            // end and, unless onError already did so, a picture request.
            final boolean isComplete = !isError && isEof;
            if (playerCallback != null) {
                playerCallback.onVideoPlayEnd(getKtvPlayRequest().getRequest(), isComplete, null);
            }
            if (playerCallback != null && !hasOnShowPictureCalled && isError) {
                playerCallback.onNeedShowPicture(getKtvPlayRequest().getRequest());
            }
        }

        @Override
        public void onBufferingChanged(boolean buffering) {
            KLog.error(TAG, "onVideoBuffering end: " + buffering);
            // Only a true argument sets the flag; false leaves it as it was.
            if (buffering) {
                bufferDone = true;
            }
        }

        @Override
        public void onProgressChanged(int progress, int total) {
            KLog.error(TAG, "onVideoSizeChanged " + progress + ":" + total);
        }

        @Override
        public void onPositionChanged(long position) {

        }

        @Override
        public void onVideoSizeChanged(VideoPlayer videoPlayer, int width, int height) {
            KLog.error(TAG, "onStateChange oldState: " + width + ", newState: " + height);
        }

        @Override
        public void onTimeout(VideoPlayer videoPlayer, TimeoutException e) {
            KLog.error(TAG, "onVideoBufferingTimeout ");
        }
    };

    /**
     * Returns null for a null request or null song info. Song types 0, 2 and 3 get a
     * UnifyBackupPlayer. Other types get a plain VortexBackupPlayer only when MediaProperties is
     * enabled and a container was given, and null otherwise. playStartTime is not used.
     */
    public static class UnifyBackupPlayerFactory implements IBackupStrategyPlayer.Factory {

        public ViewGroup container;

        public UnifyBackupPlayerFactory(ViewGroup container) {
            this.container = container;
        }

        @Override
        public IBackupStrategyPlayer create(KtvPlayRequestBuilder ktvPlayRequest, boolean isNetworkWeak, int errorType, long playStartTime, long duration, KaraokeBackupPlayerListener playerCallback) {
            if (ktvPlayRequest == null) {
                return null;
            }
            SongInfoModel songInfo = ktvPlayRequest.getSongInfo();
            if (songInfo == null) {
                return null;
            }
            IBackupStrategyPlayer backupPlayer = null;
            if (songInfo.getSongType() == 0 || songInfo.getSongType() == 3 || songInfo.getSongType() == 2) {
                backupPlayer = new UnifyBackupPlayer(ktvPlayRequest, container, isNetworkWeak, errorType, duration, playerCallback);
                KLog.info(TAG, "create " + backupPlayer);
            } else {
                if (MediaProperties.getInstance().enabled && container != null) {
                    backupPlayer = new VortexBackupPlayer(container, ktvPlayRequest, isNetworkWeak, errorType, duration, playerCallback);
                    KLog.info(TAG, "create " + backupPlayer);
                }
            }

            return backupPlayer;
        }
    }

    public static class PlaceholderMediaSource extends SongPlayerBase {

        private final String mid;
        private final String title;
        private final String url;

        public PlaceholderMediaSource(String mid, String title, String url) {
            this.mid = mid;
            this.title = title;
            this.url = url;
        }

        @Override
        public boolean isLoaded() {
            return false;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }

        @Nullable
        @Override
        public MixFileRequest getAudioEngine() {
            return null;
        }

        public boolean isMuted() {
            return false;
        }

        public int getVolume() {
            return 0;
        }

        public void setLooping(boolean isLoop) {

        }

        @Override
        public boolean isPaused() {
            return false;
        }

        @Override
        public int getDuration() {
            // Fixed at 12 * 60 = 720 whatever the content.
            return 12 * 60;
        }

        @Override
        public int getCurrentTime() {
            return -1;
        }

        @Override
        public String getSongId() {
            return null;
        }

        @Override
        public int getPitch() {
            return -1;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public String getArtist() {
            return null;
        }

        @Override
        public String getAlbum() {
            return null;
        }

        @Nullable
        @Override
        public String getLyricsPath() {
            // TextUtils.isEmpty treats null and "" alike, so both yield null.
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
            return null;
        }

        @Nullable
        @Override
        public BufferingFile getBufferingFile() {
            return null;
        }

        @Nullable
        @Override
        public String getSingerName() {
            return title;
        }

        @Nullable
        @Override
        public List<String> getTags() {
            return null;
        }

        @Override
        public SongInfoModel getSongInfo() {
            return null;
        }

        @Override
        public boolean isFavorite() {
            return false;
        }

        @Nullable
        @Override
        public String getPath() {
            return null;
        }

        @Override
        public boolean isEnded() {
            return false;
        }

        @Override
        public int getBitrate() {
            return 0;
        }

        @Override
        public long getFileSize() {
            return 0;
        }

        @Nullable
        @Override
        public BufferingFile getBufferingStream() {
            return null;
        }

        @Override
        public float getSpeed() {
            return 0;
        }

        @Override
        public float getPitchRatio() {
            return 0;
        }

        @Override
        public long getTimestamp() {
            return -1;
        }

        @Override
        public String getUrl() {
            return mid;
        }

        @Override
        public void release() {

        }

        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public String getToken() {
            return null;
        }

        @Override
        public List<String> getLanguages() {
            return null;
        }


    }

    /**
     * The vortex fallback is created up front, and it alone receives the container.
     */
    public UnifyBackupPlayer(KtvPlayRequestBuilder ktvPlayRequest, ViewGroup container, boolean isNetworkWeak, int errorType, long duration, KaraokeBackupPlayerListener playerCallback) {
        super(ktvPlayRequest, isNetworkWeak, errorType, duration, playerCallback);

        this.backupPlayer = new VortexBackupPlayer(container, ktvPlayRequest, isNetworkWeak, errorType, duration, playerCallback);
    }

    @Override
    public void stop(KtvPlayRequestBuilder ktvPlayRequest, boolean isPlaying) {
        // Only one player is stopped: the video player while it exists, otherwise the vortex
        // player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        } else if (backupPlayer != null) {
            backupPlayer.stop(ktvPlayRequest, isPlaying);
        }
    }

    @Override
    public void pause(KtvPlayRequestBuilder ktvPlayRequest) {
        // Affects only one player: the vortex fallback is paused when no video player exists.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        } else if (backupPlayer != null) {
            backupPlayer.pause(ktvPlayRequest);
        }
    }

    /**
     * Mirrors pause: only one player is resumed.
     */
    @Override
    public void resume(KtvPlayRequestBuilder ktvPlayRequest) {
        if (mediaPlayer != null) {
            mediaPlayer.resume();
        } else if (backupPlayer != null) {
            backupPlayer.resume(ktvPlayRequest);
        }
    }

    @Override
    public boolean isPlaying(KtvPlayRequestBuilder ktvPlayRequest) {
        // A video player whose stop was requested is treated as absent. Any play state other than
        // 6, 7 or 8 counts as playing.
        if (mediaPlayer != null && !mediaPlayer.isStopRequested()) {
            int state = mediaPlayer.getPlayState();
            return state != 6 && state != 8 && state != 7;
        } else if (backupPlayer != null) {
            return backupPlayer.isPlaying(ktvPlayRequest);
        } else {
            return false;
        }
    }

    @Override
    public boolean isBufferDone() {
        if (mediaPlayer != null) {
            return bufferDone;
        } else if (backupPlayer != null) {
            return backupPlayer.isBufferDone();
        } else {
            return false;
        }
    }

    /**
     * Requires the exact request object given at construction. Chooses between a stored MV path, a
     * backup video URL, the vortex player or a picture, then configures and starts a new
     * VideoPlayer.
     */
    @Override
    public void start(KtvPlayRequestBuilder ktvPlayRequest, TextureType textureType, int audioType) {
        KLog.info(TAG, "start " + (ktvPlayRequest != null ? ktvPlayRequest.getMid() : "NULL"));
        // Identity comparison: an equal but distinct request object still throws.
        if (ktvPlayRequest != getKtvPlayRequest()) {
            throw new IllegalArgumentException("the song is not same");
        }
        // Used only in the final log line; it stays "" on the stored-path branch and becomes null
        // when the song has no backup MV ids.
        String backupMvId = "";
        KtvPlayRequestBuilder request = getKtvPlayRequest();
        SongInfoModel songInfo = request.getSongInfo();
        // Offline play selects the offline path, online play the online path.
        String videoUrl = songInfo.isOfflinePlay() == false ?
                songInfo.getOnlinePlayBackupMVFilePath() : songInfo.getOfflinePlayBackupMVFilePath();
        if (TextUtils.isEmpty(videoUrl)) {
            List<String> videos = songInfo.getBackUpVideoUrls();
            if (songInfo.getBackupMVIds() != null && !songInfo.getBackupMVIds().isEmpty()) {
                backupMvId = songInfo.getBackupMVIds().get(0);
            } else {
                backupMvId = null;
            }
            if (videos != null && !videos.isEmpty()) {
                videoUrl = videos.get(0);
            } else {
                videoUrl = "";
            }
            // Stops any earlier video player before replacing it, and clears bufferDone so stale
            // buffering does not count.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                bufferDone = false;
            }
            // 判断无网状态，不进行mv播放
            if (!NetworkMonitor.refreshThrottled() || isNetworkWeak) {
                if (playerCallback != null) {
                    playerCallback.onNeedShowPicture(getKtvPlayRequest().getRequest());
                }
                return;
            }

            if (TextUtils.isEmpty(videoUrl)) {
                // The prepare code 2 here marks a vortex start; 1 below marks a video start.
                if (MediaProperties.getInstance().enabled && backupPlayer != null) {
                    if (playerCallback != null) {
                        playerCallback.onBackupPlayerPrePlay(ktvPlayRequest.getRequest(), 2);
                    }
                    backupPlayer.start(getKtvPlayRequest(), null, 0);
                } else {
                    if (playerCallback != null) {
                        playerCallback.onNeedShowPicture(getKtvPlayRequest().getRequest());
                    }
                }
                return;
            }
            // Passes 32767 (Integer.MAX_VALUE >> 16) as the third argument and the main looper, so
            // listener events are tied to the UI thread's looper.
            mediaPlayer = new VideoPlayer(ktvPlayRequest.getVideoSource(), videoUrl, Integer.MAX_VALUE >> 16, textureType, Looper.getMainLooper());
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                bufferDone = false;
            }
            // On the stored-path branch the placeholder replaces the request's own video source,
            // with the path as both its url and the player URL.
            PlaceholderMediaSource mediaSource = new PlaceholderMediaSource(songInfo.getMid(), "", videoUrl);
            mediaPlayer = new VideoPlayer(mediaSource, videoUrl, Integer.MAX_VALUE >> 16, textureType, Looper.getMainLooper());
        }
        // Both paths that reach this line have just assigned mediaPlayer.
        if (mediaPlayer != null) {
            if (playerCallback != null) {
                playerCallback.onBackupPlayerPrePlay(ktvPlayRequest.getRequest(), 1);
            }
            reportBackupPlay(ktvPlayRequest);
            // The listener is attached before prepare and start so their events reach
            // playerCallback.
            mediaPlayer.setListener(playerListener);
            mediaPlayer.setRepeatCount2(Integer.MAX_VALUE);
            mediaPlayer.setFileBufferDisabled(true);
            // Position 10000 (10 * 1000L) is requested before prepare; repeat count is
            // Integer.MAX_VALUE.
            mediaPlayer.seekTo(10 * 1000L);
            mediaPlayer.prepare();
            mediaPlayer.start();
            KLog.info(TAG, "startPlay " + songInfo.getMid()
                    + ", backupMvId: " + backupMvId
                    + ", url: " + videoUrl);
        }

    }

    /**
     * Skips a null request or null song info. Reports under "kiot_play_backup_mv" with code 0: the
     * mid, the song's own video URL (not the backup URL chosen in start), decode type, song type
     * and app-only and offline flags. Each value is converted with String.valueOf, so booleans
     * become "true" or "false".
     */
    public final void reportBackupPlay(KtvPlayRequestBuilder ktvPlayRequest) {
        if (ktvPlayRequest == null || ktvPlayRequest.getSongInfo() == null) {
            return;
        }
        Map<String, String> extraMap = new HashMap<>();
        extraMap.put("mid", ktvPlayRequest.getMid());
        extraMap.put("video_url", ktvPlayRequest.getSongInfo().getVideoUrl());
        extraMap.put("render_type", String.valueOf(MediaProperties.getInstance().getDecodeType()));
        extraMap.put("song_type", String.valueOf(ktvPlayRequest.getSongInfo().getSongType()));
        extraMap.put("app_only", String.valueOf(ktvPlayRequest.getSongInfo().getAppOnly()));
        extraMap.put("is_offline_download",String.valueOf(ktvPlayRequest.getSongInfo().isOfflineDownload()));
        extraMap.put("is_offline_play",String.valueOf(ktvPlayRequest.getSongInfo().isOfflinePlay()));
        KtvReporter.INSTANCE.getReporter("kiot_play_backup_mv")
                .putParams(extraMap)
                .build()
                .report(0,null);
    }
}
