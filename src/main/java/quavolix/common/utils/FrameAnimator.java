/*
 * Animates a float from a start to an end value over a duration. It reposts itself on the
 * main-thread handler every 16 ms and calls onUpdate with a linearly interpolated value. A Starter
 * runnable records the start and end times and schedules the first frame. stop removes both the
 * Starter and the frame runnable, so each instance drives at most one animation at a time.
 * Subclasses react through onStart, onUpdate, onCancel and onEnd.
 */
package quavolix.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

public class FrameAnimator implements Runnable {
    /**
     * Shared by all instances, so every frame and delayed start runs on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long startTime;
    private long endTime;
    private long duration;
    private float fromValue;
    private float toValue;
    private float delta;
    private Starter starter = new Starter();
    private View view;

    public final void animate(View view, float fromValue, float toValue, long duration) {
        animate(view, fromValue, toValue, duration, 0L);
    }

    public final void animate(View view, float fromValue, float toValue, long duration, long delay) {
        // Drops any pending start or frame without calling onCancel, so a new animate call
        // replaces the previous animation.
        stop(false);

        this.fromValue = fromValue;
        this.toValue = toValue;
        this.delta = toValue - fromValue;
        // A duration under 10 ms, or a change of 0.001 or less (e.g. 1.0 to 1.0005), jumps
        // straight to the end value. onStart, onUpdate and onEnd then run at once on the calling
        // thread.
        if(duration < 10L || Math.abs(this.delta) <= 0.001F) {
            this.onStart();
            this.onUpdate(this.toValue);
            this.onEnd();
        } else {
            this.view = view;
            this.duration = duration;
            // Delays up to 10 ms start immediately on the calling thread; longer delays post the
            // Starter.
            if(delay <= 10L) {
                this.starter.run();
            } else {
                this.postDelayed(starter, delay);
            }

        }
    }

    public void onStart() {
    }

    public void onUpdate(float value) {
    }

    public void onCancel() {
    }

    public void onEnd() {
    }

    public final void cancel() {
        this.stop(true);
    }

    /**
     * Always false here. It is checked on every frame, so a subclass can override it to end the
     * animation early at the end value.
     */
    public boolean isStopped() {
        return false;
    }

    private void finish() {
        // The final update is exactly toValue, whatever the last interpolated frame was.
        // stop(false) then clears pending posts without calling onCancel.
        this.onUpdate(this.toValue);
        this.stop(false);
        this.onEnd();
    }

    private void stop(boolean fromCancelOrSet) {
        this.removeFrameCallback(this.starter);
        this.removeFrameCallback(this);
        if(fromCancelOrSet) {
            this.onCancel();
        }

    }

    private void removeFrameCallback(Runnable runnable) {
        this.removeCallbacks(this.view, runnable);
    }

    public final void removeCallbacks(View view, Runnable runnable) {
        // Removes every pending post of the runnable from the shared main handler; the view
        // argument plays no part.
        mainHandler.removeCallbacks(runnable);
    }

    public final void postDelayed(Runnable view, long runnable) {
        // Removes the earlier post of the same runnable first, so at most one copy is pending. The
        // second argument is the delay in milliseconds.
        mainHandler.removeCallbacks(view);
        mainHandler.postDelayed(view, runnable);
    }

    private boolean isTimeUp() {
        return SystemClock.uptimeMillis() >= this.endTime;
    }

    @Override
    public final void run() {
        float elapsed = (float)(SystemClock.uptimeMillis() - this.startTime);
        if(this.isTimeUp() || this.isStopped()) {
            this.finish();
        } else {
            // Linear interpolation. From 0 to 100 over 400 ms, a frame at 100 ms gives 0.25 and
            // calls onUpdate(25).
            float timePercent = elapsed / (float)this.duration;
            if(timePercent >= 1.0F) {
                this.finish();
            } else {
                float valueDelta = this.delta * timePercent;
                this.onUpdate(this.fromValue + valueDelta);
                // A 16 ms interval gives about 60 updates per second.
                this.scheduleNext(16L);
            }
        }
    }

    private void scheduleNext(long duration) {
        // Clears both the Starter and this runnable before posting the next frame.
        this.stop(false);
        this.postDelayed(this, duration);
    }

    public class Starter implements Runnable {

        public FrameAnimator animator = FrameAnimator.this;

        @Override
        public void run() {
            FrameAnimator.setStartTime(this.animator, SystemClock.uptimeMillis());
            // endTime is the start time plus duration, e.g. 5000 + 300 = 5300 ms of uptime.
            FrameAnimator.setEndTime(this.animator, SystemClock.uptimeMillis() + FrameAnimator.getDuration(this.animator));
            FrameAnimator.scheduleNextFor(this.animator, 0L);
            // onStart runs after the first frame is posted with no delay. When Starter runs on the
            // main thread, onStart still comes before that frame.
            this.animator.onStart();
        }
    }

    public static void scheduleNextFor(FrameAnimator animator, long runnable) {
        animator.scheduleNext(runnable);
    }

    public static long setStartTime(FrameAnimator animator, long runnable) {
        animator.startTime = runnable;
        return animator.startTime;
    }

    public static long setEndTime(FrameAnimator animator, long runnable) {
        animator.endTime = runnable;
        return animator.endTime;
    }

    public static long getDuration(FrameAnimator animator) {
        return animator.duration;
    }
}
