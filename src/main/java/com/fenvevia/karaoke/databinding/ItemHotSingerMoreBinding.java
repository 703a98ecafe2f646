/*
 * Declares the binding base for a hot-singer tile that holds a singer and a view model variable
 * but exposes no views; ItemHotSingerMoreBindingImpl binds them.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.beans.SingerBean;
import com.fenvevia.karaoke.fragment.HotSingerViewModel;

public abstract class ItemHotSingerMoreBinding extends ViewDataBinding {

    @Bindable
    public SingerBean mSinger;
    @Bindable
    public HotSingerViewModel mViewModel;

    public ItemHotSingerMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
