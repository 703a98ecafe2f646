package com.tencent.karaoke.recordsdk.refactor.stream.base

/**
 * Error codes a stream data source reports.
 */
enum class StreamErrorCodes(private val code: Int) {
    /** The stream could not be read as MP4. */
    DEFAULT(-1);

    fun code(): Int = code
}
