package com.tencent.karaoke.recordsdk.refactor.stream.base

/**
 * Told when a stream data source has read the file's header and can be played, or failed.
 */
interface StreamDataListener {
    fun onError(errorCode: Int)

    fun onStreamReady(streamDataSource: Mp4StreamDataSource)
}
