/*
 * Adapts the Android overlay manager on the listed RIES platform versions. Each OverlayInfo it
 * returns is wrapped in OverlayInfoWrapper4. getAllOverlays goes through the binder service named
 * "overlay", which it looks up from ServiceManager. The other methods use the OverlayManager
 * system service taken from the passed Context. No state is kept between calls.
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

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class OverlayManagerImpl5 implements IZenviVikOverlayManager {
    // Builds a new list in the input's order, one wrapper per element. A null input list fails
    // with a NullPointerException in the loop.
    public final List<IZenviVikOverlayInfo> wrapOverlayInfos(List<OverlayInfo> overlayInfos) {
        List<IZenviVikOverlayInfo> wrappers = new ArrayList<>();
        for (OverlayInfo info : overlayInfos) {
            wrappers.add(new OverlayInfoWrapper4(info));
        }
        return wrappers;
    }

    @Override
    public Map<String, List<IZenviVikOverlayInfo>> getAllOverlays(int userId) throws RemoteException {
        // The service is looked up on every call and is not cached.
        IOverlayManager iOverlayManager = IOverlayManager.Stub.asInterface(ServiceManager.getService("overlay"));
        Map<String, List<OverlayInfo>> overlays = iOverlayManager.getAllOverlays(userId);

        // A null map from the service is logged and returned as null, so callers must check for
        // it. An empty map gives an empty result.
        if (overlays != null) {
            Map<String, List<IZenviVikOverlayInfo>> wrappers = new HashMap<>();
            for (Map.Entry<String, List<OverlayInfo>> entry : overlays.entrySet()) {
                // Each package key keeps its own list, which is wrapped element by element.
                wrappers.put(entry.getKey(), wrapOverlayInfos(entry.getValue()));
            }
            return wrappers;
        } else {
            Log.d("ZenviVikOverlayManager", "allOverlays为空");
            return null;
        }
    }

    @Override
    public IZenviVikOverlayInfo getOverlayInfo(Context context, String packageName, UserHandle user) {
        OverlayManager manager = context.getSystemService(OverlayManager.class);
        OverlayInfo info = manager.getOverlayInfo(packageName, user);
        // Null means the package has no overlay information for that user.
        if (info == null) {
            return null;
        }
        return new OverlayInfoWrapper4(info);
    }

    @Override
    public List<IZenviVikOverlayInfo> getOverlayInfosForTarget(Context context, String targetPackageName, UserHandle user) {
        OverlayManager manager = context.getSystemService(OverlayManager.class);
        List<OverlayInfo> infos = manager.getOverlayInfosForTarget(targetPackageName, user);
        // The list from the service is wrapped directly, with no null check.
        return wrapOverlayInfos(infos);
    }

    @Override
    public void setEnabled(Context context, String packageName, boolean enable, UserHandle userId) {
        OverlayManager manager = context.getSystemService(OverlayManager.class);
        // Forwards straight to the system service and gives nothing back to confirm the change.
        manager.setEnabled(packageName, enable, userId);
    }
}
