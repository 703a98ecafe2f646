/*
 * Binds one theme label TextView to a CateThemeViewModel: it shows the letter string and marks the
 * view selected when tabIndex equals the string's position in tabNames. The start margin is 0 at
 * position 0 and 16 elsewhere, and clicks go to onTabClick with the string as argument. Slot 0 and
 * bit 0x1 are tabNames, slot 1 and bit 0x2 are tabIndex; 0x4 is letter, 0x8 viewModel and 0x10 a
 * full refresh. Setters and callbacks only set bits and request a rebind, and executeBindings
 * applies them.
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

public class ItemCateThemeLabelBindingImpl extends ItemCateThemeLabelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView mboundView0;

    public ItemCateThemeLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCateThemeLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 tracks tabNames and slot 1 tracks tabIndex.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit alone suffices because every mask below includes 0x10.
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
            setViewModel((com.fenvevia.karaoke.fragment.category.CateThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 reaches the text, the margin, the selection and the click argument.
     */
    public void setLetter(@Nullable String Letter) {
        this.letter = Letter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.category.CateThemeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the registration slots, so they must stay in step with the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTabNames((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTabIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice marks bit 0x1; other field ids return false.
     */
    public final boolean onChangeViewModelTabNames(androidx.databinding.ObservableList<java.lang.String> ViewModelTabNames, int fieldId) {
        if (fieldId == com.fenvevia.karaoke.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTabIndex(androidx.databinding.ObservableInt ViewModelTabIndex, int fieldId) {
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
        // Snapshot and clear under the lock; later changes start a fresh set of bits.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String letter = this.letter;
        com.fenvevia.karaoke.fragment.category.CateThemeViewModel viewModel = this.viewModel;
        int viewModelTabNamesIndexOfLetter = 0;
        int viewModelTabIndexInt1 = 0;
        boolean viewSelected = false;
        androidx.databinding.ObservableList<java.lang.String> viewModelTabNames = null;
        int marginStart = 0;
        boolean isFirstTab = false;
        androidx.databinding.ObservableInt viewModelTabIndex = null;
        CallbackHolder<java.lang.String> viewModelOnTabClick = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // With a null view model both observables stay null and both ints stay 0, so the
                // label counts as selected and as position 0.
                if (viewModel != null) {
                    // read viewModel.tabNames
                    viewModelTabNames = viewModel.tabNames;
                    // read viewModel.tabIndex
                    viewModelTabIndex = viewModel.tabIndex;
                }
                updateRegistration(0, viewModelTabNames);
                updateRegistration(1, viewModelTabIndex);
                // indexOf compares with equals; a string not in tabNames gives -1.
                if (viewModelTabNames != null) {
                    // read viewModel.tabNames.indexOf(letter)
                    viewModelTabNamesIndexOfLetter = viewModelTabNames.indexOf(letter);
                }
                if (viewModelTabIndex != null) {
                    // read viewModel.tabIndex.get()
                    viewModelTabIndexInt1 = viewModelTabIndex.get();
                }
            // Mask 0x1d excludes the tabIndex bit 0x2, so a change to tabIndex alone re-runs the
            // selection but keeps the margin.
            if((dirtyFlags & 0x1dL) != 0) {


                    // read (viewModel.tabNames.indexOf(letter)) == (0)
                    isFirstTab = (viewModelTabNamesIndexOfLetter) == (0);
                // Example: tabNames ["Hot","New"]: "Hot" at index 0 gets margin 0, "New" at index
                // 1 gets 16 and is selected only while tabIndex is 1.
                if(isFirstTab) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }


                // read (viewModel.tabNames.indexOf(letter)) == (0) ? 0 : 16
                marginStart = ((isFirstTab) ? (0) : (16));
            }


                // read (viewModel.tabIndex.get()) == (viewModel.tabNames.indexOf(letter))
                viewSelected = (viewModelTabIndexInt1) == (viewModelTabNamesIndexOfLetter);
            // The click command is re-read on a letter, viewModel or full-refresh change.
            if((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.onTabClick
                    viewModelOnTabClick = viewModel.onTabClick;
                }
            }
        }
        // Only a letter change or a full refresh rewrites the text.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, letter);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Selection is applied on any dirty bit because it depends on both observables, the
            // letter and the view model.
            ViewBindingAdapters.setViewSelected(this.mboundView0, viewSelected);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            ViewBindingAdapters.setMarginStart2(this.mboundView0, marginStart);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The command gets the letter string as its argument.
            ViewBindingAdapters.bindClickCommand(this.mboundView0, viewModelOnTabClick, false, letter, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
