/*
 * Passes the diagnostic interface's calls through to the platform diagnostic client, which is
 * fetched once in the constructor. The raw-buffer and type/tag calls go straight through and
 * return the client's int result. The two record-sending calls first unwrap the record, and they
 * accept only DiagnosticDataAdapter4, the wrapper that DiagnosticDataManagerImpl2 produces for the
 * same Di5.1 platform.
 */
package zenvivik.compat;

import android.content.Context;
import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.anotation.Platform;

/**
 * Di5.1 implementation of IZenviVikDiagnosticClient, built like DiagnosticClientImpl.
 */
@Platform(versions = {"Di5.1_5.0UI"})
@Singleton(singleton = true)
public class DiagnosticClientImpl7 implements IZenviVikDiagnosticClient {
    // Every call on this object goes to this one client, so all instances built from the same
    // context share whatever state getInstance returns.
    public final BYDDiagnosticClient client;

    public DiagnosticClientImpl7(Context context) {
        client = BYDDiagnosticClient.getInstance(context);
    }

    @Override
    public int sendBuffer(byte[] rawData) {
        return client.sendBuffer(rawData);
    }

    @Override
    public int sendBuffer_1(byte[] rawData) {
        return client.sendBuffer_1(rawData);
    }

    @Override
    public int sendCloudData(IZenviVikDiagnosticData data) {
        BYDDiagnosticClient.BYDDiagnosticData diagnosticData = null;
        // A data object of any other type, or a null data object (instanceof is false for null),
        // leaves diagnosticData null.
        if (data instanceof DiagnosticDataAdapter4) {
            DiagnosticDataAdapter4 adapter = (DiagnosticDataAdapter4) data;
            diagnosticData = adapter.getDiagnosticData();
        }
        // This is also reached when the adapter itself holds no record. A foreign wrapper and an
        // empty one both fail before the client is called.
        if (diagnosticData == null) {
            throw new IllegalArgumentException("传参错误");
        }
        return client.sendCloudData(diagnosticData);
    }

    @Override
    public int sendData(IZenviVikDiagnosticData data) {
        // The unwrapping and rejection are the same as in sendCloudData; only the client call at
        // the end differs.
        BYDDiagnosticClient.BYDDiagnosticData diagnosticData = null;
        if (data instanceof DiagnosticDataAdapter4) {
            DiagnosticDataAdapter4 adapter = (DiagnosticDataAdapter4) data;
            diagnosticData = adapter.getDiagnosticData();
        }
        if (diagnosticData == null) {
            throw new IllegalArgumentException("传参错误");
        }
        return client.sendData(diagnosticData);
    }

    @Override
    public int sendDiagnosticData(int type, int tag) {
        return client.sendDiagnosticData(type, tag);
    }
}
