/*
 * Sends diagnostic buffers and data through the platform's BYDDiagnosticClient, which each
 * instance obtains once from the context given to its constructor. Byte buffers and
 * identifier/property pairs are forwarded unchanged. The two data-sending methods first unwrap a
 * DiagnosticDataWrapper2 into the platform's data object and reject any other argument.
 */
package zenvivik.compat;

import android.content.Context;
import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.anotation.Platform;

/**
 * FSE implementation of IZenviVikDiagnosticClient, built like DiagnosticClientImpl4.
 */
@Singleton(singleton = true)
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
public class DiagnosticClientImpl6  implements IZenviVikDiagnosticClient {
    // Set in the constructor and used by every send method; each int result is the client's own
    // return value.
    public final BYDDiagnosticClient client;

    public DiagnosticClientImpl6(Context context){
        client = BYDDiagnosticClient.getInstance(context);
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
    public int sendCloudData(IZenviVikDiagnosticData cloudData) {
        BYDDiagnosticClient.BYDDiagnosticData data = null;

        // An argument that is not a DiagnosticDataWrapper2 (null included), or a wrapper holding
        // null, leaves data null. That ends in IllegalArgumentException before anything is sent.
        if(cloudData instanceof DiagnosticDataWrapper2){
            data = ((DiagnosticDataWrapper2) cloudData).getData();
        }
        if(data == null){
            throw new IllegalArgumentException("传参错误");
        }
        return client.sendCloudData(data);
    }

    @Override
    public int sendData(IZenviVikDiagnosticData localData) {
        BYDDiagnosticClient.BYDDiagnosticData data = null;
        // Uses the same unwrapping and rejection as sendCloudData, but the data goes to the
        // client's local sendData call.
        if(localData instanceof DiagnosticDataWrapper2){
            data = ((DiagnosticDataWrapper2) localData).getData();
        }
        if(data == null){
            throw new IllegalArgumentException("传参错误");
        }
        return client.sendData(data);
    }

    @Override
    public int sendDiagnosticData(int identifierId, int propertyId) {
        // Both ids are passed straight through, with no lookup or check here.
        return client.sendDiagnosticData(identifierId, propertyId);
    }
}
