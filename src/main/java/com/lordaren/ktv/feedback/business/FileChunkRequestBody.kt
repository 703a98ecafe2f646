/*
 * Sends one byte range of a file as an octet-stream request body, copying from offset through an 8
 * KiB buffer.
 */
package com.lordaren.ktv.feedback.business

import java.io.File
import java.io.RandomAccessFile
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * A request body of length bytes of file, starting at offset: one chunk of a log upload.
 */
class FileChunkRequestBody(
    private val file: File,
    private val offset: Long,
    private val length: Long
) : RequestBody() {

    override fun contentType(): MediaType? = MediaType.parse("application/octet-stream")

    override fun contentLength(): Long = length

    override fun writeTo(sink: BufferedSink) {
        RandomAccessFile(file, "r").use { raf ->
            raf.seek(offset)
            val buffer = ByteArray(8192)
            var remaining = length
            while (remaining > 0) {
                // Reads at most the smaller of 8192 and remaining; e.g. length 10000 reads 8192,
                // then 1808.
                val read = raf.read(buffer, 0, minOf(buffer.size.toLong(), remaining).toInt())
                // End of file before length bytes stops early, so fewer bytes than contentLength
                // reach the sink.
                if (read < 0) {
                    break
                }
                sink.write(buffer, 0, read)
                remaining -= read
            }
        }
    }
}
