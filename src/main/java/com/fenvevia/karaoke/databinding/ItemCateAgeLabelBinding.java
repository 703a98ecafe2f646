/*
 * Declares the abstract base for an age-label item, holding the bindable label string and
 * CateAgeViewModel and passing construction through to ViewDataBinding.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.category.CateAgeViewModel;

public abstract class ItemCateAgeLabelBinding extends ViewDataBinding {

    @Bindable
    public String label;
    @Bindable
    public CateAgeViewModel viewModel;

    public ItemCateAgeLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
