/*
 * Binds a CateAgeViewModel to the age category screen. Its songs list and ageNames tags fill two
 * RecyclerViews through item-binding adapters, and the model itself is handed on to the included
 * empty-state binding. Changes only set bits in mDirtyFlags: 0x1 for songs, 0x2 for tags, 0x4 for
 * the empty layout, 0x8 for the model reference and 0x10 for everything. They then request a
 * rebind. executeBindings takes the bits, reads again only what they cover, updates the affected
 * views and finally runs the child's pending bindings. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the child so parent and child stay in step.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.fenvevia.karaoke.R;

public class FragmentCategoryAgeBindingImpl extends FragmentCategoryAgeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The mapped array has 14 slots. The container in slot 2 includes empty_layout, whose
        // binding lands in slot 4. Slots 5 to 13 are views found by id, and slots 0 to 3 are
        // tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"empty_layout"},
            new int[] {4},
            new int[] {R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 5);
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.footerLayout, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.backgroundImage, 11);
        sViewsWithIds.put(R.id.kn_view, 12);
        sViewsWithIds.put(R.id.loading_view, 13);
    }
    // bits of the bindings that still have to be executed
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView2;

    public FragmentCategoryAgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Maps slots to fields: 1 is the tag list, 3 the song list, 4 the child binding, 6 the app
     * bar, 11 the image, 12 the no-net view and 13 the loading view. setContainedBinding attaches
     * the child before invalidateAll, which then invalidates the child as well.
     */
    private FragmentCategoryAgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.fenvevia.karaoke.databinding.EmptyLayoutBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (com.fenvevia.karaoke.view.LoadingView) bindings[13]
            , (com.fenvevia.karaoke.view.NoNetView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        setContainedBinding(this.emptyLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.songRecyclerView.setTag(null);
        this.tagRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Invalidating the child too makes a full rebind refresh the empty-state views, not just
        // this screen's own views.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Unapplied changes in the child count as pending here, so callers that check this binding
        // also see them.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same id 8 as the child's setVariable; other ids are rejected with false.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.category.CateAgeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Takes the narrower CateAgeViewModel type. It only sets 0x8 and schedules a pass; the child
     * receives the model during the next executeBindings.
     */
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.category.CateAgeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so anything lifecycle-aware that it observes follows this
        // screen.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 is songs and 1 is ageNames. Slot 2 is
        // treated as the empty layout binding.
        switch (localFieldId) {
            case 0 :
                return onChangeSongList((androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo>) object, fieldId);
            case 1 :
                return onChangeTagList((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEmptyLayout((com.fenvevia.karaoke.databinding.EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEmptyLayout(com.fenvevia.karaoke.databinding.EmptyLayoutBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTagList(androidx.databinding.ObservableList<java.lang.String> TagList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSongList(androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo> SongList, int fieldId) {
        // Only a notification with field id 0 sets the songs bit and returns true, which makes the
        // library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so changes during the pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo> songList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.lordaren.ktv.network.api.bean.KgSongInfo> songListViewItemBinding = null;
        androidx.databinding.ObservableList<java.lang.String> tagList = null;
        com.fenvevia.karaoke.fragment.category.CateAgeViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.String> tagListViewItemBinding = null;

        // 0x1b covers songs, tags, the model and a full invalidate; the empty-layout bit alone
        // reads nothing.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x1a is the tag mask. With a null model, the item binding and the list both stay
            // null and the tag list listener is dropped.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabItemBinding
                        tagListViewItemBinding = viewModel.tabItemBinding;
                        // read viewModel.ageNames
                        tagList = viewModel.ageNames;
                    }
                    updateRegistration(1, tagList);
            }
            // 0x19 is the songs mask. For example, flags of 0x1 pass 0x1b and 0x19 but not 0x1a,
            // so only the song adapter is set again.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.songs
                        songList = viewModel.songs;
                        // read viewModel.songItemBinding
                        songListViewItemBinding = viewModel.songItemBinding;
                    }
                    updateRegistration(0, songList);
            }
        }
        // Only a new model reference or a full invalidate passes the model down; list changes do
        // not. The call compiles because CateAgeViewModel is assignable to BaseViewModel.
        if ((dirtyFlags & 0x18L) != 0) {

            this.emptyLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.songRecyclerView, songListViewItemBinding, songList, null, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // tabItemBinding is an OnItemBind, so it is wrapped into an ItemBinding before the
            // adapter is set. The remaining adapter arguments are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.tagRecyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(tagListViewItemBinding), tagList, null, null, null, null);
        }
        // Runs last, so the child applies the model set above in the same pass.
        executeBindingsOn(emptyLayout);
    }

}
