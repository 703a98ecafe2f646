/*
 * DiffObservableList with a setItems entry point that treats null as an empty list. It hands
 * update a fresh copy, so later edits to the caller's list do not alter the items being diffed.
 */
package com.fenvevia.karaoke.utils.binding;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class KgSongObservableList<T> extends DiffObservableList<T> {
    public KgSongObservableList(@NonNull DiffUtil.ItemCallback<T> callback) {
        super(callback);
    }

    public KgSongObservableList(@NonNull DiffUtil.ItemCallback<T> callback, boolean detectMoves) {
        super(callback, detectMoves);
    }

    @MainThread
    public void setItems(List<T> items) {
        ArrayList<T> arrayList;
        if (items == null) {
            arrayList = new ArrayList<T>();
        } else {
            arrayList = new ArrayList<>((items));
        }

        this.update(arrayList);
    }
}
