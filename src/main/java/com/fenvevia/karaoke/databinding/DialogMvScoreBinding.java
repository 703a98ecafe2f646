/*
 * Declares the score dialog's binding base, which keeps final references to the dialog's twelve
 * views (cover, texts, two buttons, images, the root content layout and two PAGView effect views)
 * and a bindable MvScoreDialogViewModel. The constructor only forwards the component, the root and
 * the observed-field count to ViewDataBinding, then stores each view; DialogMvScoreBindingImpl
 * locates the views and fills viewModel.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.mv.score.MvScoreDialogViewModel;
import com.fenvevia.widget.BydButton;
import com.google.android.material.imageview.ShapeableImageView;

import org.libpag.PAGView;

public abstract class DialogMvScoreBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView albumImage;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final BydButton primaryButton;

    @NonNull
    public final BydButton secondaryButton;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final PAGView effectView;

    @NonNull
    public final PAGView confettiView;

    /**
     * The subclass reads this on each binding pass; setting it through setViewModel instead of
     * directly also marks it dirty and schedules a rebind.
     */
    @Bindable
    public MvScoreDialogViewModel viewModel;

    /**
     * _localFieldCount sizes the base class's table of observed fields; DialogMvScoreBindingImpl
     * passes 6.
     */
    public DialogMvScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView albumImage, TextView hintText, ImageView icon, TextView levelText,
            BydButton primaryButton, BydButton secondaryButton, ImageView badgeImage,
            TextView subtitleText, TextView scoreText, ConstraintLayout contentLayout,
            PAGView effectView, PAGView confettiView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumImage = albumImage;
        this.hintText = hintText;
        this.icon = icon;
        this.levelText = levelText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.badgeImage = badgeImage;
        this.subtitleText = subtitleText;
        this.scoreText = scoreText;
        this.contentLayout = contentLayout;
        this.effectView = effectView;
        this.confettiView = confettiView;
    }
}
