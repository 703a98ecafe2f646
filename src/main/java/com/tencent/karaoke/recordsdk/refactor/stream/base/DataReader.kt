package com.tencent.karaoke.recordsdk.refactor.stream.base

/**
 * Where a stream data source reads the bytes of a file that is still downloading.
 */
interface DataReader {
    /** Reads up to length bytes at position; the count read, or negative on error. */
    fun read(position: Long, buffer: ByteArray, offset: Int, length: Int): Int

    fun getTotalLength(): Long

    /** The bytes downloaded so far. */
    fun getCachedLength(): Long
}
