/*
 * Keeps a RecyclerView's adapter in step with a view model's observable list of user beans and its
 * item binding, using the BindingCollectionAdapter library. Three sources can mark the binding
 * stale: invalidateAll, setViewModel and a change in the observed list. Each one sets its bit in
 * mDirtyFlags under the instance lock. executeBindings then takes and clears the whole mask, moves
 * the list listener to the current list and hands both values to the adapter helper.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRecommendLanguageBindingImpl extends FragmentRecommendLanguageBinding {

    /**
     * No included layouts and no id-only views, so mapBindings finds exactly the two views that
     * carry binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRecommendLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array: slot 0 is the root ConstraintLayout and slot 1 is the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot (local field 0) is reserved for viewModel.languages, matching
        // updateRegistration(0, ...) in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags left on the views after mapping, so they are not taken for
        // binding markers again.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads the view model and sets the
        // adapter even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 falls inside the 0x7 mask, so every block of
                // executeBindings still runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; this layout has no nested bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 belongs to this layout; any other id returns false and leaves the
        // binding untouched.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.RecommendLanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.RecommendLanguageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so that bits already pending, such as a list change, are kept until the next
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the languages list registered in executeBindings; returning true lets
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLanguages((androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.UserBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLanguages(androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.UserBean> ViewModelLanguages, int fieldId) {
        // Only field id 0 marks the list dirty; any other id returns false and triggers nothing.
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
            // Copying and clearing under the lock means a change arriving after this point sets
            // fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.karaoke.fragment.RecommendLanguageViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.fenvevia.karaoke.beans.UserBean> viewModelItemBinding = null;
        androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.UserBean> viewModelLanguages = null;

        // 0x7 covers all three flags, so any change re-reads both itemBinding and languages.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model both values stay null and the adapter helper is still
                // called with nulls.
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.languages
                    viewModelLanguages = viewModel.languages;
                }
                // Moves slot 0's listener to the current list; passing null drops the previous
                // registration.
                updateRegistration(0, viewModelLanguages);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelLanguages, null, null, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.languages
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
