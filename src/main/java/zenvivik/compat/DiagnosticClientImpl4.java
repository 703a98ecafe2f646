/*
 * Adapts the platform diagnostic client to the program's diagnostic client interface. The
 * constructor fetches the client instance from a Context once, and each send method forwards to it
 * and returns its int result unchanged. The two data-sending methods accept only adapter objects,
 * which they unwrap to the platform data object before forwarding.
 */
package zenvivik.compat;

import android.content.Context;
import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.anotation.Platform;

@Singleton(singleton = true)
@Platform(versions = {"RSE_RUI", "RSE_5.0UI"})
public class DiagnosticClientImpl4  implements IZenviVikDiagnosticClient {

    // Set once in the constructor and used by every send method.
    public final BYDDiagnosticClient client;

    public DiagnosticClientImpl4(Context context){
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
        // A null argument, any type other than DiagnosticDataAdapter, or an adapter whose getData
        // returns null all leave data null. That case is rejected with IllegalArgumentException
        // before the client is called; sendData below applies the same rule.
        if(cloudData instanceof DiagnosticDataAdapter){
            data = ((DiagnosticDataAdapter) cloudData).getData();
        }
        if(data == null){
            throw new IllegalArgumentException("传参错误");
        }
        return client.sendCloudData(data);
    }

    @Override
    public int sendData(IZenviVikDiagnosticData localData) {
        BYDDiagnosticClient.BYDDiagnosticData data = null;
        if(localData instanceof DiagnosticDataAdapter){
            data = ((DiagnosticDataAdapter) localData).getData();
        }
        if(data == null){
            throw new IllegalArgumentException("传参错误");
        }
        return client.sendData(data);
    }

    @Override
    public int sendDiagnosticData(int identifierId, int propertyId) {
        return client.sendDiagnosticData(identifierId, propertyId);
    }

}
