/*
 * Fills one ranked-song row from a song and a list view model, refreshing only the views whose
 * inputs changed. The setters and the observable callbacks each OR a bit into mDirtyFlags, and a
 * rebind is then requested. executeBindings takes and clears those bits under the lock, then
 * applies each view update whose mask overlaps them. The bits are 0x1 night-mode flag, 0x2 song
 * list, 0x4 reload flag, 0x8 song, 0x10 view model and 0x20 full refresh. The three observables
 * are watched through registration slots 0, 1 and 2, which onFieldChange maps back to bits.
 */
package com.fenvevia.karaoke.databinding;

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
import com.fenvevia.karaoke.fragment.category.CateRankListViewModel;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class ItemCateRankListBindingImpl extends ItemCateRankListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set; the constructor's call to invalidateAll then narrows it to the
   * full-refresh bit.
   */
  public long mDirtyFlags = -1L;

  /**
   * Root card view, at index 0 of the mapped views; it carries the row click command and the
   * night-mode background.
   */
  @NonNull
  public final BydCardView cardView;

  static {
    sIncludes = null;
    // Only rootLayout is found by id, and it goes to slot 10; the other views are found through
    // their layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rootLayout, 10);
  }

  public ItemCateRankListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven views are mapped into an array indexed 0 to 10, and the private constructor then
    // casts them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemCateRankListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 3 matches the three registration slots for night mode, the song
    // list and the reload flag. Array positions decide which view each field gets, so they must
    // match the layout's numbering.
    super(bindingComponent, root, 3, (ConstraintLayout)bindings[10], (ShapeableImageView)bindings[6], (ImageView)bindings[2], (TopImageView)bindings[8], (ShapeableImageView)bindings[3], (PLayImageView)bindings[9], (ShapeableImageView)bindings[5], (TextView)bindings[1], (TextView)bindings[7], (TextView)bindings[4]);
    // Tags that were used only to locate views during mapping are cleared once the views are held.
    this.coverImage.setTag(null);
    this.rankIcon.setTag(null);
    this.topImage.setTag(null);
    this.albumImage.setTag(null);
    this.playImage.setTag(null);
    this.midiImage.setTag(null);
    this.cardView = (BydCardView)bindings[0];
    this.cardView.setTag(null);
    this.rankText.setTag(null);
    this.singerText.setTag(null);
    this.songNameText.setTag(null);
    // Lets this binding be looked up again from the root view.
    setRootTag(root);
    // Schedules the first full bind, so the row is drawn even if no variable is ever set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checked under the same lock the setters use, so a bit set on another thread is seen.
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true;
    } 
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. 0x20 is part of every mask in executeBindings, so this one bit
      // refreshes every view.
      this.mDirtyFlags = 32L;
    } 
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids 5 and 8 select the song and the view model; any other id reports false, meaning the
    // variable was not handled.
    boolean variableSet = true;
    if (5 == variableId) {
      setSong((KgSongInfo)variable);
    } else if (8 == variableId) {
      setViewModel((CateRankListViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  public void setSong(@Nullable KgSongInfo Song) {
    // The field is written before the bit is set and the rebind is requested, so the next pass
    // reads the new song.
    this.mSong = Song;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    } 
    // Tells observers of this binding that the song property changed, then asks for a pass that
    // will see bit 0x8.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  public void setViewModel(@Nullable CateRankListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x10L;
    } 
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots match the updateRegistration calls: 0 is night mode, 1 the song list, 2 the reload
    // flag. An unknown slot returns false, so no rebind follows.
    switch (localFieldId) {
      case 0:
        return onStateBooleanChanged((ObservableBoolean)object, fieldId);
      case 1:
        return onSongListChanged((ObservableList<KgSongInfo>)object, fieldId);
      case 2:
        return onFlagBooleanChanged((ObservableBoolean)object, fieldId);
    } 
    return false;
  }

  public final boolean onStateBooleanChanged(ObservableBoolean stateBoolean, int fieldId) {
    // Only field id 0 marks the row dirty; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }

  public final boolean onSongListChanged(ObservableList<KgSongInfo> songList, int fieldId) {
    // A song list change sets 0x2, which only the rank mask 0x3A includes. The rank icon and
    // number are recomputed without touching the song text.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }

  public final boolean onFlagBooleanChanged(ObservableBoolean flagBoolean, int fieldId) {
    // A reload flag change sets 0x4, which feeds the top image and play image updates.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      } 
    } 
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Flags are copied and cleared together under the lock; a change arriving during this pass
    // sets new bits and gets its own pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    KgSongInfo kGSongInfo = this.mSong;
    CateRankListViewModel cateRankListViewModel = this.mViewModel;
    long j = dirtyFlags & 0x3AL;
    String sSongSinger_name;
    boolean songHasMidi;
    String sSongSong_id;
    boolean songNeedVip;
    String sSongSong_name;
    String sSongAlbum_img;
    // 0x28 means song or full refresh, and it lies inside 0x3A, so this reduces to that test. When
    // only the rank changed, the song fields keep their defaults, but the views that use them are
    // gated by the same 0x28 mask and are left alone.
    if (j != 0L && (dirtyFlags & 0x28L) != 0L) {
      Boolean sSongHas_midi;
      Boolean sSongNeed_vip;
      if (kGSongInfo != null) {
        sSongHas_midi = kGSongInfo.getHas_midi();
        sSongSinger_name = kGSongInfo.getSinger_name();
        sSongSong_id = kGSongInfo.getSong_id();
        sSongNeed_vip = kGSongInfo.getNeed_vip();
        sSongSong_name = kGSongInfo.getSong_name();
        sSongAlbum_img = kGSongInfo.getAlbum_img();
      } else {
        sSongHas_midi = null;
        sSongSinger_name = null;
        sSongSong_id = null;
        sSongNeed_vip = null;
        sSongSong_name = null;
        sSongAlbum_img = null;
      } 
      // safeUnbox turns a null Boolean into false, so a missing flag hides its view.
      songHasMidi = ViewDataBinding.safeUnbox(sSongHas_midi);
      songNeedVip = ViewDataBinding.safeUnbox(sSongNeed_vip);
    } else {
      songNeedVip = false;
      sSongSong_name = null;
      sSongSong_id = null;
      songHasMidi = false;
      sSongSinger_name = null;
      sSongAlbum_img = null;
    } 
    String rankTextValue;
    boolean viewModelReloadFlag;
    CallbackHolder<KgSongInfo> viewModelSongClickCommand;
    boolean showRankText;
    int index;
    CallbackHolder<KgSongInfo> viewModelSongSingCommand;
    boolean showRankIcon;
    ObservableBoolean viewModelNightMode;
    CallbackHolder<KgSongInfo> viewModelSongTopCommand;
    boolean nightMode;
    // Any dirty bit enters this block. Each inner read is gated further, so only the inputs that
    // some pending update needs are fetched.
    if ((dirtyFlags & 0x3FL) != 0L) {
      if ((dirtyFlags & 0x38L) != 0L && cateRankListViewModel != null) {
        viewModelSongTopCommand = cateRankListViewModel.songTopCommand;
        viewModelSongSingCommand = cateRankListViewModel.songSingCommand;
        viewModelSongClickCommand = cateRankListViewModel.songClickCommand;
      } else {
        viewModelSongSingCommand = null;
        viewModelSongTopCommand = null;
        viewModelSongClickCommand = null;
      } 
      if ((dirtyFlags & 0x31L) != 0L) {
        if (cateRankListViewModel != null) {
          viewModelNightMode = cateRankListViewModel.isNightMode;
        } else {
          viewModelNightMode = null;
        } 
        // Re-pointing slot 0 at the current view model's flag moves the listener when the view
        // model is replaced; a null value drops it.
        updateRegistration(0, viewModelNightMode);
        nightMode = (viewModelNightMode != null) ? viewModelNightMode.get() : false;
      } else {
        nightMode = false;
        viewModelNightMode = null;
      } 
      if (j != 0L) {
        ObservableList<KgSongInfo> observableList;
        if (cateRankListViewModel != null) {
          observableList = cateRankListViewModel.songs;
        } else {
          observableList = null;
        } 
        updateRegistration(1, observableList);
        // Rank is the song's position in the view model's list; with no list it falls back to 0,
        // so the first-place icon shows. Example: index 3 hides the icon and shows the text "4".
        index = (observableList != null) ? observableList.indexOf(kGSongInfo) : 0;
        // The top three ranks show an icon, the rest show their number
        showRankIcon = (index < 3);
        showRankText = (index > 2);
        rankTextValue = String.valueOf(index + 1);
      } else {
        index = 0;
        showRankText = false;
        rankTextValue = null;
        showRankIcon = false;
      } 
      long l = dirtyFlags & 0x35L;
      if (l != 0L) {
        ObservableBoolean observableBoolean;
        if (cateRankListViewModel != null) {
          observableBoolean = cateRankListViewModel.reloadFlag;
        } else {
          observableBoolean = null;
        } 
        updateRegistration(2, observableBoolean);
        viewModelReloadFlag = (observableBoolean != null) ? observableBoolean.get() : false;
        // The chosen bit records the reload flag for the steps below: 0x80 when it is set, 0x40
        // when it is clear.
        if (l != 0L) {
          if (viewModelReloadFlag) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          } 
        } 
      } else {
        viewModelReloadFlag = false;
      } 
    } else {
      showRankText = false;
      viewModelReloadFlag = false;
      rankTextValue = null;
      showRankIcon = false;
      viewModelSongTopCommand = null;
      index = 0;
      viewModelSongClickCommand = null;
      viewModelNightMode = null;
      viewModelSongSingCommand = null;
      nightMode = false;
    } 
    // When the reload flag is clear, night mode decides the play image state, so it is read here
    // even if the 0x31 block skipped it. Example: only the reload flag changed to false (0x4), so
    // night mode was left false above. 0x40 is then set, the flag is read here, and the play image
    // gets the real night mode.
    if ((dirtyFlags & 0x40L) != 0L) {
      if (cateRankListViewModel != null) {
        viewModelNightMode = cateRankListViewModel.isNightMode;
      } 
      updateRegistration(0, viewModelNightMode);
      if (viewModelNightMode != null) {
        nightMode = viewModelNightMode.get();
      } 
    } 
    long l2 = dirtyFlags & 0x35L;
    boolean reloadFlagOrNightMode;
    if (l2 != 0L) {
      // True when either the reload flag or night mode is set.
      reloadFlagOrNightMode = viewModelReloadFlag ? true : nightMode;
    } else {
      reloadFlagOrNightMode = false;
    } 
    if ((dirtyFlags & 0x28L) != 0L) {
      // Here the cover image's visibility follows the MIDI flag and the MIDI image's visibility
      // follows the VIP flag.
      ViewBindingAdapters.setVisibilityWithAnim(this.coverImage, songHasMidi, false, 0, 0);
      this.topImage.songMidTopView(sSongSong_id);
      ViewBindingAdapters.setCoverUrl(this.albumImage, sSongAlbum_img);
      this.playImage.songMid(sSongSong_id);
      ViewBindingAdapters.setVisibilityWithAnim(this.midiImage, songNeedVip, false, 0, 0);
      TextViewBindingAdapter.setText(this.singerText, sSongSinger_name);
      TextViewBindingAdapter.setText(this.songNameText, sSongSong_name);
    } 
    if ((dirtyFlags & 0x3AL) != 0L) {
      // Rank icon and text refresh on a song, list, view model or full-refresh change, since the
      // index depends on both the song and the list.
      ViewBindingAdapters.setRankTopIcon(this.rankIcon, index);
      ViewBindingAdapters.setVisibilityWithAnim(this.rankIcon, showRankIcon, false, 0, 0);
      TextViewBindingAdapter.setText(this.rankText, rankTextValue);
      ViewBindingAdapters.setVisibilityWithAnim(this.rankText, showRankText, false, 0, 0);
    } 
    if ((dirtyFlags & 0x34L) != 0L) {
      // Receives the raw reload flag, not combined with night mode.
      this.topImage.updateTopView(viewModelReloadFlag);
    } 
    if ((dirtyFlags & 0x31L) != 0L) {
      this.topImage.topImageViewSrcWithUIMode(nightMode);
      // Card background and text colors follow the night mode flag
      CardBindingAdapter.setNightModeBackground(this.cardView, R.color.mv_song_card_bg, nightMode);
      TextBindingAdapters.setNightModeTextColor(this.singerText, nightMode, R.color.secondary_text, 0, 0, false);
      TextBindingAdapters.setNightModeTextColor(this.songNameText, nightMode, R.color.mv_list_count_text, 0, 0, false);
    } 
    if ((dirtyFlags & 0x38L) != 0L) {
      // Each command is given this row's song as its argument when its view is clicked.
      ViewBindingAdapters.bindClickCommand(this.topImage, viewModelSongTopCommand, false, kGSongInfo, true);
      ViewBindingAdapters.bindClickCommand(this.playImage, viewModelSongSingCommand, false, kGSongInfo, true);
      ViewBindingAdapters.bindClickCommand(this.cardView, viewModelSongClickCommand, false, kGSongInfo, true);
    } 
    if (l2 != 0L) {
      // Gated by mask 0x35, so a change to night mode, the reload flag or the view model, or a
      // full refresh, updates the play image.
      this.playImage.updateView(reloadFlagOrNightMode);
    } 
  }
}
