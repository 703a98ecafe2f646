/*
 * Implements the VHDS interface for a platform that lacks it. Every method throws
 * UnsupportedTargetPlatformException with the same message and ignores its arguments. No listener
 * is stored, so registerListener and unregisterListener do nothing beyond throwing, and callers
 * must handle the checked exception on each call.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikVHDS;
import com.fenvevia.zenvivik.os.IZenviVikVHDSListener;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class VhdsStub implements IZenviVikVHDS {
    @Override
    public void otaUpgradeNotify() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RIES不存在该接口");
    }

    @Override
    public void registerListener(IZenviVikVHDSListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RIES不存在该接口");
    }

    @Override
    public void remoteOrder(int coul, byte[] value, int off) throws UnsupportedTargetPlatformException {
        // value and off are never read, because the exception is raised first.
        throw new UnsupportedTargetPlatformException("RIES不存在该接口");
    }

    @Override
    public void reportNetWorkStatus(int status) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RIES不存在该接口");
    }

    @Override
    public void unregisterListener(IZenviVikVHDSListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RIES不存在该接口");
    }

}
