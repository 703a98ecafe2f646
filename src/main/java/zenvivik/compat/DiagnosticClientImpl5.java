/*
 * Adapts the platform diagnostic client to IZenviVikDiagnosticClient. The constructor fetches the
 * client instance for the given context, and each method forwards to the same-named client call,
 * returning its int result unchanged. The two data-sending methods first unwrap their argument,
 * which must be a DiagnosticDataWrapper3.
 */
package zenvivik.compat;

import android.content.Context;
import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.anotation.Platform;

@Platform(versions = "Di3.0_3.5UI")
@Singleton(singleton = true)
public class DiagnosticClientImpl5 implements IZenviVikDiagnosticClient {

    public final BYDDiagnosticClient client;

    public DiagnosticClientImpl5(Context context) {
        client = BYDDiagnosticClient.getInstance(context);
    }

    @Override
    public int sendBuffer(byte[] measureInfo) {
        return client.sendBuffer(measureInfo);
    }

    @Override
    public int sendBuffer_1(byte[] measureInfo) {
        return client.sendBuffer_1(measureInfo);
    }

    @Override
    public int sendCloudData(IZenviVikDiagnosticData cloudData) {
        // This stays null, and the call throws IllegalArgumentException, when the argument is
        // null, is another IZenviVikDiagnosticData implementation, or wraps null data.
        BYDDiagnosticClient.BYDDiagnosticData data = null;
        if (cloudData instanceof DiagnosticDataWrapper3) {
            data = ((DiagnosticDataWrapper3) cloudData).getData();
        }
        if (data != null) {
            return client.sendCloudData(data);
        } else {
            throw new IllegalArgumentException("传参错误");
        }
    }

    @Override
    public int sendData(IZenviVikDiagnosticData data2) {
        // Same unwrapping rule as sendCloudData: only a DiagnosticDataWrapper3 holding non-null
        // data reaches the client.
        BYDDiagnosticClient.BYDDiagnosticData data = null;
        if (data2 instanceof DiagnosticDataWrapper3) {
            data = ((DiagnosticDataWrapper3) data2).getData();
        }
        if (data != null) {
            return client.sendData(data);
        } else {
            throw new IllegalArgumentException("传参错误");
        }
    }

    @Override
    public int sendDiagnosticData(int measureType, int measureInfo) {
        return client.sendDiagnosticData(measureType, measureInfo);
    }
}
