/*
 * Shows a QR code image with a status icon over it, switching both images by an integer status
 * code. The constructors store the attribute set and then call init. init finds the two child
 * views, reads an optional default QR drawable from the attributes and prepares a loading
 * animation at a constant rate. setStatus picks the images for each code. Status 3 starts the spin
 * and returns early, while every other code falls through to stopping it.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class MusicQRCode extends ConstraintLayout {

    public static final String TAG = MusicQRCode.class.getSimpleName();

    public ImageView qrCodeView;
    public ImageView statusView;

    public AttributeSet attrs;
    public int defaultResId;
    public Animation loadingAnimation;

    public MusicQRCode(Context context) {
        this(context, null);
    }

    public MusicQRCode(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicQRCode(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be stored before init runs, because init reads it to pick the default drawable.
        this.attrs = attrs;
        init();
    }

    public final void startLoadingAnimation() {
        // Starts only when no animation is attached, so repeated status-3 calls keep one spin
        // running rather than restarting it.
        if (statusView.getAnimation() == null) {
            statusView.startAnimation(loadingAnimation);
        }
    }

    public final void stopLoadingAnimation() {
        statusView.clearAnimation();
    }

    public final void init() {
        inflate(getContext(), R.layout.music_qrcode, this);
        qrCodeView = findViewById(R.id.qr_code);
        statusView = findViewById(R.id.qr_status);

        // With null attrs, or with no musicQRCode reference, this falls back to the built-in
        // default QR drawable.
        defaultResId = attrs != null
                ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "musicQRCode",
                        R.drawable.mv_di300_qrcode_default)
                : R.drawable.mv_di300_qrcode_default;

        // The linear interpolator set below keeps the spin speed constant across each cycle.
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.musicloading_icon_loading_anim);
        LinearInterpolator lirInterpolator = new LinearInterpolator();
        loadingAnimation.setInterpolator(lirInterpolator);
    }

    public void setStatus(int status) {
        switch (status) {
            case 5:
                qrCodeView.setImageResource(R.drawable.mv_di300_qrcode_invalidation);
                statusView.setImageResource(R.drawable.mv_di300_qrcode_success);
                break;
            case 2:
                qrCodeView.setImageResource(R.drawable.mv_di300_qrcode_invalidation);
                statusView.setImageResource(R.drawable.mv_di300_qrcode_abnormal);
                break;
            case 4:
                qrCodeView.setImageResource(R.drawable.mv_di300_qrcode_invalidation);
                statusView.setImageResource(R.drawable.mv_di300_qrcode_error);
                break;
            case 1:
                qrCodeView.setImageResource(R.drawable.mv_di300_qrcode_invalidation);
                statusView.setImageResource(R.drawable.mv_di300_qrcode_refresh);
                break;
            case 3:
                // Loading keeps the status icon spinning
                qrCodeView.setImageResource(R.drawable.mv_di300_qrcode_invalidation);
                statusView.setImageResource(R.drawable.mv_di300_qrcode_loading);
                startLoadingAnimation();
                return;
            default:
                // Any code outside 1 to 5, for example 0, restores the default QR image and clears
                // the status icon by passing resource 0.
                qrCodeView.setImageResource(defaultResId);
                statusView.setImageResource(0);
                break;
        }

        // Reached for every code except 3, so leaving the loading state always halts the spin.
        stopLoadingAnimation();
    }

}
