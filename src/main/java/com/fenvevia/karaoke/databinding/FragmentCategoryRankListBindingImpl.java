/*
 * Finds the rank list screen's views, feeds a CateRankListViewModel's category names and song list
 * into two recycler view adapters, and passes the view model on to the included empty layout.
 * Setting the view model, or a change on an observed list, ORs a bit into mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits and redoes only the work whose mask
 * they hit. Each list is registered again whenever it is re-read, so list mutations come back
 * through onFieldChange. The included binding is invalidated, given the lifecycle owner and
 * executed along with this one.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.fragment.category.CateRankListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class FragmentCategoryRankListBindingImpl extends FragmentCategoryRankListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has fourteen slots; slot 2 is the container that includes
        // empty_layout, and the included layout's binding goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"empty_layout"},
            new int[] {4},
            new int[] {R.layout.empty_layout});
        // These views are found by id rather than by tag, and each id maps to its bindings index:
        // for example footerLayout goes to index 9, which the constructor passes as listLayout,
        // and kn_view goes to index 12, which is passed as noNetView.
        sViewsWithIds = new android.util.SparseIntArray();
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
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentCategoryRankListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-element array from the view tree, and the private constructor
        // then casts each slot into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryRankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of observable slots: 0 for the category name list, 1 for the
        // song list and 2 for the included empty layout, matching the cases in onFieldChange.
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
        this.songRecyclerView.setTag(null);
        setContainedBinding(this.emptyLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.categoryRecyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the all bit stays set until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones starting value with only
                // the all bit 0x10. Every mask in executeBindings contains 0x10, so every branch
                // runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any bit is set here, or if the included empty layout still has work
        // of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only variable this binding accepts; any other id returns false and the value
        // is dropped.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.category.CateRankListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is allowed: executeBindings then reads no lists, drops both list
     * registrations and hands null to both adapters and to the empty layout.
     */
    public void setViewModel(@Nullable CateRankListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is part of every executeBindings mask, so a new view model re-reads both
            // lists, rebuilds both adapters and updates the empty layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeViewModelCategoryList(androidx.databinding.ObservableList<java.lang.String> ViewModelCategoryList, int fieldId) {
        // Only field id 0 marks bit 0x1 and reports the change as handled; any other id returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSongList(androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo> ViewModelSongList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, or slot 2 for the included
        // binding; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategoryList((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSongList((androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo>) object, fieldId);
            case 2 :
                return onChangeEmptyLayout((com.fenvevia.karaoke.databinding.EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // binding runs sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo> viewModelSongList = null;
        OnItemBind<java.lang.String> viewModelCategoryItemItemBinding = null;
        androidx.databinding.ObservableList<java.lang.String> viewModelCategoryList = null;
        com.fenvevia.karaoke.fragment.category.CateRankListViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.lordaren.ktv.network.api.bean.KgSongInfo> viewModelSongItemItemBinding = null;

        // Mask 0x1b covers all, viewModel, songs and tabNames. For example, a song list mutation
        // sets only 0x2: masks 0x1b and 0x1a match but 0x19 and 0x18 do not, so only the song
        // adapter is rebuilt.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabNames
                        viewModelCategoryList = viewModel.tabNames;
                        // read viewModel.tabItemBinding
                        viewModelCategoryItemItemBinding = viewModel.tabItemBinding;
                    }
                    // Registering slot 0 again moves the listener to the list just read and
                    // removes it from any earlier list; with a null view model it only removes it.
                    updateRegistration(0, viewModelCategoryList);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.songs
                        viewModelSongList = viewModel.songs;
                        // read viewModel.songItemBinding
                        viewModelSongItemItemBinding = viewModel.songItemBinding;
                    }
                    updateRegistration(1, viewModelSongList);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs only for a new view model or a full invalidate (mask 0x18), so list changes
            // alone leave the empty layout untouched.
            this.emptyLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.songRecyclerView, viewModelSongItemItemBinding, viewModelSongList, null, null, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The view model supplies the category binding as an OnItemBind, so it is wrapped into
            // an ItemBinding first; the song binding already is one.
            BindingRecyclerViewAdapters.setAdapter(this.categoryRecyclerView, BindingCollectionAdapters.toItemBinding(viewModelCategoryItemItemBinding), viewModelCategoryList, null, null, null, null);
        }
        // Runs the included layout's pending work after it has received the view model above.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tabNames
        flag 1 (0x2L): viewModel.songs
        flag 2 (0x4L): emptyLayout
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): all
    flag mapping end*/
}
