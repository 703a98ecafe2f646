/*
 * Wraps each platform acquisition client in the app's acquisition-client interface and keeps one
 * wrapper per platform client in a shared concurrent map. Both create overloads fetch the platform
 * client through the context returned by MemorySafeContext.get. When no client comes back, they
 * log a warning and return null; otherwise they return the cached wrapper or build a new one.
 */
package zenvivik.compat;

import android.acquisitionservice.BYDAcquisitionClient;
import android.content.Context;
import android.util.Log;

import com.fenvevia.zenvivik.MemorySafeContext;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClientManager;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik_rcs.acquisitionservice.ZenviVikAcquisitionClient;

import java.util.concurrent.ConcurrentHashMap;

@Platform(versions = "RCS_RUI")
@Singleton(singleton = true)
public class ZenviVikAcquisitionClientManagerImpl implements IZenviVikAcquisitionClientManager {
    // One wrapper per underlying acquisition client
    public ConcurrentHashMap<BYDAcquisitionClient, ZenviVikAcquisitionClient> clientsByAcquisition = new ConcurrentHashMap<>();

    @Override
    public IZenviVikAcquisitionClient create(Context context, String canType) {
        BYDAcquisitionClient client = BYDAcquisitionClient.getInstance(MemorySafeContext.get(context), canType);
        if (client == null) {
            Log.w("ZenviVikAcquisitionClient", "create failed: " + canType);
            return null;
        }
        // computeIfAbsent runs the wrapper constructor only when no equal client is already a key,
        // and it does so atomically, so concurrent callers receive one shared wrapper.
        return clientsByAcquisition.computeIfAbsent(client, ZenviVikAcquisitionClient::new);
    }

    @Override
    public IZenviVikAcquisitionClient create(Context context, String canType, String name) {
        BYDAcquisitionClient client = BYDAcquisitionClient.getInstance(MemorySafeContext.get(context), canType, name);
        if (client == null) {
            Log.w("ZenviVikAcquisitionClient", "create failed: " + canType + " " + name);
            return null;
        }
        // Both overloads use the same map, so a client obtained through either one maps to a
        // single wrapper.
        return clientsByAcquisition.computeIfAbsent(client, ZenviVikAcquisitionClient::new);
    }
}
