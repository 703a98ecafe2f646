/*
 * Keeps one TextView label in step with a String label and a CategorySongRootViewModel. The
 * setters and the observable-change callbacks only set bits in mDirtyFlags under the object's lock
 * and request a rebind. executeBindings later takes and clears those bits, then refreshes only the
 * view properties whose inputs changed. The label shows its text and is marked selected when
 * languageTabIndex equals the label's position in languageTabs. It gets a start margin of 0 at
 * position 0 and 16 elsewhere, and passes its text to languageTabCommand on click.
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

import com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class ItemCateLabelThemeBindingImpl extends ItemCateLabelThemeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView mboundView0;

    public ItemCateLabelThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped, and with no includes or id table it lands in bindings[0], held
        // below as mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCateLabelThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are used: 0 for languageTabIndex and 1 for languageTabs, the
        // same numbering updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (TextView) bindings[0];
        // The bound view's tag is cleared once it has been mapped, and setRootTag then links the
        // root view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so this call replaces the all-ones
        // value with 0x10 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough for a full refresh because every mask tested in
                // executeBindings (0x1f, 0x1e, 0x1c, 0x14) contains 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits raised by observable callbacks that
            // have not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 8 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false, and a value of the wrong type makes the
        // cast throw ClassCastException.
        if (5 == variableId) {
            setLabelText((String) variable);
        }
        else if (8 == variableId) {
            setViewModel((CategorySongRootViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabelText(@Nullable String LabelText) {
        this.mLabelText = LabelText;
        synchronized(this) {
            // Bit 0x4 meets the masks 0x14 (text), 0x1c (click), 0x1e (margin) and 0x1f
            // (selection), so a new label refreshes all four.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CategorySongRootViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 misses only the 0x14 text mask, so a new view model re-reads both
            // observables and the command but keeps the text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 is the index and 1 the list.
        // Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onIndexChange((ObservableInt) object, fieldId);
            case 1 :
                return onListChange((ObservableList<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onIndexChange(ObservableInt Index, int fieldId) {
        // Only fieldId 0 counts as a change. Other field ids set no bit and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies only in 0x1f, so a new tab index re-evaluates selection but
                    // leaves text, margin and click binding alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onListChange(ObservableList<String> List, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 also reaches the 0x1e margin mask, since the label's position in the
                    // list may have moved.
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
            // Reading and zeroing the flags in one locked step means bits raised during this pass
            // survive and trigger the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String labelText = mLabelText;
        CategorySongRootViewModel viewModel = mViewModel;
        ObservableInt index = null;
        ObservableList<String> List = null;
        int indexGet = 0;
        int listIndexOfLabelText = 0;
        boolean indexGetViewModelLanguageTabsIndexOfLabelText = false;
        int marginStartOne = 0;
        CallbackHolder<String> languageTabCommand = null;
        if ((dirtyFlags & 0x1fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.languageTabIndex
                    index = viewModel.languageTabIndex;
                    // read viewModel.languageTabs
                    List = viewModel.languageTabs;
                }
                // Registration runs even for a null value, so slot 0 always follows the current
                // view model. A null drops any earlier listener.
                updateRegistration(0, index);
                updateRegistration(1, List);

                if (index != null) {
                    // read viewModel.languageTabIndex.get()
                    indexGet = index.get();
                }
                // indexOf returns -1 when the label is not in the list. Such a label then gets
                // margin 16 and is selected only if the tab index is also -1.
                if (List != null) {
                    // read viewModel.languageTabs.indexOf(labelText)
                    listIndexOfLabelText = List.indexOf(labelText);
                }

                // read viewModel.languageTabIndex.get() == viewModel.languageTabs.indexOf(labelText)
                indexGetViewModelLanguageTabsIndexOfLabelText = (indexGet) == (listIndexOfLabelText);
                // 0x1e leaves out the tab-index bit because the margin depends only on the label's
                // position. Example: languageTabs [a, b, c] with labelText b gives position 1 and
                // margin 16, while labelText a gives 0.
                if((dirtyFlags & 0x1eL) != 0) {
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
                // read viewModel.languageTabCommand
                languageTabCommand = viewModel.languageTabCommand;
            }
        }
        // 0x14 is the label bit plus the full-refresh bit, so the text is rewritten only when
        // labelText changed or after invalidateAll.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, labelText);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            ViewBindingAdapters.setViewSelected(this.mboundView0, indexGetViewModelLanguageTabsIndexOfLabelText);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            ViewBindingAdapters.setMarginStart2(this.mboundView0, marginStartOne);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The label text is the value handed to languageTabCommand on click. The command stays
            // null when no view model is set.
            ViewBindingAdapters.bindClickCommand(this.mboundView0, languageTabCommand, false, labelText, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.languageTabIndex
        flag 1 (0x2L): viewModel.languageTabs
        flag 2 (0x4L): labelText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): label is not the first tab
        flag 6 (0x40L): label is the first tab
    flag mapping end*/
}
