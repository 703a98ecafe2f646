/*
 * Binds a MusicRecordViewModel to a screen with a collapsing app bar, a song RecyclerView, an edit
 * bar and header views. Seven observable view-model fields each own a registration slot and a
 * dirty bit; the view model owns 0x80 and invalidateAll owns 0x100, and every write only sets bits
 * and requests a rebind. executeBindings snapshots the bits and re-reads only the fields whose bit
 * or the view model bit is set. It then derives local bits from 0x200 to 0x4000 from the window
 * mode, the song count and the app bar state to decide which dependent values to compute. Each
 * view group is updated only when its own mask of bits is set.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.KSingSongBean;
import com.fenvevia.karaoke.fragment.MusicRecordViewModel;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.AppBarStateChangeListener;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.fenvevia.widget.BydButton;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class FragmentMusicRecordBindingImpl extends FragmentMusicRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final AppBarLayout mboundView4;
    @NonNull
    public final ConstraintLayout mboundView5;

    static {
        // Thirteen view ids are mapped to binding slots 16 through 28, the top of the 29 slots the
        // constructor requests.
        sViewsWithIds.put(R.id.headerLayout, 16);
        sViewsWithIds.put(R.id.coordinator_layout, 17);
        sViewsWithIds.put(R.id.collapsing_toolbar, 18);
        sViewsWithIds.put(R.id.header_card, 19);
        sViewsWithIds.put(R.id.header_image_first, 20);
        sViewsWithIds.put(R.id.header_title_text, 21);
        sViewsWithIds.put(R.id.header_image_second, 22);
        sViewsWithIds.put(R.id.header_image_third, 23);
        sViewsWithIds.put(R.id.header_image_fourth, 24);
        sViewsWithIds.put(R.id.header_image_fifth, 25);
        sViewsWithIds.put(R.id.kn_view, 26);
        sViewsWithIds.put(R.id.loading_view, 27);
        sViewsWithIds.put(R.id.list_content_layout, 28);
    }

    public FragmentMusicRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentMusicRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots, matching cases 0 to 6 of onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[10]
            , (CoordinatorLayout) bindings[17]
            , (CollapsingToolbarLayout) bindings[18]
            , (ShapeableImageView) bindings[23]
            , (KaraokeImageView) bindings[1]
            , (ShapeableImageView) bindings[25]
            , (ImageView) bindings[13]
            , (ShapeableImageView) bindings[24]
            , (BydButton) bindings[15]
            , (ShapeableImageView) bindings[20]
            , (ShapeableImageView) bindings[22]
            , (ConstraintLayout) bindings[12]
            , (LinearLayout) bindings[28]
            , (LoadingView) bindings[27]
            , (BydCardView) bindings[19]
            , (BydCardView) bindings[6]
            , (NoNetView) bindings[26]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[21]
            , (TextView) bindings[2]
            );
        this.clContainer.setTag(null);
        this.clCurPlaying.setTag(null);
        this.ivHeaderIcon.setTag(null);
        this.ivRefresh.setTag(null);
        this.btClearAll.setTag(null);
        this.clEdit.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (AppBarLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.cvMusic.setTag(null);
        this.containerRecyclerView.setTag(null);
        this.tvTip.setTag(null);
        this.tvEditAction.setTag(null);
        this.tvCardTitle.setTag(null);
        this.tvCardSubtitle.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        // Starts with bit 0x100 only; it lies inside every mask executeBindings tests, so the
        // first pass updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        if (8 == variableId) {
            setViewModel((MusicRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MusicRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every base mask, so a new view model causes all fields to be re-read
            // and all listeners to move to the new model's observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 headerActivated, 1 showStatus, 2
        // isEdit, 3 nightMode, 4 appBarState, 5 windowMode, 6 songList; each handler sets the bit
        // at the same position.
        switch (localFieldId) {
            case 0 :
                return onChangeFlagOne((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFlagTwo((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFlagFour((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFlagEight((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeAppBarState((ObservableField<AppBarStateChangeListener.State>) object, fieldId);
            case 5 :
                return onChangeWindowMode((ObservableField<MediaWindowMode>) object, fieldId);
            case 6 :
                return onChangeSongList((ObservableList<KSingSongBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to field id 0 and sets one bit; returning true lets ViewDataBinding
     * request the rebind.
     */
    public final boolean onChangeFlagOne(ObservableBoolean FlagOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagTwo(ObservableBoolean FlagTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagFour(ObservableBoolean FlagFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagEight(ObservableBoolean FlagEight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAppBarState(ObservableField<AppBarStateChangeListener.State> AppBarState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWindowMode(ObservableField<MediaWindowMode> WindowMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 lies in masks 0x1c2, 0x1c0 and 0x1f0, so a list change refreshes the count, the
     * adapter and the window-mode driven visibilities.
     */
    public final boolean onChangeSongList(ObservableList<KSingSongBean> SongList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MusicRecordViewModel viewModel = mViewModel;
        boolean headerActivated;
        CallbackHolder clearAllCommand;
        CallbackHolder headerIconCommand;
        ObservableList songList;
        boolean isNotEdit;
        OnItemBind itemBinding;
        boolean isLandRight;
        boolean isEdit;
        boolean isNotLandRight;
        int songListSize;
        boolean showStatus;
        boolean nightMode;

        // With no base bit set, the else branch resets every local value to false, null or zero.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each field below is read under a mask made of its own bit plus 0x180, the view model
            // and invalidate-all bits; here that is 0x1 | 0x180.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableBoolean headerActivatedField = null;
                if (viewModel != null) {
                    headerActivatedField = viewModel.isNightMode;
                }
                updateRegistration(0, headerActivatedField);
                headerActivated = headerActivatedField != null && headerActivatedField.get();
            } else {
                headerActivated = false;
            }
            // The two commands have no listener, so they are re-read only when the view model
            // changes or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                clearAllCommand = viewModel.clearCommand;
                headerIconCommand = viewModel.pressBackCommand;
            } else {
                clearAllCommand = null;
                headerIconCommand = null;
            }
            // showStatus and songList share one mask because tvCount's formatted text needs both;
            // a null list gives a count of 0.
            if ((dirtyFlags & 0x1c2L) != 0) {
                ObservableBoolean showStatusField = null;
                songList = null;
                if (viewModel != null) {
                    showStatusField = viewModel.isChineseLocale;
                    songList = viewModel.songList;
                }
                updateRegistration(1, showStatusField);
                updateRegistration(6, songList);
                showStatus = showStatusField != null && showStatusField.get();
                songListSize = songList != null ? songList.size() : 0;
            } else {
                showStatus = false;
                songList = null;
                songListSize = 0;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableBoolean isEditField = null;
                if (viewModel != null) {
                    isEditField = viewModel.editMode;
                }
                updateRegistration(2, isEditField);
                isEdit = isEditField != null && isEditField.get();
                // Derived in the same branch, so the edit and non-edit views below always receive
                // opposite values.
                isNotEdit = !isEdit;
            } else {
                isEdit = false;
                isNotEdit = false;
            }
            // Read only when the list or the view model changed, the same 0x1c0 mask that guards
            // the adapter update.
            itemBinding = (dirtyFlags & 0x1c0L) != 0 && viewModel != null ? viewModel.itemBinding : null;
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableBoolean nightModeField = null;
                if (viewModel != null) {
                    nightModeField = viewModel.isNightMode;
                }
                updateRegistration(3, nightModeField);
                nightMode = nightModeField != null && nightModeField.get();
            } else {
                nightMode = false;
            }
            // The window mode is also re-read when only appBarState (0x10) changed, because the
            // collapsed subtitle depends on it.
            if ((dirtyFlags & 0x1f0L) != 0) {
                ObservableField<MediaWindowMode> windowModeField = null;
                if (viewModel != null) {
                    windowModeField = viewModel.windowMode;
                }
                updateRegistration(5, windowModeField);
                MediaWindowMode windowMode = windowModeField != null ? windowModeField.get() : null;
                // Skipped when only appBarState changed, since isNotLandRight feeds only the
                // container visibilities guarded by 0x1e0.
                if ((dirtyFlags & 0x1e0L) != 0) {
                    isNotLandRight = windowMode != MediaWindowMode.LAND_RIGHT_23;
                    // Derived bits go only into the local copy and are never written back to
                    // mDirtyFlags; 0x4000 here and 0x400 below both request the song-count check.
                    dirtyFlags |= isNotLandRight ? 0x4000L : 0x2000L;
                } else {
                    isNotLandRight = false;
                }
                isLandRight = windowMode == MediaWindowMode.LAND_RIGHT_23;
                dirtyFlags |= isLandRight ? 0x400L : 0x200L;
            } else {
                isLandRight = false;
                isNotLandRight = false;
            }
        } else {
            showStatus = false;
            isLandRight = false;
            headerActivated = false;
            isNotLandRight = false;
            clearAllCommand = null;
            headerIconCommand = null;
            nightMode = false;
            isNotEdit = false;
            itemBinding = null;
            songList = null;
            songListSize = 0;
            isEdit = false;
        }

        // the song list is only needed here when one of the window-mode conditions holds
        boolean hasSongs;
        // The count is needed only when one window-mode result is true, because hasSongs is only
        // combined with isLandRight or isNotLandRight; a null list leaves the count at 0 and
        // hasSongs false.
        if ((dirtyFlags & 0x4400L) != 0) {
            if (viewModel != null) {
                songList = viewModel.songList;
            }
            updateRegistration(6, songList);
            if (songList != null) {
                songListSize = songList.size();
            }
            hasSongs = songListSize != 0;
        } else {
            hasSongs = false;
        }

        boolean showLandRightContent;
        if ((dirtyFlags & 0x1f0L) != 0) {
            // Example: LAND_RIGHT_23 with 3 songs gives bit 0x400, size 3 and hasSongs true, so
            // showLandRightContent is true and 0x1000 is set; with an empty list 0x800 is set
            // instead.
            showLandRightContent = isLandRight && hasSongs;
            dirtyFlags |= showLandRightContent ? 0x1000L : 0x800L;
        } else {
            showLandRightContent = false;
        }
        long landFlags = dirtyFlags & 0x1e0L;
        // The opposite layout case: any other window mode with at least one song; with no songs
        // this and showLandRightContent are both false, hiding both containers.
        boolean showOtherContent = landFlags != 0 && isNotLandRight && hasSongs;

        boolean isCollapsed;
        // The app bar state is read, and slot 4 registered, only while the land-right content is
        // shown, the one case in which it affects a view.
        if ((dirtyFlags & 0x1000L) != 0) {
            ObservableField<AppBarStateChangeListener.State> appBarStateField = null;
            if (viewModel != null) {
                appBarStateField = viewModel.appBarState;
            }
            updateRegistration(4, appBarStateField);
            isCollapsed = (appBarStateField != null ? appBarStateField.get() : null)
                    == AppBarStateChangeListener.State.COLLAPSED;
        } else {
            isCollapsed = false;
        }
        long collapseFlags = dirtyFlags & 0x1f0L;
        // Example: only appBarState changes to COLLAPSED in LAND_RIGHT_23 with songs; 0x10 passes
        // 0x1f0 but not 0x1e0, so the containers are left alone and only tvCardSubtitle is shown.
        boolean showCollapsedTitle = collapseFlags != 0 && showLandRightContent && isCollapsed;

        if ((dirtyFlags & 0x181L) != 0) {
            ViewBindingAdapters.setViewSelected(this.clContainer, headerActivated);
        }
        if (landFlags != 0) {
            // clCurPlaying and mboundView5 are never both visible: one needs LAND_RIGHT_23 and the
            // other any other mode.
            ViewBindingAdapters.setVisibilityWithAnim(this.clCurPlaying, showOtherContent, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.mboundView5, showLandRightContent, false, 0, 0);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // All five calls receive the current nightMode with their resource id and rerun
            // together whenever nightMode, the view model or invalidate-all bits change.
            ViewBindingAdapters.setImageWithUiMode(this.ivHeaderIcon, R.drawable.icon_public_leftarrow_svg, nightMode);
            ViewBindingAdapters.setImageWithUiMode(this.ivRefresh, R.drawable.ic_mv_setting_list_empty, nightMode);
            CardBindingAdapter.setCardBackgroundWithUiMode(this.cvMusic, R.color.mv_song_card_bg, nightMode);
            TextBindingAdapters.setTextColorWithUiMode(this.tvTip, nightMode, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColorWithUiMode(this.tvCount, nightMode, R.color.mv_list_count_text, 0, 0, false);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            ViewBindingAdapters.bindClickCommand(this.ivHeaderIcon, headerIconCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.btClearAll, clearAllCommand, false, null, false);
            // The app bar's collapse listener is rebound with the view model whenever the view
            // model changes, alongside both click commands.
            ViewBindingAdapters.bindCollapseListener(this.mboundView4, viewModel);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Entering edit mode swaps ivHeaderIcon for clEdit, disables the three text views and
            // hides tvCount; leaving it reverses all of these.
            ViewBindingAdapters.setVisibilityWithAnim(this.ivHeaderIcon, isNotEdit, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.clEdit, isEdit, false, 0, 0);
            this.tvEditAction.setClickable(isNotEdit);
            this.tvEditAction.setEnabled(isNotEdit);
            this.tvCardTitle.setClickable(isNotEdit);
            this.tvCardTitle.setEnabled(isNotEdit);
            this.tvCardSubtitle.setClickable(isNotEdit);
            this.tvCardSubtitle.setEnabled(isNotEdit);
            ViewBindingAdapters.setVisibilityWithAnim(this.tvCount, isNotEdit, false, 0, 0);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Any bit in 0x1c0 also lies in 0x1c2, so songList has always been read from the view
            // model when this runs.
            BindingRecyclerViewAdapters.setAdapter(this.containerRecyclerView, BindingCollectionAdapters.toItemBinding(itemBinding), songList, null, null, null, null);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextBindingAdapters.setTextByState(this.tvTip, showStatus, R.string.music_record_empty, null, 0, null);
        }
        // Uses the same 0x1f0 mask as showLandRightContent, so the subtitle follows window mode,
        // list and app bar changes.
        if (collapseFlags != 0) {
            ViewBindingAdapters.setVisibilityWithAnim(this.tvCardSubtitle, showCollapsedTitle, false, 0, 0);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {
            // The count text uses the size read in this pass and is refreshed on list, showStatus,
            // view model and invalidate-all changes.
            TextBindingAdapters.setFormattedCount(this.tvCount, showStatus, R.string.music_record_count, null, songListSize);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNightMode
        flag 1 (0x2L): viewModel.isChineseLocale
        flag 2 (0x4L): viewModel.editMode
        flag 3 (0x8L): viewModel.isNightMode
        flag 4 (0x10L): viewModel.appBarState
        flag 5 (0x20L): viewModel.windowMode
        flag 6 (0x40L): viewModel.songList
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): windowMode != LAND_RIGHT_23
        flag 10 (0x400L): windowMode == LAND_RIGHT_23
        flag 11 (0x800L): !(windowMode == LAND_RIGHT_23 && songList not empty)
        flag 12 (0x1000L): windowMode == LAND_RIGHT_23 && songList not empty
        flag 13 (0x2000L): windowMode == LAND_RIGHT_23
        flag 14 (0x4000L): windowMode != LAND_RIGHT_23
    flag mapping end*/
}
