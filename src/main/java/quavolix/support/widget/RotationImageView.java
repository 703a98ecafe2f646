/*
 * An ImageView that spins around its center with no end, one full turn per rotationTime
 * milliseconds, from the rotation_time attribute or 700 by default. The spin restarts from 0
 * degrees when the view is attached or when the view or its window becomes visible. It is
 * cancelled on detach and whenever either one is hidden.
 */
package quavolix.support.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.lordaren.ktv.buildaar.R;

public class RotationImageView extends ImageView {

    private int rotationTime = 700;
    private ObjectAnimator animator = new ObjectAnimator();

    public RotationImageView(Context context) {
        super(context);
        setupAnimator();
    }

    public RotationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RotationImageView_Attrs);
        rotationTime = typedArray.getInteger(R.styleable.RotationImageView_Attrs_rotation_time, 700);
        typedArray.recycle();
        setupAnimator();
    }

    private void setupAnimator() {
        animator.setFloatValues(0, 360);
        animator.setTarget(this);
        animator.setInterpolator(new LinearInterpolator());
        animator.setProperty(View.ROTATION);
        // Linear 0 to 360 repeated forever gives a steady spin with no pause between turns.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(rotationTime);
    }

    private void startRotation() {
        // Cancelling first makes each call restart the turn from 0 degrees.
        animator.cancel();
        animator.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRotation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The pivot is set to half the width and height on every layout, so a size change keeps
        // the spin centered.
        setPivotX(getWidth() >> 1);
        setPivotY(getHeight() >> 1);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Both INVISIBLE and GONE stop the spin.
        if (visibility != View.VISIBLE) {
            animator.cancel();
            return;
        }

        startRotation();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility != View.VISIBLE) {
            animator.cancel();
            return;
        }

        startRotation();
    }
}
