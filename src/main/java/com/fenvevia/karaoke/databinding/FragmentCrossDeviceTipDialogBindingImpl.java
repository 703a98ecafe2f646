/*
 * Binds CrossDeviceDialogViewModel onto a dialog with two content containers, a title, five option
 * texts and several buttons. showTip decides which container is shown, isChineseLocale is passed
 * to each text's string lookup, and isNightMode is passed to each text's color lookup. One
 * selectCommand emitter is bound to four buttons, each with a distinct integer argument. Changes
 * set bits in mDirtyFlags (0x1 showTip, 0x2 locale, 0x4 night mode, 0x8 view model, 0x10 full
 * invalidation). executeBindings takes and clears them under the lock, rereads the flagged sources
 * and rewrites only the dependent views.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.karaoke.R;

public class FragmentCrossDeviceTipDialogBindingImpl extends FragmentCrossDeviceTipDialogBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids place untagged views into slots 13 to 17 of the eighteen-slot array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.splitLineMaxFirst, 13);
        sViewsWithIds.put(R.id.splitLineMaxSecond, 14);
        sViewsWithIds.put(R.id.mainButtonGroup, 15);
        sViewsWithIds.put(R.id.subButtonGroup, 16);
        sViewsWithIds.put(R.id.cbDevice1, 17);
    }

    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    @NonNull
    public final com.fenvevia.widget.BydButton positiveButton;
    @NonNull
    public final com.fenvevia.widget.BydButton negativeButton;
    @NonNull
    public final android.widget.TextView fifthOption;

    public FragmentCrossDeviceTipDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots cover indices 0 to 17, up to the highest index given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCrossDeviceTipDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable sources can be registered, matching local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.fenvevia.widget.BydCheckBox) bindings[17]
            , (com.fenvevia.widget.BydButton) bindings[9]
            , (com.fenvevia.widget.BydButton) bindings[15]
            , (com.fenvevia.karaoke.view.KaraokeDialogTextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        // The positive and negative buttons are held only in this class; executeBindings binds
        // them to selectCommand with arguments 2 and 3.
        this.positiveButton = (com.fenvevia.widget.BydButton) bindings[11];
        this.positiveButton.setTag(null);
        this.negativeButton = (com.fenvevia.widget.BydButton) bindings[12];
        this.negativeButton.setTag(null);
        this.fifthOption = (android.widget.TextView) bindings[8];
        this.fifthOption.setTag(null);
        this.confirmButton.setTag(null);
        this.secondOption.setTag(null);
        this.firstOption.setTag(null);
        this.thirdOption.setTag(null);
        this.fourthOption.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x10, which every mask includes, so the first pass writes all the
        // bound views.
        invalidateAll();
    }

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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false and leaves the view model
        // unchanged.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.crossdevice.dialog.CrossDeviceDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.crossdevice.dialog.CrossDeviceDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every mask in executeBindings, so replacing the view model
            // refreshes texts, colors, visibility and click bindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is showTip, slot 1 isChineseLocale and slot 2 isNightMode, each setting dirty bit
        // 0x1, 0x2 or 0x4.
        switch (localFieldId) {
            case 0 :
                return onFlag1Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onFlag2Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onFlag3Changed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onFlag1Changed(androidx.databinding.ObservableBoolean Flag1, int fieldId) {
        // Only fieldId 0, meaning a whole-value change, marks the bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag2Changed(androidx.databinding.ObservableBoolean Flag2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag3Changed(androidx.databinding.ObservableBoolean Flag3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change during the pass leads to
            // a fresh pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFlag1Get = false;
        zenvivik.compat.CallbackHolder<java.lang.Integer> viewModelEventEmitter = null;
        com.fenvevia.karaoke.crossdevice.dialog.CrossDeviceDialogViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelFlag1 = null;
        androidx.databinding.ObservableBoolean viewModelFlag2 = null;
        boolean notViewModelFlag1Get = false;
        androidx.databinding.ObservableBoolean viewModelFlag3 = null;
        boolean viewModelFlag2Get = false;
        boolean flagNightMode1 = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // selectCommand is a plain field and is reread only on bit 0x8 or 0x10.
            if ((dirtyFlags & 0x18L) != 0) {
                // read viewModel.selectCommand
                if (viewModel != null) {
                    viewModelEventEmitter = viewModel.selectCommand;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTip
                        viewModelFlag1 = viewModel.showTip;
                    }
                    // Slot 0 is registered even with a null field, which drops the listener from
                    // any earlier view model.
                    updateRegistration(0, viewModelFlag1);


                // Example: when showTip is true, viewModelFlag1Get is true and its negation is
                // false. With a null view model the value stays false, so the negation becomes
                // true.
                if (viewModelFlag1 != null) {
                    // read viewModel.showTip.get()
                    viewModelFlag1Get = viewModelFlag1.get();
                }


                // read !viewModel.showTip.get()
                notViewModelFlag1Get = !viewModelFlag1Get;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isChineseLocale
                        viewModelFlag2 = viewModel.isChineseLocale;
                    }
                    updateRegistration(1, viewModelFlag2);


                // A null view model or field leaves the locale flag false.
                if (viewModelFlag2 != null) {
                    // read viewModel.isChineseLocale.get()
                    viewModelFlag2Get = viewModelFlag2.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNightMode
                        viewModelFlag3 = viewModel.isNightMode;
                    }
                    updateRegistration(2, viewModelFlag3);


                if (viewModelFlag3 != null) {
                    // read viewModel.isNightMode.get()
                    flagNightMode1 = viewModelFlag3.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Each text gets a fixed string resource plus the locale flag, so a change to
            // isChineseLocale (bit 0x2) rewrites all seven texts together.
            zenvivik.compat.TextBindingAdapters.setTextRes(this.fifthOption, viewModelFlag2Get, R.string.cross_device_option_five, null, 0, null);
            zenvivik.compat.TextBindingAdapters.setTextRes(this.confirmButton, viewModelFlag2Get, R.string.cross_device_confirm, null, 0, null);
            zenvivik.compat.TextBindingAdapters.setTextRes(this.secondOption, viewModelFlag2Get, R.string.cross_device_option_two, null, 0, null);
            zenvivik.compat.TextBindingAdapters.setTextRes(this.firstOption, viewModelFlag2Get, R.string.cross_device_option_one, null, 0, null);
            zenvivik.compat.TextBindingAdapters.setTextRes(this.thirdOption, viewModelFlag2Get, R.string.cross_device_option_three, null, 0, null);
            zenvivik.compat.TextBindingAdapters.setTextRes(this.fourthOption, viewModelFlag2Get, R.string.cross_device_option_four, null, 0, null);
            zenvivik.compat.TextBindingAdapters.setTextRes(this.titleText, viewModelFlag2Get, R.string.cross_device_title, null, 0, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The same emitter goes to all four buttons, with argument 0 for close, 1 for confirm,
            // 2 for positive and 3 for negative; that integer is the only difference between the
            // calls.
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.closeButton, viewModelEventEmitter, false, 0, false);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.positiveButton, viewModelEventEmitter, false, 2, false);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.negativeButton, viewModelEventEmitter, false, 3, false);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.confirmButton, viewModelEventEmitter, false, 1, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // This value is viewModel.isNightMode. The options use two different
            // fixed color ids, and the title uses a third.
            zenvivik.compat.TextBindingAdapters.setTextColorRes(this.fifthOption, flagNightMode1, R.color.cross_device_option_text, 0, 0, false);
            zenvivik.compat.TextBindingAdapters.setTextColorRes(this.secondOption, flagNightMode1, R.color.cross_device_option_text, 0, 0, false);
            zenvivik.compat.TextBindingAdapters.setTextColorRes(this.firstOption, flagNightMode1, R.color.cross_device_option_text_current, 0, 0, false);
            zenvivik.compat.TextBindingAdapters.setTextColorRes(this.thirdOption, flagNightMode1, R.color.cross_device_option_text_current, 0, 0, false);
            zenvivik.compat.TextBindingAdapters.setTextColorRes(this.fourthOption, flagNightMode1, R.color.cross_device_option_text, 0, 0, false);
            zenvivik.compat.TextBindingAdapters.setTextColorRes(this.titleText, flagNightMode1, R.color.secondary_text, 0, 0, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Exactly one of the two containers gets true: mboundView1 when showTip is false,
            // which includes a null view model, and mboundView10 when it is true.
            zenvivik.compat.ViewBindingAdapters.setVisibilityWithAnim(this.mboundView1, notViewModelFlag1Get, false, 0, 0);
            zenvivik.compat.ViewBindingAdapters.setVisibilityWithAnim(this.mboundView10, viewModelFlag1Get, false, 0, 0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showTip
        flag 1 (0x2L): viewModel.isChineseLocale
        flag 2 (0x4L): viewModel.isNightMode
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
