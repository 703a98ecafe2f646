/*
 * A Gson-mapped song record: each @SerializedName key binds one JSON field to a public field.
 * toSongInfo copies the fields into a SongInfoObject.Builder, turns lyric, note and score content
 * into bytes or text, and fills in a missing per-quality MV size from mvFileSize. toString prints
 * only a subset of the fields.
 */
package com.lordaren.ktv.audio.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class SongBean {

    /**
     * Passed to the builder as both the mid and the song id.
     */
    @SerializedName("song_id")
    public String songMid;
    @SerializedName("acc_loudness")
    public float acc_loudness;
    @SerializedName("origin_loudness")
    public float origin_loudness;
    @SerializedName("has_hq")
    public boolean has_hq;
    @SerializedName("cp_status")
    public int cp_status;
    @SerializedName("app_only")
    public int appOnly;
    @SerializedName("accom_audio_url")
    public String accom_audio_url;
    @SerializedName("ori_audio_url")
    public String ori_audio_url;
    /**
     * Passed on as 1 or 0 rather than as a boolean.
     */
    @SerializedName("mv_has_lyric")
    public boolean mv_has_lyric;
    @SerializedName("need_vip")
    public boolean need_vip;
    @SerializedName("singer_id")
    public String singerId;
    @SerializedName("audio_quality")
    public int audio_quality;
    /**
     * When it is 480, 720 or 1080, it selects which per-quality size may be filled in from
     * mvFileSize.
     */
    @SerializedName("mv_quality")
    public int mv_quality;
    @SerializedName("mv_url")
    public String mvUri;
    @SerializedName("song_name")
    public String songName;
    /**
     * Narrowed to int when filled in, so a size above 2147483647 wraps.
     */
    @SerializedName("mv_file_size")
    public long mvFileSize;
    @SerializedName("singer_name")
    public String singerName;
    @SerializedName("album_img")
    public String albumImg;
    @SerializedName("mv_cover")
    public String mvCoverUri;
    @SerializedName("tips")
    public String tips;
    /**
     * Only the LRC_DES and QRC_DES types are passed on; other types are dropped.
     */
    @SerializedName("lyric_content")
    public ProtocolSongContentStr lyric;
    @SerializedName("play_duration")
    public long playDuration;

    @SerializedName("backmv_ids")
    public List<String> backupIds;
    @SerializedName("backmv_type")
    public int backMvType;
    @SerializedName("note_content")
    public ProtocolSongContentStr noteContent;
    @SerializedName("multi_score_content")
    public ProtocolSongContentStr multiScoreContent;

    /**
     * A 0 here counts as missing for the quality named in mv_quality.
     */
    @SerializedName("480_mv_size")
    public int mv480Size;
    @SerializedName("720_mv_size")
    public int mv720Size;
    @SerializedName("1080_mv_size")
    public int mv1080Size;
    @SerializedName("480_mv_cover_size")
    public int mv480CoverSize;
    @SerializedName("720_mv_cover_size")
    public int mv720CoverSize;
    @SerializedName("1080_mv_cover_size")
    public int mv1080CoverSize;

    public SongInfoObject toSongInfo() {
        SongInfoObject.Builder songInfoBuilder = new SongInfoObject.Builder();
        songInfoBuilder.setMid(songMid)
                .setSongId(songMid)
                .setAccUrl(accom_audio_url)
                .setOriUrl(ori_audio_url)
                .setVideoUrl(mvUri)
                .setMvCoverImage(mvCoverUri)
                .setMvFileSize(mvFileSize)
                .setHasHq(has_hq)
                .setCpStatus(cp_status)
                .setAlbumImage(albumImg)
                .setVideoQuality(mv_quality)
                .setAccQuality(audio_quality)
                .setSongName(songName)
                .setDuration(playDuration)
                .setSingerId(singerId)
                .setSingerName(singerName)
                .setMvBackUpIds(backupIds)
                .setMvBackupType(backMvType)
                .setAccLoudness(acc_loudness)
                .setOriLoudness(origin_loudness)
                .setMvHasLyric(mv_has_lyric ? 1 : 0)
                .setMv480Size(mv480Size)
                .setMv720Size(mv720Size)
                .setMv1080Size(mv1080Size)
                .setMv480CoverSize(mv480CoverSize)
                .setMv720CoverSize(mv720CoverSize)
                .setMv1080CoverSize(mv1080CoverSize)
                .isVipSong(need_vip)
                .setAppOnly(appOnly);

        // Sets at most one lyric kind, chosen by type, as bytes in the platform default charset.
        // Empty content still gives a zero-length array.
        if (lyric != null) {
            if (lyric.type() == LyricType.LRC_DES && lyric.getContent() != null) {
                songInfoBuilder.setLrcBytes(lyric.getContent().getBytes());
            } else if (lyric.type() == LyricType.QRC_DES && lyric.getContent() != null) {
                songInfoBuilder.setQycBytes(lyric.getContent().getBytes());
            }
        }
        // Unlike the score text below, empty note content is still passed on as zero bytes.
        if (noteContent != null && noteContent.getContent() != null) {
            songInfoBuilder.setNodeBytes(noteContent.getContent().getBytes());
        }
        if (multiScoreContent != null) {
            String originalMultiScoreContent = multiScoreContent.getContent();
            // Skips both null and empty score text.
            if (!TextUtils.isEmpty(originalMultiScoreContent)) {
                songInfoBuilder.setOriginalMultiScoreContent(originalMultiScoreContent);
            }
        }

        // Example: mv_quality 720, mv720Size 0, mvFileSize 52000000 calls setMv720Size(52000000)
        // after the chain above has passed 0.
        if (mv_quality == 480 && mv480Size == 0) {
            songInfoBuilder.setMv480Size((int) mvFileSize);
        }

        if (mv_quality == 720 && mv720Size == 0) {
            songInfoBuilder.setMv720Size((int) mvFileSize);
        }

        if (mv_quality == 1080 && mv1080Size == 0) {
            songInfoBuilder.setMv1080Size((int) mvFileSize);
        }

        return songInfoBuilder.build();
    }

    @Override
    public String toString() {
        // mvFileSize is printed in quotes, and the note, score and size fields are left out.
        return "SongBean{" +
                "songMid='" + songMid + '\'' +
                ", acc_loudness=" + acc_loudness +
                ", origin_loudness=" + origin_loudness +
                ", audio_quality=" + audio_quality +
                ", accom_audio_url='" + accom_audio_url + '\'' +
                ", ori_audio_url='" + ori_audio_url + '\'' +
                ", mvCoverUri='" + mvCoverUri + '\'' +
                ", mv_quality=" + mv_quality +
                ", mvUri='" + mvUri + '\'' +
                ", songName='" + songName + '\'' +
                ", mvFileSize='" + mvFileSize + '\'' +
                ", mv_has_lyric=" + mv_has_lyric +
                ", need_vip=" + need_vip +
                ", singerId='" + singerId + '\'' +
                ", singerName='" + singerName + '\'' +
                ", lyric=" + lyric +
                '}';
    }
}
