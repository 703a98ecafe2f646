/*
 * Keeps one TextView label in step with CategorySongRootViewModel's typeLabels, typeTabIndex and
 * typeTabCommand. Selection holds when the text's position in typeLabels equals typeTabIndex, the
 * start-margin argument is 0 for position 0 and 16 otherwise, and clicks go through
 * typeTabCommand. Changes from setText, setViewModel and the two observables are recorded as
 * mDirtyFlags bits and answered with a rebind request. executeBindings swaps the bits out under
 * the lock and rewrites only the properties whose bits are set. Slot 0 observes typeLabels and
 * slot 1 typeTabIndex.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCateLabelSchoolBindingImpl extends ItemCateLabelSchoolBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView mboundView0;

    public ItemCateLabelSchoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One root view, no includes, no id'd views; bindings[0] is that root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCateLabelSchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        // The root must be a TextView or this cast throws.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the pending full refresh (0x10) is in place once the view field exists.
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
            // True from construction until the first executeBindings, and again after any setter
            // or observable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than 5 or 8 so callers can tell the variable was not
        // handled.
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
        // Bit 0x4 reaches every mask, so a new text rewrites text, selection, margin and click
        // binding.
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel ViewModel) {
        // A new view model (bit 0x8) makes the next bind read typeLabels, typeTabIndex and
        // typeTabCommand again.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Swapping these cases would route list changes to the index bit and skip the margin
        // update.
        switch (localFieldId) {
            case 0 :
                return onListChanged((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 1 :
                return onIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onListChanged(androidx.databinding.ObservableList<java.lang.String> VmTypeLabels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIndexChanged(androidx.databinding.ObservableInt VmTypeTabIndex, int fieldId) {
        // Changes to typeTabIndex set 0x2, which only the selection mask 0x1f includes.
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
            // Zeroing inside the lock keeps bits raised during this bind for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        int type = 0;
        androidx.databinding.ObservableList<java.lang.String> vmTypeLabels = null;
        int vmTypeLabelsIndexOfTextInt = 0;
        androidx.databinding.ObservableInt vmTypeTabIndex = null;
        boolean cur = false;
        int vmTypeTabIndexInt0Zero1 = 0;
        zenvivik.compat.CallbackHolder vmTypeTabCommand = null;
        com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

                    // Read before the observables but under the same 0x1c condition that later
                    // passes it to bindClickCommand; otherwise it stays null and unused.
                    if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
                        // read viewModel.typeTabCommand
                        vmTypeTabCommand = viewModel.typeTabCommand;
                    }

                    if (viewModel != null) {
                        // read viewModel.typeLabels
                        vmTypeLabels = viewModel.typeLabels;
                        // read viewModel.typeTabIndex
                        vmTypeTabIndex = viewModel.typeTabIndex;
                    }
                    // Registering even null values keeps the watched objects tied to the current
                    // view model.
                    updateRegistration(0, vmTypeLabels);
                    updateRegistration(1, vmTypeTabIndex);

                    // Example: typeLabels [Kids, Teen], text Kids and typeTabIndex 1 give index 0,
                    // so type is 0 and cur is false; with no view model both ints stay 0 and cur
                    // is true.
                    if (vmTypeLabels != null) {
                        // read viewModel.typeLabels.indexOf(text)
                        vmTypeLabelsIndexOfTextInt = vmTypeLabels.indexOf(text);
                    }
                    if (vmTypeTabIndex != null) {
                        // read viewModel.typeTabIndex.get()
                        vmTypeTabIndexInt0Zero1 = vmTypeTabIndex.get();
                    }

            // Skips the tab-index bit 0x2: position alone decides the margin.
            if ((dirtyFlags & 0x1dL) != 0) {
                boolean isFirst = vmTypeLabelsIndexOfTextInt == 0;
                dirtyFlags |= isFirst ? 0x40L : 0x20L;
                // read viewModel.typeLabels.indexOf(text) == 0 ? 0 : 16
                type = isFirst ? 0 : 16;
            }

                // read viewModel.typeTabIndex.get() == viewModel.typeLabels.indexOf(text)
            cur = vmTypeTabIndexInt0Zero1 == vmTypeLabelsIndexOfTextInt;
        }

        if ((0x14L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, text);
        }
        if ((0x1fL & dirtyFlags) != 0) {
            zenvivik.compat.ViewBindingAdapters.setViewSelected(this.mboundView0, cur);
        }
        // Same 0x1d mask as the computation, so the value passed was set on this pass.
        if ((0x1dL & dirtyFlags) != 0) {
            zenvivik.compat.ViewBindingAdapters.setMarginStart2(this.mboundView0, type);
        }
        if ((0x1cL & dirtyFlags) != 0) {
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.mboundView0, vmTypeTabCommand, false, text, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.typeLabels
        flag 1 (0x2L): viewModel.typeTabIndex
        flag 2 (0x4L): text
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.typeLabels.indexOf(text) != 0
        flag 6 (0x40L): viewModel.typeLabels.indexOf(text) == 0
    flag mapping end*/
}
