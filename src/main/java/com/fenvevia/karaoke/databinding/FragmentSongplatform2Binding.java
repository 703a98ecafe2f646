/*
 * Abstract base binding that stores the loading view, no-network view and RecyclerView it receives
 * and passes the binding component, root and local field count on to ViewDataBinding; a subclass
 * supplies the views and the rebinding.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.fragment.SongPlatform2ViewModel;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;

/**
 * Holds the loading, no-network and list views. Writing mViewModel here directly schedules no
 * rebind by itself.
 */
public abstract class FragmentSongplatform2Binding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final NoNetView noNetView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public SongPlatform2ViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's observer slots for the observables that a subclass
   * registers.
   */
  public FragmentSongplatform2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingView, NoNetView noNetView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.noNetView = noNetView;
    this.recyclerView = recyclerView;
  }
}
