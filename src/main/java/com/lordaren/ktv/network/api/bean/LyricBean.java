package com.lordaren.ktv.network.api.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A song's lyric as get_lyric_url answers it, in the same form as SongBean's lyric_content.
 */
@Keep
public final class LyricBean {
    @SerializedName("lyric_content")
    public ProtocolSongContentStr lyricContent;
}
