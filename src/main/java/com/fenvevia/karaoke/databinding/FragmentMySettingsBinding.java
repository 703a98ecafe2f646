/*
 * Abstract base binding for the settings layout; it holds the two frame views, the image view and
 * the bindable MySettingsViewModel that FragmentMySettingsBindingImpl fills and binds.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.setting.MySettingsViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;

public abstract class FragmentMySettingsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLeft;

  @NonNull
  public final FrameLayout frameRight;

  @NonNull
  public final KaraokeImageView imageView;

  @Bindable
  public MySettingsViewModel mViewModel;

  /**
   * Stores the views in the order they are passed; FragmentMySettingsBindingImpl supplies bindings
   * slots 4, 6 and 1.
   */
  public FragmentMySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLeft, FrameLayout frameRight, KaraokeImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLeft = frameLeft;
    this.frameRight = frameRight;
    this.imageView = imageView;
  }
}
