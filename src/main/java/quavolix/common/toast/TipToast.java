/*
 * Shows toast views one at a time inside the content FrameLayout of the most recently resumed
 * activity, driven by a ToastQueue on the main thread. The queue takes the next pending toast and
 * asks its ToastContainerProvider for a container and a view; attachView then adds the view while
 * it is still hidden. The first layout change starts the in animation, onEnd chains the out
 * animation, and a hide message then advances the queue, whose showNext resets the previous toast.
 * Finding a container depends on the static ActivityWatcher that init registers; without it,
 * getContainer returns null and queued toasts are dropped.
 */
package quavolix.common.toast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import quavolix.common.utils.ActivityLifecycleCallbacksAdapter;
import quavolix.common.utils.BaseViewAnimator;

public class TipToast extends BaseViewAnimator implements View.OnLayoutChangeListener {
  private static Application application;

  public static Application finish() {
    return application;
  }

  private static ToastLogger logger;

  /**
   * Calls reset on the toast; the queue uses this to tear down a toast that is leaving.
   */
  public static void getDuration(TipToast tipToast) {
    tipToast.reset();
  }

  private static void logDebug(String msg) {
    if(logger != null) {
      logger.log(msg);
    }
  }

  private static final ToastQueue queue = new ToastQueue();
  private int displayDuration;
  private int animationDuration;
  private boolean fade;
  private boolean slide;
  private View toastView;
  private boolean layoutPending;
  private FrameLayout container;
  private int gravity;
  private CharSequence text;
  private FrameLayout.LayoutParams layoutParams;
  private boolean showing;
  private Activity activity;
  private ToastContainerProvider containerProvider;
  private static volatile boolean enabled = false;
  private static final ActivityWatcher activityWatcher = new ActivityWatcher();

  /**
   * Sets the static enabled flag and returns the value passed in; the queue sets it true only
   * while a toast is current.
   */
  public static boolean stop(boolean flag) {
    enabled = flag;
    return flag;
  }

  public static class ActivityWatcher extends ActivityLifecycleCallbacksAdapter {
    /**
     * Weak, so the watcher does not keep a finished activity alive; null until the first resume
     * after init.
     */
    private WeakReference<Activity> activityRef;

    @Override
    public void onActivityResumed(Activity activity) {
      activityRef = new WeakReference<>(activity);
    }

    public static WeakReference getActivityRef(ActivityWatcher activityWatcher) {
      return activityWatcher.activityRef;
    }

    private ActivityWatcher() {
    }
  }

  public static ActivityWatcher getActivityWatcher() {
    return activityWatcher;
  }

  public static void init(Application app) {
    if(app == null) {
      return;
    }
    application = app;
    app.registerActivityLifecycleCallbacks(activityWatcher);
  }

