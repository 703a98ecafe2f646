/*
 * Binds a single text row: the title string is shown in titleView, and tapping the row sends that
 * same title to the view model's searchCommand. No observables are watched, so only the two
 * setters and invalidateAll trigger a rebind.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.fragment.SearchHotViewModel;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class ItemSearchHotHistoryBindingImpl extends ItemSearchHotHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 title, 0x2 viewModel, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;

    public ItemSearchHotHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSearchHotHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange returns false for every call.
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.titleView.setTag(null);
        setRootTag(root);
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
        // Only ids 5 and 8 are accepted; any other id returns false.
        if (5 == variableId) {
            setTitle((String) variable);
        }
        else if (8 == variableId) {
            setViewModel((SearchHotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only 0x1, yet executeBindings then refreshes both the text and the click binding.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SearchHotViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallbackHolder<String> mboundView0ViewModelSearchCommand = null;
        String mTitle = this.mTitle;
        SearchHotViewModel mViewModel = this.mViewModel;

        // Mask 0x7 covers every bit, so the command is read on any change; it stays null while no
        // view model is set.
        if ((dirtyFlags & 0x7L) != 0) {

                if (mViewModel != null) {
                    mboundView0ViewModelSearchCommand = mViewModel.searchCommand;
                }
        }

        // A title change or a full rebind updates the text; a view-model change alone does not.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, mTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Also re-bound on a title change, because the title is the value the click passes to
            // searchCommand; with a null view model a null command is bound.
            ViewBindingAdapters.bindClickCommand(this.titleView, mboundView0ViewModelSearchCommand, false, mTitle, false);
        }
    }
}
