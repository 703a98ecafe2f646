/*
 * Abstract binding for the recommend-general layout, holding its RecyclerView and the
 * RecommendGeneralViewModel variable that a subclass turns into a list adapter.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.fragment.RecommendGeneralViewModel;

public abstract class FragmentRecommendGeneralBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public RecommendGeneralViewModel mViewModel;

  public FragmentRecommendGeneralBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
