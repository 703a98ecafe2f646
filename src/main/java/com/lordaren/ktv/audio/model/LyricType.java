/*
 * Lists lyric formats; SongBean acts only on LRC_DES and QRC_DES.
 */
package com.lordaren.ktv.audio.model;

import androidx.annotation.Keep;

@Keep
public enum LyricType {
    LRC_DES,
    QRC_DES,
    LRC,
    QRC
}
