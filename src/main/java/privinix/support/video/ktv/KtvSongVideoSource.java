/*
 * Exposes one song and its on-disk cache group through the SongPlayerBase accessors. Many
 * accessors return data that differs from their names, such as file paths, URLs, loudness values
 * and song type. The constructor links itself to the request and acquires the cache group from the
 * request's loader, so each instance must be paired with a release() call. Path, size and seek
 * answers come from the cache group when one exists; otherwise they return null or false, or fall
 * back to sizes stored on the song. The audio engine request is created lazily on first use and
 * then kept.
 */
package privinix.support.video.ktv;

import android.text.TextUtils;

import com.tencent.karaoke.download.cache.CacheInfo;
import com.tencent.karaoke.download.cache.DiskFileGroup;
import com.tencent.karaoke.download.group.SongResourcePreparer;
import com.tencent.karaoke.download.resources.LruDiskFile;
import com.lordaren.ktv.audio.model.SongInfoModel;
import com.lordaren.ktv.audio.model.SongInfoObject;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import privinix.support.audio.MixFileRequest;
import privinix.support.audio.MixRequests;
import privinix.support.datasource.BufferingFile;
import privinix.support.video.ktv.playback.ExecutableLoader;
import zenvivik.compat.SongPlayerBase;

public class KtvSongVideoSource extends SongPlayerBase {
    /**
     * Null when the request has no source info or its loader is null; every cache-based accessor
     * then returns null or falls back to song fields.
     */
    private DiskFileGroup cacheManager;

    private KtvPlayRequestBuilder request;

    private SongInfoObject songInfo;

    private MixFileRequest player;

    /**
     * Nullable: the request may have no source info.
     */
    private ExecutableLoader sourceInfo;

    public KtvSongVideoSource(KtvPlayRequestBuilder request){
        this.request = request;
        songInfo = request.getSongInfo();
        sourceInfo = request.getSourceInfo();
        // Registers this object as the request's video source, so the request can hand it back
        // later.
        request.setVideoSource(this);
        if (sourceInfo != null) {
            SongResourcePreparer config = sourceInfo.getLoader();
            if (config != null) {
                cacheManager = config.getCache();
                // Holds the cache group until release() is called; an instance that is never
                // released keeps it acquired.
                cacheManager.acquire();
            }
        }
    }

    /**
     * mid
     *
     * @return mid
     */
    @Override
    public String getUrl() {
        return songInfo.getMid();
    }

