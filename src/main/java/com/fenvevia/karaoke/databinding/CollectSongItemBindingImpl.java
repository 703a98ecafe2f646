/*
 * Binds one row of the collected-songs list. It pushes a KSingSongBean and a MyCollectionViewModel
 * into the row's card, texts, icons, check box and play, top and collect buttons. Setters and
 * observable-field callbacks only set bits in mDirtyFlags under the object's lock and request a
 * rebind; executeBindings later takes and clears those bits and updates just the views whose masks
 * match. The song is observed under local id 0, and the view model's editMode, isNightMode and
 * reloadFlag under ids 1 to 3, each registered while binding so that a later change of that field
 * sets its own bit. The constructor must map every view before invalidateAll schedules the first
 * full pass.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.KSingSongBean;
import com.fenvevia.karaoke.fragment.MyCollectionViewModel;
import com.fenvevia.widget.BydCardView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

/**
 * The super constructor receives nine of the mapped views, while rootCard and infoLayout are held
 * in this class.
 */
public class CollectSongItemBindingImpl extends CollectSongItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: the row has no included layouts and no views looked up by id alone, so
        // every slot of the bindings array is filled from the layout's binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final BydCardView rootCard;
    @NonNull
    public final ConstraintLayout infoLayout;

    public CollectSongItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an 11-slot array; indices 0 to 10 are the views cast
        // below, with slot 0 being the root card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CollectSongItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields, local ids 0 to 3, matching the four cases of
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.fenvevia.widget.BydCheckBox) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.fenvevia.karaoke.view.PLayImageView) bindings[8]
            , (com.fenvevia.karaoke.view.TopImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The tags only let mapBindings locate the views; clearing them leaves each view's tag
        // null.
        this.checkBox.setTag(null);
        this.midiIcon.setTag(null);
        this.collectButton.setTag(null);
        this.albumImage.setTag(null);
        this.playButton.setTag(null);
        this.topButton.setTag(null);
        this.vipIcon.setTag(null);
        this.rootCard = (com.fenvevia.widget.BydCardView) bindings[0];
        this.rootCard.setTag(null);
        this.infoLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.infoLayout.setTag(null);
        this.singerName.setTag(null);
        this.musicName.setTag(null);
        // Links the root view back to this binding, so the binding can later be fetched from the
        // view.
        setRootTag(root);
        // This call must come last because it needs every view field assigned. The field
        // initializer has already run, so invalidateAll replaces the all-ones starting value with
        // 0x80, the invalidate-all bit, which every view-updating mask includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because a full pass already covers every other pending bit.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, since the row includes no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setSong((com.fenvevia.karaoke.beans.KSingSongBean) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.MyCollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSong(@Nullable com.fenvevia.karaoke.beans.KSingSongBean Song) {
        // Moves the local-id-0 observer from the previous song to this one, so property changes of
        // the new bean reach onSongChanged.
        updateRegistration(0, Song);
        this.mSong = Song;
        synchronized(this) {
            // 0x1 marks the song itself, which the 0x81, 0x91, 0xa1, 0xb5 and 0xc1 masks pick up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.MyCollectionViewModel ViewModel) {
        // The view model is not observed itself; its editMode, isNightMode and reloadFlag fields
        // are registered during executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 feeds every view-model mask: 0x91, 0x92, 0x93, 0x94, 0x98, 0x9c and 0xb5.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by local id: 0 is the song, and 1 to 3 are the ObservableBooleans
        // registered during binding. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onSongChanged((com.fenvevia.karaoke.beans.KSingSongBean) object, fieldId);
            case 1 :
                return onCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onCollectModeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onEditModeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 means the whole bean changed and marks 0x1. Ids 3 and 2 mark only the
     * collected (0x20) or checked (0x40) bit, so just the collect button or the check box is
     * redone. Any other id returns false and triggers nothing.
     */
    public final boolean onSongChanged(com.fenvevia.karaoke.beans.KSingSongBean Song, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 is registered to viewModel.editMode in executeBindings, so a value change there
     * marks 0x2, which the 0x92 and 0x93 masks read.
     */
    public final boolean onCheckedChanged(androidx.databinding.ObservableBoolean Checked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 is viewModel.isNightMode; its bit 0x4 reaches the 0x94, 0x9c and 0xb5 masks.
     */
    public final boolean onCollectModeChanged(androidx.databinding.ObservableBoolean CollectMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 is viewModel.reloadFlag; its bit 0x8 reaches the 0x98 and 0x9c masks.
     */
    public final boolean onEditModeChanged(androidx.databinding.ObservableBoolean EditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are taken and cleared in one locked step, so a change arriving mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KSingSongBean song = mSong;
        MyCollectionViewModel viewModel = mViewModel;
        KgSongInfo songSongInfoBean = null;
        String songSongInfoBeanGetSongId = null;
        String songSongInfoBeanGetSingerName = null;
        String songSongInfoBeanGetSongName = null;
        String songSongInfoBeanGetAlbumImg = null;
        boolean songNeedVip = false;
        boolean songHasMidi = false;
        boolean songIsCollected = false;
        boolean songIsChecked = false;
        int songIsCollectedDrawableId = 0;
        CallbackHolder<KSingSongBean> viewModelItemLongClickCommand = null;
        CallbackHolder<KgSongInfo> viewModelItemTopCommand = null;
        CallbackHolder<KgSongInfo> viewModelItemSingCommand = null;
        CallbackHolder<KSingSongBean> viewModelMusicCheckCommand = null;
        CallbackHolder<KSingSongBean> viewModelItemSecondaryCommand = null;
        CallbackHolder<KSingSongBean> viewModelItemClickCommand = null;
        ObservableBoolean viewModelIsNightMode = null;
        boolean editMode = false;
        boolean notEditMode = false;
        boolean isNightMode = false;
        boolean reloadFlag = false;
        boolean reloadFlagOrNightMode = false;

        // 0xf7 is every bit except 0x8, so a change of reloadFlag alone skips all song reads.
        if ((dirtyFlags & 0xf7L) != 0) {
            // The info bean is fetched for the 0x91 command pass, and the 0x81 block, a subset of
            // 0x91, reads it too. With a null song or null info bean, the texts stay null and the
            // flags stay false.
            if ((dirtyFlags & 0x91L) != 0 && song != null) {
                // read song.songInfoBean
                songSongInfoBean = song.getSongInfoBean();
            }
            if ((dirtyFlags & 0x81L) != 0) {
                Boolean needVip = null;
                Boolean hasMidi = null;
                if (songSongInfoBean != null) {
                    songSongInfoBeanGetSongId = songSongInfoBean.getSong_id();
                    songSongInfoBeanGetSingerName = songSongInfoBean.getSinger_name();
                    needVip = songSongInfoBean.getNeed_vip();
                    songSongInfoBeanGetSongName = songSongInfoBean.getSong_name();
                    hasMidi = songSongInfoBean.getHas_midi();
                    songSongInfoBeanGetAlbumImg = songSongInfoBean.getAlbum_img();
                }
                // safeUnbox turns a null Boolean into false, so a missing bean or flag passes
                // false to the VIP and MIDI visibility adapter.
                songNeedVip = ViewDataBinding.safeUnbox(needVip);
                songHasMidi = ViewDataBinding.safeUnbox(hasMidi);
            }
            // Night mode and view-model changes are included because the collect drawable is set
            // together with the UI mode. Example: collected true picks ic_song_item_liked, while
            // false or a null song picks ic_song_item_like.
            if ((dirtyFlags & 0xb5L) != 0) {
                if (song != null) {
                    // read song.collected
                    songIsCollected = song.isCollected();
                }
                if ((dirtyFlags & 0xb5L) != 0) {
                    if (songIsCollected) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read song.collected ? collected drawable : uncollected drawable
                songIsCollectedDrawableId = songIsCollected ? R.drawable.ic_song_item_liked : R.drawable.ic_song_item_like;
            }
            // Checked is read under 0xc1, so a checked-only change (0x40) updates only the check
            // box.
            if ((dirtyFlags & 0xc1L) != 0 && song != null) {
                // read song.checked
                songIsChecked = song.isChecked();
            }
        }
        // 0xbf is every bit but 0x40, so a checked-only change never re-reads the view-model
        // fields.
        if ((dirtyFlags & 0xbfL) != 0) {
            // Commands are refetched only when the song or view model changes, because each click
            // binding also captures the current song or its info bean.
            if ((dirtyFlags & 0x91L) != 0 && viewModel != null) {
                viewModelItemLongClickCommand = viewModel.itemLongClickCommand;
                viewModelItemTopCommand = viewModel.itemTopCommand;
                viewModelItemSingCommand = viewModel.itemSingCommand;
                viewModelMusicCheckCommand = viewModel.musicCheckCommand;
                viewModelItemSecondaryCommand = viewModel.collectCommand;
            }
            // 0x93 adds the editMode bit, since the root card's click binding takes notEditMode as
            // an argument.
            if ((dirtyFlags & 0x93L) != 0) {
                ObservableBoolean viewModelEditMode = null;
                if (viewModel != null) {
                    viewModelItemClickCommand = viewModel.itemClickCommand;
                    viewModelEditMode = viewModel.editMode;
                }
                // Re-registering under local id 1 points the observer at the current editMode
                // field. A null view model leaves editMode false and notEditMode true.
                updateRegistration(1, viewModelEditMode);
                if (viewModelEditMode != null) {
                    // read viewModel.editMode.get()
                    editMode = viewModelEditMode.get();
                }
                notEditMode = !editMode;
            }
            // Read here because the collect button's drawable call below needs night mode
            // alongside the collected state.
            if ((dirtyFlags & 0xb5L) != 0) {
                if (viewModel != null) {
                    viewModelIsNightMode = viewModel.isNightMode;
                }
                updateRegistration(2, viewModelIsNightMode);
                if (viewModelIsNightMode != null) {
                    // read viewModel.isNightMode.get()
                    isNightMode = viewModelIsNightMode.get();
                }
            }
            // reloadFlag drives the play and top buttons. The 0x400/0x800 bits record its value so
            // that the night-mode read below runs only when the flag is false.
            if ((dirtyFlags & 0x9cL) != 0) {
                ObservableBoolean viewModelReloadFlag = null;
                if (viewModel != null) {
                    viewModelReloadFlag = viewModel.reloadFlag;
                }
                updateRegistration(3, viewModelReloadFlag);
                if (viewModelReloadFlag != null) {
                    // read viewModel.reloadFlag.get()
                    reloadFlag = viewModelReloadFlag.get();
                }
                if ((dirtyFlags & 0x9cL) != 0) {
                    if (reloadFlag) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // night mode is only needed here when the reload flag is off
        if ((dirtyFlags & 0x400L) != 0) {
            // This runs only when reloadFlag is false. If only reloadFlag changed (bit 0x8), the
            // 0xb5 block skipped night mode, so it is read here. Example: bit 0x8 alone with
            // reloadFlag false sets 0x400, isNightMode is fetched, and the play button gets that
            // value.
            if (viewModel != null) {
                viewModelIsNightMode = viewModel.isNightMode;
            }
            updateRegistration(2, viewModelIsNightMode);
            if (viewModelIsNightMode != null) {
                isNightMode = viewModelIsNightMode.get();
            }
        }
        // Worked values: reloadFlag true gives true whatever night mode is; reloadFlag false with
        // night mode true gives true; both false gives false.
        if ((dirtyFlags & 0x9cL) != 0) {
            // read viewModel.reloadFlag ? true : viewModel.isNightMode
            reloadFlagOrNightMode = reloadFlag ? true : isNightMode;
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {
            // Runs only when the song or its checked state changed, or on a full pass.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, songIsChecked);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // The check box and collect button receive the song bean, while the play and top
            // buttons receive its info bean, so a null info bean reaches those two commands as
            // null.
            ViewBindingAdapters.bindClickCommand(this.checkBox, viewModelMusicCheckCommand, true, song, false);
            ViewBindingAdapters.bindClickCommand(this.collectButton, viewModelItemSecondaryCommand, false, song, false);
            ViewBindingAdapters.bindClickCommand(this.playButton, viewModelItemSingCommand, false, songSongInfoBean, true);
            ViewBindingAdapters.bindClickCommand(this.topButton, viewModelItemTopCommand, false, songSongInfoBean, true);
            ViewBindingAdapters.bindLongClickCommand(this.rootCard, viewModelItemLongClickCommand, song);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // The check box and info layout get opposite values of editMode, so one is always
            // given true and the other false.
            ViewBindingAdapters.setVisibilityWithAnim(this.checkBox, editMode, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.infoLayout, notEditMode, false, 0, 0);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Every value here comes from the info bean, and the same song id feeds both the play
            // and top buttons.
            ViewBindingAdapters.setVisibilityWithAnim(this.midiIcon, songHasMidi, false, 0, 0);
            ViewBindingAdapters.setCoverUrl(this.albumImage, songSongInfoBeanGetAlbumImg);
            this.playButton.songMid(songSongInfoBeanGetSongId);
            this.topButton.songMidTopView(songSongInfoBeanGetSongId);
            ViewBindingAdapters.setVisibilityWithAnim(this.vipIcon, songNeedVip, false, 0, 0);
            TextViewBindingAdapter.setText(this.singerName, songSongInfoBeanGetSingerName);
            TextViewBindingAdapter.setText(this.musicName, songSongInfoBeanGetSongName);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The selected state follows collected alone (0xa1), while the drawable below also
            // reacts to night mode.
            ViewBindingAdapters.setViewSelected(this.collectButton, songIsCollected);
        }
        if ((dirtyFlags & 0xb5L) != 0) {
            ViewBindingAdapters.setImageWithUiMode(this.collectButton, songIsCollectedDrawableId, isNightMode);
        }
        if ((dirtyFlags & 0x9cL) != 0) {
            // Example: reloadFlag false with night mode true gives updateView(true).
            this.playButton.updateView(reloadFlagOrNightMode);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            // The top button gets reloadFlag on its own, not combined with night mode.
            this.topButton.updateTopView(reloadFlag);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            // Under 0x94 the card background, both texts and the top icon are restyled whenever
            // night mode flips.
            this.topButton.topImageViewSrcWithUIMode(isNightMode);
            CardBindingAdapter.setBackgroundWithUIMode(this.rootCard, R.color.mv_song_card_bg, isNightMode);
            TextBindingAdapters.setTextColorWithUIMode(this.singerName, isNightMode, R.color.secondary_text, 0, 0, false);
            TextBindingAdapters.setTextColorWithUIMode(this.musicName, isNightMode, R.color.mv_list_count_text, 0, 0, false);
        }
        if ((dirtyFlags & 0x93L) != 0) {
            // Also rebound when editMode changes (0x93), since notEditMode is passed as the last
            // argument.
            ViewBindingAdapters.bindClickCommand(this.rootCard, viewModelItemClickCommand, false, song, notEditMode);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: song
        0x2L: viewModel.editMode
        0x4L: viewModel.isNightMode
        0x8L: viewModel.reloadFlag
        0x10L: viewModel
        0x20L: song.collected
        0x40L: song.checked
        0x80L: invalidate all
        0x100L / 0x200L: song.collected false / true
        0x400L / 0x800L: viewModel.reloadFlag false / true
    flag mapping end*/
}
