/*
 * Decodes MP4 audio to PCM: an Mp4Extractor parses the stream and its samples are read from a
 * SampleQueue straight into MediaCodec input buffers, and decoded output is copied into the
 * caller's byte array. Each decode call first drains bytes left over from the previous output
 * buffer, then loops feeding one input sample and draining one output buffer until the request is
 * full or the codec signals end of stream. seekTo moves the extractor, discards leftovers, flushes
 * the codec and records a pending target so the reported time only advances once output from that
 * target appears. decode returns 0 while codec, extractor or extractorInput is null, and release
 * nulls the first two.
 */
package com.tencent.karaoke.recordsdk.media.audio

import android.media.MediaCodec
import android.os.Build
import androidx.annotation.RequiresApi
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.FormatHolder
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.exoplayer2.extractor.DefaultExtractorInput
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.PositionHolder
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import com.google.android.exoplayer2.source.SampleQueue
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.tencent.karaoke.decodesdk.AbstractM4aDecoder
import com.tencent.karaoke.decodesdk.M4AInformation
import com.tencent.karaoke.recordsdk.refactor.stream.base.Mp4StreamDataSource
import zenvivik.compat.Logger
import kotlin.Lazy

/**
 * mp4 容器音频解码：通过 Mp4Extractor 提取样本，再用 MediaCodec 解码为 PCM
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class Mp4StreamDecoder() : AbstractM4aDecoder() {

    /**
     * TIMEOUT_US is zero, so dequeueInputBuffer and dequeueOutputBuffer poll and return a negative
     * index at once when no buffer is free, instead of blocking the decode loop.
     */
    companion object {
        /**
         * 类名  -> 仅用与Log
         */
        private const val TAG = "StreamMP4ExtractorDecoder"

        /**
         * 获取数据超时
         */
        private const val TIMEOUT_US = 0L
    }

    /**
     * While null, decode returns 0 and seekTo returns -1; release sets both back to null.
     */
    private var codec: MediaCodec? = null
    private var extractor: Mp4Extractor? = null

    //========tool=========//
    private lateinit var bufferInfo: MediaCodec.BufferInfo
    /**
     * positionHolder receives the byte offset the extractor asks to jump to when read returns
     * RESULT_SEEK.
     */
    private lateinit var positionHolder: PositionHolder
    private lateinit var formatHolder: FormatHolder
    /**
     * Its data is pointed at the codec's input ByteBuffer before each sampleQueue.read, so the
     * sample bytes land directly in the codec buffer.
     */
    private lateinit var decoderInputBuffer: DecoderInputBuffer
    /**
     * Replaced with a new instance on every RESULT_SEEK, so later decode calls continue from the
     * new position.
     */
    private var extractorInput: DefaultExtractorInput? = null
    /** What extractorInput reads from (DefaultExtractorInput keeps its reader private). */
    private var extractorReader: com.google.android.exoplayer2.upstream.DataReader? = null

    /**
     * Presentation time in microseconds of the last accepted output; getCurrentTime reports it in
     * milliseconds.
     */
    private var currentTimeUs: Long = 0
    /**
     * -1 means no seek is pending; any other value is the timestamp an output buffer must carry
     * before currentTimeUs may move again.
     */
    private var pendingSeekUs: Long = -1L
    /**
     * Scratch copy of one output buffer; it only grows, to the largest output size seen.
     */
    private var outputBytes: ByteArray = ByteArray(0)

    /**
     * Built on first access, backed by an allocator with 64 KiB allocations that trims on reset.
     */
    private val sampleQueueLazy: Lazy<SampleQueue> = lazy {
        SampleQueue.createWithoutDrm(DefaultAllocator(/* trimOnReset= */ true, 64 * 1024))
    }
    private val sampleQueue: SampleQueue
        get() = sampleQueueLazy.value

    /**
     * When null, getDuration returns 0.
     */
    private var audioInformation: M4AInformation? = null

    //========jni decode=========//
    private var leftoverBytes: ByteArray = ByteArray(0)
    /**
     * leftoverLength bytes, starting at leftoverOffset in leftoverBytes, are decoded PCM not yet
     * handed out.
     */
    private var leftoverLength: Int = 0
    private var leftoverOffset: Int = 0

    /**
     * Copies up to length leftover bytes to the start of bs and returns the count. With 3000 bytes
     * held: length 1000 copies 1000, moves the offset to 1000 and leaves 2000; length 4096 copies
     * all 3000, returns 3000 and resets offset and length to 0.
     */
    private fun readLeftover(length: Int, bs: ByteArray): Int {
        var rLength = length
        when {
            leftoverLength >= rLength -> {
                System.arraycopy(leftoverBytes, leftoverOffset, bs, 0, rLength)
                leftoverOffset += rLength
                leftoverLength -= rLength
            }
            leftoverLength > 0 -> {
                System.arraycopy(leftoverBytes, leftoverOffset, bs, 0, leftoverLength)
                rLength = leftoverLength
                leftoverLength = 0
                leftoverOffset = 0
            }
            else -> rLength = 0
        }
        return rLength
    }

    /**
     * All init overloads are no-ops returning 0.
     */
    override fun init(filePath: String?): Int {
        return 0
    }

    override fun init(filePath: String?, isEncrypt: Boolean): Int {
        return 0
    }

    override fun init(obbM4aFile: String?, oriM4aFile: String?, isEncrypt: Boolean): Int {
        return 0
    }

    override fun init(obbM4aFile: String?, oriM4aFile: String?): Int {
        return 0
    }

    /**
     * Returns bufLen when the buffer is filled, fewer bytes when the stream ends first, 0 when not
     * set up, and -1 on any exception.
     */
    override fun decode(bufLen: Int, buffer: ByteArray): Int {
        return try {
            val codec = codec ?: return 0
            val extractor = extractor ?: return 0
            var readLength = bufLen

            var extractorInput = extractorInput ?: return 0
            // readLength is the number of bytes still wanted; the next write goes at offset bufLen
            // - readLength.
            readLength -= readLeftover(bufLen, buffer)
            if (readLength == 0) {
                return bufLen
            }

            while (true) {
                val inputBufIndex = codec.dequeueInputBuffer(TIMEOUT_US)
                if (inputBufIndex >= 0) {
                    val buf = codec.getInputBuffer(inputBufIndex)

                    if (buf != null) {
                        buf.clear()
                        decoderInputBuffer.data = null
                        // RESULT_CONTINUE means a sample may now be in the queue, RESULT_SEEK
                        // means the extractor needs data from positionHolder.position, and
                        // RESULT_END_OF_INPUT means the source is exhausted.
                        val cacheReadResult = extractor.read(extractorInput, positionHolder)
                        if (cacheReadResult == Extractor.RESULT_END_OF_INPUT) {
                            // An empty buffer flagged end of stream makes the codec eventually
                            // emit an output carrying the same flag, which ends the loop.
                            codec.queueInputBuffer(inputBufIndex, 0, 0, 0,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        } else if (cacheReadResult == Extractor.RESULT_SEEK) {
                            val streamMP4DataReader = extractorReader ?: return 0

                            val dataSource = streamMP4DataReader as? Mp4StreamDataSource
                            // The data source is told the new start so its reads line up with the
                            // fresh DefaultExtractorInput created next.
                            dataSource?.resetStartPosition(positionHolder.position)
                            extractorInput = DefaultExtractorInput(
                                streamMP4DataReader,
                                positionHolder.position,
                                extractorInput.length
                            )
                            this.extractorInput = extractorInput

                            var queued = false
                            // 更新当前可读取的数据
                            while (extractor.read(extractorInput, positionHolder) == Extractor.RESULT_CONTINUE) {
                                decoderInputBuffer.data = buf
                                val queueReadResult = sampleQueue.read(formatHolder, decoderInputBuffer, 0, false)
                                if (queueReadResult == C.RESULT_BUFFER_READ) {
                                    // SampleQueue  中已有数据，可以直接填充
                                    buf.flip()
                                    codec.queueInputBuffer(inputBufIndex, 0, buf.limit(), decoderInputBuffer.timeUs, 0)
                                    queued = true
                                    break
                                }
                                Logger.info(TAG, "seekReadResult = $queueReadResult")
                                buf.clear()
                                decoderInputBuffer.data = null
                            }
                            if (!queued) {
                                codec.queueInputBuffer(inputBufIndex, 0, 0, 0, 0)
                            }
                        } else if (cacheReadResult == Extractor.RESULT_CONTINUE) {
                            decoderInputBuffer.data = buf
                            val continueReadResult = sampleQueue.read(formatHolder, decoderInputBuffer, 0, false)

                            // No sample is ready yet, so continue restarts the loop before the
                            // output side is polled.
                            if (continueReadResult != C.RESULT_BUFFER_READ) {
                                Logger.info(TAG, "continueReadResult = $continueReadResult")
                                buf.clear()
                                decoderInputBuffer.data = null
                                codec.queueInputBuffer(inputBufIndex, 0, 0, 0, 0)
                                continue
                            }

                            // SampleQueue  中已有数据，可以直接填充
                            buf.flip()
                            codec.queueInputBuffer(inputBufIndex, 0, buf.limit(), decoderInputBuffer.timeUs, 0)
                        }
                    }
                }

                val outputBufIndex = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US)
                if (outputBufIndex >= 0) {
                    // 获取解码后的ByteBuffer
                    val outputBuffer = codec.getOutputBuffer(outputBufIndex) ?: return bufLen - readLength

                    if (bufferInfo.size > 0) {
                        // Example: seekTo(5000) may snap to 4980000 µs; outputs stamped with other
                        // times leave currentTimeUs alone until one stamped 4980000 arrives and
                        // clears the pending seek.
                        if (pendingSeekUs == -1L) {
                            // no seek pending
                            currentTimeUs = bufferInfo.presentationTimeUs
                        } else if (pendingSeekUs == bufferInfo.presentationTimeUs) {
                            // seek finished and output is start from seeking time
                            currentTimeUs = bufferInfo.presentationTimeUs
                            pendingSeekUs = -1L
                        }

                        // grows outputBytes to hold at least bufferInfo.size bytes
                        if (outputBytes.size < bufferInfo.size) {
                            outputBytes = ByteArray(bufferInfo.size)
                        }
                        // reset the buffer
                        outputBytes.fill(0)

                        // Transfers the remaining bytes of the output buffer
                        // into the destination array outputBytes
                        outputBuffer.get(outputBytes, 0, outputBuffer.remaining())

                        // Example: bufLen 4096 with 1000 leftover bytes gives readLength 3096 and
                        // offset 1000; a 4096-byte output then copies 3096 bytes and stores the
                        // other 1000 as leftovers for the next call.
                        val offset = bufLen - readLength
                        when {
                            readLength > bufferInfo.size -> {
                                System.arraycopy(outputBytes, 0, buffer, offset, bufferInfo.size)
                                readLength -= bufferInfo.size
                            }
                            readLength < bufferInfo.size -> {
                                System.arraycopy(outputBytes, 0, buffer, offset, readLength)
                                val leftoverSize = bufferInfo.size - readLength
                                if (leftoverBytes.size < leftoverSize) {
                                    leftoverBytes = ByteArray(leftoverSize)
                                }
                                System.arraycopy(outputBytes, readLength, leftoverBytes, 0, leftoverSize)
                                leftoverLength = leftoverSize
                                leftoverOffset = 0
                                readLength = 0
                            }
                            else -> {
                                System.arraycopy(outputBytes, 0, buffer, offset, readLength)
                                readLength = 0
                            }
                        }

                        // The output buffer is returned to the codec before returning so it can be
                        // reused; its unread tail already sits in leftoverBytes.
                        if (readLength == 0) {
                            codec.releaseOutputBuffer(outputBufIndex, false)
                            return bufLen
                        }
                    } // end of if (bufferInfo.size > 0)
                    codec.releaseOutputBuffer(outputBufIndex, false)
                }
                // Check for the end of stream
                if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break
                }
            }

            // Reached only at end of stream, so this is the partial count written.
            bufLen - readLength
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "error decode", e)
            -1
        }
    }

    override fun decodeSnapShot(bufLen: Int, buffer: ByteArray?, stepLength: Int): Int {
        return 0
    }

    override fun decode(bufLen: Int, buffer: ByteArray?, bufLen2: Int, buffer2: ByteArray?): Int {
        return 0
    }

    /**
     * time is in milliseconds; it is scaled to microseconds and the second seek point is used.
     */
    override fun seekTo(time: Int): Int {
        val extractor = extractor ?: return -1

        val points = extractor.getSeekPoints(time * 1000L, 0)

        // A seek to the point already reported as current is skipped, keeping codec state and
        // leftovers.
        if (currentTimeUs != points.second.timeUs) {
            extractor.seek(points.second.position, points.second.timeUs)
            Logger.info(TAG, "seekTo: time = $time, points.second.timeUs = ${points.second.timeUs}")

            // update data pointer
            leftoverBytes.fill(0)
            leftoverLength = 0

            currentTimeUs = points.second.timeUs
            pendingSeekUs = currentTimeUs
            // reset decoding pipeline
            try {
                // Flushing discards input and output still queued in the codec from the old
                // position.
                codec?.flush()
            } catch (e: Exception) {
                Logger.infoWithThrowable(TAG, "codec flush error", e)
            }
        }

        // Example: time 30000 with duration 60000 returns 0.5 × 1024 = 512.
        return (time.toFloat() / getDuration() * getFrameSize()).toInt()
    }

    override fun getCurrentTime(): Int {
        // 单位: ms
        val currentTimeMS = currentTimeUs / 1000
        return currentTimeMS.toInt()
    }

    override fun getDecodePosition(): Int {
        return 0
    }

    override fun getDuration(): Int {
        // 单位: ms
        return audioInformation?.duration ?: 0
    }

    /**
     * A constant 1024 that also scales the value seekTo returns.
     */
    override fun getFrameSize(): Int {
        return 1024
    }

    override fun getAudioInformation(): M4AInformation? {
        return audioInformation
    }

    /**
     * After this, decode returns 0 and seekTo returns -1 because codec and extractor are null.
     */
    override fun release(): Int {
        Logger.info(TAG, "release: ")
        codec?.release()
        codec = null

        extractor?.release()
        extractor = null
        return 0
    }
}
