/*
 * A data-binding class that wires a singer-category screen to a CateSingerViewModel. Each of four
 * observable lists on the view model, with its item binding, goes to its own RecyclerView, and the
 * view model is also handed to an included empty layout. Changes set bits in mDirtyFlags under a
 * lock: list changes arrive through onFieldChange, a new view model through setViewModel, and a
 * full reset through invalidateAll. executeBindings later takes those bits and resets only the
 * adapters whose bits are set. The included binding is invalidated, checked for pending work,
 * given the lifecycle owner and executed alongside this one.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import com.fenvevia.karaoke.R;

public class FragmentCategorySingerBindingImpl extends FragmentCategorySingerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 16 binding slots, indices 0 to 15, which matches the array size passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // the empty layout is included inside view 4 and bound at index 6
        sIncludes.setIncludes(4, 
            new String[] {"empty_layout"},
            new int[] {6},
            new int[] {R.layout.empty_layout});
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 15 are views found by id that are only handed to the superclass; slots 0 to 5
        // are the root, the four recyclers, the empty container and the include.
        sViewsWithIds.put(R.id.coordinatorLayout, 7);
        sViewsWithIds.put(R.id.appBar, 8);
        sViewsWithIds.put(R.id.category_content_layout, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.footerLayout, 11);
        sViewsWithIds.put(R.id.titleText, 12);
        sViewsWithIds.put(R.id.backgroundImage, 13);
        sViewsWithIds.put(R.id.kn_view, 14);
        sViewsWithIds.put(R.id.loading_view, 15);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emptyContainer;

    public FragmentCategorySingerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once, using the include and id tables to fill a 16-slot
        // array that the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCategorySingerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching local field ids 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.fenvevia.karaoke.databinding.EmptyLayoutBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (com.fenvevia.karaoke.view.LoadingView) bindings[15]
            , (com.fenvevia.karaoke.view.NoNetView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // These views are already held in fields, so the tags they carried for mapping are
        // cleared.
        this.singerRecyclerView.setTag(null);
        this.songRecyclerView.setTag(null);
        this.albumRecyclerView.setTag(null);
        this.categoryRecyclerView.setTag(null);
        // Registers the included binding as a child of this one, so it rebinds and follows
        // lifecycle together with this binding.
        setContainedBinding(this.emptyLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.emptyContainer.setTag(null);
        setRootTag(root);
        // Forces the first full bind, so every adapter is set even before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings (0x7b, 0x70, 0x68, 0x62, 0x61,
                // 0x60), so one pass rebuilds everything; assigning instead of OR-ing is enough
                // because 0x40 already covers all other bits.
                mDirtyFlags = 0x40L;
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
        // Work still queued in the included empty layout also counts as pending.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable was not accepted here.
        boolean variableSet = true;
        // variable id 8 is the view model
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.category.CateSingerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.category.CateSingerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask, so a new view model re-reads all four lists and item
            // bindings and rebinds the empty layout.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own observers follow the fragment's
        // lifecycle.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slots passed to updateRegistration in executeBindings: 0 areaList, 1
        // letterList, 3 sexList, 4 singers, and 2 the empty layout; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onFieldZeroChanged((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 1 :
                return onFieldTwoChanged((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 2 :
                return onEmptyLayoutChanged((com.fenvevia.karaoke.databinding.EmptyLayoutBinding) object, fieldId);
            case 3 :
                return onFieldThreeChanged((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 4 :
                return onSingerListChanged((androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.SingerBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onFieldZeroChanged(androidx.databinding.ObservableList<java.lang.String> FieldZero, int fieldId) {
        // Only fieldId 0 counts as a change; it sets bit 0x1, so the next pass resets
        // categoryRecyclerView's adapter.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldTwoChanged(androidx.databinding.ObservableList<java.lang.String> FieldTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmptyLayoutChanged(com.fenvevia.karaoke.databinding.EmptyLayoutBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x4 is in none of executeBindings' masks, so this bit only makes
                // hasPendingBindings report true until the next pass clears it.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldThreeChanged(androidx.databinding.ObservableList<java.lang.String> FieldThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSingerListChanged(androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.SingerBean> SingerList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes that arrive during this
            // pass set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<java.lang.String> viewModelTags = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<java.lang.String> viewModelTagItemBinding = null;
        androidx.databinding.ObservableList<java.lang.String> viewModelTypes = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.String> viewModelTypeItemBind = null;
        androidx.databinding.ObservableList<java.lang.String> viewModelLetters = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<java.lang.String> viewModelLetterItemBinding = null;
        androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.SingerBean> viewModelSingerList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.fenvevia.karaoke.beans.SingerBean> viewModelSingerItemBinding = null;
        // Read once, so a setViewModel call during the pass cannot mix lists from two view models.
        com.fenvevia.karaoke.fragment.category.CateSingerViewModel viewModel = mViewModel;

        // 0x7b is every bit except 0x4, so a change seen only by the empty layout skips all
        // view-model reads.
        if ((dirtyFlags & 0x7bL) != 0) {
            if ((dirtyFlags & 0x70L) != 0) {
                // With a null view model the list and item binding stay null; updateRegistration
                // then drops the old observation and the adapter is set with null data.
                if (viewModel != null) {
                    // read ViewModel.singerBinding
                    viewModelSingerItemBinding = viewModel.singerBinding;
                    // read ViewModel.singers
                    viewModelSingerList = viewModel.singers;
                }
                // Moves slot 4's observation onto the current singers list, so later changes to it
                // reach onSingerListChanged.
                updateRegistration(4, viewModelSingerList);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.typeBinding
                    viewModelLetterItemBinding = viewModel.typeBinding;
                    // read ViewModel.sexList
                    viewModelLetters = viewModel.sexList;
                }
                updateRegistration(3, viewModelLetters);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.areaBinding
                    viewModelTagItemBinding = viewModel.areaBinding;
                    // read ViewModel.areaList
                    viewModelTags = viewModel.areaList;
                }
                updateRegistration(0, viewModelTags);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.letterList
                    viewModelTypes = viewModel.letterList;
                    // read ViewModel.itemBinder
                    viewModelTypeItemBind = viewModel.itemBinder;
                }
                updateRegistration(1, viewModelTypes);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Runs only for a new view model or a full invalidation (0x60), not for list changes.
            this.emptyLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Example: a change to the singers list sets 0x10; 0x10 & 0x70 is non-zero and none of
            // the other masks match, so only this adapter is reset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.singerRecyclerView, viewModelSingerItemBinding, viewModelSingerList, null, null, null, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.songRecyclerView, viewModelLetterItemBinding, viewModelLetters, null, null, null, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The view model supplies an OnItemBind here rather than an ItemBinding, so it is
            // wrapped with toItemBinding first.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.albumRecyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.<java.lang.String>toItemBinding(viewModelTypeItemBind), viewModelTypes, null, null, null, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.categoryRecyclerView, viewModelTagItemBinding, viewModelTags, null, null, null, null);
        }
        // Runs the included layout's pending bindings after this binding's own, including the view
        // model it was just given.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
