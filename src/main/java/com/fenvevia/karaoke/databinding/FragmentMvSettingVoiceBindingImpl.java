/*
 * Binds a voice-settings layout with two slide bars and two value labels, and recolors both labels
 * from a night-mode flag. setMode stores the mode object and marks it dirty. Later,
 * executeBindings reads mode.isNightMode, subscribes to that observable through registration slot
 * 0, and passes its value to TextBindingAdapters.setTextColor for each label. The dirty bits in
 * mDirtyFlags connect these paths: 0x1 is the observable, 0x2 the mode variable and 0x4 a full
 * invalidation, and every access to them is synchronized on this binding.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import com.fenvevia.karaoke.R;
import zenvivik.compat.TextBindingAdapters;

public class FragmentMvSettingVoiceBindingImpl extends com.fenvevia.karaoke.databinding.FragmentMvSettingVoiceBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3–5 of the six-slot bindings array are found by these view ids; slots 0–2 (the
        // root and the two value labels) are located through their layout tags when mapBindings
        // walks the view tree.
        sViewsWithIds.put(R.id.slideBarSecond, 3);
        sViewsWithIds.put(R.id.voice_root_layout, 4);
        sViewsWithIds.put(R.id.slideBarFirst, 5);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentMvSettingVoiceBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMvSettingVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the size of the observable registration table; only slot 0, the night-mode
        // observable, is ever registered.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.fenvevia.widget.BydHorizontalSlideBar) bindings[5]
            , (com.fenvevia.widget.BydHorizontalSlideBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueFirstText.setTag(null);
        this.valueSecondText.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the labels get colored even before setMode is called; with
        // no mode the flag passed to setTextColor is false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x4 alone falls inside the 0x7 mask and
                // makes executeBindings take every branch.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 belongs to this layout; any other id changes nothing and returns
        // false so the caller knows the variable was not consumed, and a value of another type
        // fails the cast with ClassCastException.
        if (8 == variableId) {
            setMode((com.fenvevia.karaoke.mv.setting.mode.MvSettingVoiceMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMode(@androidx.annotation.Nullable com.fenvevia.karaoke.mv.setting.mode.MvSettingVoiceMode Mode) {
        this.mVoiceMode = Mode;
        synchronized(this) {
            // Only the mode bit is marked; executeBindings re-reads isNightMode whenever any of
            // the three bits is set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVoiceEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVoiceEnabled(androidx.databinding.ObservableBoolean VoiceEnabled, int fieldId) {
        // Only a whole-object change (BR._all) marks the observable dirty; any other field id
        // returns false and requests no rebind.
        if (fieldId == com.fenvevia.karaoke.BR._all) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set while this pass runs survive for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean VoiceEnabled = null;
        com.fenvevia.karaoke.base.BaseViewModel Mode = this.mVoiceMode;
        boolean nightModeVoiceEnabledAndroidDatabindingViewGroupGetVisibilityVoiceEnabled = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if (Mode != null) {
                    // read mode.isNightMode
                    VoiceEnabled = Mode.isNightMode;
                }
                // Re-points slot 0 at the current observable so its later changes reach
                // onChangeVoiceEnabled. Example: setMode(null) sets 0x2, VoiceEnabled stays null,
                // the flag stays false, and both labels are colored with false.
                updateRegistration(0, VoiceEnabled);
                if (VoiceEnabled != null) {
                    // read mode.isNightMode.get()
                    nightModeVoiceEnabledAndroidDatabindingViewGroupGetVisibilityVoiceEnabled = VoiceEnabled.get();
                }
        }

        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            TextBindingAdapters.setTextColor(this.valueFirstText, nightModeVoiceEnabledAndroidDatabindingViewGroupGetVisibilityVoiceEnabled, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.valueSecondText, nightModeVoiceEnabledAndroidDatabindingViewGroupGetVisibilityVoiceEnabled, R.color.mv_list_count_text, 0, 0, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
