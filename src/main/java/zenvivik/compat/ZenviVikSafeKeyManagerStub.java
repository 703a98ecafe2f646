/*
 * Implements the safe key manager interface for the listed platforms. Each of its four methods
 * ignores its arguments and throws UnsupportedTargetPlatformException, so no decryption, signing,
 * verification or chip read happens here. Callers must catch that exception. The SecurityException
 * declared in the signatures is never thrown by this code.
 */
package zenvivik.compat;

import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.safekeyservice.ExecResult;
import com.fenvevia.zenvivik.safekeyservice.IZenviVikSafeKeyManager;

@Singleton(singleton = true)
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"}, isDecoupled = false)
public class ZenviVikSafeKeyManagerStub implements IZenviVikSafeKeyManager {

    // The message says ries has no SafeKeyManager class, and all four methods use the same text.
    @Override
    public ExecResult asymmetricDe(Context context, int keyIndex, String input, int padding)
            throws SecurityException, UnsupportedTargetPlatformException {
        // 非解耦接口，这里抛出 UnsupportedTargetPlatformException 异常
        throw new UnsupportedTargetPlatformException("ries 没有 SafeKeyManager 类");
    }

    @Override
    public ExecResult asymmetricSign(Context context, int keyIndex, String input, int padding)
            throws SecurityException, UnsupportedTargetPlatformException {
        // 非解耦接口，这里抛出 UnsupportedTargetPlatformException 异常
        throw new UnsupportedTargetPlatformException("ries 没有 SafeKeyManager 类");
    }

    // Returns no int on any path, so no verification result ever reaches the caller.
    @Override
    public int asymmetricVerify(Context context, int keyIndex, String pubKey, int padding,
            String signedData)
            throws SecurityException, UnsupportedTargetPlatformException {
        // 非解耦接口，这里抛出 UnsupportedTargetPlatformException 异常
        throw new UnsupportedTargetPlatformException("ries 没有 SafeKeyManager 类");
    }

    @Override
    public ExecResult getDataFromChip(Context context, int keyIndex, int dataType)
            throws SecurityException, UnsupportedTargetPlatformException {
        // 非解耦接口，这里抛出 UnsupportedTargetPlatformException 异常
        throw new UnsupportedTargetPlatformException("ries 没有 SafeKeyManager 类");
    }
}
