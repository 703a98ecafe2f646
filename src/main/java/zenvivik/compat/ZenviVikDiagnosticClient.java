/*
 * Adapts the RIES platforms' BYDDiagnosticClient to IZenviVikDiagnosticClient. The client is
 * fetched once at construction, and every method forwards to it and returns its int result
 * unchanged. Raw buffers and the two ints go straight through. sendCloudData and sendData first
 * unwrap a ZenviVikDiagnosticData to get the BYDDiagnosticData the client needs.
 */
package zenvivik.compat;

import android.content.Context;
import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.anotation.Platform;

@Singleton(singleton = true)
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
public class ZenviVikDiagnosticClient implements IZenviVikDiagnosticClient {
    public final BYDDiagnosticClient diagnosticClient;

    public ZenviVikDiagnosticClient(Context context) {
        // Kept in a final field, so all calls on this instance share one client.
        this.diagnosticClient = BYDDiagnosticClient.getInstance(context);
    }

    @Override
    public int sendBuffer(byte[] buffer) {
        // sendBuffer and sendBuffer_1 reach separate client methods of the same names; neither
        // checks the buffer here.
        return this.diagnosticClient.sendBuffer(buffer);
    }

    @Override
    public int sendBuffer_1(byte[] buffer) {
        return this.diagnosticClient.sendBuffer_1(buffer);
    }

    @Override
    public int sendCloudData(IZenviVikDiagnosticData data) {
        BYDDiagnosticClient.BYDDiagnosticData diagnosticData = null;
        if (data instanceof ZenviVikDiagnosticData) {
            diagnosticData = ((ZenviVikDiagnosticData) data).getDiagnosticData();
        }
        if (diagnosticData == null) {
            // Other IZenviVikDiagnosticData implementations, a null argument and an empty wrapper
            // all end here.
            throw new IllegalArgumentException("传参错误");
        }
        // Reached only with a non-null unwrapped object, so the client never receives null from
        // this method.
        return this.diagnosticClient.sendCloudData(diagnosticData);
    }

    @Override
    public int sendData(IZenviVikDiagnosticData data) {
        // Same rule as sendCloudData: anything that is not a ZenviVikDiagnosticData with wrapped
        // data is rejected.
        BYDDiagnosticClient.BYDDiagnosticData diagnosticData = null;
        if (data instanceof ZenviVikDiagnosticData) {
            diagnosticData = ((ZenviVikDiagnosticData) data).getDiagnosticData();
        }
        if (diagnosticData == null) {
            throw new IllegalArgumentException("传参错误");
        }
        return this.diagnosticClient.sendData(diagnosticData);
    }

    @Override
    public int sendDiagnosticData(int length, int data) {
        // Both ints are forwarded as given, with no range check.
        return this.diagnosticClient.sendDiagnosticData(length, data);
    }
}
