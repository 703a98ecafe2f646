/*
 * Calls the platform key service for asymmetric decrypt, sign and verify and for reading chip
 * data, as a singleton for one build. Each call builds a new SafeKeyManager from the given
 * context. The three data calls let the service fill an OutDataBean and convert it into an
 * ExecResult: on return code zero the data and its length are copied, otherwise the data is empty,
 * the length zero and the service's code kept. Verify returns the service code directly.
 */
package zenvivik.compat;

import android.content.Context;
import android.safekeyservice.OutDataBean;
import android.safekeyservice.SafeKeyManager;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.safekeyservice.ExecResult;
import com.fenvevia.zenvivik.safekeyservice.IZenviVikSafeKeyManager;

@Platform(isDecoupled = false,versions = "Di5.0_5.0UI")
@Singleton(singleton = true)
public class SafeKeyManagerImpl implements IZenviVikSafeKeyManager {

    @Override
    public ExecResult asymmetricDe(Context ctx, int indexID, String inputData, int decryptLen) throws SecurityException {
        ExecResult execResult = new ExecResult();
        OutDataBean dataGot = new OutDataBean();
        SafeKeyManager manager = new SafeKeyManager(ctx);
        // decryptLen is passed to the service as given; the decrypted bytes arrive through
        // dataGot, not through the return value.
        int code = manager.asymmetricDe(indexID, inputData, decryptLen, dataGot);
        if (code == 0) {
            execResult.mData = dataGot.getData();
            execResult.mDataLen = dataGot.getDataLen();
            // Zero is the only success code; a code of -1, for example, gives empty data, length 0
            // and retCode -1.
            execResult.retCode = 0;
        } else {
            // Empty data rather than null, so callers can read mData without a null check.
            execResult.mData = "";
            execResult.mDataLen = 0;
            execResult.retCode = code;
        }
        return execResult;
    }


    /**
     * @return the signed data and its length on success, otherwise empty data
     * and the error code returned by the service
     */
    @Override
    public ExecResult asymmetricSign(Context ctx, int indexID, String inputData, int signLen) throws SecurityException {
        ExecResult execResult = new ExecResult();
        OutDataBean dataGot = new OutDataBean();
        SafeKeyManager manager = new SafeKeyManager(ctx);
        // Passes the same fixed second argument as asymmetricVerify does, so signing and
        // verification go through the service with that same value.
        int code = manager.asymmetricSign(indexID, 1, inputData, signLen, dataGot);
        if (code == 0) {
            execResult.mData = dataGot.getData();
            execResult.mDataLen = dataGot.getDataLen();
            execResult.retCode = 0;
        } else {
            execResult.mData = "";
            execResult.mDataLen = 0;
            execResult.retCode = code;
        }
        return execResult;
    }

    @Override
    public int asymmetricVerify(Context ctx, int indexID, String oriData, int oriDataLen, String signData) throws SecurityException {
        SafeKeyManager manager = new SafeKeyManager(ctx);
        // The raw service code is returned with no ExecResult wrapping, so callers must read it
        // themselves.
        return manager.asymmetricVerify(indexID, 1, oriData, oriDataLen, signData);
    }

    @Override
    public ExecResult getDataFromChip(Context ctx, int dataType, int dataIndex) throws SecurityException {
        ExecResult execResult = new ExecResult();
        OutDataBean dataGot = new OutDataBean();
        SafeKeyManager manager = new SafeKeyManager(ctx);
        // dataType and dataIndex are passed through unchecked; the service decides which values
        // are valid and reports others through its code.
        int code = manager.getDataFromChip(dataType, dataIndex, dataGot);
        if (code == 0) {
            execResult.mData = dataGot.getData();
            execResult.mDataLen = dataGot.getDataLen();
            execResult.retCode = 0;
        } else {
            execResult.mData = "";
            execResult.mDataLen = 0;
            execResult.retCode = code;
        }
        return execResult;
    }
}
