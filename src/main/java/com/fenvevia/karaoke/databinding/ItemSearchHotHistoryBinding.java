/*
 * Declares one row with a single titleView and two bindable values, a SearchHotViewModel and a
 * title string; the Impl subclass assigns them through its setters and binds them in
 * executeBindings.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.SearchHotViewModel;

public abstract class ItemSearchHotHistoryBinding extends ViewDataBinding {
    @Bindable
    public SearchHotViewModel mViewModel;
    @Bindable
    public String mTitle;
    @NonNull
    public final TextView titleView;

    public ItemSearchHotHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
