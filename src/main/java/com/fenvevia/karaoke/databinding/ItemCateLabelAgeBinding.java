/*
 * Declares the abstract base for a label item that holds a bindable CategorySongRootViewModel and
 * label string, and forwards construction and the local observable count to ViewDataBinding.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel;

public abstract class ItemCateLabelAgeBinding extends ViewDataBinding {

    @Bindable
    public CategorySongRootViewModel viewModel;
    @Bindable
    public String label;

    public ItemCateLabelAgeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
