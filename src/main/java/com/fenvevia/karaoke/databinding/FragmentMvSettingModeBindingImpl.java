/*
 * Shows a driving or parking title for an MvSettingModeMode. setMode sets 0x2, a change in the
 * mode's modeSetting observable sets 0x1 through slot 0, and invalidateAll sets 0x4.
 * executeBindings then reads modeSetting and writes one of two strings to mboundView1; the other
 * mapped views get no bindings here.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;

public class FragmentMvSettingModeBindingImpl extends FragmentMvSettingModeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views are found by id and stored at indices 2 to 6 of the 7-slot array;
        // indices 0 and 1, the root and the title text, come from binding tags.
        sViewsWithIds.put(R.id.resolution_layout, 2);
        sViewsWithIds.put(R.id.score_title, 3);
        sViewsWithIds.put(R.id.tab_item_normal, 4);
        sViewsWithIds.put(R.id.tab_item_mix_score, 5);
        sViewsWithIds.put(R.id.switch_view, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public FragmentMvSettingModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMvSettingModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, and modeSetting uses it.
        super(bindingComponent, root, 1
            , (com.fenvevia.widget.table.BydTabItem) bindings[5]
            , (com.fenvevia.widget.table.BydTabItem) bindings[4]
            , (com.fenvevia.widget.BydSwitch) bindings[6]
            , (com.fenvevia.widget.table.BydTabLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full rebind recomputes the title.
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
        // Only variable id 8 reaches setMode; any other id is reported as not set.
        if (8 == variableId) {
            setMode((com.fenvevia.karaoke.mv.setting.mode.MvSettingModeMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMode(@Nullable com.fenvevia.karaoke.mv.setting.mode.MvSettingModeMode Mode) {
        this.mMode = Mode;
        synchronized(this) {
            // 0x2 makes the next pass recompute the title from the new mode; a null mode shows the
            // parking text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModeModeSettingObservableBoolean((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * modeSetting changes arrive here through slot 0. Only BR._all notifications set 0x1 and
     * return true, which makes the base class schedule a rebind.
     */
    public final boolean onChangeModeModeSettingObservableBoolean(androidx.databinding.ObservableInt ModeModeSettingObservableBoolean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change during this pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carModeTitleDetailDefaultLandscapeDetailDefaultMvCarModeTitleDetailCarModeTitleDetailDetailDefaultLandscapeMvDetailShortMvCarModeTitle = null;
        boolean modeModeSettingEqualOne = false;
        com.fenvevia.karaoke.mv.setting.mode.MvSettingModeMode mode = mMode;
        int modeModeSettingValue = 0;
        androidx.databinding.ObservableInt modeModeSetting = null;

        // Any of the three bits recomputes the title, since all of them feed the same text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (mode != null) {
                    modeModeSetting = mode.modeSetting;
                }
                // Registers slot 0 on the current modeSetting before reading it, or drops the
                // registration when modeSetting is null.
                updateRegistration(0, modeModeSetting);


                if (modeModeSetting != null) {
                    modeModeSettingValue = modeModeSetting.get();
                }


                // Only the value 1 selects driving. A null mode or null observable (both read as
                // 0), or any other value, selects parking. Example: 1 gives mv_mode_driving; 0 or
                // 2 gives mv_mode_parking.
                modeModeSettingEqualOne = (modeModeSettingValue == 1);
            if ((dirtyFlags & 0x7L) != 0) {
                if(modeModeSettingEqualOne) {
                        // 0x10 and 0x8 only record the branch taken; the text update tests 0x7.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Both strings are read from mboundView1's resources, so they follow that view's
                // configuration.
                carModeTitleDetailDefaultLandscapeDetailDefaultMvCarModeTitleDetailCarModeTitleDetailDetailDefaultLandscapeMvDetailShortMvCarModeTitle = ((modeModeSettingEqualOne) ? (mboundView1.getResources().getString(R.string.mv_mode_driving)) : (mboundView1.getResources().getString(R.string.mv_mode_parking)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, carModeTitleDetailDefaultLandscapeDetailDefaultMvCarModeTitleDetailCarModeTitleDetailDetailDefaultLandscapeMvDetailShortMvCarModeTitle);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
