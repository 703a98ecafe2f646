/*
 * Focusable, clickable console button built from an inflated layout with an icon, a title, a text
 * line, a VIP corner label and a selected-mark icon. The constructor picks the small or regular
 * layout once, from screen width, then binds the child views and sets the background.
 * setIconAndText and setTitleAndText are alternatives. Each shows either the icon or the title and
 * hides the other, sets the text, and hides the selected mark. So setSelectedIconVisible must come
 * after them to show it.
 */
package com.lordaren.ktv.module.play.scene.console

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.common.util.DisplayUtil

/**
 * 带有icon和文字的控制台按钮
 */
class ConsoleButton : LinearLayout {
    /**
     * Used by isUseSmallButton as the number of buttons assumed to sit in one row.
     */
    private val PLAY_CONSOLE_SIZE = 11

    private val icon: ImageView
    private val title: TextView
    private val text: TextView
    private val vipCorner: TextView
    private val selectedIcon: ImageView

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Chosen per instance at construction; a later change in screen width does not switch the
        // layout.
        val useSmallButton = isUseSmallButton()
        LayoutInflater.from(context)
            .inflate(if (useSmallButton) R.layout.view_console_button_small else R.layout.view_console_button, this)
        icon = findViewById(R.id.icon)
        title = findViewById(R.id.title)
        text = findViewById(R.id.text)
        vipCorner = findViewById(R.id.vip_corner)
        selectedIcon = findViewById(R.id.selected_icon)
        setBackgroundResource(R.drawable.kg_console_btn_bg)
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
    }

    private fun isUseSmallButton(): Boolean {
        val space = DisplayUtil.dp2px(1.0f)
        // 11 buttons of 100dp plus 10 gaps of 5dp is 1150dp. At 2px per dp that is 2300px, more
        // than 95% of a 1920px screen (1824px), so the small layout is used. At 1.5px per dp it is
        // 1725px, so the regular one is used.
        val width = PLAY_CONSOLE_SIZE * 100 * space + (PLAY_CONSOLE_SIZE - 1) * 5 * space
        return width > DisplayUtil.getScreenWidth() * 0.95
    }

    fun setIconAndText(iconId: Int, text: String) {
        title.visibility = View.GONE
        icon.visibility = View.VISIBLE
        icon.setImageResource(iconId)
        this.text.text = text
        selectedIcon.visibility = View.GONE
    }

    fun setTitleAndText(title: String, text: String) {
        this.title.visibility = View.VISIBLE
        icon.visibility = View.GONE
        this.title.text = title
        this.text.text = text
        selectedIcon.visibility = View.GONE
    }

    fun setVipCornerVisible(visible:Boolean) {
        vipCorner.visibility = if (visible) VISIBLE else GONE
    }

    fun setSelectedIconVisible(visible: Boolean) {
        selectedIcon.visibility = if (visible) VISIBLE else GONE
    }
}
