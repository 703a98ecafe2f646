/*
 * Binds the switch-song tip dialog's two buttons to the view model's confirm and cancel callbacks.
 * No observable is watched, so only setViewModel or invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then clears the bits and binds both buttons again, together,
 * from the current view model.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fenvevia.karaoke.R;

public class FragmentSwitchSongTipDialogBindingImpl extends FragmentSwitchSongTipDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These are id-only views; indices 1 and 2 of the six-entry array are the tagged buttons,
        // and 0 is the root frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageView, 3);
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.checkBox, 5);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentSwitchSongTipDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSwitchSongTipDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, matching an onFieldChange that always returns false; negativeButton
        // comes from index 1 and positiveButton from index 2.
        super(bindingComponent, root, 0
            , (com.fenvevia.widget.BydCheckBox) bindings[5]
            , (com.fenvevia.widget.BydButton) bindings[2]
            , (com.fenvevia.widget.BydButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags of the views that mapBindings found by tag.
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial value to 0x2, so the first pass, whose mask 0x3 includes
        // it, binds both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Only variable id 8 is accepted; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.mv.dialog.MvSwitchSongDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.mv.dialog.MvSwitchSongDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateRegistration here, so no field change can need a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.karaoke.mv.dialog.MvSwitchSongDialogViewModel viewModel = mViewModel;
        zenvivik.compat.CallbackHolder viewModelCancelCommand = null;
        zenvivik.compat.CallbackHolder viewModelConfirmCommand = null;

        // With a null view model, both commands stay null and both buttons get null commands.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelConfirmCommand = viewModel.confirmCallback;
                    viewModelCancelCommand = viewModel.cancelCallback;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons pass a null argument, unlike the song platform cards, which each pass a
            // card string.
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.positiveButton, viewModelConfirmCommand, false, null, false);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.negativeButton, viewModelCancelCommand, false, null, false);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
