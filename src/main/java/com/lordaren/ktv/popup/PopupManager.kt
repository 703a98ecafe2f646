/*
 * Keeps a registry of popup views for one lifecycle owner and container view, decides which one to
 * show, and routes key, touch, lifecycle and custom events to them. attach binds the manager to an
 * owner's lifecycle and a container, which add then copies into each popup's info, so attach
 * should come before add. Every added popup reports back through a private listener: a show makes
 * it the current popup and starts its display timeout, and a dismiss clears it, cancels its tasks
 * and, when nothing else is showing, asks showNext for the next candidate. Each show waits for the
 * popup's asynchronous shouldShow answer and is skipped once the manager is destroyed.
 */
package com.lordaren.ktv.popup

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lordaren.ktv.log.KLog
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Open so that subclasses can override sendEvent; instances other than the shared one get a log
 * tag with their hash and owner class when attached.
 */
open class PopupManager : LifecycleEventObserver {

    companion object {
        /**
         * Returns the one shared instance, created eagerly with the class.
         */
        @JvmStatic
        fun get(): PopupManager {
            return sInstance
        }

        /**
         * The static instance keeps its container view until ON_DESTROY clears it, while the owner
         * is only held weakly.
         */
        @SuppressLint("StaticFieldLeak")
        private val sInstance = PopupManager()

        private const val KEY_POPUP_SHOW = "popup_show_"
    }

    /**
     * 是否启用循环显示(默认开启)
     * true: 循环显示, 直到当前popup#shouldShow 为true
     * false: 只显示一次下一个弹框
     */
    var isLoopMode: Boolean = true

    /**
     * 外部弹框检测
     * 判断是否有外部弹窗，用于控制弹框显示
     */
    var externalPopupDetector: PopupResultListener<Any, Boolean>? = null

    /**
     * Checked by log; false silences all of this manager's debug output.
     */
    var mEnableLog = true

    /**
     * Registry of added popups; lookups, removal and the list order used by every scan in this
     * class go through it.
     */
    val mPopups = PopupGroupList()

    /**
     * Weak so the manager does not keep the owner alive; isAttached and getLifeCycleOwner read it.
     */
    private var mOwnerRef: WeakReference<LifecycleOwner?> = WeakReference(null)

    /**
     * Handed to each popup in add, so popups added before attach receive null.
     */
    private var mContainerView: ViewGroup? = null
    /**
     * Set by every show callback and cleared only when that same popup is dismissed;
     * hasInternalPopupShown reads it.
     */
    private var mCurrPopup: IPopupView? = null
    /**
     * Global gate on chaining; dismissAll turns it off so the dismiss callbacks it triggers stop
     * at the first check in showNext.
     */
    private var mEnableShowNextWhenDismiss = true
    private var mTag = "PopupManager"
    // Check Popup destroyed
    private val mDestroyed = AtomicBoolean(false)
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Copy-on-write so a listener may add or remove itself while callbacks are being delivered.
     */
    private val mListeners = CopyOnWriteArrayList<PopupViewListener>()

    /**
     * Only registers the popup and subscribes the internal listener; nothing is shown until
     * tryShow, forceShow or showNext runs.
     */
    fun <T : IPopupView> add(popupView: T) {
        popupView.getPopupInfo().containerView = mContainerView
        popupView.getPopupInfo().popupManager = this
        log("addPopup " + popupView.javaClass.simpleName + ", " + popupView.getPopupInfo())
        popupView.addPopupViewListener(mPopupViewListener)
        mPopups.add(popupView)
    }

    /**
     * Null and already-registered listeners are ignored, so each listener is called once per
     * event.
     */
    fun addPopupViewListener(listener: PopupViewListener?) {
        if (listener == null) return
        if (!mListeners.contains(listener)) {
            mListeners.add(listener)
        }
    }

    /**
     * Recording the task on the popup's info lets the dismiss callback and initPopupTasks cancel
     * it later.
     */
    private fun addTask(task: IPopupView.Task) {
        task.popup.getPopupInfo().tasks.add(task)
        task.start()
    }

    /**
     * Always resets first, dismissing the registered popups and emptying the registry, even when
     * the owner and container are unchanged and the method returns early.
     */
    fun attach(owner: LifecycleOwner, parentView: ViewGroup) {
        reset()
        val previousOwner = mOwnerRef.get()
        if (previousOwner === owner && mContainerView === parentView) {
            return
        }
        previousOwner?.lifecycle?.removeObserver(this)
        if (this != sInstance) {
            mTag = "PopupManager#${this.hashCode()}#${owner.javaClass.simpleName}"
        }
        // Removing before adding leaves a single registration if this owner was already observed.
        owner.lifecycle.removeObserver(this)
        owner.lifecycle.addObserver(this)
        mContainerView = parentView
        mOwnerRef = WeakReference(owner)
    }

