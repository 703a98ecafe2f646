/*
 * Implements the safe-key manager interface for the listed RSE platform versions with stubs only:
 * each of its four operations ignores its arguments and throws UnsupportedTargetPlatformException.
 * Callers must catch that exception rather than expect an ExecResult or a verify code.
 */
package zenvivik.compat;

import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.safekeyservice.ExecResult;
import com.fenvevia.zenvivik.safekeyservice.IZenviVikSafeKeyManager;

@Platform(versions = {"RSE_5.0UI","RSE_RUI"},isDecoupled = false)
@Singleton(singleton = true)
public class SafeKeyManagerRseStub implements IZenviVikSafeKeyManager {
    @Override
    public ExecResult asymmetricDe(Context context, int opCode, String in, int len) throws SecurityException, UnsupportedTargetPlatformException {
        // The exception is thrown before the context or input is read, so a null context or empty
        // input still yields this exception rather than a NullPointerException.
        throw new UnsupportedTargetPlatformException("RSE 没有 SafeKeyManager 类");
    }

    @Override
    public ExecResult asymmetricSign(Context context, int opCode, String in, int len) throws SecurityException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 SafeKeyManager 类");
    }

    @Override
    public int asymmetricVerify(Context context, int opCode, String in, int len, String sign) throws SecurityException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 SafeKeyManager 类");
    }

    @Override
    public ExecResult getDataFromChip(Context context, int opCode, int dataType) throws SecurityException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 SafeKeyManager 类");
    }
}
