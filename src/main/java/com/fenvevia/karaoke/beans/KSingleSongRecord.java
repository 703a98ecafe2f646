/*
 * ObjectBox entity holding one song's info string for one user, keyed in the store by an indexed,
 * unique uniqueId built from both ids.
 */
package com.fenvevia.karaoke.beans;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Unique;

@Entity
public class KSingleSongRecord {
    @Id
    private long id;
    private String userId;
    private String songId;
    private String songInfo;
    @Index
    @Unique
    public String uniqueId;

    public KSingleSongRecord(String userId, String songId, String songInfo) {
        this.userId = userId;
        this.songId = songId;
        this.songInfo = songInfo;
        // Built only here, so setUserId and setSongId leave it stale; user "u1" and song "s9" give
        // "u1--s9", and a null id prints as "null".
        this.uniqueId = userId + "--" + songId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongInfo() {
        return songInfo;
    }

    public void setSongInfo(String songInfo) {
        this.songInfo = songInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
