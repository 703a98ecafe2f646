/*
 * Declares the views and view model field for the theme category layout;
 * FragmentCategoryThemeBindingImpl supplies each view through the constructor and keeps them in
 * step with mViewModel.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.category.CateThemeViewModel;

public abstract class FragmentCategoryThemeBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    /**
     * Binding of the included empty layout, not a plain view; the subclass registers it as a
     * contained binding.
     */
    @NonNull
    public final com.fenvevia.karaoke.databinding.EmptyLayoutBinding emptyLayout;

    /**
     * Set through the subclass's setViewModel, which also schedules the rebind; writing the field
     * directly does not.
     */
    @Bindable
    public CateThemeViewModel mViewModel;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.fenvevia.karaoke.view.LoadingView loadingView;
    @NonNull
    public final com.fenvevia.karaoke.view.NoNetView noNetView;
    /**
     * songRecyclerView shows the song list and themeRecyclerView the tab names, as bound by the
     * subclass.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView songRecyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView themeRecyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * other arguments are stored as given, one per field.
     */
    public FragmentCategoryThemeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, com.fenvevia.karaoke.databinding.EmptyLayoutBinding emptyLayout, androidx.constraintlayout.widget.ConstraintLayout titleLayout, androidx.constraintlayout.widget.ConstraintLayout footerLayout, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, android.widget.ImageView imageView, com.fenvevia.karaoke.view.LoadingView loadingView, com.fenvevia.karaoke.view.NoNetView noNetView, androidx.recyclerview.widget.RecyclerView songRecyclerView, androidx.recyclerview.widget.RecyclerView themeRecyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.emptyLayout = emptyLayout;
        this.titleLayout = titleLayout;
        this.footerLayout = footerLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.imageView = imageView;
        this.loadingView = loadingView;
        this.noNetView = noNetView;
        this.songRecyclerView = songRecyclerView;
        this.themeRecyclerView = themeRecyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

}
