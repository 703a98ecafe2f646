package com.lordaren.ktv.lyric.widget;

import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import java.lang.ref.WeakReference;

/**
 * the scroll task, start the scroll task use the {@link #start(int, int, int)} stop
 * it use the {@link #stop()}.
 */
public abstract class ScrollAnimation implements Runnable {
    /**
     * computes the scroll positions
     */
    private Scroller scroller = null;
    /**
     * record current attach state to system
     */
    private boolean isAttach = true;
    /**
     * call the handler to resister task
     */
    private Handler handler = null;
    /**
     * record current scroll is run
     */
    private boolean isAnimation = false;
    /**
     * record scroll end y position
     */
    private int finalValue = 0;
    /**
     * update delay time
     */
    private int mDelayTime = 16;
    /**
     * use the view to post the task
     */
    private WeakReference<View> viewRef;

    /**
     * create the scroll task
     *
     * @param watchView the view, use it register thread to system
     */
    public ScrollAnimation(View watchView) {
        // A linear interpolator makes the position proportional to the elapsed time.
        scroller = new Scroller(watchView.getContext(), new LinearInterpolator());
        // Held weakly so that a pending task does not keep the view alive. watchView must not be
        // null.
        viewRef = new WeakReference<>(watchView);
        View view = getView();
        view.removeCallbacks(this);
    }

    private View getView() {
        return viewRef.get();
    }

    public final int getFinalValue() {
        return finalValue;
    }

    public boolean isAnimation() {
        return isAnimation;
    }


    public abstract void onAnimation(int curY, boolean isFinish);


    public abstract int updateDelayTime();

    public void onAnimationStop() {

    }

    /**
     * handler is never assigned here, so tasks always go through the view's animation queue.
     * Removing first keeps at most one run pending. Nothing is posted once the view has been
     * collected.
     */
    public void post(long delayMillis) {
        if (!isAttach) {
            return;
        }
        if (handler == null) {
            View view = getView();
            if (view != null) {
                view.removeCallbacks(this);
                view.postOnAnimationDelayed(this, delayMillis);
            }
        } else {
            handler.removeCallbacks(this);
            handler.postDelayed(this, delayMillis);
        }
    }


    @Override
    public void run() {
        if (!isAttach) {
            return;
        }
        // Cleared by a finished scroll. The run then exits without reposting.
        if (!isAnimation) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            // Within 10 px of the target, the run reports the final position and finishes, so the
            // last few pixels are not animated.
            if (Math.abs(currY - scroller.getFinalY()) <= 10) {
                onAnimation(scroller.getFinalY(), true);
                scroller.abortAnimation();
                isAnimation = false;
                stop();
                return;
            }
            onAnimation(currY, false);
            mDelayTime = updateDelayTime();
            // The delay from the subclass is clamped to at least 16 ms.
            if (mDelayTime < 16) {
                mDelayTime = 16;
            }
            post(mDelayTime);
        } else {
            onAnimation(scroller.getFinalY(), true);
            scroller.abortAnimation();
            isAnimation = false;
            stop();
        }
    }

    /**
     * start the scroll task.
     *
     * @param startValue start scroll y position.
     * @param endValue   end scroll y position.
     * @param durition   expect scroll duration.
     */
    public void start(int startValue, int endValue, int durition) {
        // stop() aborts any running scroll and calls onAnimationStop before the new scroll begins.
        stop();
        scroller.startScroll(0, startValue, 0, endValue - startValue, durition);
        finalValue = endValue;
        // When start is called on the UI thread, the posted run cannot execute before this method
        // returns, so isAnimation is already true when it does.
        post(0);
        isAnimation = true;
    }

    /**
     * stop the scroll and callback {@link #onAnimationStop()}
     *
     * @see #start(int, int, int)
     */
    public final void stop() {
        // Also reached from start and on a natural finish, so onAnimationStop fires on every
        // restart as well.
        scroller.abortAnimation();
        View view = getView();
        view.removeCallbacks(this);
        isAnimation = false;
        onAnimationStop();
    }

}
