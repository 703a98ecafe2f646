/*
 * Declares the views of a song card and its two bindable inputs, a KgSongInfo and a
 * SingerHomePageViewModel, which ItemSongHomepageBindingImpl reads when binding. The constructor
 * only stores the views it is handed; the subclass maps them from the layout.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.category.SingerHomePageViewModel;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

public abstract class ItemSongHomepageBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TopImageView topImage;

  @NonNull
  public final ShapeableImageView albumImage;

  @NonNull
  public final PLayImageView playImage;

  @NonNull
  public final ShapeableImageView vipImage;

  @NonNull
  public final TextView singerName;

  @NonNull
  public final TextView songName;

  /**
   * Set through setSongInfo; a null song leads to null texts and false flags on the next bind.
   */
  @Bindable
  public KgSongInfo mSongInfo;

  /**
   * Supplies the night-mode and reload observables and the three click commands.
   */
  @Bindable
  public SingerHomePageViewModel mViewModel;

  public ItemSongHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView coverImage, TopImageView topImage, ShapeableImageView albumImage,
      PLayImageView playImage, ShapeableImageView vipImage, TextView singerName,
      TextView songName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.topImage = topImage;
    this.albumImage = albumImage;
    this.playImage = playImage;
    this.vipImage = vipImage;
    this.singerName = singerName;
    this.songName = songName;
  }
}
