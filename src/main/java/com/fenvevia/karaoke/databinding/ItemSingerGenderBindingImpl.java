/*
 * Binds one text item to a CateSingerViewModel. The item shows its key and is marked selected when
 * the key's position in sexList equals typeSelectedPos. It gets a start margin of 0 for the first
 * option and 16 otherwise, and sends clicks with the key to sexSelectCommand. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and updates only what they reach.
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

import com.fenvevia.karaoke.fragment.category.CateSingerViewModel;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class ItemSingerGenderBindingImpl extends ItemSingerGenderBinding {

    /**
     * Both are null because the layout has no includes and no views looked up by id, so mapping
     * collects only the root.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final TextView mboundView0;

    /**
     * The count of 1 maps just the root, so bindings[0] is the TextView the private constructor
     * stores.
     */
    public ItemSingerGenderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSingerGenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (TextView) bindings[0];
        // Clears the tag used during mapping, stores this binding on the root, then schedules the
        // first full bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all pending bits with 0x10, which every mask in executeBindings contains, so
        // the next pass rewrites text, selection, margin and click binding.
        synchronized(this) {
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
            setKey((String) variable);
        }
        else if (8 == variableId) {
            setViewModel((CateSingerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in all four masks of executeBindings. requestRebind only schedules a pass, so
     * several setter calls are folded into one.
     */
    public void setKey(@Nullable String Key) {
        this.mKey = Key;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x8 reaches every mask except the text one (0x14), so swapping the model never rewrites
     * the label; the new model's observables are registered on the next pass.
     */
    public void setViewModel(@Nullable CateSingerViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
                return onChangeViewModelTypeIndex((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTypeOptions((ObservableList<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is only in mask 0x1f, so an index change recomputes the selected state alone.
     */
    public final boolean onChangeViewModelTypeIndex(ObservableInt ViewModelTypeIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in masks 0x1f and 0x1e because a changed list can move the key, which changes
     * both selection and margin.
     */
    public final boolean onChangeViewModelTypeOptions(ObservableList<String> ViewModelTypeOptions, int fieldId) {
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
        long dirtyFlags;
        // Copying and zeroing under the lock means changes arriving mid-pass set fresh bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String key = mKey;
        CateSingerViewModel viewModel = mViewModel;
        boolean selected;
        int marginStart;
        CallbackHolder viewModelTypeSelectCommand;

        if ((dirtyFlags & 0x1fL) != 0) {
            ObservableInt viewModelTypeIndex;
            ObservableList<String> viewModelTypeOptions;
            if (viewModel != null) {
                viewModelTypeIndex = viewModel.typeSelectedPos;
                viewModelTypeOptions = viewModel.sexList;
            } else {
                viewModelTypeIndex = null;
                viewModelTypeOptions = null;
            }
            // Passing null drops the listener held for an earlier view model, so a replaced model
            // stops triggering this item.
            updateRegistration(0, viewModelTypeIndex);
            updateRegistration(1, viewModelTypeOptions);
            // Example: sexList ["A", "B"], key "B" and typeSelectedPos 1 give keyIndex 1 and
            // selected true. A key that is not in the list gives -1. Without a view model both
            // sides are 0, so the item counts as selected.
            int viewModelTypeIndexGet = viewModelTypeIndex != null ? viewModelTypeIndex.get() : 0;
            int keyIndex;
            if (viewModelTypeOptions != null) {
                keyIndex = viewModelTypeOptions.indexOf(key);
            } else {
                keyIndex = 0;
            }
            // selected when the key is the option at the current index
            selected = viewModelTypeIndexGet == keyIndex;
            // Skipped when only bit 0x1 is set, because the margin follows the key's list position
            // and not the selected index; keyIndex 0 gives 0, while 1 or -1 gives 16.
            if ((dirtyFlags & 0x1eL) != 0) {
                boolean isFirstOption = keyIndex == 0;
                dirtyFlags |= isFirstOption ? 0x40L : 0x20L;
                // the first option gets no start margin
                marginStart = isFirstOption ? 0 : 16;
            } else {
                marginStart = 0;
            }
            viewModelTypeSelectCommand = (dirtyFlags & 0x1cL) != 0 && viewModel != null ? viewModel.sexSelectCommand : null;
        } else {
            viewModelTypeSelectCommand = null;
            selected = false;
            marginStart = 0;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, key);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            ViewBindingAdapters.setViewSelected(this.mboundView0, selected);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            ViewBindingAdapters.setMarginStart2(this.mboundView0, marginStart);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // With no view model the command passed here is null.
            ViewBindingAdapters.bindClickCommand(this.mboundView0, viewModelTypeSelectCommand, false, key, false);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
