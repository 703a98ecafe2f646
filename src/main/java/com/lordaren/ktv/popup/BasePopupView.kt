/*
 * Base implementation of a popup drawn as a child view inside the container held by its PopupInfo.
 * create runs initView, initViewModel and initListener once. setRootView adds the content view to
 * the container and sets its starting visibility. show and hide toggle that view, and dismiss
 * hides it and notifies registered listeners. Three atomic flags carry state between these calls:
 * mCreated gates lifecycle and dismiss handling, mDestroyed limits dismiss to one run per show,
 * and mShowOnCreated passes a pending show request into setRootView when the root is attached
 * during creation.
 */
package com.lordaren.ktv.popup

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.lordaren.ktv.common.util.DisplayUtil
import com.lordaren.ktv.log.KLog
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

abstract class BasePopupView : IPopupView {

    var mRootView: View? = null
    private var mCheckShowListener: PopupResultListener<IPopupView, Boolean>? = null
    val mPopupInfo = PopupInfo()
    private val mListeners = CopyOnWriteArrayList<PopupViewListener>()
    /**
     * Set by the first create; dismiss, dispatchOnStart and dispatchOnStop do nothing until it is
     * true.
     */
    private val mCreated = AtomicBoolean(false) // 只执行一次
    /**
     * Becomes true on dismiss; show clears it so that the next dismiss runs again.
     */
    private val mDestroyed = AtomicBoolean(false)
    /**
     * Set by show before creation so that a root view attached by setRootView starts visible;
     * whichever of setRootView or show reads it first clears it.
     */
    private val mShowOnCreated = AtomicBoolean(false)

    val mContext: Context by lazy {
        mContainerView.context
    }

    //布局位于中心的时候给默认的间距
    val mMarginCenter =
        ((DisplayUtil.getScreenHeight() - 45 * DisplayUtil.getScreenDensity()) / 2).toInt()

    val DEFAULT_TOAST_DURATION = 2 * 1000

    init {
        // The id defaults to the fully qualified class name, so two instances of the same subclass
        // share an id, and PopupGroupList.add keeps only the first of them.
        mPopupInfo.popupId = javaClass.name
    }

    /**
     * Checks the touch's raw screen coordinates against the view's on-screen rectangle, edges
     * included. For a view at (100, 200) of size 300x50, a touch at (400, 250) is inside and one
     * at (401, 250) is not. A null view or event counts as outside.
     */
    private fun isTouchPointInView(view: View?, ev: MotionEvent?): Boolean {
        if (view == null || ev == null) {
            return false
        }
        val x = ev.rawX.toInt()
        val y = ev.rawY.toInt()
        var isInView = false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height
        if (x in left..right && y >= top && y <= bottom) {
            isInView = true
        }
        return isInView
    }

    private fun onCreate() {
        initView()
        initViewModel()
        initListener()
    }

