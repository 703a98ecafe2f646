/*
 * Declares the typed base for the MV voice settings screen. It holds the bindable
 * MvSettingVoiceMode, the root layout, two horizontal slide bars and two value texts, which the
 * constructor stores from views a subclass maps. _localFieldCount goes to ViewDataBinding as the
 * number of observable slots the subclass registers.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.mv.setting.mode.MvSettingVoiceMode;
import com.fenvevia.widget.BydHorizontalSlideBar;

public abstract class FragmentMvSettingVoiceBinding extends ViewDataBinding {

    @Bindable
    public MvSettingVoiceMode mVoiceMode;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final BydHorizontalSlideBar slideBarFirst;
    @NonNull
    public final BydHorizontalSlideBar slideBarSecond;
    @NonNull
    public final TextView valueFirstText;
    @NonNull
    public final TextView valueSecondText;

    /**
     * Each view argument is kept exactly as given; ViewDataBinding receives only the component,
     * the root and the slot count.
     */
    public FragmentMvSettingVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, BydHorizontalSlideBar slideBarFirst, BydHorizontalSlideBar slideBarSecond, TextView valueFirstText, TextView valueSecondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.slideBarFirst = slideBarFirst;
        this.slideBarSecond = slideBarSecond;
        this.valueFirstText = valueFirstText;
        this.valueSecondText = valueSecondText;
    }


}
