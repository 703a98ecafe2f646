/*
 * Menu row for song ordering: its body is an OrderSongRowView bound to the shared PlayConsole, and
 * tapping its title selects this row's position with the flag true.
 */
package com.lordaren.ktv.module.play.scene.console.menu.row

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.lordaren.ktv.module.play.scene.console.PlayConsole
import com.lordaren.ktv.module.play.scene.console.menu.ControlLayout

class OrderSongMenuRow(private val lifecycleOwner: LifecycleOwner, controlLayout: ControlLayout)
: MenuRow(controlLayout) {
    var onOrderClick: (() -> Unit)? = null
    override fun onCreateRowView(parent: ViewGroup, position: Int): ViewGroup {
        val c = parent.context
        val view = OrderSongRowView(c)
        // Copied once at creation, so setting onOrderClick afterwards does not reach an existing
        // view.
        view.onOrderClick = onOrderClick
        view.setConsole(lifecycleOwner, PlayConsole.get())
        return view
    }

    override fun onCreateTitleView(parent: ViewGroup, position: Int): View {
        return createDefaultTitleView(parent, "点歌台",
            View.OnClickListener { controlLayout.setSelectedPosition(position, true) })
    }
}
