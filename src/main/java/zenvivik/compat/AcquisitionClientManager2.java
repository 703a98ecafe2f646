/*
 * Builds wrappers around platform acquisition clients for the listed platform versions. Each
 * create call first swaps the caller's context for the result of MemorySafeContext.get, then asks
 * BYDAcquisitionClient.getInstance for a client. When no client comes back, it logs a warning and
 * returns null. Otherwise the wrapper is fetched from or added to the shared clients map, so
 * clients the map treats as equal share one wrapper.
 */
package zenvivik.compat;

import android.acquisitionservice.BYDAcquisitionClient;
import android.content.Context;
import android.util.Log;

import com.fenvevia.zenvivik.MemorySafeContext;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClientManager;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik_fse.acquisitionservice.ZenviVikAcquisitionClient;

import java.util.concurrent.ConcurrentHashMap;

@Platform(versions = {"FSE_5.0UI","FSE5.1_5.0UI", "FSE_RUI"})
@Singleton(singleton = true)
public class AcquisitionClientManager2 implements IZenviVikAcquisitionClientManager {
    // Maps each platform client to its wrapper; a ConcurrentHashMap lets create calls on different
    // threads share it.
    public ConcurrentHashMap<BYDAcquisitionClient, ZenviVikAcquisitionClient> clients = new ConcurrentHashMap<>();

    public AcquisitionClientManager2() {
    }

    @Override
    public IZenviVikAcquisitionClient create(Context context, String name) {
        Context safeContext = MemorySafeContext.get(context);
        BYDAcquisitionClient client = BYDAcquisitionClient.getInstance(safeContext, name);
        if (client == null) {
            Log.w("ZenviVikAcquisitionClient", "create failed: " + name);
            return null;
        } else {
            // computeIfAbsent runs atomically, so two threads that get the same client still
            // receive one wrapper.
            return this.clients.computeIfAbsent(client, ZenviVikAcquisitionClient::new);
        }
    }

    @Override
    public IZenviVikAcquisitionClient create(Context context, String name, String option) {
        Context safeContext = MemorySafeContext.get(context);
        BYDAcquisitionClient client = BYDAcquisitionClient.getInstance(safeContext, name, option);
        if (client == null) {
            Log.w("ZenviVikAcquisitionClient", "create failed: " + name + " " + option);
            return null;
        } else {
            return this.clients.computeIfAbsent(client, ZenviVikAcquisitionClient::new);
        }
    }
}
