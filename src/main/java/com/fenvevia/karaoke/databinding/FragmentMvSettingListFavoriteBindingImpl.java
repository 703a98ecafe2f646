/*
 * Binds a MvSettingListFavoriteMode to the favorite-list layout: a song RecyclerView and its
 * empty-state panel, a ConstraintLayout, a select button, an icon, two TextViews, and the sizes of
 * the root and the empty panel. Changes arrive through setMode or through three observables the
 * mode holds (the song list, a locale flag and a night-mode flag), and each one becomes a bit in
 * mDirtyFlags set under a lock. requestRebind later runs executeBindings, which takes and clears
 * those bits in one step and reruns only the view updates whose mask is set. With a null mode, the
 * list binds as empty and both flags bind as false.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.mv.playList.mode.MvSettingListFavoriteMode;
import com.fenvevia.karaoke.utils.binding.KgSongObservableList;
import com.fenvevia.widget.BydButton;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.DeviceInfoUtils;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.UiStyleHelper;
import zenvivik.compat.ViewBindingAdapters;
import zenvivik.compat.ViewSizer;

public class FragmentMvSettingListFavoriteBindingImpl extends FragmentMvSettingListFavoriteBinding {

    /**
     * Both tables are null, so mapBindings only collects the views that carry binding tags and has
     * no included layouts to handle.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Root LinearLayout at bindings[0]. executeBindings only changes it on a full rebind, to apply
     * its size.
     */
    @NonNull
    public final LinearLayout mboundView0;

    /**
     * mapBindings walks the root and returns 8 views indexed by their binding tags, and the
     * private constructor casts them into the typed fields.
     */
    public FragmentMvSettingListFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The index order must match the layout's tags: 1 is the ConstraintLayout, 3 the button, 4 the
     * RecyclerView, 5 the empty-state LinearLayout and 6 the icon. The count 3 is the number of
     * observable local fields, ids 0 to 2, used by updateRegistration and onFieldChange.
     */
    private FragmentMvSettingListFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[6]
            , (BydButton) bindings[3]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        // mapBindings has already read the binding tags, so each one is cleared to leave the
        // view's tag free.
        this.constraintLayout.setTag(null);
        this.imageView.setTag(null);
        this.bydButton.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        // setRootTag links the root view back to this binding so it can be found from the view.
        setRootTag(root);
        // Schedules the first full bind so sizes and empty-state visibility are applied even
        // before setMode is called.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x10, which every mask in executeBindings includes, so the
     * next pass recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reads the bits under the same lock the writers use, so a bit set by a change during a bind
     * still counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only variable id 8 is accepted, and it is cast and forwarded to setMode; any other id
     * returns false so the caller knows nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setMode((MvSettingListFavoriteMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of the masks 0x18, 0x19, 0x1a and 0x1c, so a new mode refreshes the list,
     * texts, colors and click command, but not the sizes, which need 0x10.
     */
    public void setMode(@Nullable MvSettingListFavoriteMode Mode) {
        this.mFavoriteMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * localFieldId is the index passed to updateRegistration in executeBindings: 0 for the song
     * list, 1 for the locale flag and 2 for the night-mode flag. Unknown ids return false, so no
     * rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSongsChanged((KgSongObservableList<KgSongInfo>) object, fieldId);
            case 1 :
                return onChineseLocaleChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onNightModeChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the observable as a whole, sets a bit, and returning true makes
     * ViewDataBinding request a rebind. The locale and night-mode handlers below work the same way
     * with bits 0x2 and 0x4.
     */
    public final boolean onSongsChanged(KgSongObservableList<KgSongInfo> songs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChineseLocaleChanged(ObservableBoolean isChineseLocale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNightModeChanged(ObservableBoolean isNightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each mask joins a source bit with 0x8 (new mode) and 0x10 (full rebind): 0x19 drives the
     * list, 0x1a the texts, 0x1c the icon and colors, 0x18 the click command, and 0x10 alone the
     * sizes. For example, a list change alone sets 0x1, so only the list block runs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving while views
        // update sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mode is read once so every block in this pass uses the same object even if setMode
        // runs meanwhile.
        MvSettingListFavoriteMode mode = mFavoriteMode;
        long songsDirty = dirtyFlags & 0x19L;
        if (songsDirty != 0) {
            if (songsDirty != 0) {
                dirtyFlags |= UiStyleHelper.isStandaloneDeviceType() ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= UiStyleHelper.isStandaloneDeviceType() || DeviceInfoUtils.isDiPad() ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (UiStyleHelper.isStandaloneDeviceType() || DeviceInfoUtils.isDiPad()) {
                    dirtyFlags |= 0x4000L | 0x10000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x8000L;
                }
            }
        }
        // Values left at 0, false or null in a branch that is not taken are only read under the
        // same mask that computes them, so those defaults never reach a view.
        DiffObservableList<KgSongInfo> songs;
        int songsEmptyBindingViewGONEViewVISIBLE;
        ItemBinding<KgSongInfo> bindViewHolderOnItemBindModeItemBinding;
        boolean songsNotEmpty;
        int songSongEmptyBindingViewGONEViewVISIBLE;
        CallbackHolder<Integer> modePositionCommand;
        boolean modeIsNightModeGet;
        boolean modeIsChineseLocaleGet;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0 && mode != null) {
                modePositionCommand = mode.positionCommand;
            } else {
                modePositionCommand = null;
            }
            long songsFlags = dirtyFlags & 0x19L;
            if (songsFlags != 0) {
                if (mode != null) {
                    songs = mode.songList;
                    bindViewHolderOnItemBindModeItemBinding = mode.itemBinding;
                } else {
                    songs = null;
                    bindViewHolderOnItemBindModeItemBinding = null;
                }
                // Registers the current list as local field 0. Passing a different list or null
                // drops the listener on the previous one, so updates follow whichever list the
                // mode now holds.
                updateRegistration(0, songs);
                int size;
                // A null list counts as size 0. Example: 3 songs give songsNotEmpty true, so the
                // RecyclerView is VISIBLE and the empty LinearLayout is GONE; 0 songs or no mode
                // flips both.
                if (songs != null) {
                    size = songs.size();
                } else {
                    size = 0;
                }
                songsNotEmpty = size != 0;
                boolean songsEmpty = size == 0;
                if (songsFlags != 0) {
                    dirtyFlags |= songsNotEmpty ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= songsEmpty ? 0x1000L : 0x800L;
                }
                songSongEmptyBindingViewGONEViewVISIBLE = songsNotEmpty ? View.VISIBLE : View.GONE;
                songsEmptyBindingViewGONEViewVISIBLE = songsEmpty ? View.VISIBLE : View.GONE;
            } else {
                songsEmptyBindingViewGONEViewVISIBLE = 0;
                songsNotEmpty = false;
                songSongEmptyBindingViewGONEViewVISIBLE = 0;
                songs = null;
                bindViewHolderOnItemBindModeItemBinding = null;
            }
            // The flag is registered as field 1 before get() is read, so a later flip sets bit 0x2
            // and reruns only the text block.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean modeIsChineseLocale;
                if (mode != null) {
                    modeIsChineseLocale = mode.isChineseLocale;
                } else {
                    modeIsChineseLocale = null;
                }
                updateRegistration(1, modeIsChineseLocale);
                if (modeIsChineseLocale != null) {
                    modeIsChineseLocaleGet = modeIsChineseLocale.get();
                } else {
                    modeIsChineseLocaleGet = false;
                }
            } else {
                modeIsChineseLocaleGet = false;
            }
            // Same pattern for the night-mode flag as field 2; a null mode or null flag binds as
            // false.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean modeIsNightMode;
                if (mode != null) {
                    modeIsNightMode = mode.isNightMode;
                } else {
                    modeIsNightMode = null;
                }
                updateRegistration(2, modeIsNightMode);
                if (modeIsNightMode != null) {
                    modeIsNightModeGet = modeIsNightMode.get();
                } else {
                    modeIsNightModeGet = false;
                }
            } else {
                modeIsNightModeGet = false;
            }
        } else {
            modeIsNightModeGet = false;
            modeIsChineseLocaleGet = false;
            songsEmptyBindingViewGONEViewVISIBLE = 0;
            songSongEmptyBindingViewGONEViewVISIBLE = 0;
            songsNotEmpty = false;
            bindViewHolderOnItemBindModeItemBinding = null;
            songs = null;
            modePositionCommand = null;
        }

        // Example: 2 songs on a DiPad make selectButtonVisible true; the same 2 songs on another
        // device, or 0 songs on any device, make it false.
        long songsFlags = dirtyFlags & 0x19L;
        // the select button is only shown on wide layouts
        boolean selectButtonVisible = songsFlags != 0 && (UiStyleHelper.isStandaloneDeviceType() || DeviceInfoUtils.isDiPad()) ? songsNotEmpty : false;
        // setVisibilityWithAnim takes songsNotEmpty for constraintLayout and textView2, and
        // selectButtonVisible for the button.
        if (songsFlags != 0) {
            ViewBindingAdapters.setVisibilityWithAnim(this.constraintLayout, songsNotEmpty, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.bydButton, selectButtonVisible, false, 0, 0);
            this.linearLayout.setVisibility(songsEmptyBindingViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(songSongEmptyBindingViewGONEViewVISIBLE);
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, bindViewHolderOnItemBindModeItemBinding, songs, null, null, null, null);
            ViewBindingAdapters.setVisibilityWithAnim(this.textView2, songsNotEmpty, false, 0, 0);
        }
        // The icon and both text colors follow the night-mode flag and update on bit 0x4 without
        // touching the list.
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapters.setImageWithUiMode(this.imageView, R.drawable.ic_mv_setting_list_empty, modeIsNightModeGet);
            TextBindingAdapters.colorStateListForColor(this.textView, modeIsNightModeGet, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.colorStateListForColor(this.textView2, modeIsNightModeGet, R.color.mv_list_count_text, 0, 0, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Both texts are reset from their string resources with the locale flag whenever bit
            // 0x2, a new mode or a full rebind is pending.
            TextBindingAdapters.i18nStringForText(this.bydButton, modeIsChineseLocaleGet, R.string.mv_list_select, null, 0, null);
            TextBindingAdapters.i18nStringForText(this.textView, modeIsChineseLocaleGet, R.string.mv_favorite_title, null, 0, null);
        }
        // positionCommand is a plain field with no observer, so it is rebound only for a new mode
        // or a full rebind, and bound as null when there is no mode.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapters.bindClickCommand(this.bydButton, modePositionCommand, false, 0, false);
        }
        // Sizes depend only on the device checks, so they run on a full rebind alone: the
        // standalone device type or a DiPad gets 336 and 384, and other devices get 248 and 296.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewSizer.applySize(this.linearLayout, UiStyleHelper.isStandaloneDeviceType() || DeviceInfoUtils.isDiPad() ? 336 : 248);
            ViewSizer.applySize(this.mboundView0, UiStyleHelper.isStandaloneDeviceType() || DeviceInfoUtils.isDiPad() ? 384 : 296);
        }
    }
    // bit 0: songs, bit 1: locale flag, bit 2: night mode flag, bit 3: mode, bit 4: full rebind
    public long mDirtyFlags = -1L;
}
