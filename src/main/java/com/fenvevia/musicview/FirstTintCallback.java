/*
 * Gives Lottie the color filter for the first of the two layer paths that CollectAnimationListener
 * tints.
 */
package com.fenvevia.musicview;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public class FirstTintCallback implements SimpleLottieValueCallback<ColorFilter> {
    public final CollectAnimationListener animationListener;

    public FirstTintCallback(CollectAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> lottieFrameInfo) {
        // SRC_ATOP draws the fixed color only where the layer already has pixels, so its shape and
        // alpha are kept; a new filter is built on every call.
        return new PorterDuffColorFilter(
                -2432533, PorterDuff.Mode.SRC_ATOP
        );
    }
}
