/*
 * Binds a CateSchoolViewModel's song list to a single recycler view and passes the view model to
 * the included empty layout. Setting the view model, or a change on the observed song list, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * redoes only the work their masks select. The song list is registered in slot 0 each time it is
 * re-read, and the included binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.fragment.category.CateSchoolViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class FragmentCategorySchoolBindingImpl extends FragmentCategorySchoolBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has ten slots; slot 1 is the container that includes empty_layout,
        // and the included layout's binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"empty_layout"},
            new int[] {3},
            new int[] {R.layout.empty_layout});
        // Id lookups fill slots 4 to 9. The footerLayout view in slot 5 is passed as
        // contentLayout, and the kn_view view in slot 8 is passed as noNetView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.footerLayout, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.backgroundImage, 7);
        sViewsWithIds.put(R.id.kn_view, 8);
        sViewsWithIds.put(R.id.loading_view, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentCategorySchoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCategorySchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for the song list and 1 for the included layout. Slot 0
        // of the bindings array is the root view, which is passed in as listLayout.
        super(bindingComponent, root, 2
            , (com.fenvevia.karaoke.databinding.EmptyLayoutBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (com.fenvevia.karaoke.view.LoadingView) bindings[9]
            , (com.fenvevia.karaoke.view.NoNetView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.rootRecyclerView2.setTag(null);
        setContainedBinding(this.emptyLayout);
        this.listLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the all bit 0x8, which both masks 0xd and 0xc contain, so the first
                // pass runs every branch.
                mDirtyFlags = 0x8L;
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
        // Still reports pending work while the included layout has work of its own, even if this
        // binding's flags are clear.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only variable this binding accepts; any other id returns false and is
        // ignored.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.category.CateSchoolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CateSchoolViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model re-reads the list, resets the adapter
            // and updates the empty layout.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeViewModelList(androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo> ViewModelList, int fieldId) {
        // Field id 0 on slot 0 marks bit 0x1, which only mask 0xd contains; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmptyLayout(com.fenvevia.karaoke.databinding.EmptyLayoutBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations: 0 is the song list and 1 is the included layout;
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList((androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo>) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((com.fenvevia.karaoke.databinding.EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes that arrive mid-bind are
            // kept for a later pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo> viewModelList = null;
        com.fenvevia.karaoke.fragment.category.CateSchoolViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.lordaren.ktv.network.api.bean.KgSongInfo> viewModelItemItemBinding = null;

        // Mask 0xd covers all, viewModel and songs. For example, adding a song sets 0x1: mask 0xd
        // matches, so the list is re-read and the adapter reset, while mask 0xc does not, so the
        // empty layout keeps its current view model.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.songs
                    viewModelList = viewModel.songs;
                    // read viewModel.songItemBinding
                    viewModelItemItemBinding = viewModel.songItemBinding;
                }
                // Moves the slot 0 listener to the current list, or removes it when the view model
                // is null.
                updateRegistration(0, viewModelList);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.emptyLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.rootRecyclerView2, viewModelItemItemBinding, viewModelList, null, null, null, null);
        }
        // Flushes the included layout after it has received the view model.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.songs
        flag 1 (0x2L): emptyLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): all
    flag mapping end*/
}
