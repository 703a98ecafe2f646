/*
 * Adapts the platform diagnostic client to IZenviVikDiagnosticClient for one platform version
 * string. The client is obtained once, from the Context given to the constructor. Raw byte sends
 * and type/tag sends forward directly and return the client's int result. The data-object sends
 * unwrap a BydDiagnosticDataAdapter first and reject any other argument.
 */
package zenvivik.compat;

import android.content.Context;
import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.anotation.Platform;

@Platform(versions = "Di5.0_5.0UI")
@Singleton(singleton = true)
public class DiagnosticClientImpl implements IZenviVikDiagnosticClient {

    public final BYDDiagnosticClient client;

    public DiagnosticClientImpl(Context context) {
        // getInstance is called once here, and every method then reuses this client.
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

    /**
     * Only a BydDiagnosticDataAdapter holding non-null data is accepted. Any other value, including
     * null, throws IllegalArgumentException before anything is sent.
     */
    @Override
    public int sendCloudData(IZenviVikDiagnosticData data) {
        BYDDiagnosticClient.BYDDiagnosticData diagnosticData = null;
        if (data instanceof BydDiagnosticDataAdapter) {
            BydDiagnosticDataAdapter adapter = (BydDiagnosticDataAdapter) data;
            diagnosticData = adapter.getDiagnosticData();
        }
        if (diagnosticData == null) {
            throw new IllegalArgumentException("传参错误");
        }
        return client.sendCloudData(diagnosticData);
    }

    /**
     * Same unwrapping rule as sendCloudData: a null argument, any other implementation, or an
     * adapter whose wrapped data is null throws IllegalArgumentException before anything is sent.
     */
    @Override
    public int sendData(IZenviVikDiagnosticData data) {
        BYDDiagnosticClient.BYDDiagnosticData diagnosticData = null;
        if (data instanceof BydDiagnosticDataAdapter) {
            BydDiagnosticDataAdapter adapter = (BydDiagnosticDataAdapter) data;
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
