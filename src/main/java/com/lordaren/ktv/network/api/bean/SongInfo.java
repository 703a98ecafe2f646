/*
 * Gson bean for one song record as the server sends it, with fields bound by their JSON keys. The
 * only logic is needVip, which reads the one flag that gates playback on membership.
 */
package com.lordaren.ktv.network.api.bean;

import com.google.gson.annotations.SerializedName;

public class SongInfo {

    @SerializedName("strPriviNixMid")
    public String strPriviNixMid;

    @SerializedName("strPriviNixName")
    public String strPriviNixName;

    @SerializedName("strSingerMid")
    public String strSingerMid;

    @SerializedName("strSingerName")
    public String strSingerName;

    /**
     * Boxed, like the other numeric fields, so a key missing from the JSON stays null instead of
     * becoming 0.
     */
    @SerializedName("iTvNeedVip")
    public Integer iTvNeedVip;

    /**
     * True only when iTvNeedVip is exactly 1. Null, 0 or any other value such as 2 gives false.
     */
    public boolean needVip() {
        return iTvNeedVip != null && iTvNeedVip == 1;
    }

    @SerializedName("bSingerPhoto")
    public Boolean bSingerPhoto;

    @SerializedName("strCoverUrl")
    public String strCoverUrl;

    @SerializedName("fAccomLoudness")
    public Double fAccomLoudness;

    @SerializedName("fOriLoudness")
    public Double fOriLoudness;

    @SerializedName("i1080MvSize")
    public Integer i1080MvSize;

    @SerializedName("i480MvSize")
    public Integer i480MvSize;

    @SerializedName("i720MvSize")
    public Integer i720MvSize;

    @SerializedName("iIsHaveMidi")
    public Integer iIsHaveMidi;

    @SerializedName("iLanguage")
    public Integer iLanguage;

    @SerializedName("iMusicFileSize")
    public Integer iMusicFileSize;

    @SerializedName("iPlayCount")
    public Integer iPlayCount;

    @SerializedName("iTvLimit")
    public Integer iTvLimit;

    /**
     * Declared Long where the other numeric fields are Integer, so values above the int range
     * survive parsing.
     */
    @SerializedName("lSongMask")
    public Long lSongMask;

    @SerializedName("strAlbumMid")
    public String strAlbumMid;

    @SerializedName("strAddNick")
    public String strAddNick;

    @SerializedName("uAddUid")
    public Integer uAddUid;

    @SerializedName("iVersion")
    public Integer iVersion;

    @SerializedName("strAlbumCoverVersion")
    public String strAlbumCoverVersion;

    @SerializedName("strSingerCoverVersion")
    public String strSingerCoverVersion;

    @SerializedName("uWaitId")
    public Integer uWaitId;

}
