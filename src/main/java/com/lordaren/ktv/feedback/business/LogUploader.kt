/*
 * Packs the app's log files into a zip under a cache subdirectory and uploads it as 5 MiB pieces
 * over HTTP POST. reportLog is the entry point: it checks the id, reports the event, then asks
 * zipFeedbackLog for a path. zipFeedbackLog either reuses a zip written within the last minute or
 * builds a fresh one through a temporary file. uploadInChunks then splits the file by length and
 * has uploadChunk enqueue one asynchronous request per piece. All pieces of one upload share
 * batchId, which is reset at the start of each upload.
 */
package com.lordaren.ktv.feedback.business

import android.text.TextUtils
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.common.util.GlobalConfig
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.log.LogFileManager
import quavolix.common.app.ActivityStateTracker
import quavolix.common.utils.FileUtils2
import quavolix.common.utils.SerializeUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.LinkedList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class LogUploader {
    /**
     * Reset at the start of every uploadInChunks run, so every chunk of one file carries the same
     * BatchID header.
     */
    private var batchId = System.currentTimeMillis().toString()
    /**
     * Keyed by chunk index; uploadChunk stores a fresh UploadResult for each piece before sending
     * it.
     */
    private val uploadResults = HashMap<Int, UploadResult>()

    /**
     * Both flags start false.
     */
    private data class UploadResult(var complete: Boolean = false, var success: Boolean = false)

    /**
     * Returns the zip's absolute path, or an empty string when packing produced nothing. The
     * logged mkdirs result is also false when the directory already exists.
     */
    private fun zipFeedbackLog(): String {
        val diagnosisDir = File(FileUtils2.getCacheDirectory(), "diagnosis_sdk")
        KLog.debug("FeedbackBusiness", "collectFeedbackLog:mk diagnosis dir result:${diagnosisDir.mkdirs()}")
        val zipFile = File(diagnosisDir, "log.zip")
        //当前日志如果是上分钟内的文件，直接返回
        if (isRecentFile(zipFile)) {
            // A non-empty zip younger than 60 seconds is returned as is, so reports made in quick
            // succession skip re-zipping.
            return zipFile.absolutePath
        }
        return packLogFiles(diagnosisDir, "log.zip", zipFile)
    }

    /**
     * Package log on local
     */
    private fun packLogFiles(diagnosisDir: File, name: String, zipLog: File): String {
        // 将当前日志文件刷新到磁盘
        KLog.flush()

        // 查找日志目录下日志文件
        val logFileHelper = LogFileManager.getLogFileHelper()
        // Only entries that the helper's isLogFile accepts are collected.
        val logDirFiles = logFileHelper.logDir.listFiles()
        val logFiles = LinkedList<File>()
        for (logDirFile in logDirFiles) {
            if (logFileHelper.isLogFile(logDirFile)) {
                logFiles.add(logDirFile)
            }
        }

        // 新建缓冲区，先压缩到临时文件
        val tmp = File(diagnosisDir, "$name.tmp")
        // Removes any temp file left over from an earlier run.
        tmp.delete()
        var realZip = ""
        // The same 1 MiB buffer is reused for every file. This is true only when the list was
        // non-empty and no IOException occurred.
        if (zipFiles(logFiles, tmp, ByteArray(1024 * 1024))) {
            // 重命名临时文件
            zipLog.delete()
            tmp.renameTo(zipLog)

            // 返回日志压缩文件路径
            if (zipLog.length() > 0) {
                realZip = zipLog.absolutePath
            }
        }
        // An empty string means failure, and reportLog stops on it.
        return realZip
    }

    /**
     * Example: a 12 MiB file gives lastChunkSize 2 MiB and pieceCount 3, sent at offsets 0, 5 and
     * 10 MiB with lengths 5, 5 and 2 MiB. A 10 MiB file gives a remainder of 0 and two full
     * pieces.
     */
    private fun uploadInChunks(file: File?, treeHoleId: String?) {
        // The if-expression yields a message only for the failure branches, because the success
        // branch returns early, so the error log below runs only on failure.
        val logMsg = if (file !== null && file.exists()) {
            val fileLength = file.length()
            if (fileLength > 0) {
                if (!treeHoleId.isNullOrEmpty()) {
                    val chunkSize = 5 * 1024 * 1024L
                    // The remainder is below chunkSize, so toInt cannot overflow.
                    val lastChunkSize = (fileLength % chunkSize).toInt()
                    val isExactlyDiv = lastChunkSize == 0
                    val pieceCount = (fileLength / chunkSize + if (isExactlyDiv) 0 else 1).toInt()
                    batchId = System.currentTimeMillis().toString()
                    for (i in 0 until pieceCount) {
                        // Only the last piece gets the short length, and only when the division
                        // leaves a remainder.
                        uploadChunk(file, treeHoleId, fileLength, i, pieceCount, i * chunkSize, if (i == pieceCount - 1 && !isExactlyDiv) lastChunkSize.toLong() else chunkSize)
                    }
                    return
                } else {
                    "upload fail  bcs treeHoleId invalid"
                }
            } else {
                "uploadLogFail bcs file length invalid"
            }
        } else {
            "upload fail  bcs file invalid"
        }
        KLog.error("LogUploader", logMsg)
    }

    /**
     * The request body covers curFileLen bytes of the file starting at offset. The Offset header
     * carries chunkIndex, not that byte offset.
     */
    private fun uploadChunk(file: File, treeHoleId: String?, fileLength: Long, chunkIndex: Int, pieceCount: Int, offset: Long, curFileLen: Long) {
        val req = Request.Builder().addHeader("DataType", "2")
                .addHeader("CurFileLen", curFileLen.toString())
                .addHeader("TotalSize", fileLength.toString())
                .addHeader("Offset", chunkIndex.toString())
                .addHeader("PieceCount", pieceCount.toString())
                .addHeader("APPID", "1000755")
                .addHeader("SubAppID", FeedbackConfig.getPrimaryText())
                .addHeader("Openid", FeedbackConfig.getDisplayText())
                .addHeader("AiSeeID", if (treeHoleId.isNullOrEmpty()) "" else treeHoleId)
                .addHeader("UDID", FeedbackConfig.getSecondaryText())
                .addHeader("BatchID", batchId)
                .addHeader("CompressType", "1")
                .addHeader("QUA", FeedbackConfig.getTertiaryText())
                .addHeader("FileName", file.name).also {
                    //初始化该分片的上报结果
                    uploadResults[chunkIndex] = UploadResult()
                    // A configured URL wins. Otherwise the string resource is read from the
                    // current context, and the !! throws if there is none.
                    val uploadLogToWnsUrl = GlobalConfig.getUploadLogToWnsUrl()
                    val url = if (TextUtils.isEmpty(uploadLogToWnsUrl))
                        ActivityStateTracker.getCurrentContext()!!.getString(R.string.url_upload_log_to_wns)
                    else
                        uploadLogToWnsUrl
                    it.url(url).post(FileChunkRequestBody(file, offset, curFileLen))
                }.build()
        // enqueue returns at once, so uploadChunk does not wait for the upload and the pieces may
        // be in flight at the same time.
        FeedbackBusiness.getClient().newCall(req).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
            }
        })
    }

    /**
     * Recurses into directories, but each entry is named by the file name alone. Two files with
     * the same name make ZipOutputStream throw, and zipFiles then returns false.
     */
    @Throws(IOException::class)
    private fun addToZip(zos: ZipOutputStream?, srcFile: File?, buffer: ByteArray) {
        // 异常，没有zos或文件不存在
        if (zos == null || srcFile == null || srcFile.length() <= 0) {
            // Missing files read length 0, so they also return here.
            return
        }
        if (!srcFile.exists()) {
            return
        }
        if (srcFile.isFile) {
            val fileInputStream = FileInputStream(srcFile)
            try {
                zos.putNextEntry(ZipEntry(srcFile.name))
                var len: Int
                // Copies through the shared buffer until read returns -1.
                while (fileInputStream.read(buffer, 0, buffer.size).also { len = it } != -1) {
                    zos.write(buffer, 0, len)
                }
                zos.closeEntry()
            } finally {
                // Runs even when a write throws; the exception still reaches zipFiles.
                SerializeUtils.closeQuietly(fileInputStream)
            }
        } else {
            val files = srcFile.listFiles()
            if (files != null) {
                for (file in files) {
                    addToZip(zos, file, buffer)
                }
            }
        }
    }

    /**
     * True for a non-empty file modified less than 60,000 ms ago.
     */
    private fun isRecentFile(zip: File?): Boolean {
        return (zip != null && zip.exists() && zip.length() > 0
                && System.currentTimeMillis() - zip.lastModified() < 60 * 1000)
    }

    /**
     * Overwrites zipFile (append is false). Returns false for a null or empty list, a null target,
     * or any IOException while adding entries.
     */
    private fun zipFiles(srcFiles: Collection<File>?, zipFile: File?, buffer: ByteArray): Boolean {
        if (srcFiles == null || srcFiles.isEmpty() || zipFile == null) {
            return false
        }
        var zipOut: ZipOutputStream? = null
        try {
            zipOut = ZipOutputStream(FileOutputStream(zipFile, false))
            for (file in srcFiles) {
                addToZip(zipOut, file, buffer)
            }
            zipOut.flush()
            zipOut.closeEntry()
            return true
        } catch (e: IOException) {
            return false
        } finally {
            // Closing writes the end of the archive and runs on both the success and the failure
            // path.
            SerializeUtils.closeQuietly(zipOut)
        }
    }

    /**
     * 执行上报日志
     *
     * @param feedbackId feedbackId
     */
    fun reportLog(feedbackId: String?) {
        // A null or empty id stops before any file work.
        if (feedbackId.isNullOrEmpty()) {
            KLog.error("LogUploader", "reportLog fail bcs feedbackId is invalid")
            return
        }

        // Sent before zipping, so it goes out even if packing or uploading fails later.
        FeedbackHelper.reportEvent(feedbackId)
        val filePath = zipFeedbackLog()
        if (filePath.isEmpty()) {
            KLog.error("LogUploader", "reportLog fail bcs filePath is invalid")
            return
        }
        // The feedback id is also sent as the AiSeeID header of every chunk.
        uploadInChunks(File(filePath), feedbackId)
    }
}
