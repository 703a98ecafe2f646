/*
 * Gives Lottie the color filter for the second of the two layer paths that
 * CollectAnimationListener tints.
 */
package com.fenvevia.musicview;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public class SecondTintCallback implements SimpleLottieValueCallback<ColorFilter> {
    public final CollectAnimationListener animationListener;

    public SecondTintCallback(CollectAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> lottieFrameInfo) {
        // Uses the same fixed color and SRC_ATOP mode as FirstTintCallback, so both layers get the
        // same tint; a new filter is built on every call.
        return new PorterDuffColorFilter(
                -2432533, PorterDuff.Mode.SRC_ATOP
        );
    }
}
