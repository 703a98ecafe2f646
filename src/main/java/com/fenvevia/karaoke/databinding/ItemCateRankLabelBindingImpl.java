/*
 * Binds one TextView tab label to a String label and a CateRankListViewModel. Setters and change
 * callbacks from the tabNames list and the tabIndex value only set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings then takes and clears the bits and updates
 * just the affected properties. The label shows its text and is selected when tabIndex equals its
 * position in tabNames. It gets start margin 0 at position 0 and 16 otherwise, and passes its text
 * to tabSelectCommand when clicked.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.fragment.category.CateRankListViewModel;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class ItemCateRankLabelBindingImpl extends ItemCateRankLabelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView mboundView0;

    public ItemCateRankLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped into bindings, and the private constructor keeps it as
        // mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCateRankLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for tabNames and 1 for tabIndex.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call replaces the all-ones initializer value with 0x10 and schedules the first full
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in each mask executeBindings checks (0x1f, 0x1d, 0x1c, 0x14), so every
                // property is bound again.
                mDirtyFlags = 0x10L;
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
        // Other ids leave the state alone and return false. A value of the wrong type fails its
        // cast.
        if (5 == variableId) {
            setLabelText((String) variable);
        }
        else if (8 == variableId) {
            setViewModel((CateRankListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabelText(@Nullable String LabelText) {
        this.mLabelText = LabelText;
        synchronized(this) {
            // Example: 0x4 & 0x14 = 0x4, so the text is rewritten. 0x4 also meets 0x1c, 0x1d and
            // 0x1f, so click, margin and selection are refreshed too.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CateRankListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 meets every mask except 0x14, so the text stays while both observables and the
            // command are read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the list and slot 1 the index. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onListChange((ObservableList<String>) object, fieldId);
            case 1 :
                return onIndexChange((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onListChange(ObservableList<String> List, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A tabNames change (0x1) lies in 0x1d, so the margin is recomputed along with
                    // the selection.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIndexChange(ObservableInt Index, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A tabIndex change (0x2) lies outside 0x1d and 0x1c, so only the selection is
                    // redone.
                    mDirtyFlags |= 0x2L;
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
            // Taking and zeroing the flags in one locked step keeps bits raised during the pass
            // for the next rebind.
            mDirtyFlags = 0;
        }
        String labelText = mLabelText;
        CateRankListViewModel viewModel = mViewModel;
        ObservableList<String> List = null;
        ObservableInt index = null;
        int listIndexOfLabelText = 0;
        int indexGet = 0;
        boolean indexGetViewModelTabNamesIndexOfLabelText = false;
        int marginStartOne = 0;
        CallbackHolder<String> tabSelectCommand = null;
        if ((dirtyFlags & 0x1fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.tabNames
                    List = viewModel.tabNames;
                    // read viewModel.tabIndex
                    index = viewModel.tabIndex;
                }
                // Registering a null value unhooks the previous view model's observable, so
                // changes from it no longer mark this binding dirty.
                updateRegistration(0, List);
                updateRegistration(1, index);

                // A label missing from tabNames yields -1. It then gets margin 16 and is selected
                // only when tabIndex is -1.
                if (List != null) {
                    // read viewModel.tabNames.indexOf(labelText)
                    listIndexOfLabelText = List.indexOf(labelText);
                }
                if (index != null) {
                    // read viewModel.tabIndex.get()
                    indexGet = index.get();
                }

                // read viewModel.tabIndex.get() == viewModel.tabNames.indexOf(labelText)
                indexGetViewModelTabNamesIndexOfLabelText = (indexGet) == (listIndexOfLabelText);
                // 0x1d leaves out the tabIndex bit, since the margin depends only on position.
                // Example: tabNames [p, q, r] with labelText r gives 2 and passes 16, while
                // labelText p gives 0.
                if((dirtyFlags & 0x1dL) != 0) {
                    if(listIndexOfLabelText == 0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                    // the first label has no start margin
                    marginStartOne = ((listIndexOfLabelText == 0) ? (0) : (16));
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.tabSelectCommand
                tabSelectCommand = viewModel.tabSelectCommand;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, labelText);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            ViewBindingAdapters.setViewSelected(this.mboundView0, indexGetViewModelTabNamesIndexOfLabelText);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            ViewBindingAdapters.setMarginStart2(this.mboundView0, marginStartOne);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The label text is the argument tabSelectCommand receives, and without a view model
            // the command is null.
            ViewBindingAdapters.bindClickCommand(this.mboundView0, tabSelectCommand, false, labelText, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tabNames
        flag 1 (0x2L): viewModel.tabIndex
        flag 2 (0x4L): labelText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): label is not the first tab
        flag 6 (0x40L): label is the first tab
    flag mapping end*/
}
