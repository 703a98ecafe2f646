/*
 * Holds a song's raw LRC and QRC lyric bytes with a show-lyric flag; the arrays are stored and
 * returned as given.
 */
package com.lordaren.ktv.audio.model;

import androidx.annotation.Keep;

@Keep
public class LyricData {

    private byte[] mLrcBytes;
    private byte[] mQrcBytes;
    private boolean isShowLyric;

    public LyricData(byte[] lrcBytes, byte[] qrcBytes, boolean showLyric) {
        this.mLrcBytes = lrcBytes;
        this.mQrcBytes = qrcBytes;
        isShowLyric = showLyric;
    }

    public byte[] getLrcBytes() {
        return mLrcBytes;
    }

    public byte[] getQrcBytes() {
        return mQrcBytes;
    }

    public boolean isShowLyric() {
        return isShowLyric;
    }
}
