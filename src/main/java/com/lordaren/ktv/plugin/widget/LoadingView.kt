/*
 * Inflates a layout with a loading image and a text into this FrameLayout and lets callers set the
 * text, making the text view visible when first set.
 */
package com.lordaren.ktv.plugin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lordaren.ktv.buildaar.R

/**
 * Loading view
 *
 */
class LoadingView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attributeSet, defStyleAttr) {
    private val loadingImage: ImageView
    private val loadingText: TextView

    init {
        // Inflating with this view as root attaches the layout here, so both lookups below must
        // follow it.
        LayoutInflater.from(context).inflate(R.layout.view_loading, this)
        loadingImage = findViewById(R.id.play_loading_view)
        loadingText = findViewById(R.id.loading_text)
    }

    fun setLoadingText(text: String) {
        // Visibility is changed only if needed; the text is replaced on every call.
        if (loadingText.visibility != View.VISIBLE) {
            loadingText.visibility = View.VISIBLE
        }
        loadingText.text = text
    }
}
