/*
 * Adapts the platform overlay manager to IZenviVikOverlayManager for the listed platform versions.
 * getAllOverlays calls the "overlay" system service binder directly. The per-package queries and
 * setEnabled use the OverlayManager system service from the caller's Context. Each returned
 * OverlayInfo is wrapped in OverlayInfoWrapper7. No state is kept, so every call looks its service
 * up again.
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

@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
@Singleton(singleton = true)
public class OverlayManagerImpl4 implements IZenviVikOverlayManager {

    public OverlayManagerImpl4() {
    }

    // Builds a new list with one wrapper per info, in the same order; an empty input gives an
    // empty list.
    public final List<IZenviVikOverlayInfo> toZenviVikOverlayInfos(List<OverlayInfo> infos) {
        ArrayList<IZenviVikOverlayInfo> wrapperList = new ArrayList<>();
        for (OverlayInfo info : infos) {
            wrapperList.add(new OverlayInfoWrapper7(info));
        }
        return wrapperList;
    }

    @Override
    public Map<String, List<IZenviVikOverlayInfo>> getAllOverlays(int userId) throws RemoteException {
        // The binder is fetched on every call, and the cast is unchecked because the raw map is
        // assumed to hold OverlayInfo lists.
        IBinder b = ServiceManager.getService("overlay");
        IOverlayManager overlayManager = IOverlayManager.Stub.asInterface(b);
        //noinspection unchecked
        Map<String, List<OverlayInfo>> allOverlays = (Map<String, List<OverlayInfo>>) overlayManager.getAllOverlays(userId);
        if (allOverlays != null) {
            // Keys are copied unchanged and each list is wrapped: two keys holding three and one
            // infos yield two keys holding three and one wrappers. A null from the service returns
            // null, not an empty map.
            Map<String, List<IZenviVikOverlayInfo>> result = new HashMap<>();
            for (Map.Entry<String, List<OverlayInfo>> entry : allOverlays.entrySet()) {
                result.put(entry.getKey(), toZenviVikOverlayInfos(entry.getValue()));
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
        // A missing overlay returns null instead of a wrapper.
        return overlayInfo == null ? null : new OverlayInfoWrapper7(overlayInfo);
    }

    @Override
    public List<IZenviVikOverlayInfo> getOverlayInfosForTarget(Context context, String targetPackageName, UserHandle user) {
        OverlayManager overlayManager = context.getSystemService(OverlayManager.class);
        // This result goes straight into toZenviVikOverlayInfos, so it must be non-null. Unlike
        // getOverlayInfo, there is no null guard here.
        List<OverlayInfo> overlayInfosForTarget = overlayManager.getOverlayInfosForTarget(targetPackageName, user);
        return toZenviVikOverlayInfos(overlayInfosForTarget);
    }

    @Override
    public void setEnabled(Context context, String pkg, boolean enable, UserHandle user) {
        OverlayManager overlayManager = context.getSystemService(OverlayManager.class);
        overlayManager.setEnabled(pkg, enable, user);
    }
}
