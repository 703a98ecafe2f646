/*
 * A menu row that shows the play console. It builds a PlayConsoleRowView, passes it this row's
 * click callbacks and binds it to the shared PlayConsole under the given lifecycle owner. Its
 * default title view selects this row's position when clicked. The focus helpers select the row
 * first and then move focus inside the row view; they do nothing until a PlayConsoleRowView
 * exists.
 */
package com.lordaren.ktv.module.play.scene.console.menu.row

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.lordaren.ktv.module.play.scene.console.PlayConsole
import com.lordaren.ktv.module.play.scene.console.PlayConsoleRowView
import com.lordaren.ktv.module.play.scene.console.menu.ControlLayout

class ConsoleMenuRow(
    private val lifecycleOwner: LifecycleOwner,
    controlLayout: ControlLayout
) : MenuRow(controlLayout) {

    var onVolumeClick: (() -> Unit)? = null
    var onMicClick: (() -> Unit)? = null
    var onOrderClick: (() -> Unit)? = null

    override fun onCreateRowView(parent: ViewGroup, position: Int): ViewGroup {
        return PlayConsoleRowView(parent.context).apply {
            // The callbacks are copied once, when the view is built, so they must be set before
            // then; later assignments do not reach an existing view.
            onVolumeClick = this@ConsoleMenuRow.onVolumeClick
            onMicClick = this@ConsoleMenuRow.onMicClick
            onOpenScoreClick = this@ConsoleMenuRow.onOpenScoreClick
            setConsole(lifecycleOwner, PlayConsole.get())
        }
    }

    var onOpenScoreClick: (() -> Unit)? = null

    fun focusOnOrder() {
        // Copied into a local so the type check can smart-cast it.
        val rowView = rowView
        if (rowView is PlayConsoleRowView) {
            selectRow()
            rowView.focusOnOrder()
        }
    }

    fun focusOnOrigin() {
        val rowView = rowView
        if (rowView is PlayConsoleRowView) {
            selectRow()
            rowView.focusOnOrigin()
        }
    }

    fun focusOnPause() {
        val rowView = rowView
        if (rowView is PlayConsoleRowView) {
            selectRow()
            rowView.focusOnPause()
        }
    }

    override fun onCreateTitleView(parent: ViewGroup, position: Int): View =
        createDefaultTitleView(parent, "控制中心") {
            controlLayout.setSelectedPosition(position, true)
        }

}
