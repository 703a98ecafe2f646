/*
 * Binds a layout's RecyclerView to a SongPlatform2ViewModel's list of PlayListBean items through
 * the bindingcollectionadapter2 library. The constructor maps the inflated views into a four-slot
 * array, keeps the root and the recycler view, and calls invalidateAll so the first frame binds
 * everything. setViewModel and list changes reported through onFieldChange set bits in mDirtyFlags
 * under the object lock and ask for a rebind. executeBindings then takes and clears those bits. If
 * any of the three is set, it re-reads itemBinding and playLists, registers the list in observer
 * slot 0 again and installs a fresh adapter.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fenvevia.karaoke.R;

public class FragmentSongplatform2BindingImpl extends FragmentSongplatform2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by id rather than by binding tag; each value is the view's index
        // in the array mapBindings fills, after the root at 0 and the tagged RecyclerView at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kn_view, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSongplatform2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSongplatform2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is the viewModel.playLists registration made in executeBindings.
        super(bindingComponent, root, 1
            , (com.fenvevia.karaoke.view.LoadingView) bindings[3]
            , (com.fenvevia.karaoke.view.NoNetView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that mapBindings used to find this view; views reached through
        // sViewsWithIds are not touched here.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit, so this narrows mDirtyFlags to the
        // single 0x4 bit; because the mask in executeBindings includes 0x4, the first pass still
        // runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setViewModel or list change until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is handled; any other id returns false, so the caller knows this
        // layout has no such variable.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.SongPlatform2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.SongPlatform2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the 0x2 bit, but executeBindings treats it like the other two bits because
            // its single mask is 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.PlayListBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.PlayListBean> ViewModelItems, int fieldId) {
        // Only fieldId 0 sets the 0x1 bit; any other id returns false and leaves no pending
        // rebind.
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
            // Taking and clearing the flags in one locked step means a change that lands while the
            // views are being updated sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.PlayListBean> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.fenvevia.karaoke.beans.PlayListBean> viewModelItemBind = null;
        com.fenvevia.karaoke.fragment.SongPlatform2ViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelItemBind = viewModel.itemBinding;
                    viewModelItems = viewModel.playLists;
                }
                // Runs even when viewModel is null, so a cleared view model drops the old list's
                // listener: for example, setViewModel(null) sets 0x2, both locals stay null and
                // slot 0 is registered with null.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model, both the item binding and the list are passed as null; the
            // four trailing nulls leave the remaining adapter options unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBind), viewModelItems, null, null, null, null);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.playLists
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
