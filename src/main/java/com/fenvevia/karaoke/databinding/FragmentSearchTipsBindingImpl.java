/*
 * Keeps a RecyclerView in step with a SearchTipsViewModel: emptyFlag drives the list's visibility,
 * and suggestions with suggestionBinding drive its adapter. Setters and observable callbacks only
 * set bits in mDirtyFlags under the object lock and request a rebind. executeBindings then
 * snapshots and clears those bits, re-reads only the parts whose bits are set, re-registers
 * listeners on what it read and writes the view. The constructor maps the views and calls
 * invalidateAll, so the first pass writes every binding.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSearchTipsBindingImpl extends FragmentSearchTipsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;
    /**
     * Bits: 0x1 emptyFlag changed, 0x2 suggestions changed, 0x4 new view model, 0x8 full
     * invalidation; the initial -1 is replaced by 0x8 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentSearchTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentSearchTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x8 lies in both masks used by executeBindings, 0xd and
            // 0xe, so the next pass rewrites both visibility and adapter.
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
        // Only variable id 8 is accepted and routed to setViewModel; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.SearchTipsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.SearchTipsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 is the emptyFlag
        // boolean and 1 the suggestions list. Returning true lets the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTipsList((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVisible(androidx.databinding.ObservableBoolean visible, int fieldId) {
        // Only fieldId 0 marks the change, here and in onChangeTipsList; any other id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTipsList(androidx.databinding.ObservableList<java.lang.String> tipsList, int fieldId) {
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
            // Snapshot and clear under the lock, so a change arriving while this pass runs sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVisibleGet = false;
        androidx.databinding.ObservableList viewModelTipsList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelTipsItemBinding = null;
        androidx.databinding.ObservableBoolean viewModelVisible = null;
        com.fenvevia.karaoke.fragment.SearchTipsViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8. Example: after setViewModel only 0x4 is set, 0x4 & 0xd is
            // non-zero, so visibility is recomputed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyFlag
                        viewModelVisible = viewModel.emptyFlag;
                    }
                    // With no view model, null is registered, which drops the old listener, and
                    // the list then receives false for visibility.
                    updateRegistration(0, viewModelVisible);


                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.suggestionBinding
                        viewModelTipsItemBinding = viewModel.suggestionBinding;
                        // read viewModel.suggestions
                        viewModelTipsList = viewModel.suggestions;
                    }
                    updateRegistration(1, viewModelTipsList);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            zenvivik.compat.ViewBindingAdapters.setVisibleOrInvisible(this.mboundView1, viewModelVisibleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelTipsItemBinding, viewModelTipsList, null, null, null, null);
        }
    }
}
