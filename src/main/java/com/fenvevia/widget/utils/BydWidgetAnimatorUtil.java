/*
 * Builds and controls short ValueAnimators for touch feedback. Two of them fade a foreground
 * drawable's alpha from 255 to 0 on a linear curve, and one fades a view's alpha from 1 to 0. The
 * start and end helpers skip animators that are already running or already idle. The durations are
 * shared with the scale animation code, and the factories only build animators, leaving the start
 * to the caller.
 */
package com.fenvevia.widget.utils;

import android.animation.Animator;
import android.animation.FloatEvaluator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.fenvevia.widget.animation.BydLinearInterpolatorInternal;
import com.fenvevia.widget.animation.BydSharpInterpolatorInternal;

/**
 * 控件动画逻辑封装
 */
public class BydWidgetAnimatorUtil {
    /**
     * Durations in milliseconds.
     */
    public static final int BYD_PVT_DURATION_EXTRA_SHORT_2 = 150; // 特短动画时长
    public static final int BYD_PVT_DURATION_SHORT_1 = 200; // 短放大动画时长
    public static final int BYD_PVT_DURATION_MEDIUM_2 = 400; // 中等动画时长
    public static final int BYD_PVT_DURATION_LONG_1 = 500; // 长缩小动画时长

    /*
     * 执行前景透明度渐变动画，长按
     */
    public static ValueAnimator getLongPressAlphaAnimator(View view, Drawable drawable) {
        return getLongPressAlphaAnimator(view, drawable, true);
    }

    public static ValueAnimator getLongPressAlphaAnimator(View view, Drawable drawable, boolean isRemoveForeground) {
        // IntEvaluator truncates: at 100 ms of the 200 ms, 255 + 0.5*(0 - 255) = 127.5 becomes
        // alpha 127.
        ValueAnimator animator = ValueAnimator.ofObject(new IntEvaluator(), 0xff, 0x0);
        animator.setDuration(BYD_PVT_DURATION_SHORT_1);
        animator.setInterpolator(new BydLinearInterpolatorInternal());
        animator.addUpdateListener(animation -> {
            final int colorAlpha = (int) animation.getAnimatedValue();
            if (drawable != null) {
                drawable.setAlpha(colorAlpha);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (drawable != null) {
                    // With removal, the drawable is reset to full alpha before it is detached.
                    // Without removal it stays at 0, so it remains invisible on the view.
                    drawable.setAlpha(isRemoveForeground ? 0xff : 0x0);
                }
                if (isRemoveForeground) {
                    // Clears the view's foreground. The cancel branch repeats this so a cancelled
                    // fade ends in the same state.
                    view.setForeground(null);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (drawable != null) {
                    drawable.setAlpha(isRemoveForeground ? 0xff : 0x0);
                }
                if (isRemoveForeground) {
                    view.setForeground(null);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animator;
    }

    /*
     * 执行前景透明度渐变动画，触屏按压
     */
    public static ValueAnimator getPressAlphaAnimator(View view, Drawable drawable) {
        return getPressAlphaAnimator(view, drawable, true);
    }

    /**
     * Same fade as the long-press version but over 400 ms, and the drawable always returns to 255
     * at the end. A kept foreground therefore reappears fully opaque.
     */
    public static ValueAnimator getPressAlphaAnimator(View view, Drawable drawable, boolean isRemoveForeground) {
        ValueAnimator animator = ValueAnimator.ofObject(new IntEvaluator(), 0xff, 0x0);
        animator.setDuration(BYD_PVT_DURATION_MEDIUM_2);
        animator.setInterpolator(new BydLinearInterpolatorInternal());
        animator.addUpdateListener(animation -> {
            final int colorAlpha = (int) animation.getAnimatedValue();
            if (drawable != null) {
                drawable.setAlpha(colorAlpha);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (drawable != null) {
                    drawable.setAlpha(0xff);
                }
                if (isRemoveForeground) {
                    view.setForeground(null);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (drawable != null) {
                    drawable.setAlpha(0xff);
                }

                if (isRemoveForeground) {
                    view.setForeground(null);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animator;
    }

    public static void endAnimator(ValueAnimator animator) {
        // Paused animators count as active too, so a paused fade jumps to its end values and its
        // end listener runs.
        if (isAnimatorReady(animator)) {
            animator.end();
        }
    }

    public static void startAnimator(ValueAnimator animator) {
        // Skips a running or started animator, so repeated calls do not restart it from the
        // beginning.
        if (animator != null && !animator.isRunning() && !animator.isStarted()) {
            animator.start();
        }
    }

    public static boolean isAnimatorReady(ValueAnimator animator) {
        return animator != null && (animator.isPaused() || animator.isRunning() || animator.isStarted());
    }

    public static ValueAnimator getSlideBarTextAnimator(View textView) {
        // There is no end listener, so after the 150 ms the view is left at alpha 0 and restoring
        // it is up to the caller.
        ValueAnimator animator = ValueAnimator.ofObject(new FloatEvaluator(), 1.0f, 0.0f);
        animator.setDuration(BYD_PVT_DURATION_EXTRA_SHORT_2);
        animator.setInterpolator(new BydSharpInterpolatorInternal());
        animator.addUpdateListener(animation -> {
            final float colorAlpha = (float) animation.getAnimatedValue();
            if (textView != null) {
                textView.setAlpha(colorAlpha);
            }
        });
        return animator;
    }
}
