/*
 * Adapts the platform diagnostic client to the app's diagnostic client interface. Each send call
 * is forwarded, and the client's int result is returned unchanged. The data-carrying calls accept
 * only a DiagnosticDataWrapper, from which the platform data object is unwrapped.
 */
package zenvivik.compat;

import android.content.Context;
import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.anotation.Platform;

@Platform(versions = "DiR_RUI")
@Singleton(singleton = true)
public class DiagnosticClientImpl3 implements IZenviVikDiagnosticClient {
    public final BYDDiagnosticClient client;

    /**
     * Obtains the client through the platform's getInstance for the given context rather than
     * constructing one.
     */
    public DiagnosticClientImpl3(Context context) {
        this.client = BYDDiagnosticClient.getInstance(context);
    }

    /**
     * 发送buffer
     */
    @Override
    public int sendBuffer(byte[] buffer) {
        return client.sendBuffer(buffer);
    }

    /**
     * 发送buffer1
     */
    @Override
    public int sendBuffer_1(byte[] buffer) {
        return client.sendBuffer_1(buffer);
    }

    /**
     * 发送bydClouddata
     */
    @Override
    public int sendCloudData(IZenviVikDiagnosticData data) {
        // Any other implementation of the data interface, a null argument, or a wrapper whose
        // getData returns null all give null here. That null leads to the IllegalArgumentException
        // below.
        BYDDiagnosticClient.BYDDiagnosticData bydData = data instanceof DiagnosticDataWrapper
                ? ((DiagnosticDataWrapper) data).getData() : null;
        if (bydData == null) {
            throw new IllegalArgumentException("传参错误");
        } else {
            return this.client.sendCloudData(bydData);
        }
    }

    /**
     * 发送bydData
     */
    @Override
    public int sendData(IZenviVikDiagnosticData data) {
        // Uses the same unwrap-or-throw rule as sendCloudData, but forwards to the client's
        // sendData.
        BYDDiagnosticClient.BYDDiagnosticData bydData = data instanceof DiagnosticDataWrapper
                ? ((DiagnosticDataWrapper) data).getData() : null;
        if (bydData == null) {
            throw new IllegalArgumentException("传参错误");
        } else {
            return this.client.sendData(bydData);
        }
    }

    /**
     * 发送诊断数据
     */
    @Override
    public int sendDiagnosticData(int first, int second) {
        // Both ints are passed to the client unchanged.
        return this.client.sendDiagnosticData(first, second);
    }
}
