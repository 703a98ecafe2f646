/*
 * Holds one song's id, names, cover, feature flags and MV sizes, read through getters. Only the
 * four strings, need_vip and has_midi have setters, so has_hq, has_ori_song and the three sizes
 * are set only when Gson parses them.
 */
package com.lordaren.ktv.network.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A song as the song lists, the play queue and the phone messages carry it. Gson maps each field
 * by its JSON key; flags and sizes are boxed, so a missing key stays null.
 */
public class KgSongInfo {

    @SerializedName("song_id")
    private String song_id;

    @SerializedName("song_name")
    private String song_name;

    @SerializedName("singer_name")
    private String singer_name;

    @SerializedName("album_img")
    private String album_img;

    @SerializedName("need_vip")
    private Boolean need_vip;

    @SerializedName("has_midi")
    private Boolean has_midi;

    @SerializedName("has_hq")
    private Boolean has_hq;

    @SerializedName("has_ori_song")
    private Boolean has_ori_song;

    /**
     * These JSON keys begin with a digit, which no Java field name can, so the fields take other
     * names and rely on SerializedName.
     */
    @SerializedName("480_mv_size")
    private Integer mvSize480;

    @SerializedName("720_mv_size")
    private Integer mvSize720;

    @SerializedName("1080_mv_size")
    private Integer mvSize1080;

    public String getSong_id() {
        return song_id;
    }

    public void setSong_id(String song_id) {
        this.song_id = song_id;
    }

    public String getSong_name() {
        return song_name;
    }

    public void setSong_name(String song_name) {
        this.song_name = song_name;
    }

    public String getSinger_name() {
        return singer_name;
    }

    public void setSinger_name(String singer_name) {
        this.singer_name = singer_name;
    }

    public String getAlbum_img() {
        return album_img;
    }

    public void setAlbum_img(String album_img) {
        this.album_img = album_img;
    }

    /**
     * Unboxing a null flag into a boolean throws NullPointerException, so a caller checks for null
     * before testing it.
     */
    public Boolean getNeed_vip() {
        return need_vip;
    }

    public void setNeed_vip(Boolean need_vip) {
        this.need_vip = need_vip;
    }

    public Boolean getHas_midi() {
        return has_midi;
    }

    public void setHas_midi(Boolean has_midi) {
        this.has_midi = has_midi;
    }

    public Boolean getHas_hq() {
        return has_hq;
    }

    public Boolean getHas_ori_song() {
        return has_ori_song;
    }

    /**
     * Returns null when the answer had no size for this resolution; the 720 and 1080 getters
     * behave the same way.
     */
    public Integer getMvSize480() {
        return mvSize480;
    }

    public Integer getMvSize720() {
        return mvSize720;
    }

    public Integer getMvSize1080() {
        return mvSize1080;
    }

    @Override
    public String toString() {
        // Prints only the id and the two names and leaves out the flags, sizes and cover.
        return "KgSongInfo{song_id='" + song_id + "', song_name='" + song_name + "', singer_name='" + singer_name + "'}";
    }
}
