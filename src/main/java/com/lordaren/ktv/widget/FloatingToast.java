/*
 * Queued, animated overlay messages drawn into the content FrameLayout of the most recently
 * resumed activity. A Builder configures and creates FloatingToast objects, each its own
 * ValueAnimator, and pools up to two finished ones for reuse. show() and cancel() post messages to
 * the one static ToastQueue, whose main-looper handler shows one toast at a time. A shown toast
 * animates a fraction from 1 to 0 to appear, holds for its duration, then animates 0 to 1 to hide;
 * the end of that second run dismisses it and starts the next pending toast. init must run first
 * so that activities are tracked.
 */
package com.lordaren.ktv.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import quavolix.common.utils.ActivityLifecycleCallbacksAdapter;

public class FloatingToast extends ValueAnimator implements Runnable {

    /**
     * Keeps a weak reference to the last activity passed to onActivityResumed, so that activity
     * can still be collected. The reference is replaced only on the next resume.
     */
    public static class ActivityTracker extends ActivityLifecycleCallbacksAdapter {
        private WeakReference<Activity> activity;

        public static WeakReference<Activity> getActivity(ActivityTracker tracker) {
            return tracker.activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }
    }

    /**
     * Configures toasts and supplies their views; subclasses implement createView. Setters return
     * this for chaining. Settings reach a toast only through applyBuilder when show2 hands it out,
     * so later changes do not alter the copied fields of toasts already handed out.
     */
    public static abstract class Builder {

        private int gravity;
        private int topMargin;
        private int bottomMargin;
        private long duration;
        private boolean fadeEnabled = true;
        private boolean translateEnabled = false;
        private int mode = -1;
        /**
         * Pool of dismissed toasts kept for reuse, capped at two by recycle and guarded by
         * synchronizing on the list itself.
         */
        private List<FloatingToast> toasts = new LinkedList<>();

        /**
         * Builds or reuses the toast's view. recycled is the view this toast showed last time, or
         * null for a new toast. Returning null makes the queue discard this toast.
         */
        public abstract View createView(Context context, FloatingToast toast, View recycled,
                FrameLayout content);

        public Application getApplication() {
            return FloatingToast.getApplication();
        }

        /**
         * Called from dismiss. Keeps the toast only while fewer than two are pooled, and never
         * when canRecycle returns false.
         */
        public void recycle(FloatingToast toast) {
            if (!canRecycle()) {
                return;
            }
            synchronized (toasts) {
                if (toasts.size() < 2) {
                    toasts.add(toast);
                }
            }
        }

        /**
         * Takes the oldest pooled toast and re-applies this builder's settings to it, or makes a
         * new one, then sets its text. The toast is not queued here; the caller must call show().
         */
        public final FloatingToast show2(CharSequence text) {
            FloatingToast toast = null;
            synchronized (toasts) {
                if (toasts.size() > 0) {
                    toast = toasts.remove(0);
                }
            }
            if (null == toast) {
                toast = new FloatingToast(this);
            } else {
                toast.applyBuilder(this);
            }
            setText(toast, text);
            return toast;
        }

        /**
         * Subclasses can return false to turn pooling off.
         */
        public boolean canRecycle() {
            return true;
        }

        private View createView(FloatingToast toast, View recycled, FrameLayout content) {
            Application application = getApplication();
            return createView(application, toast, recycled, content);
        }

        public static int getGravity(Builder builder) {
            return builder.gravity;
        }

        /**
         * Finds where toasts are drawn: the android.R.id.content view of the tracked activity. It
         * yields null before init, after the activity has been collected, or when that view is not
         * a FrameLayout, and a null here makes the queue drop the toast.
         */
        public final FrameLayout getContentLayout() {
            WeakReference<Activity> ref = ActivityTracker.getActivity(activityTracker);
            FrameLayout content = null;
            if (null != ref) {
                Activity activity = ref.get();
                if (null != activity) {
                    View view = activity.findViewById(android.R.id.content);
                    if (view instanceof FrameLayout) {
                        content = (FrameLayout) view;
                    }
                }
            }
            return content;
        }

