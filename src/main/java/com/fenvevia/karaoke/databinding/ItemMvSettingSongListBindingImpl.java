/*
 * Binds a song row of the MV settings list to a KgSongInfo and an MvSettingListSongMode, and also
 * watches the mode's songList to keep the row's index number current. Setters and listener
 * callbacks mark bits in mDirtyFlags, and executeBindings takes a snapshot of them, recomputes
 * only the affected values and writes only the affected views. The result of
 * mode.getCurrentSongStatus decides whether the row shows its index text or the container in slot
 * 2, and whether the song name takes the unavailable colour. Night mode and reloadFlag together
 * set the play icon state.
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
import com.fenvevia.karaoke.utils.binding.KgSongObservableList;
import com.fenvevia.karaoke.view.KaraokeImageView;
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
 * Dirty bits: 0x1 songList, 0x2 isNightMode, 0x4 reloadFlag, 0x8 songInfo, 0x10 songMode, 0x20
 * invalidateAll. Bits from 0x40 up only record branches.
 */
public class ItemMvSettingSongListBindingImpl extends ItemMvSettingSongListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // image_layout has an id but no expression; this places it in slot 10 of the 11-slot
        // array.
        sViewsWithIds.put(R.id.image_layout, 10);
    }
    /**
     * Root card, slot 0: it takes the card colour and the item click.
     */
    @NonNull
    public final BydCardView mboundView0;
    /**
     * Slot 2 container, shown exactly when the song status is not -1, taking turns with countText.
     */
    @NonNull
    public final ConstraintLayout mboundView2;

    public ItemMvSettingSongListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMvSettingSongListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 songList, 1 isNightMode, 2 reloadFlag.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[10]
            , (TopImageView) bindings[8]
            , (PLayImageView) bindings[3]
            , (ShapeableImageView) bindings[5]
            , (ShapeableImageView) bindings[6]
            , (KaraokeImageView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[7]
            );
        this.addSong.setTag(null);
        this.countText.setTag(null);
        this.midiIcon.setTag(null);
        this.playImageView.setTag(null);
        this.singerNameText.setTag(null);
        this.songNameText.setTag(null);
        this.topImageView.setTag(null);
        this.vipIcon.setTag(null);
        this.mboundView0 = (BydCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Bit 0x20 makes every view be written once before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every input mask in executeBindings, so assigning it alone runs
                // every update block.
                mDirtyFlags = 0x20L;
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
        // BR ids 5 (songInfo) and 8 (songMode); any other id returns false.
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
     * Bit 0x8 recomputes texts, badges, commands, the index and the song status on the next pass.
     */
    public void setSongInfo(@Nullable KgSongInfo SongInfo) {
        this.mSongInfo = SongInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in every mask except 0x28, so a new mode refreshes nearly everything, including
     * all three listener registrations.
     */
    public void setSongMode(@Nullable MvSettingListSongMode SongMode) {
        this.mSongMode = SongMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots come from updateRegistration: 0 songList, 1 isNightMode, 2 reloadFlag; returning
        // true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSongListObservable((KgSongObservableList) object, fieldId);
            case 1 :
                return onChangeStateObservable((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFlagObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSongListObservable(KgSongObservableList<KgSongInfo> SongListObservable, int fieldId) {
        // Only BR._all notifications count; they mark bit 0x1, which is in the index text mask
        // 0x39.
        if (fieldId == com.fenvevia.karaoke.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateObservable(ObservableBoolean StateObservable, int fieldId) {
        // Bit 0x2 re-themes the views and recomputes the play state.
        if (fieldId == com.fenvevia.karaoke.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagObservable(ObservableBoolean FlagObservable, int fieldId) {
        // Bit 0x4 refreshes the top icon, the play icon and the song status.
        if (fieldId == com.fenvevia.karaoke.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; changes that arrive mid-pass set new bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        KgSongInfo songInfo = mSongInfo;
        MvSettingListSongMode mode = mSongMode;
        boolean flagObservableGet;
        String songIndexText;
        CallbackHolder<KgSongInfo> modeItemClickCommand;
        int mboundView2Visibility;
        int countTextVisibility;
        String songInfoSinger_name;
        String songInfoSong_id;
        String songInfoSong_name;
        int songNameTextColor;
        int songInfoHas_midiVisibility;
        int songInfoNeed_vipVisibility;
        boolean modeIsNightModeGet;
        CallbackHolder<KgSongInfo> modeAddSongCommand;
        CallbackHolder<KgSongInfo> modePlayCommand;
        CallbackHolder<KgSongInfo> modeTopCommand;
        if ((dirtyFlags & 0x3fL) != 0L) {
            long songInfoDirty = dirtyFlags & 0x28L;
            // countText defaults to GONE and becomes VISIBLE only for status -1 further down.
            countTextVisibility = View.GONE;
            if (songInfoDirty != 0L) {
                Boolean songInfoHas_midi;
                Boolean songInfoNeed_vip;
                if (songInfo != null) {
                    songInfoHas_midi = songInfo.getHas_midi();
                    songInfoSinger_name = songInfo.getSinger_name();
                    songInfoSong_id = songInfo.getSong_id();
                    songInfoNeed_vip = songInfo.getNeed_vip();
                    songInfoSong_name = songInfo.getSong_name();
                } else {
                    songInfoHas_midi = null;
                    songInfoSinger_name = null;
                    songInfoSong_id = null;
                    songInfoNeed_vip = null;
                    songInfoSong_name = null;
                }
                // safeUnbox maps a null Boolean to false, so a null song hides both badges.
                boolean hasMidi = ViewDataBinding.safeUnbox(songInfoHas_midi);
                boolean needVip = ViewDataBinding.safeUnbox(songInfoNeed_vip);
                if (songInfoDirty != 0L) {
                    dirtyFlags |= hasMidi ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x28L) != 0L) {
                    dirtyFlags |= needVip ? 0x20000L : 0x10000L;
                }
                if (hasMidi) {
                    songInfoHas_midiVisibility = View.VISIBLE;
                } else {
                    songInfoHas_midiVisibility = View.GONE;
                }
                songInfoNeed_vipVisibility = needVip ? View.VISIBLE : View.GONE;
            } else {
                songInfoHas_midiVisibility = 0;
                songInfoNeed_vipVisibility = 0;
                songInfoSinger_name = null;
                songInfoSong_id = null;
                songInfoSong_name = null;
            }
            // Commands are read on song, mode or full changes; a null mode leaves all four null.
            if ((dirtyFlags & 0x38L) != 0L && mode != null) {
                modeItemClickCommand = mode.itemClickCommand;
                modeAddSongCommand = mode.addCommand;
                modePlayCommand = mode.playCommand;
                modeTopCommand = mode.nextPlayCommand;
            } else {
                modeItemClickCommand = null;
                modeAddSongCommand = null;
                modePlayCommand = null;
                modeTopCommand = null;
            }
            // Bits 0x1, 0x8, 0x10 and 0x20: slot 0 is moved to the current mode's songList and the
            // index comes from mode.getSongIndex; with a null mode the text is "0".
            if ((dirtyFlags & 0x39L) != 0L) {
                KgSongObservableList<KgSongInfo> modeSongList;
                if (mode != null) {
                    modeSongList = mode.songList;
                } else {
                    modeSongList = null;
                }
                updateRegistration(0, modeSongList);
                songIndexText = String.valueOf(mode != null ? mode.getSongIndex(songInfo, modeSongList) : 0);
            } else {
                songIndexText = null;
            }
            // Every change except a songList change re-reads both flags and re-registers slots 1
            // and 2, because the song status depends on songInfo and reloadFlag.
            if ((dirtyFlags & 0x3eL) != 0L) {
                ObservableBoolean modeIsNightMode;
                ObservableBoolean modeFlagObservable;
                if (mode != null) {
                    modeIsNightMode = mode.isNightMode;
                    modeFlagObservable = mode.reloadFlag;
                } else {
                    modeFlagObservable = null;
                    modeIsNightMode = null;
                }
                updateRegistration(1, modeIsNightMode);
                updateRegistration(2, modeFlagObservable);
                modeIsNightModeGet = modeIsNightMode != null ? modeIsNightMode.get() : false;
                if (modeFlagObservable != null) {
                    flagObservableGet = modeFlagObservable.get();
                } else {
                    flagObservableGet = false;
                }
                if ((dirtyFlags & 0x36L) != 0L) {
                    dirtyFlags |= flagObservableGet ? 0x800L : 0x400L;
                }
                // Only -1 versus any other value matters here; a null mode yields 0, so it counts
                // as not -1.
                boolean songStatusIsMinusOne =
                        (mode != null ? mode.getCurrentSongStatus(songInfo, flagObservableGet) : 0) == -1;
                if ((dirtyFlags & 0x3cL) != 0L) {
                    if (songStatusIsMinusOne) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x3eL) != 0L) {
                    dirtyFlags |= songStatusIsMinusOne ? 0x8000L : 0x4000L;
                }
                // Bits 0x4, 0x8, 0x10 and 0x20: status -1 makes the slot 2 container GONE and
                // countText VISIBLE, and any other status does the reverse. When only night mode
                // changed these stay 0, but they are not applied, because the later write needs
                // the same mask.
                if ((dirtyFlags & 0x3cL) != 0L) {
                    mboundView2Visibility = songStatusIsMinusOne ? View.GONE : View.VISIBLE;
                    if (songStatusIsMinusOne) {
                        countTextVisibility = View.VISIBLE;
                    }
                } else {
                    mboundView2Visibility = 0;
                    countTextVisibility = 0;
                }
                // Example: status -1 gives mv_song_name_unavailable and any other status gives
                // mv_song_name; the colour is applied at the end together with the night-mode
                // value.
                songNameTextColor = songStatusIsMinusOne ? R.color.mv_song_name_unavailable : R.color.mv_song_name;
            } else {
                modeIsNightModeGet = false;
                songNameTextColor = 0;
                flagObservableGet = false;
                mboundView2Visibility = 0;
                countTextVisibility = 0;
            }
        } else {
            songInfoHas_midiVisibility = 0;
            modeIsNightModeGet = false;
            songNameTextColor = 0;
            flagObservableGet = false;
            songInfoSong_name = null;
            songInfoSinger_name = null;
            songInfoNeed_vipVisibility = 0;
            modePlayCommand = null;
            modeTopCommand = null;
            songInfoSong_id = null;
            modeAddSongCommand = null;
            modeItemClickCommand = null;
            mboundView2Visibility = 0;
            songIndexText = null;
            countTextVisibility = 0;
        }
        long flagDirty = dirtyFlags & 0x36L;
        // Example: reloadFlag true gives true; reloadFlag false with night mode true gives true;
        // both false gives false. Without bits 0x2, 0x4, 0x10 or 0x20 the value is false and
        // updateView is skipped.
        boolean playImageViewState = flagDirty != 0L ? flagObservableGet ? true : modeIsNightModeGet : false;
        // Bits 0x8 and 0x20: the song id goes to both icon views, and the texts and badge
        // visibility are written.
        if ((dirtyFlags & 0x28L) != 0L) {
            this.topImageView.songMidTopView(songInfoSong_id);
            this.playImageView.songMid(songInfoSong_id);
            this.vipIcon.setVisibility(songInfoNeed_vipVisibility);
            this.midiIcon.setVisibility(songInfoHas_midiVisibility);
            TextViewBindingAdapter.setText(this.songNameText, songInfoSong_name);
            TextViewBindingAdapter.setText(this.singerNameText, songInfoSinger_name);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            this.topImageView.updateTopView(flagObservableGet);
        }
        // songNameText is left out here because its colour also depends on the song status and is
        // set at the end.
        if ((dirtyFlags & 0x32L) != 0L) {
            this.topImageView.topImageViewSrcWithUIMode(modeIsNightModeGet);
            ViewBindingAdapters.setImageWithUiMode(this.addSong, R.drawable.ic_mv_setting_song_delete, modeIsNightModeGet);
            CardBindingAdapter.setCardColorWithUiMode(this.mboundView0, R.color.mv_song_card_bg, modeIsNightModeGet);
            TextBindingAdapters.setTextColorWithUiMode(this.countText, modeIsNightModeGet, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColorWithUiMode(this.singerNameText, modeIsNightModeGet, R.color.secondary_text, 0, 0, false);
        }
        // Each command is bound with the current songInfo as its argument.
        if ((dirtyFlags & 0x38L) != 0L) {
            ViewBindingAdapters.bindClickCommand(this.topImageView, modeTopCommand, false, songInfo, false);
            ViewBindingAdapters.bindClickCommand(this.playImageView, modePlayCommand, false, songInfo, false);
            ViewBindingAdapters.bindClickCommand(this.addSong, modeAddSongCommand, false, songInfo, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView0, modeItemClickCommand, false, songInfo, false);
        }
        if (flagDirty != 0L) {
            this.playImageView.updateView(playImageViewState);
        }
        // Applies the paired visibilities worked out from the song status.
        if ((dirtyFlags & 0x3cL) != 0L) {
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.countText.setVisibility(countTextVisibility);
        }
        if ((dirtyFlags & 0x39L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, songIndexText);
        }
        // Mask 0x3e matches the block that computed the colour, so songNameTextColor is never the
        // placeholder 0 here.
        if ((dirtyFlags & 0x3eL) != 0L) {
            TextBindingAdapters.setTextColorWithUiMode(this.songNameText, modeIsNightModeGet, songNameTextColor, 0, 0, false);
        }
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x20; each later
     * access sits inside synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
