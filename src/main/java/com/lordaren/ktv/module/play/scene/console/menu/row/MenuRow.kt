/*
 * Base for one row of the console menu: it supplies a title view and a row body view, each built
 * once through a subclass hook and then cached. The first creation call for either view records
 * the position passed in, and selectRow later sends that stored position to the ControlLayout.
 * Subclasses can build a bold, centred white title through createDefaultTitleView.
 */
package com.lordaren.ktv.module.play.scene.console.menu.row

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.module.play.scene.console.menu.ControlLayout

abstract class MenuRow(val controlLayout: ControlLayout) {
    private var titleView: View? = null

    /**
     * Null until a view is created; each getter sets it only when its own cache is empty, so the
     * later of the two creations wins.
     */
    var position: Int? = null
        private set

    var rowView: ViewGroup? = null
        private set

    fun createDefaultTitleView(parent: ViewGroup, title: String, onClick: View.OnClickListener): View {
        val c = parent.context
        val tv = TextView(c)
        tv.text = title
        tv.gravity = Gravity.CENTER
        tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Pivot at the top-left corner, so any scaling of the title grows right and down from
        // there.
        tv.pivotX = 0f
        tv.pivotY = 0f
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.resources.getDimensionPixelSize(R.dimen.karaoke_control_title_text_size).toFloat())
        tv.setTextColor(c.resources.getColor(R.color.white))
        tv.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        tv.isFocusable = false
        tv.isClickable = false
        tv.isFocusableInTouchMode = false
        // On Android, setting a click listener makes the view clickable again, so only focus stays
        // disabled.
        tv.setOnClickListener(onClick)
        return tv
    }

    abstract fun onCreateTitleView(parent: ViewGroup, position: Int): View?

    abstract fun onCreateRowView(parent: ViewGroup, position: Int): ViewGroup?

    fun getRowView(parent: ViewGroup, position: Int): ViewGroup {
        if (rowView == null) {
            this.position = position
            rowView = onCreateRowView(parent, position)
        }
        // onCreateRowView must return non-null here, or the !! throws; a null result is not
        // cached, so the hook would be called again.
        return rowView!!
    }

    fun getTitleView(parent: ViewGroup, position: Int): View {
        KLog.debug("MenuRow", "getTitleView position $position titleView $titleView")
        if (titleView == null) {
            this.position = position
            titleView = onCreateTitleView(parent, position)
        }
        return titleView!!
    }

    fun selectRow() {
        // Does nothing until one of the views has been created and has stored a position.
        position?:return
        controlLayout.setSelectedPosition(position!!, false)
    }

    /**
     * Needs the title view to exist and be a TextView, as createDefaultTitleView builds it;
     * otherwise the cast throws.
     */
    fun setTitleText(title: String) {
        (titleView as TextView).text = title
    }
}
