/*
 * Singleton entry point for permission requests. requestPermissions first checks every permission
 * against the stored Application. If all are granted, it calls the observer straight away.
 * Otherwise it wraps the observer in an ObserverWrapper, records the wrapper in observerWrappers
 * under the caller's observer, and passes the wrapper to the provider. When the provider reports
 * back, the wrapper re-checks the permissions, calls the caller's observer with that result, and
 * removes its own map entry. setProvider must run first, because the checks use the Application it
 * stores.
 */
package com.lordaren.ktv.permission;

import android.app.Application;

import androidx.core.content.ContextCompat;

import com.lordaren.ktv.log.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PermissionService {
    private static final PermissionService instance = new PermissionService();

    private Application application = null;

    private PermissionService() {}

    public static PermissionService getInstance() {
        return instance;
    }

    /**
     * Maps each caller's observer to the wrapper given to the provider, so that cancelRequest can
     * find it.
     */
    private final Map<PermissionObserver, ObserverWrapper> observerWrappers = new HashMap<>();

    private IKPermissionProvider provider;

    public static void log(String paramString) {
        KLog.info("PermissionService", paramString);
    }

    /**
     * Returns true only when no permission in the list is missing, so an empty list gives true.
     * The string argument only labels the log lines.
     */
    private boolean checkAllGranted(List<String> paramList, String paramString) {
        ArrayList<String> arrayList = new ArrayList();
        Iterator<String> iterator = paramList.iterator();
        while (iterator.hasNext()) {
            String permission = iterator.next();
            if (ContextCompat.checkSelfPermission(this.application, permission) != 0) {
                log("checkSelfPermission not granted: " + permission + ", cause: " + paramString);
                arrayList.add(permission);
            } else {
                log("checkSelfPermission granted: " + permission + ", cause: " + paramString);
            }
        }
        // Logs each permission that is still missing.
        iterator = arrayList.iterator();
        while (iterator.hasNext())
            log("PermissionFragment:request " + (String)iterator.next());
        if (arrayList.size() <= 0) {
            log("PermissionFragment:requestPermissions ignore ,and notify callback onPermissionGrant");
            return true;
        }
        return false;
    }

    public synchronized void setProvider(Application paramApplication, IKPermissionProvider paramIKPermissionProvider) {
        this.application = paramApplication;
        log("setProvider: " + paramIKPermissionProvider);
        // A null provider falls back to the default singleton. Calling this again replaces the
        // provider, and the default provider ignores a repeated init.
        if (paramIKPermissionProvider == null)
            paramIKPermissionProvider = DefaultPermissionProvider.getInstance();
        this.provider = paramIKPermissionProvider;
        paramIKPermissionProvider.init(paramApplication);
    }

    public synchronized void cancelRequest(PermissionObserver paramPermissionObserver) {
        log("removeRequest " + paramPermissionObserver + ", provider: " + this.provider);
        // The provider only knows the wrapper handed to it in requestPermissions
        ObserverWrapper observerWrapper = getInstance().observerWrappers.remove(paramPermissionObserver);
        if (this.provider != null)
            this.provider.removeRequest(observerWrapper != null ? observerWrapper : paramPermissionObserver);
    }

    public synchronized void requestPermissions(PermissionObserver paramPermissionObserver, String... paramVarArgs) {
        List<String> list = Arrays.asList(paramVarArgs);
        ObserverWrapper observerWrapper = new ObserverWrapper(paramPermissionObserver, list);
        // When everything is already granted, the observer is called on the caller's thread and
        // nothing is stored.
        if (checkAllGranted(list, "request")) {
            log("onPermissionGrant: true");
            paramPermissionObserver.onPermissionGrant(true);
        } else if (this.provider != null) {
            // A second request with the same observer replaces the earlier wrapper in the map.
            this.observerWrappers.put(paramPermissionObserver, observerWrapper);
            this.provider.requestPermissions(observerWrapper, paramVarArgs);
        }
        return;
    }

    public static class ObserverWrapper implements PermissionObserver {
        private final PermissionObserver observer;

        private final List<String> permissions;

        public ObserverWrapper(PermissionObserver param1PermissionObserver, List<String> param1List) {
            this.observer = param1PermissionObserver;
            // A null list becomes empty, so the re-check always reports true.
            this.permissions = (param1List == null) ? new ArrayList<>(0) : param1List;
        }

        // Reports the result of its own re-check rather than the one passed in
        public void onPermissionGrant(boolean param1Boolean) {
            boolean bool = PermissionService.getInstance().checkAllGranted(this.permissions, "finalCheck");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("onPermissionGrant");
            if (bool != param1Boolean) {
                stringBuilder.append(" not match ");
                stringBuilder.append(param1Boolean);
                stringBuilder.append(" -> ");
                stringBuilder.append(bool);
            } else {
                stringBuilder.append(": ");
                stringBuilder.append(param1Boolean);
            }
            PermissionService.log(stringBuilder.toString());
            this.observer.onPermissionGrant(bool);
            // Removes the map entry after the callback, so a cancelRequest made afterwards finds
            // no wrapper for this observer.
            PermissionService.getInstance().observerWrappers.remove(this.observer);
        }
    }
}
