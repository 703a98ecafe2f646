/*
 * Wraps a StreamPlayerParam as AudioData under the stream factory key, with equality written by
 * hand instead of as a data class. Two instances are equal only when both the player parameter and
 * the factory string are equal. hashCode combines the same two fields, so equal objects hash
 * alike.
 */
package com.lordaren.ktv.audio.mobile.source

import com.tencent.karaoke.recordsdk.refactor.stream.player.StreamPlayerParam
import com.lordaren.ktv.audio.model.AudioData

class StreamAudioData(
    private val streamPlayerParamV2: StreamPlayerParam,
    override val factory: String = "_stream_impl"
) : AudioData(factory) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamAudioData) return false
        if (streamPlayerParamV2 != other.streamPlayerParamV2) return false
        if (factory != other.factory) return false

        return true
    }

    override fun hashCode(): Int {
        var result = streamPlayerParamV2.hashCode()
        result = 31 * result + factory.hashCode()
        return result
    }

    override fun toString(): String {
        return "StreamAudioData(streamPlayerParamV2=$streamPlayerParamV2, factory=$factory)"
    }
}
