/*
 * Placeholder auth manager for Di4.0_3.5UI, which lacks the request method. requestAuth always
 * throws UnsupportedTargetPlatformException and never invokes the callback.
 */
package zenvivik.compat;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikBYDAuthListener;
import com.fenvevia.zenvivik.app.IZenviVikBYDAuthManager;

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class Di40AuthManagerStub implements IZenviVikBYDAuthManager {

    /**
     * The context argument is neither used nor stored, and construction has no effect.
     */
    @SuppressLint("WrongConstant")
    public Di40AuthManagerStub(Context context) {
    }

    @Override
    public void requestAuth(int vendorId, @NonNull IZenviVikBYDAuthListener callback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 requestAuth方法");
    }
}
