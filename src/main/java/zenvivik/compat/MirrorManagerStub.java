package zenvivik.compat;

import android.content.Context;
import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorManagerService;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorService;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;

/**
 * Registered for the listed Di3.0 versions. Both methods always throw
 * UnsupportedTargetPlatformException, whatever the argument.
 */
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class MirrorManagerStub implements IZenviVikMirrorManagerService {
    // The context is accepted and not used.
    public MirrorManagerStub(Context context) {
    }

    @Override
    public void registerMirrorService(IZenviVikMirrorService mirrorServer) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 IMirrorManagerService 类！");
    }

    @Override
    public void setMirrorState(IZenviVikMirrorState state) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 IMirrorManagerService 类！");
    }
}
