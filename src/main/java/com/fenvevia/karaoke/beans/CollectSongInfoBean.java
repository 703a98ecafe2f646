/*
 * ObjectBox entity that records a song a user has collected. It stores the user id, the song's mid
 * and its info as a string, along with a composite key used to prevent duplicates.
 */
package com.fenvevia.karaoke.beans;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Unique;

@Entity
public class CollectSongInfoBean {
    @Id
    private long id;

    private String userId;

    private String mid;

    private String songInfo;

    /**
     * The unique index rejects a second stored entity with the same user and mid pair.
     */
    @Index
    @Unique
    public String uniqueId;

    public CollectSongInfoBean(String userId, String mid, String songInfo) {
        this.userId = userId;
        this.mid = mid;
        this.songInfo = songInfo;
        // For userId "u1" and mid "m9" this gives "u1--m9", and a null userId gives "null--m9".
        // The setters do not rebuild this key, so it keeps the values from the constructor.
        this.uniqueId = userId + "--" + mid;
    }

    public long getId() {
        return id;
    }

    public String getMid() {
        return this.mid;
    }

    public String getSongInfo() {
        return this.songInfo;
    }

    public String getUserId() {
        return this.userId;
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
