/*
 * Binds a song list screen to a SongListViewModel: the playlist title goes to titleText, the back
 * command and the isNightMode icon go to coverImage, and the songs list with its item binding
 * feeds the RecyclerView adapter. A full invalidation also applies two fixed settings to
 * rootLayout and titleText. Setters and observable callbacks set bits in mDirtyFlags under the
 * lock and request a rebind. executeBindings snapshots and clears those bits, re-reads only the
 * affected values, re-registers listeners and writes the views.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fenvevia.karaoke.R;

public class FragmentSongListBindingImpl extends FragmentSongListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds slot 0 of the mapped array, while rootLayout comes from slot 1.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 isNightMode (local id 0), 0x2 songs (local id 1), 0x4 a new view model, 0x8 full
     * invalidation. The field starts at -1 until the constructor's invalidateAll sets 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 are found by id; slots 0 to 4 hold the views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.shapeImage, 6);
        sViewsWithIds.put(R.id.kn_view, 7);
        sViewsWithIds.put(R.id.loading_view, 8);
    }

    public FragmentSongListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 to 8, as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSongListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches updateRegistration ids 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[2]
                , (com.fenvevia.karaoke.view.LoadingView) bindings[8]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
                , (com.fenvevia.karaoke.view.NoNetView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in every mask tested (0xf, 0xc, 0xd, 0xe, 0x8), so the next pass rewrites
            // every view, including the fixed settings that only 0x8 triggers.
            mDirtyFlags = 0x8L;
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
        // Only variable id 8 is accepted and routed to setViewModel; others return false.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.SongListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.SongListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 reaches the 0xc, 0xd and 0xe blocks but not the 0x8-only block, so a new model
            // does not reapply the fixed settings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the ObservableBoolean registered from isNightMode and id 1 is the songs
        // list; the casts rely on those registrations.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSongList((androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoading(androidx.databinding.ObservableBoolean loading, int fieldId) {
        // Only fieldId 0 marks a change, here and in onChangeSongList; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSongList(androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo> songList, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes during this pass set bits for the next
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPlayListTitle = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.lordaren.ktv.network.api.bean.KgSongInfo> viewModelItemBinding = null;
        androidx.databinding.ObservableList viewModelSongList = null;
        boolean viewModelLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        com.fenvevia.karaoke.beans.PlayListBean viewModelPlayList = null;
        zenvivik.compat.CallbackHolder viewModelPressBackCommand = null;
        com.fenvevia.karaoke.fragment.SongListViewModel viewModel = this.viewModel;

            if ((dirtyFlags & 0xfL) != 0) {


                // pressBackCommand and playList are not observed. A later change to either, or to the
                // playlist title, shows only after the viewModel is set again or everything is
                // invalidated.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.pressBackCommand
                            viewModelPressBackCommand = viewModel.pressBackCommand;
                            // read viewModel.playList
                            viewModelPlayList = viewModel.playList;
                        }
                    // A null view model or playlist leaves the title null, and that null is what
                    // titleText receives.
                    if (viewModelPlayList != null) {
                        // read viewModel.playList.title
                        viewModelPlayListTitle = viewModelPlayList.getTitle();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.itemBinding;
                            // read viewModel.songs
                            viewModelSongList = viewModel.songs;
                        }
                        // Registering on the current songs list makes later changes set 0x2; with
                        // no view model, null is registered and the old listener is dropped.
                        updateRegistration(1, viewModelSongList);
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isNightMode
                            viewModelLoading = viewModel.isNightMode;
                        }
                        // Local id 0 tracks viewModel.isNightMode through onChangeLoading; the
                        // icon gets false when there is no view model.
                        updateRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                }
            }
            if ((dirtyFlags & 0x8L) != 0) {
                // These arguments are constants, so they run only under 0x8; setViewModel alone
                // never reapplies them.
                zenvivik.compat.ViewBindingAdapters.setVisibilityWithAnim(this.rootLayout, false, false, 0, 0);
                zenvivik.compat.TextBindingAdapters.bindTextStyle(this.titleText, false, R.color.mv_list_count_text, 0, 0, false);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                zenvivik.compat.ViewBindingAdapters.setImageWithUiMode(this.coverImage, R.drawable.icon_public_leftarrow_svg, viewModelLoadingGet);
            }
            if ((dirtyFlags & 0xcL) != 0) {
                zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.coverImage, viewModelPressBackCommand, false, null, false);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelPlayListTitle);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // toItemBinding wraps the view model's OnItemBind into the ItemBinding form that
                // setAdapter takes.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelSongList, null, null, null, null);
            }
    }
}
