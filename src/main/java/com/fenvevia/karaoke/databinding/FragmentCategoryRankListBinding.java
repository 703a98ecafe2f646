/*
 * Declares the typed view references and the bindable view model slot for the category rank list
 * screen: an app bar, coordinator and refresh layout, two recycler views for songs and categories,
 * loading, no-network and empty-state views, a background image and a title. A subclass finds the
 * views and passes them to the constructor, which stores each in a final field. The fields are set
 * once and never reassigned, so mViewModel is the only value that can change after construction.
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

import com.fenvevia.karaoke.fragment.category.CateRankListViewModel;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCategoryRankListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the binding of an included layout rather than a plain view, so its variables, lifecycle
   * owner and rebinds are driven through this binding's subclass instead of being set on a view.
   */
  @NonNull
  public final EmptyLayoutBinding emptyLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final NoNetView noNetView;

  @NonNull
  public final RecyclerView songRecyclerView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  public CateRankListViewModel mViewModel;

  /**
   * _localFieldCount goes unchanged to the base class and sets how many observable slots the
   * subclass may register; the view arguments arrive in the same order as the fields.
   */
  public FragmentCategoryRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, EmptyLayoutBinding emptyLayout, ConstraintLayout contentLayout,
      ConstraintLayout listLayout, CoordinatorLayout coordinatorLayout, ImageView backgroundImage,
      LoadingView loadingView, NoNetView noNetView, RecyclerView songRecyclerView,
      RecyclerView categoryRecyclerView, SmartRefreshLayout refreshLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.backgroundImage = backgroundImage;
    this.loadingView = loadingView;
    this.noNetView = noNetView;
    this.songRecyclerView = songRecyclerView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }
}
