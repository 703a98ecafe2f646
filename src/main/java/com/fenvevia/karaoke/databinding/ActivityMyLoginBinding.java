/*
 * Base binding of the login screen: the constructor stores each view of the layout in a final
 * field once, and a subclass binds them to the LoginViewModel held in the bindable viewModel
 * field. The fields are public, so code holding the binding reads views from it directly.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.login.activity.LoginViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.QRLoadingView;
import com.fenvevia.widget.BydCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the login screen (activity_my_login), in the order the Impl passes them. clMyInfo and
 * qrLayout carry ids only; the Impl binds the rest to LoginViewModel.
 */
public abstract class ActivityMyLoginBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clMyInfo;

    @NonNull
    public final BydCheckBox agreeCheckBox;

    @NonNull
    public final TextView loginTipText;

    @NonNull
    public final QRLoadingView qrLoadingView;

    @NonNull
    public final KaraokeImageView karaokeImage;

    /**
     * Same type as qrCoverImage, so only the constructor's argument order tells the two apart.
     */
    @NonNull
    public final ShapeableImageView qrImage;

    @NonNull
    public final ShapeableImageView qrCoverImage;

    @NonNull
    public final FrameLayout qrLayout;

    /**
     * One of eight TextViews among the constructor's parameters.
     */
    @NonNull
    public final TextView agreePrefixText;

    @NonNull
    public final TextView agreeJoinText;

    @NonNull
    public final TextView secondProtocolText;

    @NonNull
    public final TextView qrTipText;

    @NonNull
    public final TextView scanTipText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView firstProtocolText;

    @Bindable
    public LoginViewModel viewModel;

    /**
     * _localFieldCount is the number of observable sources that ViewDataBinding tracks. The views
     * must come in exactly this order: with eight TextViews and two ShapeableImageViews, a swap
     * still compiles and binds the wrong view.
     */
    public ActivityMyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clMyInfo, BydCheckBox agreeCheckBox, TextView loginTipText,
            QRLoadingView qrLoadingView, KaraokeImageView karaokeImage, ShapeableImageView qrImage,
            ShapeableImageView qrCoverImage, FrameLayout qrLayout, TextView agreePrefixText,
            TextView agreeJoinText, TextView secondProtocolText, TextView qrTipText,
            TextView scanTipText, TextView titleText, TextView firstProtocolText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMyInfo = clMyInfo;
        this.agreeCheckBox = agreeCheckBox;
        this.loginTipText = loginTipText;
        this.qrLoadingView = qrLoadingView;
        this.karaokeImage = karaokeImage;
        this.qrImage = qrImage;
        this.qrCoverImage = qrCoverImage;
        this.qrLayout = qrLayout;
        this.agreePrefixText = agreePrefixText;
        this.agreeJoinText = agreeJoinText;
        this.secondProtocolText = secondProtocolText;
        this.qrTipText = qrTipText;
        this.scanTipText = scanTipText;
        this.titleText = titleText;
        this.firstProtocolText = firstProtocolText;
    }
}
