/*
 * Declares the typed base for the MV mode settings screen. It holds the bindable MvSettingModeMode
 * and final references to the two tab items, the switch, the tab layout and the label text, all
 * passed in by a subclass constructor once the views are mapped. _localFieldCount tells
 * ViewDataBinding how many observable slots the subclass registers.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.mv.setting.mode.MvSettingModeMode;
import com.fenvevia.widget.BydSwitch;
import com.fenvevia.widget.table.BydTabItem;
import com.fenvevia.widget.table.BydTabLayout;

public abstract class FragmentMvSettingModeBinding extends ViewDataBinding {

    /**
     * The subclass's setMode writes this field, and each bind pass reads it once.
     */
    @Bindable
    public MvSettingModeMode mMode;

    @NonNull
    public final BydTabItem tabItemMixScore;
    @NonNull
    public final BydTabItem tabItemNormal;
    @NonNull
    public final BydSwitch switchView;
    @NonNull
    public final BydTabLayout tabLayout;
    @NonNull
    public final TextView labelText;

    public FragmentMvSettingModeBinding(Object _bindingComponent, View _root, int _localFieldCount, BydTabItem tabItemMixScore, BydTabItem tabItemNormal, BydSwitch switchView, BydTabLayout tabLayout, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabItemMixScore = tabItemMixScore;
        this.tabItemNormal = tabItemNormal;
        this.switchView = switchView;
        this.tabLayout = tabLayout;
        this.labelText = labelText;
    }


}
