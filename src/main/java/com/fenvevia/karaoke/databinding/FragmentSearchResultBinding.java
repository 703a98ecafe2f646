/*
 * Gives the search-result layout typed access to its title tab strip and its ViewPager2, plus a
 * bindable SearchResultViewModel field. The constructor sets both view fields once, and they are
 * final; mViewModel is the only field that can change afterwards.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {

    @NonNull
    public final com.fenvevia.widget.tab.BydTitleTab tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @Bindable
    public com.fenvevia.karaoke.fragment.SearchResultViewModel mViewModel;

    public FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fenvevia.widget.tab.BydTitleTab tabLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
