/*
 * Holds everything one karaoke play needs: the song, the KaraokePlayRequest built from it,
 * renderer, surface type, data source, video source, listeners and state flags. Setters are
 * chained through create(). KtvSongVideoSource registers itself here through setVideoSource, and
 * play code reads the pieces back through the getters. copy() carries over only the song, request
 * time, prepared flag, extra data, params and default listener into a fresh builder.
 */
package privinix.support.video.ktv;

import androidx.annotation.NonNull;

import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.player.api.KaraokePlayRequest;
import com.lordaren.ktv.player.api.KaraokePlayerListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import privinix.support.video.ktv.player.KaraokePlayerDispatcher;
import privinix.support.video.ktv.playback.ExecutableLoader;
import privinix.support.video.renderscreen.TextureType;
import zenvivik.compat.SongPlayerBase;

public final class KtvPlayRequestBuilder {

    private TextureType renderer;
    private KaraokePlayerListener defaultListener;
    /**
     * Dispatcher that fans callbacks out to the list given to setListeners; it is created in the
     * constructor and is what getListener hands out.
     */
    private KaraokePlayerDispatcher listeners;

    /**
     * KaraokePlayRequest
     */
    private KaraokePlayRequest request;

    /**
     * SongInfoObject
     */
    private SongInfoObject songInfo;

    private Object extra;
    /**
     * Shared by reference with any copy made by copy(), so entries put through one builder are
     * seen by the other.
     */
    private Map<String, Object> params = new HashMap<String, Object>();

    private boolean downloadDone = false;

    private KtvPlayRequestBuilder() {
        listeners = new KaraokePlayerDispatcher();
        request = new KaraokePlayRequest();
    }

    public static KtvPlayRequestBuilder create() {
        return new KtvPlayRequestBuilder();
    }

    @NonNull
    public KaraokePlayRequest getRequest() {
        return request;
    }


    /**
     * Also pushes the song into the inner KaraokePlayRequest, so the request and getSongInfo stay
     * in step; requestTime is kept only so copy() can pass it on.
     */
    public KtvPlayRequestBuilder setSongInfo(SongInfoObject songInfo, long requestTime) {
        this.requestTime = requestTime;
        this.songInfo = songInfo;
        request.setSongInfoObject(songInfo);
        return this;
    }


    public KtvPlayRequestBuilder setRenderer(TextureType renderer) {
        this.renderer = renderer;
        return this;
    }


    public KtvPlayRequestBuilder setPrepared(boolean prepared) {
        this.prepared = prepared;
        return this;
    }

    private boolean prepared = false;
    private boolean replayed = false;
    private long requestTime;
    private ExecutableLoader sourceInfo;

    private int surfaceType;
    private SongPlayerBase videoSource;

    public void setSurfaceType(int surfaceType) {
        this.surfaceType = surfaceType;
    }

    public void setListeners(List<KaraokePlayerListener> listeners) {
        this.listeners.setGlobalCallbacks(listeners);
    }

    public void setSourceInfo(ExecutableLoader sourceInfo) {
        this.sourceInfo = sourceInfo;
    }


    public void setVideoSource(SongPlayerBase videoSource) {
        this.videoSource = videoSource;
    }

    /**
     * 歌曲类型不是0和3时返回true，否则返回传入的值
     *
     * @param origin 传入的值
     * @return 结果
     */
    public boolean resolveForSongType(boolean origin) {
        // Requires songInfo to be set, since its type is read unconditionally.
        boolean isLoading = origin;
        final int songType = songInfo.getSongType();
        // Example: type 5 gives true whatever origin is, while type 0 or 3 gives back origin
        // unchanged, so false stays false.
        if (songType != 3 && songType != 0) {
            isLoading = true;
        }
        return isLoading;
    }

    public void setDownloadDone(boolean downloaded) {
        this.downloadDone = downloaded;
    }

    /**
     * Request is prepared.
     *
     * @return prepared
     */
    public boolean isPrepared() {
        return prepared;
    }

    /**
     * 获取Song
     *
     * @return song
     */
    public SongInfoObject getSongInfo() {
        return songInfo;
    }

    public KtvPlayRequestBuilder setReplayed(boolean replayed) {
        this.replayed = replayed;
        // Mirrors the flag onto the song object as well, but only when a song is already set;
        // calling this before setSongInfo updates only this builder.
        if (songInfo != null) {
            songInfo.setReplayed(replayed);
        }
        return this;
    }


    public KaraokePlayerListener getListener() {
        // listeners is assigned in the private constructor and not reassigned, so the dispatcher
        // is returned and defaultListener is only the fallback for a null dispatcher.
        return listeners == null ? defaultListener : listeners;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj instanceof KtvPlayRequestBuilder) {
            KtvPlayRequestBuilder value = (KtvPlayRequestBuilder) obj;
            // The song is compared with equals, while renderer and defaultListener are compared by
            // identity; flags, params and the other fields play no part.
            return Objects.equals(songInfo, value.songInfo)
                    && renderer == value.renderer
                    && defaultListener == value.defaultListener;
        }
        return false;
    }


    public String getMid() {
        return songInfo != null ? songInfo.getMid() : null;
    }

    /**
     * 是否有song
     */
    public boolean hasSongInfo() {
        return songInfo != null;
    }

    public int getSurfaceType() {
        return surfaceType;
    }

    /**
     * 数据源
     *
     * @return 数据源
     */
    public ExecutableLoader getSourceInfo() {
        return sourceInfo;
    }

    public SongPlayerBase getVideoSource() {
        return videoSource;
    }

    /**
     * 拷贝
     */
    public KtvPlayRequestBuilder copy() {
        // The new builder gets its own dispatcher with no listeners and its own
        // KaraokePlayRequest. Renderer, surface type, source info, video source, replayed and
        // downloadDone are left at their defaults.
        KtvPlayRequestBuilder builder = KtvPlayRequestBuilder.create().setSongInfo(songInfo, requestTime)
                .setPrepared(prepared);
        builder.extra = this.extra;
        builder.params = this.params;
        builder.defaultListener = this.defaultListener;
        return builder;
    }

    public void clearListeners() {
        listeners.setGlobalCallbacks(null);
    }

    public String getCoverImage() {
        return songInfo != null ? songInfo.getMvCoverImage() : null;
    }

    public long getDurationMillis() {
        // The song duration is treated as seconds, for example 215 becomes 215000 ms; with no song
        // the result is 0.
        return songInfo == null ? 0L : songInfo.getDuration() * 1000L;
    }

    public boolean isDownloadDone() {
        return downloadDone;
    }

    public boolean isReplayed() {
        return replayed;
    }

    @Override
    public String toString() {
        return "KtvPlayRequest" + " isReplayed: " + replayed + ", isDownloadDone: " + downloadDone + ", song: " + songInfo;
    }
}