        /**
         * Zero leaves the duration to setMode. Any other value is the hold time in milliseconds
         * between the show and hide runs.
         */
        public Builder setDuration2(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setFadeEnabled(boolean fadeEnabled) {
            this.fadeEnabled = fadeEnabled;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Collapses the input to two values: 0 stays 0 and anything else becomes -1. With no
         * explicit duration, mode 0 holds for DURATION_SHOW (3000 ms) and -1 holds for
         * DURATION_LONG (2000 ms).
         */
        public Builder setMode(int mode) {
            this.mode = mode == 0 ? 0 : -1;
            return this;
        }

        public Builder setTopMargin(int topMargin) {
            this.topMargin = topMargin;
            return this;
        }

        public static boolean isFadeEnabled(Builder builder) {
            return builder.fadeEnabled;
        }

        public static boolean isTranslateEnabled(Builder builder) {
            return builder.translateEnabled;
        }

        public static int getTopMargin(Builder builder) {
            return builder.topMargin;
        }

        public static int getBottomMargin(Builder builder) {
            return builder.bottomMargin;
        }

        public static long getDuration(Builder builder) {
            return builder.duration;
        }

        public static int getMode(Builder builder) {
            return builder.mode;
        }

        public static View createView(Builder builder, FloatingToast toast, View recycled,
                FrameLayout content) {
            return builder.createView(toast, recycled, content);
        }
    }

    /**
     * Drives the two-run animation of the enclosing toast. The same end callback fires after the
     * show run and after the hide run. The animating flag tells them apart: startFadeOut sets it
     * and startFadeIn clears it.
     */
    public class AnimListener extends AnimatorListenerAdapter implements
            ValueAnimator.AnimatorUpdateListener {

        private AnimListener() {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // After the show run, schedule the hide run to follow the hold time. After the hide
            // run, or after a cancel while the flag is clear, let the queue dismiss this toast.
            if (isAnimating(FloatingToast.this)) {
                startFadeIn(FloatingToast.this);
            } else {
                queue.dismissCurrent();
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (null != animation) {
                // Fraction 0 means fully shown. If the animated value is not a Float, the cast
                // fails and the toast is drawn fully shown.
                float fraction = 0;
                if (null != animation.getAnimatedValue()) {
                    try {
                        Float f = (Float) animation.getAnimatedValue();
                        fraction = f;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                applyFraction(FloatingToast.this, fraction);
            }
        }
    }

    /**
     * Serializes display: at most one toast is current and the rest wait in pending, oldest first.
     * add, remove2 and dismissCurrent only post messages, so their work on the list and on current
     * runs on the main thread in the handler below.
     */
    public static final class ToastQueue {
        private List<FloatingToast> pending = new LinkedList<>();
        private FloatingToast current = null;
        private Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Enqueue rejects null and duplicates. The toast is shown at once only when
                    // nothing is current, by falling through to CMD_EXE_TOAST, which shows the
                    // head of pending.
                    case CMD_ADD_TOAST:
                        debug("CMD_ADD_TOAST");
                        if (!tryEnqueue((FloatingToast) msg.obj)) {
                            return;
                        }
                        if (getCurrent(ToastQueue.this) != null) {
                            return;
                        }
                        // fall through

                    case CMD_EXE_TOAST:
                        // Animated toasts end through AnimListener. A toast that does not animate
                        // instead gets a timed CMD_DISMISS after its duration plus two animation
                        // lengths, e.g. 2000 + 300 + 300 = 2600 ms. removeMessages runs first so
                        // that only one timer exists.
                        if (showNext(ToastQueue.this)) {
                            debug("CMD_EXE_TOAST");
                            if (!getCurrent(ToastQueue.this).shouldDisplay()) {
                                removeMessages(CMD_DISMISS);
                                sendEmptyMessageDelayed(CMD_DISMISS, getTotalDuration(getCurrent(ToastQueue.this)));
                            }
                        }
                        break;

                    // A pending toast is simply dropped. The current toast is stopped at once.
                    // First its retry post is removed and animating is cleared before the cancel,
                    // so an end callback fired by the cancel dismisses instead of starting the
                    // hide run. Any CMD_DISMISS that callback queues is then removed. Finally the
                    // hidden end frame is drawn and the message is re-dispatched as CMD_DISMISS,
                    // which performs the single dismissal.
                    case CMD_REMOVE_TOAST: {
                        FloatingToast toast = (FloatingToast) msg.obj;
                        getPending(ToastQueue.this).remove(toast);
                        if (getCurrent(ToastQueue.this) != toast) {
                            return;
                        }
                        FloatingToast.removeCallbacks(toast);
                        setAnimating(toast, false);
                        cancelAnimator(toast);
                        removeMessages(CMD_DISMISS);
                        applyEndFrame(toast);
                        msg.what = CMD_DISMISS;
                        dispatchMessage(msg);
                        break;
                    }

                    // Detaches and recycles the current toast, clears current, then re-dispatches
                    // the same message as CMD_EXE_TOAST so the next pending toast shows straight
                    // away.
                    case CMD_DISMISS:
                        if (getCurrent(ToastQueue.this) != null) {
                            dismiss(getCurrent(ToastQueue.this));
                        }
                        setCurrent(ToastQueue.this, null);
                        msg.what = CMD_EXE_TOAST;
                        dispatchMessage(msg);
                        break;
                }
            }
        };

        private ToastQueue() {
        }

        public static List<FloatingToast> getPending(ToastQueue toastQueue) {
            return toastQueue.pending;
        }

        public static FloatingToast getCurrent(ToastQueue toastQueue) {
            return toastQueue.current;
        }

        public static FloatingToast setCurrent(ToastQueue toastQueue, FloatingToast current) {
            toastQueue.current = current;
            return current;
        }

        public static boolean showNext(ToastQueue toastQueue) {
            return toastQueue.showNext();
        }

        /**
         * The toast's stored PendingState actions run here, once it has been accepted into
         * pending.
         */
        private boolean tryEnqueue(FloatingToast toast) {
            if (toast == null) {
                return false;
            }

            if (pending.contains(toast)) {
                return false;
            }

            pending.add(toast);
            runPendingActions(toast);
            return true;
        }

        /**
         * Does nothing while a toast is current. Otherwise it pops pending toasts in order until
         * one yields a view. Toasts with no content layout or a null view are discarded, and
         * current ends as null if none yields one.
         */
        private boolean showNext() {
            if (pending.size() <= 0) {
                return false;
            }

            if (current != null) {
                return false;
            }

            while (pending.size() > 0) {
                current = pending.remove(0);

                View view = createView(current);
                if (view != null) {
                    showView(view, current);
                    return true;
                }
            }
            current = null;
            return false;
        }

        private void showView(View view, FloatingToast toast) {
            showView(view, toast, false);
        }

        /**
         * force is true only from FloatingToast.run, the retry posted when no container is set, so
         * the retry never posts again. The view is moved out of any other parent into the
         * container, and it keeps its own layout params when it has them.
         */
        private void showView(View view, FloatingToast toast, boolean force) {
            debug("doShow");
            FrameLayout container = getContainer(toast);
            if (container == null && !force) {
                // no content layout yet, retry once the view is attached
                postRunnable(toast);
                return;
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp == null) {
                lp = getLayoutParams(toast);
            }
            if (view.getParent() != container) {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeViewInLayout(view);
                }
                if (container != null) {
                    container.addView(view, lp);
                }
            }
            // Animated toasts start the show run. Others are drawn once at fraction 1 and then
            // wait for the CMD_DISMISS timer set by the handler.
            cancelAnimator(toast);
            if (toast.shouldDisplay()) {
                start3(toast);
            } else {
                applyFraction(toast, 1);
            }
        }

        public void dismissCurrent() {
            handler.sendEmptyMessage(CMD_DISMISS);
        }

        public void add(FloatingToast toast) {
            if (toast == null) {
                return;
            }
            Message.obtain(handler, CMD_ADD_TOAST, toast).sendToTarget();
        }

        public void remove2(FloatingToast toast) {
            if (null == toast) {
                return;
            }
            Message.obtain(handler, CMD_REMOVE_TOAST, toast).sendToTarget();
        }
    }

