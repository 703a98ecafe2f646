/*
 * Binds one song row by keeping a bitmask of what changed and letting executeBindings turn the set
 * bits into view updates. A bit is set and a rebind requested when the song or view model is set,
 * or when one of three observables changes: the view model's song list, isNightMode or reloadFlag,
 * each registered during executeBindings. executeBindings takes and clears the mask under the lock
 * and recomputes only the values whose bits are set. The rank badge and number come from the
 * song's position in the list, and the play button state combines reloadFlag with night mode.
 * invalidateAll sets the initial-bind bit, which each view-writing mask includes, so the first
 * pass fills every view.
 */
package com.fenvevia.karaoke.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.fragment.SongListViewModel;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class ItemSongListBindingImpl extends ItemSongListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views that have an id but no binding expression; song_root_layout is placed in slot 10 of the
   * bindings array, which becomes rootLayout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // Bits 0x1-0x4: observed fields, 0x8: song info, 0x10: view model, 0x20: initial bind,
  // 0x40-0x800: branches computed during executeBindings.
  public long mDirtyFlags;

  static {
    sIncludes = null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.song_root_layout, 10);
  }

  public ItemSongListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an 11-slot array with the layout's views, and the private constructor
    // casts each slot to its field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemSongListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 observable slots are used: 0 for the song list, 1 for isNightMode, 2 for reloadFlag. Slot
    // 0 is the card and slot 10 the root layout.
    super(bindingComponent, root, 3, (ConstraintLayout)bindings[10], (BydCardView)bindings[0], (ShapeableImageView)bindings[3], (ImageView)bindings[2], (ShapeableImageView)bindings[6], (PLayImageView)bindings[9], (TopImageView)bindings[8], (ShapeableImageView)bindings[5], (TextView)bindings[1], (TextView)bindings[7], (TextView)bindings[4]);
    // invalidateAll at the end replaces this with the initial-bind bit alone.
    this.mDirtyFlags = -1L;
    // mapBindings has already found each view, so its tag is cleared here.
    this.cardView.setTag(null);
    this.albumImage.setTag(null);
    this.playIcon.setTag(null);
    this.midiImage.setTag(null);
    this.playButton.setTag(null);
    this.topView.setTag(null);
    this.vipImage.setTag(null);
    this.indexText.setTag(null);
    this.singerText.setTag(null);
    this.songNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x20 is set. Every mask that guards a view update includes 0x20, so the next pass
      // refreshes all views.
      this.mDirtyFlags = 32L;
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
    // Ids 5 and 8 select the song and the view model. Any other id returns false, so the caller
    // learns this layout has no such variable.
    if (5 == variableId) {
      setSongInfo((KgSongInfo)variable);
    } else if (8 == variableId) {
      setViewModel((SongListViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the slot passed to updateRegistration in executeBindings: 0 is the
    // song list, 1 is isNightMode, 2 is reloadFlag.
    switch (localFieldId) {
      default:
        return false;
      case 2:
        return onLoadingChanged((ObservableBoolean)object, fieldId);
      case 1:
        return onPlayingChanged((ObservableBoolean)object, fieldId);
      case 0:
        break;
    } 
    return onSongListChanged((ObservableList)object, fieldId);
  }

  public final boolean onSongListChanged(ObservableList<KgSongInfo> SongList, int fieldId) {
    // Only field id 0 counts as a change; any other id returns false and requests no rebind. The
    // observed object is the view model's song list, so reordering songs can change this row's
    // rank.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }

  /**
   * This slot is registered on isNightMode. Bit 0x2 refreshes the card background, the top icon
   * and the play button.
   */
  public final boolean onPlayingChanged(ObservableBoolean Playing, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }

  /**
   * This slot is registered on reloadFlag. Bit 0x4 reaches the play button (0x36) and the top view
   * (0x34) updates.
   */
  public final boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
      } 
      return true;
    } 
    return false;
  }

  /**
   * Bit 0x8 refreshes the song fields, the rank and the click bindings.
   */
  public void setSongInfo(@Nullable KgSongInfo SongInfo) {
    this.mSongInfo = SongInfo;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  /**
   * Bit 0x10 re-reads every view-model value and re-registers its observables. It does not touch
   * the song-only fields under 0x28.
   */
  public void setViewModel(@Nullable SongListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x10L;
    } 
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the bits together under the lock means a change that arrives mid-pass
    // sets fresh bits and causes another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    KgSongInfo mSongInfo = this.mSongInfo;
    SongListViewModel mViewModel = this.mViewModel;
    // Rank depends on the song list, song, view model and initial bind (0x1, 0x8, 0x10, 0x20).
    long rankDirty = dirtyFlags & 0x39L;
    String singerName;
    boolean hasMidi;
    String songId;
    boolean needVip;
    String songName;
    String albumImg;
    // Song fields are read only when the song changed or on the initial bind. A null song gives
    // null texts, and safeUnbox turns the null flags into false.
    if (rankDirty != 0L && (dirtyFlags & 0x28L) != 0L) {
      Boolean hasMidiValue;
      Boolean needVipValue;
      if (mSongInfo != null) {
        hasMidiValue = mSongInfo.getHas_midi();
        singerName = mSongInfo.getSinger_name();
        songId = mSongInfo.getSong_id();
        needVipValue = mSongInfo.getNeed_vip();
        songName = mSongInfo.getSong_name();
        albumImg = mSongInfo.getAlbum_img();
      } else {
        hasMidiValue = null;
        singerName = null;
        songId = null;
        needVipValue = null;
        songName = null;
        albumImg = null;
      }
      hasMidi = safeUnbox(hasMidiValue);
      needVip = safeUnbox(needVipValue);
    } else {
      hasMidi = false;
      needVip = false;
      songId = null;
      singerName = null;
      songName = null;
      albumImg = null;
    }
    int index;
    boolean isRankList;
    CallbackHolder<KgSongInfo> topClickCommand;
    CallbackHolder<KgSongInfo> singClickCommand;
    CallbackHolder<KgSongInfo> cardClickCommand;
    ObservableBoolean nightMode;
    boolean isNightMode;
    boolean reloadFlag;
    String positionText;
    if ((dirtyFlags & 0x3FL) != 0L) {
      if (rankDirty != 0L) {
        PlayListBean playListBean;
        ObservableList<KgSongInfo> songList;
        if (mViewModel != null) {
          playListBean = mViewModel.playList;
          songList = mViewModel.songs;
        } else {
          playListBean = null;
          songList = null;
        }
        // Points slot 0 at the current view model's list; passing null drops the listener.
        updateRegistration(0, songList);
        String playlistId = playListBean != null ? playListBean.getPlaylistId() : null;
        if (songList != null) {
          // indexOf gives -1 when the song is not in the list, so the position text is "0". With
          // no list the index stays 0 and the text is "1".
          index = songList.indexOf(mSongInfo);
        } else {
          index = 0;
        }
        // Playlist "1" shows rank icons for the first three songs and numbers for the rest.
        isRankList = TextUtils.equals(playlistId, "1");
        int position = index + 1;
        if (rankDirty != 0L) {
          if (isRankList) {
            // These branch bits record the rank-list choice. 0x80 and 0x800 gate the badge and the
            // number below; 0x40 and 0x400 mark the other case.
            dirtyFlags = dirtyFlags | 0x80L | 0x800L;
          } else {
            dirtyFlags = dirtyFlags | 0x40L | 0x400L;
          }
        }
        positionText = String.valueOf(position);
      } else {
        isRankList = false;
        index = 0;
        positionText = null;
      }
      // The click commands are re-read only when the song, view model or initial bind is dirty; a
      // null view model yields null commands.
      if ((dirtyFlags & 0x38L) != 0L && mViewModel != null) {
        topClickCommand = mViewModel.itemTopClickCommand;
        singClickCommand = mViewModel.itemSingClickCommand;
        cardClickCommand = mViewModel.itemCardClickCommand;
      } else {
        singClickCommand = null;
        cardClickCommand = null;
        topClickCommand = null;
      }
      if ((dirtyFlags & 0x32L) != 0L) {
        if (mViewModel != null) {
          nightMode = mViewModel.isNightMode;
        } else {
          nightMode = null;
        }
        // Slot 1 now observes this view model's isNightMode.
        updateRegistration(1, nightMode);
        if (nightMode != null) {
          isNightMode = nightMode.get();
        } else {
          isNightMode = false;
        }
      } else {
        nightMode = null;
        isNightMode = false;
      }
      long reloadDirty = dirtyFlags & 0x36L;
      if (reloadDirty != 0L) {
        ObservableBoolean reloadObservable;
        if (mViewModel != null) {
          reloadObservable = mViewModel.reloadFlag;
        } else {
          reloadObservable = null;
        }
        // Slot 2 observes reloadFlag, and its value picks branch bit 0x200 (true) or 0x100
        // (false).
        updateRegistration(2, reloadObservable);
        if (reloadObservable != null) {
          reloadFlag = reloadObservable.get();
        } else {
          reloadFlag = false;
        }
        if (reloadDirty != 0L) {
          if (reloadFlag) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }
      } else {
        reloadFlag = false;
      }
    } else {
      reloadFlag = false;
      isRankList = false;
      index = 0;
      positionText = null;
      singClickCommand = null;
      cardClickCommand = null;
      topClickCommand = null;
      nightMode = null;
      isNightMode = false;
    }
    boolean showRankIcon;
    // Example on the rank list: index 1 shows the badge and hides the number "2"; index 5 hides
    // the badge and shows "6"; index -1 shows neither.
    if ((dirtyFlags & 0x80L) != 0L && index >= 0 && index < 3) {
      showRankIcon = true;
    } else {
      showRankIcon = false;
    }
    // When reloadFlag is false the play state falls back to night mode, so isNightMode is read
    // here even if 0x32 was clear. If only reloadFlag turned false (0x4), the night-mode branch
    // was skipped and left false, and this read supplies the real value.
    if ((dirtyFlags & 0x100L) != 0L) {
      if (mViewModel != null) {
        nightMode = mViewModel.isNightMode;
      }
      updateRegistration(1, nightMode);
      if (nightMode != null) {
        isNightMode = nightMode.get();
      }
    }
    boolean showRankText;
    if ((dirtyFlags & 0x800L) != 0L && index > 2) {
      showRankText = true;
    } else {
      showRankText = false;
    }
    long rankBindDirty = dirtyFlags & 0x39L;
    // Outside the rank list both rank views stay hidden, whatever the index.
    if (rankBindDirty != 0L) {
      if (!isRankList) {
        showRankIcon = false;
      }
      if (!isRankList) {
        showRankText = false;
      }
    } else {
      showRankText = false;
      showRankIcon = false;
    }
    long playDirty = dirtyFlags & 0x36L;
    boolean playActive;
    if (playDirty != 0L) {
      // True when reloadFlag is set, otherwise the night-mode value.
      playActive = reloadFlag ? true : isNightMode;
    } else {
      playActive = false;
    }
    if ((dirtyFlags & 0x38L) != 0L) {
      // Each command is bound with mSongInfo as its value, so the click reports this row's song.
      ViewBindingAdapters.bindClickCommand(this.cardView, cardClickCommand, false, mSongInfo, true);
      ViewBindingAdapters.bindClickCommand(this.playButton, singClickCommand, false, mSongInfo, true);
      ViewBindingAdapters.bindClickCommand(this.topView, topClickCommand, false, mSongInfo, true);
    }
    if ((dirtyFlags & 0x32L) != 0L) {
      // The card colour and the top icon image follow night mode.
      CardBindingAdapter.setCardBackground(this.cardView, R.color.song_list_card_bg, isNightMode);
      this.topView.topImageViewSrcWithUIMode(isNightMode);
    }
    if ((0x28L & dirtyFlags) != 0L) {
      // The song id goes to both playButton and topView, alongside the cover and the MIDI and VIP
      // badges.
      ViewBindingAdapters.setCoverUrl(this.albumImage, albumImg);
      ViewBindingAdapters.setVisibilityWithAnim(this.midiImage, hasMidi, false, 0, 0);
      this.playButton.songMid(songId);
      this.topView.songMidTopView(songId);
      ViewBindingAdapters.setVisibilityWithAnim(this.vipImage, needVip, false, 0, 0);
      TextViewBindingAdapter.setText(this.singerText, singerName);
      TextViewBindingAdapter.setText(this.songNameText, songName);
    }
    if (rankBindDirty != 0L) {
      // The badge image is chosen from the index, while its visibility comes from showRankIcon.
      ViewBindingAdapters.setRankTopIcon(this.playIcon, index);
      ViewBindingAdapters.setVisibilityWithAnim(this.playIcon, showRankIcon, false, 0, 0);
      TextViewBindingAdapter.setText(this.indexText, positionText);
      ViewBindingAdapters.setVisibilityWithAnim(this.indexText, showRankText, false, 0, 0);
    }
    if (playDirty != 0L) {
      this.playButton.updateView(playActive);
    }
    if ((0x34L & dirtyFlags) != 0L) {
      // Mask 0x34 covers reloadFlag, the view model and the initial bind; a night-mode change
      // alone does not reach this update.
      this.topView.updateTopView(reloadFlag);
    }
    if ((dirtyFlags & 0x20L) != 0L) {
      // The text colours are fixed resources applied only on the initial bind.
      TextBindingAdapters.setTextColorRes(this.indexText, false, R.color.mv_list_count_text, 0, 0, false);
      TextBindingAdapters.setTextColorRes(this.singerText, false, R.color.secondary_text, 0, 0, false);
      TextBindingAdapters.setTextColorRes(this.songNameText, false, R.color.mv_list_count_text, 0, 0, false);
    }
  }
}
