/*
 * Binds one search tip row. The tip text and the view model's searchHint value go to
 * setSearchHighlight on tipView, and the root layout gets itemClickCommand with the tip text as
 * argument. Setting the tip, the view model or a new searchHint value sets a bit in mDirtyFlags
 * and requests a rebind, after which executeBindings reruns the bindings whose masks match.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSearchTipsBindingImpl extends ItemSearchTipsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSearchTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * mapBindings gives 2 views: index 0 is the root ConstraintLayout kept in mboundView0, and
     * index 1 is the tipView passed to super with 1 watched field. The final invalidateAll makes
     * the first pass run both bindings.
     */
    private ItemSearchTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is inside both masks used in executeBindings, so this alone forces a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * Id 6 is the tip text and 8 the view model; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setTipText((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.SearchTipsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 reaches both the click binding (0xe) and the highlight (0xf), since the tip text
     * feeds each.
     */
    public void setTipText(@Nullable java.lang.String TipText) {
        this.mTipText = TipText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.SearchTipsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals that searchHint's value changed. It sets 0x1, which only the highlight
     * mask includes, so the click binding is left as it was.
     */
    public final boolean onChangeViewModelField(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are read and zeroed under the lock, so changes made during the pass start the next
     * one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tipText = mTipText;
        java.lang.String javaLangStringViewModelSearchHintGet = null;
        com.fenvevia.karaoke.fragment.SearchTipsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchHint = null;
        zenvivik.compat.CallbackHolder<java.lang.String> viewModelItemClickCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xeL) != 0 && viewModel != null) {

                    // read viewModel.itemClickCommand
                    viewModelItemClickCommand = viewModel.itemClickCommand;
            }
            if (viewModel != null) {
                // read viewModel.searchHint
                viewModelSearchHint = viewModel.searchHint;
            }

            // Registering on each pass keeps the listener on the current view model's searchHint
            // field; with no view model, null is registered and the earlier listener goes away.
            updateRegistration(0, viewModelSearchHint);

            if (viewModelSearchHint != null) {
                // read viewModel.searchHint.get()
                javaLangStringViewModelSearchHintGet = viewModelSearchHint.get();
            }
        }
        // Example: a searchHint change gives flags 0x1; 0x1 & 0xe is 0, so only the highlight
        // below runs.
        if ((dirtyFlags & 0xeL) != 0) {

            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.mboundView0, viewModelItemClickCommand, false, tipText, false);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            zenvivik.compat.ViewBindingAdapters.setSearchHighlight(this.tipView, tipText, javaLangStringViewModelSearchHintGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchHint
        flag 1 (0x2L): tipText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
