/*
 * Holds the view references and the bindable viewModel for the scan-to-order-song layout. A
 * concrete subclass finds the views in the inflated layout and passes them to this constructor,
 * together with the number of observables it tracks.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.login.activity.ScanCodeForOrderSongViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.QRLoadingView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityScancodeOrderSongBinding extends ViewDataBinding {

    @NonNull
    public final QRLoadingView loadingView;
    @NonNull
    public final KaraokeImageView karaokeImageView;
    @NonNull
    public final ShapeableImageView coverImage;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleText;
    @Bindable
    public ScanCodeForOrderSongViewModel viewModel;

    public ActivityScancodeOrderSongBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QRLoadingView loadingView, KaraokeImageView karaokeImageView
        , ShapeableImageView coverImage
        , FrameLayout container
        , TextView titleText
        ) {
        // ViewDataBinding sizes its observable-listener slots from the local field count, so the
        // count must cover every registration index the subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.karaokeImageView = karaokeImageView;
        this.coverImage = coverImage;
        this.container = container;
        this.titleText = titleText;
    }

}