    /**
     * One deferred value write. A null objectValue stores intValue under key in the int map;
     * otherwise objectValue goes into the object map.
     */
    public class PendingState {
        public int key;
        public Object objectValue;
        public int intValue;
        public FloatingToast toast;

        public void apply() {
            if (objectValue == null) {
                getIntValues(toast).put(key, intValue);
            } else {
                getObjectValues(toast).put(key, objectValue);
            }
        }
    }

    private static final int CMD_ADD_TOAST = 1;
    private static final int CMD_REMOVE_TOAST = 4;
    private static final int CMD_EXE_TOAST = 2;
    private static final int CMD_DISMISS = 8;
    /**
     * Source of the view, the content layout and the pool; replaced on reuse by applyBuilder.
     */
    private Builder builder;
    /**
     * Non-null from createView until dismiss; showView attaches the view to it.
     */
    private FrameLayout container = null;
    private int gravity;
    /**
     * Hold time in milliseconds, used as the start delay of the hide run.
     */
    private long duration = DURATION_LONG;
    private int animDuration = DURATION_ANIM;
    private FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);
    private boolean fadeEnabled = true;
    private boolean translateEnabled = false;
    /**
     * Kept across dismiss so the builder receives it as the recycled view on the next show.
     */
    private View contentView;
    private boolean animating = false;
    private AnimListener animListener = new AnimListener();
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static final ActivityTracker activityTracker = new ActivityTracker();
    /**
     * Must be called before any toast can show, because it registers the tracker that supplies the
     * content layout.
     */
    public static void init(Application application) {
        FloatingToast.application = application;
        application.registerActivityLifecycleCallbacks(activityTracker);
    }

