/*
 * Binds one tab label in the recommend tab row. The label shows its string and is marked selected
 * when the view model's selected index equals the string's position in its tab list. It gets a
 * start margin unless it is the first tab, and passes its string to the tab command on click. The
 * selected index and tab list are observed in slots 0 and 1. Their changes and the setters set
 * bits 0x1, 0x2, 0x4 (text), 0x8 (view model) and 0x10 (full refresh), which executeBindings tests
 * per view update.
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

public class ItemCateSingerLabelAreaBindingImpl extends ItemCateSingerLabelAreaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView labelText;

    public ItemCateSingerLabelAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCateSingerLabelAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the selected index, 1 for the tab list.
        super(bindingComponent, root, 2);
        this.labelText = (TextView) bindings[0];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone falls in every mask tested in executeBindings, so the first pass sets
                // text, selection, margin and click command.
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
        // Slot numbers match the updateRegistration calls; returning true from a handler asks the
        // base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedIndex((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelListItems((ObservableList) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSelectedIndex(ObservableInt ViewModelSelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelListItems(ObservableList<String> ViewModelListItems, int fieldId) {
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
        CallbackHolder viewModelRecommendTabCommand;

        if ((dirtyFlags & 0x1fL) != 0) {
            ObservableInt viewModelSelectedIndex;
            ObservableList<String> viewModelListItems;
            if (viewModel != null) {
                viewModelSelectedIndex = viewModel.recommendTabIndex;
                viewModelListItems = viewModel.recommendTabs;
            }
            else {
                viewModelSelectedIndex = null;
                viewModelListItems = null;
            }
            // Registering again on each pass keeps both subscriptions on the current view model's
            // observables; a null view model removes them.
            updateRegistration(0, viewModelSelectedIndex);
            boolean firstItem = true;
            updateRegistration(1, viewModelListItems);

            // Without the observables both values fall back to 0, so a label with no view model
            // counts as selected and as the first tab.
            int viewModelSelectedIndexIntGet = viewModelSelectedIndex != null ? viewModelSelectedIndex.get() : 0;
            int viewModelListItemsIndexOfText;
            if (viewModelListItems != null) {
                // indexOf gives -1 for a string not in the list. Example: tabs A, B, C with text B
                // and selected index 1 give position 1, so selected is true and the margin is 24.
                // Text A with the same index gives position 0, not selected, margin 0.
                viewModelListItemsIndexOfText = viewModelListItems.indexOf(text);
            }
            else {
                viewModelListItemsIndexOfText = 0;
            }
            textSelected = viewModelSelectedIndexIntGet == viewModelListItemsIndexOfText;
            // Mask 0x1e omits the selected-index bit, since moving the selection does not change a
            // label's position; the margin is then neither recomputed nor applied.
            long marginFlags = dirtyFlags & 0x1eL;
            if (marginFlags != 0L) {
                if (viewModelListItemsIndexOfText != 0) {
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
            // The command is read only for text, view-model or full-refresh changes, matching the
            // mask of the click binding below.
            viewModelRecommendTabCommand = (dirtyFlags & 0x1cL) != 0 && viewModel != null ? viewModel.recommendTabCommand : null;
        }
        else {
            viewModelRecommendTabCommand = null;
            textSelected = false;
            marginStart = 0;
        }

        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, text);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x1f: a change in any input can alter the selected state.
            ViewBindingAdapters.setViewSelected(this.labelText, textSelected);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

                ViewBindingAdapters.setMarginStart2(this.labelText, marginStart);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The label's own string is the command argument.
            ViewBindingAdapters.bindClickCommand(this.labelText, viewModelRecommendTabCommand, false, text, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
