/*
 * Decodes an MP4/M4A stream to PCM bytes by pairing an ExoPlayer Mp4Extractor with an Android
 * MediaCodec. prepare must run first: it opens the DataSource at offset 0 and reads until the
 * shared SampleQueue holds a sample. It then fills an M4AInformation from the track format and
 * starts a decoder for that MIME type. Each decode call pulls samples from the extractor through
 * the SampleQueue straight into codec input buffers. It copies codec output into the caller's
 * array and keeps any surplus in pendingBytes for the next call. seekTo moves the extractor and
 * clears the queue, the surplus and the codec; release frees the codec and extractor, after which
 * decode returns 0 and seekTo returns -1.
 */
package com.lordaren.ktv.audio.mobile.stream

import android.media.MediaCodec.BUFFER_FLAG_END_OF_STREAM
import android.media.MediaFormat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.exoplayer2.extractor.DefaultExtractorInput
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.PositionHolder
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import com.google.android.exoplayer2.source.SampleQueue
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.util.MediaFormatUtil
import com.tencent.karaoke.decodesdk.AbstractM4aDecoder
import com.tencent.karaoke.decodesdk.M4AInformation
import com.lordaren.ktv.log.KLog
import java.io.EOFException
import java.io.IOException
import java.util.Collections

class StreamMp4Decoder : AbstractM4aDecoder() {
    private var uri: String? = null
    /**
     * Built once, read-only, and attached to every DataSpec that buildDataSpec creates.
     */
    private val headers = createHeaders()
    private var streamReader: DataSource? = null
    private var audioInformation: M4AInformation? = null
    private var extractor: Mp4Extractor? = null
    private var codec: android.media.MediaCodec? = null

