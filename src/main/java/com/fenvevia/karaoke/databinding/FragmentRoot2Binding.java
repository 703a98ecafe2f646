/*
 * Holds typed references to the views of a root layout: a header with avatar, nick, status,
 * subtitle, icon and cover views, plus two fragment containers. It also holds a bindable
 * Root2ViewModel. A concrete subclass finds the views, passes them to the constructor and writes
 * mViewModel.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.fenvevia.karaoke.main.Root2ViewModel;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Fields are final and set once in the constructor; the view model is the only mutable state.
 */
public abstract class FragmentRoot2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nickText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final ShapeableImageView coverImage;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final FragmentContainerView topFragment, bottomFragment;

    /**
     * The parameter order differs from the field order, so a subclass must pass views in exactly
     * this sequence.
     */
    public FragmentRoot2Binding(Object _bindingComponent, View _root, int _localFieldCount
        ,ConstraintLayout layoutContent
        ,FragmentContainerView topFragment, ShapeableImageView avatarImage
        , ImageView iconImage, ShapeableImageView coverImage
        , FragmentContainerView bottomFragment, TextView statusText
        , TextView nickText, TextView subtitleText         ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.layoutContent = layoutContent;
        this.topFragment = topFragment;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.coverImage = coverImage;
        this.bottomFragment = bottomFragment;
        this.statusText = statusText;
        this.nickText = nickText;
        this.subtitleText = subtitleText;
    }

    /**
     * Written by the subclass's setViewModel, which then notifies variable id 8 and requests a
     * rebind.
     */
    @Bindable
    public Root2ViewModel mViewModel;
}
