/*
 * Describes how a song ended: the accompaniment and mic paths and whether playback finished. Its
 * fields are public and non-final, so any receiver can change them.
 */
package com.lordaren.ktv.player.api;

import androidx.annotation.Keep;

@Keep
public class PlayEndInfo {

    public String accomPath;
    public String micPath;
    public boolean isPlayFinish;

    public PlayEndInfo(String accomPath, String micPath, boolean isPlayFinish) {
        this.accomPath = accomPath;
        this.micPath = micPath;
        this.isPlayFinish = isPlayFinish;
    }

    @Override
    public String toString() {
        return "PlayEndInfo{" +
                "isPlayFinish=" + isPlayFinish +
                ", accomPath='" + accomPath + '\'' +
                ", micPath='" + micPath + '\'' +
                '}';
    }
}
