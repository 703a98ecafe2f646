/*
 * Base binding of the cross-device tip dialog: the constructor stores each view in a public final
 * field once, and the CrossDeviceDialogViewModel sits in the bindable viewModel field for a
 * subclass to bind against.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.crossdevice.dialog.CrossDeviceDialogViewModel;
import com.fenvevia.karaoke.view.KaraokeDialogTextView;
import com.fenvevia.widget.BydButton;
import com.fenvevia.widget.BydCheckBox;

/**
 * Views of the cross-device tip dialog. openLayout and closeLayout are the two alternative
 * bodies that CrossDeviceTipDialog switches between; checkBox is the remember-choice box.
 */
public abstract class FragmentCrossDeviceTipDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;

    /**
     * Same type as closeLayout, so only argument position separates the two.
     */
    @NonNull
    public final LinearLayout openLayout;

    @NonNull
    public final LinearLayout closeLayout;

    @NonNull
    public final BydCheckBox checkBox;

    @NonNull
    public final BydButton confirmButton;

    @NonNull
    public final BydButton mainButtonGroup;

    @NonNull
    public final KaraokeDialogTextView subButtonGroup;

    /**
     * Declared ahead of firstOption; fields and parameters follow that order, not the numbering.
     */
    @NonNull
    public final TextView secondOption;

    @NonNull
    public final TextView firstOption;

    @NonNull
    public final TextView thirdOption;

    @NonNull
    public final TextView fourthOption;

    @NonNull
    public final TextView titleText;

    @Bindable
    public CrossDeviceDialogViewModel viewModel;

    /**
     * Views map to fields by position only: five TextViews, two LinearLayouts and two BydButtons
     * share types, so swapped arguments still compile and bind the wrong view. The option
     * parameters come second, first, third, fourth.
     */
    public FragmentCrossDeviceTipDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView closeButton, LinearLayout openLayout,
            LinearLayout closeLayout, BydCheckBox checkBox, BydButton confirmButton,
            BydButton mainButtonGroup, KaraokeDialogTextView subButtonGroup, TextView secondOption,
            TextView firstOption, TextView thirdOption, TextView fourthOption, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.openLayout = openLayout;
        this.closeLayout = closeLayout;
        this.checkBox = checkBox;
        this.confirmButton = confirmButton;
        this.mainButtonGroup = mainButtonGroup;
        this.subButtonGroup = subButtonGroup;
        this.secondOption = secondOption;
        this.firstOption = firstOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.titleText = titleText;
    }
}
