/*
 * Headless fragment that runs runtime permission requests for its host activity and reports each
 * outcome to an observer. Each request gets a new request code from a counter, and its observer is
 * stored under that code until onRequestPermissionsResult returns it. onResume and onPause
 * register and unregister the fragment with the DefaultPermissionProvider singleton, and after
 * every result it asks the provider to send the next queued request.
 */
package com.lordaren.ktv.permission;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionFragment extends Fragment {
    /**
     * incrementAndGet makes the first request code 1, and each later request gets a different
     * code.
     */
    private AtomicInteger requestCodeCounter = new AtomicInteger();
    /**
     * Holds each observer under its request code until its result arrives.
     */
    private SparseArray<PermissionObserver> pendingObservers = new SparseArray<>();

    public synchronized void requestWithObserver(String[] paramArrayOfString, PermissionObserver paramPermissionObserver) {
        PermissionService.log("PermissionFragment:requestPermissions begin");
        FragmentActivity fragmentActivity = getActivity();
        // Without a host activity the request is dropped and the observer is never called.
        if (fragmentActivity == null)
            return;
        // Only the permissions not yet granted are requested
        List<String> arrayList = new ArrayList<>();
        for (String str : paramArrayOfString) {
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(fragmentActivity, str) != 0)
                arrayList.add(str);
        }
        if (arrayList.size() <= 0) {
            PermissionService.log("PermissionFragment:requestPermissions ignore ,and notify callback onPermissionGrant");
            // When every permission is already granted, the observer is called at once and no
            // request code is used.
            paramPermissionObserver.onPermissionGrant(true);
            return;
        }
        String[] permissions = arrayList.toArray(new String[arrayList.size()]);
        int i = this.requestCodeCounter.incrementAndGet();
        this.pendingObservers.put(i, paramPermissionObserver);
        requestPermissions(permissions, i);
        PermissionService.log("PermissionFragment:requestPermissions real requestPermissions requestCode = " + i);
    }

    public void onPause() {
        super.onPause();
        PermissionService.log("PermissionFragment:onPause");
        DefaultPermissionProvider.getInstance().detachFragment(this);
    }

    public void onRequestPermissionsResult(int paramInt, @NonNull String[] paramArrayOfString, @NonNull int[] paramArrayOfint) {
        synchronized (this) {
            PermissionService.log("PermissionFragment:onRequestPermissionsResult requestCode = " + paramInt);
            PermissionObserver permissionObserver = this.pendingObservers.get(paramInt);
            PermissionService.log("PermissionFragment:onRequestPermissionsResult observer = " + permissionObserver);
            if (permissionObserver != null) {
                boolean bool = true;
                // Any non-zero grant result gives false. An empty result array leaves the flag
                // true.
                for (int j : paramArrayOfint) {
                    if (j != 0) {
                        bool = false;
                        break;
                    }
                }
                // The entry is removed before the callback runs, so a second result for the same
                // code finds no observer.
                this.pendingObservers.remove(paramInt);
                PermissionService.log("PermissionFragment:onRequestPermissionsResult onPermissionGrant " + bool);
                permissionObserver.onPermissionGrant(bool);
            }
        }
        // Runs outside the lock and even when no observer matched, so the queue keeps moving after
        // every result.
        DefaultPermissionProvider.getInstance().retryPendingRequests();
    }

    public void onResume() {
        super.onResume();
        PermissionService.log("PermissionFragment:onResume");
        DefaultPermissionProvider.getInstance().attachFragment(this);
    }
}
