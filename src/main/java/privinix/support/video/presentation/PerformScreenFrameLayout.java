/*
 * Frame layout that registers itself with PerformScreenManager while attached to a window. It asks
 * the manager to refresh it after a draw or a visibility change, and skips all of this in the
 * layout editor's edit mode.
 */
package privinix.support.video.presentation;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PerformScreenFrameLayout extends FrameLayout implements PerformScreenListener, Runnable {


    public PerformScreenFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        // Registration here and unregistration on detach tie the manager's entry to the time the
        // view is in a window.
        PerformScreenManager.getInstance().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isInEditMode()) {
            return;
        }
        PerformScreenManager.getInstance().unregister(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            return;
        }
        // A ViewGroup skips onDraw unless it has a background or setWillNotDraw(false), so this
        // refresh may not run on every frame.
        run();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (isInEditMode()) {
            return;
        }
        // Visibility changes of this view or of an ancestor also trigger a refresh.
        run();
    }

    @Override
    public void run() {
        PerformScreenManager.getInstance().refresh(this);
    }
}
