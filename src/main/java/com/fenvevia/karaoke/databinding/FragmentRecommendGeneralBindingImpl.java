/*
 * Feeds a RecyclerView from a RecommendGeneralViewModel: the view model's playlists observable
 * list is registered in slot 0, and its itemBinding chooses the layout for each PlayListBean.
 * Setting the view model or a change to the list sets a dirty bit. The next binding pass reads
 * both values again and hands them to BindingRecyclerViewAdapters.setAdapter.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.fragment.RecommendGeneralViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class FragmentRecommendGeneralBindingImpl extends FragmentRecommendGeneralBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty bits: 0x1 playlists, 0x2 viewModel, 0x4 everything
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentRecommendGeneralBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no views listed in sViewsWithIds, mapBindings fills two slots from the layout's
        // binding tags: the root layout and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendGeneralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the playlists list registration.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The first pass runs before a view model is set, so setAdapter first receives a null list
        // and a null item binding.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false.
        if (8 == variableId) {
            setViewModel((RecommendGeneralViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RecommendGeneralViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListField((ObservableList<PlayListBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeListField(ObservableList<PlayListBean> ListField, int fieldId) {
        // Only field id 0 marks the list dirty and requests a rebind; other field ids are ignored.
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
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so list changes made during the pass
            // are caught by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableList<PlayListBean> listField = null;
        OnItemBind<PlayListBean> listItemBinding = null;
        RecommendGeneralViewModel viewModel = mViewModel;

        // Mask 0x7 matches any dirty bit, so every pass reads both values again; with a null view
        // model, null is registered, which drops any list watched before.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    listItemBinding = viewModel.itemBinding;
                    // read viewModel.playlists
                    listField = viewModel.playlists;
                }
                updateRegistration(0, listField);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter is rebuilt from the current item binding and list, and the remaining
            // adapter arguments are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(listItemBinding), listField, null, null, null, null);
        }
    }
}
