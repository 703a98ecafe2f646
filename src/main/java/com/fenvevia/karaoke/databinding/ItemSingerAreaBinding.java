/*
 * Holds the two bindable variables of a singer-area item, the view model and the area name, which
 * ItemSingerAreaBindingImpl sets and binds; no views are declared here.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class ItemSingerAreaBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    public com.fenvevia.karaoke.fragment.category.CateSingerViewModel mViewModel;
    @Bindable
    public java.lang.String mAreaName;

    public ItemSingerAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);




    }

}
