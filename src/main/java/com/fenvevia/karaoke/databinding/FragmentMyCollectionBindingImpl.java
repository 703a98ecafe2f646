/*
 * Binds a MyCollectionViewModel to a collection screen, so that its observable flags, window mode,
 * app bar state and song list control visibility, enabled state, text, colours, click commands and
 * the RecyclerView adapter. Each observable is registered under a local field index from 0 to 6.
 * When one of them reports a change, onFieldChange sets the matching bit in mDirtyFlags and a
 * rebind is requested. executeBindings later takes and clears those bits under the object lock,
 * re-reads only the values whose bits are set, and pushes them into the views through the
 * zenvivik.compat and bindingcollectionadapter2 adapters. Replacing the view model or calling
 * invalidateAll sets bits that force every value to be re-read.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.fragment.MyCollectionViewModel;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class FragmentMyCollectionBindingImpl extends FragmentMyCollectionBinding {

    /**
     * No other layouts are included into this one, so mapBindings receives null for included
     * layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each key is a view id and each value is the slot that mapBindings fills with that view in
     * the 28-entry bindings array; these ids take slots 16 to 27.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 16);
        sViewsWithIds.put(R.id.coordinator_layout, 17);
        sViewsWithIds.put(R.id.collapsing_toolbar, 18);
        sViewsWithIds.put(R.id.header_card, 19);
        sViewsWithIds.put(R.id.header_image_first, 20);
        sViewsWithIds.put(R.id.header_title_text, 21);
        sViewsWithIds.put(R.id.header_image_second, 22);
        sViewsWithIds.put(R.id.header_image_third, 23);
        sViewsWithIds.put(R.id.header_image_fourth, 24);
        sViewsWithIds.put(R.id.kn_view, 25);
        sViewsWithIds.put(R.id.loading_view, 26);
        sViewsWithIds.put(R.id.list_content_layout, 27);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * The AppBarLayout from slot 4; executeBindings hands it, together with the view model, to
     * bindCollapseListener.
     */
    @NonNull
    public final AppBarLayout mboundView4;
    /**
     * The container from slot 5, whose visibility follows the LAND_RIGHT_23-with-songs condition
     * computed in executeBindings.
     */
    @NonNull
    public final ConstraintLayout mboundView5;
    // bits 0-6: observables of the view model, bit 7: view model, bit 8: invalidate all
    public long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root's view tree once and returns the 28 views, which the private
     * constructor then assigns to fields.
     */
    public FragmentMyCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed here is the number of observable local fields, matching indices 0 to 6 used by
     * updateRegistration and onFieldChange; the array slots are handed to the superclass in its
     * parameter order.
     */
    private FragmentMyCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[17]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[23]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[24]
            , (com.fenvevia.widget.BydButton) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[20]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[27]
            , (com.fenvevia.karaoke.view.LoadingView) bindings[26]
            , (com.fenvevia.widget.BydCardView) bindings[19]
            , (com.fenvevia.widget.BydCardView) bindings[6]
            , (com.fenvevia.karaoke.view.NoNetView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings locates these views by their binding tags, and each tag is cleared once the
        // view has been assigned.
        this.loadingTube.setTag(null);
        this.noDataTube.setTag(null);
        this.navigateBack.setTag(null);
        this.navigateHeaderImg.setTag(null);
        this.toggleMode.setTag(null);
        this.headerAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.google.android.material.appbar.AppBarLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.navigateTitle.setTag(null);
        this.recyclerView.setTag(null);
        this.shareText.setTag(null);
        this.pageTitle.setTag(null);
        this.tvDelete.setTag(null);
        this.tvPlay.setTag(null);
        this.collectionCount.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view; until that
        // pass runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 8 alone is enough: every mask tested in
                // executeBindings includes 0x100.
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen here.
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
            setViewModel((com.fenvevia.karaoke.fragment.MyCollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and then sets bit 7, so every block in executeBindings re-reads
     * from it and updateRegistration moves each registration to the new observables. A null view
     * model makes the views fall back to false, zero and null values.
     */
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.MyCollectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEditFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelEmptyFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelAppBarState((androidx.databinding.ObservableField<com.fenvevia.karaoke.view.AppBarStateChangeListener.State>) object, fieldId);
            case 5 :
                return onChangeViewModelWindowModeField((androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode>) object, fieldId);
            case 6 :
                return onChangeViewModelSongs((androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.KSingSongBean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change id that these observables report; any other id is
     * ignored and returns false, so no rebind follows.
     */
    public final boolean onChangeViewModelLoadingFlag(androidx.databinding.ObservableBoolean ViewModelLoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEditFlag(androidx.databinding.ObservableBoolean ViewModelEditFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEditMode(androidx.databinding.ObservableBoolean ViewModelEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEmptyFlag(androidx.databinding.ObservableBoolean ViewModelEmptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAppBarState(androidx.databinding.ObservableField<com.fenvevia.karaoke.view.AppBarStateChangeListener.State> ViewModelAppBarState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelWindowModeField(androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> ViewModelWindowModeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the song list sets bit 6, which reaches the recycler adapter and the count text,
     * and through the emptiness check also the visibility of noDataTube, mboundView5 and tvPlay.
     */
    public final boolean onChangeViewModelSongs(androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.KSingSongBean> ViewModelSongs, int fieldId) {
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
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MyCollectionViewModel viewModel = mViewModel;
        boolean viewModelLoadingFlagGet;
        ObservableList viewModelSongs;
        CallbackHolder viewModelCloseCommand;
        CallbackHolder viewModelBatchCommand;
        boolean viewModelEditModeInv;
        OnItemBind viewModelItemBinding;
        int windowModeIsLandRight23;
        boolean viewModelEditModeGet;
        int windowModeNotLandRight23;
        boolean viewModelEditFlagGet;
        boolean viewModelEmptyFlagGet;
        int viewModelSongsSize;
        // 0x1ff covers every bit that can be set from outside; when none is set, all values take
        // their defaults in the else branch.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                ObservableBoolean viewModelLoadingFlag;
                if (viewModel != null) {
                    viewModelLoadingFlag = viewModel.isNightMode;
                } else {
                    viewModelLoadingFlag = null;
                }
                // Registers the current loadingFlag under local index 0 in place of any earlier
                // one, so its next change reaches onChangeViewModelLoadingFlag.
                updateRegistration(0, viewModelLoadingFlag);
                if (viewModelLoadingFlag != null) {
                    viewModelLoadingFlagGet = viewModelLoadingFlag.get();
                } else {
                    viewModelLoadingFlagGet = false;
                }
            } else {
                viewModelLoadingFlagGet = false;
            }
            // editFlag and songs are read together under 0x1c2 because the count text needs both;
            // a null list counts as zero songs.
            if ((dirtyFlags & 0x1c2L) != 0L) {
                ObservableBoolean viewModelEditFlag;
                if (viewModel != null) {
                    viewModelEditFlag = viewModel.isChineseLocale;
                    viewModelSongs = viewModel.songs;
                } else {
                    viewModelEditFlag = null;
                    viewModelSongs = null;
                }
                updateRegistration(1, viewModelEditFlag);
                updateRegistration(6, viewModelSongs);
                if (viewModelEditFlag != null) {
                    viewModelEditFlagGet = viewModelEditFlag.get();
                } else {
                    viewModelEditFlagGet = false;
                }
                if (viewModelSongs != null) {
                    viewModelSongsSize = viewModelSongs.size();
                } else {
                    viewModelSongsSize = 0;
                }
            } else {
                viewModelEditFlagGet = false;
                viewModelSongs = null;
                viewModelSongsSize = 0;
            }
            // The commands are plain fields rather than observables, so they are refreshed only
            // when the view model itself changes or on a full invalidate.
            if ((dirtyFlags & 0x180L) != 0L && viewModel != null) {
                viewModelCloseCommand = viewModel.closeCommand;
                viewModelBatchCommand = viewModel.batchCommand;
            } else {
                viewModelCloseCommand = null;
                viewModelBatchCommand = null;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                ObservableBoolean viewModelEditMode;
                if (viewModel != null) {
                    viewModelEditMode = viewModel.editMode;
                } else {
                    viewModelEditMode = null;
                }
                updateRegistration(2, viewModelEditMode);
                if (viewModelEditMode != null) {
                    viewModelEditModeGet = viewModelEditMode.get();
                } else {
                    viewModelEditModeGet = false;
                }
                // The inverse drives the views that are visible and enabled only outside edit
                // mode.
                viewModelEditModeInv = !viewModelEditModeGet;
            } else {
                viewModelEditModeGet = false;
                viewModelEditModeInv = false;
            }
            // itemBinding is not observed either; it is re-read whenever the list's bits are set,
            // because both go to setAdapter together.
            viewModelItemBinding = (dirtyFlags & 0x1c0L) != 0L && viewModel != null ? viewModel.itemBinding : null;
            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableBoolean viewModelEmptyFlag;
                if (viewModel != null) {
                    viewModelEmptyFlag = viewModel.emptyFlag;
                } else {
                    viewModelEmptyFlag = null;
                }
                updateRegistration(3, viewModelEmptyFlag);
                if (viewModelEmptyFlag != null) {
                    viewModelEmptyFlagGet = viewModelEmptyFlag.get();
                } else {
                    viewModelEmptyFlagGet = false;
                }
            } else {
                viewModelEmptyFlagGet = false;
            }
            // 0x1f0 adds the app bar bit (bit 4) to window mode, songs, view model and full
            // invalidate, because both LAND_RIGHT_23 checks below need the current mode.
            if ((dirtyFlags & 0x1f0L) != 0L) {
                ObservableField<MediaWindowMode> viewModelWindowModeField;
                if (viewModel != null) {
                    viewModelWindowModeField = viewModel.windowMode;
                } else {
                    viewModelWindowModeField = null;
                }
                updateRegistration(5, viewModelWindowModeField);
                MediaWindowMode viewModelWindowModeFieldGet;
                if (viewModelWindowModeField != null) {
                    viewModelWindowModeFieldGet = viewModelWindowModeField.get();
                } else {
                    viewModelWindowModeFieldGet = null;
                }
                // 0x1e0 leaves out the app bar bit, so an app bar change alone keeps
                // windowModeNotLandRight23 at 0 and never writes noDataTube.
                long windowModeDirty = dirtyFlags & 0x1e0L;
                if (windowModeDirty != 0L) {
                    if (viewModelWindowModeFieldGet != MediaWindowMode.LAND_RIGHT_23) {
                        windowModeNotLandRight23 = 1;
                    } else {
                        windowModeNotLandRight23 = 0;
                    }
                    if (windowModeDirty != 0L) {
                        // These extra bits exist only in the local copy and record which mode
                        // branch was taken, so that later steps know whether the song count must
                        // be read.
                        dirtyFlags |= windowModeNotLandRight23 != 0 ? 0x4000L : 0x2000L;
                    }
                } else {
                    windowModeNotLandRight23 = 0;
                }
                if (viewModelWindowModeFieldGet == MediaWindowMode.LAND_RIGHT_23) {
                    windowModeIsLandRight23 = 1;
                } else {
                    windowModeIsLandRight23 = 0;
                }
                if ((dirtyFlags & 0x1f0L) != 0L) {
                    dirtyFlags |= windowModeIsLandRight23 != 0 ? 0x400L : 0x200L;
                }
            } else {
                windowModeIsLandRight23 = 0;
                windowModeNotLandRight23 = 0;
            }
        } else {
            viewModelEditFlagGet = false;
            windowModeIsLandRight23 = 0;
            viewModelLoadingFlagGet = false;
            viewModelCloseCommand = null;
            windowModeNotLandRight23 = 0;
            viewModelSongs = null;
            viewModelSongsSize = 0;
            viewModelEmptyFlagGet = false;
            viewModelEditModeInv = false;
            viewModelBatchCommand = null;
            viewModelItemBinding = null;
            viewModelEditModeGet = false;
        }
        boolean viewModelSongsNotEmpty;
        // This runs when either mode result was computed, so the list is fetched again even if
        // only the window mode or the app bar changed. For example, a window mode change alone
        // sets bit 5, the 0x1c2 block is skipped, the list is fetched here, and three songs give
        // viewModelSongsNotEmpty true.
        if ((dirtyFlags & 0x4400L) != 0L) {
            if (viewModel != null) {
                viewModelSongs = viewModel.songs;
            }
            updateRegistration(6, viewModelSongs);
            if (viewModelSongs != null) {
                viewModelSongsSize = viewModelSongs.size();
            }
            if (viewModelSongsSize != 0) {
                viewModelSongsNotEmpty = true;
            } else {
                viewModelSongsNotEmpty = false;
            }
        } else {
            viewModelSongsNotEmpty = false;
        }
        long landRightDirty = dirtyFlags & 0x1f0L;
        boolean landRight23WithSongs;
        // landRight23WithSongs is true only in LAND_RIGHT_23 with at least one song; it sets
        // 0x1000, and that bit is what allows the app bar state to be read.
        if (landRightDirty != 0L) {
            if (windowModeIsLandRight23 != 0) {
                landRight23WithSongs = viewModelSongsNotEmpty;
            } else {
                landRight23WithSongs = false;
            }
            if (landRightDirty != 0L) {
                if (landRight23WithSongs) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            landRight23WithSongs = false;
        }
        long otherModeDirty = dirtyFlags & 0x1e0L;
        // This is the counterpart for every other mode, a null mode included, and it is computed
        // only when 0x1e0 is dirty.
        boolean otherModeWithSongs = otherModeDirty != 0L ? windowModeNotLandRight23 == 0 ? false : viewModelSongsNotEmpty : false;
        boolean appBarCollapsed;
        // The app bar state is read only when 0x1000 is set; in any other pass appBarCollapsed
        // stays false.
        if ((dirtyFlags & 0x1000L) != 0L) {
            ObservableField<AppBarStateChangeListener.State> viewModelAppBarState;
            if (viewModel != null) {
                viewModelAppBarState = viewModel.appBarState;
            } else {
                viewModelAppBarState = null;
            }
            updateRegistration(4, viewModelAppBarState);
            if ((viewModelAppBarState != null ? viewModelAppBarState.get() : null)
                    == AppBarStateChangeListener.State.COLLAPSED) {
                appBarCollapsed = true;
            } else {
                appBarCollapsed = false;
            }
        } else {
            appBarCollapsed = false;
        }
        long playDirty = dirtyFlags & 0x1f0L;
        boolean showPlay;
        if (playDirty != 0L) {
            // tvPlay is shown only when all three hold: LAND_RIGHT_23, a non-empty list and a
            // COLLAPSED app bar. Example: LAND_RIGHT_23 with 3 songs and COLLAPSED sets 0x400 and
            // 0x1000, giving showPlay true; if the bar is expanded, showPlay is false and tvPlay
            // hides.
            showPlay = !landRight23WithSongs ? false : appBarCollapsed;
        } else {
            showPlay = false;
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            ViewBindingAdapters.setViewSelected(this.loadingTube, viewModelLoadingFlagGet);
        }
        // Example: in LAND_RIGHT_23 with songs, mboundView5 shows and noDataTube hides; in any
        // other mode with songs the reverse happens; with no songs both hide.
        if (otherModeDirty != 0L) {
            ViewBindingAdapters.setVisibilityWithAnim(this.noDataTube, otherModeWithSongs, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.mboundView5, landRight23WithSongs, false, 0, 0);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            // The empty flag goes to each mode-aware adapter together with a fixed resource id,
            // switching the back and header images, the title card background and two text
            // colours.
            ViewBindingAdapters.setImageWithUiMode(this.navigateBack, R.drawable.icon_public_leftarrow_svg, viewModelEmptyFlagGet);
            ViewBindingAdapters.setImageWithUiMode(this.navigateHeaderImg, R.drawable.ic_mv_setting_list_empty, viewModelEmptyFlagGet);
            CardBindingAdapter.setCardBackground(this.navigateTitle, R.color.mv_song_card_bg, viewModelEmptyFlagGet);
            TextBindingAdapters.setTextColor(this.shareText, viewModelEmptyFlagGet, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.collectionCount, viewModelEmptyFlagGet, R.color.mv_list_count_text, 0, 0, false);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            // These depend only on the view model reference, so they are rebound under 0x180
            // alone; a null view model binds null commands.
            ViewBindingAdapters.bindClickCommand(this.navigateBack, viewModelCloseCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.toggleMode, viewModelBatchCommand, false, null, false);
            ViewBindingAdapters.bindCollapseListener(this.mboundView4, viewModel);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            ViewBindingAdapters.setVisibilityWithAnim(this.navigateBack, viewModelEditModeInv, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.headerAvatar, viewModelEditModeGet, false, 0, 0);
            // In edit mode, pageTitle, tvDelete and tvPlay are made neither clickable nor
            // enabled.
            this.pageTitle.setClickable(viewModelEditModeInv);
            this.pageTitle.setEnabled(viewModelEditModeInv);
            this.tvDelete.setClickable(viewModelEditModeInv);
            this.tvDelete.setEnabled(viewModelEditModeInv);
            this.tvPlay.setClickable(viewModelEditModeInv);
            this.tvPlay.setEnabled(viewModelEditModeInv);
            ViewBindingAdapters.setVisibilityWithAnim(this.collectionCount, viewModelEditModeInv, false, 0, 0);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            // The adapter is given the item binding and the list again whenever the list, the view
            // model or everything is invalidated.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelSongs, null,
                    null, null, null);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            // shareText takes its text from the edit flag and a fixed string id, so only bits 1, 7
            // and 8 refresh it.
            TextBindingAdapters.setText(this.shareText, viewModelEditFlagGet, R.string.mv_favorite_title, null, 0, null);
        }
        if (playDirty != 0L) {
            ViewBindingAdapters.setVisibilityWithAnim(this.tvPlay, showPlay, false, 0, 0);
        }
        if ((dirtyFlags & 0x1c2L) != 0L) {
            // The count comes from the song list size read under the same mask; for example,
            // editFlag false with 5 songs passes false and 5.
            TextBindingAdapters.setCountText(this.collectionCount, viewModelEditFlagGet, R.string.collection_count, null, viewModelSongsSize);
        }
    }
}
