/*
 * Abstract binding that holds a RecyclerView and a bindable HotSingerViewModel;
 * FragmentHotSingerBindingImpl maps the views, stores mViewModel through its setter and binds the
 * singer list.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.fragment.HotSingerViewModel;

public abstract class FragmentHotSingerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public HotSingerViewModel mViewModel;

    public FragmentHotSingerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
