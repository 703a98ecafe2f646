/*
 * Holds the views for one search-result song row: eight final view references stored by the
 * constructor, plus two bindable variables, the song and the search view model.
 * ItemSongSearchBindingImpl fills the views from the song and highlights the view model's keyword
 * in the singer and song name texts.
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

public abstract class ItemSongSearchBinding extends ViewDataBinding {
  @NonNull
  public final BydCardView cardView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ShapeableImageView albumImage;

  @NonNull
  public final PLayImageView playButton;

  @NonNull
  public final TopImageView topView;

  @NonNull
  public final ShapeableImageView vipImage;

  @NonNull
  public final TextView singerText;

  @NonNull
  public final TextView songNameText;

  /**
   * The row's song, read for its names, id, album image URL and the MIDI and VIP flags.
   */
  @Bindable
  public KgSongInfo mSongInfo;

  /**
   * Provides the keyword, the click commands and the night-mode and reload observables.
   */
  @Bindable
  public SearchAccompanimentViewModel mViewModel;

  /**
   * ItemSongSearchBindingImpl passes 2 as _localFieldCount, one for each observable it watches.
   */
  public ItemSongSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BydCardView cardView, ShapeableImageView coverImage, ShapeableImageView albumImage,
      PLayImageView playButton, TopImageView topView, ShapeableImageView vipImage,
      TextView singerText, TextView songNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.albumImage = albumImage;
    this.playButton = playButton;
    this.topView = topView;
    this.vipImage = vipImage;
    this.singerText = singerText;
    this.songNameText = songNameText;
  }
}
