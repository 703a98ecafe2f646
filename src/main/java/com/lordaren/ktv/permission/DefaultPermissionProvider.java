/*
 * Singleton provider that sends permission requests to a headless PermissionFragment inside the
 * activity in front. init registers lifecycle callbacks, and onActivityResumed adds the fragment
 * under the tag "PermissionFragment". The fragment's onResume calls attachFragment, which makes it
 * the focus and hands it one queued request. Focus is cleared on the fragment's pause and on the
 * activity's stop or destroy. requestPermissions sends straight to the focus fragment or queues
 * the request in pendingRequests, and after each result the fragment calls retryPendingRequests to
 * send the next one.
 */
package com.lordaren.ktv.permission;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DefaultPermissionProvider implements IKPermissionProvider {
    private static final DefaultPermissionProvider instance = new DefaultPermissionProvider();

    private Application application = null;

    /**
     * Held weakly so a finished activity can still be garbage-collected; it is read only to log
     * whether any activity is resumed.
     */
    private WeakReference<Activity> resumeActivity;

    /**
     * Starts as a weak reference to null so that get() can always be called and simply returns
     * null when there is no focus.
     */
    private WeakReference<PermissionFragment> focusFragment = new WeakReference<>(null);

    /**
     * Keyed by observer, so a second queued request with the same observer replaces the first
     * one's permissions. HashMap iteration order decides which queued request is sent next, not
     * arrival order.
     */
    private Map<PermissionObserver, String[]> pendingRequests = new HashMap<>();

    private DefaultPermissionProvider() {}

    private Activity getResumeActivity() {
        return (this.resumeActivity == null) ? null : this.resumeActivity.get();
    }

    public static DefaultPermissionProvider getInstance() {
        return instance;
    }

    // Hands one queued request to the fragment; the rest wait for its result
    private final void takePendingRequest(PermissionFragment paramPermissionFragment) {
        if (paramPermissionFragment == null)
            return;
        if (this.pendingRequests.size() > 0) {
            Iterator<Map.Entry<PermissionObserver, String[]>> iterator = this.pendingRequests.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry entry = iterator.next();
                // The entry is removed before it is sent, so a later retry cannot send the same
                // request twice.
                iterator.remove();
                logDefault("takePendRequest " + entry.getValue() + " ,permissions = " + entry.getKey());
                paramPermissionFragment.requestWithObserver((String[])entry.getValue(), (PermissionObserver)entry.getKey());
            }
        }
    }

    public synchronized void attachFragment(PermissionFragment paramPermissionFragment) {
        logDefault("setFocusPermissionFragment " + paramPermissionFragment);
        this.focusFragment = new WeakReference<>(paramPermissionFragment);
        if (paramPermissionFragment != null)
            takePendingRequest(paramPermissionFragment);
    }

    public void retryPendingRequests() {
        // When there is no focus fragment, get() returns null and takePendingRequest does nothing,
        // so the queue waits for the next attachFragment.
        takePendingRequest(this.focusFragment.get());
    }

    public synchronized void detachFragment(PermissionFragment paramPermissionFragment) {
        logDefault("removeFocusPermissionFragment " + paramPermissionFragment);
        // Only the fragment that currently has focus can clear it, so a late onPause from an older
        // fragment leaves a newer fragment's focus in place.
        if (this.focusFragment.get() == paramPermissionFragment) {
            logDefault("removePermissionFragment");
            this.focusFragment = new WeakReference<>(null);
        }
    }

    public synchronized void init(Application paramApplication) {
        // Only the first call registers callbacks; later calls are ignored, even with a different
        // Application.
        if (this.application == null) {
            this.application = paramApplication;
            paramApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity param1Activity, Bundle param1Bundle) {}

                private void clearFocusFragmentFor(Activity param1Activity) {
                    PermissionFragment permissionFragment = (PermissionFragment) DefaultPermissionProvider.this.focusFragment.get();
                    // Focus is cleared only when the focused fragment belongs to the activity that
                    // is stopping or being destroyed.
                    if (permissionFragment != null && permissionFragment.getActivity() == param1Activity) {
                        DefaultPermissionProvider.logDefault("removePermissionFragment");
                        DefaultPermissionProvider.this.focusFragment = new WeakReference<>(null);
                    }
                }

                public void onActivityDestroyed(Activity param1Activity) {
                    if (param1Activity == DefaultPermissionProvider.this.getResumeActivity()) {
                        DefaultPermissionProvider.logDefault("onActivityDestroyed: clear resumeActivity=" + param1Activity);
                        DefaultPermissionProvider.this.resumeActivity = null;
                    }
                    clearFocusFragmentFor(param1Activity);
                }

                public void onActivityPaused(Activity param1Activity) {}

                public void onActivityResumed(Activity param1Activity) {
                    DefaultPermissionProvider.logDefault("onActivityResumed " + param1Activity);
                    String str = "ignore attach PermissionFragment because not FragmentActivity";
                    // Every resumed activity is recorded, but only a FragmentActivity gets a
                    // fragment, so other activities cannot serve requests.
                    DefaultPermissionProvider.this.resumeActivity = new WeakReference<>(param1Activity);
                    if (param1Activity instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity)param1Activity;
                        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                        // Looking the fragment up by tag keeps a single fragment per activity
                        // across repeated resumes.
                        Fragment fragment = fragmentManager.findFragmentByTag("PermissionFragment");
                        if (fragment != null) {
                            DefaultPermissionProvider.logDefault("fragmentManager has PermissionFragment before so ignore");
                            return;
                        }
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragment = new PermissionFragment();
                        fragmentTransaction.add(fragment, "PermissionFragment");
                        // commitAllowingStateLoss lets the add go ahead even if the activity's
                        // state has already been saved. The fragment attaches itself later, in its
                        // own onResume.
                        fragmentTransaction.commitAllowingStateLoss();
                        str = "fragmentManager add PermissionFragment and commit";
                    }
                    DefaultPermissionProvider.logDefault(str);
                }

                public void onActivitySaveInstanceState(Activity param1Activity, Bundle param1Bundle) {}

                public void onActivityStarted(Activity param1Activity) {}

                public void onActivityStopped(Activity param1Activity) {
                    clearFocusFragmentFor(param1Activity);
                }
            });
        }
    }

    public synchronized void removeRequest(PermissionObserver paramPermissionObserver) {
        // Only requests still in the queue are affected; a request already given to the fragment
        // still reaches its observer.
        this.pendingRequests.remove(paramPermissionObserver);
    }

    public synchronized void requestPermissions(PermissionObserver observer, String... paramArrayOfString) {
        // A missing resumed activity is only logged; the request still goes on.
        if (getResumeActivity() == null)
            logDefault("PermissionFragment:resumeActivity not found");
        PermissionFragment permissionFragment = this.focusFragment.get();
        if (permissionFragment == null)
            logDefault("PermissionFragment not found");
        logDefault("start requestPermissions " + observer + ", current focusPermissionFragment = " + permissionFragment);
        if (permissionFragment != null) {
            logDefault("real requestPermissions " + paramArrayOfString);
            permissionFragment.requestWithObserver(paramArrayOfString, observer);
        } else {
            logDefault("put requestPendMap " + observer);
            this.pendingRequests.put(observer, paramArrayOfString);
        }
    }

    public static void logDefault(String paramString) {
        PermissionService.log("[Default]" + paramString);
    }
}
