/*
 * Holds the shared state of a stream data source: a volatile lifecycle status, plus positions,
 * timings, bitrate and size that subclasses fill in while preparing.
 */
package com.tencent.karaoke.recordsdk.refactor.stream.base

abstract class IStreamDataSource {
    @Volatile
    var status = Status.None
    var seekPosition = -1L
    var headerCostMs = 0L
    var prepareCostMs = 0L
    var headerTimeMs = 0L
    var headerOffset = -1L
    var startPosition = 0L
    var bitrate = Long.MAX_VALUE
    var trackOffset = -1L
    var dataSize = 0L

    enum class Status {
        None, Start, Error, HeaderDownloaded, Prepared, DataDownloading, ALLDone
    }
}
