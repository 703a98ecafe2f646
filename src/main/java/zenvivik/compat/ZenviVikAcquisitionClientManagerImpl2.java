/*
 * Creates acquisition clients for the Di5.0_5.0UI platform. It asks the platform for a client,
 * using the context passed through MemorySafeContext, and wraps that client in a
 * ZenviVikAcquisitionClient. The wrapper is cached per platform client, so two requests that
 * return the same platform client get the same wrapper. When the platform returns null, a warning
 * is logged and null is returned.
 */
package zenvivik.compat;

import android.acquisitionservice.BYDAcquisitionClient;
import android.content.Context;
import android.util.Log;

import com.fenvevia.zenvivik.MemorySafeContext;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClientManager;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik50.acquisitionservice.ZenviVikAcquisitionClient;

import java.util.concurrent.ConcurrentHashMap;

@Platform(
        versions = "Di5.0_5.0UI"
)
@Singleton(singleton = true)
public class ZenviVikAcquisitionClientManagerImpl2 implements IZenviVikAcquisitionClientManager {
    
    /**
     * Keyed by the platform client, using its equals and hashCode. Nothing here removes entries.
     */
    public ConcurrentHashMap<BYDAcquisitionClient, ZenviVikAcquisitionClient> clientCache = new ConcurrentHashMap<>();
    
    @Override
    public IZenviVikAcquisitionClient create(Context context, String dataIdentity) {
        var client = BYDAcquisitionClient.getInstance(MemorySafeContext.get(context), dataIdentity);
        if (client != null) {
            // computeIfAbsent on a ConcurrentHashMap creates at most one wrapper per key even when
            // several threads call create at once.
            return clientCache.computeIfAbsent(client, key -> new ZenviVikAcquisitionClient(key));
        }
        Log.w("ZenviVikAcquisitionClient", "create failed: " + dataIdentity);
        return  null;
    }
    
    @Override
    public IZenviVikAcquisitionClient create(Context context, String dataIdentity, String processIdentity) {
        var client = BYDAcquisitionClient.getInstance(MemorySafeContext.get(context), dataIdentity, processIdentity);
        if (client != null) {
            return clientCache.computeIfAbsent(client, key -> new ZenviVikAcquisitionClient(key));
        }
        // The warning names both identities, so a failed request can be matched to its arguments.
        Log.w("ZenviVikAcquisitionClient", "create failed: " + dataIdentity + " " + processIdentity);
        return  null;
    }
}
