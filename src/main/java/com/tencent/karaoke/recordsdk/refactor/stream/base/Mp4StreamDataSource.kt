/*
 * Feeds an MP4 stream from a DataReader, decrypting each chunk when needed, to ExoPlayer's
 * Mp4Extractor, which fills one SampleQueue. start() sets Start and runs the parse on a pool
 * thread, and the extractor pulls bytes through read(), which moves readPosition forward. When the
 * tracks are known, the inner listener records timings, cached size, bitrate and startPosition,
 * sets Prepared and passes the event on. Errors set Error and pass the status code on.
 */
package com.tencent.karaoke.recordsdk.refactor.stream.base

import android.os.Build
import androidx.annotation.RequiresApi
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import com.google.android.exoplayer2.source.SampleQueue
import com.google.android.exoplayer2.upstream.DataReader as ExoDataReader
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.tencent.karaoke.audiobasesdk.KaraMediaCrypto
import com.tencent.threadpool.ThreadPoolFacade
import zenvivik.compat.Logger

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class Mp4StreamDataSource(private val dataReader: DataReader, private val listener: StreamDataListener? = null, private val encrypted: Boolean = true) :
    IStreamDataSource(), ExoDataReader{

    companion object

    @Volatile
    private var readPosition = 0L
    /**
     * Exists only for encrypted streams; read() initialises it on demand whenever mIsValid is
     * false.
     */
    private val crypto: KaraMediaCrypto? = if(encrypted){
        KaraMediaCrypto()
    }else{
        null
    }
    /**
     * Every track the extractor reports is written into this single queue; its readiness decides
     * when preparation succeeded.
     */
    private val sampleQueue: SampleQueue = SampleQueue.createWithoutDrm(
        DefaultAllocator(
            true,
            C.DEFAULT_BUFFER_SEGMENT_SIZE
        )
    )
    private val extractor by lazy {
        Mp4Extractor()
    }

    private fun prepareExtractor(startTimeMs: Long) {
        extractor.prepareMp4(sampleQueue, this, object : StreamDataListener{
            override fun onError(statuCode: Int) {
                status = Status.Error
                listener?.onError(statuCode)
            }

            override fun onStreamReady(streamDataSourceV2: Mp4StreamDataSource) {
                status = Status.Prepared
                prepareCostMs = System.currentTimeMillis() - startTimeMs
                headerCostMs = if(headerTimeMs > 0) {
                    System.currentTimeMillis() - headerTimeMs
                }else{
                    0
                }
                // For example, 500000 bytes cached after 2000 ms gives 500000/2000 = 250, then
                // times 1000 = 250000; the division runs first, so any fraction of a byte per ms
                // is dropped.
                dataSize = dataReader.getCachedLength()
                // bytes per second since start()
                bitrate = (dataSize / (System.currentTimeMillis() - startTimeMs)) * 1000
                // Records how far reading had got when the tracks were known, which is the bytes
                // used to parse the header.
                startPosition = readPosition
                listener?.onStreamReady(streamDataSourceV2)
            }
        })
    }

    fun start(){
        Logger.info("StreamDataSourceV2", "dataSource start")
        status = Status.Start
        // The timestamp is taken before scheduling, so prepareCostMs also counts time spent
        // waiting in the pool.
        val currentTimeMillis = System.currentTimeMillis()
        ThreadPoolFacade.INSTANCE.execute {
            prepareExtractor(currentTimeMillis)
        }
    }

    fun getLength(): Long {
        seekPosition = dataReader.getTotalLength()
        return dataReader.getTotalLength()
    }

    /**
     * Changes only where the next read() fetches from; the extractor is not told.
     */
    fun resetStartPosition(position: Long) {
        Logger.info("StreamDataSourceV2", "resetStartPosition: position = $position")
        readPosition = position
    }

    /**
     * Returns the number of bytes delivered, or -1 on any failure, and a failure also sets Error.
     */
    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        var length = -1
        if(encrypted){
            if(crypto != null && !crypto.mIsValid) crypto.java_init()
            val reallen = dataReader.read(readPosition, buffer, offset, readLength)
            if (reallen < 0) {
                Logger.info("StreamDataSourceV2", "read error")
            } else {
                // The absolute readPosition is passed as the cipher offset, so chunks must be
                // decrypted in stream order; a null crypto yields -1 and takes the error path.
                val decrypted = crypto?.decrypt(readPosition.toInt(), buffer, offset, reallen) ?: -1
                // Only a full-length decryption is accepted; otherwise readPosition stays put and
                // -1 is returned.
                if (decrypted != reallen) {
                    Logger.info("StreamDataSourceV2", "deCrypto error")
                } else {
                    readPosition += decrypted
                    length = decrypted
                }
            }
        }else{
            val reallen = dataReader.read(readPosition, buffer, offset, readLength)
            if (reallen < 0) {
                Logger.info("StreamDataSourceV2", "not deCrypto and read error")
            } else {
                readPosition += reallen
                length = reallen
            }
        }

        if (length < 0) status = Status.Error
        return length
    }
}
