package com.lordaren.ktv.setting.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A developer settings row, inflated from its layout.
 */
internal class SettingViewHolder(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(layoutId, parent, false))
