/*
 * Describes one queued song as a serializable value object whose setters return this, so callers
 * build it in one chained expression starting from obtain or a constructor. DefaultPlayList looks
 * songs up by mid and waitId and prints getSimpleInfo, while toSongInfo turns a PendSong into the
 * SongInfoObject used for playback.
 */
package com.lordaren.ktv.player.playlist;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.lordaren.ktv.audio.model.SongInfoObject;

import java.io.Serializable;

@Keep
public final class PendSong implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -1249794470754667710L;
    private String mid; // 歌曲ID
    private String songName; // 歌曲名
    private String from;
    private String singerId;
    private String singerName;
    private boolean isVip;
    private String mvUri;
    private String songImage;

    /**
     * Defaults to true, so a song allows MV unless setEnableMV(false) is called; toSongInfo passes
     * it on.
     */
    private boolean enableMV = true;

    /**
     * Defaults to 0; DefaultPlayList.getByWaitId matches on this value.
     */
    private int waitId;

    public PendSong() {

    }

    public PendSong(String mid) {
        this.mid = mid;
    }

    /**
     * Unlike the constructors and setMid, this factory rejects both null and empty mids, throwing
     * NullPointerException.
     */
    public static PendSong obtain(String mid) {
        if(TextUtils.isEmpty(mid)) { // 检查SongMid不为空
            throw new NullPointerException("mid is null");
        }
        return new PendSong(mid);
    }

    public PendSong from(String from) {
        this.from = from;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public String getMid() {
        return mid;
    }

    public String getSimpleInfo() {
        // Uses the raw field, so an unnamed song prints as "null@mid", whereas getSongName returns
        // "unknown".
        return songName + "@" + mid;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getSongImage() {
        return songImage;
    }

    public String getSongName() {
        return songName == null ? "unknown" : songName;
    }

    public int getWaitId() {
        return waitId;
    }

    public boolean isEnableMV() {
        return enableMV;
    }

    public boolean isVip() {
        return isVip;
    }

    public PendSong mv(String songMvUri) {
        mvUri = songMvUri;
        return this;
    }

    public PendSong setEnableMV(boolean enableMV) {
        this.enableMV = enableMV;
        return this;
    }

    public PendSong setMid(String mid) {
        this.mid = mid;
        return this;
    }

    public PendSong singerId(String singerId) {
        this.singerId = singerId;
        return this;
    }

    public PendSong singerName(String singerName) {
        this.singerName = singerName;
        return this;
    }

    public PendSong songImage(String songImage) {
        this.songImage = songImage;
        return this;
    }

    public PendSong songName(String songName) {
        this.songName = songName;
        return this;
    }

    /**
     * Only mid, songName and enableMV are copied; singer, VIP, MV URI, image, origin and waitId
     * are not.
     */
    public SongInfoObject toSongInfo() {
        SongInfoObject.Builder builder = new SongInfoObject.Builder();
        builder.setMid(mid)
                .setSongName(songName)
                .setEnableMV(enableMV);
        return builder.build();
    }

    @Override
    public String toString() {
        // enableMV and waitId are left out of this text.
        return "PendSong{" + "mid='" + mid + '\'' + ", songName='" + songName + '\''
                + ", from='" + from + '\'' + ", singerId='" + singerId + '\''
                + ", singerName='" + singerName + '\'' + ", isVip=" + isVip
                + ", mvUri='" + mvUri + '\'' + ", songImage='" + songImage
                + '\'' + '}';
    }

    public PendSong vip(boolean vip) {
        isVip = vip;
        return this;
    }

    public PendSong waitId(int waitId) {
        this.waitId = waitId;
        return this;
    }
}
