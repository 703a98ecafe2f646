/*
 * Binds one TextView label to a CategorySongRootViewModel. The label's text is looked up in
 * artistLabels: the view is selected when that position equals artistTabIndex, gets a start margin
 * unless the position is 0, and is wired to artistTabCommand. Setters and observable callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and refreshes just the view properties whose inputs changed. Local slot 0 watches the index
 * and slot 1 the list, and onFieldChange must keep that order.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCateLabelAgeBindingImpl extends ItemCateLabelAgeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView mboundView0;

    public ItemCateLabelAgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one view, the root, with no includes and no id'd children; the resulting array
        // feeds the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCateLabelAgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observable slots that executeBindings fills through
        // updateRegistration.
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
                // Assigning rather than OR-ing replaces any pending bits with the full-refresh bit
                // 0x10, which every mask in executeBindings includes, so all four view properties
                // are rewritten.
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
        // Ids 5 and 8 match the ids each setter passes to notifyPropertyChanged; any other id
        // returns false, and a value of the wrong type fails the cast.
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
        // Writes the label field outside the lock; only the dirty bit 0x4 is guarded, and it
        // drives text, selection, margin and click binding.
        this.label = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is artistTabIndex and 1 is
        // artistLabels; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onListChanged((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onIndexChanged(androidx.databinding.ObservableInt VmArtistTabIndex, int fieldId) {
        // Only fieldId 0 counts; the tab index bit 0x1 reaches just the selection mask 0x1f, so
        // margin and click binding are left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onListChanged(androidx.databinding.ObservableList<java.lang.String> VmArtistLabels, int fieldId) {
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
            // Snapshot and clear under the lock so bits set by another thread during the bind stay
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.label;
        boolean isCur = false;
        com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel viewModel = this.viewModel;
        int ViewModelArtistTabIndexInt0Zero = 0;
        androidx.databinding.ObservableInt ViewModelArtistTabIndex = null;
        int ViewModelArtistLabelsIndexOfTextInt = 0;
        int type = 0;
        androidx.databinding.ObservableList<java.lang.String> ViewModelArtistLabels = null;
        zenvivik.compat.CallbackHolder ViewModelArtistTabCommand = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                    // With no view model both observables stay null, and registering null keeps
                    // slots 0 and 1 in step with the current view model.
                    if (viewModel != null) {
                        // read viewModel.artistTabIndex
                        ViewModelArtistTabIndex = viewModel.artistTabIndex;
                        // read viewModel.artistLabels
                        ViewModelArtistLabels = viewModel.artistLabels;
                    }
                    updateRegistration(0, ViewModelArtistTabIndex);
                    updateRegistration(1, ViewModelArtistLabels);

                    if (ViewModelArtistTabIndex != null) {
                        // read viewModel.artistTabIndex.get()
                        ViewModelArtistTabIndexInt0Zero = ViewModelArtistTabIndex.get();
                    }
                    // indexOf returns -1 when text is absent. With labels [A, B, C], text B and
                    // tab index 1, both ints are 1, so isCur is true. Without a view model both
                    // stay 0, so the label counts as selected and first.
                    if (ViewModelArtistLabels != null) {
                        // read viewModel.artistLabels.indexOf(text)
                        ViewModelArtistLabelsIndexOfTextInt = ViewModelArtistLabels.indexOf(text);
                    }

                // read viewModel.artistTabIndex.get() == viewModel.artistLabels.indexOf(text)
            isCur = ViewModelArtistTabIndexInt0Zero == ViewModelArtistLabelsIndexOfTextInt;

            // Mask 0x1e leaves out the tab index bit, since the margin depends only on the label's
            // position: position 0 gives type 0, any other (including -1) gives 16.
            if ((dirtyFlags & 0x1eL) != 0) {
                boolean isFirst = ViewModelArtistLabelsIndexOfTextInt == 0;
                dirtyFlags |= isFirst ? 0x40L : 0x20L;
                // read viewModel.artistLabels.indexOf(text) == 0 ? 0 : 16
                type = isFirst ? 0 : 16;
            }

            // The command is fetched only when text, view model or a full refresh is pending,
            // matching the mask that calls bindClickCommand.
            if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
                // read viewModel.artistTabCommand
                ViewModelArtistTabCommand = viewModel.artistTabCommand;
            }
        }

        // Each block below rewrites one property only if a bit it depends on is set; 0x14 means
        // the text changed or a full refresh is pending.
        if ((0x14L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, text);
        }
        if ((0x1fL & dirtyFlags) != 0) {
            zenvivik.compat.ViewBindingAdapters.setViewSelected(this.mboundView0, isCur);
        }
        if ((0x1eL & dirtyFlags) != 0) {
            zenvivik.compat.ViewBindingAdapters.setMarginStart2(this.mboundView0, type);
        }
        if ((0x1cL & dirtyFlags) != 0) {
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.mboundView0, ViewModelArtistTabCommand, false, text, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.artistTabIndex
        flag 1 (0x2L): viewModel.artistLabels
        flag 2 (0x4L): label
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.artistLabels.indexOf(label) != 0
        flag 6 (0x40L): viewModel.artistLabels.indexOf(label) == 0
    flag mapping end*/
}
