/*
 * Exposes the retry button, image and text view of the no-network layout as final fields over
 * ViewDataBinding. The Impl subclass supplies them from binding slots 3, 2 and 1.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNoNetViewBinding extends ViewDataBinding {
    @NonNull
    public final com.fenvevia.widget.BydButton button;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView textView;

    public LayoutNoNetViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fenvevia.widget.BydButton button
        , android.widget.ImageView imageView
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }

}
