/*
 * Downloads a song's accompaniment and original tracks, feeds them into Mp4StreamDataSource
 * objects, and blocks the caller until each started stream is ready or has failed. preload sizes a
 * shared CountDownLatch to the number of non-blank URLs and pairs each URL with a
 * DownloadDataReader, a DownloadListener2 and one data source. When the download reports its size,
 * the listener binds the reader and starts the source. PreloadCallback counts the latch down when
 * the source reports ready, and DownloadListener2 counts it down on an error or a zero size. The
 * latch field is shared by all inner classes, so a second preload call on the same instance
 * replaces it.
 */
package com.lordaren.ktv.audio.mobile.source

import android.os.Build
import androidx.annotation.RequiresApi
import com.tencent.karaoke.decodesdk.M4AInformation
import com.tencent.karaoke.recordsdk.refactor.stream.base.DataReader
import com.tencent.karaoke.recordsdk.refactor.stream.base.DownloadLog
import com.tencent.karaoke.recordsdk.refactor.stream.base.IStreamDataSource
import com.tencent.karaoke.recordsdk.refactor.stream.base.Mp4StreamDataSource
import com.tencent.karaoke.recordsdk.refactor.stream.base.StreamDataListener
import com.tencent.karaoke.recordsdk.refactor.stream.player.StreamPlayerParam
import com.lordaren.ktv.audio.mobile.MobileAudioFileUtils
import com.lordaren.ktv.log.KLog
import quavolix.common.download.protocol.DownloadCallback
import quavolix.common.download.protocol.DownloadTaskInfo
import quavolix.common.download.protocol.DownloaderMgr
import quavolix.common.download.protocol.IDownloadRequest
import java.util.concurrent.CountDownLatch

class StreamPreLoader2 {
    private val tag: String = "StreamPreLoader"

