/*
 * Adapts the platform SafeKeyManager for chip data reads, asymmetric decryption, signing and
 * verification, building a new SafeKeyManager from the caller's context on each call. The three
 * data-returning methods pass an OutDataBean to the platform call and turn its integer result into
 * an ExecResult. Code 0 copies the bean's data and length. Any other code leaves empty data,
 * length 0 and that code in retCode. asymmetricVerify returns the platform code directly.
 */
package zenvivik.compat;

import android.content.Context;
import android.safekeyservice.OutDataBean;
import android.safekeyservice.SafeKeyManager;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.safekeyservice.ExecResult;
import com.fenvevia.zenvivik.safekeyservice.IZenviVikSafeKeyManager;

@Platform(isDecoupled = false, versions = "DiR_RUI")
@Singleton(singleton = true)
public class SafeKeyManagerImpl3 implements IZenviVikSafeKeyManager {

    @Override
    public ExecResult getDataFromChip(Context context, int datalen, int offset)
            throws SecurityException {

        ExecResult execResult = new ExecResult();
        OutDataBean outDataBean = new OutDataBean();

        // Only a return of 0 counts as success, and the bean is read only in that case.
        int code = new SafeKeyManager(context).getDataFromChip(datalen, offset, outDataBean);

        if (code == 0) {
            execResult.mData = outDataBean.getData();
            execResult.mDataLen = outDataBean.getDataLen();
            execResult.retCode = 0;

        }else{
            // Failure gives an empty string rather than null, so callers can read mData without a
            // null check but must test retCode.
            execResult.mData = "";
            execResult.mDataLen = 0;
            execResult.retCode = code;
        }

        return execResult;
    }

    @Override
    public ExecResult asymmetricDe(Context context, int keyLen, String secData, int secDataLen)
            throws SecurityException {

        ExecResult execResult = new ExecResult();
        OutDataBean outDataBean = new OutDataBean();

        int code = new SafeKeyManager(context).asymmetricDe(keyLen, secData, secDataLen, outDataBean);

        if (code == 0) {

            execResult.mData = outDataBean.getData();
            execResult.mDataLen = outDataBean.getDataLen();
            execResult.retCode = 0;
        }else{
            execResult.mData = "";
            execResult.mDataLen = 0;
            execResult.retCode = code;
        }

        return execResult;
    }

    @Override
    public ExecResult asymmetricSign(Context context, int keyLen, String sourceData, int sourceDataLen)
            throws SecurityException {

        ExecResult execResult = new ExecResult();
        OutDataBean outDataBean = new OutDataBean();

        // The second argument is the same fixed 1 that asymmetricVerify passes.
        int code = new SafeKeyManager(context)
                .asymmetricSign(keyLen, 1, sourceData, sourceDataLen, outDataBean);

        if (code == 0) {
            execResult.mData = outDataBean.getData();
            execResult.mDataLen = outDataBean.getDataLen();
            execResult.retCode = 0;
        }else{
            execResult.mData = "";
            execResult.mDataLen = 0;
            execResult.retCode = code;
        }
        return execResult;
    }

    @Override
    public int asymmetricVerify(Context context, int keyLen, String sourceData, int sourceDataLen, String signData)
            throws SecurityException {

        // No ExecResult is built here; callers interpret the returned code themselves.
        return new SafeKeyManager(context)
                .asymmetricVerify(keyLen, 1, sourceData,sourceDataLen, signData);
    }
}
