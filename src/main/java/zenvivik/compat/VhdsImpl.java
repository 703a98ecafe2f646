/*
 * Every IZenviVikVHDS call on the FSE and RSE versions its @Platform annotation lists throws
 * UnsupportedTargetPlatformException, whose message says the interface does not exist there.
 * Listeners passed to registerListener are never stored or called back, so unregisterListener has
 * nothing to remove.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikVHDS;
import com.fenvevia.zenvivik.os.IZenviVikVHDSListener;

/**
 * FSE/RSE implementation of IZenviVikVHDS, built like VhdsStub.
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI", "RSE_5.0UI", "RSE_RUI"})
@Singleton(singleton = true)
public class VhdsImpl implements IZenviVikVHDS {
    @Override
    public void otaUpgradeNotify() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE/RSE不存在该接口");
    }

    @Override
    public void registerListener(IZenviVikVHDSListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE/RSE不存在该接口");
    }

    // None of coul, value or off is read, so no array bounds are checked before the exception is
    // thrown.
    @Override
    public void remoteOrder(int coul, byte[] value, int off) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE/RSE不存在该接口");
    }

    @Override
    public void reportNetWorkStatus(int status) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE/RSE不存在该接口");
    }

    @Override
    public void unregisterListener(IZenviVikVHDSListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE/RSE不存在该接口");
    }
}
