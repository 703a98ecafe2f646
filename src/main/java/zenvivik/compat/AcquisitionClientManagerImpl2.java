/*
 * Wraps platform acquisition clients in the library's client interface for the listed builds. Each
 * create overload asks the platform for a client by name (and optionally a path), using the
 * context returned by MemorySafeContext.get. If the platform gives no client, it logs a warning
 * and returns null. Otherwise it returns the wrapper held in a shared concurrent cache, so one
 * wrapper exists per platform client.
 */
package zenvivik.compat;

import android.acquisitionservice.BYDAcquisitionClient;
import android.content.Context;
import android.util.Log;

import com.fenvevia.zenvivik.MemorySafeContext;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClientManager;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik_ries.acquisitionservice.ZenviVikAcquisitionClient;

import java.util.concurrent.ConcurrentHashMap;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class AcquisitionClientManagerImpl2 implements IZenviVikAcquisitionClientManager {

    // Keyed by the platform client instance itself. Nothing in this class removes entries, so
    // every wrapper stays cached for as long as this manager exists.
    public ConcurrentHashMap<BYDAcquisitionClient, ZenviVikAcquisitionClient> clientCache = new ConcurrentHashMap<>();

    @Override
    public IZenviVikAcquisitionClient create(Context context, String clientName) {
        BYDAcquisitionClient acquisitionClient = BYDAcquisitionClient.getInstance(MemorySafeContext.get(context), clientName);
        if (acquisitionClient == null) {
            Log.w("ZenviVikAcquisitionClient", "create failed: " + clientName);
            return null;
        }
        // computeIfAbsent builds the wrapper at most once per key, even under concurrent calls.
        // Repeated create calls that yield the same platform client therefore get the same wrapper
        // object back.
        return clientCache.computeIfAbsent(acquisitionClient, ZenviVikAcquisitionClient::new);
    }

    @Override
    public IZenviVikAcquisitionClient create(Context context, String clientName, String path) {
        BYDAcquisitionClient acquisitionClient = BYDAcquisitionClient.getInstance(MemorySafeContext.get(context), clientName, path);
        if (acquisitionClient == null) {
            Log.w("ZenviVikAcquisitionClient", "create failed: " + clientName + " " + path);
            return null;
        }
        return clientCache.computeIfAbsent(acquisitionClient, ZenviVikAcquisitionClient::new);
    }
}
