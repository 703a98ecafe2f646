/*
 * Fills IZenviVikPrefManager on the FSE platforms listed in @Platform. Both noteEventStart and
 * noteEventEnd throw UnsupportedTargetPlatformException, with a message saying FSE has no
 * BydPerfManager class.
 */
package zenvivik.compat;

import android.content.Context;

import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikPrefManager;

@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class FseZenviVikPrefManager implements IZenviVikPrefManager {
    // The Context argument is accepted and then dropped; nothing is stored.
    public FseZenviVikPrefManager(Context context) {
    }

    @Override
    public void noteEventEnd(@Nullable String action) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 BydPerfManager 类！");
    }

    @Override
    public void noteEventStart(@Nullable String action) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 BydPerfManager 类！");
    }
}
