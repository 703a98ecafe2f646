/*
 * Mutable holder for one playlist: its class and playlist type strings, its id, its title and the
 * list of KgSongInfo songs, filled either through the all-fields constructor or through the
 * setters.
 */
package com.fenvevia.karaoke.beans;

import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.List;

public class PlayListBean {
    private String classType;
    private String playlistType;
    private String playlistId;
    private String title;
    /**
     * Held by reference: the constructor, setLists and getLists all share the caller's list, so a
     * change made through one of them is seen by the others.
     */
    private List<KgSongInfo> lists;

    /**
     * Leaves every field null, including lists, until the setters run.
     */
    public PlayListBean() {
    }

    public PlayListBean(String classType, String playlistType, String playlistId, String title, List<KgSongInfo> lists) {
        this.classType = classType;
        this.playlistType = playlistType;
        this.playlistId = playlistId;
        this.title = title;
        this.lists = lists;
    }

    public String getClassType() {
        return classType;
    }

    public List<KgSongInfo> getLists() {
        return lists;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public String getPlaylistType() {
        return playlistType;
    }

    public String getTitle() {
        return title;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setLists(List<KgSongInfo> lists) {
        this.lists = lists;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public void setPlaylistType(String playlistType) {
        this.playlistType = playlistType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
