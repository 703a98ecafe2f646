/*
 * Base type for a rank tab label binding: it carries the bindable label text and
 * CateRankListViewModel that the implementation's setters assign and its bind pass reads.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.category.CateRankListViewModel;

public abstract class ItemCateRankLabelBinding extends ViewDataBinding {
    @Bindable
    public String mLabelText;
    @Bindable
    public CateRankListViewModel mViewModel;
    public ItemCateRankLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
