/*
 * Holds typed handles to the views of the age category screen and to its bindable
 * CateAgeViewModel. The concrete subclass maps the inflated layout and passes each view to this
 * constructor. The constructor stores them in final fields, so each handle is fixed for the life
 * of the binding. The included empty-state layout is held as its own binding rather than as a
 * view, and it receives its model and refresh signals through the subclass.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.fragment.category.CateAgeViewModel;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCategoryAgeBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * A child binding. The subclass forwards the view model, invalidation, pending checks and the
     * lifecycle owner to it.
     */
    @NonNull
    public final EmptyLayoutBinding emptyLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final NoNetView noNetView;

    /**
     * Fed from the model's songs list, while tagRecyclerView shows the age names; the two lists
     * are observed separately.
     */
    @NonNull
    public final RecyclerView songRecyclerView;

    @NonNull
    public final RecyclerView tagRecyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Set through the subclass's setViewModel, which also marks the change for the next rebind. It
     * may be null.
     */
    @Bindable
    public CateAgeViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable listener slots; the subclass passes 3.
     */
    public FragmentCategoryAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, EmptyLayoutBinding emptyLayout,
        ConstraintLayout contentLayout, ConstraintLayout footerLayout,
        CoordinatorLayout coordinatorLayout, ImageView imageView, LoadingView loadingView,
        NoNetView noNetView, RecyclerView songRecyclerView, RecyclerView tagRecyclerView,
        SmartRefreshLayout refreshLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.imageView = imageView;
        this.loadingView = loadingView;
        this.noNetView = noNetView;
        this.songRecyclerView = songRecyclerView;
        this.tagRecyclerView = tagRecyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }
}
