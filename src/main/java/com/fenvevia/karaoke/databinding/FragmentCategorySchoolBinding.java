/*
 * Holds the typed view references and the bindable CateSchoolViewModel slot for the category
 * school screen. The screen has one song recycler view inside a refresh layout, plus loading,
 * no-network, empty-state, background and title views. The constructor stores each view in a final
 * field once, so only mViewModel changes afterwards, through the subclass setter.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.fragment.category.CateSchoolViewModel;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCategorySchoolBinding extends ViewDataBinding {
  /**
   * Holds an included layout's binding, so its variables, lifecycle owner and rebinds are handled
   * by the subclass rather than set directly.
   */
  @NonNull
  public final EmptyLayoutBinding emptyLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final NoNetView noNetView;

  @NonNull
  public final RecyclerView rootRecyclerView2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  public CateSchoolViewModel mViewModel;

  /**
   * Receives views the subclass has already found; _localFieldCount passes straight through to the
   * base class.
   */
  public FragmentCategorySchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayoutBinding emptyLayout, ConstraintLayout contentLayout, ConstraintLayout listLayout,
      ImageView backgroundImage, LoadingView loadingView, NoNetView noNetView,
      RecyclerView rootRecyclerView2, SmartRefreshLayout refreshLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.backgroundImage = backgroundImage;
    this.loadingView = loadingView;
    this.noNetView = noNetView;
    this.rootRecyclerView2 = rootRecyclerView2;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }
}
