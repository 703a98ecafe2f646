/*
 * Implements the safe-key manager interface for platform version Di5.1_5.0UI by delegating to
 * android.safekeyservice.SafeKeyManager. Each call builds a fresh manager from the given context.
 * The three data-returning methods pass an OutDataBean for the output and copy it into an
 * ExecResult, while verify returns the manager's int code directly. A code of 0 means success; any
 * other code is passed on in retCode with empty data.
 */
package zenvivik.compat;

import android.content.Context;
import android.safekeyservice.OutDataBean;
import android.safekeyservice.SafeKeyManager;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.safekeyservice.ExecResult;
import com.fenvevia.zenvivik.safekeyservice.IZenviVikSafeKeyManager;

/**
 * Di5.1 implementation of IZenviVikSafeKeyManager, built like SafeKeyManagerImpl.
 */
@Platform(versions = {"Di5.1_5.0UI"})
@Singleton(singleton = true)
public class SafeKeyManagerImpl2 implements IZenviVikSafeKeyManager {
    @Override
    public ExecResult asymmetricDe(Context ctx, int indexID, String inputData, int decryptLen) throws SecurityException {
        ExecResult execResult = new ExecResult();
        OutDataBean dataGot = new OutDataBean();
        SafeKeyManager manager = new SafeKeyManager(ctx);
        // decryptLen is passed straight through as the manager's length argument; the decrypted
        // data lands in dataGot.
        int code = manager.asymmetricDe(indexID, inputData, decryptLen, dataGot);

        if (code == 0) {
            execResult.mData = dataGot.getData();
            execResult.mDataLen = dataGot.getDataLen();
            execResult.retCode = 0;
        } else {
            // On failure the output bean is not read; data becomes the empty string with length 0,
            // so callers see no null data from this path.
            execResult.mData = "";
            execResult.mDataLen = 0;
            execResult.retCode = code;
        }
        return execResult;
    }

    @Override
    public ExecResult asymmetricSign(Context ctx, int indexID, String inputData, int signLen) throws SecurityException {
        ExecResult execResult = new ExecResult();
        OutDataBean dataGot = new OutDataBean();
        SafeKeyManager manager = new SafeKeyManager(ctx);

        // The second argument is fixed at 1 here and in asymmetricVerify.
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

        // The manager's code is returned unchanged, with no ExecResult around it.
        return manager.asymmetricVerify(indexID, 1, oriData, oriDataLen, signData);
    }

    @Override
    public ExecResult getDataFromChip(Context ctx, int dataType, int dataIndex) throws SecurityException {
        ExecResult execResult = new ExecResult();
        OutDataBean dataGot = new OutDataBean();
        SafeKeyManager manager = new SafeKeyManager(ctx);

        int code = manager.getDataFromChip(dataType, dataIndex, dataGot);
        // Uses the same success and failure mapping as the two methods above.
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
