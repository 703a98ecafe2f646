/*
 * Holds one stream job: an optional buffer, its read length, a JobType and a callback taking a
 * Boolean.
 */
package com.tencent.karaoke.recordsdk.refactor.stream.base

data class StreamJob(var buffer: ByteArray?, var readLength: Int, var type: JobType,
                     var callback: ((Boolean) -> Unit)? = {}) {
    override fun toString(): String {
        return "Job(bufferSize=${buffer?.size ?: 0}, reallen=${readLength}, type=$type)"
    }
}
