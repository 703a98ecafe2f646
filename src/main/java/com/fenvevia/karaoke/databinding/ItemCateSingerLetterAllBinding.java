/*
 * Declares the bindable text and category view model for an all-letters singer item; the subclass
 * that binds them to views is not defined here.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel;

public abstract class ItemCateSingerLetterAllBinding extends ViewDataBinding {
  @Bindable
  public String text;

  @Bindable
  public CategorySongRootViewModel viewModel;

  public ItemCateSingerLetterAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
