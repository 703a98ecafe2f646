/*
 * Holds final references to the five views of a gesture-control layout: a root ConstraintLayout,
 * an image, a linear layout, a BydProgressBar and a text view. The Impl subclass locates the views
 * once and passes them through the constructor, so callers reach them without any lookups.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutGestureControlViewBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final com.fenvevia.widget.BydProgressBar progressBar;
    @NonNull
    public final android.widget.TextView textView;

    public LayoutGestureControlViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView imageView
        , android.widget.LinearLayout linearLayout
        , com.fenvevia.widget.BydProgressBar progressBar
        , android.widget.TextView textView
        ) {
        // The local field count sizes the base class's table of observable listeners; the Impl
        // passes 0 because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.textView = textView;
    }

}
