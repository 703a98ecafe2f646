/*
 * Declares the operations a sidebar tab view offers: a title, a static or Lottie-animated icon, a
 * background, and playback control of that animation.
 */
package com.fenvevia.widget.sidebar;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import com.airbnb.lottie.LottieAnimationView;

public interface IBydSideBarTabView {

    View getTabView();

    void reset();

    Drawable getIcon();

    String getTitle();

    /**
     * Setters return the tab view so that calls can be chained.
     */
    IBydSideBarTabView setIcon(@DrawableRes int resId);

    IBydSideBarTabView setIcon(@NonNull Drawable icon);

    IBydSideBarTabView setTitle(@NonNull String title);

    void playLottieAnim();

    void endLottieAnim();

    void pauseLottieAnim();

    void setsetLottieAnimRepeatCount(int loopCount);

    void setLottieAnimRepeatMode(int repeatMode);

    void cancleLottieAnim();

    boolean isLottieAnimating();

    /**
     * The animation comes either from a raw resource id or, in the overload below, from a file
     * name.
     */
    IBydSideBarTabView setLottieAnimIcon(@RawRes int lottieResId);

    IBydSideBarTabView setLottieAnimIcon(@NonNull String fileName);

    IBydSideBarTabView setBackground(int resId);

    /**
     * Gives direct access to the animation view for control beyond these methods.
     */
    LottieAnimationView getLottieAnimationIconView();
}
