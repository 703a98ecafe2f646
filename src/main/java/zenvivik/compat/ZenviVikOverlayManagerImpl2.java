/*
 * Answers overlay queries for IZenviVikOverlayManager through two platform paths. getAllOverlays
 * calls the "overlay" system service over binder via IOverlayManager, while the other queries and
 * setEnabled use the OverlayManager obtained from the given Context. No state is kept between
 * calls, and wrapOverlayInfos is the shared step that turns platform lists into interface lists.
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
 * Adapts the platform overlay APIs to the ZenviVik interfaces; every result is wrapped in
 * ZenviVikOverlayInfoImpl.
 */
@Platform(versions = "RCS_RUI")
@Singleton(singleton = true)
public class ZenviVikOverlayManagerImpl2 implements IZenviVikOverlayManager {

    /**
     * Builds a new list in the same order as the input; a null input list throws
     * NullPointerException from the loop.
     */
    public final List<IZenviVikOverlayInfo> wrapOverlayInfos(List<OverlayInfo> overlayInfos) {
        List<IZenviVikOverlayInfo> wrappedOverlayInfos = new ArrayList<>();
        for (OverlayInfo info : overlayInfos) {
            wrappedOverlayInfos.add(new ZenviVikOverlayInfoImpl((info)));
        }
        return wrappedOverlayInfos;
    }

    @Override
    public Map<String, List<IZenviVikOverlayInfo>> getAllOverlays(int userId) throws RemoteException {
        IOverlayManager overlayManager = IOverlayManager.Stub.asInterface(ServiceManager.getService("overlay"));
        // A RemoteException from the binder call is not caught and reaches the caller, as the
        // signature declares.
        Map<String, List<OverlayInfo>> allOverlaysMap = overlayManager.getAllOverlays(userId);
        if (allOverlaysMap != null) {
            // A new HashMap is built with the same keys, with each list replaced by its wrapped
            // copy.
            Map<String, List<IZenviVikOverlayInfo>> allWrappedOverlaysMap = new HashMap<>();
            for (Map.Entry<String, List<OverlayInfo>> entry : allOverlaysMap.entrySet()) {
                allWrappedOverlaysMap.put(entry.getKey(), wrapOverlayInfos(entry.getValue()));
            }
            return allWrappedOverlaysMap;
        } else {
            Log.d("ZenviVikOverlayManager","allOverlays为空");
            // Null is returned rather than an empty map, so callers must check for it.
            return null;
        }
    }

    @Override
    public IZenviVikOverlayInfo getOverlayInfo(Context context, String packageName, UserHandle user) {
        OverlayManager overlayManager = context.getSystemService(OverlayManager.class);
        OverlayInfo overlayInfo = overlayManager.getOverlayInfo(packageName, user);
        if (overlayInfo == null) {
            return null;
        } else {
            return new ZenviVikOverlayInfoImpl(overlayInfo);
        }
    }

    @Override
    public List<IZenviVikOverlayInfo> getOverlayInfosForTarget(Context context, String packageName, UserHandle user) {
        OverlayManager overlayManager = context.getSystemService(OverlayManager.class);
        List<OverlayInfo> overlayInfos = overlayManager.getOverlayInfosForTarget(packageName, user);
        // The platform list goes straight to wrapOverlayInfos without a null check.
        return wrapOverlayInfos(overlayInfos);
    }

    @Override
    public void setEnabled(Context context, String packageName, boolean enable, UserHandle user) {
        OverlayManager manager = context.getSystemService(OverlayManager.class);
        // The change applies only to the given user, and nothing is returned or confirmed here.
        manager.setEnabled(packageName, enable, user);
    }
}
