package com.lordaren.ktv.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A loading indicator that shows with an optional text, hides, and changes its text.
 */
abstract class AbstractLoadingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    abstract fun show(text: String?)

    abstract fun hide()

    abstract fun setLoadingText(text: String)
}
