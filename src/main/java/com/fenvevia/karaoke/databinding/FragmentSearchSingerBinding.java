/*
 * Declares the view references, including the included empty-layout binding, and the bindable
 * SearchSingerViewModel slot for the singer search screen, and leaves the binding logic to a
 * subclass. The constructor takes resolved views in a fixed argument order, stores each in a final
 * field, and forwards the local field count to ViewDataBinding.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.fragment.SearchSingerViewModel;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchSingerBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass's setViewModel and also handed on to emptyLayout during binding.
   */
  @Bindable
  public SearchSingerViewModel mViewModel;

  @NonNull
  public final EmptyLayoutBinding emptyLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView singerRecycler;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final NoNetView noNetView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tipText;

  /**
   * The parameters follow a different order from the fields, so callers must match the slots
   * exactly, because no check is made.
   */
  public FragmentSearchSingerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayoutBinding emptyLayout, ConstraintLayout rootLayout, LoadingView loadingView,
      NoNetView noNetView, RecyclerView singerRecycler, RecyclerView searchRecycler,
      SmartRefreshLayout refreshLayout, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.rootLayout = rootLayout;
    this.singerRecycler = singerRecycler;
    this.searchRecycler = searchRecycler;
    this.noNetView = noNetView;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.tipText = tipText;
  }
}
