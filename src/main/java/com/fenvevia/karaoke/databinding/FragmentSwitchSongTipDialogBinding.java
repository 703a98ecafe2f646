/*
 * Abstract data-binding base for the song-switch tip dialog layout, holding the bound
 * MvSwitchSongDialogViewModel and five final views: a check box, two buttons and two text views.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.mv.dialog.MvSwitchSongDialogViewModel;
import com.fenvevia.widget.BydButton;
import com.fenvevia.widget.BydCheckBox;

public abstract class FragmentSwitchSongTipDialogBinding extends ViewDataBinding {

    @Bindable
    public MvSwitchSongDialogViewModel mViewModel;

    @NonNull
    public final BydCheckBox checkBox;
    @NonNull
    public final BydButton positiveButton;
    @NonNull
    public final BydButton negativeButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;

    /**
     * A subclass supplies the views from its mapped view array; _localFieldCount goes straight to
     * ViewDataBinding, and the dialog subclass passes 0 because it observes nothing.
     */
    public FragmentSwitchSongTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BydCheckBox checkBox, BydButton positiveButton, BydButton negativeButton, TextView titleView, TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }
}
