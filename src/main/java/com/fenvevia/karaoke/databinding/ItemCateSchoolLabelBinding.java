/*
 * Holds the label text and the shared tab view model for one category tab label; a subclass reads
 * both when it binds the label view.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.category.CateSchoolViewModel;

public abstract class ItemCateSchoolLabelBinding extends ViewDataBinding {
  @Bindable
  public String mText;

  @Bindable
  public CateSchoolViewModel mViewModel;

  public ItemCateSchoolLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
