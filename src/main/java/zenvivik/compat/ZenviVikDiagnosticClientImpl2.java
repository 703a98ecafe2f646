/*
 * Implements IZenviVikDiagnosticClient on a single platform diagnostic client obtained from the
 * Context. The buffer and typed-data calls are forwarded directly, sendData unwraps a
 * DiagnosticDataAdapter2 before forwarding, and sendCloudData always throws
 * UnsupportedTargetPlatformException.
 */
package zenvivik.compat;

import android.content.Context;
import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.anotation.Platform;

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class ZenviVikDiagnosticClientImpl2 implements IZenviVikDiagnosticClient {

    public final BYDDiagnosticClient diagnosticClient;

    public ZenviVikDiagnosticClientImpl2(Context context) {
        diagnosticClient = BYDDiagnosticClient.getInstance(context);
    }

    @Override
    public int sendBuffer(byte[] buffer) {
        return diagnosticClient.sendBuffer(buffer);
    }

    @Override
    public int sendBuffer_1(byte[] buffer) {
        return diagnosticClient.sendBuffer_1(buffer);
    }

    @Override
    public int sendCloudData(IZenviVikDiagnosticData data) {
        // Always throws, so callers on this platform cannot send cloud data through this class.
        throw new UnsupportedTargetPlatformException("Di4.0 没有此接口!");
    }

    @Override
    public int sendData(IZenviVikDiagnosticData iData) {
        BYDDiagnosticClient.BYDDiagnosticData data = null;
        // Only DiagnosticDataAdapter2 instances carry platform data that can be unwrapped; any
        // other implementation leaves data null.
        if (iData instanceof DiagnosticDataAdapter2) {
            data = ((DiagnosticDataAdapter2) iData).getData();
        }
        // A foreign implementation, a null argument, or an adapter holding null data all end here
        // with IllegalArgumentException instead of reaching the client.
        if (data == null) {
            throw new IllegalArgumentException("传参错误");
        }
        return diagnosticClient.sendData(data);
    }

    @Override
    public int sendDiagnosticData(int dataType, int flags) {
        return diagnosticClient.sendDiagnosticData(dataType, flags);
    }
}
