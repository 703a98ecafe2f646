/*
 * Adapts the platform's acquisition client to the shared client interface for one platform build,
 * as a singleton. create asks the platform for a client bound to a socket path and hands back one
 * wrapper per distinct platform client, reusing it through a concurrent map; the overload that
 * takes a route is not offered on this build.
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
import com.fenvevia.zenvivik30_30.acquisitionservice.ZenviVikAcquisitionClient;

import java.util.concurrent.ConcurrentHashMap;

@Platform(versions = "Di3.0_3.0UI")
@Singleton(singleton = true)
public class AcquisitionClientManager implements IZenviVikAcquisitionClientManager {

    /**
     * Keyed by the platform client, so create calls that yield an equal platform client get the
     * same wrapper back.
     */
    public ConcurrentHashMap<BYDAcquisitionClient, ZenviVikAcquisitionClient> clientMap = new ConcurrentHashMap<>();

    @Override
    public IZenviVikAcquisitionClient create(Context context, String socketPath) {
        BYDAcquisitionClient realClient = BYDAcquisitionClient.getInstance(MemorySafeContext.get(context), socketPath);
        if (realClient == null) {
            // A null platform client is only logged and then passed on as null, so callers must
            // check the result.
            Log.w("ZenviVikAcquisitionClient", "create failed: " + socketPath);
            return null;
        } else {
            // computeIfAbsent on a ConcurrentHashMap builds the wrapper at most once per key, even
            // when calls overlap.
            return clientMap.computeIfAbsent(realClient, ZenviVikAcquisitionClient::new);
        }
    }

    @Override
    public IZenviVikAcquisitionClient create(Context context, String socketPath, String route) {
        // Always throws, whatever the arguments.
        throw new UnsupportedTargetPlatformException("Di3.0 没有此接口!");
    }

}
