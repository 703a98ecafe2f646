/*
 * VHDS implementation for the RCS_RUI platform in which every method throws
 * UnsupportedTargetPlatformException, stating that the interface does not exist on RCS. Callers on
 * this platform must handle the exception for each operation, including listener registration, so
 * no listener is ever held.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikVHDS;
import com.fenvevia.zenvivik.os.IZenviVikVHDSListener;

@Platform(versions = "RCS_RUI")
@Singleton(singleton = true)
public class RcsZenviVikVhds implements IZenviVikVHDS {

    @Override
    public void otaUpgradeNotify() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS不存在该接口");
    }

    @Override
    public void registerListener(IZenviVikVHDSListener idiLinkVHDSListener) throws UnsupportedTargetPlatformException {
        // No listener is stored, so a later unregisterListener also has nothing to remove and
        // throws too.
        throw new UnsupportedTargetPlatformException("RCS不存在该接口");
    }

    @Override
    public void remoteOrder(int i, byte[] bytes, int i1) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS不存在该接口");
    }

    @Override
    public void reportNetWorkStatus(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS不存在该接口");
    }

    @Override
    public void unregisterListener(IZenviVikVHDSListener idiLinkVHDSListener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS不存在该接口");
    }
}
