/*
 * Holds one work's fields as Gson reads them. Every numeric field is a primitive long, so a
 * missing key leaves 0 rather than null, and only the string fields can be null.
 */
package com.lordaren.ktv.network.api.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A user's work as get_work_info answers it (keys as the app's own work bean reads them).
 */
@Keep
public final class UgcBean {
    @SerializedName("ugc_id")
    public String ugcid;
    @SerializedName("song_id")
    public String songid;
    @SerializedName("song_name")
    public String songName;
    @SerializedName("singer_name")
    public String singerName;
    @SerializedName("cover_img")
    public String coverImg;
    /**
     * score and score_rank are plain longs, so an unscored work and a missing key both read as 0.
     */
    @SerializedName("score")
    public long score;
    @SerializedName("score_rank")
    public long scoreRank;
    @SerializedName("play_count")
    public long playCount;
    /**
     * The JSON key private is a Java keyword, so the field takes another name.
     */
    @SerializedName("private")
    public long responsePrivate;
    @SerializedName("nick_name")
    public String nickName;
    @SerializedName("content")
    public String content;
    @SerializedName("qc_ugc")
    public long qcUgc;
    @SerializedName("segment_start")
    public long segmentStart;
    @SerializedName("segment_end")
    public long segmentEnd;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("user_avatar")
    public String userAvatar;
    @SerializedName("user_age")
    public long userAge;
    @SerializedName("user_gender")
    public long userGender;
    @SerializedName("rec_reason")
    public String recReason;
    @SerializedName("ugc_mask")
    public long ugcMask;
    @SerializedName("play_url")
    public String playurl;
    @SerializedName("share_url")
    public String shareurl;

    @Override
    public String toString() {
        // Prints only the two ids and the song name, so the URLs and the user fields stay out of
        // this text.
        return "UgcBean{ugcid='" + ugcid + "', songid='" + songid + "', songName='" + songName + "'}";
    }
}
