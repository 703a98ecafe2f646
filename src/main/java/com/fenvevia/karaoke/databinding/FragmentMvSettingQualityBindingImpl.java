/*
 * Keeps the MV quality settings views in step with an MvSettingQualityMode. setQuality, a change
 * in its playbackQuality (slot 0) or isNightMode (slot 1), and invalidateAll each set a dirty bit
 * and schedule a rebind. executeBindings then clears the bits and updates only the groups they
 * cover. playbackQuality decides which buttons are enabled, isNightMode picks text colours, the
 * mode's qualityListener is bound to six views, and the device type decides whether the container
 * and the hint show.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.karaoke.BR;

import com.fenvevia.karaoke.R;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.UiStyleHelper;
import zenvivik.compat.ViewBindingAdapters;

/**
 * Dirty bits: 0x1 playbackQuality, 0x2 isNightMode, 0x4 quality replaced, 0x8 full rebind.
 */
public class FragmentMvSettingQualityBindingImpl extends FragmentMvSettingQualityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id, so all 9 slots of the binding array come from binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentMvSettingQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns views 0 to 8, and the private constructor casts each one to its
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMvSettingQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for playbackQuality, 1 for isNightMode.
        super(bindingComponent, root, 2
            , (com.fenvevia.widget.BydButton) bindings[7]
            , (com.fenvevia.widget.BydButton) bindings[8]
            , (com.fenvevia.widget.BydButton) bindings[5]
            , (com.fenvevia.widget.BydButton) bindings[3]
            , (com.fenvevia.widget.BydButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tag on each view once a field holds it.
        this.qualityButton4.setTag(null);
        this.qualityButton5.setTag(null);
        this.qualityButton3.setTag(null);
        this.qualityButton1.setTag(null);
        this.qualityButton2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        // setRootTag links the root to this binding; invalidateAll then replaces the all-ones
        // start value with 0x8.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask in executeBindings, so assigning it alone still redraws
                // every group.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A locked read, matching the locked writes.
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
        // Only variable id 8 reaches setQuality; any other id returns false.
        if (8 == variableId) {
            setQuality((com.fenvevia.karaoke.mv.setting.mode.MvSettingQualityMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuality(@Nullable com.fenvevia.karaoke.mv.setting.mode.MvSettingQualityMode Quality) {
        this.mQuality = Quality;
        synchronized(this) {
            // 0x4 is in the 0xc, 0xd and 0xe masks, so a new quality object rebinds listeners,
            // enabled states and colours, but not the device-only visibility group.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is playbackQuality and slot 1 is isNightMode, matching the order executeBindings
        // registers them.
        switch (localFieldId) {
            case 0 :
                return onChangeQualityResolutionObservableInt((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeQualitySwitchObservableBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeQualityResolutionObservableInt(androidx.databinding.ObservableInt QualityResolutionObservableInt, int fieldId) {
        // Only BR._all notifications mark playbackQuality dirty; the true result makes the base
        // class schedule a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    public final boolean onChangeQualitySwitchObservableBoolean(androidx.databinding.ObservableBoolean QualitySwitchObservableBoolean, int fieldId) {
        // isNightMode follows the same rule and sets 0x2.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change during this pass schedules
        // another.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.karaoke.mv.setting.mode.MvSettingQualityMode quality = mQuality;
        long styleFlags = dirtyFlags & 0x8L;
        if (styleFlags != 0 && styleFlags != 0) {
            // 0x20 and 0x10 only record the result of the device check; no update tests them.
            dirtyFlags |= UiStyleHelper.isStandaloneDeviceType() ? 0x20L : 0x10L;
        }
        boolean qualityResolutionNotZero = false;
        boolean qualityResolutionIsZero = false;
        CallbackHolder<Integer> qualityListener = null;
        boolean qualitySwitchSwitch = false;
        androidx.databinding.ObservableInt qualityResolution = null;
        int qualityResolutionObservableInt = 0;
        androidx.databinding.ObservableBoolean qualitySwitch = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // playbackQuality is read and registered when it changed, when the quality was
                // replaced, or on a full rebind; with a null quality or observable, its value is
                // 0.
                if ((dirtyFlags & 0xdL) != 0) {



                                if (quality != null) {
                                    qualityResolution = quality.playbackQuality;
                                }
                                updateRegistration(0, qualityResolution);


                                if (qualityResolution != null) {
                                    qualityResolutionObservableInt = qualityResolution.get();
                                }


                                // Both flags come from one value. Example: 0 gives isZero true and
                                // notZero false; 3 gives the reverse.
                                qualityResolutionNotZero = (qualityResolutionObservableInt != 0);
                                qualityResolutionIsZero = (qualityResolutionObservableInt == 0);
                }
                // The listener depends only on the quality object, so a change in its observables
                // does not rebind the clicks.
                if ((dirtyFlags & 0xcL) != 0 && quality != null) {
                                    qualityListener = quality.qualityListener;
                }
                if ((dirtyFlags & 0xeL) != 0) {



                                if (quality != null) {
                                    qualitySwitch = quality.isNightMode;
                                }
                                // Moves the listener to the current isNightMode; null drops it.
                                updateRegistration(1, qualitySwitch);


                                // This stays false when the quality or isNightMode is null.
                                if (qualitySwitch != null) {
                                    qualitySwitchSwitch = qualitySwitch.get();
                                }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Each view gets the same listener with its own integer: buttons 1 to 5 pass their own
            // number, and mboundView2 passes 0. When the quality is null, a null listener is
            // passed through.
            ViewBindingAdapters.bindClickCommand(this.qualityButton4, qualityListener, false, 4, false);
            ViewBindingAdapters.bindClickCommand(this.qualityButton5, qualityListener, false, 5, false);
            ViewBindingAdapters.bindClickCommand(this.qualityButton3, qualityListener, false, 3, false);
            ViewBindingAdapters.bindClickCommand(this.qualityButton1, qualityListener, false, 1, false);
            ViewBindingAdapters.bindClickCommand(this.qualityButton2, qualityListener, false, 2, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView2, qualityListener, false, 0, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With playbackQuality 0, buttons 1 to 3 are enabled and clickable and mboundView2 is
            // disabled; any other value gives the reverse. Buttons 4 and 5 are not touched here.
            this.qualityButton3.setEnabled(qualityResolutionIsZero);
            this.qualityButton3.setClickable(qualityResolutionIsZero);
            this.qualityButton1.setEnabled(qualityResolutionIsZero);
            this.qualityButton1.setClickable(qualityResolutionIsZero);
            this.qualityButton2.setEnabled(qualityResolutionIsZero);
            this.qualityButton2.setClickable(qualityResolutionIsZero);
            this.mboundView2.setEnabled(qualityResolutionNotZero);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This is checked only on a full rebind. On a standalone device type, both mboundView2
            // and hintText show; otherwise both are GONE.
            this.mboundView2.setVisibility((UiStyleHelper.isStandaloneDeviceType())?View.VISIBLE:View.GONE);
            this.hintText.setVisibility((!UiStyleHelper.isStandaloneDeviceType())?View.GONE:View.VISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // isNightMode picks the text colour for both texts.
            TextBindingAdapters.setTextColor(this.labelText, qualitySwitchSwitch, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.hintText, qualitySwitchSwitch, R.color.mv_list_count_text, 0, 0, false);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll overwrites it with 0x8; every
     * later write holds the lock.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
