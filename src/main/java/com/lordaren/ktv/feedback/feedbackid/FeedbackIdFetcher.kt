/*
 * Polls a service for pending feedback ids on a dedicated HandlerThread and turns each id into a
 * queued task that sends feedback, dumps logcat and uploads zipped logs. reset clears the queue
 * and schedules a fetch 3 seconds later. Each successful response adds tasks, runs one through
 * processNext and schedules the next fetch, and a failure only reschedules. taskQueue is touched
 * from both the callback and the handler thread, so every access locks on it. cancelFetch drops
 * the pending fetch and clears the queue.
 */
package com.lordaren.ktv.feedback.feedbackid

import android.os.Handler
import android.os.HandlerThread
import com.tencent.qqmusicsdk.player.storage.MediaType
import com.lordaren.ktv.feedback.business.FeedbackBusiness
import com.lordaren.ktv.feedback.business.FeedbackConfig
import com.lordaren.ktv.feedback.business.LogUploader
import com.lordaren.ktv.feedback.logcat.LogcatCollector
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.network.KtvRetrofitService
import com.lordaren.ktv.network.core.TmeCall
import com.lordaren.ktv.network.core.TmeCallback
import java.util.LinkedList
import org.json.JSONObject

object FeedbackIdFetcher {

    private val handlerThread: HandlerThread = HandlerThread("GetFeedBackId")
    /**
     * Every access is inside synchronized(taskQueue).
     */
    private val taskQueue: LinkedList<Runnable> = LinkedList<Runnable>()
    /**
     * Set once in init, right after the thread starts.
     */
    private var handler: Handler?

    init {
        handlerThread.start()
        handler = Handler(handlerThread.looper)
    }

    fun reset() {
        // Clearing is posted, so it runs after messages already queued on the handler.
        handler?.post { clearTaskQueue() }
        postDelayedFetch()
    }

    /**
     * Takes at most one task per call, and an empty queue yields null so nothing runs. Tasks run
     * on the handler thread, one after another.
     */
    fun processNext() {
        handler?.post {
            val feedbackRunnable = synchronized(taskQueue) { taskQueue.poll() }
            feedbackRunnable?.run()
        }
    }

    /**
     * A request already sent still reaches its callback, which calls postDelayedFetch and
     * schedules polling again.
     */
    fun cancelFetch() {
        // 移除定时任务
        handler?.removeCallbacks(fetchTask)
        // 清空任务池
        handler?.post { clearTaskQueue() }
    }

    /**
     * Held as one instance so removeCallbacks can match it.
     */
    private val fetchTask = Runnable { requestFeedbackIds() }

    private fun postDelayedFetch() {
        // Removing first keeps at most one fetch pending.
        handler?.removeCallbacks(fetchTask)
        handler?.postDelayed(fetchTask, 1000 * 3)
    }

    private fun requestFeedbackIds() {
        val service = KtvRetrofitService.get().getService(FeedbackIdService::class.java)
        service.getFeedBackIds(FeedbackConfig.getPrimaryText(), FeedbackConfig.getSecondaryText()).enqueue(FeedbackIdCallback())
    }

    private fun clearTaskQueue() {
        synchronized(taskQueue) { taskQueue.clear() }
    }


    class FeedbackIdCallback : TmeCallback<GetFeedBackIdEntity>() {
        override fun onSuccess(
                call: TmeCall<*>?,
                result: GetFeedBackIdEntity?
        ) {
            // A null result or list queues nothing, but processNext and rescheduling still happen.
            result?.feedBackIdList?.also { dataList ->
                for (feedBackIdEntity in dataList) {
                    if (feedBackIdEntity != null) {
                        try {
                            val feedBackId = feedBackIdEntity.feedBackId
                            // Empty ids are skipped. The same id returned by two polls is queued
                            // twice.
                            if (!feedBackId.isNullOrEmpty()) {
                                synchronized(taskQueue) {
                                    taskQueue.add(Runnable {
                                        uploadFeedbackLog(feedBackIdEntity)
                                    })
                                }
                            }
                        } catch (exp: Throwable) {
                            KLog.error(
                                    "GetFeedBackId",
                                    "UploadLog exp :" + exp
                            )
                        }
                    }
                }
            }
            // Only one queued task runs per successful poll; the rest wait for later calls.
            processNext()
            postDelayedFetch()
        }

        override fun onFail(call: TmeCall<*>?, throwable: Throwable) {
            KLog.info("GetFeedBackId", "onFailure: " + throwable.message)
            // A failure simply retries after the same 3-second delay.
            postDelayedFetch()
        }

        /**
         * Order: feedback info is sent, logcat is dumped to the log media path, then a new
         * LogUploader zips and uploads. A fresh uploader means batchId and chunk results are not
         * shared between ids.
         */
        private fun uploadFeedbackLog(feedBackIdEntity: FeedBackIdEntity) {
            val userId = FeedbackConfig.getDisplayText()
            val jsonObject = JSONObject()
            jsonObject.put("qua", FeedbackConfig.getTertiaryText())
            jsonObject.put("userid", userId)
            FeedbackBusiness.sendFeedback(
                    feedBackIdEntity.feedBackId,
                    userId,
                    jsonObject.toString()
            )
            LogcatCollector.getInstance().dumpLogs(MediaType.LOG.getPath())
            LogUploader().reportLog(feedBackIdEntity.feedBackId)
        }
    }
}
