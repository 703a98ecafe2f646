/*
 * Holds the views for one song row in a list and the two values that fill them. The constructor
 * stores eleven final view references, and a subclass sets two bindable variables, the song and
 * the list view model. ItemSongListBindingImpl reads both variables to update the views. Callers
 * can reach any view through the public fields and drive rebinding by setting the variables.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.SongListViewModel;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

public abstract class ItemSongListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BydCardView cardView;

  @NonNull
  public final ShapeableImageView albumImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ShapeableImageView midiImage;

  @NonNull
  public final PLayImageView playButton;

  @NonNull
  public final TopImageView topView;

  @NonNull
  public final ShapeableImageView vipImage;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView singerText;

  @NonNull
  public final TextView songNameText;

  /**
   * The row's song. ItemSongListBindingImpl reads its name, singer, id, album image URL and the
   * MIDI and VIP flags from it, and also looks up its position in the view model's list.
   */
  @Bindable
  public KgSongInfo mSongInfo;

  /**
   * Supplies the song list, playlist, night-mode and reload observables and the three click
   * commands that the row binds.
   */
  @Bindable
  public SongListViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass watches; ItemSongListBindingImpl passes
   * 3. The views are already located in the inflated layout and are only stored here.
   */
  public ItemSongListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, BydCardView cardView, ShapeableImageView albumImage,
      ImageView playIcon, ShapeableImageView midiImage, PLayImageView playButton,
      TopImageView topView, ShapeableImageView vipImage, TextView indexText, TextView singerText,
      TextView songNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.albumImage = albumImage;
    this.playIcon = playIcon;
    this.midiImage = midiImage;
    this.playButton = playButton;
    this.topView = topView;
    this.vipImage = vipImage;
    this.indexText = indexText;
    this.singerText = singerText;
    this.songNameText = songNameText;
  }
}
