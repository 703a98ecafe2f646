package com.tencent.karaoke.recordsdk.refactor.stream.player

import com.tencent.karaoke.decodesdk.M4AInformation
import com.tencent.karaoke.recordsdk.refactor.stream.base.Mp4StreamDataSource

/**
 * What a player needs to play an accompaniment and original that are still downloading: their
 * files, their stream sources, and who to tell once the audio format is known.
 */
data class StreamPlayerParam(
    val accPath: String,
    val oriPath: String,
    val accDataSource: Mp4StreamDataSource?,
    val oriDataSource: Mp4StreamDataSource?,
    val onInformation: (M4AInformation?) -> Unit
)
