/*
 * Keeps the menu's rows in a mutable list and serves them to the control layout by index. Both the
 * sub view and the title view come from the row at that position, and the visibility and
 * fake-focus callbacks do nothing.
 */
package com.lordaren.ktv.module.play.scene.console.menu

import android.view.View
import android.view.ViewGroup
import com.lordaren.ktv.module.play.scene.console.menu.row.MenuRow

class ControlMenuAdapter : ControlAdapter {

    val rowList: MutableList<MenuRow> = ArrayList()

    override fun getCount(): Int {
        return rowList.size
    }

    override fun onVisibleChanged(visible: Boolean) {
    }

    override fun setFakeFocusedView(view: View?) {
    }

    override fun getSubView(position: Int, parent: ViewGroup): View {
        return rowList[position].getRowView(parent, position)
    }

    /**
     * isSelected is ignored; the row builds its title the same way whether selected or not.
     */
    override fun getTitleView(position: Int, parent: ViewGroup, isSelected: Boolean): View {
        return rowList[position].getTitleView(parent, position)
    }

}
