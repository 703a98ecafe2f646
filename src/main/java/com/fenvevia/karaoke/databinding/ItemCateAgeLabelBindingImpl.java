/*
 * Binds one age label, a single TextView that shows the label string. The label is marked selected
 * when its position in the viewModel's ageNames list equals selectedIndex. It gets a start margin
 * of 0 when it is first in the list and 16 otherwise, and a click passes the label to
 * tabSelectAction. The setters and the two observable callbacks set dirty bits, and
 * executeBindings recomputes only what those bits cover.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.category.CateAgeViewModel;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class ItemCateAgeLabelBindingImpl extends ItemCateAgeLabelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView mboundView0;

    public ItemCateAgeLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has a single slot, the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCateAgeLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for ageNames and 1 for selectedIndex.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask that executeBindings tests, so the next pass rebinds
                // everything.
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
        // Accepts id 5 (label) and id 8 (viewModel). Any other id returns false.
        boolean variableSet = true;
        // 5 is the id of the label variable, 8 the id of the viewModel variable
        if (5 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.category.CateAgeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            // The text, the index lookup, the margin and the click payload all depend on the
            // label, so 0x4 is in masks 0x1f, 0x1d, 0x1c and 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CateAgeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in 0x1f, 0x1d and 0x1c but not 0x14, so a new viewModel leaves the text
            // alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2. Each handler acts only on field id 0.
        switch (localFieldId) {
            case 0 :
                return onListChange1((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 1 :
                return onIntChange2((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onListChange1(ObservableList<String> ViewModelAgeNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIntChange2(ObservableInt ViewModelSelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is not in 0x1d, so a selectedIndex change updates only the selected
                    // state and not the margin.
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
            mDirtyFlags = 0;
        }
        int viewModelAgeNamesIndexOfLabel = 0;
        int viewModelSelectedIndexSelectedViewModelSelectedIndex = 0;
        CallbackHolder<String> viewModelTabSelectAction = null;
        boolean intViewModelIndexOfLabelInt0 = false;
        int viewModelIndexOfLabelMarginStartInUseTabA = 0;
        String label = this.label;
        CateAgeViewModel viewModel = this.viewModel;
        ObservableList<String> viewModelAgeNames = null;
        ObservableInt viewModelSelectedIndex = null;

        // Any bit at all causes both observables to be read and re-registered, because the
        // selected state needs the label's index and the current selection together.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.ageNames
                    viewModelAgeNames = viewModel.ageNames;
                    // read viewModel.selectedIndex
                    viewModelSelectedIndex = viewModel.selectedIndex;
                }
                updateRegistration(0, viewModelAgeNames);
                updateRegistration(1, viewModelSelectedIndex);

                // indexOf gives -1 when the label is not in the list. Example: ageNames [A, B, C]
                // with label B gives 1.
                if (viewModelAgeNames != null) {
                    // read viewModel.ageNames.indexOf(label)
                    viewModelAgeNamesIndexOfLabel = viewModelAgeNames.indexOf(label);
                }
                if (viewModelSelectedIndex != null) {
                    // read viewModel.selectedIndex.get()
                    viewModelSelectedIndexSelectedViewModelSelectedIndex = viewModelSelectedIndex.get();
                }
            if ((dirtyFlags & 0x1dL) != 0) {

                    // read 0 == viewModel.ageNames.indexOf(label)
                    intViewModelIndexOfLabelInt0 = (viewModelAgeNamesIndexOfLabel) == (0);
                // Example: an index of 0 sets 0x40 and a margin of 0, while an index of 1 or -1
                // sets 0x20 and a margin of 16.
                if (intViewModelIndexOfLabelInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // read viewModel.ageNames.indexOf(label) == 0 ? 0 : 16
                viewModelIndexOfLabelMarginStartInUseTabA = ((intViewModelIndexOfLabelInt0) ? (0) : (16));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // tabSelectAction is a plain field, so it is read only when the label, the
                    // viewModel or everything changes.
                    if (viewModel != null) {
                        // read viewModel.tabSelectAction
                        viewModelTabSelectAction = viewModel.tabSelectAction;
                    }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, label);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
                // Example: label index 1 with selectedIndex 1 marks the label selected. With no
                // viewModel, both values stay 0, so the label is also marked selected.
                ViewBindingAdapters.setViewSelected(this.mboundView0, (((viewModelAgeNamesIndexOfLabel) == (viewModelSelectedIndexSelectedViewModelSelectedIndex))));
        }
        if ((dirtyFlags & 0x1dL) != 0) {
                ViewBindingAdapters.setMarginStart2(this.mboundView0, viewModelIndexOfLabelMarginStartInUseTabA);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // The label is passed as the value carried by the click command.
                ViewBindingAdapters.bindClickCommand(this.mboundView0, viewModelTabSelectAction, false, label, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ageNames
        flag 1 (0x2L): viewModel.selectedIndex
        flag 2 (0x4L): label
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.ageNames.indexOf(label) != 0
        flag 6 (0x40L): viewModel.ageNames.indexOf(label) == 0
    flag mapping end*/
}
