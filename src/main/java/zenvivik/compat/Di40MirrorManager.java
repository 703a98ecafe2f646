/*
 * Gives Di4.0 3.5UI builds a mirror manager in which registering a mirror service and setting a
 * mirror state both throw UnsupportedTargetPlatformException. Callers must handle it, because
 * nothing is registered or stored.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorManagerService;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorService;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;

/**
 * Mirror 管理类
 **/
@Singleton(singleton = true)
@Platform(versions = "Di4.0_3.5UI")
public class Di40MirrorManager implements IZenviVikMirrorManagerService {

    /**
     * The context is accepted but not kept.
     */
    public Di40MirrorManager(Context context) {

    }

    @Override
    public void registerMirrorService(IZenviVikMirrorService mirrorService) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 IMirrorManagerService 类！");
    }

    @Override
    public void setMirrorState(IZenviVikMirrorState mirrorState) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 IMirrorManagerService 类！");
    }

}
