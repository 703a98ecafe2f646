/*
 * Mutable holder of image loading options, defaulting to zero, null and false.
 */
package com.lordaren.ktv.api

import android.graphics.drawable.Drawable

data class ImageLoaderOption(
    var placeHolderResId: Int = 0,
    var placeHolder: Drawable? = null,
    var radius: Int = 0,
    var isRoundImage: Boolean = false
)
