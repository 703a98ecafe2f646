/*
 * Base type for a label item binding: it holds the bindable label text and CateLanguageViewModel
 * fields that the implementation's setters fill and its bind pass reads.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.category.CateLanguageViewModel;

public abstract class ItemCateLanguageLabelBinding extends ViewDataBinding {
    @Bindable
    public String mLabelText;
    @Bindable
    public CateLanguageViewModel mViewModel;
    public ItemCateLanguageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
