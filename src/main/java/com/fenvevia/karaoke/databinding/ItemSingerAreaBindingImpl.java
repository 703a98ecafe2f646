/*
 * Binds one area entry to a single TextView. The text is the area name, and the view is marked
 * selected when the view model's areaSelectedpos equals the name's index in areaList. The start
 * margin is 0 for the first list entry and 16 otherwise, and a click sends the name to
 * areaSelectCommand. The selected position and the list are watched as local fields 0 and 1;
 * together with the two setters and invalidateAll they set five bits that executeBindings matches
 * against per-binding masks.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSingerAreaBindingImpl extends ItemSingerAreaBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView mboundView0;

    public ItemSingerAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * mapBindings returns 1 view, the root TextView, kept in mboundView0; super gets 2 because two
     * observable fields are watched. invalidateAll then sets 0x10, which every mask contains.
     */
    private ItemSingerAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 is the full-refresh bit and appears in 0x1f, 0x1e, 0x1c and 0x14, so each binding
     * reruns.
     */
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
            return mDirtyFlags != 0;
        }
    }
    /**
     * Id 5 sets the area name and 8 the view model; others return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setAreaName((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.category.CateSingerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in every mask, since the text, selection, margin and click all depend on the
     * name.
     */
    public void setAreaName(@Nullable java.lang.String AreaName) {
        this.mAreaName = AreaName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x8 skips only the text binding (mask 0x14), which uses the name alone.
     */
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.category.CateSingerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Local field 0 is areaSelectedpos and 1 is areaList, matching the updateRegistration calls in
     * executeBindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeAreaList((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A selection change sets 0x1, which only the selected-state mask 0x1f contains.
     */
    public final boolean onChangeSelectedIndex(androidx.databinding.ObservableInt SelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A list change sets 0x2, which reaches the selected state and the margin because both use the
     * name's index in the list.
     */
    public final boolean onChangeAreaList(androidx.databinding.ObservableList<java.lang.String> AreaList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a change during binding is kept for the
     * next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.karaoke.fragment.category.CateSingerViewModel viewModel = mViewModel;
        java.lang.String areaName = mAreaName;
        androidx.databinding.ObservableInt viewModelSelectedIndex = null;
        androidx.databinding.ObservableList<java.lang.String> viewModelAreaList = null;
        int viewModelSelectedIndexGet = 0;
        zenvivik.compat.CallbackHolder<java.lang.String> viewModelAreaSelectCommand = null;
        int valPaddingStartViewModelSelectedIndexAreaListIndexOfViewModelAreaListAreaName = 0;
        boolean viewModelSelectedIndexAreaListIndexOfViewModelAreaListAreaName = false;
        int viewModelAreaListIndexOfViewModelAreaListAreaName = 0;
        boolean viewModelAreaListIndexOfViewModelAreaListAreaNameEquals0ViewModelAreaListAreaName = false;

        if ((dirtyFlags & 0x1fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.areaSelectedpos
                    viewModelSelectedIndex = viewModel.areaSelectedpos;
                    // read viewModel.areaList
                    viewModelAreaList = viewModel.areaList;
                }

            // Both registrations run on every pass, so the listeners follow the current view
            // model's fields, or are removed when it is null.
            updateRegistration(0, viewModelSelectedIndex);
            updateRegistration(1, viewModelAreaList);


            if (viewModelSelectedIndex != null) {
                // read viewModel.areaSelectedpos.get()
                viewModelSelectedIndexGet = viewModelSelectedIndex.get();
            }
            // Example: with areaList [A, B, C] and areaName B, indexOf gives 1; areaSelectedpos 1
            // makes the selected flag true, and 2 makes it false.
            if (viewModelAreaList != null) {
                // read viewModel.areaList.indexOf(areaName)
                viewModelAreaListIndexOfViewModelAreaListAreaName = viewModelAreaList.indexOf(areaName);
            }
            // read viewModel.areaSelectedpos.get() == viewModel.areaList.indexOf(areaName)
            viewModelSelectedIndexAreaListIndexOfViewModelAreaListAreaName = (viewModelSelectedIndexGet) == (viewModelAreaListIndexOfViewModelAreaListAreaName);

            // The margin depends on the list position, not on the selection, so bit 0x1 is left
            // out of this mask.
            if ((dirtyFlags & 0x1eL) != 0) {

                    // read 0 == viewModelAreaListIndexOfViewModelAreaListAreaName
                    viewModelAreaListIndexOfViewModelAreaListAreaNameEquals0ViewModelAreaListAreaName = true && (0) == (viewModelAreaListIndexOfViewModelAreaListAreaName);
                if((dirtyFlags & 0x1eL) != 0) {
                    if(viewModelAreaListIndexOfViewModelAreaListAreaNameEquals0ViewModelAreaListAreaName) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read 0 == viewModelAreaListIndexOfViewModelAreaListAreaName ? 0 : 16
                    valPaddingStartViewModelSelectedIndexAreaListIndexOfViewModelAreaListAreaName = ((viewModelAreaListIndexOfViewModelAreaListAreaNameEquals0ViewModelAreaListAreaName) ? (0) : (16));
            }
            if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {

                    // read viewModel.areaSelectCommand
                    viewModelAreaSelectCommand = viewModel.areaSelectCommand;
            }
        }
        // The text changes only with the name or a full refresh, hence mask 0x14.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, areaName);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            zenvivik.compat.ViewBindingAdapters.setViewSelected(this.mboundView0, viewModelSelectedIndexAreaListIndexOfViewModelAreaListAreaName);
        }
        // Example: for areaName A at index 0 the margin is 0; for B at index 1 it is 16.
        if ((dirtyFlags & 0x1eL) != 0) {

            zenvivik.compat.ViewBindingAdapters.setMarginStart2(this.mboundView0, valPaddingStartViewModelSelectedIndexAreaListIndexOfViewModelAreaListAreaName);
        }
        // The command comes from the view model and the argument is the name, so list or selection
        // changes (0x1, 0x2) do not rebind the click.
        if ((dirtyFlags & 0x1cL) != 0) {

            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.mboundView0, viewModelAreaSelectCommand, false, areaName, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.areaSelectedpos
        flag 1 (0x2L): viewModel.areaList
        flag 2 (0x4L): areaName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): 0 == viewModelAreaListIndexOfViewModelAreaListAreaName ? 0 : 16
        flag 6 (0x40L): 0 == viewModelAreaListIndexOfViewModelAreaListAreaName ? 0 : 16
    flag mapping end*/
}
