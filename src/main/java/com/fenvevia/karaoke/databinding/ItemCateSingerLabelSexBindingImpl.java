/*
 * Binds one label in the genre tab row. The label shows its string, is selected when the view
 * model's genre tab index equals the string's position in its genre tab list, and gets a start
 * margin unless it is first in that list. A click passes the string to the genre tab command. The
 * index and list are observed in slots 0 and 1. Together with the setters they set bits 0x1, 0x2,
 * 0x4 (text), 0x8 (view model) and 0x10 (full refresh), which executeBindings tests before each
 * view update.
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

public class ItemCateSingerLabelSexBindingImpl extends ItemCateSingerLabelSexBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView labelText;

    public ItemCateSingerLabelSexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCateSingerLabelSexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the genre tab index, 1 for the genre tab list.
        super(bindingComponent, root, 2);
        this.labelText = (TextView) bindings[0];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask checked in executeBindings, so one pass sets all four
                // label properties.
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
        if (5 == variableId) {
            setText((String) variable);
        }
        else if (8 == variableId) {
            setViewModel((CategorySongRootViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CategorySongRootViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration below; a true result makes the base class schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGenreTabIndex((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelGenreTabs((ObservableList) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelGenreTabIndex(ObservableInt ViewModelGenreTabIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelGenreTabs(ObservableList<String> ViewModelGenreTabs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;
        CategorySongRootViewModel viewModel = mViewModel;
        boolean textSelected;
        int marginStart;
        CallbackHolder viewModelGenreTabCommand;

        if ((dirtyFlags & 0x1fL) != 0) {
            ObservableInt viewModelGenreTabIndex;
            ObservableList<String> viewModelGenreTabs;
            if (viewModel != null) {
                viewModelGenreTabIndex = viewModel.genreTabIndex;
                viewModelGenreTabs = viewModel.genreTabs;
            }
            else {
                viewModelGenreTabIndex = null;
                viewModelGenreTabs = null;
            }
            // Each pass registers the current view model's observables again, replacing older
            // ones, or removes them when the view model is null.
            updateRegistration(0, viewModelGenreTabIndex);
            boolean firstItem = true;
            updateRegistration(1, viewModelGenreTabs);

            // Both values default to 0 when missing, so a label without a view model reads as
            // selected and first, with no margin.
            int viewModelGenreTabIndexIntGet = viewModelGenreTabIndex != null ? viewModelGenreTabIndex.get() : 0;
            int viewModelGenreTabsIndexOfText;
            if (viewModelGenreTabs != null) {
                // Example: genre tabs X, Y with text Y and index 1 give position 1, so it is
                // selected with margin 24. A string missing from the list gets -1, a margin of 24,
                // and is selected only if the index is also -1.
                viewModelGenreTabsIndexOfText = viewModelGenreTabs.indexOf(text);
            }
            else {
                viewModelGenreTabsIndexOfText = 0;
            }
            textSelected = viewModelGenreTabIndexIntGet == viewModelGenreTabsIndexOfText;
            // The selected-index bit is excluded because a label's position, and so its margin,
            // does not depend on which tab is selected.
            long marginFlags = dirtyFlags & 0x1eL;
            if (marginFlags != 0L) {
                if (viewModelGenreTabsIndexOfText != 0) {
                    firstItem = false;
                }
                if (marginFlags != 0L) {
                    dirtyFlags |= firstItem ? 0x40L : 0x20L;
                }
                // every label but the first keeps a start margin
                if (!firstItem) {
                    marginStart = 24;
                }
                else {
                    marginStart = 0;
                }
            }
            else {
                marginStart = 0;
            }
            // Read only for text, view-model or full-refresh changes, the same mask that gates the
            // click binding.
            viewModelGenreTabCommand = (dirtyFlags & 0x1cL) != 0 && viewModel != null ? viewModel.genreTabCommand : null;
        }
        else {
            viewModelGenreTabCommand = null;
            textSelected = false;
            marginStart = 0;
        }

        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, text);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // Any of the five input bits can change the selected state, hence mask 0x1f.
            ViewBindingAdapters.setViewSelected(this.labelText, textSelected);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

                ViewBindingAdapters.setMarginStart2(this.labelText, marginStart);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The label string is handed to the genre tab command as its argument.
            ViewBindingAdapters.bindClickCommand(this.labelText, viewModelGenreTabCommand, false, text, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
