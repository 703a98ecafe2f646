/*
 * Loading indicator that inflates its layout into itself. It shows a rotating icon with optional
 * text. show makes the view visible and starts the rotation, and hide stops the rotation and sets
 * the view to GONE.
 */
package com.lordaren.ktv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.lordaren.ktv.buildaar.R

class PlayLoadingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractLoadingView(context, attributeSet, defStyleAttr) {

    private val playIcon: ImageView
    private val loadingText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_play_loading, this)
        playIcon = findViewById(R.id.play_loading_view)
        loadingText = findViewById(R.id.loading_text)
    }

    override fun hide() {
        playIcon.clearAnimation()
        visibility = GONE
    }

    override fun show(text: String?) {
        visibility = VISIBLE
        // The animation is loaded again and restarted on each call.
        val anim = AnimationUtils.loadAnimation(context, R.anim.kg_rotation)
        playIcon.startAnimation(anim)
        // INVISIBLE rather than GONE, so the empty text keeps its layout space.
        if (text.isNullOrEmpty()) {
            loadingText.visibility = INVISIBLE
            loadingText.text = ""
        } else {
            loadingText.visibility = VISIBLE
            loadingText.text = text
        }
    }

    override fun setLoadingText(text: String) {
        // Only the text's visibility changes; the view stays hidden if hide ran.
        if (loadingText.visibility != VISIBLE) {
            loadingText.visibility = VISIBLE
        }
        loadingText.text = text
    }
}
