/*
 * Binds one song row: songInfo supplies the names, the album image, the song id and the visibility
 * of imageCover and imageBadge. The CateThemeViewModel supplies three click commands and two
 * observable booleans, isNightMode and reloadFlag, which drive the colors and the top and play
 * images. Setters and callbacks set bits in mDirtyFlags (0x1 isNightMode, 0x2 reloadFlag, 0x4
 * songInfo, 0x8 viewModel, 0x10 full refresh), and executeBindings updates only the views whose
 * masks those bits hit. Bits 0x20 and 0x40 are set only in the local copy and record whether
 * reloadFlag was false or true.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.R;
import com.fenvevia.widget.BydCardView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class ItemCateThemeListBindingImpl extends ItemCateThemeListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final BydCardView mboundView0;

    public ItemCateThemeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped: index 0 is the root card, 1 imageAvatar, 2 textSongName, 3
        // imageBadge, 4 imageCover, 5 textSinger, 6 topImage and 7 playImage; the super call below
        // relies on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCateThemeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 is isNightMode and 1 is reloadFlag.
        super(bindingComponent, root, 2
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.fenvevia.karaoke.view.TopImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.fenvevia.karaoke.view.PLayImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.imageCover.setTag(null);
        this.topImage.setTag(null);
        this.imageAvatar.setTag(null);
        this.playImage.setTag(null);
        this.imageBadge.setTag(null);
        this.mboundView0 = (com.fenvevia.widget.BydCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textSinger.setTag(null);
        this.textSongName.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so every view is filled from the current songInfo and view
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit; every mask used in executeBindings contains 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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

    // variable ids: 5 = songInfo, 8 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Here id 5 is songInfo; any id other than 5 or 8 returns false.
        boolean variableSet = true;
        if (5 == variableId) {
            setSongInfo((com.lordaren.ktv.network.api.bean.KgSongInfo) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.category.CateThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 reaches the texts, images, badges and all three click bindings, since each command
     * is bound with songInfo as its argument.
     */
    public void setSongInfo(@Nullable com.lordaren.ktv.network.api.bean.KgSongInfo SongInfo) {
        this.songInfo = SongInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x8 re-reads the three commands and both observables and registers the observables
     * again.
     */
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.category.CateThemeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are registration slots; a value change on either boolean arrives here with
        // BR._all and marks its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNightMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelReloadFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsNightMode(androidx.databinding.ObservableBoolean ViewModelIsNightMode, int fieldId) {
        if (fieldId == com.fenvevia.karaoke.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelReloadFlag(androidx.databinding.ObservableBoolean ViewModelReloadFlag, int fieldId) {
        if (fieldId == com.fenvevia.karaoke.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together means a change made during this pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordaren.ktv.network.api.bean.KgSongInfo songInfo = this.songInfo;
        boolean songInfoNeedVip = false;
        java.lang.String songInfoSingerName = null;
        java.lang.String songInfoSongId = null;
        com.fenvevia.karaoke.fragment.category.CateThemeViewModel viewModel = this.viewModel;
        boolean songInfoHasMidi = false;
        java.lang.String songInfoSongName = null;
        boolean reloadFlagGetViewModelReloadFlagGet = false;
        boolean isNightModeVar = false;
        boolean reloadFlagOrNightMode = false;
        androidx.databinding.ObservableBoolean viewModelReloadFlag = null;
        java.lang.String songInfoAlbumImg = null;
        androidx.databinding.ObservableBoolean viewModelIsNightMode = null;
        CallbackHolder<KgSongInfo> viewModelOnSongTopClick = null;
        CallbackHolder<KgSongInfo> viewModelOnSongSingClick = null;
        CallbackHolder<KgSongInfo> viewModelOnSongClick = null;

        // Song fields are read only for bit 0x4 or a full refresh; with a null songInfo the
        // strings stay null and both flags stay false.
        if ((dirtyFlags & 0x1cL) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                java.lang.Boolean needVip = null;
                java.lang.Boolean hasMidi = null;
                if (songInfo != null) {
                    songInfoSingerName = songInfo.getSinger_name();
                    songInfoSongId = songInfo.getSong_id();
                    needVip = songInfo.getNeed_vip();
                    songInfoSongName = songInfo.getSong_name();
                    hasMidi = songInfo.getHas_midi();
                    songInfoAlbumImg = songInfo.getAlbum_img();
                }
                // safeUnbox turns a null Boolean into false, so a missing value counts as false.
                songInfoNeedVip = safeUnbox(needVip);
                songInfoHasMidi = safeUnbox(hasMidi);
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // The commands are re-read whenever 0x1c applies, because the locals start null on
            // each pass and the click binding below also runs on a songInfo change.
            if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
                viewModelOnSongTopClick = viewModel.onSongTopClick;
                viewModelOnSongSingClick = viewModel.onSongSingClick;
                viewModelOnSongClick = viewModel.onSongClick;
            }
            if((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isNightMode
                    viewModelIsNightMode = viewModel.isNightMode;
                }
                updateRegistration(0, viewModelIsNightMode);
                if(viewModelIsNightMode != null) {
                    // read viewModel.isNightMode.get()
                    isNightModeVar = viewModelIsNightMode.get();
                }
            }
            // Mask 0x1b includes both 0x1 and 0x2 because the play-image value combines reloadFlag
            // with isNightMode.
            if((dirtyFlags & 0x1bL) != 0) {
                if (viewModel != null) {
                    // read viewModel.reloadFlag
                    viewModelReloadFlag = viewModel.reloadFlag;
                }
                updateRegistration(1, viewModelReloadFlag);
                if(viewModelReloadFlag != null) {
                    // read viewModel.reloadFlag.get()
                    reloadFlagGetViewModelReloadFlagGet = viewModelReloadFlag.get();
                }
                // Records the branch the ternary below needs: 0x20 means reloadFlag is false, so
                // isNightMode must be known.
                if(reloadFlagGetViewModelReloadFlagGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Worked case: only reloadFlag changes, to false, so dirtyFlags is 0x2 and the 0x19 block
        // was skipped. Bit 0x20 now reads isNightMode here, say true, giving updateTopView(false)
        // and playImage.updateView(true). When reloadFlag is true no read is needed, since the
        // result is true either way.
        if ((dirtyFlags & 0x20L) != 0) {
                if (viewModel != null) {
                    viewModelIsNightMode = viewModel.isNightMode;
                }
                updateRegistration(0, viewModelIsNightMode);
                if(viewModelIsNightMode != null) {
                    // read viewModel.isNightMode.get()
                    isNightModeVar = viewModelIsNightMode.get();
                }
        }
        if ((dirtyFlags & 0x1bL) != 0) {

                // read viewModel.reloadFlag.get() ? true : viewModel.isNightMode.get()
                reloadFlagOrNightMode = reloadFlagGetViewModelReloadFlagGet ? true : isNightModeVar;
        }
        // The song id goes to both topImage and playImage; imageCover visibility follows hasMidi
        // and imageBadge follows needVip.
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapters.setVisibilityWithAnim(this.imageCover, songInfoHasMidi, false, 0, 0);
            this.topImage.songMidTopView(songInfoSongId);
            ViewBindingAdapters.setCoverUrl(this.imageAvatar, songInfoAlbumImg);
            this.playImage.songMid(songInfoSongId);
            ViewBindingAdapters.setVisibilityWithAnim(this.imageBadge, songInfoNeedVip, false, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSinger, songInfoSingerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSongName, songInfoSongName);
        }
        // Mask 0x1a covers reloadFlag, viewModel and a full refresh; a night-mode change alone
        // does not call updateTopView.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.topImage.updateTopView(reloadFlagGetViewModelReloadFlagGet);
        }
        // Night-mode colors for the card, the top image and both texts; each adapter gets a color
        // resource together with the flag.
        if ((dirtyFlags & 0x19L) != 0) {
            this.topImage.topImageViewSrcWithUIMode(isNightModeVar);
            CardBindingAdapter.setCardColorWithUiMode(this.mboundView0, R.color.mv_song_card_bg, isNightModeVar);
            TextBindingAdapters.setTextColorWithUiMode(this.textSinger, isNightModeVar, R.color.secondary_text, 0, 0, false);
            TextBindingAdapters.setTextColorWithUiMode(this.textSongName, isNightModeVar, R.color.mv_list_count_text, 0, 0, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Each command receives this row's songInfo as its argument.
            ViewBindingAdapters.bindClickCommand(this.topImage, viewModelOnSongTopClick, false, songInfo, true);
            ViewBindingAdapters.bindClickCommand(this.playImage, viewModelOnSongSingClick, false, songInfo, true);
            ViewBindingAdapters.bindClickCommand(this.mboundView0, viewModelOnSongClick, false, songInfo, true);
        }
        // playImage gets true when reloadFlag is true and the isNightMode value otherwise.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.playImage.updateView(reloadFlagOrNightMode);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
