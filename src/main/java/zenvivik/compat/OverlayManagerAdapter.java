/*
 * Adapts the platform overlay manager to IZenviVikOverlayManager, wrapping each OverlayInfo in
 * OverlayInfoWrapper2. getAllOverlays asks the overlay binder service directly for a user id. The
 * other three methods use the OverlayManager obtained from the given Context on each call. Lists
 * and maps are rebuilt into new collections, so callers get copies holding wrappers rather than
 * the platform's own collections.
 */
package zenvivik.compat;

import android.content.Context;
import android.content.om.IOverlayManager;
import android.content.om.OverlayInfo;
import android.content.om.OverlayManager;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.UserHandle;
import android.util.Log;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.content.om.IZenviVikOverlayInfo;
import com.fenvevia.zenvivik.content.om.IZenviVikOverlayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Di3.0 implementation of IZenviVikOverlayManager, built like OverlayManagerImpl3.
 */
@Singleton(singleton = true)
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
public class OverlayManagerAdapter implements IZenviVikOverlayManager {
    @Override
    public Map<String, List<IZenviVikOverlayInfo>> getAllOverlays(int userId) throws RemoteException {
        Map<String, java.util.List<OverlayInfo>> allOverlays;

        // The service is looked up on every call and nothing is cached between calls.
        allOverlays = IOverlayManager.Stub.asInterface(ServiceManager.getService("overlay")).getAllOverlays(userId);
        if (allOverlays != null) {
            Map<String, List<IZenviVikOverlayInfo>> result = new HashMap<>();
            for (Map.Entry<String, List<OverlayInfo>> entry : allOverlays.entrySet()) {
                // Keys are kept as given, and each value list is rewrapped into a new list.
                result.put(entry.getKey(), wrapOverlayInfos(entry.getValue()));
            }
            return result;
        }
        // A null map from the service is logged and passed on as null rather than as an empty map.
        Log.d("ZenviVikOverlayManager", "allOverlays为空");

        return null;
    }

    @Override
    public IZenviVikOverlayInfo getOverlayInfo(Context context, String packageName, UserHandle user) {
        OverlayManager overlayManager = context.getSystemService(OverlayManager.class);
        OverlayInfo overlayInfo = overlayManager.getOverlayInfo(packageName, user);

        // An unknown package yields null rather than a wrapper around null.
        if (overlayInfo == null) {
            return null;
        }
        return new OverlayInfoWrapper2(overlayInfo);
    }

    @Override
    public List<IZenviVikOverlayInfo> getOverlayInfosForTarget(Context context, String targetPackage, UserHandle user) {
        OverlayManager overlayManager = context.getSystemService(OverlayManager.class);
        List<OverlayInfo> infos = overlayManager.getOverlayInfosForTarget(targetPackage, user);
        // The platform list is wrapped as returned, so a null list would fail inside
        // wrapOverlayInfos.
        return wrapOverlayInfos(infos);
    }

    @Override
    public void setEnabled(Context context, String packageName, boolean enable, UserHandle user) {
        OverlayManager overlayManager = context.getSystemService(OverlayManager.class);
        // Forwarded as is; the platform manager applies the change for the given user.
        overlayManager.setEnabled(packageName, enable, user);
    }

    public final List<IZenviVikOverlayInfo> wrapOverlayInfos(List<OverlayInfo> infos) {
        ArrayList<IZenviVikOverlayInfo> zenviVikInfos = new ArrayList<>();
        // Iterating a null list throws NullPointerException, while an empty list gives a new empty
        // list.
        for (OverlayInfo info : infos) {
            zenviVikInfos.add(new OverlayInfoWrapper2(info));
        }
        return zenviVikInfos;
    }
}
