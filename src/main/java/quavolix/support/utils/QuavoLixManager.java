/*
 * Draws a ShadowView focus highlight over whichever FocusLayout has entered focus, one highlight
 * per window root view, and shakes it when a D-pad press leaves the same layout focused.
 * enterFocus and exitFocus create or update a RootFocusHelper in helperMap, keyed by root view.
 * The helper adds the shadow to a container and listens to pre-draw and global focus changes to
 * hide, scale or realign it. It drops the shadow when focus leaves the layout. Key handling needs
 * handleKeyDown before dispatchDirectionKey: the first records the focused layout and the second
 * compares against it and starts a VibrateProperty shake. An activity-lifecycle watcher,
 * registered once on first use, marks the helpers of destroyed activities as releasable.
 */
package quavolix.support.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

import androidx.collection.ArrayMap;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.util.FloatProperty;
import com.lordaren.ktv.buildaar.R;

import quavolix.common.utils.PgenCounter;
import quavolix.common.utils.ActivityLifecycleCallbacksAdapter;
import quavolix.common.utils.TaggedLogger;
import quavolix.support.widget.FocusLayout;
import quavolix.support.widget.ShadowView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class QuavoLixManager {

    private static final TaggedLogger logger = new TaggedLogger(QuavoLixManager.class).addTag("tvdev").setEnabled(false);
    /**
     * Eagerly created singleton; obtainInstance and getInstance both return it.
     */
    private static final QuavoLixManager instance = new QuavoLixManager();

    private static final int MSG_NOTIFY_UPDATE = 0x01;
    private static final int MSG_NOTIFY_REMOVE = 0x02;

    /**
     * One helper per window root view. getHelper, attachFocus and detachFocus use it under this
     * object's lock, and each first prunes entries whose helper is no longer alive.
     */
    private ArrayMap<View, RootFocusHelper> helperMap = new ArrayMap<>();

    private boolean enabled = true;

    private ActivityWatcher lifecycleCallbacks;

    /**
     * Guards registerLifecycle so the watcher is registered once, by whichever public entry point
     * runs first.
     */
    private AtomicBoolean registered = new AtomicBoolean(false);

    /**
     * isFocusActive needs both focusEnabled and enabled; enabled alone also gates animated scaling
     * in shouldAnimate.
     */
    private boolean focusEnabled = true;

    private QuavoLixManager() {
        lifecycleCallbacks = new ActivityWatcher();
    }

    public static QuavoLixManager obtainInstance() {
        return instance;
    }

    public static final QuavoLixManager getInstance() {
        return instance;
    }

    public static TaggedLogger getLogger() {
        return logger;
    }

    private boolean pendingFocus = false;

    private boolean ready = false;

    private int interval = 50;

    private int count = 0;

    /**
     * Prunes dead helpers before the lookup, so a root whose helper was detached or collected
     * yields null. A null root also yields null.
     */
    private synchronized RootFocusHelper getHelper(View rootView) {

        pruneHelpers();

        if (rootView == null) {
            return null;
        }

        return helperMap.get(rootView);

    }

    public boolean isReady() {
        return ready;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Drops any D-pad press recorded by handleKeyDown for this activity's window, so a following
     * dispatchDirectionKey does not shake the shadow.
     */
    public void releaseActivity(Activity activity) {

        registerLifecycle(activity);

        RootFocusHelper helper = getHelperForActivity(activity);
        if (helper == null) {
            return;
        }

        if (helper.hasPendingFocus()) {
            helper.clearPending();
        }

    }

    /**
     * Looks up by the window's decor view, so it matches only a helper created for a FocusLayout
     * whose getRootView() is that decor view.
     */
    private synchronized RootFocusHelper getHelperForActivity(Activity activity) {

        View view = activity.getWindow().getDecorView();
        return getHelper(view);

    }

    /**
     * getAndSet lets only the first caller register. Unregistering before registering keeps the
     * watcher from being added twice. The context's application context must be an Application, or
     * the cast fails.
     */
    public void registerLifecycle(Context context) {

        if (registered.getAndSet(true)) {
            return;
        }

        ((Application) context.getApplicationContext()).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);

    }

    /**
     * Marks the layout selected and makes it the target of its root's helper. If another layout
     * was current there, that layout's shadow is removed and a new shadow is added for this one.
     */
    public void enterFocus(FocusLayout focusLayout) {

        registerLifecycle(focusLayout.getContext());

        focusLayout.setSelected(true);

        attachFocus(focusLayout);

    }

    /**
     * Creates the helper lazily for the first layout under a root. A null root leaves nothing
     * registered.
     */
    private synchronized void attachFocus(FocusLayout focusLayout) {

        pruneHelpers();

        View rootView = focusLayout.getRootView();
        if (rootView == null) {
            return;
        }

        RootFocusHelper helper = helperMap.get(rootView);
        if (helper == null) {
            helper = new RootFocusHelper(rootView);
            helperMap.put(rootView, helper);
        }
        helper.setFocusLayout(focusLayout);

    }

    /**
     * Unselects and detaches the layout. If it is not the helper's current layout, the current
     * shadow stays intact.
     */
    public void exitFocus(FocusLayout focusLayout) {

        registerLifecycle(focusLayout.getContext());

        focusLayout.setSelected(false);

        detachFocus(focusLayout);

    }

    /**
     * Must run before dispatchDirectionKey for the same press: it records the currently focused
     * layout as pending, so the later call can tell whether focus moved. Non-D-pad keys are
     * ignored.
     */
    public void handleKeyDown(Activity activity, KeyEvent keyEvent) {

        registerLifecycle(activity);

        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                RootFocusHelper helper = getHelperForActivity(activity);
                if (helper != null) {
                    helper.markPendingFocus();
                }
                break;
            default:
                break;
        }

    }

    /**
     * If handleKeyDown left a pending layout and it is still the helper's current layout, the
     * shadow shakes: left/right along X, up/down along Y. The pending mark is cleared either way.
     */
    public void dispatchDirectionKey(Activity activity, KeyEvent keyEvent) {

        registerLifecycle(activity);

        int keyCode = keyEvent.getKeyCode();

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                RootFocusHelper helper = getHelperForActivity(activity);
                if (helper != null && helper.hasPendingFocus()) {
                    helper.vibrateForKey(keyCode);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Pending presses are cleared first, so no shake follows an exit. A helper that is detached,
     * collected or marked destroyed is dropped from the map; otherwise only this layout is unset.
     */
    private synchronized void detachFocus(FocusLayout focusLayout) {

        pruneHelpers();

        View rootView = focusLayout.getRootView();
        if (rootView == null) {
            return;
        }

        RootFocusHelper helper = helperMap.get(rootView);
        if (helper == null) {
            return;
        }

        helper.clearPending();

        if (helper.isReleasable()) {
            helperMap.remove(rootView);
        } else {
            helper.unsetLayout(focusLayout);
        }

    }

    /**
     * Removes entries whose root is detached or garbage-collected. It takes no lock itself; every
     * caller already holds one.
     */
    private void pruneHelpers() {

        Iterator<Map.Entry<View, RootFocusHelper>> it = helperMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<View, RootFocusHelper> entry = it.next();
            if (!entry.getValue().isAlive()) {
                it.remove();
            }
        }

    }

    /**
     * Holds per-root state: the current FocusLayout, its shadow, the pending D-pad mark and the
     * shake animator. As a Handler it is bound to the looper of the constructing thread, which is
     * where posted shadow removals run.
     */
    private static class RootFocusHelper
            extends Handler
            implements View.OnAttachStateChangeListener,
            ViewTreeObserver.OnGlobalFocusChangeListener,
            ViewTreeObserver.OnPreDrawListener {

        /**
         * Held weakly, so the helper does not keep the window's views alive; isAlive turns false
         * once the root is collected.
         */
        private WeakReference<View> viewRef;

        private FocusLayout focusLayout;

        /**
         * Layout that was current when a D-pad key went down; null means no shake is pending.
         */
        private FocusLayout pendingLayout;

        private ShadowView shadow;

        /**
         * Zero-size params used only when adding the shadow; addShadow then calls wrapContent to
         * size it.
         */
        private ViewGroup.LayoutParams shadowParams = new ViewGroup.LayoutParams(0, 0);

        /**
         * Set when a new shadow is added, so the next MSG_NOTIFY_UPDATE applies the entry scale
         * instead of realigning.
         */
        private boolean pendingAnimation = false;

        /**
         * Set by the activity-destroyed callback; makes isReleasable true even while the root is
         * still attached.
         */
        private boolean destroyed = false;

        /**
         * Each listener is removed before it is added, so repeat construction for one root cannot
         * register duplicates. Field initializers, including those declared further down, run
         * before this body, so the theme values read here replace them. A non-positive width or
         * time falls back to 10 px or 500.
         */
        private RootFocusHelper(View rootView) {
            this.viewRef = new WeakReference<>(rootView);
            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            rootView.removeOnAttachStateChangeListener(this);
            rootView.addOnAttachStateChangeListener(this);
            viewTreeObserver.removeOnPreDrawListener(this);
            viewTreeObserver.addOnPreDrawListener(this);
            viewTreeObserver.removeOnGlobalFocusChangeListener(this);
            viewTreeObserver.addOnGlobalFocusChangeListener(this);

            TypedArray attr = rootView.getContext()
                    .getTheme()
                    .obtainStyledAttributes(R.styleable.FocusLayoutStyle);

            vibrateEnabled = attr.getBoolean(R.styleable.FocusLayoutStyle_FocusLayout_vibrateEnable, true);
            vibrateWidth = attr.getDimensionPixelSize(R.styleable.FocusLayoutStyle_FocusLayout_vibrateWidth, 10);
            vibrateTime = attr.getInt(R.styleable.FocusLayoutStyle_FocusLayout_vibrateTime, 500);

            attr.recycle();

            if (vibrateWidth <= 0) {
                vibrateWidth = 10;
            }

            if (vibrateTime <= 0) {
                vibrateTime = 500;
            }

        }

        private void markDestroyed() {

            destroyed = true;

        }

        /**
         * Needs a current focusLayout. animationType 0 means no scale effect. A disabled manager
         * makes handleMessage apply the scale at once instead of animating it.
         */
        private boolean shouldAnimate() {

            return focusLayout.getFocusParams().animationType != 0
                    && QuavoLixManager.obtainInstance().isEnabled();

        }

        /**
         * The shadow is told it lost focus immediately, but its removal from the parent is posted
         * to this handler and happens on a later looper pass. The field is nulled at once so later
         * code sees no shadow.
         */
        private void removeShadow() {

            if (shadow != null) {
                Message message = Message.obtain(RootFocusHelper.this);
                message.what = MSG_NOTIFY_REMOVE;
                message.obj = shadow;
                shadow.onFocusLost();
                message.sendToTarget();
                shadow = null;
            }

        }

        /**
         * Any previous shadow is removed first, so a helper owns at most one. If no container
         * resolves, no shadow is created. Drawable id -1 keeps the default background. The stored
         * visibility is reapplied so an earlier hide also covers the new shadow.
         */
        private void addShadow() {

            removeShadow();

            ViewGroup target = findTargetGroup(focusLayout);

            if (target == null) {
                return;
            }

            shadow = new ShadowView(focusLayout.getContext());

            int drawableId = focusLayout.getFocusParams().focusDrawableId;
            if (drawableId != -1) {
                shadow.setBackgroundResource(drawableId);
            }

            shadow.setShadowTarget(focusLayout);
            shadow.onFocusGained();

            target.addView(shadow, shadowParams);

            shadow.wrapContent();
            shadow.requestLayout();

            pendingAnimation = true;

            setShadowVisible(shadowVisible);

        }

        /**
         * The same layout is a no-op, which keeps its shadow and pending scale. A different layout
         * loses the old shadow and gets a new one.
         */
        private void setFocusLayout(FocusLayout layout) {

            if (focusLayout != layout) {
                clearFocusLayout(focusLayout);
                focusLayout = layout;
                if (focusLayout != null) {
                    addShadow();
                }
            }

        }

        /**
         * Acts only when the argument is the current layout, so clearing a stale layout leaves the
         * newer layout and its shadow untouched.
         */
        private void clearFocusLayout(FocusLayout layout) {

            if (focusLayout == layout) {
                if (focusLayout != null) {
                    removeShadow();
                }
                focusLayout = null;
            }

        }

        private void unsetLayout(FocusLayout layout) {
            clearFocusLayout(layout);
        }

        /**
         * Both lookups search from the layout's root view. Example: focusContainerId -1, or an id
         * with no match, falls back to android.R.id.content.
         */
        private ViewGroup findTargetGroup(FocusLayout focusLayout) {

            ViewGroup target = null;

            View view = focusLayout.getRootView();

            int focusContainerId = focusLayout.getFocusParams().focusContainerId;

            if (focusContainerId != -1) {
                target = (ViewGroup) view.findViewById(focusContainerId);
            }

            if (target != null) {
                return target;
            }

            return (ViewGroup) view.findViewById(android.R.id.content);

        }

        public boolean hasPendingFocus() {
            return null != pendingLayout;
        }

        public void clearPending() {
            pendingLayout = null;
        }

        public Activity getActivity() {

            View view = viewRef.get();
            if (view != null && Activity.class.isInstance(view.getContext())) {
                return (Activity) view.getContext();
            }

            return null;
        }

        public View getView() {
            return viewRef.get();
        }

        /**
         * attached starts true and changes only through the attach-state callbacks, so a new
         * helper counts as alive until its root reports a detach.
         */
        public boolean isAlive() {

            return attached && getView() != null;

        }

        /**
         * The reverse of isAlive, plus true once the owning activity is destroyed.
         */
        public boolean isReleasable() {

            if (destroyed) {
                return true;
            }

            return !attached || getView() == null;

        }

        /**
         * Records the current focusLayout; if that is null, hasPendingFocus stays false. Skipped
         * when the theme or the manager disables shaking.
         */
        public void markPendingFocus() {

            if (!isVibrateEnabled()) {
                return;
            }

            pendingLayout = focusLayout;
        }

        private boolean isVibrateEnabled() {

            return vibrateEnabled && QuavoLixManager.obtainInstance().isFocusActive();

        }

        public void stopVibrate() {
            vibrator.reset();
        }

        /**
         * keyEvent is a key code. The shadow shakes only when the recorded layout is still current
         * and a shadow exists. After the null check, the mark is always cleared.
         */
        public void vibrateForKey(int keyEvent) {
            if (pendingLayout == null) {
                return;
            }
            if (focusLayout == pendingLayout) {
                if (shadow != null) {
                    switch (keyEvent) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            vibrate(VIBRATE_DIR.VIBRATE_DIR_HORIZONTAL);
                            break;
                        case KeyEvent.KEYCODE_DPAD_UP:
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            vibrate(VIBRATE_DIR.VIBRATE_DIR_VERTICAL);
                            break;
                        default:
                            break;
                    }
                }
            }
            pendingLayout = null;
        }

        private boolean vibrateEnabled = true;

        private int vibrateWidth = 10;

        private int vibrateTime = 500;

        private VibrateProperty vibrator = new VibrateProperty(this);

        /**
         * The shake is centred on the shadow's current translation on that axis, so it ends where
         * it started. reset first stops any earlier shake and restores its base.
         */
        private void vibrate(VIBRATE_DIR direction) {

            vibrator.reset();

            View target = shadow;

            if (target == null) {
                return;
            }

            switch (direction) {
                case VIBRATE_DIR_HORIZONTAL:
                    vibrator.animate(true, target.getTranslationX());
                    break;
                case VIBRATE_DIR_VERTICAL:
                    vibrator.animate(false, target.getTranslationY());
                    break;
                default:
                    break;
            }

        }

        private boolean shadowVisible = true;

        /**
         * Stored so addShadow reapplies it to later shadows; onPreDraw may still change the
         * shadow's visibility directly.
         */
        public void setShadowVisible(boolean shadowVisible) {

            this.shadowVisible = shadowVisible;
            PgenCounter.setVisibility(shadow, shadowVisible ? View.VISIBLE : View.INVISIBLE);

        }

        private boolean attached = true;

        @Override
        public void onViewAttachedToWindow(View view) {
            attached = true;
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            attached = false;
        }

        /**
         * A null newFocus clears the layout. A ViewGroup keeps it if that group is the layout or
         * has it as a descendant; a plain view keeps it only if it is the layout. Clearing removes
         * the shadow but leaves the layout's selected state.
         */
        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {

            if (focusLayout == null) {
                return;
            }
            if (!ViewGroup.class.isInstance(newFocus)) {
                if (newFocus == focusLayout) {
                    return;
                }
            } else if (containsView(newFocus, focusLayout)) {
                return;
            }
            // newFocus 既不是 focusLayout，也不包含 focusLayout

            clearFocusLayout(focusLayout);

        }

        /**
         * Returns true in every branch, so the frame always draws. The shadow hides when any view
         * from the layout upward is not VISIBLE, and shows again unless the manager's pendingFocus
         * flag is set. When a view between the wrapped view and the root is dirty, any shake is
         * cancelled and the update runs at once.
         */
        @Override
        public boolean onPreDraw() {

            logger.log("onPreDraw");

            if (focusLayout == null || shadow == null) {
                return true;
            }

            if (!isVisibleChain(focusLayout)) {
                if (shadow.getVisibility() != View.INVISIBLE) {
                    shadow.setVisibility(View.INVISIBLE);
                    shadow.invalidate();
                }
                return true;
            }

            if (shadow.getVisibility() != View.VISIBLE) {
                if (!QuavoLixManager.obtainInstance().pendingFocus) {
                    shadow.setVisibility(View.VISIBLE);
                    shadow.invalidate();
                }
            }

            if (hasDirtyAncestor(focusLayout.getWarpperedView())) {
                stopVibrate();
                shadow.invalidate();
                sendCode(MSG_NOTIFY_UPDATE);
            }

            return true;
        }

        /**
         * Calls handleMessage directly instead of posting, so the update lands within this
         * pre-draw pass before the frame draws.
         */
        private void sendCode(int code) {
            Message message = Message.obtain();
            message.what = code;
            handleMessage(message);
        }

        /**
         * Climbs while the parent is a View and stops at the top of the view hierarchy.
         */
        private boolean isVisibleChain(View view) {

            while (view != null) {
                if (view.getVisibility() != View.VISIBLE) {
                    return false;
                }
                if (view.getParent() instanceof View) {
                    view = (View) view.getParent();
                } else {
                    view = null;
                }
            }

            return true;

        }

        /**
         * The root itself is never checked; the walk ends at the root's direct child. A null
         * target gives false.
         */
        private boolean hasDirtyAncestor(View focusLayoutTarget) {

            if (focusLayoutTarget == null) {
                return false;
            }

            View root = focusLayoutTarget.getRootView();
            View view = focusLayoutTarget;
            while (view != root && view != null) {
                if (view.isDirty()) {
                    return true;
                }
                if (view.getParent() == root) {
                    return false;
                }
                view = (View) view.getParent();
            }

            return false;
        }

        /**
         * The first MSG_NOTIFY_UPDATE after addShadow scales the shadow to scaleValue when
         * animationType is 1, animated over animationTime if shouldAnimate allows, otherwise set
         * directly. Later updates call alignStubToTarget. MSG_NOTIFY_REMOVE detaches the shadow
         * carried in obj.
         */
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_NOTIFY_UPDATE:
                    if (focusLayout != null) {
                        if (pendingAnimation) {
                            FocusLayout.FocusParams focusParams = focusLayout.getFocusParams();
                            if (shouldAnimate()) {
                                if (focusParams.animationType == 1) {
                                    shadow.animate().scaleX(focusParams.scaleValue)
                                            .scaleY(focusParams.scaleValue)
                                            .setDuration(focusParams.animationTime).start();
                                }
                            } else {
                                if (focusParams.animationType == 1) {
                                    shadow.setScaleX(focusParams.scaleValue);
                                    shadow.setScaleY(focusParams.scaleValue);
                                }
                            }
                            pendingAnimation = false;
                        } else {
                            shadow.alignStubToTarget();
                        }
                    }
                    break;
                case MSG_NOTIFY_REMOVE:
                    PgenCounter.removeFromParent((View) msg.obj);
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Drives the shake as an animator property; every frame goes through setValue, which writes a
     * translation on the current target view.
     */
    public static class VibrateProperty extends FloatProperty<VibrateProperty> {

        // 为 true 时沿水平方向（X 轴）抖动
        private boolean vertical;

        /**
         * Base translation: the shake starts and ends here, and reset restores it.
         */
        private float distance;

        private VibrateProperty(RootFocusHelper ref) {
            super("Vibrate");

            helper = ref;

        }

        /**
         * The null initializer runs before the constructor body, so the assignment there still
         * holds.
         */
        private RootFocusHelper helper = null;

        private AccelerateInterpolator interpolator = new AccelerateInterpolator();

        private ObjectAnimator animator = null;

        /**
         * setValue restores the base while lastTarget still matches, and only then is lastTarget
         * nulled so stray frames are dropped. With no running animator, only lastTarget is
         * cleared.
         */
        public void reset() {
            if (animator != null) {
                animator.cancel();
                setValue(VibrateProperty.this, distance);
                animator = null;
            }
            lastTarget = null;
        }

        private View view;
        /**
         * Set after start. setValue writes only while the target is still this view, so if the
         * shadow is replaced mid-shake, the remaining frames are ignored.
         */
        private View lastTarget;

        /**
         * obj is ignored; the value goes to the current target, and only if it is the one the
         * shake began on.
         */
        public void setValue(VibrateProperty obj, float value) {

            if (getTarget() == null || getTarget() != lastTarget) {
                return;
            }

            if (vertical) {
                getTarget().setTranslationX(value);
            } else {
                getTarget().setTranslationY(value);
            }
        }

        @Override
        public Float get(VibrateProperty obj) {
            return vertical ? getTarget().getTranslationX() : getTarget().getTranslationY();
        }

        /**
         * Two full-width swings, then four half-width ones. Example with width 10 and distance 0:
         * 0,-10,0,10,0,-5,0,5,0,-5,0,5,0. w>>1 rounds odd widths down, so 11 gives 5.
         */
        public void animate(boolean vertical, float distance) {

            this.vertical = vertical;
            this.distance = distance;

            ObjectAnimator animator = createAnimator();

            int w = getWidth();

            animator.setFloatValues(
                    distance,
                    distance - w,
                    distance,
                    distance + w,
                    distance,
                    distance - (w >> 1),
                    distance,
                    distance + (w >> 1),
                    distance,
                    distance - (w >> 1),
                    distance,
                    distance + (w >> 1),
                    distance);

            animator.start();
            lastTarget = getTarget();

        }

        /**
         * Uses view when set, otherwise the helper's current shadow.
         */
        private View getTarget() {
            return view != null ? view : helper.shadow;
        }

        /**
         * Both branches of the ternary yield customWidth, so the result is the helper's
         * vibrateWidth (theme value, 10 by default). 20 applies only without a helper.
         */
        private int getWidth() {

            int defaultWidth = 20;
            int customWidth = helper != null ? helper.vibrateWidth : defaultWidth;
            return customWidth != defaultWidth ? customWidth : defaultWidth;

        }

        /**
         * reset first, so at most one shake animator runs. Duration is fixed at 500 ms. Target and
         * property are both this object, so frames reach setValue.
         */
        private ObjectAnimator createAnimator() {

            reset();
            animator = new ObjectAnimator();
            animator.setDuration(500);
            animator.setTarget(VibrateProperty.this);
            animator.setProperty(VibrateProperty.this);
            animator.setInterpolator(interpolator);
            return animator;
        }

    }

    public enum VIBRATE_DIR {
        VIBRATE_DIR_HORIZONTAL,
        VIBRATE_DIR_VERTICAL
    }

    /**
     * Used by isVibrateEnabled; shaking requires both manager flags.
     */
    private boolean isFocusActive() {
        return focusEnabled && isEnabled();
    }

    /**
     * Once registered, it runs for every activity destruction. Only the first helper whose root
     * context is that activity is marked. The helper stays in the map until a detachFocus on its
     * root or a prune removes it.
     */
    private class ActivityWatcher extends ActivityLifecycleCallbacksAdapter {

        @Override
        public void onActivityDestroyed(Activity activity) {

            super.onActivityDestroyed(activity);

            for (RootFocusHelper helper : helperMap.values()) {
                if (helper.getActivity() == activity) {
                    helper.markDestroyed();
                    break;
                }
            }

        }

    }

    /**
     * Breadth-first search that counts root itself and returns as soon as theView is reached. A
     * null root gives false.
     */
    private static boolean containsView(View root, View theView) {

        if (root == null) {
            return false;
        }

        LinkedList<View> link = new LinkedList<>();

        link.add(root);

        while (link.size() > 0) {
            View curNode = link.remove();

            if (curNode == theView) {
                return true;
            }

            if (ViewGroup.class.isInstance(curNode)) {
                ViewGroup curParent = (ViewGroup) curNode;
                for (int i = 0; i < curParent.getChildCount(); i++) {
                    link.add(curParent.getChildAt(i));
                }
            }
        }

        return false;

    }

}
