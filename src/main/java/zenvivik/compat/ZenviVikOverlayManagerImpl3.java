/*
 * Exposes overlay queries and toggling through the platform overlay service, turning each
 * OverlayInfo into a ZenviVikOverlayInfoAdapter. The per-package lookup, the per-target lookup and
 * setEnabled use the OverlayManager fetched from the given Context on each call. getAllOverlays
 * binds directly to the "overlay" binder service to read every overlay for a user.
 * toOverlayInfoList is the shared converter for both list and map results.
 */
package zenvivik.compat;

import android.content.Context;
import android.content.om.IOverlayManager;
import android.content.om.OverlayInfo;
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
 * The implementation of {@link com.fenvevia.zenvivik.content.om.IZenviVikOverlayManager}
 */
@Singleton(singleton = true)
@Platform(versions = {"DiR_RUI"})
public class ZenviVikOverlayManagerImpl3 implements IZenviVikOverlayManager {

    @Override
    public IZenviVikOverlayInfo getOverlayInfo(Context context, String packageName, UserHandle user) {
        OverlayInfo overlayInfo = context
                .getSystemService(android.content.om.OverlayManager.class)
                .getOverlayInfo(packageName, user);
        if (overlayInfo == null) {
            // A missing overlay yields null rather than an adapter.
            return null;
        }
        return new ZenviVikOverlayInfoAdapter(overlayInfo);
    }

    @Override
    public List<IZenviVikOverlayInfo> getOverlayInfosForTarget(Context context,
            String targetPackageName,
            UserHandle user) {
        List<OverlayInfo> overlayInfos = context
                .getSystemService(android.content.om.OverlayManager.class)
                .getOverlayInfosForTarget(targetPackageName, user);
        // toOverlayInfoList iterates its input, so the list passed here must be non-null.
        return toOverlayInfoList(overlayInfos);
    }

    @Override
    public void setEnabled(Context context, String packageName, boolean enable, UserHandle user) {
        context.getSystemService(android.content.om.OverlayManager.class)
                .setEnabled(packageName, enable, user);
    }

    @Override
    public Map<String, List<IZenviVikOverlayInfo>> getAllOverlays(int userId) throws RemoteException {
        // The binder is fetched anew on each call, and any RemoteException from the service
        // reaches the caller.
        final IOverlayManager overlayManagerService = IOverlayManager.Stub.asInterface(
                ServiceManager.getService("overlay"));
        Map<String, List<OverlayInfo>> overlayInfos = overlayManagerService.getAllOverlays(userId);
        if (overlayInfos == null) {
            // A null map is logged, with a message saying allOverlays is empty, and null is
            // returned rather than an empty map.
            Log.d("ZenviVikOverlayManager", "allOverlays为空");
            return null;
        }
        // Keys are copied as they are and each list is converted; HashMap does not keep the source
        // map's order.
        Map<String, List<IZenviVikOverlayInfo>> overlays = new HashMap<>();
        for (Map.Entry<String, List<OverlayInfo>> item : overlayInfos.entrySet()) {
            overlays.put(item.getKey(), toOverlayInfoList(item.getValue()));
        }
        return overlays;
    }

    public final List<IZenviVikOverlayInfo> toOverlayInfoList(List<OverlayInfo> overlayInfos) {
        // Builds a new list with one adapter per entry, in source order, so it has the same length
        // as the input.
        List<IZenviVikOverlayInfo> overlayInfoList = new ArrayList<>();
        for (OverlayInfo overlayInfo : overlayInfos) {
            overlayInfoList.add(new ZenviVikOverlayInfoAdapter(overlayInfo));
        }
        return overlayInfoList;
    }
}
