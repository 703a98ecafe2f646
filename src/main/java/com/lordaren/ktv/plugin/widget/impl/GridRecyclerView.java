/*
 * RecyclerView subclass whose single context constructor passes straight to RecyclerView; it adds
 * no behaviour.
 */
package com.lordaren.ktv.plugin.widget.impl;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(@NonNull Context context) {
        super(context);
    }

}