    private static final ToastQueue queue = new ToastQueue();

    public static ToastQueue getQueue() {
        return queue;
    }

    public static void start3(FloatingToast toast) {
        toast.startFadeOut();
    }

    /**
     * Copies builder settings into this toast. Gravity is normalized by setGravity, and the
     * margins go into the layout params that are used when the view has none of its own.
     */
    private void applyBuilder(Builder builder) {
        this.builder = builder;
        setGravity(Builder.getGravity(this.builder));
        fadeEnabled = Builder.isFadeEnabled(this.builder);
        translateEnabled = Builder.isTranslateEnabled(this.builder);
        layoutParams.topMargin = Builder.getTopMargin(this.builder);
        layoutParams.bottomMargin = Builder.getBottomMargin(this.builder);
        duration = Builder.getDuration(this.builder) != 0 ? Builder.getDuration(this.builder) : (
                Builder.getMode(this.builder) != 0 ? DURATION_LONG : DURATION_SHOW);
    }

    static private final int DURATION_ANIM = 300;
    static private final int DURATION_SHOW = 3000;
    static private final int DURATION_LONG = 2000;

    private SparseIntArray intValues = new SparseIntArray();
    private SparseArray<Object> objectValues = new SparseArray<>();
    private List<PendingState> pendingActions = new LinkedList<>();

    /**
     * Registers its own listener for both end and update callbacks, so this animator moves and
     * fades the view.
     */
    private FloatingToast(Builder builder) {
        addListener(animListener);
        addUpdateListener(animListener);
        applyBuilder(builder);
    }

    public final CharSequence getText() {
        return text;
    }

    private CharSequence text = null;

    public static CharSequence setText(FloatingToast toast, CharSequence text) {
        return toast.text = text;
    }

    private static void writeDebug(String desc) {
    }

    public static void debug(String desc) {
        writeDebug(desc);
    }

    public final void show() {
        queue.add(this);
    }

    /**
     * Overrides ValueAnimator.cancel to go through the queue, so calling it removes the toast
     * asynchronously. cancelAnimator is what stops the animation itself.
     */
    @Override
    public final void cancel() {
        queue.remove2(this);
    }

    /**
     * False turns off both runs, and the queue then times the toast with CMD_DISMISS.
     */
    public final boolean shouldDisplay() {
        return (fadeEnabled || translateEnabled) && animDuration > 0;
    }

    /**
     * Maps the fraction to position and opacity: 0 is fully shown in place, and 1 is transparent
     * and shifted toward its edge by its height plus margin. For example, top gravity with height
     * 100 and topMargin 20 at fraction 0.5 gives translationY -60 and alpha 0.5. Centered toasts
     * get no shift.
     */
    private void applyFraction(float fraction) {
        writeDebug("onAnimationUpdate " + fraction);
        if (translateEnabled) {
            int y = 0;
            int vgmask = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (vgmask != 0) {
                if ((vgmask & Gravity.TOP) == Gravity.TOP) {
                    y = -(contentView.getHeight() + layoutParams.topMargin);
                } else if ((vgmask & Gravity.BOTTOM) == Gravity.BOTTOM) {
                    y = contentView.getHeight() + layoutParams.bottomMargin;
                }
            }
            contentView.setTranslationY(y * fraction);
        }
        if (fadeEnabled) {
            contentView.setAlpha(1 - fraction);
        }
    }

    /**
     * Removing first keeps at most one retry queued on the view. Without a view, nothing is
     * posted.
     */
    private void postRunnable() {
        if (contentView != null) {
            contentView.removeCallbacks(this);
            contentView.post(this);
        }
    }

    private void removeRunnable() {
        if (contentView != null) {
            contentView.removeCallbacks(this);
        }
    }

    /**
     * Clears stored values, detaches the view without a layout pass, and offers the toast to its
     * builder's pool.
     */
    private void dismiss() {
        objectValues.clear();
        intValues.clear();

        if (container != null) {
            container.removeViewInLayout(contentView);
            container = null;
        }
        builder.recycle(this);
    }

