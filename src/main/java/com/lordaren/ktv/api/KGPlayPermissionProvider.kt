/*
 * Shows play-permission interceptions through the host app and resumes playback afterwards.
 * attachPage must be called first: it stores the LifecycleOwner activity and clears it on destroy.
 * requestPlayPermission cancels when no page is stored. Otherwise callPage, on the main thread,
 * stores an InterceptRecord and sends a "play_intercept" request to the host. Unless the host
 * returns true, the listener continues at once. When it does, waitPurchaseFinish watches the page
 * and calls the record's toContinue once the page comes back after a pause or stop.
 */
package com.lordaren.ktv.api

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.player.playlist.PendSong
import com.lordaren.ktv.player.preload.common.PlayPermissionCallback
import com.lordaren.ktv.player.preload.common.PlayPermissionProvider

/**
 * KTV 播放器权限请求大页面的实现
 *
 */
@Keep
class KGPlayPermissionProvider(
    private val pageProvider: AppRequestProvider, private val hostInfo: IKAppInfo
) : PlayPermissionProvider {

    val TAG = "KtvPlayer-PlayPermissionProvider"

    private var page: Activity? = null
    /**
     * Replaced on each callPage. The waiting observer reads this field at event time, not a
     * captured copy, so it acts on the newest record.
     */
    private var interceptRecord: InterceptRecord? = null
    /**
     * Kept so that a new wait can remove the previous observer before adding its own.
     */
    private var lastLifecycleObserver: LifecycleObserver? = null
    private val uiHandler = Handler(Looper.getMainLooper())

    private fun callPage(
        interceptType: String?,
        activity: Activity,
        song: PendSong?,
        data: JsonObject?,
        listener: PlayPermissionCallback?
    ) {
        // Posted to the main looper so that the record, the host request and the observer
        // registration all happen on the main thread, which LifecycleRegistry.addObserver
        // requires.
        uiHandler.post {
            KLog.error(
                TAG,
                "callPage: gotoVipPurchasePage, params=" + mapOf(
                    "song_id" to song?.mid, "data" to data?.toString()
                )
            )
            interceptRecord = InterceptRecord(interceptType, listener, hostInfo)
            val consume = pageProvider.request(
                activity,
                "type_play",
                "play_intercept",
                interceptType,
                null
            ) as? Boolean
            KLog.debug(TAG, "callPage: onPlayIntercepted consume=$consume")
            // A null, false or non-Boolean result counts as not consumed, so playback goes on
            // without waiting.
            if (consume != true) {
                listener?.onResponse()
            } else {
                waitPurchaseFinish(activity)
            }
        }
    }

    private fun waitPurchaseFinish(page: Activity) {
        // A page that is not a LifecycleOwner gets no observer, so nothing here calls the listener
        // for it.
        if (page is LifecycleOwner) {
            lastLifecycleObserver?.let {
                page.lifecycle.removeObserver(it)
            }
            // addObserver replays the events up to the page's current state, e.g. ON_CREATE,
            // ON_START and ON_RESUME for a resumed page. hasJumpPage is still false at that point,
            // so these replayed events do not continue.
            val lifecycleObserver: LifecycleObserver = object : LifecycleEventObserver {
                var hasJumpPage = false
                var hasContinued = false
                override fun onStateChanged(
                    source: LifecycleOwner, event: Lifecycle.Event
                ) {
                    when (event) {
                        Lifecycle.Event.ON_PAUSE,
                        Lifecycle.Event.ON_STOP -> {
                            // Leaving the page counts only while a record is pending.
                            if (interceptRecord != null) {
                                hasJumpPage = true
                            }
                            KLog.debug(
                                TAG,
                                "onStateChanged: page=${source.javaClass.simpleName}, event=$event, intercept record=$interceptRecord, hasJumpPage=$hasJumpPage"
                            )
                        }

                        Lifecycle.Event.ON_START,
                        Lifecycle.Event.ON_RESUME -> {
                            KLog.debug(
                                TAG,
                                "onStateChanged: page=${source.javaClass.simpleName}, hasJumpPage=$hasJumpPage, event=$event, handle interceptRecord=$interceptRecord"
                            )
                            // Continues only after a pause or stop, and only once per observer.
                            // For example, ON_STOP followed by ON_START calls toContinue, and the
                            // ON_RESUME after it is ignored.
                            if (interceptRecord != null && hasJumpPage && !hasContinued) {
                                interceptRecord?.toContinue()
                                hasJumpPage = false
                                // The observer continues only once, but stays registered so that
                                // ON_DESTROY still runs.
                                hasContinued = true
                            }
                        }

                        Lifecycle.Event.ON_DESTROY -> {
                            // Unregisters itself and destroys the record so that its pending login
                            // polls stop together with the page.
                            source.lifecycle.removeObserver(this)
                            interceptRecord?.destroy()
                            interceptRecord = null
                            KLog.error(
                                TAG,
                                "onStateChanged: page=${source.javaClass.simpleName}, event=$event, clear intercept record"
                            )
                        }
                        else -> {}
                    }
                }
            }
            page.lifecycle.addObserver(lifecycleObserver)
            this.lastLifecycleObserver = lifecycleObserver
        }
    }

    override fun attachPage(activity: Activity?) {
        // A null activity also fails this check and throws.
        if (activity !is LifecycleOwner) {
            throw IllegalArgumentException("attach page must be instance of lifecycleOwner")
        }
        // The observer below clears this reference on ON_DESTROY, so a destroyed activity is not
        // used for later requests.
        this.page = activity
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner, event: Lifecycle.Event
            ) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        KLog.debug(
                            TAG,
                            "onStateChanged: ${activity.javaClass.simpleName} onDestroy, clear page"
                        )
                        source.lifecycle.removeObserver(this)
                        page = null
                    }
                    else -> {}
                }
            }
        })
    }

    override fun requestPlayPermission(
        interceptType: String?,
        data: JsonObject?,
        song: PendSong?,
        listener: PlayPermissionCallback?
    ) {
        // Without an attached, live page there is nothing to show the intercept on, so the caller
        // gets onCancel instead of onResponse.
        if (page == null) {
            KLog.error(TAG, "onIntercept: error, playingPage is null")
            listener?.onCancel("onIntercept: playingPage=null, not in player page")
            return
        }
        KLog.error(
            TAG,
            "onIntercept: purchase vip to continue, interceptType=$interceptType, song=$song"
        )
        callPage(interceptType, page!!, song, data, listener)
    }

}
