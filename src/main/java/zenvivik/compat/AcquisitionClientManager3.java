/*
 * Creates acquisition clients for one platform by looking up the platform client for an id and
 * wrapping it. Wrappers are cached in a shared concurrent map keyed by the platform client, so
 * repeated calls for the same client return the same wrapper. The overload that takes a path
 * always throws.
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
import com.fenvevia.zenvivik40.acquisitionservice.ZenviVikAcquisitionClient;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Platform: ZenviVik 4.0
 *
 */
@Platform(versions = {"Di4.0_3.5UI"})
@Singleton(singleton = true)
public class AcquisitionClientManager3 implements IZenviVikAcquisitionClientManager {

    // Keyed by the platform client object, so lookups rely on that class's equals and hashCode;
    // this class never removes entries.
    public ConcurrentHashMap<BYDAcquisitionClient, ZenviVikAcquisitionClient> clientsByAcquisition = new ConcurrentHashMap<>();

    /**
     * 通过 ZenviVik 中内置的采集id 创建客户端
     *
     * @return 创建失败返回 null
     */
    @Override
    public IZenviVikAcquisitionClient create(Context context, String acquisitionId) {
        BYDAcquisitionClient client =
                BYDAcquisitionClient.getInstance(MemorySafeContext.get(context), acquisitionId);
        if (client != null) {
            // computeIfAbsent on a ConcurrentHashMap runs the constructor at most once per key,
            // even under concurrent calls.
            return clientsByAcquisition.computeIfAbsent(client, ZenviVikAcquisitionClient::new);
        } else {
            Log.w("ZenviVikAcquisitionClient", "create failed: " + acquisitionId);
        }
        // Reached only when the platform returned no client for the id.
        return null;
    }

    /**
     * 不支持此接口
     */
    @Override
    public IZenviVikAcquisitionClient create(Context context, String acquisitionId, String path) {
        throw new UnsupportedTargetPlatformException("Di4.0 \u6ca1\u6709\u6b64\u63a5\u53e3!");
    }

}
