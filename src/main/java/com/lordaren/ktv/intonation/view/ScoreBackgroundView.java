/*
 * A view that paints one drawable, loaded from `R.drawable.pk_left_bg` at construction, at the
 * top-left corner. `setDrawable` registers the view as the drawable's callback and sizes it to
 * 80dp wide. `verifyDrawable` accepts that drawable so its invalidations redraw the view, and
 * `drawableStateChanged` forwards the view's state to it.
 */
package com.lordaren.ktv.intonation.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.lordaren.ktv.buildaar.R;

public class ScoreBackgroundView extends View {
    private Drawable drawable;

    public ScoreBackgroundView(Context context) {
        this(context, null);
    }

    public ScoreBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable drawable = getResources().getDrawable(R.drawable.pk_left_bg);
        setDrawable(drawable);
    }

    /**
     * Rounds to the nearest pixel; for example, 34dp at density 2.75 is 93.5, and (int)(93.5 +
     * 0.5) = 94.
     */
    public static int dpToPx(Context context, double dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        int[] state = getDrawableState();

        boolean changed = false;

        if (drawable != null) {
            if (drawable.isStateful()) {
                changed |= drawable.setState(state);
            }
        }
        // Redraws only when the drawable reports that the new state changed its appearance.
        if (changed) {
            invalidateDrawable(drawable);
        }
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * Reports the width of the current bounds, not the drawable's intrinsic width.
     */
    public int getDrawableWidth(){
        if (drawable == null) {
            return 0;
        }
        return drawable.getBounds().width();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawable == null) {
            return;
        }
        // Draws within the bounds set by `setDrawableWidth`, anchored at (0,0).
        drawable.draw(canvas);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
            setDrawableWidth(dpToPx(getContext(), 80f));
        }
    }

    public void setDrawableWidth(int width){
        if (drawable == null) {
            return;
        }
        // The height is read at call time: a view that has not been laid out yet (height 0) gets
        // 34dp instead.
        int height = getHeight() == 0 ? dpToPx(getContext(), 34f) : getHeight();
        drawable.setBounds(0, 0, width, height);
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == drawable;
    }
}
