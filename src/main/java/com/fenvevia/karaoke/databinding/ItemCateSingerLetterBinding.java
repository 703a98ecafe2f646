/*
 * Abstract base for a letter-tab item binding that holds the bindable letter and
 * CategorySongRootViewModel; ItemCateSingerLetterBindingImpl fills both through its setters and
 * reads them when binding.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel;

public abstract class ItemCateSingerLetterBinding extends ViewDataBinding {
    @Bindable
    public String letter;
    @Bindable
    public CategorySongRootViewModel viewModel;

    public ItemCateSingerLetterBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
