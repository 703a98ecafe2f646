/*
 * Binds one letter-tab TextView to a CategorySongRootViewModel: the text is the letter, the view
 * is selected while letterTabIndex equals the letter's index in letterTabs, and clicks go to
 * letterTabCommand with the letter. The start margin is 24 for the tab at index 1 and 8 for every
 * other index. setVariable, the setters and the observable callbacks only set bits in mDirtyFlags
 * (0x1 index, 0x2 list, 0x4 letter, 0x8 viewModel, 0x10 full refresh) and request a rebind.
 * executeBindings consumes those bits and touches only the affected properties.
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

public class ItemCateSingerLetterBindingImpl extends ItemCateSingerLetterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView mboundView0;

    public ItemCateSingerLetterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped, the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCateSingerLetterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is letterTabIndex and slot 1 is letterTabs; onFieldChange must use the same
        // numbering.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a full first bind through the 0x10 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10, which every mask in executeBindings
                // includes, so nothing is skipped.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the full-refresh bit the constructor leaves until
        // the first executeBindings runs.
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
     * Bit 0x4 refreshes the text, the margin, the selection and the click argument, because all of
     * them read the letter.
     */
    public void setLetter(@Nullable String Letter) {
        this.letter = Letter;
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
     * Only a BR._all notice counts; other field ids return false and leave the flags unchanged.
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
        // Taking and clearing the flags together under the lock means bits set during the update
        // wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String letter = this.letter;
        com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel viewModel = this.viewModel;
        int viewModelLetterTabsIndexOfLetter = 0;
        int viewModelLetterTabIndexInt1 = 0;
        boolean viewSelected = false;
        androidx.databinding.ObservableInt viewModelLetterTabIndex = null;
        androidx.databinding.ObservableList<java.lang.String> viewModelLetterTabs = null;
        boolean isLetterA = false;
        int marginStart = 0;
        CallbackHolder<java.lang.String> viewModelLetterTabCommand = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // If viewModel is null the observables stay null, the registrations are dropped,
                // and both ints keep their default 0.
                if (viewModel != null) {
                    // read viewModel.letterTabIndex
                    viewModelLetterTabIndex = viewModel.letterTabIndex;
                    // read viewModel.letterTabs
                    viewModelLetterTabs = viewModel.letterTabs;
                }
                // Registration follows whichever observables the current view model holds, so
                // replacing the view model moves the listeners to it.
                updateRegistration(0, viewModelLetterTabIndex);
                updateRegistration(1, viewModelLetterTabs);
                if (viewModelLetterTabIndex != null) {
                    // read viewModel.letterTabIndex.get()
                    viewModelLetterTabIndexInt1 = viewModelLetterTabIndex.get();
                }
                // A letter not in letterTabs gives -1; selection then holds only when
                // letterTabIndex is also -1.
                if (viewModelLetterTabs != null) {
                    // read viewModel.letterTabs.indexOf(letter)
                    viewModelLetterTabsIndexOfLetter = viewModelLetterTabs.indexOf(letter);
                }


                // read viewModel.letterTabIndex.get() == viewModel.letterTabs.indexOf(letter)
                viewSelected = (viewModelLetterTabIndexInt1) == (viewModelLetterTabsIndexOfLetter);
            // 0x1e covers the list, letter, viewModel and full refresh, but not a letterTabIndex
            // change, which leaves the margin alone.
            if((dirtyFlags & 0x1eL) != 0) {


                    // read (viewModel.letterTabs.indexOf(letter)) == (1)
                    isLetterA = (viewModelLetterTabsIndexOfLetter) == (1);
                // Example: letterTabs ["#","A","B"]: "A" at index 1 gets 24, while "#" at 0 and
                // "B" at 2 get 8; a null view model leaves the index at 0, so 8.
                if(isLetterA) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }


                // read (viewModel.letterTabs.indexOf(letter)) == (1) ? 24 : 8
                marginStart = ((isLetterA) ? (24) : (8));
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.letterTabCommand
                    viewModelLetterTabCommand = viewModel.letterTabCommand;
                }
            }
        }
        // Mask 0x14: only a letter change or a full refresh rewrites the text.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, letter);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            ViewBindingAdapters.setViewSelected(this.mboundView0, viewSelected);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            ViewBindingAdapters.setMarginStart2(this.mboundView0, marginStart);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Clicks pass the letter to letterTabCommand; the command is null when viewModel is
            // null.
            ViewBindingAdapters.bindClickCommand(this.mboundView0, viewModelLetterTabCommand, false, letter, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