    override fun addPopupViewListener(listener: PopupViewListener?) {
        if (listener == null) {
            return
        }
        // Duplicate listeners are ignored, so each listener is called once per event.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener)
        }
    }

    override fun create(): IPopupView {
        // getAndSet lets creation run once, even when create is called again or concurrently;
        // later calls just return this.
        if (mCreated.getAndSet(true)) {
            return this
        }
        log("create")
        onCreate()
        return this
    }

    override fun dismiss() {
        if (!mCreated.get()) {
            return
        }
        if (mDestroyed.getAndSet(true)) {
            return
        }
        // Only hides the root view; it stays attached to the container, so a later show can make
        // it visible again.
        mRootView?.visibility = View.GONE
        onDismiss()
        // Listeners are called after onDismiss; the copy-on-write list lets a listener remove
        // itself during this loop.
        val iterator = mListeners.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next()
            listener.onPopupDismiss(this)
        }
    }

    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        if (!isShown()) {
            return false
        }
        // Only a BACK press (ACTION_DOWN) is handled: it dismisses the popup and consumes the
        // event. The matching ACTION_UP and all other keys return false.
        when (keyEvent.action) {
            KeyEvent.ACTION_DOWN -> {
                when (keyEvent.keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        dismiss()
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun dispatchOnStart() {
        if (!mCreated.get()) {
            return
        }
        onStart()
    }

    override fun dispatchOnStop() {
        if (!mCreated.get()) {
            return
        }
        onStop()
    }

    /**
     * The fallback check used by shouldShow when neither force-show nor the check listener
     * decides; it reports the current visibility.
     */
    open fun doShouldShow(callback: PopupResultListener<Boolean, Unit>) {
        callback.onResult(isShown())
    }

    fun ensureCreate() {
        create()
    }

    val contentView: View?
        get() = mRootView

    val context: Context?
        get() = mContainerView?.context

    fun getString(resId: Int): String? {
        return context?.resources?.getString(resId)
    }

    val mContainerView: ViewGroup
        get() = mPopupInfo.containerView!!

    override fun getPopupInfo(): PopupInfo {
        return mPopupInfo
    }

    /**
     * Throws if no popup manager is set or if it returns no owner.
     */
    open val owner: LifecycleOwner
        get() = mPopupInfo.popupManager?.getLifeCycleOwner()!!

    /**
     * Unlike dismiss, hide creates the popup if needed, leaves mDestroyed untouched and notifies
     * no listeners.
     */
    override fun hide() {
        ensureCreate()
        mRootView?.visibility = View.GONE
    }

    abstract fun initListener()

    abstract fun initView()

    open fun initViewModel() {
    }

    /**
     * Shown means a root view exists and is VISIBLE; being attached to the container is not
     * enough.
     */
    override fun isShown(): Boolean {
        return mRootView != null && mRootView!!.visibility == View.VISIBLE
    }

    fun log(msg: String) {
        KLog.d(tag(), msg)
    }

    open fun onDismiss() {

    }

    override fun onReceiveEvent(event: PopupEvent): Boolean {
        return false
    }

    open fun onShow() {

    }

    open fun onStart() {

    }

    open fun onStop() {

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun removePopupViewListener(listener: PopupViewListener?) {
        mListeners.remove(listener)
    }

    /**
     * Throws unless the container's context is a FragmentActivity.
     */
    fun requireActivity(): FragmentActivity {
        return context as FragmentActivity
    }

    override fun setCheckShowListener(listener: PopupResultListener<IPopupView, Boolean>?) {
        mCheckShowListener = listener
    }

    /**
     * Installs a touch listener on the container. isOutsideTouchable is read on every event, so
     * turning it off later disables the behaviour without removing the listener.
     */
    fun setOutsideTouchable() {
        mContainerView?.setOnTouchListener { v, event ->
            if (!getPopupInfo().isOutsideTouchable) {
                return@setOnTouchListener false
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A press outside the root view dismisses the popup and consumes the press; a
                    // press inside falls through with false.
                    if (!isTouchPointInView(mRootView, event)) {
                        dismiss()
                        return@setOnTouchListener true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // A release calls performClick on the container and still returns false.
                    v.performClick()
                }
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Inflates with the container as parent for layout params but with attachToRoot false, because
     * the overload below adds the view itself.
     */
    fun setRootView(@LayoutRes layoutId: Int) {
        val container = mContainerView ?: return
        val view = LayoutInflater.from(container.context).inflate(layoutId, container, false)
        setRootView(view)
    }

    fun setRootView(view: View, lp: FrameLayout.LayoutParams? = null) {
        val container = mContainerView ?: return
        mRootView = view
        if (lp != null) {
            container.addView(view, lp)
        } else {
            container.addView(view)
        }
        // If show asked for visibility before creation reached this point, the flag is consumed
        // here and the root starts visible; otherwise the root starts hidden until show is called.
        if (mShowOnCreated.getAndSet(false)) {
            mRootView?.visibility = View.VISIBLE
        } else {
            mRootView?.visibility = View.GONE
        }
        // Outside-touch dismissal is wired only for VIEW type popups whose info asks for it.
        if (getPopupInfo().type == IPopupView.Type.VIEW) {
            if (getPopupInfo().isOutsideTouchable) {
                setOutsideTouchable()
            }
        }
    }

    /**
     * The decision order is: isForceShow first, then a non-null answer from the check listener,
     * then doShouldShow. A check listener that returns null defers to the next step.
     */
    override fun shouldShow(callback: PopupResultListener<Boolean, Unit>) {
        if (getPopupInfo().isForceShow) {
            callback.onResult(true)
            return
        }
        val result = mCheckShowListener?.onResult(this)
        if (result != null) {
            callback.onResult(result)
            return
        }
        doShouldShow(callback)
    }

    override fun show() {
        // The flag is raised before ensureCreate so that a setRootView call made during creation
        // attaches the root already visible.
        mShowOnCreated.set(true)
        ensureCreate()
        mDestroyed.set(false)
        // If the flag is still set, setRootView did not consume it (for example, the popup was
        // already created), so visibility is set here. If setRootView consumed it, the root is
        // already visible and only the callbacks remain.
        if (mShowOnCreated.getAndSet(false)) {
            mRootView?.visibility = View.VISIBLE
            onShow()
            mListeners.iterator().forEach { it.onPopupShow(this) }
        } else if (isShown()) {
            onShow()
            mListeners.iterator().forEach { it.onPopupShow(this) }
        }
    }

    /**
     * Skips show and its callbacks while the root is already visible.
     */
    override fun showIfNeeded() {
        if (!isShown()) {
            show()
        }
    }

    /**
     * Log tag used by log; defaults to the simple class name.
     */
    open fun tag(): String {
        return javaClass.simpleName
    }
}
