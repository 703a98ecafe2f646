/*
 * Placeholder for RCS_RUI, which has no performance manager class. Both note methods throw
 * UnsupportedTargetPlatformException instead of recording the event.
 */
package zenvivik.compat;

import android.content.Context;

import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikPrefManager;

@Platform(versions = "RCS_RUI")
@Singleton(singleton = true)
public class RcsPerfManagerStub implements IZenviVikPrefManager {

    /**
     * The context argument is neither used nor stored.
     */
    public RcsPerfManagerStub(Context context) {
    }

    @Override
    public void noteEventEnd(@Nullable String eventName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 BydPerfManager 类！");
    }

    @Override
    public void noteEventStart(@Nullable String eventName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 BydPerfManager 类！");
    }
}
