/*
 * Result of a LyricText line search; it wraps the found line and delegates getProgress to it.
 */
package com.lordaren.ktv.lyric;

public class LyricPosition {

    public float getProgress(long playTime) {
        return line.getProgress(playTime);
    }

    public LyricLine line;

    @Override
    public String toString() {
        return "line = " + line;
    }

}
