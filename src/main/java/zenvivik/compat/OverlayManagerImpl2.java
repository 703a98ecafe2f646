/*
 * Bridges platform overlay management to IZenviVikOverlayManager. getAllOverlays asks the
 * "overlay" system service binder directly, while the other methods look up OverlayManager from
 * the supplied Context on each call. Results are converted by wrapOverlayInfos into
 * OverlayInfoWrapper6 objects. The class holds no fields, so each call is independent of earlier
 * ones.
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

@Platform(isDecoupled = true, versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class OverlayManagerImpl2 implements IZenviVikOverlayManager {

    /**
     * Builds a new list with one OverlayInfoWrapper6 per input element, in the same order; an
     * empty input gives an empty list, and a null list throws NullPointerException from the loop.
     */
    public final List<IZenviVikOverlayInfo> wrapOverlayInfos(List<OverlayInfo> overlayInfos){
        List<IZenviVikOverlayInfo> list = new ArrayList<>();
        for (OverlayInfo overlayInfo : overlayInfos) {
            list.add(new OverlayInfoWrapper6(overlayInfo));
        }
        return list;
    }

    @Override
    public Map<String, List<IZenviVikOverlayInfo>> getAllOverlays(int userId) throws RemoteException {

        // The binder is fetched on every call rather than cached, and a RemoteException from the
        // service propagates to the caller.
        IOverlayManager overlayManagerStub = IOverlayManager.Stub.asInterface(ServiceManager.getService("overlay"));
        Map<String, List<OverlayInfo>> allOverlays = overlayManagerStub.getAllOverlays(userId);
        // A null map from the service is logged and returned as null, so callers must handle null
        // as well as an empty map.
        if (allOverlays == null){
            Log.d("ZenviVikOverlayManager", "allOverlays为空");
            return null;
        }
        // Copies each package key into a new HashMap with its list wrapped, leaving the service's
        // map untouched.
        Map<String, List<IZenviVikOverlayInfo>> map = new HashMap<>();

        for (String string : allOverlays.keySet()) {
            List<OverlayInfo> overlayInfos = allOverlays.get(string);
            map.put(string,wrapOverlayInfos(overlayInfos));
        }
        return map;
    }

    @Override
    public IZenviVikOverlayInfo getOverlayInfo(Context context, String packageName, UserHandle user) {
        OverlayManager overlayManager = context.getSystemService(OverlayManager.class);
        OverlayInfo overlayInfo = overlayManager.getOverlayInfo(packageName, user);
        // A missing overlay yields null rather than a wrapper around null.
        return overlayInfo == null ? null : new OverlayInfoWrapper6(overlayInfo);
    }

    @Override
    public List<IZenviVikOverlayInfo> getOverlayInfosForTarget(Context context, String targetPackageName, UserHandle userId) {
        OverlayManager overlayManager = context.getSystemService(OverlayManager.class);
        List<OverlayInfo> overlayInfos = overlayManager.getOverlayInfosForTarget(targetPackageName, userId);
        return wrapOverlayInfos(overlayInfos);
    }

    @Override
    public void setEnabled(Context context, String packageName, boolean enable, UserHandle user) {
        OverlayManager overlayManager = context.getSystemService(OverlayManager.class);
        overlayManager.setEnabled(packageName, enable, user);
    }
}
