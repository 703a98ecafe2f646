/*
 * Binds a MvSettingListHistoryMode to the history-list layout: a song RecyclerView, an empty-state
 * panel with an icon, a title text, and the sizes of the root and the empty panel. It follows the
 * same cycle as the favorite binding: setMode and three registered observables set bits in
 * mDirtyFlags under a lock, and executeBindings takes the bits and reruns only the updates whose
 * mask is set. Here the locale flag is field 0 with bit 0x1 and the list is field 1 with bit 0x2.
 * The masks are therefore 0x19 for the title and 0x1a for the list, the reverse of the favorite
 * binding.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.mv.playList.mode.MvSettingListHistoryMode;
import com.fenvevia.karaoke.utils.binding.KgSongObservableList;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import zenvivik.compat.DeviceInfoUtils;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.UiStyleHelper;
import zenvivik.compat.ViewBindingAdapters;
import zenvivik.compat.ViewSizer;

public class FragmentMvSettingListHistoryBindingImpl extends FragmentMvSettingListHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Root LinearLayout at bindings[0]; it only changes on a full rebind, when its size is
     * applied.
     */
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentMvSettingListHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 tagged views: 0 is the root, 1 the song list, 2 the empty layout,
        // 3 the icon and 4 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The count 3 matches the local field ids 0 to 2 used by updateRegistration and onFieldChange.
     */
    private FragmentMvSettingListHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[4]
            );
        this.icon.setTag(null);
        this.emptyLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.songList.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The first pass runs with no mode, so the empty layout is shown and the list is hidden
        // until setMode supplies songs.
        invalidateAll();
    }

    /**
     * 0x10 is part of every mask in executeBindings, so the next pass recomputes all views,
     * including the sizes, which no other bit triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    /**
     * Only variable id 8 is accepted and routed to setMode; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setMode((MvSettingListHistoryMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in the masks 0x19, 0x1a and 0x1c, so a new mode refreshes the title, the list and
     * the night-mode styling, but not the sizes.
     */
    public void setMode(@Nullable MvSettingListHistoryMode Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * The ids follow the updateRegistration calls in executeBindings: 0 is the locale flag, 1 the
     * song list and 2 the night-mode flag.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFlagChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onSongsChanged((KgSongObservableList<KgSongInfo>) object, fieldId);
            case 2 :
                return onNightModeChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Handles local field 0, which executeBindings registers as the mode's locale flag. Like the
     * other two handlers, it reacts only to fieldId 0 and returns true so a rebind is requested.
     */
    public final boolean onFlagChanged(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
    public final boolean onSongsChanged(KgSongObservableList<KgSongInfo> songs, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets a change that lands during the bind leave
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MvSettingListHistoryMode mode = mMode;
        long sizeDirty = dirtyFlags & 0x10L;
        if (sizeDirty != 0) {
            if (sizeDirty != 0) {
                dirtyFlags |= UiStyleHelper.isStandaloneDeviceType() ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (UiStyleHelper.isStandaloneDeviceType() || DeviceInfoUtils.isDiPad()) {
                    dirtyFlags |= 0x1000L | 0x4000L;
                } else {
                    dirtyFlags |= 0x800L | 0x2000L;
                }
            }
        }
        DiffObservableList<KgSongInfo> songs;
        boolean modeIsNightModeGet;
        boolean modeIsChineseLocaleGet;
        ItemBinding<KgSongInfo> bindViewHolderOnItemBindModeItemBinding;
        int modeIsEmptyGONEViewVISIBLE;
        int modeIsEmptyVISIBLEGONE;

        // Values left at defaults in a branch that is not taken are only applied under the same
        // mask that computes them, so the defaults never reach a view.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean modeIsChineseLocale;
                if (mode != null) {
                    modeIsChineseLocale = mode.isChineseLocale;
                } else {
                    modeIsChineseLocale = null;
                }
                // Registering the flag as field 0 before reading get() makes a later flip set bit
                // 0x1 and redo only the title text.
                updateRegistration(0, modeIsChineseLocale);
                if (modeIsChineseLocale != null) {
                    modeIsChineseLocaleGet = modeIsChineseLocale.get();
                } else {
                    modeIsChineseLocaleGet = false;
                }
            } else {
                modeIsChineseLocaleGet = false;
            }
            long songsFlags = dirtyFlags & 0x1aL;
            if (songsFlags != 0) {
                if (mode != null) {
                    bindViewHolderOnItemBindModeItemBinding = mode.itemBinding;
                    songs = mode.songList;
                } else {
                    songs = null;
                    bindViewHolderOnItemBindModeItemBinding = null;
                }
                // Registers the list as field 1 and drops the listener on any previous list, so
                // updates follow the list the mode now holds.
                updateRegistration(1, songs);
                int size;
                // A null list counts as size 0. Example: 4 songs show the RecyclerView and hide
                // the empty layout; 0 songs, or no mode, shows the empty layout and hides the
                // list.
                if (songs != null) {
                    size = songs.size();
                } else {
                    size = 0;
                }
                boolean modeIsSongsEmpty = size == 0;
                boolean songsNotEmpty = size != 0;
                if (songsFlags != 0) {
                    dirtyFlags |= modeIsSongsEmpty ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= songsNotEmpty ? 0x100L : 0x80L;
                }
                modeIsEmptyVISIBLEGONE = modeIsSongsEmpty ? View.VISIBLE : View.GONE;
                modeIsEmptyGONEViewVISIBLE = songsNotEmpty ? View.VISIBLE : View.GONE;
            } else {
                songs = null;
                bindViewHolderOnItemBindModeItemBinding = null;
                modeIsEmptyGONEViewVISIBLE = 0;
                modeIsEmptyVISIBLEGONE = 0;
            }
            // The night-mode flag is field 2; a null mode or null flag binds as false.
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
            modeIsEmptyVISIBLEGONE = 0;
            songs = null;
            modeIsEmptyGONEViewVISIBLE = 0;
            bindViewHolderOnItemBindModeItemBinding = null;
            modeIsChineseLocaleGet = false;
        }

        // The icon and the title color follow the night-mode flag alone, so they update without
        // touching the list.
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapters.setImageWithUiMode(this.icon, R.drawable.ic_mv_setting_list_empty, modeIsNightModeGet);
            TextBindingAdapters.colorStateListForColor(this.titleText, modeIsNightModeGet, R.color.mv_list_count_text, 0, 0, false);
        }
        // The standalone device type or a DiPad gets 336 for the empty layout and 384 for the
        // root, and other devices get 248 and 296; this runs only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewSizer.applySize(this.emptyLayout, UiStyleHelper.isStandaloneDeviceType() || DeviceInfoUtils.isDiPad() ? 336 : 248);
            ViewSizer.applySize(this.mboundView0, UiStyleHelper.isStandaloneDeviceType() || DeviceInfoUtils.isDiPad() ? 384 : 296);
        }
        // Both visibilities and the adapter are set together, so the list and the empty layout
        // always agree on whether songs exist.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.emptyLayout.setVisibility(modeIsEmptyVISIBLEGONE);
            this.songList.setVisibility(modeIsEmptyGONEViewVISIBLE);
            BindingRecyclerViewAdapters.setAdapter(this.songList, bindViewHolderOnItemBindModeItemBinding, songs, null, null, null, null);
        }
        // The history title is refreshed from its string resource with the locale flag on bit 0x1,
        // a new mode or a full rebind.
        if ((dirtyFlags & 0x19L) != 0) {
            TextBindingAdapters.i18nStringForText(this.titleText, modeIsChineseLocaleGet, R.string.mv_history_title, null, 0, null);
        }
    }
    // bit 0: locale flag, bit 1: songs, bit 2: night mode flag, bit 3: mode, bit 4: full rebind
    public long mDirtyFlags = -1L;
}
