/*
 * Implements the safe-key manager interface for the platform versions listed in its annotation.
 * Every method (asymmetricDe, asymmetricSign, asymmetricVerify and getDataFromChip) throws
 * UnsupportedTargetPlatformException with the same fixed message instead of returning. Callers
 * must catch that exception, because no ExecResult or verify code is ever produced and no argument
 * is read.
 */
package zenvivik.compat;

import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.safekeyservice.ExecResult;
import com.fenvevia.zenvivik.safekeyservice.IZenviVikSafeKeyManager;

/**
 * The class holds no fields, so every instance behaves the same whether or not one instance is
 * shared.
 */
@Platform(isDecoupled = false, versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class FseSafeKeyManager implements IZenviVikSafeKeyManager {

    @Override
    public ExecResult asymmetricDe(Context context, int i, String str, int dataLen) throws SecurityException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE \u6ca1\u6709 SafeKeyManager \u7c7b");
    }

    @Override
    public ExecResult asymmetricSign(Context context, int i, String str, int i2) throws SecurityException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE \u6ca1\u6709 SafeKeyManager \u7c7b");
    }

    @Override
    public int asymmetricVerify(Context context, int i, String str, int i2, String str2) throws SecurityException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE \u6ca1\u6709 SafeKeyManager \u7c7b");
    }

    @Override
    public ExecResult getDataFromChip(Context context, int keyLen, int flags) throws SecurityException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE \u6ca1\u6709 SafeKeyManager \u7c7b");
    }
}
