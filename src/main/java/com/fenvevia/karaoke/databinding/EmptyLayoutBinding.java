/*
 * Declares handles for the three views of the empty-state layout (a container, an image and a text
 * view) and a bindable BaseViewModel slot. A concrete subclass finds the views, passes them to
 * this constructor, and implements setViewModel to push the model's state into them.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.base.BaseViewModel;

public abstract class EmptyLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyText;

    /**
     * Written by the subclass's setViewModel and read when the views are rebound.
     */
    @Bindable
    public BaseViewModel mViewModel;

    public EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout emptyLayout, ImageView emptyImage, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
    }

    /**
     * A null model is allowed, and the views are then bound from empty values.
     */
    public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
