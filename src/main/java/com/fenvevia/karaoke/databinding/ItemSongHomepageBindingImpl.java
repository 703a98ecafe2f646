/*
 * Fills a song card from a KgSongInfo and a SingerHomePageViewModel. The song's fields set the two
 * name texts, the album image URL, the song id of topImage and playImage, and the visibility of
 * coverImage and vipImage. The view model's isNightMode and reloadFlag observables drive colours,
 * the top view and the play view, and its three commands become click handlers carrying the song.
 * Setters and observable callbacks set bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears the bits and runs only the branches whose masks they meet.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.fragment.category.SingerHomePageViewModel;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class ItemSongHomepageBindingImpl extends ItemSongHomepageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Root card at bindings[0]; it takes the UI-mode background and the item click command.
     */
    @NonNull
    public final BydCardView mboundView0;

    public ItemSongHomepageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps eight views; after the root, indexes 1 to 7 are albumImage, songName, vipImage,
        // coverImage, singerName, topImage and playImage, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSongHomepageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 holds isNightMode and slot 1 holds reloadFlag once they are
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (ShapeableImageView) bindings[4]

            , (TopImageView) bindings[6]
            , (ShapeableImageView) bindings[1]

            , (PLayImageView) bindings[7]
            , (ShapeableImageView) bindings[3]

            , (TextView) bindings[5]
            , (TextView) bindings[2]
        );
        this.coverImage.setTag(null);
        this.topImage.setTag(null);
        this.albumImage.setTag(null);
        this.playImage.setTag(null);
        this.vipImage.setTag(null);
        this.mboundView0 = (BydCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.singerName.setTag(null);
        this.songName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask used below, so the next pass refreshes every view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setSongInfo((KgSongInfo) variable);
        }
        else if (8 == variableId) {
            setViewModel((SingerHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 reaches the song-field branch (0x14) and the click branch (0x1c), because each
     * command is bound together with the current song.
     */
    public void setSongInfo(@Nullable KgSongInfo SongInfo) {
        this.mSongInfo = SongInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x8 lies in masks 0x19, 0x1a, 0x1b and 0x1c but not 0x14, so a new model re-reads its
     * observables and commands without rewriting the song fields.
     */
    public void setViewModel(@Nullable SingerHomePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNightMode((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelReloadFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 meets masks 0x19 and 0x1b: colours and the top image source change, and the play
     * view state is recomputed.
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
    /**
     * Bit 0x2 meets masks 0x1a and 0x1b: the top view and the play view update while colours stay
     * as they are.
     */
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
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits under the lock lets changes made during the pass queue up
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KgSongInfo songInfo = mSongInfo;
        SingerHomePageViewModel viewModel = mViewModel;
        // Holds bits 0x4, 0x8 and 0x10, which gate the command lookup and the click bindings.
        long songInfoOrViewModelFlags = dirtyFlags & 0x1cL;
        String songInfoSingerName;
        String songInfoSongId;
        boolean songInfoNeedVipUnboxed;
        String songInfoSongName;
        boolean songInfoHasMidiUnboxed;
        String songInfoAlbumImg;

        // Song fields are read only on a song change or full invalidation; a null song gives null
        // strings.
        if (songInfoOrViewModelFlags != 0 && (dirtyFlags & 0x14L) != 0) {
            Boolean songInfoNeedVip;
            Boolean songInfoHasMidi;
            if (songInfo != null) {
                songInfoSingerName = songInfo.getSinger_name();
                songInfoSongId = songInfo.getSong_id();
                songInfoNeedVip = songInfo.getNeed_vip();
                songInfoSongName = songInfo.getSong_name();
                songInfoHasMidi = songInfo.getHas_midi();
                songInfoAlbumImg = songInfo.getAlbum_img();
            } else {
                songInfoSingerName = null;
                songInfoSongId = null;
                songInfoNeedVip = null;
                songInfoSongName = null;
                songInfoHasMidi = null;
                songInfoAlbumImg = null;
            }
            // safeUnbox turns a null Boolean into false, so a missing need_vip or has_midi value
            // counts as false.
            songInfoNeedVipUnboxed = ViewDataBinding.safeUnbox(songInfoNeedVip);
            songInfoHasMidiUnboxed = ViewDataBinding.safeUnbox(songInfoHasMidi);
        } else {
            songInfoHasMidiUnboxed = false;
            songInfoNeedVipUnboxed = false;
            songInfoSongName = null;
            songInfoSingerName = null;
            songInfoSongId = null;
            songInfoAlbumImg = null;
        }

        CallbackHolder<KgSongInfo> viewModelOnTopClickCommand;
        CallbackHolder<KgSongInfo> viewModelOnItemClickCommand;
        CallbackHolder<KgSongInfo> viewModelOnPlayClickCommand;
        boolean viewModelReloadFlagGet;
        ObservableBoolean viewModelIsNightMode;
        boolean viewModelIsNightModeGet;
        if ((dirtyFlags & 0x1fL) != 0) {
            // The commands stay null without a view model or when only the observables changed;
            // the click branch is then skipped too, since it needs 0x1c.
            if (songInfoOrViewModelFlags != 0 && viewModel != null) {
                viewModelOnTopClickCommand = viewModel.onItemTopCommand;
                viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                viewModelOnPlayClickCommand = viewModel.onItemSingCommand;
            } else {
                viewModelOnTopClickCommand = null;
                viewModelOnPlayClickCommand = null;
                viewModelOnItemClickCommand = null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // Read when night mode, view model or full invalidation is pending; without a
                // model the value is false and slot 0 is unregistered.
                viewModelIsNightMode = viewModel != null ? viewModel.isNightMode : null;
                updateRegistration(0, viewModelIsNightMode);
                viewModelIsNightModeGet = viewModelIsNightMode != null ? viewModelIsNightMode.get() : false;
            } else {
                viewModelIsNightModeGet = false;
                viewModelIsNightMode = null;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                // Mask 0x1b also covers a night-mode change, because the play view state below
                // depends on both values. The flag's value is recorded as bit 0x40 (true) or 0x20
                // (false).
                ObservableBoolean viewModelReloadFlag = viewModel != null ? viewModel.reloadFlag : null;
                updateRegistration(1, viewModelReloadFlag);
                viewModelReloadFlagGet = viewModelReloadFlag != null ? viewModelReloadFlag.get() : false;
                if (viewModelReloadFlagGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            } else {
                viewModelReloadFlagGet = false;
            }
        } else {
            viewModelReloadFlagGet = false;
            viewModelIsNightModeGet = false;
            viewModelOnTopClickCommand = null;
            viewModelOnPlayClickCommand = null;
            viewModelOnItemClickCommand = null;
            viewModelIsNightMode = null;
        }

        // the night mode value is only needed here when the reload flag is off
        if ((dirtyFlags & 0x20L) != 0) {
            // Covers the case where only reloadFlag changed (dirty 0x2), when the 0x19 block was
            // skipped and left night mode false. Example: reloadFlag turns false while night mode
            // is on, so 0x2 leads to 0x20, night mode reads true and the play state is true.
            if (viewModel != null) {
                viewModelIsNightMode = viewModel.isNightMode;
            }
            updateRegistration(0, viewModelIsNightMode);
            if (viewModelIsNightMode != null) {
                viewModelIsNightModeGet = viewModelIsNightMode.get();
            }
        }
        boolean playViewChanged = (dirtyFlags & 0x1bL) != 0;
        boolean playViewState;
        if (playViewChanged) {
            // A true reload flag gives true whatever night mode is; a false one gives the
            // night-mode value; no view model gives false.
            playViewState = viewModelReloadFlagGet ? true : viewModelIsNightModeGet;
        } else {
            playViewState = false;
        }

        // With a null song every text and id is null and both visibility flags are false.
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapters.setVisibilityWithAnim(this.coverImage, songInfoHasMidiUnboxed, false, 0, 0);
            this.topImage.songMidTopView(songInfoSongId);
            ViewBindingAdapters.setCoverUrl(this.albumImage, songInfoAlbumImg);
            this.playImage.songMid(songInfoSongId);
            ViewBindingAdapters.setVisibilityWithAnim(this.vipImage, songInfoNeedVipUnboxed, false, 0, 0);
            TextViewBindingAdapter.setText(this.singerName, songInfoSingerName);
            TextViewBindingAdapter.setText(this.songName, songInfoSongName);
        }
        // 0x1a lies inside 0x1b, so viewModelReloadFlagGet has been read whenever this runs.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.topImage.updateTopView(viewModelReloadFlagGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // These colours depend only on night mode, each paired with its own color resource.
            this.topImage.topImageViewSrcWithUIMode(viewModelIsNightModeGet);
            CardBindingAdapter.setBackgroundWithUIMode(this.mboundView0, R.color.mv_song_card_bg, viewModelIsNightModeGet);
            TextBindingAdapters.setTextColorWithUIMode(this.singerName, viewModelIsNightModeGet, R.color.secondary_text, 0, 0, false);
            TextBindingAdapters.setTextColorWithUIMode(this.songName, viewModelIsNightModeGet, R.color.mv_list_count_text, 0, 0, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // All three handlers receive songInfo as their value; with no view model each command
            // is null.
            ViewBindingAdapters.bindClickCommand(this.topImage, viewModelOnTopClickCommand, false, songInfo, true);
            ViewBindingAdapters.bindClickCommand(this.playImage, viewModelOnPlayClickCommand, false, songInfo, true);
            ViewBindingAdapters.bindClickCommand(this.mboundView0, viewModelOnItemClickCommand, false, songInfo, true);
        }
        if (playViewChanged) {
            // Applied last, after the reload and night-mode values are final.
            this.playImage.updateView(playViewState);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
