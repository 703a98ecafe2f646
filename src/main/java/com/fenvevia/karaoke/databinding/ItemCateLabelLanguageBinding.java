/*
 * Abstract data-binding base for a label item, holding the @Bindable text and the shared
 * CategorySongRootViewModel that ItemCateLabelLanguageBindingImpl sets and binds to its root
 * TextView.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel;

public abstract class ItemCateLabelLanguageBinding extends ViewDataBinding {
  @Bindable
  public String text;

  @Bindable
  public CategorySongRootViewModel viewModel;

  public ItemCateLabelLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
