/*
 * Declares the more card's bindable values (title, playlist, count and view model) as public
 * fields with no view references; ItemRecommendMoreBindingImpl assigns them in its setters and
 * reads them in executeBindings.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.fragment.RecommendGeneralViewModel;

public abstract class ItemRecommendMoreBinding extends ViewDataBinding {
    @Bindable
    public String mTitle;
    @Bindable
    public PlayListBean mPlayList;
    @Bindable
    public Integer mCount;
    @Bindable
    public RecommendGeneralViewModel mViewModel;

    public ItemRecommendMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
