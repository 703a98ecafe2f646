/*
 * Abstract base binding that keeps a final ConstraintLayout reference and a bindable
 * SearchTipsViewModel; FragmentSearchTipsBindingImpl extends it, passes in the view and performs
 * all rebinding.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.SearchTipsViewModel;

public abstract class FragmentSearchTipsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public SearchTipsViewModel viewModel;

  public FragmentSearchTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
