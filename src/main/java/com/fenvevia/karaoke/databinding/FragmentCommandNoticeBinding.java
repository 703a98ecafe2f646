/*
 * Holds the views of a notice dialog layout, a cancel and a confirm button plus a title and a
 * message text, along with its CommandNoticeDialogViewModel; a subclass supplies the views through
 * the constructor.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.work.CommandNoticeDialogViewModel;

public abstract class FragmentCommandNoticeBinding extends ViewDataBinding {

    @NonNull
    public final com.fenvevia.widget.BydButton cancelButton;

    @NonNull
    public final com.fenvevia.widget.BydButton confirmButton;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView messageText;

    @Bindable
    public CommandNoticeDialogViewModel viewModel;

    public FragmentCommandNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fenvevia.widget.BydButton cancelButton, com.fenvevia.widget.BydButton confirmButton, android.widget.TextView titleText, android.widget.TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

}
