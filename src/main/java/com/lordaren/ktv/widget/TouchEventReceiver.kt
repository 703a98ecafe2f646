/*
 * Contract for receivers of forwarded key and touch events, reporting whether each was consumed.
 */
package com.lordaren.ktv.widget

import android.view.KeyEvent
import android.view.MotionEvent
import androidx.annotation.Keep

@Keep
interface TouchEventReceiver {
    fun dispatchKeyEvent(event: KeyEvent): Boolean

    fun dispatchTouchEvent(ev: MotionEvent): Boolean

}
