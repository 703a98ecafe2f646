package com.lordaren.ktv.setting

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lordaren.ktv.common.util.DisplayUtil

/**
 * Spaces the developer settings rows apart: a gap below every row but the last.
 */
class SettingItemDecoration(private val spacingDp: Float = 8f) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.set(0, 0, 0, if (position in 0 until count - 1) DisplayUtil.dp2px(spacingDp) else 0)
    }
}
