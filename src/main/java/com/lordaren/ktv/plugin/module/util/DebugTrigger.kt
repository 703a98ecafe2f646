/*
 * Opens a debug deep-link page in dev mode, on a long press of a bound view or after a run of
 * DPAD_UP presses while it has focus. The press count and start time live on the singleton, so
 * every bound view shares them, and they reset whenever a view attaches, another key arrives or
 * the page opens.
 */
package com.lordaren.ktv.plugin.module.util

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import com.lordaren.ktv.config.KtvSdkManager

object DebugTrigger {

    class AttachListener(private val view: View) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            resetState()
            // The sixth DPAD_UP press on the focused view within a minute opens the debug page;
            // any other key restarts the sequence.
            view.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && view.hasFocus()) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // Elapsed time counts from the last reset, so the one-minute window opens
                        // at attach or at the last other key, not at the first UP press.
                        val hasError = SystemClock.uptimeMillis() - startTime > 1000 * 60
                        if (clickCount++ >= 5 && !hasError) {
                            openDebugPage(view)
                            resetState()
                        }
                    }
                } else {
                    resetState()
                }
                // Returning false leaves the key unconsumed, so normal focus movement still
                // happens.
                return@setOnKeyListener false
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            view.removeOnAttachStateChangeListener(this)
        }
    }

    private var startTime = 0L

    private var clickCount = 0

    fun bind(view: View) {
        if (!isDebugEnabled()) {
            return
        }
        view.setOnLongClickListener {
            openDebugPage(view)
            false
        }
        view.addOnAttachStateChangeListener(AttachListener(view))
    }

    private fun openDebugPage(view: View) {
        val action = Intent(Intent.ACTION_VIEW)
        action.data = Uri.parse("tmektv://kege.com/ktv/debug")
        view.context.startActivity(action)
    }

    private fun isDebugEnabled(): Boolean {
        return KtvSdkManager.getInstance().isDevMode
    }

    private fun resetState() {
        startTime = SystemClock.uptimeMillis()
        clickCount = 0
    }
}
