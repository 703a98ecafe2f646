/*
 * Binds CommandNoticeDialogViewModel onto a notice dialog: two observable strings fill the title
 * and message, two more fill the button labels, and two click commands go onto the buttons.
 * Setting the view model, or a change in one of the strings, sets bits in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits under the object's lock, rereads only
 * the sources whose bits are set, re-registers listeners on the four strings, and writes only the
 * views that depend on them. Bit 0x10 stands for the view model itself and 0x20 for a full
 * invalidation, and every read mask includes both.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCommandNoticeBindingImpl extends FragmentCommandNoticeBinding {

    /**
     * Both tables are null, so mapBindings has no included layouts and no id-only views to place;
     * every slot is filled from a tagged view.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentCommandNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five binding slots, indices 0 to 4, are collected from the inflated tree before the
        // private constructor casts each one to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCommandNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable sources this binding can listen to, matching local ids
        // 0 to 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.fenvevia.widget.BydButton) bindings[4]
            , (com.fenvevia.widget.BydButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views, so they do not stay on the views.
        this.mboundView0.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point;
        // invalidateAll replaces that with 0x20, so the first executeBindings pass writes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 is part of every mask tested in
                // executeBindings and is enough by itself to refresh all the views.
                mDirtyFlags = 0x20L;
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

    /**
     * Only variable id 8 is accepted, and it is routed to setViewModel; any other id returns false
     * and changes nothing. A value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.work.CommandNoticeDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.work.CommandNoticeDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every read mask, so a new or null view model rereads all four strings
            // and both commands.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding are told that variable 8 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 title, 1 content, 2 sure text,
        // 3 cancel text. Each slot sets its own dirty bit: 0x1, 0x2, 0x4 and 0x8.
        switch (localFieldId) {
            case 0 :
                return onText1Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onText2Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onText3Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onText4Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onText1Changed(androidx.databinding.ObservableField<java.lang.String> Text1, int fieldId) {
        // fieldId 0 means the whole field changed, which is what ObservableField reports on set.
        // Other ids return false, and no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onText2Changed(androidx.databinding.ObservableField<java.lang.String> Text2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onText3Changed(androidx.databinding.ObservableField<java.lang.String> Text3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onText4Changed(androidx.databinding.ObservableField<java.lang.String> Text4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        zenvivik.compat.CallbackHolder viewModelCancelCommand = null;
        com.fenvevia.karaoke.fragment.work.CommandNoticeDialogViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelText3AndroidxDatabindingObservableFieldJavaLangString = null;
        java.lang.String javaLangStringViewModelText3 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText1AndroidxDatabindingObservableFieldJavaLangString = null;
        zenvivik.compat.CallbackHolder viewModelSureCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText4AndroidxDatabindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText2AndroidxDatabindingObservableFieldJavaLangString = null;
        java.lang.String javaLangStringViewModelText4 = null;
        java.lang.String javaLangStringViewModelText1 = null;
        java.lang.String javaLangStringViewModelText2 = null;

        // 0x3f covers all six bits. When none are set, no source is read and every view write
        // below is skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: if only titleText changed, dirtyFlags is 0x1. 0x1 & 0x31 is nonzero, so
            // this block runs, while the 0x32, 0x34 and 0x38 blocks and their view writes are
            // skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelText1AndroidxDatabindingObservableFieldJavaLangString = viewModel.titleText;
                    }
                    // This registers slot 0 even when the field is null, which drops the listener
                    // left from an earlier view model. Later changes come back through
                    // onFieldChange case 0.
                    updateRegistration(0, viewModelText1AndroidxDatabindingObservableFieldJavaLangString);


                // A null view model or field leaves the text null, and that null is what gets
                // written to the title.
                if (viewModelText1AndroidxDatabindingObservableFieldJavaLangString != null) {
                    // read viewModel.titleText.get()
                    javaLangStringViewModelText1 = viewModelText1AndroidxDatabindingObservableFieldJavaLangString.get();
                }
            }
            // The commands are plain fields with no listener, so they are reread only for bits
            // 0x10 or 0x20, meaning a replaced view model or a full invalidation.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.sureCommand
                        viewModelSureCommand = viewModel.sureCommand;
                        // read viewModel.cancelCommand
                        viewModelCancelCommand = viewModel.cancelCommand;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentText
                        viewModelText2AndroidxDatabindingObservableFieldJavaLangString = viewModel.contentText;
                    }
                    updateRegistration(1, viewModelText2AndroidxDatabindingObservableFieldJavaLangString);


                if (viewModelText2AndroidxDatabindingObservableFieldJavaLangString != null) {
                    // read viewModel.contentText.get()
                    javaLangStringViewModelText2 = viewModelText2AndroidxDatabindingObservableFieldJavaLangString.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sureText
                        viewModelText3AndroidxDatabindingObservableFieldJavaLangString = viewModel.sureText;
                    }
                    updateRegistration(2, viewModelText3AndroidxDatabindingObservableFieldJavaLangString);


                if (viewModelText3AndroidxDatabindingObservableFieldJavaLangString != null) {
                    // read viewModel.sureText.get()
                    javaLangStringViewModelText3 = viewModelText3AndroidxDatabindingObservableFieldJavaLangString.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cancelText
                        viewModelText4AndroidxDatabindingObservableFieldJavaLangString = viewModel.cancelText;
                    }
                    updateRegistration(3, viewModelText4AndroidxDatabindingObservableFieldJavaLangString);


                if (viewModelText4AndroidxDatabindingObservableFieldJavaLangString != null) {
                    // read viewModel.cancelText.get()
                    javaLangStringViewModelText4 = viewModelText4AndroidxDatabindingObservableFieldJavaLangString.get();
                }
            }
        }
        // The writes come after all reads, and each one uses the same mask as its read, so a view
        // is touched only when its source may have changed.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, javaLangStringViewModelText4);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both buttons are rebound together because both commands come from the same
            // view-model read; a null view model passes null commands to both.
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.cancelButton, viewModelCancelCommand, false, null, false);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.confirmButton, viewModelSureCommand, false, null, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, javaLangStringViewModelText3);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, javaLangStringViewModelText1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, javaLangStringViewModelText2);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel.contentText
        flag 2 (0x4L): viewModel.sureText
        flag 3 (0x8L): viewModel.cancelText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
