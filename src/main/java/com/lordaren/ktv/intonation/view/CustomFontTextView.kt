/*
 * Text view whose two constructors both apply a bold font from the app resources, loaded through
 * TypefaceCache; applyCustomFont is public, so callers can apply the font again.
 */
package com.lordaren.ktv.intonation.view

import android.content.Context
import android.util.AttributeSet
import com.lordaren.ktv.buildaar.R

/**
 * 定制字体
 */
open class CustomFontTextView : BoringTextView {
    constructor(context: Context) : super(context) {
        applyCustomFont()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyCustomFont()
    }

    fun applyCustomFont() {
        typeface = TypefaceCache.loadFont(context, R.font.visby_cf_bold)
    }
}
