/*
 * Reaches the platform overlay service by two routes. getAllOverlays binds to the "overlay"
 * service directly through ServiceManager and IOverlayManager. The other methods get
 * OverlayManager from the given Context. Every OverlayInfo returned is wrapped in an
 * OverlayInfoWrapper before it reaches callers. Nothing is cached: each call looks up the service
 * again.
 */
package zenvivik.compat;

import android.content.Context;
import android.content.om.IOverlayManager;
import android.content.om.OverlayInfo;
import android.content.om.OverlayManager;
import android.os.IBinder;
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

@Platform(versions = {"Di5.1_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikOverlayManagerImpl implements IZenviVikOverlayManager {
    // The input must be non-null; the result is a new list in the same order, with one wrapper per
    // element.
    public final List<IZenviVikOverlayInfo> wrapOverlayInfos(List<OverlayInfo> infos) {
        ArrayList<IZenviVikOverlayInfo> zenviVikInfos = new ArrayList<>();
        for (OverlayInfo info : infos) {
            zenviVikInfos.add(new OverlayInfoWrapper(info));
        }
        return zenviVikInfos;
    }

    @Override // com.fenvevia.zenvivik.content.om.IZenviVikOverlayManager
    public Map<String, List<IZenviVikOverlayInfo>> getAllOverlays(int userId) throws RemoteException {
        // A RemoteException from the binder call is not caught; it reaches the caller, as the
        // method declares.
        IBinder remoteBinder = ServiceManager.getService("overlay");
        IOverlayManager mOverlayManager = IOverlayManager.Stub.asInterface(remoteBinder);
        Map<String, List<OverlayInfo>> infos = mOverlayManager.getAllOverlays(userId);
        if (infos != null) {
            // Keys are kept unchanged and each value list is wrapped. The result is a HashMap, so
            // its iteration order is not the service's.
            HashMap<String, List<IZenviVikOverlayInfo>> map = new HashMap<>();
            for (Map.Entry<String, List<OverlayInfo>> item : infos.entrySet()) {
                map.put(item.getKey(), wrapOverlayInfos(item.getValue()));
            }
            return map;
        }
        Log.d("ZenviVikOverlayManager", "allOverlays\u4e3a\u7a7a");
        // A null map from the service gives null here, not an empty map.
        return null;
    }

    @Override // com.fenvevia.zenvivik.content.om.IZenviVikOverlayManager
    public IZenviVikOverlayInfo getOverlayInfo(Context context, String packageName, UserHandle user) {
        OverlayManager mOverlayManager = context.getSystemService(OverlayManager.class);
        OverlayInfo overlayInfo = mOverlayManager.getOverlayInfo(packageName, user);
        if (overlayInfo == null) {
            return null;
        }
        return new OverlayInfoWrapper(overlayInfo);
    }

    @Override // com.fenvevia.zenvivik.content.om.IZenviVikOverlayManager
    public List<IZenviVikOverlayInfo> getOverlayInfosForTarget(Context context, String targetPackageName, UserHandle user) {
        OverlayManager mOverlayManager = context.getSystemService(OverlayManager.class);
        List<OverlayInfo> infos = mOverlayManager.getOverlayInfosForTarget(targetPackageName, user);
        // The list from getOverlayInfosForTarget goes straight to wrapOverlayInfos, so that list
        // must be non-null.
        return wrapOverlayInfos(infos);
    }

    @Override // com.fenvevia.zenvivik.content.om.IZenviVikOverlayManager
    public void setEnabled(Context context, String packageName, boolean enable, UserHandle user) {
        OverlayManager mOverlayManager = context.getSystemService(OverlayManager.class);
        // There is no return value or result check, and any exception from OverlayManager reaches
        // the caller.
        mOverlayManager.setEnabled(packageName, enable, user);
    }
}
