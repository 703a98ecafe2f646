/*
 * Holds the single text view of the login layout and a bindable BaseViewModel variable; the
 * constructor only stores the view after the base setup.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LoginLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;
    // variables
        @Bindable
        public com.fenvevia.karaoke.base.BaseViewModel mViewModel;

    public LoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
