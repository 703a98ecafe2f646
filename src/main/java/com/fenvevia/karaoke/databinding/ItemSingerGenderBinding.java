/*
 * Declares the two bindable inputs of one option item, its key string and a shared
 * CateSingerViewModel, which ItemSingerGenderBindingImpl reads when it binds.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.category.CateSingerViewModel;

public abstract class ItemSingerGenderBinding extends ViewDataBinding {
  @Bindable
  public String mKey;

  @Bindable
  public CateSingerViewModel mViewModel;

  public ItemSingerGenderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
