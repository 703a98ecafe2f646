/*
 * Binds one recommended-song card in the MV settings list to a KgSongInfo and an
 * MvSettingListSongMode. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes a snapshot of those bits, reads only the inputs
 * each bit needs and writes only the views that depend on them. The mode's isNightMode and
 * reloadFlag are watched through listener slots 0 and 1, so flipping either one re-themes the card
 * or refreshes the play and top icons without setting the variables again.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.mv.playList.mode.MvSettingListSongMode;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

/**
 * Binds one recommended-song card. Dirty bits: 0x1 isNightMode, 0x2 reloadFlag, 0x4 songInfo,
 * 0x8 songMode, 0x10 invalidateAll. Bits from 0x20 up only record branches in the local copy.
 */
public class ItemMvSettingRecommendListBindingImpl extends ItemMvSettingRecommendListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // image_layout has an id but no binding expression; this entry lets mapBindings still put
        // it in slot 8 of the 9-element array, which the constructor passes on as the image
        // container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_layout, 8);
    }
    /**
     * The root card, slot 0; it takes the card colour and the item click command.
     */
    @NonNull
    public final BydCardView mboundView0;

    public ItemMvSettingRecommendListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMvSettingRecommendListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for mode.isNightMode and 1 for mode.reloadFlag. This
        // matches the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[8]
            , (TopImageView) bindings[6]
            , (ShapeableImageView) bindings[1]
            , (ShapeableImageView) bindings[3]
            , (ShapeableImageView) bindings[4]
            , (PLayImageView) bindings[7]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            );
        // Each null tag removes the marker mapBindings used to find that view.
        this.albumImage.setTag(null);
        this.midiIcon.setTag(null);
        this.playImageView.setTag(null);
        this.songNameText.setTag(null);
        this.topImageView.setTag(null);
        this.vipIcon.setTag(null);
        this.mboundView0 = (BydCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.singerNameText.setTag(null);
        // Lets this binding be looked up again from the root view.
        setRootTag(root);
        // With bit 0x10 set, every update block in executeBindings runs once, so the card is
        // filled before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x10 is part of every input mask tested in
                // executeBindings (0x14, 0x19, 0x1a, 0x1b, 0x1c).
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
        // 5 and 8 are the BR ids of songInfo and songMode, the same ids the setters notify; any
        // other id returns false, so the caller learns this layout has no such variable.
        if (5 == variableId) {
            setSongInfo((KgSongInfo) variable);
        }
        else if (8 == variableId) {
            setSongMode((MvSettingListSongMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the song, marks bit 0x4 and schedules a rebind; views are touched only in
     * executeBindings, so setting both variables for one item still ends in a single pass.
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
     * Same pattern with bit 0x8; because the masks that re-register slots 0 and 1 include 0x8, a
     * new mode also moves the listeners to its own observables.
     */
    public void setSongMode(@Nullable MvSettingListSongMode SongMode) {
        this.mSongMode = SongMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStateObservable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFlagObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStateObservable(ObservableBoolean StateObservable, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so every value change of isNightMode lands
        // here and marks bit 0x1; reloadFlag works the same way below with bit 0x2.
        if (fieldId == com.fenvevia.karaoke.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagObservable(ObservableBoolean FlagObservable, int fieldId) {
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
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        KgSongInfo songInfo = mSongInfo;
        MvSettingListSongMode mode = mSongMode;
        String songInfoSinger_name;
        String songInfoSong_id;
        int songInfoHas_midiVisibility;
        int songInfoNeed_vipVisibility;
        String songInfoSong_name;
        String songInfoAlbum_img;
        long songInfoDirty;
        // Song fields are read only for bits 0x4 or 0x10; when only songMode changed (0x8), the
        // else branch leaves nulls, which are never written because the view updates below also
        // need mask 0x14.
        if ((dirtyFlags & 0x1cL) != 0L && (songInfoDirty = dirtyFlags & 0x14L) != 0L) {
            Boolean songInfoNeed_vip;
            Boolean songInfoHas_midi;
            if (songInfo != null) {
                songInfoSinger_name = songInfo.getSinger_name();
                songInfoSong_id = songInfo.getSong_id();
                songInfoNeed_vip = songInfo.getNeed_vip();
                songInfoSong_name = songInfo.getSong_name();
                songInfoHas_midi = songInfo.getHas_midi();
                songInfoAlbum_img = songInfo.getAlbum_img();
            } else {
                songInfoSinger_name = null;
                songInfoSong_id = null;
                songInfoNeed_vip = null;
                songInfoSong_name = null;
                songInfoHas_midi = null;
                songInfoAlbum_img = null;
            }
            // safeUnbox maps a null Boolean to false, so a null song or a missing flag hides both
            // the VIP and the MIDI badge.
            boolean needVip = ViewDataBinding.safeUnbox(songInfoNeed_vip);
            boolean hasMidi = ViewDataBinding.safeUnbox(songInfoHas_midi);
            if (songInfoDirty != 0L) {
                dirtyFlags |= needVip ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= hasMidi ? 0x40L : 0x20L;
            }
            songInfoHas_midiVisibility = View.GONE;
            songInfoNeed_vipVisibility = needVip ? View.VISIBLE : View.GONE;
            if (hasMidi) {
                songInfoHas_midiVisibility = View.VISIBLE;
            }
        } else {
            songInfoHas_midiVisibility = 0;
            songInfoNeed_vipVisibility = 0;
            songInfoSinger_name = null;
            songInfoSong_id = null;
            songInfoSong_name = null;
            songInfoAlbum_img = null;
        }
        CallbackHolder<KgSongInfo> modePlayCommand;
        CallbackHolder<KgSongInfo> modeItemClickCommand;
        CallbackHolder<KgSongInfo> modeTopCommand;
        ObservableBoolean modeIsNightMode;
        boolean flagObservableGet;
        boolean playImageViewState;
        boolean modeIsNightModeGet;
        if ((dirtyFlags & 0x1fL) != 0L) {
            // Commands are read on song, mode or full changes; the play icon is given
            // removeCommand and the top icon recommendNextCommand, as the bindClickCommand calls
            // below show.
            if ((dirtyFlags & 0x1cL) != 0L && mode != null) {
                modePlayCommand = mode.removeCommand;
                modeItemClickCommand = mode.recommendClickCommand;
                modeTopCommand = mode.recommendNextCommand;
            } else {
                modeItemClickCommand = null;
                modeTopCommand = null;
                modePlayCommand = null;
            }
            // Bits 0x1, 0x8 and 0x10: night mode is read, and slot 0 is moved to the current
            // mode's isNightMode.
            if ((dirtyFlags & 0x19L) != 0L) {
                if (mode != null) {
                    modeIsNightMode = mode.isNightMode;
                } else {
                    modeIsNightMode = null;
                }
                updateRegistration(0, modeIsNightMode);
                modeIsNightModeGet = modeIsNightMode != null ? modeIsNightMode.get() : false;
            } else {
                modeIsNightModeGet = false;
                modeIsNightMode = null;
            }
            // Bits 0x1, 0x2, 0x8 and 0x10 decide whether the play icon is refreshed; a song change
            // alone (0x4) does not touch it.
            long flagDirty = dirtyFlags & 0x1bL;
            if (flagDirty != 0L) {
                ObservableBoolean modeFlagObservable;
                if (mode != null) {
                    modeFlagObservable = mode.reloadFlag;
                    playImageViewState = true;
                } else {
                    playImageViewState = true;
                    modeFlagObservable = null;
                }
                updateRegistration(1, modeFlagObservable);
                if (modeFlagObservable != null) {
                    flagObservableGet = modeFlagObservable.get();
                } else {
                    flagObservableGet = false;
                }
                if (flagDirty != 0L) {
                    if (flagObservableGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                playImageViewState = true;
                flagObservableGet = false;
            }
        } else {
            playImageViewState = true;
            flagObservableGet = false;
            modeItemClickCommand = null;
            modeTopCommand = null;
            modeIsNightMode = null;
            modePlayCommand = null;
            modeIsNightModeGet = false;
        }
        // the night mode state is only read here when the flag is off
        if ((dirtyFlags & 0x200L) != 0L) {
            if (mode != null) {
                modeIsNightMode = mode.isNightMode;
            }
            updateRegistration(0, modeIsNightMode);
            if (modeIsNightMode != null) {
                modeIsNightModeGet = modeIsNightMode.get();
            }
        }
        long flagDirty = dirtyFlags & 0x1bL;
        // Flag on gives true; flag off gives the night-mode value, for example flag false and
        // night mode true gives true, while both false gives false.
        if (flagDirty != 0L) {
            if (!flagObservableGet) {
                playImageViewState = modeIsNightModeGet;
            }
        } else {
            playImageViewState = false;
        }
        // Bits 0x4 and 0x10: the song id goes to both icon views, and the texts, album image and
        // badge visibility are written.
        if ((dirtyFlags & 0x14L) != 0L) {
            this.topImageView.songMidTopView(songInfoSong_id);
            ViewBindingAdapters.setCoverUrl(this.albumImage, songInfoAlbum_img);
            this.vipIcon.setVisibility(songInfoNeed_vipVisibility);
            this.midiIcon.setVisibility(songInfoHas_midiVisibility);
            this.playImageView.songMid(songInfoSong_id);
            TextViewBindingAdapter.setText(this.songNameText, songInfoSong_name);
            TextViewBindingAdapter.setText(this.singerNameText, songInfoSinger_name);
        }
        // The top icon follows reloadFlag and is refreshed on bits 0x2, 0x8 and 0x10.
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.topImageView.updateTopView(flagObservableGet);
        }
        // Bits 0x1, 0x8 and 0x10 re-theme the top icon, the card background and both texts for day
        // or night mode.
        if ((dirtyFlags & 0x19L) != 0L) {
            this.topImageView.topImageViewSrcWithUIMode(modeIsNightModeGet);
            CardBindingAdapter.setCardColorWithUiMode(this.mboundView0, R.color.mv_song_card_bg, modeIsNightModeGet);
            TextBindingAdapters.setTextColorWithUiMode(this.songNameText, modeIsNightModeGet, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColorWithUiMode(this.singerNameText, modeIsNightModeGet, R.color.secondary_text, 0, 0, false);
        }
        // Each click command is bound with the current songInfo as its argument.
        if ((dirtyFlags & 0x1cL) != 0L) {
            ViewBindingAdapters.bindClickCommand(this.topImageView, modeTopCommand, false, songInfo, false);
            ViewBindingAdapters.bindClickCommand(this.playImageView, modePlayCommand, false, songInfo, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView0, modeItemClickCommand, false, songInfo, false);
        }
        if (flagDirty != 0L) {
            this.playImageView.updateView(playImageViewState);
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x10, and each
     * later access sits inside synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
