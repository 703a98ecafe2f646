/*
 * Lays out adapter-created children as a wrapping, evenly spread horizontal chain through one Flow
 * helper pinned to the parent's top-left. Each setAdapter call discards every child, re-adds the
 * Flow and then lists the new children's ids in it, so only items added there are arranged.
 */
package com.lordaren.ktv.plugin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class ChainLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val layout = this

    private val flow = Flow(context).apply {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        id = View.generateViewId()
        setWrapMode(Flow.WRAP_CHAIN)
        setHorizontalStyle(Flow.CHAIN_SPREAD)
    }

    init {
        addView(flow)
        val set = ConstraintSet()
        set.clone(this)
        set.connect(flow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        set.connect(flow.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
        set.applyTo(this)
    }

    fun setAdapter(adapter: Adapter) {
        // removeAllViewsInLayout also drops the Flow, which is why it is re-added next.
        removeAllViewsInLayout()
        layout.addView(flow)
        val ids = mutableListOf<Int>()
        for (i in 0 until adapter.getItemCount()) {
            val child = adapter.createItemView(this, i)
            // Flow places only views whose ids it references, so each child needs an id; ones
            // without get a generated one.
            if (child.id == View.NO_ID) {
                child.id = View.generateViewId()
            }
            ids.add(child.id)
            addView(child)
        }
        flow.referencedIds = ids.toIntArray()
        requestLayout()
    }

    abstract class Adapter {
        abstract fun getItemCount(): Int
        abstract fun createItemView(parent: ViewGroup, position: Int): View
    }
}
