/*
 * Drives one ValueAnimator at a time between two values, feeding each frame to onUpdate and then
 * reporting a normal finish through onEnd or a stop through onCancel. The animator field marks the
 * current run: each listener acts only while its own animator is still stored there, so a replaced
 * or cancelled run stays silent. isStopped is polled on every frame.
 */
package quavolix.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Runs one 0..1 style animation at a time for a view and reports each step to onUpdate. When
 * isStopped turns true the running animation is cancelled.
 */
public abstract class BaseViewAnimator {
    private ValueAnimator animator;

    public abstract void onUpdate(float amount);

    public abstract void onEnd();

    public abstract void onCancel();

    public abstract boolean isStopped();

    protected void animate(View view, float from, float to, int duration) {
        animate(view, from, to, duration, 0);
    }

    protected void animate(View view, float from, float to, int duration, int startDelay) {
        // Silences the previous run first, so its listeners cannot fire onEnd or onCancel after
        // this run starts.
        cancel();
        final ValueAnimator va = ValueAnimator.ofFloat(from, to);
        // Negative values clamp to zero, so a duration of -50 runs as 0.
        va.setDuration(Math.max(duration, 0));
        va.setStartDelay(Math.max(startDelay, 0));
        va.addUpdateListener(animation -> {
            if (isStopped()) {
                animation.cancel();
                return;
            }
            onUpdate((Float) animation.getAnimatedValue());
        });
        va.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // Set first because ValueAnimator also calls onAnimationEnd after a cancel, and
                // this flag keeps that call from reaching onEnd.
                cancelled = true;
                if (animator == va) {
                    animator = null;
                    onCancel();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && animator == va) {
                    animator = null;
                    onEnd();
                }
            }
        });
        animator = va;
        va.start();
    }

    /**
     * Stops the running animation without calling onCancel or onEnd.
     */
    protected void cancel() {
        ValueAnimator running = animator;
        animator = null;
        if (running != null) {
            running.cancel();
        }
    }
}