    /**
     * Reused by each dequeueOutputBuffer call. Its flags are checked at the bottom of the decode
     * loop, and seekTo clears it.
     */
    private val bufferInfo = android.media.MediaCodec.BufferInfo()
    private val positionHolder = PositionHolder()
    private val formatHolder = com.google.android.exoplayer2.FormatHolder()
    private var extractorInput: DefaultExtractorInput? = null
    private var upstreamFormat: Format? = null
    private val inputBuffer = DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_DISABLED)
    /**
     * Holds the timestamp of the last non-empty output chunk, or the seek target after a seek;
     * getCurrentTime divides it by 1000 to get milliseconds.
     */
    private var lastPresentationTimeUs = 0L
    private var seekTimeUs = -1L

    /**
     * Created on first access. prepare returns this one queue as the output for every track id, so
     * the samples of all tracks land in the same queue.
     */
    private val sampleQueueLazy = lazy {
        SampleQueue.createWithoutDrm(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
    }
    private val sampleQueue
        get() = sampleQueueLazy.value

    /**
     * Scratch copy of one codec output chunk. It grows to the largest chunk seen and never
     * shrinks.
     */
    private var outputBytes = ByteArray(1024)
    /**
     * Holds PCM left over when an output chunk is larger than what the caller asked for.
     * pendingOffset marks the first unread byte and pendingCount the number of bytes still unread.
     */
    private var pendingBytes = ByteArray(0)
    private var pendingOffset = 0
    private var pendingCount = 0

    /**
     * Copies saved bytes to the start of output and returns how many were copied. For example,
     * with pendingCount 3000 and a request of 2048, it copies 2048 and leaves offset 2048 and
     * count 952. The next request of 2048 copies the remaining 952 and resets both counters to 0.
     */
    private fun drainPending(bytesRequested: Int, output: ByteArray): Int {
        var outOffset = 0
        if (pendingCount >= bytesRequested) {
            System.arraycopy(pendingBytes, pendingOffset, output, outOffset, bytesRequested)
            pendingOffset += bytesRequested
            pendingCount -= bytesRequested
            outOffset += bytesRequested
        } else if (pendingCount > 0) {
            System.arraycopy(pendingBytes, pendingOffset, output, outOffset, pendingCount)
            outOffset += pendingCount
            pendingCount = 0
            pendingOffset = 0
        }
        return outOffset
    }

    private fun buildDataSpec(position: Long): DataSpec {
        return DataSpec.Builder()
            .setUri(uri ?: "http://127.0.0.1/notfound")
            .setPosition(position)
            .setFlags(6)
            .setHttpRequestHeaders(headers)
            .build()
    }

    private fun createHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["Icy-MetaData"] = "1"
        return Collections.unmodifiableMap(headers)
    }

    private fun clearInputData() {
        // detach the codec input buffer from the sample holder
        inputBuffer.data = null
    }

    /**
     * Any exception is caught and logged. On failure audioInformation stays null, which is what
     * StreamM4AAudioSource checks after calling this.
     */
    fun prepare(streamReader: DataSource, uri: String, cdnFileSize: Long) {
        this.streamReader = streamReader
        this.uri = uri
        try {
            KLog.info(TAG, "prepareTime")
            val prepareTime = System.currentTimeMillis()
            val extractor = Mp4Extractor()
            this.extractor = extractor

            val inputSpec = buildDataSpec(0)
            // A failed open is logged and extraction still goes ahead with an unset length;
            // failure then shows up as a missing format below.
            val extractorLength: Long = try {
                streamReader.open(inputSpec)
            } catch (e: IOException) {
                KLog.error(TAG, "streamReader open fail for init", e)
                C.LENGTH_UNSET.toLong()
            }

            // Every track id maps to the same sample queue, and the SeekMap is ignored; seekTo
            // asks the extractor for seek points directly.
            extractor.init(object : ExtractorOutput {
                override fun track(id: Int, type: Int): TrackOutput = createTrackOutput(id, type)

                override fun endTracks() {}

                override fun seekMap(seekMap: SeekMap) {}

                fun createTrackOutput(id: Int, type: Int): SampleQueue {
                    return sampleQueue
                }
            })
            val extractorInput = DefaultExtractorInput(streamReader, 0, extractorLength)
            this.extractorInput = extractorInput
            val readTestResult = if (extractor.sniff(extractorInput)) {
                var result = Extractor.RESULT_CONTINUE
                // Reads until a sample is ready, which means the track format is known, or until
                // the extractor returns anything other than CONTINUE.
                while (result == Extractor.RESULT_CONTINUE && !sampleQueue.isReady(false)) {
                    result = extractor.read(extractorInput, positionHolder)
                }
                "result = $result, isReady = ${sampleQueue.isReady(false)}"
            } else {
                "extractor sniff fail"
            }
            KLog.info(TAG, readTestResult)
            val upstream = sampleQueue.upstreamFormat
            if (upstream != null) {
                this.upstreamFormat = upstream
                val mediaFormat = MediaFormatUtil.createMediaFormatFromFormat(upstream)
                // Without a MIME type the method returns before audioInformation is set, so the
                // caller sees null.
                val mime = mediaFormat.getString(MediaFormat.KEY_MIME) ?: return
                val audioInformation = M4AInformation()
                val duration: Long = extractor.durationUs
                // Converts microseconds to milliseconds; for example, 215000000 µs gives 215000.
                audioInformation.setDuration(duration / 1000)
                audioInformation.setSampleRate(mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE).toLong())
                audioInformation.setChannels(mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT))
                // The bit rate is set only when the format carries one; otherwise it keeps the
                // default of M4AInformation.
                if (mediaFormat.containsKey(MediaFormat.KEY_BIT_RATE)) {
                    audioInformation.setBitrate(mediaFormat.getInteger(MediaFormat.KEY_BIT_RATE))
                }
                KLog.debug(TAG, "cdnFileSize=" + cdnFileSize)
                this.audioInformation = audioInformation
                KLog.info(TAG, "prepareTime = ${System.currentTimeMillis() - prepareTime} ")
                val decoder = android.media.MediaCodec.createDecoderByType(mime)
                this.codec = decoder
                // The decoder is configured with no output surface, so decoded output stays in its
                // ByteBuffers, where decode reads it.
                decoder.configure(mediaFormat, null, null, 0)
                decoder.start()
            } else KLog.error(TAG, "error init")
        } catch (e: Exception) {
            KLog.error(TAG, "error init", e)
        }
    }

    /**
     * The DataSource is not closed here; StreamM4AAudioSource closes it. Nulling the codec and
     * extractor makes later decode calls return 0 and seekTo return -1.
     */
    override fun release(): Int {
        KLog.info(TAG, "release: ")
        codec?.release()
        codec = null
        extractor?.release()
        extractor = null
        return 0
    }

    /**
     * This and the other init overloads do nothing and return 0; setup happens only through
     * prepare.
     */
    override fun init(obbM4aFile: String?, oriM4aFile: String?): Int {
        return 0
    }

    override fun init(obbM4aFile: String?, oriM4aFile: String?, isEncrypt: Boolean): Int {
        return 0
    }

    override fun init(filePath: String?, isEncrypt: Boolean): Int {
        return 0
    }

    override fun init(filePath: String?): Int {
        return 0
    }

    /**
     * A fixed 1024, used as the scale factor for the value that seekTo returns.
     */
    override fun getFrameSize(): Int {
        return 1024
    }

    /**
     * Always 0; StreamM4AAudioSource.getDecodePosition returns this value.
     */
    override fun getDecodePosition(): Int {
        return 0
    }

    override fun getCurrentTime(): Int {
        return (lastPresentationTimeUs / 1000).toInt()
    }

    override fun getDuration(): Int {
        return audioInformation?.duration ?: 0
    }

    override fun getAudioInformation(): M4AInformation? {
        return audioInformation
    }

    override fun decodeSnapShot(
        bufLen: Int,
        buffer: ByteArray?,
        stepLength: Int
    ): Int {
        return 0
    }

    /**
     * time is in milliseconds. The second of the extractor's seek points is the one used, and
     * nothing is reset when playback already sits at that point's timestamp. The return value
     * scales time by duration: for time 30000 and duration 120000 it is 30000 / 120000 × 1024 =
     * 256.
     */
    override fun seekTo(time: Int): Int {
        val extractor = extractor ?: return -1
        val points = extractor.getSeekPoints(time * 1000L)
        if (lastPresentationTimeUs != points.second.timeUs) {
            extractor.seek(points.second.position, points.second.timeUs)
            // Resetting the queue drops samples read from the old position, and clearing
            // bufferInfo removes any end-of-stream flag left from earlier output.
            sampleQueue.reset(false)
            bufferInfo.set(0, 0, 0, 0)
            KLog.info(TAG, "seekTo: time = $time, points.second.timeUs = ${points.second.timeUs}")
            // Leftover PCM from before the seek is discarded by zeroing pendingCount;
            // pendingOffset is left as it is, since the next spill sets it to 0.
            pendingBytes.fill(0)
            pendingCount = 0
            seekTimeUs = points.second.timeUs
            lastPresentationTimeUs = points.second.timeUs
            try {
                // Flushing drops buffers the codec still holds from before the seek; a flush
                // failure is only logged.
                codec?.flush()
            } catch (e: Exception) {
                KLog.info(TAG, "codec flush error", e)
            }
        }
        val duration = getDuration()
        return (time.toFloat() / duration * getFrameSize()).toInt()
    }

    /**
     * Two-buffer decoding does nothing here and always returns 0.
     */
    override fun decode(
        bufLen: Int,
        buffer: ByteArray?,
        bufLen2: Int,
        buffer2: ByteArray?,
    ): Int {
        return 0
    }

    /**
     * Returns bufLen once buffer is full. It returns fewer bytes when output ends with an
     * end-of-stream flag, and 0 if prepare did not complete. It returns -22 when the extractor
     * hits EOFException during a normal read. It returns -1 if reopening for an extractor seek
     * gives no length, or if any other exception occurs.
     */
    override fun decode(bufLen: Int, buffer: ByteArray): Int {
        try {
            val codec = codec ?: return 0
            val extractor = extractor ?: return 0
            var extractorInput = extractorInput ?: return 0

            // Leftover bytes from the previous call are served first, and when they cover the
            // whole request, the codec is not touched.
            val drained = drainPending(bufLen, buffer)
            var bufferNeed = bufLen - drained
            if (bufferNeed == 0) return bufLen

            // Each pass feeds at most one input buffer and drains at most one output buffer. Both
            // dequeue calls use a timeout of 0, so the loop polls without blocking until the
            // request is filled or output ends.
            while (true) {
                val inputIndex = codec.dequeueInputBuffer(0)
                if (inputIndex >= 0) {
                    val extractorBuffer = codec.getInputBuffer(inputIndex)
                    if (extractorBuffer != null) {
                        extractorBuffer.clear()
                        // Detaching the old sample target before each read means the sample queue
                        // can only write into the codec buffer that is attached explicitly below.
                        clearInputData()
                        val readResult = try {
                            extractor.read(extractorInput, positionHolder)
                        } catch (e: EOFException) {
                            KLog.error(TAG, "error read ", e)
                            // An end-of-stream input is queued so the codec is told the input is
                            // over before the method returns.
                            codec.queueInputBuffer(inputIndex, 0, 0, 0, BUFFER_FLAG_END_OF_STREAM)
                            return -22
                        }

                        var seekReadResult = -22
                        when (readResult) {
                            Extractor.RESULT_END_OF_INPUT -> {
                                codec.queueInputBuffer(
                                    inputIndex,
                                    0,
                                    0,
                                    0,
                                    BUFFER_FLAG_END_OF_STREAM
                                )
                            }

                            // The extractor asked to continue from byte positionHolder.position.
                            // The data source is reopened there, and a new ExtractorInput starts
                            // at that offset while keeping the original total length.
                            Extractor.RESULT_SEEK -> {
                                val seek = buildDataSpec(positionHolder.position)

                                val inputLength: Long = try {
                                    streamReader!!.open(seek)
                                } catch (e: IOException) {
                                    KLog.error(TAG, "streamReader open fail for init", e)
                                    C.LENGTH_UNSET.toLong()
                                }
                                // This also covers a failed open, which gives the unset length, so
                                // any reopen that reports no length ends the stream with -1.
                                if (inputLength <= 0) {
                                    codec.queueInputBuffer(
                                        inputIndex,
                                        0,
                                        0,
                                        0,
                                        BUFFER_FLAG_END_OF_STREAM
                                    )
                                    return -1
                                }

                                extractorInput = DefaultExtractorInput(
                                    streamReader!!,
                                    positionHolder.position,
                                    extractorInput.length
                                )
                                this.extractorInput = extractorInput

                                try {
                                    seekReadResult = extractor.read(extractorInput, positionHolder)
                                } catch (e: EOFException) {
                                    KLog.info(TAG, "read failed for seek", e)
                                }

                                // This loop keeps trying to move one sample into the codec buffer.
                                // It reads more from the extractor only when the queue has
                                // nothing, and it retries the queue read for other results, such
                                // as a format read. It stops when a sample is queued or the
                                // extractor returns anything other than CONTINUE.
                                while (seekReadResult == Extractor.RESULT_CONTINUE) {
                                    // The sample queue writes the sample bytes directly into the
                                    // codec's input ByteBuffer; flip then sets the limit to the
                                    // sample size that is queued.
                                    inputBuffer.data = extractorBuffer
                                    val result = sampleQueue.read(formatHolder, inputBuffer, 0, false)
                                    if (result == C.RESULT_BUFFER_READ) {
                                        extractorBuffer.flip()
                                        codec.queueInputBuffer(
                                            inputIndex,
                                            0,
                                            extractorBuffer.limit(),
                                            inputBuffer.timeUs,
                                            0
                                        )
                                        break
                                    } else {
                                        KLog.info(TAG, "seekReadResult = $result")
                                        extractorBuffer.clear()
                                        clearInputData()
                                        if (result == C.RESULT_NOTHING_READ) {
                                            seekReadResult = try {
                                                extractor.read(extractorInput, positionHolder)
                                            } catch (e: EOFException) {
                                                KLog.info(TAG, "read failed for seek", e)
                                                -22
                                            }
                                        }
                                    }
                                }
                            }

                            // When no sample is ready yet, an empty input with no flags is queued
                            // and the pass restarts, skipping the output check for that pass.
                            Extractor.RESULT_CONTINUE -> {
                                inputBuffer.data = extractorBuffer
                                val continueReadResult =
                                    sampleQueue.read(formatHolder, inputBuffer, 0, false)
                                if (continueReadResult == C.RESULT_BUFFER_READ) {
                                    extractorBuffer.flip()
                                    codec.queueInputBuffer(
                                        inputIndex,
                                        0,
                                        extractorBuffer.limit(),
                                        inputBuffer.timeUs,
                                        0
                                    )
                                } else {
                                    KLog.info(TAG, "continueReadResult = $continueReadResult")
                                    extractorBuffer.clear()
                                    clearInputData()
                                    codec.queueInputBuffer(inputIndex, 0, 0, 0, 0)
                                    continue
                                }
                            }
                        }
                    }
                }
                val outputIndex = codec.dequeueOutputBuffer(bufferInfo, 0)
                if (outputIndex >= 0) {
                    val outputBuffer =
                        codec.getOutputBuffer(outputIndex) ?: return bufLen - bufferNeed
                    val validSize = bufferInfo.size
                    // Output with no data, such as a bare end-of-stream buffer, is released
                    // without copying anything.
                    if (validSize > 0) {
                        lastPresentationTimeUs = bufferInfo.presentationTimeUs
                        if (outputBytes.size < validSize) {
                            outputBytes = ByteArray(validSize)
                        }
                        outputBytes.fill(0)
                        outputBuffer.get(outputBytes, 0, outputBuffer.remaining())
                        // offset is the number of bytes already written in this call, from pending
                        // bytes or earlier chunks.
                        val offset = bufLen - bufferNeed
                        // With bufLen 4096 and nothing pending: a 2048-byte chunk is copied whole
                        // and leaves 2048 still needed, so the loop goes on. A 4608-byte chunk
                        // fills the buffer and sends its last 512 bytes to pendingBytes. A chunk
                        // of exactly the needed size fills the buffer with nothing left over.
                        when {
                            bufferNeed > bufferInfo.size -> {
                                System.arraycopy(
                                    outputBytes,
                                    0,
                                    buffer,
                                    offset,
                                    bufferInfo.size
                                )
                                bufferNeed -= bufferInfo.size
                            }

                            bufferNeed < bufferInfo.size -> {
                                System.arraycopy(
                                    outputBytes,
                                    0,
                                    buffer,
                                    offset,
                                    bufferNeed
                                )
                                val leftBytesSize = bufferInfo.size - bufferNeed
                                if (pendingBytes.size < leftBytesSize) {
                                    pendingBytes = ByteArray(leftBytesSize)
                                }
                                System.arraycopy(outputBytes, bufferNeed, pendingBytes, 0, leftBytesSize)

                                pendingCount = leftBytesSize
                                pendingOffset = 0
                                bufferNeed = 0
                            }

                            else -> {
                                System.arraycopy(
                                    outputBytes,
                                    0,
                                    buffer,
                                    offset,
                                    bufferNeed
                                )
                                bufferNeed = 0
                            }
                        }
                        if (bufferNeed == 0) {
                            codec.releaseOutputBuffer(outputIndex, false)
                            return bufLen
                        }
                    }
                    codec.releaseOutputBuffer(outputIndex, false)
                }
                // bufferInfo keeps the last dequeued output info, so this exit sees the
                // end-of-stream flag from the most recent output, even on passes where no new
                // output was dequeued.
                if (bufferInfo.flags == BUFFER_FLAG_END_OF_STREAM) {
                    break
                }
            }

            // Reached only after end of stream; it reports the bytes that were filled, which may
            // be fewer than bufLen.
            return bufLen - bufferNeed
        } catch (e: Exception) {
            KLog.error(TAG, "error decode", e)
        }
        return -1
    }

    companion object {
        private val TAG = "StreamMP4ExtractorDecoder"
    }
}
