/*
 * Passes diagnostic calls to a platform diagnostic client that is obtained once in the
 * constructor. Raw buffers and type/value pairs go straight through, and the platform's int result
 * is returned unchanged. The two data-sending methods accept only a DiagnosticDataAdapter, which
 * they unwrap to the platform data object before forwarding.
 */
package zenvivik.compat;

import android.content.Context;
import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.anotation.Platform;

@Platform(versions = "RCS_RUI")
@Singleton(singleton = true)
public class ZenviVikDiagnosticClientImpl implements IZenviVikDiagnosticClient {
    /**
     * Every send method calls through this single instance.
     */
    public final BYDDiagnosticClient diagnosticClient;

    public ZenviVikDiagnosticClientImpl(Context context) {
        // The context is passed as given here, not through MemorySafeContext as in the acquisition
        // manager.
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
        BYDDiagnosticClient.BYDDiagnosticData bydData = null;
        // A null argument or any other implementation fails this test and leaves bydData null.
        if (data instanceof DiagnosticDataAdapter) {
            bydData = ((DiagnosticDataAdapter) data).getData();
        }
        // Thrown both for a non-adapter argument and for an adapter whose getData returns null.
        if (bydData == null)
            throw new IllegalArgumentException("传参错误");
        return diagnosticClient.sendCloudData(bydData);
    }

    @Override
    public int sendData(IZenviVikDiagnosticData data) {
        BYDDiagnosticClient.BYDDiagnosticData bydData = null;
        if (data instanceof DiagnosticDataAdapter) {
            bydData = ((DiagnosticDataAdapter) data).getData();
        }
        // Same unwrap-and-check rule as sendCloudData.
        if (bydData == null)
            throw new IllegalArgumentException("传参错误");
        return diagnosticClient.sendData(bydData);
    }

    @Override
    public int sendDiagnosticData(int type, int value) {
        return diagnosticClient.sendDiagnosticData(type, value);
    }
}
