/*
 * Resolves a platform BYDAcquisitionClient from a context wrapped by MemorySafeContext and a
 * socket path, and keeps exactly one ZenviVikAcquisitionClient wrapper per platform client in
 * clientMap. Only the two-argument create works; the route overload always throws
 * UnsupportedTargetPlatformException.
 */
package zenvivik.compat;

import android.acquisitionservice.BYDAcquisitionClient;
import android.content.Context;
import android.util.Log;

import com.fenvevia.zenvivik.MemorySafeContext;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClientManager;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik30.acquisitionservice.ZenviVikAcquisitionClient;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Di3.0 implementation of IZenviVikAcquisitionClientManager, built like AcquisitionClientManager.
 */
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class AcquisitionClientManagerAdapter implements IZenviVikAcquisitionClientManager {
    public ConcurrentHashMap<BYDAcquisitionClient, ZenviVikAcquisitionClient> clientMap = new ConcurrentHashMap<>();

    @Override
    public IZenviVikAcquisitionClient create(Context context, String socketPath) {
        BYDAcquisitionClient realClient = BYDAcquisitionClient.getInstance(MemorySafeContext.get(context), socketPath);

        // A failed lookup is logged with the socket path and returned as null, so callers must
        // check for null; nothing is stored in the map.
        if (realClient == null) {
            Log.w("ZenviVikAcquisitionClient", "create failed: " + socketPath);
            return null;
        } else {
            // Keys compare by the platform client's equals and hashCode, so a repeated lookup that
            // yields an equal client gets the earlier wrapper; computeIfAbsent on a
            // ConcurrentHashMap builds it at most once even when threads race.
            return clientMap.computeIfAbsent(realClient, ZenviVikAcquisitionClient::new);
        }
    }

    @Override
    public IZenviVikAcquisitionClient create(Context context, String socketPath, String route) {
        throw new UnsupportedTargetPlatformException("Di3.0 没有此接口!");
    }
}
