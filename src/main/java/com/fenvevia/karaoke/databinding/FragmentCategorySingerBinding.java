/*
 * Declares the typed view references and the bindable CateSingerViewModel slot for the category
 * singer screen. The screen has four recycler views (singers, songs, albums and categories) inside
 * an app bar and coordinator layout, along with refresh, loading, no-network, empty-state,
 * background and title views. The constructor takes views that are already found and assigns each
 * to a final field once, so only mViewModel can change after construction.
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

import com.fenvevia.karaoke.fragment.category.CateSingerViewModel;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCategorySingerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds an included layout's binding rather than a plain view, so its variables and rebinds are
   * driven through this binding's subclass.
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

  /**
   * The four recycler view fields share the RecyclerView type, so the constructor must receive
   * them in field order: singers, songs, albums, then categories.
   */
  @NonNull
  public final RecyclerView singerRecyclerView;

  @NonNull
  public final RecyclerView songRecyclerView;

  @NonNull
  public final RecyclerView albumRecyclerView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  public CateSingerViewModel mViewModel;

  /**
   * _localFieldCount goes straight to the base class and sets how many observable slots may be
   * registered; the view arguments follow the field order.
   */
  public FragmentCategorySingerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, EmptyLayoutBinding emptyLayout,
      ConstraintLayout contentLayout, ConstraintLayout listLayout,
      CoordinatorLayout coordinatorLayout, ImageView backgroundImage, LoadingView loadingView,
      NoNetView noNetView, RecyclerView singerRecyclerView, RecyclerView songRecyclerView,
      RecyclerView albumRecyclerView, RecyclerView categoryRecyclerView,
      SmartRefreshLayout refreshLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.backgroundImage = backgroundImage;
    this.loadingView = loadingView;
    this.noNetView = noNetView;
    this.singerRecyclerView = singerRecyclerView;
    this.songRecyclerView = songRecyclerView;
    this.albumRecyclerView = albumRecyclerView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

}
