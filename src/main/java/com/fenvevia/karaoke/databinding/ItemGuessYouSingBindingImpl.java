/*
 * Binds one song row from its song and view model. The song fills the cover, the names and the
 * MIDI and VIP icons, and the view model's three click holders go to the card, play and top views
 * together with the song. Two ObservableBooleans, isNightMode and reloadFlag, drive the colors and
 * the state of the play and top views. Setters and observable callbacks OR bits into mDirtyFlags
 * under the lock: 0x1 night mode, 0x2 reload flag, 0x4 song, 0x8 view model and 0x10 full
 * invalidation. executeBindings snapshots and clears the mask, reads only what the set bits need,
 * and applies each view update whose mask matches.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.fragment.GuessYouSingViewModel;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

public class ItemGuessYouSingBindingImpl extends ItemGuessYouSingBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags;

  public ItemGuessYouSingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 8 mapped views go in this order: index 0 cardRoot (also the root), 1 cover, 2 songName,
    // 3 vipIcon, 4 midiIcon, 5 singerName, 6 topImage, 7 playImage.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemGuessYouSingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2, (com.fenvevia.widget.BydCardView) bindings[0], (com.google.android.material.imageview.ShapeableImageView) bindings[1], (com.google.android.material.imageview.ShapeableImageView) bindings[4], (com.fenvevia.karaoke.view.PLayImageView) bindings[7], (com.fenvevia.karaoke.view.TopImageView) bindings[6], (com.google.android.material.imageview.ShapeableImageView) bindings[3], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2]);
    this.mDirtyFlags = -1L;
    this.cardRoot.setTag(null);
    this.coverImage.setTag(null);
    this.midiIcon.setTag(null);
    this.playImage.setTag(null);
    this.topImage.setTag(null);
    this.vipIcon.setTag(null);
    this.singerName.setTag(null);
    this.songName.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  public void setSongInfo(@Nullable KgSongInfo SongInfo) {
    this.mSongInfo = SongInfo;
    synchronized(this) {
        // Song id 5 matches the id setVariable routes here; bit 0x4 reaches the song block (0x14)
        // and the click block (0x1c).
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  public void setViewModel(@Nullable GuessYouSingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lordaren.ktv.network.api.bean.KgSongInfo songInfo = mSongInfo;
    ObservableBoolean viewModelIsNightMode = null;
    java.lang.String songInfoSingerName = null;
    java.lang.Boolean songInfoNeedVip = null;
    boolean songInfoNeedVipJavaLangBooleanFalse = false;
    boolean viewModelReloadFlagGet = false;
    java.lang.String songInfoSongId = null;
    java.lang.String songInfoAlbumImg = null;
    zenvivik.compat.CallbackHolder<com.lordaren.ktv.network.api.bean.KgSongInfo> viewModelTopClickCommandCom = null;
    com.fenvevia.karaoke.fragment.GuessYouSingViewModel viewModel = mViewModel;
    zenvivik.compat.CallbackHolder<com.lordaren.ktv.network.api.bean.KgSongInfo> viewModelSingClickCommandCom = null;
    ObservableBoolean viewModelReloadFlag = null;
    java.lang.Boolean songInfoHasMidi = null;
    zenvivik.compat.CallbackHolder<com.lordaren.ktv.network.api.bean.KgSongInfo> viewModelCardClickCommandCom = null;
    java.lang.String songInfoSongName = null;
    boolean songInfoHasMidiJavaLangBooleanFalse = false;
    boolean viewModelIsNightModeGet = false;
    boolean viewModelReloadFlagGetViewModelIsNightModeGet = false;

    // 0x1c is song, view model or invalidation; the click holders are re-read on a song change
    // too, because the click binding below also passes the current song.
    if ((dirtyFlags & 0x1cL) != 0) {

        // 0x14 leaves out the view-model bit, since these fields depend only on the song;
        // safeUnbox turns a null needVip or hasMidi into false, so a null song shows neither icon.
        if ((dirtyFlags & 0x14L) != 0) {

            if (songInfo != null) {
              // read songInfo.singerName
              songInfoSingerName = songInfo.getSinger_name();
              // read songInfo.songId
              songInfoSongId = songInfo.getSong_id();
              // read songInfo.needVip
              songInfoNeedVip = songInfo.getNeed_vip();
              // read songInfo.songName
              songInfoSongName = songInfo.getSong_name();
              // read songInfo.hasMidi
              songInfoHasMidi = songInfo.getHas_midi();
              // read songInfo.albumImg
              songInfoAlbumImg = songInfo.getAlbum_img();
            }

            // read safeUnbox(songInfo.needVip)
            songInfoNeedVipJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(songInfoNeedVip);
            // read safeUnbox(songInfo.hasMidi)
            songInfoHasMidiJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(songInfoHasMidi);
        }


        // read viewModel.topClickCommand
        viewModelTopClickCommandCom = (viewModel) != null ? viewModel.topClickCommand : null;
        // read viewModel.singClickCommand
        viewModelSingClickCommandCom = (viewModel) != null ? viewModel.singClickCommand : null;
        // read viewModel.cardClickCommand
        viewModelCardClickCommandCom = (viewModel) != null ? viewModel.cardClickCommand : null;
    }
    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 is night mode, view model or invalidation.
        if ((dirtyFlags & 0x19L) != 0) {


            if (viewModel != null) {
              // read viewModel.isNightMode
              viewModelIsNightMode = viewModel.isNightMode;
            }
            // Slot 0 is tied to the current isNightMode object, so its changes come back through
            // onFieldChange case 0.
            updateRegistration(0, viewModelIsNightMode);
            // read viewModel.isNightMode.get()
            viewModelIsNightModeGet = viewModelIsNightMode != null ? viewModelIsNightMode.get() : false;
        }


        // 0x1b adds the night bit to 0x1a because the combined reloadFlag-or-night value below
        // depends on both.
        if ((dirtyFlags & 0x1bL) != 0) {


            if (viewModel != null) {
              // read viewModel.reloadFlag
              viewModelReloadFlag = viewModel.reloadFlag;
            }
            updateRegistration(1, viewModelReloadFlag);

            if (viewModelReloadFlag != null) {
              // read viewModel.reloadFlag.get()
              viewModelReloadFlagGet = viewModelReloadFlag.get();
            }
            // The branch bits 0x40 (reload true) and 0x20 (reload false) are set only in the local
            // copy and never stored in mDirtyFlags.
            if ((dirtyFlags & 0x1bL) != 0) {
                if(viewModelReloadFlagGet) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
    }

    // night mode is read here when the reload flag is off
    if ((dirtyFlags & 0x20L) != 0) {


        if (viewModel != null) {
          // read viewModel.isNightMode
          viewModelIsNightMode = viewModel.isNightMode;
        }
        // Needed when only reloadFlag changed: with dirty 0x2 and the flag now false, the 0x19
        // block is skipped and 0x20 is set, so night mode must be read here or the OR below would
        // use the initial false.
        updateRegistration(0, viewModelIsNightMode);

        if (viewModelIsNightMode != null) {
          // read viewModel.isNightMode.get()
          viewModelIsNightModeGet = viewModelIsNightMode.get();
        }
    }

    // When reload is true the result is true without looking at night mode; for example, reload
    // false with night true gives true.
    if ((dirtyFlags & 0x1bL) != 0) {

        // reloadFlag || isNightMode
        viewModelReloadFlagGetViewModelIsNightModeGet = viewModelReloadFlagGet ? true : viewModelIsNightModeGet;
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // The last argument is true here, whereas the entrance cards pass false.
      zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.cardRoot, viewModelCardClickCommandCom, false, songInfo, true);
      zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.playImage, viewModelSingClickCommandCom, false, songInfo, true);
      zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.topImage, viewModelTopClickCommandCom, false, songInfo, true);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // the numbers are color resource ids

      zenvivik.compat.CardBindingAdapter.setBackgroundWithUIMode(this.cardRoot, R.color.mv_song_card_bg, viewModelIsNightModeGet);
      // The top image and both texts switch with the same night value as the card background.
      this.topImage.topImageViewSrcWithUIMode(viewModelIsNightModeGet);
      zenvivik.compat.TextBindingAdapters.setTextColorWithUIMode(this.singerName, viewModelIsNightModeGet, R.color.secondary_text, 0, 0, false);
      zenvivik.compat.TextBindingAdapters.setTextColorWithUIMode(this.songName, viewModelIsNightModeGet, R.color.mv_list_count_text, 0, 0, false);
    }
    // songId goes to both the play and top image views, so both follow the same song.
    if ((dirtyFlags & 0x14L) != 0) {

      zenvivik.compat.ViewBindingAdapters.setCoverUrl(this.coverImage, songInfoAlbumImg);
      zenvivik.compat.ViewBindingAdapters.setVisibilityWithAnim(this.midiIcon, songInfoHasMidiJavaLangBooleanFalse, false, 0, 0);
      this.playImage.songMid(songInfoSongId);
      this.topImage.songMidTopView(songInfoSongId);
      zenvivik.compat.ViewBindingAdapters.setVisibilityWithAnim(this.vipIcon, songInfoNeedVipJavaLangBooleanFalse, false, 0, 0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singerName, songInfoSingerName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.songName, songInfoSongName);
    }
    if ((dirtyFlags & 0x1bL) != 0) {

        this.playImage.updateView(viewModelReloadFlagGetViewModelIsNightModeGet);
    }
    // 0x1a leaves out the night bit because the top view only takes reloadFlag.
    if ((dirtyFlags & 0x1aL) != 0) {

        this.topImage.updateTopView(viewModelReloadFlagGet);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask tested against the stored flags, so the next executeBindings
        // reruns every block.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  /**
   * Only fieldId 0 sets bit 0x1; any other id returns false and leaves the mask untouched.
   */
  public final boolean onChangeViewModelIsNightMode(ObservableBoolean ViewModelIsNightMode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelReloadFlag(ObservableBoolean ViewModelReloadFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field ids match the updateRegistration slots: 0 is isNightMode and 1 is
    // reloadFlag, which is why the constructor passes a count of 2.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsNightMode((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelReloadFlag((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (5 == variableId) {
        setSongInfo((com.lordaren.ktv.network.api.bean.KgSongInfo) variable);
      }
      else if (8 == variableId) {
        setViewModel((com.fenvevia.karaoke.fragment.GuessYouSingViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }
}
