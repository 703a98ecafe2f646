/*
 * Declares the view references and the bindable viewModel for the clear-cache layout.
 * ActivityClearCacheBindingImpl supplies the views from its mapped bindings array and wires the
 * two buttons to the view model's commands.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.cache.ClearCacheViewModel;
import com.fenvevia.widget.BydButton;

public abstract class ActivityClearCacheBinding extends ViewDataBinding {
    //取消按钮
    @NonNull
    public final BydButton cancelButton;
    //确认按钮
    @NonNull
    public final BydButton confirmButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @Bindable
    public ClearCacheViewModel viewModel;

    /**
     * localFieldCount is passed straight to ViewDataBinding; the implementation passes 0 because
     * it observes no fields.
     */
    public ActivityClearCacheBinding(Object bindingComponent, View root, int localFieldCount,
                                        BydButton cancelButton, BydButton confirmButton, TextView titleText,
                                        TextView contentText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.contentText = contentText;
    }
}
