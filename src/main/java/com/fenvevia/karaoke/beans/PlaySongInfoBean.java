/*
 * ObjectBox entity that links a user to a song by mid and stores the song's info as a string.
 * uniqueId joins userId and mid, so the unique index allows only one row per user and song pair.
 */
package com.fenvevia.karaoke.beans;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Unique;

@Entity
public class PlaySongInfoBean {
    @Id
    private long id;
    private String userId;
    private String mid;
    private String songInfo;
    @Index
    @Unique
    public String uniqueId;

    public PlaySongInfoBean(String userId, String mid, String songInfo) {
        this.userId = userId;
        this.mid = mid;
        this.songInfo = songInfo;
        // uniqueId is set only here, e.g. userId "u1" and mid "m9" give "u1--m9". setUserId and
        // setMid do not update it, and a null argument becomes the text "null".
        this.uniqueId = userId + "--" + mid;
    }

    public long getId() {
        return id;
    }

    public String getMid() {
        return mid;
    }

    public String getSongInfo() {
        return songInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setSongInfo(String songInfo) {
        this.songInfo = songInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
