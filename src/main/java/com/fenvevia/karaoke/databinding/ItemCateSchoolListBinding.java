/*
 * Holds the views and bound variables for one song row in the category school list. The row has a
 * card with album art, song and singer text, and play, top, MIDI and VIP image views. The view
 * fields are fixed by the constructor. The song and the view model are assigned later and read by
 * the concrete subclass when it refreshes the row.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.category.CateSchoolViewModel;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

public abstract class ItemCateSchoolListBinding extends ViewDataBinding {
  @NonNull
  public final BydCardView cardView;

  @NonNull
  public final ShapeableImageView midiImage;

  @NonNull
  public final TopImageView topImage;

  @NonNull
  public final ShapeableImageView vipImage;

  @NonNull
  public final PLayImageView playImage;

  @NonNull
  public final ShapeableImageView albumImage;

  @NonNull
  public final TextView songNameText;

  @NonNull
  public final TextView singerText;

  /**
   * Song displayed by this row; it stays null until a caller sets it.
   */
  @Bindable
  public KgSongInfo mSongInfo;

  /**
   * Shared view model of the list this row belongs to.
   */
  @Bindable
  public CateSchoolViewModel mViewModel;

  /**
   * Views arrive already located; the local field count sets how many observables the base class
   * can track for this row.
   */
  public ItemCateSchoolListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BydCardView cardView, ShapeableImageView midiImage, TopImageView topImage,
      ShapeableImageView vipImage, PLayImageView playImage, ShapeableImageView albumImage,
      TextView songNameText, TextView singerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.midiImage = midiImage;
    this.topImage = topImage;
    this.vipImage = vipImage;
    this.playImage = playImage;
    this.albumImage = albumImage;
    this.songNameText = songNameText;
    this.singerText = singerText;
  }
}
