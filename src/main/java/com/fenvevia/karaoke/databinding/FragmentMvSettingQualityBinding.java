/*
 * Declares the typed base for the MV quality settings screen. It holds the bindable
 * MvSettingQualityMode, five quality buttons, a label and a hint text, which the constructor
 * stores from views a subclass has already mapped. FragmentMvSettingQualityBindingImpl binds these
 * buttons to the mode's listener and enables or disables them from its playbackQuality.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.mv.setting.mode.MvSettingQualityMode;
import com.fenvevia.widget.BydButton;

public abstract class FragmentMvSettingQualityBinding extends ViewDataBinding {

    /**
     * setQuality in the subclass assigns this field, and each bind pass reads it once.
     */
    @Bindable
    public MvSettingQualityMode mQuality;

    @NonNull
    public final BydButton qualityButton4;
    @NonNull
    public final BydButton qualityButton5;
    @NonNull
    public final BydButton qualityButton3;
    @NonNull
    public final BydButton qualityButton1;
    @NonNull
    public final BydButton qualityButton2;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;

    public FragmentMvSettingQualityBinding(Object _bindingComponent, View _root, int _localFieldCount, BydButton qualityButton4, BydButton qualityButton5, BydButton qualityButton3, BydButton qualityButton1, BydButton qualityButton2, TextView labelText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qualityButton4 = qualityButton4;
        this.qualityButton5 = qualityButton5;
        this.qualityButton3 = qualityButton3;
        this.qualityButton1 = qualityButton1;
        this.qualityButton2 = qualityButton2;
        this.labelText = labelText;
        this.hintText = hintText;
    }


}
