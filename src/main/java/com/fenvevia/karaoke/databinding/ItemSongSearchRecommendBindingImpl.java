/*
 * Binds one song search recommendation card to a KgSongInfo and a SearchAccompanimentViewModel.
 * The setters and the two observable callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, reads only the inputs they mark, and
 * pushes values into the eight views. The view model's isNightMode and reloadFlag are watched
 * through local observable slots 0 and 1. Both slots are registered again on each pass, so
 * replacing the view model moves the listeners to the new model's fields.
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
import com.fenvevia.karaoke.fragment.SearchAccompanimentViewModel;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.ViewBindingAdapters;

public class ItemSongSearchRecommendBindingImpl extends ItemSongSearchRecommendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Null tables tell mapBindings there are no included layouts and no extra views to find by
        // id, so all eight views come from the bindings array by position.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // bit 0: viewModel.isNightMode, bit 1: viewModel.reloadFlag, bit 2: songInfo, bit 3: viewModel, bit 4: invalidate all
    public long mDirtyFlags = -1;

    public ItemSongSearchRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-slot array, and the private constructor casts those slots by
        // index, so the indexes must match the layout's numbering of bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemSongSearchRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local observable slots. Slot 0 is registered with viewModel.isNightMode
        // and slot 1 with viewModel.reloadFlag.
        super(bindingComponent, root, 2, (BydCardView) bindings[0], (ShapeableImageView) bindings[4], (ShapeableImageView) bindings[1], (PLayImageView) bindings[7], (TopImageView) bindings[6], (ShapeableImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[2]);
        // Clearing each view's tag removes the binding tag that mapBindings matched on when it
        // located the view.
        cardView.setTag(null);
        midiImage.setTag(null);
        coverImage.setTag(null);
        playImage.setTag(null);
        topImage.setTag(null);
        vipImage.setTag(null);
        singerText.setTag(null);
        songNameText.setTag(null);
        setRootTag(root);
        // Starts with the all-invalid bit, so the first executeBindings fills every view even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because bit 4 is in every mask
            // executeBindings tests and so forces every branch on its own.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any input change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 5 and 8 go to the typed setters; any other id returns false, so the caller
        // learns this binding has no such variable.
        if (5 == variableId) {
            setSongInfo((KgSongInfo) variable);
        } else if (8 == variableId) {
            setViewModel((SearchAccompanimentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSongInfo(@Nullable KgSongInfo SongInfo) {
        this.songInfo = SongInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // After bit 2 is marked, listeners of property 5 are notified and a rebind is scheduled;
        // several setter calls before the pass only OR bits, so one executeBindings applies them
        // all.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SearchAccompanimentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: slot 0 holds
        // viewModel.isNightMode and sets bit 0, slot 1 holds viewModel.reloadFlag and sets bit 1.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedObservable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLoadingObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSelectedObservable(ObservableBoolean SearchAccompanimentViewModelSelectedObservable, int fieldId) {
        // ObservableBoolean reports a plain set with field id 0; returning true lets the framework
        // request a rebind, and any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadingObservable(ObservableBoolean SearchAccompanimentViewModelLoadingObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KgSongInfo SongInfo = this.songInfo;
        SearchAccompanimentViewModel viewModel = this.viewModel;
        long songInfoOrViewModelDirty = dirtyFlags & 0x1cL;
        String SongInfoSingerName;
        String SongInfoSongId;
        boolean songInfoNeedVip;
        String SongInfoSongName;
        boolean songInfoHasMidi;
        String SongInfoAlbumImg;
        // Song fields are read only when songInfo or the all bit is dirty (mask 0x14), and the
        // outer 0x1c test always holds then. A null songInfo yields null texts and, through
        // safeUnbox, false for both badge flags.
        if (songInfoOrViewModelDirty != 0 && (dirtyFlags & 0x14L) != 0) {
            Boolean SongInfoNeedVip;
            Boolean SongInfoHasMidi;
            if (SongInfo != null) {
                SongInfoSingerName = SongInfo.getSinger_name();
                SongInfoSongId = SongInfo.getSong_id();
                SongInfoNeedVip = SongInfo.getNeed_vip();
                SongInfoSongName = SongInfo.getSong_name();
                SongInfoHasMidi = SongInfo.getHas_midi();
                SongInfoAlbumImg = SongInfo.getAlbum_img();
            } else {
                SongInfoSingerName = null;
                SongInfoSongId = null;
                SongInfoNeedVip = null;
                SongInfoSongName = null;
                SongInfoHasMidi = null;
                SongInfoAlbumImg = null;
            }
            songInfoNeedVip = ViewDataBinding.safeUnbox(SongInfoNeedVip);
            songInfoHasMidi = ViewDataBinding.safeUnbox(SongInfoHasMidi);
        } else {
            songInfoNeedVip = false;
            songInfoHasMidi = false;
            SongInfoSingerName = null;
            SongInfoSongId = null;
            SongInfoSongName = null;
            SongInfoAlbumImg = null;
        }
        ObservableBoolean viewModelIsNightMode;
        CallbackHolder<KgSongInfo> viewModelItemTopClickCommand;
        CallbackHolder<KgSongInfo> viewModelItemSingClickCommand;
        CallbackHolder<KgSongInfo> viewModelItemCardClickCommand;
        boolean viewModelReloadFlag;
        boolean nightModeIsEnabled;
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // Mask 0x19 covers isNightMode, viewModel and all. A null view model registers
                // nothing in slot 0 and yields false.
                viewModelIsNightMode = viewModel != null ? viewModel.isNightMode : null;
                updateRegistration(0, viewModelIsNightMode);
                nightModeIsEnabled = viewModelIsNightMode != null ? viewModelIsNightMode.get() : false;
            } else {
                nightModeIsEnabled = false;
                viewModelIsNightMode = null;
            }
            // Click commands are taken from the view model when songInfo or viewModel changes, and
            // are null when there is no view model.
            if (songInfoOrViewModelDirty != 0 && viewModel != null) {
                viewModelItemTopClickCommand = viewModel.itemTopClickCommand;
                viewModelItemSingClickCommand = viewModel.itemSingClickCommand;
                viewModelItemCardClickCommand = viewModel.itemCardClickCommand;
            } else {
                viewModelItemSingClickCommand = null;
                viewModelItemCardClickCommand = null;
                viewModelItemTopClickCommand = null;
            }
            // Mask 0x1b adds the reloadFlag bit to the night mode causes, because the play button
            // state below depends on both flags.
            long reloadFlagDirty = dirtyFlags & 0x1bL;
            if (reloadFlagDirty != 0) {
                ObservableBoolean viewModelReloadFlagSing = viewModel != null ? viewModel.reloadFlag : null;
                updateRegistration(1, viewModelReloadFlagSing);
                viewModelReloadFlag = viewModelReloadFlagSing != null ? viewModelReloadFlagSing.get() : false;
                if (reloadFlagDirty != 0) {
                    // 0x40: reloadFlag is set, 0x20: the night mode value is needed
                    if (viewModelReloadFlag) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                viewModelReloadFlag = false;
            }
        } else {
            viewModelItemSingClickCommand = null;
            viewModelItemCardClickCommand = null;
            viewModelItemTopClickCommand = null;
            viewModelIsNightMode = null;
            viewModelReloadFlag = false;
            nightModeIsEnabled = false;
        }
        // Bit 0x20 is set above when reloadFlag is false. On a pass caused only by reloadFlag
        // (dirty 0x2), the 0x19 branch was skipped and nightModeIsEnabled was false, so night mode
        // is fetched and registered here.
        if ((dirtyFlags & 0x20L) != 0) {
            if (viewModel != null) {
                viewModelIsNightMode = viewModel.isNightMode;
            }
            updateRegistration(0, viewModelIsNightMode);
            if (viewModelIsNightMode != null) {
                nightModeIsEnabled = viewModelIsNightMode.get();
            }
        }
        long reloadOrNightModeDirty = dirtyFlags & 0x1bL;
        // The play button gets reloadFlag OR night mode. Example: reloadFlag true gives true
        // without night mode; reloadFlag false with night mode true also gives true.
        boolean viewModelReloadFlagOrNightMode = reloadOrNightModeDirty != 0 ? (viewModelReloadFlag ? true : nightModeIsEnabled) : false;
        if ((dirtyFlags & 0x1cL) != 0) {
            // The three click targets are rebound whenever songInfo or viewModel changes, so each
            // command receives the current song.
            ViewBindingAdapters.bindClickCommand(cardView, viewModelItemCardClickCommand, false, SongInfo, true);
            ViewBindingAdapters.bindClickCommand(playImage, viewModelItemSingClickCommand, false, SongInfo, true);
            ViewBindingAdapters.bindClickCommand(topImage, viewModelItemTopClickCommand, false, SongInfo, true);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Card background and top icon follow night mode, rebound on isNightMode, viewModel or
            // all.
            CardBindingAdapter.setBackgroundColorForUIMode(cardView, R.color.mv_song_card_bg, nightModeIsEnabled);
            topImage.topImageViewSrcWithUIMode(nightModeIsEnabled);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Badges, cover, song id and texts refresh only when songInfo or the all bit changed.
            ViewBindingAdapters.setVisibilityWithAnim(midiImage, songInfoHasMidi, false, 0, 0);
            ViewBindingAdapters.setCoverUrl(coverImage, SongInfoAlbumImg);
            playImage.songMid(SongInfoSongId);
            topImage.songMidTopView(SongInfoSongId);
            ViewBindingAdapters.setVisibilityWithAnim(vipImage, songInfoNeedVip, false, 0, 0);
            TextViewBindingAdapter.setText(singerText, SongInfoSingerName);
            TextViewBindingAdapter.setText(songNameText, SongInfoSongName);
        }
        if (reloadOrNightModeDirty != 0) {
            playImage.updateView(viewModelReloadFlagOrNightMode);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Mask 0x1a: the top button follows reloadFlag alone, rebound on reloadFlag, viewModel
            // or full invalidation.
            topImage.updateTopView(viewModelReloadFlag);
        }
    }
}
