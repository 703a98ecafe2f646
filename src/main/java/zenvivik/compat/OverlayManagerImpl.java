/*
 * Adapts Android's overlay APIs to the ZenviVik interfaces, wrapping each OverlayInfo in
 * OverlayInfoWrapper5. getAllOverlays reads from the overlay service's binder interface, looked up
 * by name on each call, while the context-taking methods use the OverlayManager system service.
 * Lists are converted through toOverlayInfoList, which keeps the source order and builds a new
 * list each time.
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

@Platform(versions = "Di5.0_5.0UI")
@Singleton(singleton = true)
public class OverlayManagerImpl implements IZenviVikOverlayManager {
    @Override
    public Map<String, List<IZenviVikOverlayInfo>> getAllOverlays(int userId) throws RemoteException {
        // A RemoteException from the binder call is not caught and reaches the caller.
        IOverlayManager iom = IOverlayManager.Stub.asInterface(ServiceManager.getService("overlay"));
        Map<String, List<OverlayInfo>> allOverlays = iom.getAllOverlays(userId);
        // A null map from the service is returned as null after a debug log, not as an empty map.
        if (allOverlays != null) {
            // Keys are copied as they stand; the HashMap does not keep the service map's iteration
            // order.
            Map<String, List<IZenviVikOverlayInfo>> result = new HashMap<>();
            for (Map.Entry<String, List<OverlayInfo>> entry : allOverlays.entrySet()) {
                result.put(entry.getKey(), toOverlayInfoList(entry.getValue()));
            }
            return result;
        } else {
            Log.d("ZenviVikOverlayManager", "allOverlays为空");
            return null;
        }
    }

    @Override
    public IZenviVikOverlayInfo getOverlayInfo(Context context, String packageName, UserHandle user) {
        OverlayManager overlayManager = context.getSystemService(OverlayManager.class);
        OverlayInfo overlayInfo = overlayManager.getOverlayInfo(packageName, user);
        // No overlay for that package and user gives null instead of a wrapper.
        if (overlayInfo == null) {
            return null;
        }
        return new OverlayInfoWrapper5(overlayInfo);
    }

    @Override
    public List<IZenviVikOverlayInfo> getOverlayInfosForTarget(Context context, String targetPackageName, UserHandle user) {
        OverlayManager overlayManager = context.getSystemService(OverlayManager.class);
        List<OverlayInfo> list = overlayManager.getOverlayInfosForTarget(targetPackageName, user);
        // The service's list is converted as returned; an empty list yields an empty list.
        return toOverlayInfoList(list);
    }

    @Override
    public void setEnabled(Context context, String packageName, boolean enable, UserHandle user) {
        OverlayManager overlayManager = context.getSystemService(OverlayManager.class);
        overlayManager.setEnabled(packageName, enable, user);
    }

    /**
     * src must not be null, since the for-each loop dereferences it; each element becomes its own
     * wrapper at the same index.
     */
    public final List<IZenviVikOverlayInfo> toOverlayInfoList(List<OverlayInfo> src) {
        List<IZenviVikOverlayInfo> result = new ArrayList<>();
        for (OverlayInfo info : src) {
            result.add(new OverlayInfoWrapper5(info));
        }
        return result;
    }
}
