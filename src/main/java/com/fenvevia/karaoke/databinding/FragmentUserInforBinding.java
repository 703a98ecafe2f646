/*
 * Abstract data-binding base for the user info layout. A subclass maps the layout's views and
 * passes five of them (an edit button, an avatar image, the root constraint layout and two text
 * views) to the constructor. The constructor stores them after handing the binding component, root
 * and observer-slot count to ViewDataBinding.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.my.UserDialogViewModel;
import com.fenvevia.widget.BydButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the user info layout's views and the bound UserDialogViewModel. The views are final and
 * assigned once. Nothing in this class assigns viewModel.
 */
public abstract class FragmentUserInforBinding extends ViewDataBinding {

    /**
     * The bound model field is named viewModel, not mViewModel as in the other bindings here.
     */
    @Bindable
    public UserDialogViewModel viewModel;

    @NonNull
    public final BydButton editButton;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView descriptionText;

    /**
     * The views are taken as given and stored in final fields.
     */
    public FragmentUserInforBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BydButton editButton, ShapeableImageView avatarImage, ConstraintLayout rootLayout, TextView nameText, TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editButton = editButton;
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }
}
