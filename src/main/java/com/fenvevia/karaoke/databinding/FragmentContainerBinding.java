/*
 * Base binding for the container layout: it holds final references to eight views from the
 * inflated layout and a bindable ContainerViewModel, while a subclass passes the views in through
 * the constructor and performs the binding.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.karaoke.main.ContainerViewModel;
import com.fenvevia.widget.tab.BydTitleTab;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentContainerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ConstraintLayout widgetLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final BydTitleTab titleTab;

  @NonNull
  public final ViewPager2 contentPager;

  /**
   * The subclass's setViewModel stores into this field and also marks the view model dirty and
   * requests a rebind; assigning the field directly skips both of those steps.
   */
  @Bindable
  public ContainerViewModel mViewModel;

  public FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout searchLayout, ConstraintLayout widgetLayout, View dividerView,
      TextView titleText, ImageView iconImage, ShapeableImageView coverImage, BydTitleTab titleTab,
      ViewPager2 contentPager) {
    // _localFieldCount tells the base how many observable sources the subclass can register; the
    // container subclass passes 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayout = searchLayout;
    this.widgetLayout = widgetLayout;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.coverImage = coverImage;
    this.titleTab = titleTab;
    this.contentPager = contentPager;
  }
}
