/*
 * Binds the clear-cache layout to ClearCacheViewModel through dirty flags: bit 0x1 marks a new
 * view model and bit 0x2 a full invalidation. setVariable or setViewModel sets a bit and requests
 * a rebind. executeBindings later consumes the flags and attaches the view model's cancel and
 * confirm commands to the two buttons. No observable fields are tracked, so only replacing the
 * view model or invalidating causes a rebind.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.R;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class ActivityClearCacheBindingImpl extends ActivityClearCacheBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        includes = null;
        // These views have ids but no binding expression: title_text goes to slot 3 and
        // content_text to slot 4 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.content_text, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ActivityClearCacheBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: 0 is the root FrameLayout, 1 and 2 are the confirm and cancel
        // buttons, and 3 and 4 are the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private ActivityClearCacheBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenvevia.widget.BydButton) bindings[2]
            , (com.fenvevia.widget.BydButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // initialize
        this.cancelButton.setTag(null);
        // Tags are reset to null after mapBindings has used them to locate the bound views.
        this.confirmButton.setTag(null);
        this.rootLayout =  (android.widget.FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-invalidation bit remains until
                // setViewModel adds 0x1.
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
        // 8 is the only variable id this binding accepts, matching getVariableId in
        // ClearCacheActivity; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.cache.ClearCacheViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(@Nullable com.fenvevia.karaoke.cache.ClearCacheViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made while binding sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.karaoke.cache.ClearCacheViewModel viewModel = this.viewModel;
        // For example, invalidateAll gives 0x2 and setViewModel ORs in 0x1; 0x3 & 0x3 is non-zero,
        // so both buttons are rebound. With a null view model, both buttons get null commands.
        if ((dirtyFlags & 0x3L) != 0) {
            CallbackHolder viewModelCancelCommand = null;
            CallbackHolder viewModelConfirmCommand = null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cancelCommand
                    viewModelCancelCommand = viewModel.cancelCommand;
                    // read viewModel.confirmCommand
                    viewModelConfirmCommand = viewModel.confirmCommand;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                ViewBindingAdapters.bindClickCommand(this.cancelButton, viewModelCancelCommand, false, null, false);
                ViewBindingAdapters.bindClickCommand(this.confirmButton, viewModelConfirmCommand, false, null, false);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
