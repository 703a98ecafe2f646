/*
 * Lyric payload read from JSON by Gson; type() converts its numeric lyric type into a LyricType
 * constant.
 */
package com.lordaren.ktv.network.api.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.lordaren.ktv.audio.model.LyricType

/**
 * Each field is nullable and defaults to null, so callers must handle keys missing from the
 * response.
 */
@Keep
data class ProtocolSongContentStr(
    val code: Long? = null,
    @SerializedName("compress_type")
    val compressType: Long? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("lyric_type")
    val lyricType: Long? = null,
    val time: Long? = null,
    val version: String? = null
) {
    /**
     * For example, lyricType 1 maps to the second LyricType constant, because values() follows
     * declaration order.
     */
    fun type(): LyricType? {
        // Uses lyricType as an ordinal: null and out-of-range values give null.
        return lyricType?.let { LyricType.values().getOrNull(it.toInt()) }
    }
}
