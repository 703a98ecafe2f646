/*
 * Declares the view references and the bindable viewModel for an about screen with six frames, a
 * logo image and a version label. The constructor passes the binding component, root and
 * observable-slot count to ViewDataBinding and stores each view as given. Being abstract, the
 * class leaves the binding methods to a subclass.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.about.AboutViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;

public abstract class FragmentMyAboutBinding extends ViewDataBinding {

  // views

  @NonNull public final FrameLayout frameItemOne;

  @NonNull public final FrameLayout frameItemTwo;

  @NonNull public final FrameLayout frameItemThree;

  @NonNull public final FrameLayout frameItemFour;

  @NonNull public final FrameLayout frameItemFive;

  @NonNull public final FrameLayout frameItemSix;

  @NonNull public final KaraokeImageView logoImage;

  @NonNull public final TextView versionText;

  // variables

  @Bindable public AboutViewModel viewModel;

  public FragmentMyAboutBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      FrameLayout frameItemOne,
      FrameLayout frameItemTwo,
      FrameLayout frameItemThree,
      FrameLayout frameItemFour,
      FrameLayout frameItemFive,
      FrameLayout frameItemSix,
      KaraokeImageView logoImage,
      TextView versionText) {
    // _localFieldCount sizes the observable registration table; FragmentMyAboutBindingImpl passes
    // 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameItemOne = frameItemOne;
    this.frameItemTwo = frameItemTwo;
    this.frameItemThree = frameItemThree;
    this.frameItemFour = frameItemFour;
    this.frameItemFive = frameItemFive;
    this.frameItemSix = frameItemSix;
    this.logoImage = logoImage;
    this.versionText = versionText;
  }
}