    /**
     * Returns an empty string when no popup is current.
     */
    fun currentShowingPopup(): String {
        return mCurrPopup?.getPopupInfo()?.popupId ?: ""
    }

    /**
     * Unknown ids are ignored; the reason is only logged.
     */
    fun dismiss(popupId: String?, reason: String? = null) {
        log("dismiss " + popupId + " reason: " + reason)
        val popup = mPopups.get(popupId) ?: return
        popup.dismiss()
    }

    /**
     * Does nothing and returns false unless a popup is current; otherwise dismisses every
     * registered popup with chaining switched off, then switches it back on.
     */
    fun dismissAll(): Boolean {
        if (!hasInternalPopupShown()) {
            log("dismissAll, no popup showing")
            return false
        }
        val popupList = mPopups.getPopupList()
        log("dismissAll size: " + popupList.size + ", currentPopup: " + mCurrPopup?.getPopupInfo()?.popupId)
        setEnableShowNextWhenDismiss(false)
        popupList.forEach { it.dismiss() }
        setEnableShowNextWhenDismiss(true)
        return true
    }

    /**
     * The current popup gets the key first, then the others in list order; the first consumer
     * wins. An unconsumed key restarts the current popup's timeout, so it counts from the last key
     * no popup used.
     */
    fun dispatchKeyEvent(keyEvent: KeyEvent?): Boolean {
        keyEvent ?: return false
        val popupList = mPopups.getPopupList()
        if (mCurrPopup?.dispatchKeyEvent(keyEvent) == true) return true
        popupList.forEach {
            if (it != mCurrPopup && it.dispatchKeyEvent(keyEvent)) {
                return true
            }
        }
        mCurrPopup?.getPopupInfo()?.tasks?.filterIsInstance<CheckDisplayTimeoutTask>()?.forEach { it.start() }
        return false
    }

    fun dispatchOnDismiss() {
        // getAndSet makes repeated calls no-ops until reset clears the flag; because the flag is
        // set before the dismisses, their callbacks never call showNext.
        if (mDestroyed.getAndSet(true)) return
        log("onDestroy")
        mPopups.getPopupList().forEach { it.dismiss() }
        mPopups.clear()
        mOwnerRef.clear()
    }

    /**
     * Forwards visibility to every registered popup, skipped after destruction.
     */
    fun dispatchOnStart() {
        if (isDestroyed()) return
        mPopups.getPopupList().forEach { it.dispatchOnStart() }
    }

    fun dispatchOnStop() {
        if (isDestroyed()) return
        mPopups.getPopupList().forEach { it.dispatchOnStop() }
    }

