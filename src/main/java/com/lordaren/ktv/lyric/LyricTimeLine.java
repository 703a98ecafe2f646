package com.lordaren.ktv.lyric;

/**
 * Tells the lyric view the current play position, in ms.
 */
public interface LyricTimeLine {
    int getLyricTime();
}
