/*
 * Declares the views and the two variables of a song row in the MV settings list: nine view
 * references fixed by the constructor, plus the song and the mode the row shows.
 * ItemMvSettingSongListBindingImpl sets the variables through its setters and writes them into
 * these views.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.mv.playList.mode.MvSettingListSongMode;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

public abstract class ItemMvSettingSongListBinding extends ViewDataBinding {
  @NonNull
  public final KaraokeImageView addSong;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ShapeableImageView midiIcon;

  @NonNull
  public final PLayImageView playImageView;

  @NonNull
  public final AppCompatTextView singerNameText;

  @NonNull
  public final TextView songNameText;

  @NonNull
  public final TopImageView topImageView;

  @NonNull
  public final ShapeableImageView vipIcon;

  /**
   * May be null; the subclass then writes empty texts and hides both badges.
   */
  @Bindable
  public KgSongInfo mSongInfo;

  /**
   * Supplies the commands, flags and song list the row reads; when it is null, no commands are
   * bound and the index text shows 0.
   */
  @Bindable
  public MvSettingListSongMode mSongMode;

  /**
   * _localFieldCount is the number of observables the subclass can watch, which is three in
   * ItemMvSettingSongListBindingImpl.
   */
  public ItemMvSettingSongListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout imageLayout, TopImageView topImageView, PLayImageView playImageView,
      ShapeableImageView vipIcon, ShapeableImageView midiIcon, KaraokeImageView addSong,
      TextView countText, TextView songNameText, AppCompatTextView singerNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLayout = imageLayout;
    this.topImageView = topImageView;
    this.playImageView = playImageView;
    this.vipIcon = vipIcon;
    this.midiIcon = midiIcon;
    this.addSong = addSong;
    this.countText = countText;
    this.songNameText = songNameText;
    this.singerNameText = singerNameText;
  }
}