  public static final class ToastQueue {
    private List<TipToast> pending = new LinkedList<>();
    /**
     * Runs on the main looper, so enqueue, remove and advance happen on the UI thread in message
     * order. what 1 enqueues and what 2 removes the TipToast in obj, ignoring a null obj; what 4
     * calls showNext.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void dispatchMessage(Message msg) {
        TipToast tipToast;
        switch (msg.what) {
          case 1:
            tipToast = (TipToast)msg.obj;
            if(tipToast == null) {
              break;
            }
            handleEnqueue(ToastQueue.this, tipToast);
            break;
          case 2:
            tipToast = (TipToast)msg.obj;
            if(tipToast == null) {
              break;
            }
            handleRemove(ToastQueue.this, tipToast);
            break;
          case 4:
            advanceQueue(ToastQueue.this);
          default:
            break;
        }
      }
    };

    private TipToast current = null;

    private ToastQueue() {
    }

    private void showNext() {
      stop(false);
      // Drops any pending advance, so a hide scheduled for the outgoing toast cannot skip the
      // toast about to show.
      handler.removeMessages(4);

      if(current != null) {
        getDuration(current);
        current = null;
      }

      // Skip queued toasts that have no container to be shown in
      while(pending.size() > 0) {
        TipToast tipToast = pending.remove(0);
        if(getView(tipToast) != null) {
          current = tipToast;
          break;
        }
      }

      if(current != null) {
        stop(true);
        showToast(current);
      }
    }

    private void remove(TipToast tipToast) {
      pending.remove(tipToast);
      getDuration(tipToast);

      // Removing the current toast shows the next one at once; removing a queued toast only drops
      // it.
      if (current == tipToast) {
        current = null;
        stop(false);
        showNext();
      }
    }

    private void enqueue(TipToast tipToast) {
      if(tipToast == null) {
        return;
      }

      // A toast already pending is not queued twice; when nothing is current, adding one starts
      // display at once.
      if(pending.contains(tipToast)) {
        return;
      }

      pending.add(tipToast);
      if(current == null) {
        showNext();
      }
    }

    public void scheduleHide(long delay) {
      // Replacing any earlier message keeps at most one advance pending; for example,
      // scheduleHide(2600) advances the queue 2600 ms from now.
      handler.removeMessages(4);
      handler.sendEmptyMessageDelayed(4, delay);
    }

    public void cancel(TipToast tipToast) {
      if(tipToast == null) {
        return;
      }

      Message.obtain(handler, 2, tipToast).sendToTarget();
    }

    public static void handleRemove(ToastQueue toastQueue, TipToast tipToast) {
      toastQueue.remove(tipToast);
    }

    public static void handleEnqueue(ToastQueue toastQueue, TipToast tipToast) {
      toastQueue.enqueue(tipToast);
    }

    public static void advanceQueue(ToastQueue toastQueue) {
      toastQueue.showNext();
    }
  }

  public static View getView(TipToast tipToast) {
    return tipToast.createView();
  }

  public static void showToast(TipToast tipToast) {
    tipToast.show();
  }

  public static abstract class ToastContainerProvider {
    public abstract View createView(Context context, TipToast tipToast, View view, FrameLayout frameLayout);

    public Application getApplication() {
      return finish();
    }

    public Window getWindow() {
      return null;
    }

    public final FrameLayout getContainer() {
      // Returns null when no activity has been resumed since init or the last one has been
      // collected, which makes showNext skip the toast.
      WeakReference activityRef = ActivityWatcher.getActivityRef(getActivityWatcher());
      if(activityRef == null) {
        return null;
      }

      Activity activity = (Activity)activityRef.get();
      if(activity == null) {
        return null;
      }

      // For a provider-supplied window, its content view (or the decor view when that id is
      // missing) is used if it is a FrameLayout; otherwise the code logs and falls back to the
      // activity.
      Window window = getWindow();
      if(window != null) {
        View view = null;

        View contentView = window.getDecorView();
        if(contentView != null) {
          view = contentView.findViewById(android.R.id.content);
        }

        if(view != null) {
          contentView = view;
        }

        if(contentView instanceof FrameLayout) {
          return (FrameLayout)contentView;
        }

        Log.e("TipToast", "No FrameLayout for " + window + " to show toast");
      }
      return (FrameLayout)activity.findViewById(android.R.id.content);
    }

    private View buildView(TipToast tipToast, View view, FrameLayout frameLayout) {
      // The view is built with the Application from init as its Context, not with the activity.
      return createView(getApplication(), tipToast, view, frameLayout);
    }
    public static View buildViewFor(ToastContainerProvider toastContainerProvider, TipToast tipToast, View view, FrameLayout frameLayout) {
      return toastContainerProvider.buildView(tipToast, view, frameLayout);
    }
  }

  private void animateIn() {
    showing = true;
    onUpdate(0.0F);
    animate(toastView, 0.0F, 1.0F, animationDuration);
  }

  private void animateOut() {
    showing = false;
    animate(toastView, 1.0F, 0.0F, animationDuration, displayDuration);
  }

  private void reset() {
    cancel();
    removeView();
    // Clearing layoutPending lets the next attach start its animation again, and clearing activity
    // makes isStopped return true.
    layoutPending = false;
    activity = null;
  }

  private void show() {
    activity = (Activity) ActivityWatcher.getActivityRef(activityWatcher).get();
    cancel();
    showing = true;
    attachView();
  }

  private int getDisplayTime() {
    // Total on-screen time is the display time plus one in and one out animation; for example,
    // 2000 + (300 << 1) = 2600 ms.
    return displayDuration + (animationDuration << 1);
  }

  private View createView() {
    container = containerProvider.getContainer();

    if(container == null) {
      return null;
    }
    View view = ToastContainerProvider.buildViewFor(containerProvider, this, toastView, container);
    toastView = view;
    return view;
  }

  private void removeView() {
    if(container != null && toastView != null) {
      container.removeView(toastView);
      container = null;
    }

    if(toastView != null) {
      // onUpdate(1.0F) sets translation back to 0 and alpha to 1, so a reused view starts from its
      // resting position.
      onUpdate(1.0F);
    }
  }

  private void attachView() {
    ViewGroup.LayoutParams layoutParams = toastView.getLayoutParams();
    if(layoutParams == null) {
      layoutParams = this.layoutParams;
    }

    // A view still held by another parent is detached first, because ViewGroup.addView throws for
    // a child that already has a parent.
    if(toastView.getParent() != container) {
      ViewGroup viewGroup = (ViewGroup)toastView.getParent();
      if(viewGroup != null) {
        viewGroup.removeViewInLayout(toastView);
      }
    }

    toastView.removeOnLayoutChangeListener(this);
    toastView.addOnLayoutChangeListener(this);
    container.addView(toastView, layoutParams);

    // Keep the view off-screen until the first layout pass starts the animation
    if(slide) {
      toastView.setTranslationY(2.1474836E9F);
    }

    if(fade) {
      toastView.setAlpha(0.0F);
    }
  }

  @Override
  public void onUpdate(float amount) {
    int actualGravity;
    if(slide) {
      // Only vertical gravity matters here: 112, 48 and 80 are Android's Gravity vertical mask,
      // TOP and BOTTOM. A top toast with height 100 and topMargin 20 gets finalValue -120, so
      // amount 0 places it 120 px up, 0.5 at -60 and 1 in its slot. Other gravities give 0 and no
      // slide.
      actualGravity = gravity & 112;
      int finalValue = 0;
      if(actualGravity != 0) {
        if((actualGravity & 48) == 48) {
          finalValue = -(toastView.getHeight() + layoutParams.topMargin);
        } else if((actualGravity & 80) == 80) {
          finalValue = toastView.getHeight() + layoutParams.bottomMargin;
        }
      }

      toastView.setTranslationY((1.0F - amount) * (float)finalValue);
    }

    if(fade) {
      toastView.setAlpha(amount);
    }

    logDebug("onAnimationUpdate " + amount);
  }

  @Override
  public void onEnd() {
    // After the in animation (showing is true) the out animation starts; after the out animation
    // the queue advances with no delay.
    if(showing) {
      animateOut();
    } else {
      queue.scheduleHide(0L);
    }
  }

  @Override
  public void onCancel() {
    System.out.println("oncancel!!");
    cancel();
    queue.cancel(this);
  }

  @Override
  public boolean isStopped() {
    // True when no activity was captured, or when the resumed activity is no longer the one
    // captured in show.
    return activity == null? true :
            activity != ActivityWatcher
                    .getActivityRef(activityWatcher)
                    .get();
  }

  public final boolean isTimeUp() {
    // True only when fade or slide is on and animationDuration is positive; it decides whether a
    // layout change starts an animation or only a timer.
    return (fade || slide) && animationDuration > 0;
  }

  @Override
  public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
    // Only the first layout after attach starts the sequence; later relayouts are ignored until
    // reset.
    if(layoutPending) {
      return;
    }

    layoutPending = true;

    if(isTimeUp()) {
      animateIn();
    } else {
      // Without animation the toast stays for getDisplayTime, which still includes twice
      // animationDuration: 2000 and 300 give 2600 ms.
      queue.scheduleHide(getDisplayTime());
    }
  }

  @Override
  public String toString() {
    return "[Toast: msg = " + text + "]";
  }

  public interface ToastLogger {
    void log(String message);
  }
}
