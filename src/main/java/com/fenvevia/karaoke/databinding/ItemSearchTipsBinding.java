/*
 * Declares the tip text view and the two bindable variables, mViewModel and mTipText, that
 * ItemSearchTipsBindingImpl writes through its setters and reads when binding.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ItemSearchTipsBinding extends androidx.databinding.ViewDataBinding {
@NonNull
    public final android.widget.TextView tipView;
    @Bindable
    public com.fenvevia.karaoke.fragment.SearchTipsViewModel mViewModel;
    /**
     * Set through setTipText, which also marks it dirty.
     */
    @Bindable
    public java.lang.String mTipText;

    public ItemSearchTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tipView
    ) {
        super(_bindingComponent, _root, _localFieldCount);






        this.tipView = tipView;


    }

}
