/*
 * Holds the view references and bound variables for one row of a ranked song list. The row has a
 * card with cover and album art, a rank icon or rank number, song and singer text, and play, top
 * and MIDI image views. The view fields are assigned once in the constructor and never change. The
 * song and view-model variables are set later, and the concrete subclass reads them when it
 * refreshes the row.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.category.CateRankListViewModel;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

public abstract class ItemCateRankListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TopImageView topImage;

  @NonNull
  public final ShapeableImageView albumImage;

  @NonNull
  public final PLayImageView playImage;

  @NonNull
  public final ShapeableImageView midiImage;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView singerText;

  @NonNull
  public final TextView songNameText;

  /**
   * Song shown in this row; it stays null until a caller sets it.
   */
  @Bindable
  public KgSongInfo mSong;

  /**
   * Supplies the song list that the rank is worked out from, plus the shared flags and click
   * commands.
   */
  @Bindable
  public CateRankListViewModel mViewModel;

  /**
   * Takes views that are already located. The local field count tells the base class how many
   * observables it can track for this row.
   */
  public ItemCateRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ShapeableImageView coverImage, ImageView rankIcon,
      TopImageView topImage, ShapeableImageView albumImage, PLayImageView playImage,
      ShapeableImageView midiImage, TextView rankText, TextView singerText,
      TextView songNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.rankIcon = rankIcon;
    this.topImage = topImage;
    this.albumImage = albumImage;
    this.playImage = playImage;
    this.midiImage = midiImage;
    this.rankText = rankText;
    this.singerText = singerText;
    this.songNameText = songNameText;
  }
}
