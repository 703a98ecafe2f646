/*
 * Implements the safe-key manager interface for the Di3.0_3.5UI and Di3.0_3.0UI platform versions,
 * where no operation is available. Each of the four methods throws
 * UnsupportedTargetPlatformException with the same message instead of returning a result. Callers
 * on these platforms must expect that exception from any call.
 */
package zenvivik.compat;

import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.safekeyservice.ExecResult;
import com.fenvevia.zenvivik.safekeyservice.IZenviVikSafeKeyManager;

/**
 * Di3.0 implementation of IZenviVikSafeKeyManager, built like UnsupportedSafeKeyManager.
 */
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class SafeKeyManagerAdapter implements IZenviVikSafeKeyManager {
    @Override
    public ExecResult getDataFromChip(Context context, int type, int size) throws SecurityException, UnsupportedTargetPlatformException {
        // The message states that Di3.0 has no SafeKeyManager class; the other three methods throw
        // this same message.
        throw new UnsupportedTargetPlatformException("Di3.0 没有 SafeKeyManager 类！");
    }

    @Override
    public ExecResult asymmetricDe(Context context, int keyIndex, String data, int mode) throws SecurityException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 SafeKeyManager 类！");
    }

    @Override
    public ExecResult asymmetricSign(Context context, int keyIndex, String data, int mode) throws SecurityException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 SafeKeyManager 类！");
    }

    @Override
    public int asymmetricVerify(Context context, int keyIndex, String data, int mode, String signature) throws SecurityException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 SafeKeyManager 类！");
    }
}
