/*
 * Tracks the app's activities through the lifecycle callbacks once the instance is registered with
 * the Application. A resume counter drives the observable foreground flag, and each resume also
 * notifies the registered ResumeCallbacks. The monitor keeps created activities in creation order
 * and remembers the last resumed FragmentActivity. One layout-change listener sits on a single
 * activity's decor view and feeds every layout change to MediaWindowMode on the main thread. When
 * that activity is destroyed, the listener moves to the oldest surviving activity; if none
 * survive, the window mode and bounds are reset.
 */
package zenvivik.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentActivity;

import com.fenvevia.karaoke.utils.MediaWindowMode;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 让你可以实时的知道你外界的情况，是否正在前台，是否切换到了后台
 */
public class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    /**
     * Incremented in onActivityResumed and decremented in onActivityPaused; two resumes followed
     * by one pause leave 1, which still counts as foreground.
     */
    public int resumedCount = 0;
    /**
     * Appended on create and removed on destroy, so index 0 is the oldest activity still alive;
     * that entry inherits the layout listener.
     */
    public LinkedList<Activity> activityStack = new LinkedList<>();
    /**
     * Cleared on pause only when the paused activity is this same instance, so pausing some other
     * activity keeps the reference.
     */
    public FragmentActivity resumedFragmentActivity;
    /**
     * Mirrors isForeground after every resume and pause.
     */
    public ObservableBoolean foregroundState = new ObservableBoolean(false);
    public View.OnLayoutChangeListener layoutListener;
    /**
     * The one activity whose decor view carries layoutListener; null means none is attached, which
     * lets onActivityCreated attach on the next creation.
     */
    public Activity layoutActivity;

    /**
     * Copy-on-write, so the loop in onActivityResumed iterates a snapshot, and a callback may add
     * or remove callbacks without ConcurrentModificationException.
     */
    public final Set<ResumeCallback> resumeCallbacks;

    public static class SingletonHolder {
        /**
         * Built when the holder class is first initialized, which is the first getInstance call.
         */
        public static final ActivityLifecycleMonitor INSTANCE = new ActivityLifecycleMonitor();

        private SingletonHolder() {
        }

        public static ActivityLifecycleMonitor getInstance() {
            return INSTANCE;
        }
    }

    public static ActivityLifecycleMonitor getInstance() {
        return ActivityLifecycleMonitor.SingletonHolder.getInstance();
    }

    public static void resetWindowMode(View view, int left, int top, int right, int bottom) {
        MediaWindowMode.resetWindowMode(view, left, top, right, bottom);
    }

    // Window mode is always recomputed on the main thread
    public static void resetWindowModeOnMain(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Off the main thread the bounds are posted to the view's queue; the old bounds are
        // accepted but not passed on.
        if (!Looper.getMainLooper().isCurrentThread()) {
            view.post(() -> resetWindowMode(view, left, top, right, bottom));
        } else {
            MediaWindowMode.resetWindowMode(view, left, top, right, bottom);
        }
    }

    public ActivityLifecycleMonitor() {
        // ObservableBoolean notifies only when the value changes, so this logs transitions: a
        // count going from 1 to 2 logs nothing.
        foregroundState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Logger3.d("ActivitiesCallbackMgr", "isForeground: " + foregroundState.get());
            }
        });

        resumeCallbacks = new CopyOnWriteArraySet<>();
    }

    public boolean isForeground() {
        return resumedCount > 0;
    }

    public ObservableBoolean getForegroundState() {
        return foregroundState;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activityStack.add(activity);
        Logger3.e(" ActivitiesCallbackMgr:onActivityCreated:" + activity.getClass().getSimpleName() + ", taskId=" + activity.getTaskId() +", layoutListenerRegisteredActivity = "+layoutActivity);
        // Only an activity created while no host is set gets the listener; later activities are
        // only appended to the list.
        if(layoutActivity == null) {
            layoutActivity = activity;
            // The same listener instance is later moved to another activity in
            // onActivityDestroyed, so it must not capture this activity.
            layoutListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                    resetWindowModeOnMain(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
            activity.getWindow().getDecorView().addOnLayoutChangeListener(layoutListener);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        // Do nothing
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Logger3.e(" ActivitiesCallbackMgr:onActivityStarted:" + activity.getClass().getSimpleName() + ",taskId=" + activity.getTaskId());
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (activity instanceof FragmentActivity) {
            resumedFragmentActivity = (FragmentActivity) activity;
        }
        // Count first, then publish, so callbacks below already see foregroundState as true.
        resumedCount++;
        foregroundState.set(isForeground());
        if (resumeCallbacks != null) {
            for (ResumeCallback callback : resumeCallbacks)
                if (callback != null) {
                    callback.onResumed();
                }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (resumedFragmentActivity == activity) {
            resumedFragmentActivity = null;
        }
        resumedCount--;
        foregroundState.set(isForeground());
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Do nothing
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        // Do nothing
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Identity search that removes the first match only; a failure is printed rather than
        // thrown, so the listener hand-off below still runs.
        try {
            Iterator<Activity> it = activityStack.iterator();
            while (it.hasNext()) {
                Activity a = it.next();
                if (a == activity) {
                    it.remove();
                    break;
                }
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
        Logger3.e(" ActivitiesCallbackMgr:onActivityDestroyed:" + activity.getClass().getSimpleName());
        if (layoutActivity == activity) {
            activity.getWindow().getDecorView().removeOnLayoutChangeListener(layoutListener);
            if(!activityStack.isEmpty()) {
                // The oldest surviving activity becomes the new host and receives the same
                // listener.
                layoutActivity = activityStack.get(0);
                layoutActivity.getWindow().getDecorView().addOnLayoutChangeListener(layoutListener);
                Logger3.e(" ActivitiesCallbackMgr:onActivityDestroyed: layoutListenerRegisteredActivity = "
                        + activityStack.get(0));
            } else {
                // With no activity left, the window mode goes to UNKNOWN and the bounds to 0, and
                // the host is cleared so the next creation attaches a fresh listener.
                MediaWindowMode.currentWindowMode.set(MediaWindowMode.UNKNOWN);
                MediaWindowMode.windowTop = 0;
                MediaWindowMode.windowLeft = 0;
                MediaWindowMode.windowRight = 0;
                MediaWindowMode.windowBottom = 0;
                if (layoutListener != null) {
                    layoutListener = null;
                }
                layoutActivity=null;
                Logger3.e(" ActivitiesCallbackMgr:onActivityDestroyed: layoutListenerRegisteredActivity null");
            }
        }
    }

    /**
     * Invoked with no arguments, synchronously, on every activity resume.
     */
    public interface ResumeCallback {
        void onResumed();
    }
}
