/*
 * Declares a TextView subclass that only forwards its constructor, using the platform
 * textViewStyle as the default style attribute.
 */
package com.lordaren.ktv.module.play.scene.mediainfo

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

@SuppressLint("AppCompatCustomView")
class KeepFocusTextView : TextView {

    @JvmOverloads
    constructor (context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : super(context, attributeSet, defStyleAttr)
}
