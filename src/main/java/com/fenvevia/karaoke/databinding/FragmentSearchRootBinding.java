/*
 * Declares the view references and the bindable SearchRootViewModel slot for the search root
 * layout, and leaves the binding logic to a subclass. The constructor takes views that are already
 * resolved, in a fixed order, and stores each in a final field. The local field count it passes to
 * ViewDataBinding sizes the table of observables that the subclass may register.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.karaoke.fragment.SearchRootViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentSearchRootBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final KaraokeImageView backButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final KaraokeImageView clearButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final KaraokeImageView micButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final KaraokeImageView searchButton;

  /**
   * Written by the subclass's setViewModel and read at the start of each executeBindings pass.
   */
  @Bindable
  public SearchRootViewModel mViewModel;

  /**
   * The argument order differs from the field order, so a subclass must pass each view in exactly
   * the slot shown, because each one is stored without a check.
   */
  public FragmentSearchRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View bgView, EditText searchInput, KaraokeImageView backButton,
      KaraokeImageView clearButton, ShapeableImageView coverImage, KaraokeImageView micButton,
      KaraokeImageView searchButton, TextView tipText, TextView titleText, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bgView = bgView;
    this.searchInput = searchInput;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.coverImage = coverImage;
    this.micButton = micButton;
    this.searchButton = searchButton;
    this.tipText = tipText;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }
}
