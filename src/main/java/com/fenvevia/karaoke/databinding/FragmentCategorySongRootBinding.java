/*
 * An abstract data-binding base for a song-category root layout that keeps final, non-null
 * references to its views: an app bar, four container layouts, two image views, eight recycler
 * views, a title tab, a title text and a pager. A subclass locates those views, passes them
 * together with its observable-slot count to the constructor, and the constructor only stores
 * them. The bindable view model field is left for later assignment.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.widget.tab.BydTitleTab;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentCategorySongRootBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final KaraokeImageView leftImage;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final KaraokeImageView rightImage;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final RecyclerView recyclerEight;

  @NonNull
  public final RecyclerView recyclerFive;

  @NonNull
  public final RecyclerView recyclerFour;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerSeven;

  @NonNull
  public final RecyclerView recyclerSix;

  @NonNull
  public final RecyclerView recyclerThree;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final BydTitleTab tabTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * The constructor never sets this field, so it stays null until a view model is assigned.
   */
  @Bindable
  public CategorySongRootViewModel mViewModel;

  /**
   * Arguments are matched by position, and their order (layouts, then images, then recyclerOne to
   * recyclerEight) differs from the field order, so callers must follow this signature and not the
   * field list.
   */
  public FragmentCategorySongRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout bottomLayout, ConstraintLayout leftLayout,
      ConstraintLayout rightLayout, ConstraintLayout topLayout, KaraokeImageView leftImage,
      KaraokeImageView rightImage, RecyclerView recyclerOne, RecyclerView recyclerTwo,
      RecyclerView recyclerThree, RecyclerView recyclerFour, RecyclerView recyclerFive,
      RecyclerView recyclerSix, RecyclerView recyclerSeven, RecyclerView recyclerEight,
      BydTitleTab tabTitle, TextView titleText, ViewPager2 pager) {
    // The local field count sets how many observable slots the base binding keeps for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.leftImage = leftImage;
    this.leftLayout = leftLayout;
    this.pager = pager;
    this.rightImage = rightImage;
    this.rightLayout = rightLayout;
    this.recyclerEight = recyclerEight;
    this.recyclerFive = recyclerFive;
    this.recyclerFour = recyclerFour;
    this.recyclerOne = recyclerOne;
    this.recyclerSeven = recyclerSeven;
    this.recyclerSix = recyclerSix;
    this.recyclerThree = recyclerThree;
    this.recyclerTwo = recyclerTwo;
    this.tabTitle = tabTitle;
    this.titleText = titleText;
    this.topLayout = topLayout;
  }
}