    /**
     * ori file path
     *
     * @return path
     */
    @Override
    public String getTitle() {
        if (cacheManager == null) {
            return null;
        }
        // The original-vocal file is looked up by the accompaniment quality, the same key
        // getSongId uses for the accompaniment file.
        File file = cacheManager.getOriFile(songInfo.accQuality);
        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * acc file path
     *
     * @return path
     */
    @Override
    public String getSongId() {
        if (cacheManager == null) {
            return null;
        }
        File file = cacheManager.getAccFile(songInfo.accQuality);
        return file == null ? null : file.getAbsolutePath();
    }

    @Override
    public String getArtist() {
        return songInfo.getAccUrl();
    }

    /**
     * ori url
     *
     * @return url
     */
    @Override
    public String getAlbum() {
        return songInfo.getOriUrl();
    }

    /**
     * songName
     *
     * @return songName
     */
    @Override
    public String getPath() {
        return songInfo.getSongName();
    }

    /**
     * video url
     *
     * @return url
     */
    @Override
    public String getSingerName() {
        if (songInfo == null) {
            return null;
        }
        return songInfo.getVideoUrl();
    }

    /**
     * mv file name
     *
     * @return name
     */
    @Override
    public String getToken() {
        String path = getLyricsPath();
        // Takes only the last path segment of the MV file path, for example "/cache/a/b.mp4" gives
        // "b.mp4"; with no cache or no file it returns null.
        return TextUtils.isEmpty(path) ? null : new File(path).getName();
    }

    @Override
    public int getBitrate() {
        return 0;
    }

    @Override
    public List<String> getLanguages() {
        return songInfo.getEqualDurationReplacementVideoUrls();
    }

    /**
     * duration
     *
     * @return duration
     */
    @Override
    public long getFileSize() {
        // Seconds from the song turned into milliseconds, for example 200 becomes 200000.
        return songInfo.getDuration() * 1000L;
    }

    @Override
    public List<String> getTags() {
        if (TextUtils.isEmpty(songInfo.getVideoUrl())) {
            return null;
        }
        // A single-element list holding the video URL, or null when the URL is empty.
        return Arrays.asList(songInfo.getVideoUrl());
    }

    @Override
    public SongInfoModel getSongInfo() {
        return songInfo;
    }

    @Override
    public float getSpeed() {
        // Returns the accompaniment loudness; getPitchRatio below returns the original-vocal
        // loudness.
        return songInfo.mAccLoudness;
    }

    @Override
    public float getPitchRatio() {
        return songInfo.mOriLoudness;
    }

    public boolean isRequestPrepared() {
        return request != null && request.isPrepared();
    }

    /**
     * song type
     *
     * @return song type, -1 without song
     */
    @Override
    public int getVolume() {
        // getDuration below follows the same null rule but returns video quality.
        return songInfo != null ? songInfo.getSongType() : -1;
    }

    /**
     * video quality
     *
     * @return video quality, -1 without song
     */
    @Override
    public int getDuration() {
        return songInfo != null ? songInfo.getVideoQuality() : -1;
    }

    @Override
    public void release() {
        if (cacheManager != null) {
            cacheManager.release();
        }
    }

    /**
     * mv file path
     *
     * @return path
     */
    @Override
    public String getLyricsPath() {
        if (cacheManager == null)
            return null;
        File file = cacheManager.getMvFile(songInfo.getVideoQuality());
        return file == null ? null : file.getAbsolutePath();
    }

    @Override
    public long getTimestamp() {
        return songInfo.getMvFileSize();
    }

    @Override
    public int getCurrentTime() {
        // Uses the cached accompaniment size, cast to int, and falls back to the song's stored
        // length when there is no cache, file or info, or when the size is 0. Example: a cache
        // size of 4200000 gives 4200000; a cache size of 0 returns getAccFileLength().
        int len = 0;
        if (cacheManager != null) {
            LruDiskFile currentRes = cacheManager.getAccFile(songInfo.accQuality);
            if(currentRes != null) {
                CacheInfo cacheInfo = currentRes.getCacheInfo();
                if(cacheInfo != null){
                    len = (int) cacheInfo.getSize();
                }
            }
        }
        return len != 0 ? len : songInfo.getAccFileLength();
    }

    @Override
    public int getPitch() {
        int pitch = 0;
        if (cacheManager != null) {
            LruDiskFile currentRes = cacheManager.getOriFile(songInfo.accQuality);
            if(currentRes != null) {
                CacheInfo cacheInfo = currentRes.getCacheInfo();
                if(cacheInfo != null){
                    pitch = (int) cacheInfo.getSize();
                }
            }
        }

        // Same fallback as getCurrentTime, but for the original-vocal file and getOriFileLength().
        return pitch != 0 ? pitch : songInfo.getOriFileLength();
    }

    @Override
    public boolean isReady() {
        return songInfo.happenSecondAudioBuffer();
    }

    @Override
    public void setLooping(boolean looping) {
        songInfo.setHappenSecondBuffer(looping);
    }

    @Override
    public boolean isEnded() {
        return songInfo.isAllAudioResourcesDownloadFinish();
    }

    @Override
    public boolean isLoaded() {
        // Loaded means only that the song has a non-empty video URL.
        return !TextUtils.isEmpty(getSingerName());
    }

    @Override
    public boolean isSeekable() {
        BufferingFile file = getBufferingFile();
        if (file == null) {
            return false;
        }
        // True only when the MV size is known and the buffered file length matches it exactly. For
        // example, 8000000 buffered of 8000000 gives true, while any shortfall, or a size of 0,
        // gives false.
        return songInfo.getMvFileSize() > 0 && file.length() == songInfo.getMvFileSize();
    }

    @Override
    public boolean isPaused() {
        if (songInfo == null) {
            return false;
        }
        final int songType = songInfo.getSongType();
        // Types 0 and 3 are the same pair for which resolveForSongType in the request builder
        // keeps its input.
        return songType == 0 || songType == 3;
    }

    @Override
    public boolean isMuted() {
        // Compares the song type with 12.
        return songInfo.getSongType() == 12;
    }

    @Override
    public boolean isFavorite() {
        // Compares the MV lyric flag with 1.
        return songInfo.isMvHasLyric() == 1;
    }

    public String getSimpleInfo() {
        return songInfo.getSimpleInfo();
    }

    @Override
    public MixFileRequest getAudioEngine() {
        if (player == null) {
            // Created once with the prepared flag as it is at the first call; a later setPrepared
            // on the request does not change this engine request.
            player = MixRequests.createRequest(getUrl(), songInfo.getDuration(), isRequestPrepared());
        }
        return player;
    }

    @Override
    public BufferingFile getBufferingStream() {
        // Always null.
        return null;
    }

    @Override
    public BufferingFile getBufferingFile() {
        if (cacheManager == null) {
            return null;
        }
        // Same cache lookup as getLyricsPath, returned as a BufferingFile for isSeekable.
        return cacheManager.getMvFile(songInfo.getVideoQuality());
    }
}
