/*
 * Binds one letter-tab TextView: it shows a letter string and marks the view selected when the
 * view model's letterTabIndex equals that string's position in letterTabs. It gives every position
 * except 0 a start margin of 24 and sends clicks to letterTabCommand. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind (0x1 letterTabIndex, 0x2 letterTabs,
 * 0x4 letter, 0x8 viewModel, 0x10 full refresh). executeBindings then takes and clears those bits
 * and updates only the view properties whose masks they hit.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class ItemCateSingerLetterAllBindingImpl extends ItemCateSingerLetterAllBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView mboundView0;

    public ItemCateSingerLetterAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps a single view, the root TextView, with no included layouts and no extra id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCateSingerLetterAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 tracks letterTabIndex and 1 tracks letterTabs, matching the
        // updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the view is filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x10 alone is enough because every mask tested in
                // executeBindings contains it.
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

    // variable ids: 5 = letter, 8 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setLetter((String) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value in the inherited text field, which executeBindings reads as the letter; bit
     * 0x4 reaches the text, margin, selection and click binding.
     */
    public void setLetter(@Nullable String Letter) {
        this.text = Letter;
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLetterTabIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLetterTabs((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notice (BR._all) marks the slot dirty; any other field id returns false
     * and asks for no rebind.
     */
    public final boolean onChangeViewModelLetterTabIndex(androidx.databinding.ObservableInt ViewModelLetterTabIndex, int fieldId) {
        if (fieldId == com.fenvevia.karaoke.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLetterTabs(androidx.databinding.ObservableList<java.lang.String> ViewModelLetterTabs, int fieldId) {
        if (fieldId == com.fenvevia.karaoke.BR._all) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String letter = this.text;
        com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel viewModel = this.viewModel;
        int viewModelLetterTabsIndexOfLetter = 0;
        int viewModelLetterTabIndexInt1 = 0;
        boolean viewSelected = false;
        androidx.databinding.ObservableInt viewModelLetterTabIndex = null;
        androidx.databinding.ObservableList<java.lang.String> viewModelLetterTabs = null;
        boolean isFirstLetter = false;
        int marginStart = 0;
        CallbackHolder<java.lang.String> viewModelLetterTabCommand = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // With a null view model both observables stay null, so the registrations below
                // drop any earlier listener, and both ints keep their default 0, so the tab counts
                // as selected and as position 0.
                if (viewModel != null) {
                    // read viewModel.letterTabIndex
                    viewModelLetterTabIndex = viewModel.letterTabIndex;
                    // read viewModel.letterTabs
                    viewModelLetterTabs = viewModel.letterTabs;
                }
                // Registering on every pass keeps listeners on the view model's current
                // observables; a change on them calls onFieldChange with the slot number.
                updateRegistration(0, viewModelLetterTabIndex);
                updateRegistration(1, viewModelLetterTabs);
                if (viewModelLetterTabIndex != null) {
                    // read viewModel.letterTabIndex.get()
                    viewModelLetterTabIndexInt1 = viewModelLetterTabIndex.get();
                }
                // indexOf compares with equals, so a letter missing from the list gives -1 and is
                // selected only if letterTabIndex is -1. Example: letterTabs ["#","A","B"], letter
                // "B", letterTabIndex 2 gives 2 == 2, selected.
                if (viewModelLetterTabs != null) {
                    // read viewModel.letterTabs.indexOf(letter)
                    viewModelLetterTabsIndexOfLetter = viewModelLetterTabs.indexOf(letter);
                }


                // read viewModel.letterTabIndex.get() == viewModel.letterTabs.indexOf(letter)
                viewSelected = (viewModelLetterTabIndexInt1) == (viewModelLetterTabsIndexOfLetter);
            // Mask 0x1e leaves out 0x1, so a change to letterTabIndex alone does not recompute the
            // margin.
            if((dirtyFlags & 0x1eL) != 0) {
                isFirstLetter = (viewModelLetterTabsIndexOfLetter) == (0);
                if(isFirstLetter) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }


                // the first tab has no start margin
                marginStart = ((isFirstLetter) ? (0) : (24));
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.letterTabCommand
                    viewModelLetterTabCommand = viewModel.letterTabCommand;
                }
            }
        }
        // The text depends only on the letter, so only bit 0x4 or a full refresh rewrites it.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, letter);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            ViewBindingAdapters.setViewSelected(this.mboundView0, viewSelected);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Example: with letterTabs ["#","A","B"], "A" at position 1 gets margin 24 and "#" at
            // position 0 gets 0.
            ViewBindingAdapters.setMarginStart2(this.mboundView0, marginStart);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The command receives the letter string as its argument; when viewModel is null the
            // command passed is null.
            ViewBindingAdapters.bindClickCommand(this.mboundView0, viewModelLetterTabCommand, false, letter, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