    /**
     * Set by preload and cleared after the wait. The inner callbacks use a safe call on it, so
     * countdowns that arrive after it is cleared do nothing.
     */
    private var latch: CountDownLatch? = null
    private var accPath: String = ""
    private var oriPath: String = ""

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun preload(
        songId: String,
        accUrl: String,
        oriUrl: String,
        listener: PreloadListener
    ): StreamPlayerParam {
        // The paths are derived from songId and returned in the StreamPlayerParam even when a URL
        // is blank and nothing is downloaded.
        accPath = MobileAudioFileUtils.getObbFilePath(songId)
        oriPath = MobileAudioFileUtils.getOriFilePath(songId)

        var totalCount = 0
        var accDataSource: Mp4StreamDataSource? = null
        var oriDataSource: Mp4StreamDataSource? = null
        // Wait until every started stream reports that it is ready
        latch = CountDownLatch((if (accUrl.isNotBlank()) 1 else 0) + (if (oriUrl.isNotBlank()) 1 else 0))
        // Example: with accUrl set and oriUrl blank, the count is 1, so only the ACC stream is
        // awaited and oriDataSource stays null.
        if (accUrl.isNotBlank()) {
            val request = newDownloadRequest(accUrl, accPath)
            request.setTag("ACC")
            val dataReader = DownloadDataReader("ACC")
            // The source takes its bytes from the reader, which has no request until
            // onDownloadStart binds one, so the source is started only from that callback.
            accDataSource = Mp4StreamDataSource(dataReader, PreloadCallback())
            DownloaderMgr.getDownloader().startDownload(request, DownloadListener2(accDataSource, dataReader))
            totalCount++
        }
        if (oriUrl.isNotBlank()) {
            val request = newDownloadRequest(oriUrl, oriPath)
            request.setTag("ORI")
            val dataReader = DownloadDataReader("ORI")
            oriDataSource = Mp4StreamDataSource(dataReader, PreloadCallback())
            DownloaderMgr.getDownloader().startDownload(request, DownloadListener2(oriDataSource, dataReader))
            totalCount++
        }

        var startDownload = System.currentTimeMillis()
        // Waits with no timeout and returns only after every counted stream calls onStreamReady
        // or fails to download.
        // With both URLs blank the count is 0 and it returns at once.
        latch?.await()
        var downloadtime = System.currentTimeMillis() - startDownload
        latch = null

        // The first message is logged only when both sources exist and are Prepared. A null
        // source, from a blank URL, selects the second message.
        if (accDataSource?.status == IStreamDataSource.Status.Prepared && oriDataSource?.status == IStreamDataSource.Status.Prepared) {
            DownloadLog.logDownloadError("采用完整秒唱流下载方案>>>下载耗时: $downloadtime (ms)")
        } else {
            DownloadLog.logDownloadError("采用完整秒唱流下载方案出现错误，具体查看log>>>耗时: $downloadtime (ms)")
        }

        // The callback reports code 0 when it receives M4AInformation and -1 when it receives
        // null; the message is always null.
        return StreamPlayerParam(accPath, oriPath, accDataSource, oriDataSource, { information: M4AInformation? ->
            listener.onResult(if (information != null) 0 else -1, null)
        })
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    inner class DownloadListener2(
            private val dataSource: Mp4StreamDataSource,
            private val dataReader: DownloadDataReader
    ) : DownloadCallback() {
        /**
         * Records that this listener has already counted down, so a repeated failure callback does
         * not count down again.
         */
        @Volatile
        private var released = false

        private fun releaseWait() {
            // The countdown is skipped when the source is already Prepared, leaving the release of
            // that stream to PreloadCallback.onStreamReady.
            if (!released && dataSource.status != IStreamDataSource.Status.Prepared) {
                released = true
                latch?.countDown()
            }
        }

        override fun onTaskCreated(request: IDownloadRequest?, taskInfo: DownloadTaskInfo?) {
            super.onTaskCreated(request, taskInfo)
        }

        override fun onDownloadProgress(request: IDownloadRequest?, taskInfo: DownloadTaskInfo?, progress: Double) {
            super.onDownloadProgress(request, taskInfo, progress)
            KLog.debug(tag, "onDownloadProgress $progress fileName ${taskInfo?.fileName}")
        }

        override fun onDownloadStart(
                request: IDownloadRequest?,
                taskInfo: DownloadTaskInfo?,
                code: Int,
                headers: Map<String, String>?
        ) {
            super.onDownloadStart(request, taskInfo, code, headers)
            // A reported size of 0 releases the wait instead of starting the source. Otherwise the
            // reader receives the request and size before the source starts reading through it.
            if (taskInfo?.size != 0L) {
                dataReader.bindRequest(request!!, taskInfo!!.size)
                dataSource.start()
            } else {
                releaseWait()
            }
        }

        override fun onDownloadError(
                request: IDownloadRequest?,
                taskInfo: DownloadTaskInfo?,
                error: quavolix.common.download.protocol.Error?
        ) {
            super.onDownloadError(request, taskInfo, error)
            // Releasing on error keeps preload from waiting forever on a stream that will not
            // become ready.
            releaseWait()
        }
    }

    /**
     * Serves the data source's reads from the downloader by task id. Every method except
     * bindRequest needs bindRequest to have run first, or the lateinit request throws.
     */
    inner class DownloadDataReader(resource: String) : DataReader {
        private val resourceName: String = "$resource--"
        private lateinit var request: IDownloadRequest
        private lateinit var taskInfo: DownloadTaskInfo
        private var totalLength: Long = 0L
        private var cache: ByteArray = ByteArray(0)

        override fun read(position: Long, buffer: ByteArray, offset: Int, length: Int): Int {
            if (cache.size < totalLength) {
                cache = ByteArray(length)
            }
            val downloader = DownloaderMgr.getDownloader()
            // Asks the downloader for up to length bytes at position, passing a timeout argument
            // of 20000. The bytes land in cache and are then copied into buffer at offset.
            val readLength = downloader.readData(request.taskId, cache, position, length.toLong(), 20000L)
            if (readLength > 0) {
                System.arraycopy(cache, 0, buffer, offset, readLength)
            }
            // Any negative result is logged and returned as -1. A result of 0 is returned
            // unchanged, with nothing copied.
            if (readLength < 0) {
                KLog.info(resourceName, "download read errorCode = $readLength")
                return -1
            }
            return readLength
        }

        override fun getTotalLength(): Long {
            val downloader = DownloaderMgr.getDownloader()
            taskInfo = downloader.getTaskInfo(request)
            // While the task status is 3, the length given at bind time is returned; otherwise the
            // downloader's current totalSize is returned. Each call also refreshes taskInfo.
            return if (taskInfo.status == 3) {
                totalLength
            } else {
                taskInfo.totalSize
            }
        }

        fun bindRequest(request: IDownloadRequest, totalLength: Long) {
            this.request = request
            this.totalLength = totalLength
        }

        /**
         * Returns the size given to bindRequest, not a count of the bytes downloaded so far.
         */
        override fun getCachedLength(): Long = totalLength

    }

    private fun newDownloadRequest(url: String, path: String): IDownloadRequest {
        return DownloaderMgr.createRequest(url, path).setRetryCount(10)
    }

    inner class PreloadCallback : StreamDataListener {
        /**
         * Errors are only logged here; DownloadListener2 is the one that releases the latch for
         * failures.
         */
        override fun onError(errorCode: Int) {
            KLog.info(tag, "error: errorCode = $errorCode")
        }

        override fun onStreamReady(streamDataSource: Mp4StreamDataSource) {
            // Counts one stream as ready. Once preload has cleared the latch, the safe call makes
            // this do nothing.
            latch?.countDown()
        }
    }

    /**
     * Receives the result from the callback built in preload's StreamPlayerParam: 0 when
     * information was received, -1 when it was null.
     */
    interface PreloadListener {
        fun onResult(code: Int, message: String?)
    }


}
