/*
 * Keeps a login layout in step with two sources. The root layout goes to setVisibilityWithAnim
 * with the negation of AccountManager's shared login state, and the button's click is bound to the
 * view model's back command. setViewModel and the login-state listener only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits and updates just the
 * views whose masks they hit.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.widget.BydButton;

import zenvivik.compat.AccountManager;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class LoginLayoutBindingImpl extends LoginLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_text, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final BydButton mboundView1;
    // end views

    public LoginLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout into 3 view slots: 0 and 1 are the bound root and button, and slot 2 is
        // the view found through the login_text id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoginLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BydButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone already selects both blocks in executeBindings, since it lies in
                // both the 0x5 and 0x6 masks, so plain assignment is enough for a full refresh.
                mDirtyFlags = 0x4L;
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
        // 8 is the id this binding maps to its view model; any other id returns false to tell the
        // caller nothing was set.
        if (8 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view model bit is set, so the next pass rebinds the click command without
            // rereading the login state, since 0x2 & 0x5 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLoginSuccessOnEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewmodelLoginSuccessOnEnabled(ObservableBoolean ViewmodelLoginSuccessOnEnabled, int fieldId) {
        // Only field id 0 marks the login state dirty and returns true to ask for a rebind; other
        // ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelLoginSuccessOnEnabled = false;
        CallbackHolder viewmodelBackCommand = null;
        BaseViewModel viewModel = mViewModel;
        ObservableBoolean viewmodelLoginSuccess = null;
        boolean viewmodelLoginSuccessOnEnabled1 = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if((dirtyFlags & 0x5L) != 0) {
                    // read AccountManager.getInstance().loginState
                    viewmodelLoginSuccess = AccountManager.getInstance().loginState;
                    // Registering under local id 0 is what routes later login-state changes into
                    // onFieldChange case 0.
                    updateRegistration(0, viewmodelLoginSuccess);

                    if(viewmodelLoginSuccess != null) {
                        // read loginState.get()
                        viewmodelLoginSuccessOnEnabled = viewmodelLoginSuccess.get();
                    }

                    // read !loginState.get()
                    viewmodelLoginSuccessOnEnabled1 = !viewmodelLoginSuccessOnEnabled;
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.backCommand
                        viewmodelBackCommand = viewModel.backCommand;
                    }
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // If loginState.get() is true the root is passed false; if it is false, or the state
            // is null so the value stays false, it is passed true.
            ViewBindingAdapters.setVisibilityWithAnim(this.mboundView0, viewmodelLoginSuccessOnEnabled1, false, 0, 0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.bindClickCommand(this.mboundView1, viewmodelBackCommand, false, null, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AccountManager.getInstance().loginState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
