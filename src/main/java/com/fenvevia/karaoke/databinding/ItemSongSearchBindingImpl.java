/*
 * Binds one search-result row with the same dirty-bit scheme as the song list row, without
 * ranking. A bit is set and a rebind requested when the song or view model is set, or when the
 * view model's isNightMode (slot 0) or reloadFlag (slot 1) changes. executeBindings takes and
 * clears the mask, then updates only the affected views. Singer and song names are shown with the
 * view model's keyword highlighted, so they refresh when either the song or the view model
 * changes. The play button combines reloadFlag with night mode.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.fragment.SearchAccompanimentViewModel;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.ViewBindingAdapters;

public class ItemSongSearchBindingImpl extends ItemSongSearchBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * There are no id-only views, so all eight slots come from bound views.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // Bits 0x1-0x2: observed fields, 0x4: song info, 0x8: view model, 0x10: initial bind,
  // 0x20-0x40: branches computed during executeBindings.
  public long mDirtyFlags;

  public ItemSongSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an 8-slot array that the private constructor casts slot by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemSongSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 observable slots are used: 0 for isNightMode, 1 for reloadFlag. Slot 0 is the card and
    // slot 7 the play button.
    super(bindingComponent, root, 2, (BydCardView)bindings[0], (ShapeableImageView)bindings[4], (ShapeableImageView)bindings[1], (PLayImageView)bindings[7], (TopImageView)bindings[6], (ShapeableImageView)bindings[3], (TextView)bindings[5], (TextView)bindings[2]);
    // invalidateAll below replaces this with the initial-bind bit 0x10.
    this.mDirtyFlags = -1L;
    this.cardView.setTag(null);
    this.coverImage.setTag(null);
    this.albumImage.setTag(null);
    this.playButton.setTag(null);
    this.topView.setTag(null);
    this.vipImage.setTag(null);
    this.singerText.setTag(null);
    this.songNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Each view-writing mask (0x1C, 0x19, 0x14, 0x1B, 0x1A) includes 0x10, so the first pass
      // fills every view.
      this.mDirtyFlags = 16L;
    } 
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The ids match the song list row: 5 is the song and 8 the view model; other ids return false.
    if (5 == variableId) {
      setSongInfo((KgSongInfo)variable);
    } else if (8 == variableId) {
      setViewModel((SearchAccompanimentViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the slot given to updateRegistration: 0 is isNightMode, 1 is
    // reloadFlag.
    switch (localFieldId) {
      default:
        return false;
      case 1:
        return onLoadingChanged((ObservableBoolean)object, fieldId);
      case 0:
        break;
    } 
    return onPlayingChanged((ObservableBoolean)object, fieldId);
  }

  /**
   * This slot is registered on isNightMode. Bit 0x1 refreshes the card background and top icon
   * (0x19) and the play button (0x1B); other field ids are ignored.
   */
  public final boolean onPlayingChanged(ObservableBoolean Playing, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }

  /**
   * This slot is registered on reloadFlag. Bit 0x2 reaches the play button (0x1B) and the top view
   * (0x1A).
   */
  public final boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }

  /**
   * Bit 0x4 refreshes the badges, the cover, the song id and the highlighted texts.
   */
  public void setSongInfo(@Nullable KgSongInfo SongInfo) {
    this.mSongInfo = SongInfo;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  /**
   * Bit 0x8 re-reads the keyword, the commands and both observables.
   */
  public void setViewModel(@Nullable SearchAccompanimentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the bits under the lock lets a change during the pass set new bits for
    // another pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    KgSongInfo mSongInfo = this.mSongInfo;
    SearchAccompanimentViewModel mViewModel = this.mViewModel;
    // Mask 0x1C covers the song, the view model and the initial bind.
    long itemDirty = dirtyFlags & 0x1CL;
    String songId;
    boolean hasMidi;
    String albumImg;
    String singerName;
    String songName;
    boolean needVip;
    if (itemDirty != 0L) {
      // The cover, the song id and the flags depend only on the song, so a view-model change alone
      // does not re-read them; a null song gives nulls and false.
      if ((dirtyFlags & 0x14L) != 0L) {
        Boolean needVipValue;
        Boolean hasMidiValue;
        if (mSongInfo != null) {
          songId = mSongInfo.getSong_id();
          needVipValue = mSongInfo.getNeed_vip();
          hasMidiValue = mSongInfo.getHas_midi();
          albumImg = mSongInfo.getAlbum_img();
        } else {
          songId = null;
          needVipValue = null;
          hasMidiValue = null;
          albumImg = null;
        }
        needVip = safeUnbox(needVipValue);
        hasMidi = safeUnbox(hasMidiValue);
      } else {
        needVip = false;
        hasMidi = false;
        songId = null;
        albumImg = null;
      }
      // The names are read on any item change because they are drawn together with the view
      // model's keyword.
      if (mSongInfo != null) {
        singerName = mSongInfo.getSinger_name();
        songName = mSongInfo.getSong_name();
      } else {
        singerName = null;
        songName = null;
      }
    } else {
      hasMidi = false;
      needVip = false;
      singerName = null;
      songName = null;
      songId = null;
      albumImg = null;
    }
    ObservableBoolean nightMode;
    CallbackHolder<KgSongInfo> topClickCommand;
    CallbackHolder<KgSongInfo> singClickCommand;
    String keyword;
    CallbackHolder<KgSongInfo> cardClickCommand;
    boolean isNightMode;
    boolean reloadFlag;
    if ((dirtyFlags & 0x1FL) != 0L) {
      if ((dirtyFlags & 0x19L) != 0L) {
        if (mViewModel != null) {
          nightMode = mViewModel.isNightMode;
        } else {
          nightMode = null;
        }
        updateRegistration(0, nightMode);
        isNightMode = nightMode != null ? nightMode.get() : false;
      } else {
        isNightMode = false;
        nightMode = null;
      }
      // A null view model leaves the commands and the keyword null.
      if (itemDirty != 0L && mViewModel != null) {
        topClickCommand = mViewModel.itemTopClickCommand;
        singClickCommand = mViewModel.itemSingClickCommand;
        keyword = mViewModel.keyword;
        cardClickCommand = mViewModel.itemCardClickCommand;
      } else {
        cardClickCommand = null;
        keyword = null;
        topClickCommand = null;
        singClickCommand = null;
      }
      long reloadDirty = dirtyFlags & 0x1BL;
      if (reloadDirty != 0L) {
        ObservableBoolean reloadObservable;
        if (mViewModel != null) {
          reloadObservable = mViewModel.reloadFlag;
        } else {
          reloadObservable = null;
        }
        // Slot 1 observes reloadFlag, and its value picks branch bit 0x40 (true) or 0x20 (false).
        updateRegistration(1, reloadObservable);
        if (reloadObservable != null) {
          reloadFlag = reloadObservable.get();
        } else {
          reloadFlag = false;
        }
        if (reloadDirty != 0L) {
          if (reloadFlag) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }
        }
      } else {
        reloadFlag = false;
      }
    } else {
      reloadFlag = false;
      cardClickCommand = null;
      keyword = null;
      nightMode = null;
      topClickCommand = null;
      singClickCommand = null;
      isNightMode = false;
    }
    // When reloadFlag is false the play state needs night mode. If only reloadFlag changed (0x2),
    // the night-mode branch (0x19) was skipped, so the value is read here.
    if ((dirtyFlags & 0x20L) != 0L) {
      if (mViewModel != null) {
        nightMode = mViewModel.isNightMode;
      }
      updateRegistration(0, nightMode);
      if (nightMode != null) {
        isNightMode = nightMode.get();
      }
    }
    long playDirty = dirtyFlags & 0x1BL;
    boolean playActive;
    if (playDirty != 0L) {
      // True when reloadFlag is set, otherwise the night-mode value.
      playActive = reloadFlag ? true : isNightMode;
    } else {
      playActive = false;
    }
    if ((dirtyFlags & 0x1CL) != 0L) {
      ViewBindingAdapters.bindClickCommand(this.cardView, cardClickCommand, false, mSongInfo, true);
      ViewBindingAdapters.bindClickCommand(this.playButton, singClickCommand, false, mSongInfo, true);
      ViewBindingAdapters.bindClickCommand(this.topView, topClickCommand, false, mSongInfo, true);
      // setSearchHighlight receives each text together with the keyword, which is null when there
      // is no view model.
      ViewBindingAdapters.setSearchHighlight(this.singerText, singerName, keyword);
      ViewBindingAdapters.setSearchHighlight(this.songNameText, songName, keyword);
    }
    if ((dirtyFlags & 0x19L) != 0L) {
      CardBindingAdapter.setCardBackground(this.cardView, R.color.mv_song_card_bg, isNightMode);
      this.topView.topImageViewSrcWithUIMode(isNightMode);
    }
    if ((0x14L & dirtyFlags) != 0L) {
      // coverImage's visibility follows has_midi, while albumImage loads the album image URL.
      ViewBindingAdapters.setVisibilityWithAnim(this.coverImage, hasMidi, false, 0, 0);
      ViewBindingAdapters.setCoverUrl(this.albumImage, albumImg);
      this.playButton.songMid(songId);
      this.topView.songMidTopView(songId);
      ViewBindingAdapters.setVisibilityWithAnim(this.vipImage, needVip, false, 0, 0);
    }
    if (playDirty != 0L) {
      this.playButton.updateView(playActive);
    }
    if ((dirtyFlags & 0x1AL) != 0L) {
      // Mask 0x1A covers reloadFlag, the view model and the initial bind.
      this.topView.updateTopView(reloadFlag);
    }
  }
}
