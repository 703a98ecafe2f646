/*
 * Binds the settings screen to a MySettingsViewModel with a dirty-bit scheme: four observable
 * slots use bits 0x1 to 0x8, the view model 0x10 and a full rebind 0x20. Callbacks and
 * setViewModel only set bits and ask for a rebind. executeBindings takes and clears the bits under
 * the lock, reads only the dirty values, re-registers listeners on the current observables, and
 * updates the matching views. One click command serves three views, each bound with its own
 * integer.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.fragment.setting.MySettingsViewModel;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.KaraokeImageView;

import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;
import zenvivik.compat.CallbackHolder;

public class FragmentMySettingsBindingImpl extends FragmentMySettingsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is found by id alone; every mapped view comes from the layout's
     * tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // Bits 0-3 mark the registered observables, 0x10 the view model, 0x20 a full rebind.
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final ConstraintLayout mboundView3;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView7;

    public FragmentMySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indices 0 to 7, which is the highest bindings index the constructor reads plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the observable slot count, 0 to 3, shared by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[6]
            , (KaraokeImageView) bindings[1]
            );
        this.frameLeft.setTag(null);
        this.frameRight.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Narrows the initial -1L to the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so on its own it refreshes every
                // view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false.
        if (8 == variableId) {
            setViewModel((MySettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MySettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every value mask includes 0x10, so the next pass re-reads all values and
            // re-registers all four slots against the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 isChineseLocale, 1 emptyFlag, 2 isNightMode, 3 windowMode; returning true makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onFirstBoolChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onSecondBoolChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onThirdBoolChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onModeChanged((ObservableField<MediaWindowMode>) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstBoolChanged(ObservableBoolean isChinese, int fieldId) {
        // Field id 0 is the whole-value change; bit 0x1 relabels the three settings texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondBoolChanged(ObservableBoolean isLittleScreenUi, int fieldId) {
        // Bit 0x2 reapplies the root padding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onThirdBoolChanged(ObservableBoolean isNightMode, int fieldId) {
        // Bit 0x4 swaps the image for the current UI mode.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModeChanged(ObservableField<MediaWindowMode> mediaWindowMode, int fieldId) {
        // Bit 0x8 recomputes the panel size for mboundView3.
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
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives mid-pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass; a null model yields false flags, a null command and the
        // 806.0f panel size.
        MySettingsViewModel viewModel = mViewModel;
        CallbackHolder<Integer> clickCommand;
        boolean isLittleScreenUi;
        boolean isNightMode;
        float panelSize;
        boolean isChinese;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean isChineseObservable = (viewModel != null) ? viewModel.isChineseLocale : null;
                updateRegistration(0, isChineseObservable);
                isChinese = (isChineseObservable != null) ? isChineseObservable.get() : false;
            } else {
                isChinese = false;
            }
            // The command is a plain field, so it is re-read only when the view model changes or a
            // full rebind runs.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                clickCommand = viewModel.settingCommand;
            } else {
                clickCommand = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean isLittleScreenUiObservable = (viewModel != null) ? viewModel.emptyFlag : null;
                updateRegistration(1, isLittleScreenUiObservable);
                isLittleScreenUi = (isLittleScreenUiObservable != null) ? isLittleScreenUiObservable.get() : false;
            } else {
                isLittleScreenUi = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean isNightModeObservable = (viewModel != null) ? viewModel.isNightMode : null;
                updateRegistration(2, isNightModeObservable);
                isNightMode = (isNightModeObservable != null) ? isNightModeObservable.get() : false;
            } else {
                isNightMode = false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<MediaWindowMode> mediaWindowModeObservable = (viewModel != null) ? viewModel.windowMode : null;
                updateRegistration(3, mediaWindowModeObservable);
                // A null observable or a null value compares unequal to LAND_RIGHT_23, so either
                // one takes the 806 branch.
                boolean isLandRight = ((mediaWindowModeObservable != null) ? mediaWindowModeObservable.get() : null) == MediaWindowMode.LAND_RIGHT_23;
                dirtyFlags |= isLandRight ? 0x80L : 0x40L;
                // Example: windowMode LAND_RIGHT_23 gives 732.0f; any other mode, or none, gives
                // 806.0f.
                panelSize = isLandRight ? 732.0f : 806.0f;
            } else {
                // This placeholder never reaches the view, because the layout block below tests
                // the same 0x38 mask.
                panelSize = 0.0f;
            }
        } else {
            isChinese = false;
            isNightMode = false;
            isLittleScreenUi = false;
            clickCommand = null;
            panelSize = 0.0f;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The same command is bound three times, with 1 for frameLeft, 2 for frameRight and 0
            // for imageView.
            ViewBindingAdapters.bindClickCommand(this.frameLeft, clickCommand, false, 1, false);
            ViewBindingAdapters.bindClickCommand(this.frameRight, clickCommand, false, 2, false);
            ViewBindingAdapters.bindClickCommand(this.imageView, clickCommand, false, 0, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapters.setImageWithUiMode(this.imageView, R.drawable.icon_public_leftarrow_svg, isNightMode);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Padding follows the view model's emptyFlag.
            ViewBindingAdapters.setPaddingByPlayerType(this.mboundView0, isLittleScreenUi);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // All three labels switch together on the locale flag.
            TextBindingAdapters.setLocalizedLabel(this.mboundView2, isChinese, R.string.settings_about, null, 0, null);
            TextBindingAdapters.setLocalizedLabel(this.mboundView5, isChinese, R.string.settings_clear_cache, null, 0, null);
            TextBindingAdapters.setLocalizedLabel(this.mboundView7, isChinese, R.string.about_privacy_policy, null, 0, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Only the first size argument carries a value; the rest are null or false.
            CardBindingAdapter.setLayout(this.mboundView3, panelSize, null, null, null, null, null, null, false);
        }
    }
}
