/*
 * An image button that plays its Lottie "next" animation when the finger lifts, and reports the
 * click only after that animation ends. On ACTION_UP it clears the foreground and registers a
 * listener that removes itself and calls performClick when the animation ends. It then starts
 * playback and consumes the event. Every other action falls through to the superclass.
 */
package com.fenvevia.karaoke.view.mv;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.view.KaraokeImageView;

public class MvFloatNextButton extends KaraokeImageView {
    private Context context;

    public MvFloatNextButton(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MvFloatNextButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MvFloatNextButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // The icon is a Lottie resource, so playAnimation in onTouchEvent has something to run.
        setLottieAnimIcon(R.raw.lottie_next);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                setForeground(null);
                // A new listener is added on each lift, and it removes itself in onAnimationEnd,
                // so each finished animation yields one performClick.
                addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        animation.removeListener(this);
                        performClick();
                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {

                    }
                });
                playAnimation();
                // Returning true keeps the superclass from handling the up event, so the click
                // comes only from onAnimationEnd and never fires before the animation finishes.
                return true;
            case MotionEvent.ACTION_MOVE:
                break;
        }

        return super.onTouchEvent(event);
    }
}
