/*
 * Abstract base for a theme label binding that holds the bindable letter and CateThemeViewModel;
 * ItemCateThemeLabelBindingImpl fills them through its setters and reads them in executeBindings.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.category.CateThemeViewModel;

public abstract class ItemCateThemeLabelBinding extends ViewDataBinding {
    @Bindable
    public String letter;
    @Bindable
    public CateThemeViewModel viewModel;

    public ItemCateThemeLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
