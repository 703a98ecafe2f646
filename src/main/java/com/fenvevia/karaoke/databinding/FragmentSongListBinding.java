/*
 * Abstract base binding for a song list screen. The constructor stores final references to the
 * views it is handed and passes the binding component, root and local field count to
 * ViewDataBinding. FragmentSongListBindingImpl extends it, supplies the views from its mapped
 * array and performs the rebinding.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.fragment.SongListViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSongListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final KaraokeImageView coverImage;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final NoNetView noNetView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Assigning this field directly marks nothing dirty; FragmentSongListBindingImpl.setViewModel
   * writes it, sets bit 0x4 and requests a rebind.
   */
  @Bindable
  public SongListViewModel viewModel;

  /**
   * _localFieldCount sizes the base class's observer slots; FragmentSongListBindingImpl passes 2
   * for its two registered observables.
   */
  public FragmentSongListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, KaraokeImageView coverImage, LoadingView loadingView,
      ShapeableImageView shapeImage, NoNetView noNetView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.loadingView = loadingView;
    this.shapeImage = shapeImage;
    this.noNetView = noNetView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }
}
