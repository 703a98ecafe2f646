package com.lordaren.ktv.audio.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProtocolSongContentStr(
    val code: Long? = null,
    @SerializedName("compress_type")
    val compressType: Long? = null,
    val content: String? = null,
    @SerializedName("lyric_type")
    val lyricType: Long? = null,
    val time: Long? = null,
    val version: String? = null
){
    fun type(): LyricType? {
        return this.lyricType?.let {
            // lyricType is used as an ordinal of LyricType; an out-of-range value
            // returns null.
            LyricType.values().getOrNull(it.toInt())
        }
    }
}
