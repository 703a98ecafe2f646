/*
 * Plays one M4A/MP4 audio stream as an AudioSource by feeding a chosen DataSource into a
 * StreamMp4Decoder. The constructor picks a network, local-file or default data source from the
 * uri and may wrap it for decryption. It then prepares the decoder and throws if no audio
 * information could be read. After that, read, seek and the position getters delegate to the
 * decoder, and close releases both the decoder and the data source. The nested SourceFactory
 * builds one source per distinct non-empty uri and keeps only those with a non-zero sample rate.
 */
package com.lordaren.ktv.audio.mobile.stream

import android.webkit.URLUtil
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.tencent.karaoke.decodesdk.M4AInformation
import com.lordaren.ktv.log.KLog
import quavolix.common.app.ActivityStateTracker
import zenvivik.compat.StringUtils
import privinix.support.audio.ExoDataSource
import privinix.support.audio.source.AudioFormatInfo
import privinix.support.audio.source.AudioSource
import privinix.support.buffer.PooledByteBlock
import java.io.File

class StreamM4AAudioSource(
    private val uri: String,
    private val decrypt: Boolean,
    private val cdnFileSize: Long
) : AudioSource() {

    private val logTag = "StreamM4AAudioSource"

    private val decoder = StreamMp4Decoder()
    private val dataSource: DataSource
    private val audioInformation: M4AInformation
    private var closed = false
    /**
     * Set to true only in init, when the existing-local-file branch is taken.
     */
    private var usingLocalFile = false

    init {
        // Network URLs are checked first, so they never reach the File checks; anything that is
        // neither a network URL nor an existing non-empty file falls to the last branch.
        val dataSourceFactory: DataSource.Factory = when {
            URLUtil.isNetworkUrl(uri) -> ExoDataSource.Factory(uri)

            isLocalFile(uri) -> {
                usingLocalFile = true
                BufferingFileDataSource.FileSourceFactory(File(uri), cdnFileSize)
            }

            else -> {
                DefaultDataSource.Factory(ActivityStateTracker.getContext())
            }
        }
        // When decrypt is set, the wrapper wraps whichever factory was chosen above, so it applies
        // to network, file and default sources alike.
        dataSource = if (decrypt) {
            CryptoWrapDataSource.CryptoWrapDataSourceFactory(dataSourceFactory).createDataSource()
        } else {
            dataSourceFactory.createDataSource()
        }
        decoder.prepare(dataSource, uri, cdnFileSize)
        // prepare catches its own exceptions, so a null audio information is the only sign that it
        // failed. The decoder is released before throwing, so a failed constructor leaves no codec
        // running.
        if (decoder.getAudioInformation() == null) {
            decoder.release()
            throw Exception("StreamMP4ExtractorDecoder audioInformation is null")
        }
        audioInformation = decoder.getAudioInformation()!!
    }

    /**
     * True only for an existing regular file with a length above zero, so an empty file goes to
     * the default branch. Any Throwable, such as one from a file-system check, gives false.
     */
    private fun isLocalFile(uri: String): Boolean {
        return try {
            val destFile = File(uri)
            destFile.isFile && destFile.exists() && destFile.length() > 0
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
    }

    override fun seek(position: Long): Int {
        // The position is narrowed to Int and passed on as milliseconds; the decoder multiplies it
        // by 1000 to get microseconds.
        return decoder.seekTo(position.toInt())
    }

    override fun read(buffer: PooledByteBlock): Int {
        val bufferSize = buffer.capacity
        var decodedBytes = decoder.decode(bufferSize, buffer.data)
        // -22 is passed through unchanged, while every other result of zero or below becomes -1,
        // so callers can tell these two end cases apart.
        if (decodedBytes == -22) {
            KLog.info(logTag, "EOF onRead = -22")
            return decodedBytes
        }
        if (decodedBytes == 0) {
            KLog.info(logTag, "DecoderPosition: ${getPositionSafe()},${getDecodeOffset()}")
        }
        if (decodedBytes <= 0) {
            KLog.info(logTag, "EOF onRead = $decodedBytes")
            decodedBytes = -1
        }
        return decodedBytes
    }

    override fun fillFormat(config: AudioFormatInfo) {
        val audioInformation = audioInformation
        var sampleRate = audioInformation.sampleRate.toLong()
        // The halved rate is also written back into audioInformation, so later reads of it see the
        // same value. For example, 192000 becomes 96000 and then 48000, and 88200 becomes 44100.
        while (sampleRate > 48000) {
            sampleRate /= 2
            // fix 96000 and 192000 by halving sample rate
        }
        audioInformation.setSampleRate(sampleRate)
        with(config) {
            channels = audioInformation.channels
            this.sampleRate = sampleRate
            duration = audioInformation.duration.toLong()
            bitrate = audioInformation.bitrate.toLong()
        }
    }


    fun isUsingLocalFile() = usingLocalFile

    override fun getDecodePosition(): Long {
        return decoder.decodePosition.toLong()
    }

    override fun getCurrentTime(): Long {
        return decoder.currentTime.toLong()
    }

    override fun close() {
        // The flag is set before anything can throw, and the finally block releases the decoder
        // even if closing the data source fails.
        closed = true
        try {
            dataSource.close()
        } finally {
            decoder.release()
        }
    }

    override fun isClosed(): Boolean = closed

    fun getDecodeOffset(): Long {
        // Always -1; it is used only in the log line of read.
        return -1L
    }

    class SourceFactory : AudioSource.SourceFactory {
        override fun createSources(
            uris: Array<out String>?,
            fileSizes: LongArray,
            gains: FloatArray?, // not used
            decrypt: Boolean
        ): Array<AudioSource> {
            val result: MutableList<AudioSource> = ArrayList()
            val addedUrlList = ArrayList<String>()
            // Throws if uris is null. fileSizes is read at the same index, so it must be at least
            // as long as uris.
            for (i in uris!!.indices) {
                if (StringUtils.isEmpty(uris[i])) {
                    continue
                }
                // A repeated uri is skipped, so only the file size given with its first occurrence
                // is used.
                if (!addedUrlList.contains(uris[i])) {
                    addedUrlList.add(uris[i])
                    val audioSource = StreamM4AAudioSource(uris[i], decrypt, fileSizes[i])
                    // An exception thrown by the constructor propagates out of createSources. A
                    // source that reports a sample rate of 0 is closed and left out of the result.
                    if (audioSource.audioInformation.sampleRate != 0L) result.add(audioSource) else audioSource.close()
                }
            }
            return result.toTypedArray()
        }
    }
}