    private View createView() {
        container = builder.getContentLayout();
        if (container == null) {
            return null;
        }

        contentView = builder.createView(this, contentView, container);
        return contentView;
    }

    /**
     * Copies and clears the list under the lock, then applies the actions outside it, so actions
     * added meanwhile wait for the next call.
     */
    private void runPendingActions() {
        List<PendingState> actions = null;
        synchronized (this) {
            if (pendingActions.size() == 0) {
                return;
            }
            actions = new LinkedList<>();
            actions.addAll(pendingActions);
            pendingActions.clear();
        }
        for (PendingState action : actions) {
            action.apply();
        }
    }

    private void applyEndFrame() {
        applyFraction(1);
    }

    /**
     * Show run, started only when not already animating. It draws the hidden end frame first so
     * the view starts hidden, then animates 1 to 0 with no delay.
     */
    private void startFadeOut() {
        if (!animating) {
            animating = true;
            applyEndFrame();
            setFloatValues(1, 0);
            setDuration(animDuration);
            setStartDelay(0);
            cancelAnimator();
            start();
        }
    }

    /**
     * Hide run: animates 0 to 1 after a start delay equal to duration, so the toast stays fully
     * shown for that long.
     */
    private void startFadeIn() {
        if (animating) {
            animating = false;
            setFloatValues(0, 1);
            setDuration(animDuration);
            cancelAnimator();
            setStartDelay(duration);
            start();
        }
    }

    /**
     * Keeps horizontal centering and normalizes vertical gravity. Gravity.CENTER shares its
     * vertical bit with TOP and BOTTOM, so any vertical gravity adds that bit. For example, BOTTOM
     * (0x50) becomes 0x51, CENTER (0x11) stays 0x11, and 0 becomes TOP|CENTER_HORIZONTAL (0x31).
     */
    public FloatingToast setGravity(int gravity) {
        int newGravity = (gravity & Gravity.TOP) == Gravity.TOP
                ? Gravity.TOP | Gravity.CENTER_HORIZONTAL
                : Gravity.CENTER_HORIZONTAL;
        if ((gravity & Gravity.CENTER) != 0) {
            newGravity |= Gravity.CENTER;
        }
        if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            newGravity |= Gravity.BOTTOM;
        }
        // no vertical gravity given: default to top
        if (newGravity == Gravity.CENTER_HORIZONTAL) {
            newGravity |= Gravity.TOP;
        }
        layoutParams.gravity = newGravity;
        this.gravity = newGravity;
        return this;
    }

    /**
     * Retry posted by postRunnable. It forces showView even if the container is still null.
     */
    @Override
    public final void run() {
        queue.showView(contentView, this, true);
    }

    private void cancelAnimator() {
        super.cancel();
    }

    private long totalDurationMs() {
        return duration + animDuration + animDuration;
    }

    public static FrameLayout getContainer(FloatingToast toast) {
        return toast.container;
    }

    public static FrameLayout.LayoutParams getLayoutParams(FloatingToast toast) {
        return toast.layoutParams;
    }

    public static View createView(FloatingToast toast) {
        return toast.createView();
    }

    public static long getTotalDuration(FloatingToast toast) {
        return toast.totalDurationMs();
    }

    public static void removeCallbacks(FloatingToast toast) {
        toast.removeRunnable();
    }

    public static void applyEndFrame(FloatingToast toast) {
        toast.applyEndFrame();
    }

    public static void dismiss(FloatingToast toast) {
        toast.dismiss();
    }

    public static boolean isAnimating(FloatingToast toast) {
        return toast.animating;
    }

    public static void runPendingActions(FloatingToast toast) {
        toast.runPendingActions();
    }

    public static void startFadeIn(FloatingToast toast) {
        toast.startFadeIn();
    }

    public static void postRunnable(FloatingToast toast) {
        toast.postRunnable();
    }

    public static SparseIntArray getIntValues(FloatingToast toast) {
        return toast.intValues;
    }

    public static SparseArray getObjectValues(FloatingToast toast) {
        return toast.objectValues;
    }

    public static void applyFraction(FloatingToast toast, float fraction) {
        toast.applyFraction(fraction);
    }

    public static void cancelAnimator(FloatingToast toast) {
        toast.cancelAnimator();
    }

    public static void applyBuilder(FloatingToast toast, Builder builder) {
        toast.applyBuilder(builder);
    }

    public static boolean setAnimating(FloatingToast toast, boolean animating) {
        return toast.animating = animating;
    }
}
