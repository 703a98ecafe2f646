/*
 * Declares the abstract binding for a hot-list item: four layouts, nine covers, three play icons,
 * three top images, three icons, three titles and four subtitles. It also holds a bindable play
 * list and view model. The constructor passes the component, root and local field count to
 * ViewDataBinding and then stores each view in a final field.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.fragment.SongPlatform2ViewModel;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemHotList2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ShapeableImageView cover1;

  @NonNull
  public final ShapeableImageView cover2;

  @NonNull
  public final ShapeableImageView cover3;

  @NonNull
  public final ShapeableImageView cover4;

  @NonNull
  public final ShapeableImageView cover5;

  @NonNull
  public final ShapeableImageView cover6;

  /**
   * Play icons, top images, icons and titles come in threes, while subtitles number four.
   */
  @NonNull
  public final PLayImageView playIcon1;

  @NonNull
  public final PLayImageView playIcon2;

  @NonNull
  public final PLayImageView playIcon3;

  @NonNull
  public final TopImageView topImage1;

  @NonNull
  public final TopImageView topImage2;

  @NonNull
  public final TopImageView topImage3;

  @NonNull
  public final ShapeableImageView cover7;

  @NonNull
  public final ShapeableImageView cover8;

  @NonNull
  public final ShapeableImageView cover9;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final TextView subtitle3;

  @NonNull
  public final TextView subtitle4;

  /**
   * These variables are named playList and viewModel, without the m prefix the other bindings use,
   * so any code that reads them must use these names.
   */
  @Bindable
  public PlayListBean playList;

  @Bindable
  public SongPlatform2ViewModel viewModel;

  /**
   * Views are assigned by position, and the order is not purely numeric: cover7 to cover9 come
   * after topImage3. Because all covers share one type, passing covers 1 to 9 in a row would
   * compile but attach the wrong views.
   */
  public ItemHotList2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout layout3,
      ConstraintLayout layout4, ShapeableImageView cover1, ShapeableImageView cover2,
      ShapeableImageView cover3, ShapeableImageView cover4, ShapeableImageView cover5,
      ShapeableImageView cover6, PLayImageView playIcon1, PLayImageView playIcon2,
      PLayImageView playIcon3, TopImageView topImage1, TopImageView topImage2,
      TopImageView topImage3, ShapeableImageView cover7, ShapeableImageView cover8,
      ShapeableImageView cover9, ImageView icon1, ImageView icon2, ImageView icon3,
      TextView title1, TextView title2, TextView title3, TextView subtitle1, TextView subtitle2,
      TextView subtitle3, TextView subtitle4) {
    // _localFieldCount is the number of observable slots a subclass will register, for example 2
    // in ItemGuessYouSingBindingImpl and 0 in ItemEntranceCardBindingImpl.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.cover3 = cover3;
    this.cover4 = cover4;
    this.cover5 = cover5;
    this.cover6 = cover6;
    this.playIcon1 = playIcon1;
    this.playIcon2 = playIcon2;
    this.playIcon3 = playIcon3;
    this.topImage1 = topImage1;
    this.topImage2 = topImage2;
    this.topImage3 = topImage3;
    this.cover7 = cover7;
    this.cover8 = cover8;
    this.cover9 = cover9;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.subtitle3 = subtitle3;
    this.subtitle4 = subtitle4;
  }
}