    /**
     * Unlike keys, touches go to popups strictly in list order; an unconsumed ACTION_DOWN restarts
     * the current popup's timeout.
     */
    fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        mPopups.getPopupList().forEach {
            if (it.onTouchEvent(event)) return true
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            mCurrPopup?.getPopupInfo()?.tasks?.filterIsInstance<CheckDisplayTimeoutTask>()
                ?.forEach { it.start() }
        }
        return false
    }

    fun findPopupInfo(popupId: String): PopupInfo? {
        val nextPopup = mPopups.get(popupId)
        return nextPopup?.getPopupInfo()
    }

    /**
     * Skips tryShow's priority and already-showing checks but still needs a true shouldShow
     * answer; isForceShow stays set until onPopupShow clears it.
     */
    fun forceShow(popupId: String) {
        log("forceShow $popupId")
        val nextPopup = mPopups.get(popupId)
        if (nextPopup == null) {
            log("no popupId: $popupId")
            return
        }
        if (nextPopup.isShown()) {
            log("$nextPopup is shown")
            return
        }
        nextPopup.getPopupInfo().isForceShow = true
        nextPopup.shouldShow {
            if (!it || isDestroyed()) return@shouldShow
            nextPopup.show()
        }
    }

    fun getLifeCycleOwner(): LifecycleOwner? {
        return mOwnerRef.get()
    }

    fun getShowingPopupView(): IPopupView? {
        return mCurrPopup
    }

    /**
     * Asks the detector with a null argument; without a detector the answer is false.
     */
    fun hasExternalPopupShown(): Boolean {
        return externalPopupDetector?.onResult(null) == true
    }

    fun hasInternalPopupShown(): Boolean {
        return mCurrPopup != null
    }

    fun hasPopupShown(): Boolean {
        return hasInternalPopupShown() || hasExternalPopupShown()
    }

    fun isAttached(): Boolean {
        return mOwnerRef.get() != null
    }

    private fun isDestroyed(): Boolean {
        return mDestroyed.get()
    }

    fun isShown(popupId: String?): Boolean {
        return mPopups.get(popupId)?.isShown() == true
    }

    fun log(msg: String) {
        if (!mEnableLog) return
        KLog.debug(mTag, msg)
    }

    private fun onShowNextFinish() {
    }

    /**
     * Only start, stop and destroy matter; destroy stops observing, tears everything down and
     * drops the container.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        log("${source.javaClass.simpleName}#${source.hashCode()} onStateChanged: ${event}")
        when (event) {
            Lifecycle.Event.ON_START -> {
                dispatchOnStart()
            }
            Lifecycle.Event.ON_STOP -> {
                dispatchOnStop()
            }
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                dispatchOnDismiss()
                mContainerView = null
            }
            else -> {}
        }
    }

    fun <T : IPopupView> remove(popupView: T) {
        remove(popupView.getPopupInfo().popupId)
    }

    /**
     * Taking the popup out of the registry before dismissing it keeps the dismiss callback's
     * showNext from offering it again.
     */
    fun remove(popupId: String) {
        log("removePopup: $popupId")
        val popup = mPopups.remove(popupId)
        if (popup != null) {
            popup.dismiss()
        }
    }

    fun removePopupViewListener(listener: PopupViewListener?) {
        mListeners.remove(listener)
    }

    /**
     * Clearing the destroyed flag makes the manager usable again after a destroy.
     */
    fun reset() {
        log("reset")
        dismissAll()
        mPopups.clear()
        mEnableShowNextWhenDismiss = true
        mDestroyed.set(false)
    }

    open fun sendEvent(event: PopupEvent) {
        log("sendEvent: $event")
        // Stops at the first popup in list order that returns true, so later popups never see that
        // event.
        mPopups.getPopupList().forEach { if (it.onReceiveEvent(event)) return }
    }

    private fun setEnableShowNextWhenDismiss(isEnable: Boolean) {
        mEnableShowNextWhenDismiss = isEnable
        log("setEnableShowNextWhenDismiss: $isEnable")
    }

    fun showNext() {
        log("showNext")
        // Offers the highest-priority popup first, then walks on from it, and stops once the walk
        // comes back to a popup it already tried, so loop mode cannot cycle forever.
        val popup = maximumPriorityPopup()
        val popupId = popup?.getPopupInfo()?.popupId
        val visited = HashSet<String>()
        // The stop condition is true for an id already in the set. With list [A(10), B(5), C(5)]
        // all declining: A is offered, then B, then C, then B again, which stops the walk.
        showNext(popupId, { !visited.add(it) }, true)
    }

    /**
     * Returns without showing when beforePopupId is unknown, chaining is globally off, or that
     * popup's showNextWhenDismiss is false, which also applies when it is the popup being offered.
     */
    fun showNext(beforePopupId: String?, stopCondition: ((String) -> Boolean)?, offerBefore: Boolean = false) {
        val beforePopup = mPopups.get(beforePopupId)
        if (beforePopup == null) {
            log("showNext beforePopup is NULL")
            if (beforePopupId.isNullOrEmpty()) {
            } else {
                onShowNextFinish()
            }
            return
        }
        if (!mEnableShowNextWhenDismiss) {
            log("showNext globalShowNextWhenDismiss: $mEnableShowNextWhenDismiss")
            onShowNextFinish()
            return
        }
        if (!beforePopup.getPopupInfo().showNextWhenDismiss) {
            log("showNext showNextWhenDismiss: ${beforePopup.getPopupInfo().showNextWhenDismiss}")
            onShowNextFinish()
            return
        }
        // the previous popup itself when it is to be offered, else the first other popup whose
        // priority does not exceed the previous one
        val nextPopup = if (offerBefore) beforePopup else mPopups.getPopupList().find {
            it.getPopupInfo().priority <= beforePopup.getPopupInfo().priority && it != beforePopup
        }
        // A candidate that is already showing ends the walk rather than being skipped.
        if (nextPopup == null || nextPopup.isShown()) {
            log("checkShowNext $nextPopup, isShown: ${nextPopup?.isShown()}")
            if (nextPopup == null) onShowNextFinish()
            return
        }
        // A declined candidate becomes the new starting point only in loop mode and while the stop
        // condition, if any, is false; a null condition walks without bound.
        nextPopup.shouldShow {
            log("checkShowNext result: $it, $nextPopup")

            if (!it) {
                if (isLoopMode && (stopCondition == null || stopCondition(nextPopup.getPopupInfo().popupId).not())) {
                    showNext(nextPopup.getPopupInfo().popupId, stopCondition)
                }
            } else {
                // The answer may arrive after teardown, so destruction is checked again here.
                if (isDestroyed()) return@shouldShow
                nextPopup.show()
            }
        }
    }

    /**
     * Priority check: with a current popup of priority 5, a candidate of 3 is ignored and one of 5
     * goes ahead; with no current popup the Int.MIN_VALUE fallback skips the check.
     */
    fun tryShow(
        popupId: String,
        checkHasPopupShown: Boolean = false,
        checkPriority: Boolean = true
    ) {
        val nextPopup = mPopups.get(popupId)
        log("initPopupViews tryShow $popupId, checkHasPopupShown: $checkHasPopupShown, checkPriority: $checkPriority, nextPopup: $nextPopup"
        )
        if (nextPopup == null) {
            log("no popupId: $popupId")
            return
        }
        if (nextPopup.isShown()) {
            log("$nextPopup is shown")
            return
        }
        if (checkPriority) {
            val priority = getShowingPopupView()?.getPopupInfo()?.priority ?: Int.MIN_VALUE
            if (priority != Int.MIN_VALUE && nextPopup.getPopupInfo().priority < priority) {
                log("nextPopup priority: ${nextPopup.getPopupInfo().priority} < $priority, ignore show")
                return
            }
        }
        // Also consults the external detector, not only the current popup.
        if (checkHasPopupShown && hasPopupShown()) {
            log("hasPopupShown:$checkHasPopupShown")
            return
        }
        nextPopup.shouldShow {
            if (!it || isDestroyed()) return@shouldShow
            log("nextPopup show")
            nextPopup.show()
        }
    }

    /**
     * 回调
     */
    private val mPopupViewListener = object : PopupViewListener {
        // Clears the current popup only if it is this one, drops one-time popups, and chains to
        // showNext only when neither an internal nor an external popup is showing and the manager
        // is alive; outside listeners hear last.
        override fun onPopupDismiss(popup: IPopupView) {
            log("onDismiss: $popup")
            if (mCurrPopup == popup) {
                updateCurrPopup(null)
            }
            val tasks = popup.getPopupInfo().tasks
            tasks.forEach { it.cancel() }
            tasks.clear()
            if (popup.getPopupInfo().isShowOnce) {
                remove(popup)
            }
            if (!hasPopupShown() && !isDestroyed()) {
                showNext()
            }
            mListeners.forEach { it.onPopupDismiss(popup) }
        }

        // The new popup becomes current before the previous one is checked, so dismissing a
        // singleton predecessor neither clears mCurrPopup nor chains to showNext.
        override fun onPopupShow(popup: IPopupView) {
            log("onShow: $popup")
            val lastShowingPopup = mCurrPopup
            updateCurrPopup(popup)
            if (popup.getPopupInfo().isForceShow) {
                popup.getPopupInfo().isForceShow = false
            }
            initPopupTasks(popup)
            val isSingleton = lastShowingPopup?.getPopupInfo()?.isSingleton == true
            if (isSingleton) {
                lastShowingPopup?.dismiss()
            }
            mListeners.forEach { it.onPopupShow(popup) }
        }

        // Start and stop are only relayed to outside listeners.
        override fun onPopupStart(popup: IPopupView) {
            mListeners.forEach { it.onPopupStart(popup) }
        }

        override fun onPopupStop(popup: IPopupView) {
            mListeners.forEach { it.onPopupStop(popup) }
        }
    }

    /**
     * Dismisses its popup after showRemainTime milliseconds; a value of zero or less disables it.
     * Each start cancels the pending run before posting, so restarting on input only pushes the
     * deadline back.
     */
    inner class CheckDisplayTimeoutTask(popup: IPopupView) : IPopupView.Task(popup, mHandler) {
        override fun start() {
            KLog.debug(TAG, "CheckDisplayTimeoutTask start")
            if (popup.getPopupInfo().showRemainTime <= 0) return
            handler.removeCallbacks(this@CheckDisplayTimeoutTask)
            handler.postDelayed(this@CheckDisplayTimeoutTask, popup.getPopupInfo().showRemainTime)
        }

        override fun doRun() {
            popup.dismiss()
        }
    }

    /**
     * Cancels tasks left from an earlier showing before adding a fresh timeout, so a re-shown
     * popup has a single timer.
     */
    private fun initPopupTasks(popup: IPopupView) {
        val tasks = popup.getPopupInfo().tasks
        tasks.forEach { it.cancel() }
        tasks.clear()
        addTask(CheckDisplayTimeoutTask(popup))
        log("initPopupTasks size: ${tasks.size}")
    }

    /**
     * maxByOrNull returns the first popup with the top priority in list order, or null when none
     * are registered, which makes showNext() do nothing.
     */
    private fun maximumPriorityPopup(): IPopupView? {
        return mPopups.getPopupList().maxByOrNull { it.getPopupInfo().priority }
    }

    private fun updateCurrPopup(popup: IPopupView?) {
        mCurrPopup = popup
        log("updateCurrPopup $mCurrPopup")
    }
}
