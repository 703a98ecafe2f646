/*
 * Holds the views for one recommended song in search: eight final view references stored by the
 * constructor, plus a bindable search view model and song for a subclass to apply to them. Unlike
 * the other item bindings here, the variables are named viewModel and songInfo without the m
 * prefix, so code that sets them directly must use these names.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.SearchAccompanimentViewModel;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

public abstract class ItemSongSearchRecommendBinding extends ViewDataBinding {
  @NonNull
  public final BydCardView cardView;

  @NonNull
  public final ShapeableImageView midiImage;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final PLayImageView playImage;

  @NonNull
  public final TopImageView topImage;

  @NonNull
  public final ShapeableImageView vipImage;

  @NonNull
  public final TextView singerText;

  @NonNull
  public final TextView songNameText;

  /**
   * Supplies the search-side values for this row, of the same type as in ItemSongSearchBinding.
   */
  @Bindable
  public SearchAccompanimentViewModel viewModel;

  /**
   * The song this recommended row displays.
   */
  @Bindable
  public KgSongInfo songInfo;

  /**
   * The subclass passes the views it found in the layout, and _localFieldCount for the observables
   * it watches; here they are only stored.
   */
  public ItemSongSearchRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BydCardView cardView, ShapeableImageView midiImage,
      ShapeableImageView coverImage, PLayImageView playImage, TopImageView topImage,
      ShapeableImageView vipImage, TextView singerText, TextView songNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.midiImage = midiImage;
    this.coverImage = coverImage;
    this.playImage = playImage;
    this.topImage = topImage;
    this.vipImage = vipImage;
    this.singerText = singerText;
    this.songNameText = songNameText;
  }
}
