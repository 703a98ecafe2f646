/*
 * Adapts the platform diagnostic client to the ZenviVik interface for the Di3.0_3.0UI platform.
 * The platform client is fetched once in the constructor, and every call is forwarded to it. The
 * two data-sending methods accept only DiagnosticDataSecondaryImpl, whose wrapped platform object
 * is unwrapped and sent. Return codes come back from the platform client unchanged.
 */
package zenvivik.compat;

import android.content.Context;
import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.anotation.Platform;

@Platform(
        versions = "Di3.0_3.0UI"
)
@Singleton(singleton = true)
public class DiagnosticClientImpl2 implements IZenviVikDiagnosticClient {
    public final BYDDiagnosticClient client;

    public DiagnosticClientImpl2(Context context) {
        // The platform client is fetched once here and reused for every call on this instance.
        this.client = BYDDiagnosticClient.getInstance(context);
    }

    @Override
    public int sendBuffer(byte[] bytes) {
        return client.sendBuffer(bytes);
    }

    @Override
    public int sendBuffer_1(byte[] bytes) {
        return client.sendBuffer_1(bytes);
    }

    @Override
    public int sendCloudData(IZenviVikDiagnosticData iZenviVikDiagnosticData) {
        BYDDiagnosticClient.BYDDiagnosticData data = null;
        // instanceof is false for null, so a null argument goes on to the check below.
        if (iZenviVikDiagnosticData instanceof DiagnosticDataSecondaryImpl) {
            data = ((DiagnosticDataSecondaryImpl) iZenviVikDiagnosticData).getBydData();
        }
        // Throws when the argument is null, is another implementation of the interface, or wraps
        // no platform data.
        if (data == null)
            throw new IllegalArgumentException("传参错误");
        return client.sendCloudData(data);
    }

    @Override
    public int sendData(IZenviVikDiagnosticData iZenviVikDiagnosticData) {
        BYDDiagnosticClient.BYDDiagnosticData data = null;
        if (iZenviVikDiagnosticData instanceof DiagnosticDataSecondaryImpl) {
            data = ((DiagnosticDataSecondaryImpl) iZenviVikDiagnosticData).getBydData();
        }
        if (data == null)
            throw new IllegalArgumentException("传参错误");
        return client.sendData(data);
    }

    /**
     * Both integers are passed through unchanged and in the same order.
     */
    @Override
    public int sendDiagnosticData(int i, int i1) {
        return client.sendDiagnosticData(i, i1);
    }
}
