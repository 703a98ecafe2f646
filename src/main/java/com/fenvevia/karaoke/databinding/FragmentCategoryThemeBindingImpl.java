/*
 * Binds a CateThemeViewModel to a layout with a theme name list, a song list and an included empty
 * layout. onFieldChange turns list changes into bits 0x1 and 0x2 of mDirtyFlags; setViewModel sets
 * 0x8 and invalidateAll sets 0x10. executeBindings clears the flags, re-reads only the lists whose
 * bits are set and resets their adapters. The included EmptyLayoutBinding receives the same view
 * model, lifecycle owner and invalidation, is consulted for pending bindings, and is executed at
 * the end of every pass.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.fragment.category.CateThemeViewModel;

public class FragmentCategoryThemeBindingImpl extends FragmentCategoryThemeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots; the view in slot 2 contains the include, whose binding goes to slot 4
        // from layout empty_layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"empty_layout"},
            new int[] {4},
            new int[] {R.layout.empty_layout});
        // Id-only views fill slots 5 to 13; slots 0 to 4 hold the tagged views and the include.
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
    /**
     * Bits are 0 tab names, 1 songs, 2 empty layout, 3 view model and 4 full rebind; all start set
     * until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentCategoryThemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: the two lists and the empty layout binding.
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
        // Registers the empty layout as a child of this binding, so it is rebound along with this
        // one.
        setContainedBinding(this.emptyLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.songRecyclerView.setTag(null);
        this.themeRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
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
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((CateThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which is part of masks 0x18, 0x19 and 0x1a, so a new model reaches the empty
     * layout and both lists.
     */
    public void setViewModel(@Nullable CateThemeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameList((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSongList((androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo>) object, fieldId);
            case 2 :
                return onChangeEmptyLayout((com.fenvevia.karaoke.databinding.EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelNameList(androidx.databinding.ObservableList<java.lang.String> viewModelNameList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSongList(androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo> viewModelSongList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which no mask in executeBindings includes, so such a change only leads to
     * executeBindingsOn for the empty layout.
     */
    public final boolean onChangeEmptyLayout(com.fenvevia.karaoke.databinding.EmptyLayoutBinding emptyLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        androidx.databinding.ObservableList<java.lang.String> viewModelNameList = null;
        androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo> viewModelSongList = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.String> viewModelNameBinding = null;
        CateThemeViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.lordaren.ktv.network.api.bean.KgSongInfo> viewModelSongBinding = null;

        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelNameList = viewModel.tabNames;
                        viewModelNameBinding = viewModel.tabBinding;
                    }
                    updateRegistration(0, viewModelNameList);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelSongList = viewModel.songs;
                        viewModelSongBinding = viewModel.itemBinding;
                    }
                    updateRegistration(1, viewModelSongList);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Only a new model or a full rebind hands the model to the empty layout.
            this.emptyLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The song list already has an ItemBinding, while the tab names need toItemBinding to
            // wrap their OnItemBind.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.songRecyclerView, viewModelSongBinding, viewModelSongList, null, null, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.themeRecyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelNameBinding), viewModelNameList, null, null, null, null);
        }
        // Runs the included layout's pending bindings after this binding's own.
        executeBindingsOn(emptyLayout);
    }
}
