/*
 * Turns a context and a name, with an optional extra option string, into a platform
 * BYDAcquisitionClient and hands back one shared ZenviVikAcquisitionClient wrapper per platform
 * client. Both create overloads first pass the context through MemorySafeContext.get and share the
 * clients map, so whichever overload produced a platform client, the same wrapper comes back for
 * it. A null from getInstance is logged under the ZenviVikAcquisitionClient tag and returned as
 * null.
 */
package zenvivik.compat;

import android.acquisitionservice.BYDAcquisitionClient;
import android.content.Context;
import android.util.Log;

import com.fenvevia.zenvivik.MemorySafeContext;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClientManager;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik_rse.acquisitionservice.ZenviVikAcquisitionClient;

import java.util.concurrent.ConcurrentHashMap;

/**
 * RSE/DiR/Di5.1 implementation of IZenviVikAcquisitionClientManager, built like AcquisitionClientManager2.
 */
@Platform(versions = {"RSE_5.0UI", "RSE_RUI", "DiR_RUI", "Di5.1_5.0UI"})
@Singleton(singleton = true)
public class AcquisitionClientManagerImpl implements IZenviVikAcquisitionClientManager {
    public ConcurrentHashMap<BYDAcquisitionClient, ZenviVikAcquisitionClient> clients = new ConcurrentHashMap<>();

    public AcquisitionClientManagerImpl() {
    }

    @Override
    public IZenviVikAcquisitionClient create(Context context, String name) {
        Context safeContext = MemorySafeContext.get(context);
        BYDAcquisitionClient client = BYDAcquisitionClient.getInstance(safeContext, name);

        if (client == null) {
            Log.w("ZenviVikAcquisitionClient", "create failed: " + name);
            return null;
        } else {
            // computeIfAbsent on a ConcurrentHashMap builds the wrapper at most once per key even
            // when threads race; nothing here removes entries, so each wrapper stays in the map.
            return this.clients.computeIfAbsent(client, ZenviVikAcquisitionClient::new);
        }
    }

    @Override
    public IZenviVikAcquisitionClient create(Context context, String name, String option) {
        Context safeContext = MemorySafeContext.get(context);
        BYDAcquisitionClient client = BYDAcquisitionClient.getInstance(safeContext, name, option);
        if (client == null) {
            // Both the name and the option are logged, since either may explain the failed lookup.
            Log.w("ZenviVikAcquisitionClient", "create failed: " + name + " " + option);
            return null;
        } else {
            return this.clients.computeIfAbsent(client, ZenviVikAcquisitionClient::new);
        }
    }
}
