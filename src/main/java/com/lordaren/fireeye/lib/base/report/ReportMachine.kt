/*
 * Sends reports through an HTTP upload posted to one reporter-looper Handler, and
 * ReportMachineListener deals with what each report leaves behind. report() wraps the caller's
 * listener, so every outcome first goes through cache bookkeeping on
 * BuiltinMicKaraokeClient.canCacheDataNum, which is used as a count of free cache slots. A success
 * with a stored dbId removes that entry and frees a slot. A failure with no stored record (dbId
 * -1) caches the data using a slot or, with no slot left, deletes its attached files. The caller's
 * listener is called last in every case.
 */
package com.lordaren.fireeye.lib.base.report

import android.os.Handler
import com.lordaren.fireeye.lib.base.log.Logger
import com.lordaren.fireeye.lib.base.report.Reporter.ReportListener
import com.lordaren.fireeye.lib.base.report.batch.BatchHandlerReporter
import com.lordaren.fireeye.lib.base.report.batch.BuiltinMicKaraokeClient
import com.lordaren.fireeye.lib.base.report.db.DbReporter
import com.lordaren.fireeye.lib.base.report.upload.HandlerReporter
import com.lordaren.fireeye.lib.base.util.Utils
import com.lordaren.fireeye.lib.base.util.thread.LooperManager

object ReportMachine : Reporter {

    /**
     * The batch cache, the uploader and the DB reporter all receive this Handler, so the work they
     * post runs on the reporter looper's thread.
     */
    private val handler = Handler(LooperManager.getReporterLooper())//处理所有关于上报的任务

    private val cacheReporter: BatchReporter = BatchHandlerReporter(handler)

    @JvmStatic
    fun getCacheReporter(): BatchReporter {
        return cacheReporter
    }

    /** 实际上报**/
    private val sender: Reporter = HandlerReporter(handler)

    private val dbReporter = DbReporter(handler)

    /**
     * Returns false when no request package could be built; true only means the upload was posted,
     * and the outcome arrives later through the wrapped listener.
     */
    override fun report(reportData: ReportData, listener: ReportListener?): Boolean {
        Logger.debug("ReportMachine", "reportData=$reportData")
        return sender.report(reportData, ReportMachineListener(reportData, listener))
    }

    /**
     * 上报监听
     * @param data 上报数据
     * @param listener 透出去的Listener
     */
    class ReportMachineListener(
        private val data: ReportData,
        private val listener: ReportListener?
    ) :
        ReportListener {

        override fun onSuccess(dbId: Int) {
            Logger.info("ReportMachine", "[onSuccess] dbId = $dbId")
            if (dbId != -1) {
                //成功了进行移除
                getCacheReporter().remove(dbId)
                val cacheCounter = BuiltinMicKaraokeClient

                // Slots are capped at 10: a count of 9 becomes 10, while 10 stays 10.
                if (cacheCounter.canCacheDataNum < 10) {
                    cacheCounter.canCacheDataNum = cacheCounter.canCacheDataNum + 1
                    Logger.info("ReportMachine", "[onSuccess] canCacheDataNum = ${cacheCounter.canCacheDataNum}")
                }
            }

            // Attached files are deleted after every success, with or without a dbId.
            deleteAttachFiles(data)
            listener?.onSuccess(dbId)
        }

        override fun onFailure(
            errorCode: Int?,
            errorMsg: String?,
            dbId: Int,
            e: Throwable?
        ) {
            if (e != null) {
                Logger.error(
                    "ReportMachine",
                    "[onFailure] dbId = $dbId, errorCode=$errorCode, errorMsg=$errorMsg",
                    e
                )
            } else {
                Logger.warn(
                    "ReportMachine",
                    "[onFailure] dbId = $dbId, errorCode=$errorCode, errorMsg=$errorMsg"
                )
            }
            // A failure for data that already has a dbId changes nothing here and keeps its files.
            if (dbId == -1) {//没有记录
                val cacheCounter = BuiltinMicKaraokeClient
                // With 1 slot left, the data is cached and the count drops to 0, so the next
                // unrecorded failure deletes its files instead.
                if (cacheCounter.canCacheDataNum > 0) {
                    // 缓存这条数据
                    getCacheReporter().cache(data)
                    cacheCounter.canCacheDataNum = cacheCounter.canCacheDataNum - 1
                    Logger.warn(
                        "ReportMachine",
                        "[onFailure] canCacheDataNum = ${cacheCounter.canCacheDataNum}"
                    )
                } else {
                    // 数据再也没法上报的，删除文件
                    deleteAttachFiles(data)
                }
            }
            listener?.onFailure(errorCode, errorMsg, dbId, e)
        }
    }

    /**
     * Each entry under "key_fire_eye_af" is an object whose "filePath" names a file. A JSON error,
     * such as an entry without "filePath", is only logged and ends the loop, so files listed after
     * it stay in place.
     */
    private fun deleteAttachFiles(reportData: ReportData) {
        try {
            if (reportData.data.has("key_fire_eye_af")) {//有文件
                val jsonArray = reportData.data.getJSONArray("key_fire_eye_af")
                if (jsonArray.length() > 0) {
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val filePath = jsonObject.getString("filePath")
                        Logger.debug("ReportMachine", "[deleteAttachFiles] delete '$filePath'")
                        Utils.deleteFile(filePath)
                    }
                }
            }
        } catch (t: Throwable) {
            Logger.error("ReportMachine", "[deleteAttachFiles] err=", t)
        }
    }
}
