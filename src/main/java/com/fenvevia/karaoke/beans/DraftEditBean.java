/*
 * Groups two file paths, accPath and micPath, with the SongInfoObject they belong to. Every field
 * starts out null and is filled only through the setters, which do no checking.
 */
package com.fenvevia.karaoke.beans;

import com.lordaren.ktv.audio.model.SongInfoObject;

public class DraftEditBean {
    private String accPath;
    private String micPath;
    private SongInfoObject songInfoObject;

    public String getAccPath() {
        return accPath;
    }

    public String getMicPath() {
        return micPath;
    }

    public SongInfoObject getSongInfoObject() {
        return songInfoObject;
    }

    public void setAccPath(String accPath) {
        this.accPath = accPath;
    }

    public void setMicPath(String micPath) {
        this.micPath = micPath;
    }

    public void setSongInfoObject(SongInfoObject songInfoObject) {
        this.songInfoObject = songInfoObject;
    }

}
