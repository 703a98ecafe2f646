/*
 * Abstract base binding for the scan screen, holding six views (close icon, plain image, shaped
 * image, QR loading view and two text views) and the bindable ScanViewModel that a concrete
 * subclass sets.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.ScanViewModel;

public abstract class ActivityScanBinding extends ViewDataBinding {

    @Bindable
    public ScanViewModel viewModel;
    @androidx.annotation.NonNull
    public final com.fenvevia.karaoke.view.KaraokeImageView karaokeImage;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;
    @androidx.annotation.NonNull
    public final com.google.android.material.imageview.ShapeableImageView shapeableImage;
    @androidx.annotation.NonNull
    public final com.fenvevia.karaoke.view.QRLoadingView qrLoadingView;
    @androidx.annotation.NonNull
    public final android.widget.TextView primaryText;
    @androidx.annotation.NonNull
    public final android.widget.TextView secondaryText;

    /**
     * Stores each view handed in by the subclass after giving ViewDataBinding the root and
     * localFieldCount, the number of observables the subclass watches; no binding logic runs here.
     */
    public ActivityScanBinding(Object bindingComponent, View root, int localFieldCount, com.fenvevia.karaoke.view.KaraokeImageView karaokeImage
    , android.widget.ImageView imageView, com.google.android.material.imageview.ShapeableImageView shapeableImage
    , com.fenvevia.karaoke.view.QRLoadingView qrLoadingView, android.widget.TextView primaryText
    , android.widget.TextView secondaryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.karaokeImage = karaokeImage;
        this.imageView = imageView;
        this.shapeableImage = shapeableImage;
        this.qrLoadingView = qrLoadingView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
