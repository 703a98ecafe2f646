/*
 * Wraps platform acquisition clients for Di5.1 5.0UI: it fetches the platform client by serial
 * number, optionally with a path, and returns one ZenviVikAcquisitionClient wrapper per distinct
 * platform client.
 */
package zenvivik.compat;

import android.acquisitionservice.BYDAcquisitionClient;
import android.content.Context;
import android.util.Log;

import com.fenvevia.zenvivik.MemorySafeContext;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClientManager;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik51.acquisitionservice.ZenviVikAcquisitionClient;

import java.util.concurrent.ConcurrentHashMap;

@Platform(versions = "Di5.1_5.0UI", isDecoupled = true)
@Singleton(singleton = true)
public class ZenviVikAcquisitionClientManagerImpl3 implements IZenviVikAcquisitionClientManager {

    /**
     * Shared by both create overloads and never cleared here, so a platform client returned again
     * by getInstance gets its earlier wrapper back.
     */
    public ConcurrentHashMap<BYDAcquisitionClient, ZenviVikAcquisitionClient> clients = new ConcurrentHashMap<>();

    @Override
    public IZenviVikAcquisitionClient create(Context context, String serialNo) {
        BYDAcquisitionClient client = BYDAcquisitionClient.getInstance(MemorySafeContext.get(context), serialNo);
        // A null platform client is logged with the arguments and returned as null rather than
        // wrapped.
        if (client == null) {
            Log.w("ZenviVikAcquisitionClient", "create failed: " + serialNo);
            return null;
        }
        // computeIfAbsent is atomic on ConcurrentHashMap, so concurrent calls for one client still
        // build a single wrapper.
        return clients.computeIfAbsent(client, ZenviVikAcquisitionClient::new);
    }

    @Override
    public IZenviVikAcquisitionClient create(Context context, String serialNo, String path) {
        BYDAcquisitionClient client = BYDAcquisitionClient.getInstance(MemorySafeContext.get(context), serialNo, path);
        if (client == null) {
            Log.w("ZenviVikAcquisitionClient", "create failed: " + serialNo + " " + path);
            return null;
        }
        return clients.computeIfAbsent(client, ZenviVikAcquisitionClient::new);
    }
}
