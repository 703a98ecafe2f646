/*
 * Gson-mapped payload that pairs a user id with a list of song ids, read from the JSON keys
 * "userId" and "songIds".
 */
package com.fenvevia.karaoke.beans;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * K 歌 音乐ID 数据结构
 */
public class BydPriviNixIdBean {

    @SerializedName("userId")
    public String userId;

    @SerializedName("songIds")
    private List<String> songIdList;

    /**
     * When the JSON has no songIds, this returns an immutable empty list, so callers can loop
     * without a null check but cannot add to the result.
     */
    public List<String> getSongIdList() {
        return null == songIdList ? Collections.emptyList() : songIdList;
    }

    public String getUserId() {
        return userId;
    }

    public void setSongIdList(List<String> songIdList) {
        this.songIdList = songIdList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
