/*
 * Drives a single TextView label from CategorySongRootViewModel's subLabels, subTabIndex and
 * subTabCommand. The text's position in subLabels decides whether the view is selected (position
 * equals subTabIndex) and whether it gets the 0 or 16 start margin. setText, setViewModel and the
 * observable callbacks record changes as bits in mDirtyFlags before requesting a rebind, and
 * executeBindings consumes those bits in one locked swap. subTabIndex is watched in local slot 0
 * and subLabels in slot 1.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCateLabelLanguageBindingImpl extends ItemCateLabelLanguageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView mboundView0;

    public ItemCateLabelLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of bound views; only the root TextView exists, stored at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCateLabelLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set every bit, but invalidateAll narrows it to 0x10, which all
        // four update masks still contain.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the full-refresh bit left by the constructor until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unrecognised ids leave the binding untouched and report false to the caller.
        if (5 == variableId) {
            setText((String) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel ViewModel) {
        this.viewModel = ViewModel;
        // 0x8 marks the view model itself as replaced; it feeds every mask, so both observables
        // are registered again on the next bind.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onListChanged((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onIndexChanged(androidx.databinding.ObservableInt VmSubTabIndex, int fieldId) {
        // A whole-value change (fieldId 0) on subTabIndex sets bit 0x1, which only the selection
        // mask 0x1f reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onListChanged(androidx.databinding.ObservableList<java.lang.String> VmSubLabels, int fieldId) {
        // List changes set 0x2, which moves both selection and margin, since either depends on
        // where text sits in subLabels.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Clearing inside the same lock means a change arriving mid-bind is kept for another
            // pass rather than lost.
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        int cnt = 0;
        boolean cur = false;
        zenvivik.compat.CallbackHolder<java.lang.String> vmSubTabCommand = null;
        com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableInt vmSubTabIndex = null;
        int vmSubLabelsIndexOfTextInt = 0;
        int vmSubTabIndexInt0Zero1 = 0;
        androidx.databinding.ObservableList<java.lang.String> vmSubLabels = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subTabIndex
                        vmSubTabIndex = viewModel.subTabIndex;
                        // read viewModel.subLabels
                        vmSubLabels = viewModel.subLabels;
                    }
                    // Registration runs on every pass through this block, even with null values,
                    // so callbacks follow whatever view model is current.
                    updateRegistration(0, vmSubTabIndex);
                    updateRegistration(1, vmSubLabels);

                    if (vmSubTabIndex != null) {
                        // read viewModel.subTabIndex.get()
                        vmSubTabIndexInt0Zero1 = vmSubTabIndex.get();
                    }
                    // Worked case: subLabels [Pop, Rock], text Rock and subTabIndex 0 give index
                    // 1, so cur is false and cnt is 16; text missing from the list gives -1, also
                    // cnt 16.
                    if (vmSubLabels != null) {
                        // read viewModel.subLabels.indexOf(text)
                        vmSubLabelsIndexOfTextInt = vmSubLabels.indexOf(text);
                    }

            // 0x1e leaves out the subTabIndex bit, so a tab switch alone never recomputes cnt.
            if ((dirtyFlags & 0x1eL) != 0) {
                boolean isFirst = vmSubLabelsIndexOfTextInt == 0;
                dirtyFlags |= isFirst ? 0x40L : 0x20L;
                // read viewModel.subLabels.indexOf(text) == 0 ? 0 : 16
                cnt = isFirst ? 0 : 16;
            }

                // read viewModel.subTabIndex.get() == viewModel.subLabels.indexOf(text)
            cur = vmSubTabIndexInt0Zero1 == vmSubLabelsIndexOfTextInt;

            // A null view model leaves the command null, and that null is still handed to
            // bindClickCommand when 0x1c is set.
            if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
                // read viewModel.subTabCommand
                vmSubTabCommand = viewModel.subTabCommand;
            }
        }

        if ((0x14L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, text);
        }
        // With no view model both ints default to 0, so cur is true.
        if ((0x1fL & dirtyFlags) != 0) {
            zenvivik.compat.ViewBindingAdapters.setViewSelected(this.mboundView0, cur);
        }
        if ((0x1eL & dirtyFlags) != 0) {
            zenvivik.compat.ViewBindingAdapters.setMarginStart2(this.mboundView0, cnt);
        }
        if ((0x1cL & dirtyFlags) != 0) {
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.mboundView0, vmSubTabCommand, false, text, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.subTabIndex
        flag 1 (0x2L): viewModel.subLabels
        flag 2 (0x4L): text
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.subLabels.indexOf(text) != 0
        flag 6 (0x40L): viewModel.subLabels.indexOf(text) == 0
    flag mapping end*/
}
