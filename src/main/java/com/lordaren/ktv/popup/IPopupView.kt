/*
 * Contract for popups that a manager creates, shows, hides and dismisses, and to which it passes
 * key, touch, lifecycle and custom events. It also holds the type names a popup's info can carry
 * and a base class for popup work posted on a Handler.
 */
package com.lordaren.ktv.popup

import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent

interface IPopupView {

    fun addPopupViewListener(listener: PopupViewListener?)

    /**
     * 创建弹窗view，初始化
     */
    fun create(): IPopupView

    fun dispatchOnStart()

    fun dispatchOnStop()

    /**
     * 销毁弹窗view，释放资源
     */
    fun dismiss()

    fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean


    /**
     * 隐藏弹窗view
     */
    fun hide()

    fun getPopupInfo(): PopupInfo

    /**
     * 弹窗view是否显示
     */
    fun isShown(): Boolean

    /**
     * 弹窗消息转发
     */
    fun onReceiveEvent(event: PopupEvent): Boolean

    fun onTouchEvent(event: MotionEvent): Boolean

    fun removePopupViewListener(listener: PopupViewListener?)

    fun setCheckShowListener(listener: PopupResultListener<IPopupView, Boolean>?)

    /**
     * 判断弹窗是否需要显示
     */
    fun shouldShow(callback: PopupResultListener<Boolean, Unit>)

    fun show()

    fun showIfNeeded()

    /**
     * String values compared against PopupInfo.type; BasePopupView acts on VIEW when wiring
     * outside touches.
     */
    object Type {
        const val DIALOG = "dialog"
        const val DIALOG_FRAGMENT = "dialog_fragment"
        const val POPUP_WINDOW = "popup_window"
        const val VIEW = "view"
    }

    abstract class Task(val popup: IPopupView, val handler: Handler) : Runnable {
        val TAG: String = IPopupView::class.java.simpleName

        /**
         * Removes every pending post of this runnable from its handler.
         */
        fun cancel() {
            handler.removeCallbacks(this)
        }

        abstract fun doRun()

        override fun run() {
            Log.i(TAG, "run $this")
            doRun()
        }

        abstract fun start()

        override fun toString(): String {
            // Prints the popup followed by Object's default class-and-hash text.
            return "${popup}-${super.toString()}"
        }
    }
}
