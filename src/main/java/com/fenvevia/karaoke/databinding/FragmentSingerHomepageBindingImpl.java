/*
 * Binds a singer page to a SingerHomePageViewModel: the singer's name and cover go to two text
 * views and several images, the song list feeds a RecyclerView adapter, emptyFlag sets
 * headerLayout visibility, isNightMode picks the icon variant for two images, and two command
 * holders become click handlers. The window mode decides whether the header cover or the land
 * layout is shown, and either appears only when the song list is non-empty. Setters and observable
 * callbacks set bits in mDirtyFlags under the lock and request a rebind. executeBindings snapshots
 * those bits, recomputes only the affected values, re-registers listeners and writes the views.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fenvevia.karaoke.R;

public class FragmentSingerHomepageBindingImpl extends FragmentSingerHomepageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 emptyFlag, 0x2 singer, 0x4 songs, 0x8 isNightMode, 0x10 windowMode (local ids 0 to
     * 4), 0x20 a new view model, 0x40 full invalidation. Higher bits up to 0x4000 are set only on
     * the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // These views carry no binding expression and are found by id into slots 12 to 17; slots 0
        // to 11 hold the twelve views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 12);
        sViewsWithIds.put(R.id.header_layout, 13);
        sViewsWithIds.put(R.id.appBarLayout, 14);
        sViewsWithIds.put(R.id.refreshLayout, 15);
        sViewsWithIds.put(R.id.kn_view, 16);
        sViewsWithIds.put(R.id.loading_view, 17);
    }

    public FragmentSingerHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, indexes 0 to 17, matching every index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentSingerHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 matches the five observables registered through updateRegistration
        // ids 0 to 4.
        super(bindingComponent, root, 5
                , (com.google.android.material.appbar.AppBarLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[3]
                , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[5]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
                , (com.fenvevia.karaoke.view.LoadingView) bindings[17]
                , (com.fenvevia.karaoke.view.NoNetView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
        this.headerLayout.setTag(null);
        this.navBarLayout.setTag(null);
        this.landLayout.setTag(null);
        this.singerImage.setTag(null);
        this.scrollTopImage.setTag(null);
        this.backImage.setTag(null);
        this.landCoverImage.setTag(null);
        this.headerCoverImage.setTag(null);
        this.songRecyclerView.setTag(null);
        this.singerNameText.setTag(null);
        this.singerTitleText.setTag(null);
        this.singerAvatarImage.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass writes every view, including
        // the default drawable that only bit 0x40 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x40 is set. Every mask tested in executeBindings includes it, and the 0x74
            // block it reaches always sets 0x1000 or 0x4000, so every block runs.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is recognised and routed to setViewModel; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.category.SingerHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.category.SingerHomePageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is in every mask except the 0x40-only default-drawable one, so a new or null
            // model refreshes all bindings but does not reapply singerImage's placeholder.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to one observable read in executeBindings: 0 emptyFlag, 1 singer, 2
        // songs, 3 isNightMode, 4 windowMode. Each cast relies on what updateRegistration stored
        // under that id.
        switch (localFieldId) {
            case 0 :
                return onChangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSingerField((androidx.databinding.ObservableField<com.fenvevia.karaoke.beans.SingerBean>) object, fieldId);
            case 2 :
                return onChangeSongList((androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo>) object, fieldId);
            case 3 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeWindowMode((androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVisible(androidx.databinding.ObservableBoolean visible, int fieldId) {
        // Only fieldId 0 is handled here and in the four handlers below; any other id returns
        // false and schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSingerField(androidx.databinding.ObservableField<com.fenvevia.karaoke.beans.SingerBean> singerField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSongList(androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo> songList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoading(androidx.databinding.ObservableBoolean loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWindowMode(androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> windowMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes that arrive while the views are
            // written set new bits for the next pass.
            mDirtyFlags = 0;
        }
        boolean viewModelVisibleGet = false;
        com.fenvevia.karaoke.beans.SingerBean viewModelSingerFieldGet = null;
        int viewModelSongListSize = 0;
        zenvivik.compat.CallbackHolder viewModelOnBackCommand = null;
        zenvivik.compat.CallbackHolder viewModelScrollTop = null;
        boolean viewModelLoadingGet = false;
        boolean viewModelWindowModeLandFull = false;
        boolean viewModelWindowModeNotLandFull = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelSongItemBinding = null;
        java.lang.String viewModelSingerFieldGetSingerName = null;
        java.lang.String viewModelSingerFieldGetSingerCover = null;
        androidx.databinding.ObservableList viewModelSongList = null;
        boolean viewModelSongListSizeNonZero = false;
        com.fenvevia.karaoke.fragment.category.SingerHomePageViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.ObservableBoolean viewModelVisible = null;
                if (viewModel != null) {
                    // read viewModel.emptyFlag
                    viewModelVisible = viewModel.emptyFlag;
                }
                // Registering null when there is no view model removes the old listener, and
                // headerLayout's visibility then defaults to false.
                updateRegistration(0, viewModelVisible);

                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableField<com.fenvevia.karaoke.beans.SingerBean> viewModelSingerField = null;
                if (viewModel != null) {
                    // read viewModel.singer
                    viewModelSingerField = viewModel.singer;
                }
                // singer.get() may be null; name and cover then stay null and are passed as null
                // to the cover and text adapters below.
                updateRegistration(1, viewModelSingerField);

                if (viewModelSingerField != null) {
                    // read viewModel.singer.get()
                    viewModelSingerFieldGet = viewModelSingerField.get();
                }

                if (viewModelSingerFieldGet != null) {
                    // read viewModel.singer.get().getSinger_name()
                    viewModelSingerFieldGetSingerName = viewModelSingerFieldGet.getSinger_name();
                    // read viewModel.singer.get().getSinger_cover()
                    viewModelSingerFieldGetSingerCover = viewModelSingerFieldGet.getSinger_cover();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.songs
                    viewModelSongList = viewModel.songs;
                    // read viewModel.itemBinding
                    viewModelSongItemBinding = viewModel.itemBinding;
                }
                updateRegistration(2, viewModelSongList);

                // Example: 3 songs gives size 3 and viewModelSongListSizeNonZero true; a null list
                // counts as size 0.
                if (viewModelSongList != null) {
                    // read viewModel.songs.size()
                    viewModelSongListSize = viewModelSongList.size();
                }
                // read viewModel.songs.size() != 0
                viewModelSongListSizeNonZero = viewModelSongListSize != 0;
            }
            // The two command holders are not observed, so they are re-read only when the view
            // model is set or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel.onBackCommand
                viewModelOnBackCommand = viewModel.onBackCommand;
                // read viewModel.onScrollTopCommand
                viewModelScrollTop = viewModel.onScrollTopCommand;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.isNightMode
                    viewModelLoading = viewModel.isNightMode;
                }
                // Local id 3 and its handler onChangeLoading track viewModel.isNightMode; the
                // value picks the icon variant for scrollTopImage and backImage.
                updateRegistration(3, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
            if ((dirtyFlags & 0x74L) != 0) {
                androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> viewModelWindowMode = null;
                if (viewModel != null) {
                    // read viewModel.windowMode
                    viewModelWindowMode = viewModel.windowMode;
                }
                // A null windowMode field or value compares unequal to LAND_FULL, so it takes the
                // header-cover branch.
                updateRegistration(4, viewModelWindowMode);

                com.fenvevia.karaoke.utils.MediaWindowMode viewModelWindowModeGet = null;
                if (viewModelWindowMode != null) {
                    // read viewModel.windowMode.get()
                    viewModelWindowModeGet = viewModelWindowMode.get();
                }

                // read viewModel.windowMode.get() == com.fenvevia.karaoke.utils.MediaWindowMode.LAND_FULL
                viewModelWindowModeLandFull = viewModelWindowModeGet == com.fenvevia.karaoke.utils.MediaWindowMode.LAND_FULL;
                // read viewModel.windowMode.get() != com.fenvevia.karaoke.utils.MediaWindowMode.LAND_FULL
                viewModelWindowModeNotLandFull = viewModelWindowModeGet != com.fenvevia.karaoke.utils.MediaWindowMode.LAND_FULL;
                // Whenever this block runs, exactly one of 0x4000 (LAND_FULL) or 0x1000 (not
                // LAND_FULL) ends up set, which guarantees that the 0x5000 step below runs too.
                if ((dirtyFlags & 0x74L) != 0) {
                    if (viewModelWindowModeLandFull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x74L) != 0) {
                    if (viewModelWindowModeNotLandFull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }
        // the song list is read again once the window mode has been resolved
        if ((dirtyFlags & 0x5000L) != 0) {
            // This is needed when only windowMode changed: flags 0x10 skip the 0x64 block, so
            // songs was never read. This read supplies the size the visibility rules need.
            // Example: flags 0x10, LAND_FULL and 2 songs set 0x4000 and give size 2, so landLayout
            // becomes VISIBLE.
            if (viewModel != null) {
                // read viewModel.songs
                viewModelSongList = viewModel.songs;
            }
            updateRegistration(2, viewModelSongList);

            // read viewModel.songs.size() != 0
            viewModelSongListSizeNonZero = (viewModelSongList != null ? viewModelSongList.size() : viewModelSongListSize) != 0;
        }

        int landLayoutVisibility = 0;
        int headerCoverVisibility = 0;
        if ((dirtyFlags & 0x74L) != 0) {
            // The header cover shows only outside LAND_FULL with songs, and the land layout only
            // in LAND_FULL with songs. Example: LAND_FULL with 0 songs gives GONE for both.
            boolean headerCoverShown = viewModelWindowModeNotLandFull ? viewModelSongListSizeNonZero : false;
            boolean landLayoutShown = viewModelWindowModeLandFull ? viewModelSongListSizeNonZero : false;
            if ((dirtyFlags & 0x74L) != 0) {
                if (headerCoverShown) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x74L) != 0) {
                if (landLayoutShown) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            headerCoverVisibility = headerCoverShown ? View.VISIBLE : View.GONE;
            landLayoutVisibility = landLayoutShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // headerLayout follows emptyFlag, and receives false when the view model or the flag
            // is null.
            zenvivik.compat.ViewBindingAdapters.setVisibleOrInvisible(this.headerLayout, viewModelVisibleGet);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            this.landLayout.setVisibility(landLayoutVisibility);
            this.headerCoverImage.setVisibility(headerCoverVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // setAlbumCoverBlur receives the whole SingerBean, which may be null; both cover
            // images share one cover URL and both text views share one name.
            zenvivik.compat.ViewBindingAdapters.setAlbumCoverBlur(this.singerImage, viewModelSingerFieldGet);
            zenvivik.compat.ViewBindingAdapters.setCoverUrl(this.landCoverImage, viewModelSingerFieldGetSingerCover);
            zenvivik.compat.ViewBindingAdapters.setCoverUrl(this.headerCoverImage, viewModelSingerFieldGetSingerCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singerNameText, viewModelSingerFieldGetSingerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singerTitleText, viewModelSingerFieldGetSingerName);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Only a full invalidation reaches this, and in that pass it is called after
            // setAlbumCoverBlur on the same view.
            zenvivik.compat.ViewBindingAdapters.setImageDrawableFromApp(this.singerImage, R.drawable.album_default_248);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // One isNightMode value drives both icons; it is false when there is no view model.
            zenvivik.compat.ViewBindingAdapters.setImageWithUiMode(this.scrollTopImage, R.drawable.icon_public_leftarrow_svg, viewModelLoadingGet);
            zenvivik.compat.ViewBindingAdapters.setImageWithUiMode(this.backImage, R.drawable.ic_public_search_svg, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Both holders are null when the view model is null, and are passed on as null.
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.scrollTopImage, viewModelScrollTop, false, null, false);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.backImage, viewModelOnBackCommand, false, null, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.songRecyclerView, viewModelSongItemBinding, viewModelSongList, null, null, null, null);
            // This shares the 0x64 mask with the adapter, so singerAvatarImage follows song
            // changes, a new model or invalidation; a pass with only the windowMode bit leaves it
            // untouched.
            zenvivik.compat.ViewBindingAdapters.setVisibilityWithAnim(this.singerAvatarImage, viewModelSongListSizeNonZero, false, 0, 0);
        }
    }
}
