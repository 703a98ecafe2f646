/*
 * Keeps the MV song-list settings views in step with an MvSettingListSongMode. setMode, or a
 * change in one of four observables the mode exposes, sets a dirty bit and schedules a rebind.
 * executeBindings later takes the bits and redraws only the view groups they cover. The song list
 * and the recommend list each drive an adapter and the visibility of their own views, isNightMode
 * picks icons and text colours, isChineseLocale picks texts, and the mode's positionCommand is
 * wired to three buttons. The observables are registered in slots 0 to 3 during executeBindings,
 * and onFieldChange maps a slot back to its dirty bit.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.mv.playList.mode.MvSettingListSongMode;
import com.fenvevia.karaoke.utils.binding.KgSongObservableList;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import zenvivik.compat.DeviceInfoUtils;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.UiStyleHelper;
import zenvivik.compat.ViewBindingAdapters;
import zenvivik.compat.ViewSizer;

/**
 * Binds an MvSettingListSongMode to the song-list settings screen. Dirty bits: 0x1 song list, 0x2
 * isChineseLocale, 0x4 isNightMode, 0x8 recommend list, 0x10 mode replaced, 0x20 full rebind. Each view
 * group is refreshed when its own bit, 0x10 or 0x20 is set.
 */
public class FragmentMvSettingListSongBindingImpl extends FragmentMvSettingListSongBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // header_top_layout is found by id and stored at index 13, the last of the 14 slots built
        // in the constructor; the other indices are filled from the views' binding tags.
        sViewsWithIds.put(R.id.header_top_layout, 13);
    }
    /**
     * The base class does not expose these two views but the bindings use them: mboundView1 gets a
     * size on full rebinds, and mboundView10 gets its text and text colour.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;

    public FragmentMvSettingListSongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 14 views by index; the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMvSettingListSongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching registrations 0 to 3 in executeBindings
        // and the four cases in onFieldChange. Each cast must match the layout's view type, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[4]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[5]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tag on each view once the fields hold them.
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.coverImage.setTag(null);
        this.favoriteButton.setTag(null);
        this.shareButton.setTag(null);
        this.moreButton.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.songList.setTag(null);
        this.relatedList.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        // setRootTag links root to this binding. invalidateAll then replaces the all-ones start
        // value with 0x20, so the first pass binds every group.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 is in every view group's mask and a
                // full rebind already covers any other pending bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that guards every later write of mDirtyFlags, so a bit set
        // from an observable callback is seen here.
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
        // Only variable id 8 is accepted and routed to setMode; false for any other id tells the
        // caller the variable was not set.
        if (8 == variableId) {
            setMode((com.fenvevia.karaoke.mv.playList.mode.MvSettingListSongMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMode(@Nullable com.fenvevia.karaoke.mv.playList.mode.MvSettingListSongMode Mode) {
        this.mMode = Mode;
        synchronized(this) {
            // 0x10 is in every mask except the size group's, so replacing the mode, even with
            // null, redraws all data-driven groups. notifyPropertyChanged(8) informs listeners on
            // this binding, and requestRebind schedules executeBindings rather than running it
            // now.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observable was registered under with updateRegistration. A
        // true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModeSongsObservableSongsList((KgSongObservableList<KgSongInfo>) object, fieldId);
            case 1 :
                return onChangeModeLabelState((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModeSwitchFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModeRecommendSongsObservableSongsList((KgSongObservableList<KgSongInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModeSongsObservableSongsList(KgSongObservableList<KgSongInfo> ModeSongsObservableSongsList, int fieldId) {
        // Only whole-object notifications (BR._all) mark the song list dirty; any other field id
        // returns false and causes no rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Slot 1 holds isChineseLocale; its change sets 0x2, which retexts mboundView10 and titleText.
     */
    public final boolean onChangeModeLabelState(ObservableBoolean ModeLabelState, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Slot 2 holds isNightMode; 0x4 re-picks the icons and text colours.
     */
    public final boolean onChangeModeSwitchFlag(ObservableBoolean ModeSwitchFlag, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Slot 3 holds the recommend list; 0x8 refreshes its adapter and the visibility of relatedList
     * and contentLayout.
     */
    public final boolean onChangeModeRecommendSongsObservableSongsList(KgSongObservableList<KgSongInfo> ModeRecommendSongsObservableSongsList, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a change that arrives while
        // views are being set starts a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mMode is read once, so the whole pass works from one mode even if setMode runs in the
        // meantime.
        MvSettingListSongMode modeSongs = mMode;
        // 0x20 is only set by invalidateAll: a full rebind also refreshes the size bindings
        long styleFlags = dirtyFlags & 0x20L;
        if (styleFlags != 0) {
            if (styleFlags != 0) {
                // Bits from 0x40 upward only record which way a device or data check went; every
                // view update below tests a mask within 0x3f.
                dirtyFlags |= UiStyleHelper.isStandaloneDeviceType() ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x20L) != 0) {
                dirtyFlags |= UiStyleHelper.isStandaloneDeviceType() || DeviceInfoUtils.isDiPad() ? 0x20000L : 0x10000L;
            }
        }
        OnItemBind<KgSongInfo> modeItemBinder;
        OnItemBind<KgSongInfo> modeRecommendItemBinder;
        KgSongObservableList<KgSongInfo> modeRecommendSongs;
        KgSongObservableList<KgSongInfo> modeSongList;
        int recommendVisibility;
        int songListVisibility;
        int favoriteVisibility;
        int shareVisibility;
        boolean modeSwitchState;
        CallbackHolder<Integer> modeCommand;
        boolean modeLabelState;

        // Values are read only when a bit in 0x3f is set. Otherwise the placeholders in the else
        // branch are never applied, since each view update also needs a bit from 0x3f.
        if ((dirtyFlags & 0x3fL) != 0) {
                long modeFlags = dirtyFlags & 0x30L;
                recommendVisibility = View.GONE;
                // Both button visibilities and the command depend only on the mode object, so they
                // are recomputed only when it is replaced or on a full rebind. With a null mode,
                // both buttons are hidden and the command is null.
                if (modeFlags != 0) {
                        boolean modeCanSwitchSong;
                        boolean haveSong;
                        if (modeSongs != null) {
                            modeCommand = modeSongs.positionCommand;
                            modeCanSwitchSong = modeSongs.canSwitchSong();
                            haveSong = modeSongs.hasSongs();
                        } else {
                            modeCanSwitchSong = false;
                            haveSong = false;
                            modeCommand = null;
                        }
                        if (modeFlags != 0) {
                                dirtyFlags |= modeCanSwitchSong ? 0x2000L : 0x1000L;
                        }
                        if ((dirtyFlags & 0x30L) != 0) {
                                dirtyFlags |= haveSong ? 0x200L : 0x100L;
                        }
                        // Example: canSwitchSong() true and hasSongs() false show shareButton and
                        // hide favoriteButton.
                        shareVisibility = modeCanSwitchSong ? View.VISIBLE : View.GONE;
                        favoriteVisibility = haveSong ? View.VISIBLE : View.GONE;
                } else {
                        // These 0 placeholders equal View.VISIBLE but are never applied, because
                        // the update that uses them needs the same 0x30 bits.
                        shareVisibility = 0;
                        favoriteVisibility = 0;
                        modeCommand = null;
                }
                // 0x31 adds the song-list bit, so a change inside the list redraws its group
                // without any change to the mode.
                long songListFlags = dirtyFlags & 0x31L;
                if (songListFlags != 0) {
                        if (modeSongs != null) {
                            modeSongList = modeSongs.songList;
                            modeItemBinder = modeSongs.itemBinder;
                        } else {
                            modeSongList = null;
                            modeItemBinder = null;
                        }
                        // Re-registers slot 0 on the current list before reading it, which moves
                        // the listener off a replaced list; null drops the registration.
                        updateRegistration(0, modeSongList);
                        // A null list counts as empty. Example: 3 songs show headerLayout and
                        // songList; 0 songs or no list hide both.
                        boolean hasSongItems = (modeSongList != null ? modeSongList.size() : 0) != 0;
                        if (songListFlags != 0) {
                                dirtyFlags |= hasSongItems ? 0x800L : 0x400L;
                        }
                        songListVisibility = hasSongItems ? View.VISIBLE : View.GONE;
                } else {
                        songListVisibility = 0;
                        modeSongList = null;
                        modeItemBinder = null;
                }
                // The recommend list follows the same pattern under 0x38. relatedList and
                // contentLayout start as GONE and become VISIBLE only when the list has at least
                // one item.
                long recommendFlags = dirtyFlags & 0x38L;
                if (recommendFlags != 0) {
                        if (modeSongs != null) {
                            modeRecommendItemBinder = modeSongs.recommendItemBinder;
                            modeRecommendSongs = modeSongs.recommendSongs;
                        } else {
                            modeRecommendItemBinder = null;
                            modeRecommendSongs = null;
                        }
                        updateRegistration(3, modeRecommendSongs);
                        boolean hasRecommendItems = (modeRecommendSongs != null ? modeRecommendSongs.size() : 0) != 0;
                        if (recommendFlags != 0) {
                                dirtyFlags |= hasRecommendItems ? 0x8000L : 0x4000L;
                        }
                        if (hasRecommendItems) {
                                recommendVisibility = View.VISIBLE;
                        }
                } else {
                        modeRecommendItemBinder = null;
                        modeRecommendSongs = null;
                        recommendVisibility = 0;
                }
                // isChineseLocale is registered in slot 1 and falls back to false when the mode or
                // the observable is null.
                if ((dirtyFlags & 0x32L) != 0) {
                        ObservableBoolean modeLabelStateObservable;
                        if (modeSongs != null) {
                            modeLabelStateObservable = modeSongs.isChineseLocale;
                        } else {
                            modeLabelStateObservable = null;
                        }
                        updateRegistration(1, modeLabelStateObservable);
                        if (modeLabelStateObservable != null) {
                            modeLabelState = modeLabelStateObservable.get();
                        } else {
                            modeLabelState = false;
                        }
                } else {
                        modeLabelState = false;
                }
                // isNightMode is registered in slot 2 and is also false when absent, so with a
                // null mode the icons and colours below receive false.
                if ((dirtyFlags & 0x34L) != 0) {
                        ObservableBoolean modeSwitchFlag;
                        if (modeSongs != null) {
                            modeSwitchFlag = modeSongs.isNightMode;
                        } else {
                            modeSwitchFlag = null;
                        }
                        updateRegistration(2, modeSwitchFlag);
                        if (modeSwitchFlag != null) {
                            modeSwitchState = modeSwitchFlag.get();
                        } else {
                            modeSwitchState = false;
                        }
                } else {
                        modeSwitchState = false;
                }
        } else {
                modeSwitchState = false;
                modeRecommendItemBinder = null;
                recommendVisibility = 0;
                modeRecommendSongs = null;
                songListVisibility = 0;
                favoriteVisibility = 0;
                shareVisibility = 0;
                modeCommand = null;
                modeItemBinder = null;
                modeLabelState = false;
                modeSongList = null;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.contentLayout.setVisibility(recommendVisibility);
            this.relatedList.setVisibility(recommendVisibility);
            // The adapter is given the current item binder and list on each pass; with a null
            // mode, both are null.
            BindingRecyclerViewAdapters.setAdapter(this.relatedList, BindingCollectionAdapters.toItemBinding(modeRecommendItemBinder), modeRecommendSongs, null, null, null, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The header and the song list always receive the same visibility value.
            this.headerLayout.setVisibility(songListVisibility);
            this.songList.setVisibility(songListVisibility);
            BindingRecyclerViewAdapters.setAdapter(this.songList, BindingCollectionAdapters.toItemBinding(modeItemBinder), modeSongList, null, null, null, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Each icon and text colour below is chosen from a fixed resource with
            // modeSwitchState, and is redone only when isNightMode, the mode or a full rebind is
            // dirty.
            ViewBindingAdapters.setImageWithUiMode(this.coverImage, R.drawable.ic_mv_setting_list_empty, modeSwitchState);
            ViewBindingAdapters.setImageWithUiMode(this.favoriteButton, R.drawable.ic_mv_setting_list_song_delete_all, modeSwitchState);
            ViewBindingAdapters.setImageWithUiMode(this.shareButton, R.drawable.ic_mv_setting_list_song_random, modeSwitchState);
            ViewBindingAdapters.setKaraokeImageWithUiMode(this.moreButton, R.raw.ic_media_replay, modeSwitchState);
            TextBindingAdapters.setTextColor(this.mboundView10, modeSwitchState, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.titleText, modeSwitchState, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.countText, modeSwitchState, R.color.mv_list_count_text, 0, 0, false);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.favoriteButton.setVisibility(favoriteVisibility);
            // favoriteButton, shareButton and moreButton are all bound to modeCommand, each with
            // its own integer: 1, 2 or 4. moreButton's visibility is not set here.
            ViewBindingAdapters.bindClickCommand(this.favoriteButton, modeCommand, false, 1, false);
            this.shareButton.setVisibility(shareVisibility);
            ViewBindingAdapters.bindClickCommand(this.shareButton, modeCommand, false, 2, false);
            ViewBindingAdapters.bindClickCommand(this.moreButton, modeCommand, false, 4, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Example: on a standalone device type, or when isDiPad() is true, both views get 384;
            // otherwise they get 296. These checks run only on full rebinds, so picking up a
            // change in them needs invalidateAll.
            ViewSizer.setSize(this.mboundView1, UiStyleHelper.isStandaloneDeviceType() || DeviceInfoUtils.isDiPad() ? 384 : 296);
            ViewSizer.setSize(this.scrollView, UiStyleHelper.isStandaloneDeviceType() || DeviceInfoUtils.isDiPad() ? 384 : 296);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // isChineseLocale picks the text for both the label and the title.
            TextBindingAdapters.setText(this.mboundView10, modeLabelState, R.string.search_no_result, null, 0, null);
            TextBindingAdapters.setText(this.titleText, modeLabelState, R.string.mv_setting_song_list_title, null, 0, null);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x20; every
     * later write holds the lock on this binding.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
