/*
 * Abstract binding for the recommend-language layout, holding its RecyclerView and the
 * RecommendLanguageViewModel variable that a subclass connects to that list view.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.fragment.RecommendLanguageViewModel;

public abstract class FragmentRecommendLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public RecommendLanguageViewModel mViewModel;

  public FragmentRecommendLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    // The local field count comes from the subclass and fixes how many observables it can
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
