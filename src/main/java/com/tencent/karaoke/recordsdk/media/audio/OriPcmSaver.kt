/*
 * Copies incoming PCM chunks into pooled buffers and writes them, on a dedicated handler thread,
 * into a timestamped temporary file beside the target path. stop then replaces the target with
 * that file. save runs on the caller's thread. Writes, recycling and stop's finalization run in
 * posting order on the handler thread, so saves posted before stop are written before the rename.
 * The buffer pool and bufferCount are shared by both threads and are only touched inside the
 * synchronized obtain and recycle methods.
 */
package com.tencent.karaoke.recordsdk.media.audio

import android.os.Handler
import android.os.HandlerThread
import zenvivik.compat.Logger
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.math.abs
import kotlin.math.max

/**
 * 原始PCM保存
 */
internal class OriPcmSaver(path: String) {
    private val oriFile: File = File(path)
    /**
     * The timestamp keeps the temporary name distinct from the target file.
     */
    private val tmpFile: File = File(oriFile.parentFile, "${oriFile.nameWithoutExtension}_${System.currentTimeMillis()}.pcm")
    /**
     * Opened on first use, after creating directories and the file. If stop runs with no prior
     * write, this creates an empty file that is then renamed to the target.
     */
    private val randomAccessFile: RandomAccessFile by lazy {
        tmpFile.parentFile?.mkdirs()
        tmpFile.createNewFile()
        RandomAccessFile(tmpFile, "rw")
    }

    private val bufferPool = ConcurrentLinkedQueue<ByteArray>()
    /**
     * Number of buffers currently allocated, counting both pooled buffers and buffers waiting to
     * be written.
     */
    private var bufferCount = 0

    private val thread = HandlerThread("OriPcmSaver")
    /**
     * Accessing this starts the thread, so no thread runs until save or stop is first called.
     */
    private val handler: Handler by lazy {
        thread.start()
        Handler(thread.looper)
    }

    fun stop() {
        handler.post {
            try {
                Logger.info(TAG, "save origin pcm finished.")
                randomAccessFile.close()
                if (oriFile.exists()) {
                    oriFile.delete()
                }
                oriFile.parentFile?.mkdirs()
                tmpFile.renameTo(oriFile)
            } catch (t: Throwable) {
                Logger.errorWithThrowable(TAG, "stop exception", t)
                if (tmpFile.exists()) {
                    tmpFile.delete()
                }
            }
            // Clears pending work and quits the looper, so anything posted afterwards is not run.
            handler.removeCallbacksAndMessages(null)
            thread.quit()
        }
    }

    fun save(inBuf: ByteArray, size: Int, position: Long) {
        val buf = obtainBuffer(size)
        if (buf == null) {
            Logger.warn(TAG, "obtain buf fail. ignore buf, size: $size")
            return
        }
        // The chunk is copied so the caller can reuse inBuf while the write is still queued.
        System.arraycopy(inBuf, 0, buf, 0, size)
        handler.post {
            writeBuffer(buf, size, position)
        }
    }

    fun writeBuffer(buf: ByteArray, size: Int, position: Long) {
        try {
            // Gaps of up to 200 bytes are ignored and the data is appended. For example, position
            // 1000 with the pointer at 900 writes at 900, and only larger jumps seek.
            if (abs(position - randomAccessFile.filePointer) > 200) {
                Logger.warn(TAG, "seek to $position from ${randomAccessFile.filePointer}. diff: ${position - randomAccessFile.filePointer}")
                randomAccessFile.seek(position)
            }
            randomAccessFile.write(buf, 0, size)
        } catch (t: Throwable) {
            Logger.errorWithThrowable(TAG, "write origin pcm fail. position: $position", t)
        } finally {
            recycleBuffer(buf)
        }
    }

    @Synchronized
    private fun recycleBuffer(buf: ByteArray) {
        // Keeps at most BUF_LIMIT buffers pooled. Extra buffers are dropped and no longer counted.
        if (bufferPool.isEmpty() || bufferPool.size < BUF_LIMIT)
            bufferPool.offer(buf)
        else {
            Logger.debug(TAG, "drop buf. size = ${buf.size}")
            --bufferCount
        }
    }

    @Synchronized
    private fun obtainBuffer(size: Int): ByteArray? {
        // Pooled buffers too small for this request are held here and put back into the pool
        // before returning.
        val garbage = ArrayList<ByteArray>()
        do {
            val poll = bufferPool.poll()
            if (poll == null) {
                if (bufferCount >= BUF_LIMIT) {
                    // When the count is at or above the limit, some undersized buffers are
                    // discarded. For example, a count of 6 with 3 too-small buffers gives drop 2,
                    // keeps the last 1 and lowers the count to 4; the new allocation then makes 5.
                    val drop = bufferCount - BUF_LIMIT + 1
                    val recycle = garbage.takeLast(max(0, garbage.size - drop))
                    bufferPool.addAll(recycle)
                    bufferCount -= (garbage.size - recycle.size)
                } else {
                    bufferPool.addAll(garbage)
                }
                // Once more than 20 buffers are outstanding, null is returned and save drops the
                // chunk.
                if (bufferCount > 20) {
                    Logger.warn(TAG, "buffer count: $bufferCount, limit to 20")
                    return null
                }
                ++bufferCount
                Logger.info(TAG, "obtain buf. new buf size: ${size}, buf count: $bufferCount")
                return ByteArray(size)
            }
            // The first large-enough buffer is reused as it is, so it may be longer than size.
            // Writes use size, not the array length.
            if (poll.size >= size) {
                bufferPool.addAll(garbage)
                return poll
            }
            garbage.add(poll)
        } while (true)
    }

    companion object {
        private const val TAG = "OriPcmSaver"
        private const val BUF_LIMIT = 5
    }
}
