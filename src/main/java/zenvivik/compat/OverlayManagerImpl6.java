/*
 * Overlay-manager adapter that reaches the Android overlay service in two ways. getAllOverlays
 * binds IOverlayManager through ServiceManager on every call, while the per-package methods use
 * the OverlayManager obtained from the given Context. Results are converted by wrapOverlayInfos,
 * which wraps each OverlayInfo in OverlayInfoWrapper3 and keeps list order. The class keeps no
 * state between calls.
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

@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class OverlayManagerImpl6 implements IZenviVikOverlayManager {


    // Returns a new list of the same size and order. The input list must not be null, because it
    // is iterated directly.
    public final List<IZenviVikOverlayInfo> wrapOverlayInfos(List<OverlayInfo> overlayInfoList) {
        List<IZenviVikOverlayInfo> list = new ArrayList<>();
        for (OverlayInfo overlayInfo : overlayInfoList) {
            IZenviVikOverlayInfo iZenviVikOverlayInfo = new OverlayInfoWrapper3(overlayInfo);
            list.add(iZenviVikOverlayInfo);
        }
        return list;
    }

    @Override
    public Map<String, List<IZenviVikOverlayInfo>>
    getAllOverlays(int userId) throws RemoteException {
        // The binder is looked up again on each call rather than cached.
        IOverlayManager iom = IOverlayManager.Stub.asInterface(
                ServiceManager.getService(Context.OVERLAY_SERVICE));
        Map<String, List<OverlayInfo>> allOverlays = iom.getAllOverlays(userId);
        if (allOverlays != null) {
            // Keys are copied unchanged and each value list is wrapped, so the result mirrors the
            // service's map.
            HashMap<String, List<IZenviVikOverlayInfo>> infoList = new HashMap<>();
            for (Map.Entry<String, List<OverlayInfo>> entry : allOverlays.entrySet()) {
                List<IZenviVikOverlayInfo> infos = wrapOverlayInfos(entry.getValue());
                infoList.put(entry.getKey(), infos);
            }
            return infoList;
        } else {
            Log.d("ZenviVikOverlayManager", "allOverlays为空");
            // A null map from the service is logged and returned as null, not as an empty map.
            return null;
        }
    }

    @Override
    public IZenviVikOverlayInfo getOverlayInfo(Context context, String packageName, UserHandle userHandle) {
        OverlayManager overlayManager = context.getSystemService(OverlayManager.class);
        OverlayInfo overlayInfo = overlayManager.getOverlayInfo(packageName, userHandle);
        // A null OverlayInfo from the platform gives null, not a wrapper.
        if (overlayInfo == null) {
            return null;
        }
        return new OverlayInfoWrapper3(overlayInfo);
    }

    @Override
    public List<IZenviVikOverlayInfo> getOverlayInfosForTarget(Context context, String targetPackageName, UserHandle userHandle) {
        OverlayManager overlayManager = context.getSystemService(OverlayManager.class);
        List<OverlayInfo> overlayInfoList = overlayManager.getOverlayInfosForTarget(targetPackageName, userHandle);
        // The platform list goes straight into wrapOverlayInfos, so it is iterated without a null
        // check.
        return wrapOverlayInfos(overlayInfoList);
    }

    @Override
    public void setEnabled(Context context, String packageName, boolean enable, UserHandle userHandle) {
        OverlayManager overlayManager = context.getSystemService(OverlayManager.class);
        // The arguments pass through unchanged, and any exception from the platform call reaches
        // the caller.
        overlayManager.setEnabled(packageName, enable, userHandle);
    }
}
