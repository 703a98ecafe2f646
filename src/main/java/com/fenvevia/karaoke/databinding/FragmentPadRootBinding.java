/*
 * Declares a root layout holding two fragment containers and a bindable RootViewModel. The
 * concrete binding sets both containers once in the constructor, and viewModel can be assigned
 * later.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.fenvevia.karaoke.main.RootViewModel;

public abstract class FragmentPadRootBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView primaryContainer;

  @NonNull
  public final FragmentContainerView secondaryContainer;

  /**
   * Plain public field: writing it directly triggers no rebind.
   */
  @Bindable
  public RootViewModel viewModel;

  public FragmentPadRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView primaryContainer, FragmentContainerView secondaryContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryContainer = primaryContainer;
    this.secondaryContainer = secondaryContainer;
  }
}
