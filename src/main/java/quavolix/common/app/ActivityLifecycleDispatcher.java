/*
 * Records a lifecycle state for each activity and passes every Application activity callback on to
 * a set of ActivityListener objects. On create, start, stop and destroy it updates the shared
 * ActivityStateTracker before any listener runs. Its single instance is built by init, which
 * registers it with the Application, and getInstance works only after that call. Foreground
 * queries and foreground notifications read the tracker, not this class's own flags. Each listener
 * call is wrapped, so a listener that throws neither stops delivery to the others nor reaches the
 * framework.
 */
package quavolix.common.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.SparseIntArray;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tracks the lifecycle state of every activity and forwards lifecycle events to registered listeners.
 */
public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
  /**
   * volatile, so that the second null test in init sees a fully built instance created on another
   * thread.
   */
  private static volatile ActivityLifecycleDispatcher instance;
  private Application application;
  private static boolean initialized;
  private boolean foreground = true;
  private boolean visible = true;
  private boolean paused = false;
  /**
   * Copy-on-write set: each loop walks a snapshot, so a listener added or removed during delivery
   * does not disturb the loop. Adding the same listener twice keeps a single entry.
   */
  private CopyOnWriteArraySet<ActivityListener> listeners = new CopyOnWriteArraySet<>();
  /**
   * Maps activity.hashCode() to one of the STATE_ constants; an entry lasts from onActivityCreated
   * until onActivityDestroyed deletes it.
   */
  private SparseIntArray activityStates = new SparseIntArray();
  private ActivityStateTracker stateTracker = ActivityStateTracker.getInstance();
  private static final int STATE_CREATED = 0;
  private static final int STATE_STARTED = 1;
  private static final int STATE_RESUMED = 2;
  private static final int STATE_PAUSED = 3;
  private static final int STATE_STOPPED = 4;

  public interface ActivityListener {
    void onForegroundChanged(boolean foreground);
    void onVisibilityChanged(boolean visible);
    void onActivityCreated2(Activity activity);
    void onActivityDestroyed2(Activity activity);
    void onActivityPaused2(Activity activity);
    void onActivityResumed2(Activity activity);
    void onActivityStarted2(Activity activity);
    void onActivityStopped2(Activity activity);

    void onActivityShown(Activity activity);
  }

  /**
   * Registration happens at construction, so the instance sees only lifecycle steps that happen
   * after init.
   */
  private ActivityLifecycleDispatcher (Application application) {
    this.application = application;
    this.application.registerActivityLifecycleCallbacks(this);
  }

  /**
   * The method to initialize ActivityLifecycleDispatcher instance
   */
  public static ActivityLifecycleDispatcher init(Application application) {
    // Only the first call builds and registers the instance; later calls return it and ignore
    // their Application argument.
    if (instance == null) {
      synchronized (ActivityLifecycleDispatcher.class) {
        if (instance == null) {
          instance = new ActivityLifecycleDispatcher(application);
        }
      }
    }
    return instance;
  }

  private void setActivityState(Activity activity, int state) {
    activityStates.put(activity.hashCode(), state);
  }

  private void removeActivityState(Activity activity) {
    activityStates.delete(activity.hashCode());
  }

  /**
   * Throws IllegalStateException until init has created the instance.
   */
  public static ActivityLifecycleDispatcher getInstance () {
    if (instance == null) {
      throw new IllegalStateException("Call EasyAppConfig.with first!");
    }
    return instance;
  }

  public void notifyActivityShown(Activity activity) {
    for (ActivityListener listener : listeners) {
      try {
        listener.onActivityShown(activity);
      } catch (Throwable ignore) {
      }
    }
  }

  public void notifyActivityShown(Activity activity, boolean visibilityGained) {
    for (ActivityListener listener : listeners) {
      try {
        listener.onActivityShown(activity);
      } catch (Throwable ignore) {
      }
    }
  }

  public boolean isPaused() {
    return this.paused;
  }

  public boolean isForeground() {
    return this.stateTracker.isForeground();
  }

  public boolean isVisible() {
    return visible;
  }

  /**
   * Passes the tracker's current foreground value rather than a fixed true, so the gained and lost
   * notifications both report whatever the tracker holds at call time.
   */
  public void notifyForegroundGained() {
    for (ActivityListener listener : listeners) {
      try {
        listener.onForegroundChanged(this.stateTracker.isForeground());
      } catch (Throwable ignore) {
      }
    }
  }

  public void notifyForegroundLost() {
    for (ActivityListener listener : listeners) {
      try {
        listener.onForegroundChanged(this.stateTracker.isForeground());
      } catch (Throwable ignore) {
      }
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    setActivityState(activity, STATE_CREATED);
    // The tracker is updated before listeners run, so a listener that queries it sees this
    // activity already added.
    stateTracker.addActivity(activity);
    for (ActivityListener listener : listeners) {
      try {
        listener.onActivityCreated2(activity);
      } catch (Throwable ignore) {
      }
    }
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // The state entry and the tracker entry are both cleared before listeners are told, so
    // listeners see the activity as already gone.
    removeActivityState(activity);
    stateTracker.removeActivity(activity);

    for (ActivityListener listener : listeners) {
      try {
        listener.onActivityDestroyed2(activity);
      } catch (Throwable ignore) {
      }
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    // Pause and resume only change the recorded state; the tracker is not told.
    setActivityState(activity, STATE_PAUSED);

    for (ActivityListener listener : listeners) {
      try {
        listener.onActivityPaused2(activity);
      } catch (Throwable ignore) {
      }
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    setActivityState(activity, STATE_RESUMED);

    for (ActivityListener listener : listeners) {
      try {
        listener.onActivityResumed2(activity);
      } catch (Throwable ignore) {
      }
    }
  }

  /**
   * Final and empty, so saving instance state is neither recorded nor forwarded to listeners.
   */
  @Override
  @Deprecated
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

  }

  @Override
  public void onActivityStarted(Activity activity) {
    setActivityState(activity, STATE_STARTED);
    // Start and stop are the only events passed on to the tracker's onStarted and onStopped hooks.
    stateTracker.onStarted();
    for (ActivityListener listener : listeners) {
      try {
        listener.onActivityStarted2(activity);
      } catch (Throwable ignore) {
      }
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
    setActivityState(activity, STATE_STOPPED);
    stateTracker.onStopped();

    for (ActivityListener listener : listeners) {
      try {
        listener.onActivityStopped2(activity);
      } catch (Throwable ignore) {
      }
    }
  }
}
