/*
 * Abstract binding base exposing a @Bindable mLabelText string and mViewModel
 * CategorySongRootViewModel, with the constructor forwarding the binding component, root view and
 * observable-slot count to ViewDataBinding.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel;

public abstract class ItemCateLabelThemeBinding extends ViewDataBinding {
  @Bindable
  public String mLabelText;

  @Bindable
  public CategorySongRootViewModel mViewModel;

  public ItemCateLabelThemeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
