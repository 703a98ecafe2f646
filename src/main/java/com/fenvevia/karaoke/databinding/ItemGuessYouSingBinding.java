/*
 * Declares the abstract binding for one song row: a card root, a cover, MIDI and VIP icons, play
 * and top image views, and singer and song name texts. It also holds a bindable song info and a
 * view model. The constructor passes the component, root and local field count up to
 * ViewDataBinding and then keeps each view in a final field.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.GuessYouSingViewModel;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

public abstract class ItemGuessYouSingBinding extends ViewDataBinding {
  @NonNull
  public final BydCardView cardRoot;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ShapeableImageView midiIcon;

  @NonNull
  public final PLayImageView playImage;

  @NonNull
  public final TopImageView topImage;

  @NonNull
  public final ShapeableImageView vipIcon;

  @NonNull
  public final TextView singerName;

  @NonNull
  public final TextView songName;

  /**
   * Set through setSongInfo in ItemGuessYouSingBindingImpl, which marks dirty bit 0x4; mViewModel
   * uses bit 0x8 instead.
   */
  @Bindable
  public KgSongInfo mSongInfo;

  @Bindable
  public GuessYouSingViewModel mViewModel;

  /**
   * Every view argument after the first three has a distinct type or field, and assignment is by
   * position, so callers must keep this exact order.
   */
  public ItemGuessYouSingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BydCardView cardRoot, ShapeableImageView coverImage, ShapeableImageView midiIcon,
      PLayImageView playImage, TopImageView topImage, ShapeableImageView vipIcon,
      TextView singerName, TextView songName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.coverImage = coverImage;
    this.midiIcon = midiIcon;
    this.playImage = playImage;
    this.topImage = topImage;
    this.vipIcon = vipIcon;
    this.singerName = singerName;
    this.songName = songName;
  }
}
