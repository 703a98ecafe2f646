/*
 * ObjectBox entity storing one search text per row, keyed by an id the store assigns.
 */
package com.fenvevia.karaoke.beans;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class SearchHistoryBean {

    @Id
    private long id;
    private String song;

    public SearchHistoryBean() {
    }

    /**
     * Leaves id at 0, so the first put inserts a new row and sets the id.
     */
    public SearchHistoryBean(String song) {
        this.song = song;
    }

    public long getId() {
        return id;
    }

    public String getSong() {
        return song;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSong(String song) {
        this.song = song;
    }
}
