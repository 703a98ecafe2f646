/*
 * Wraps the ResourcesCompat lookup so frame animations gain FrameDrawable's loop limit and frame
 * sizing.
 */
package com.lordaren.ktv.intonation.util

import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.lordaren.ktv.intonation.view.FrameDrawable

/**
 * Loads the intonation views' drawables; an animation-list comes back as a FrameDrawable.
 */
object DrawableLoader {
    fun load(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? {
        val drawable = ResourcesCompat.getDrawable(resources, id, theme)
        // A drawable that is already a FrameDrawable is returned as is, and a null lookup fails
        // the type test and comes back null.
        return if (drawable is AnimationDrawable && drawable !is FrameDrawable) {
            FrameDrawable.from(drawable)
        } else {
            drawable
        }
    }
}
