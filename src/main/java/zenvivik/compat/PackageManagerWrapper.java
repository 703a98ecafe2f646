/*
 * Adapts the system package service for the platform version named in @Platform. The constructor
 * looks up the "package" binder through ServiceManager and turns it into an IPackageManager, and
 * the methods delegate to it. List results are wrapped in ParceledListSliceWrapper, and
 * getPackageInstaller is refused outright.
 */
package zenvivik.compat;

import android.content.pm.IPackageManager;
import android.content.pm.PackageInstaller;
import android.content.pm.ParceledListSlice;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikParceledListSlice;
import com.fenvevia.zenvivik.content.pm.IZenviVikPackageManager;

@Singleton(singleton = true)
@Platform(versions = {"Di5.1_5.0UI"})
public class PackageManagerWrapper implements IZenviVikPackageManager {

    public final IPackageManager packageManager;

    // Construction throws RemoteException when the binder lookup returns null, so no instance
    // exists without a service handle.
    public PackageManagerWrapper() throws RemoteException {
        IBinder binder = ServiceManager.getService("package");
        if (binder == null) {
            throw new RemoteException("Cannot retrieve package service");
        }
        packageManager = IPackageManager.Stub.asInterface(binder);
    }

    @Override
    public IZenviVikParceledListSlice<?> getPersistentApplicationsAsUser(int flags, int userId) throws RemoteException {
        ParceledListSlice<?> data = packageManager.getPersistentApplicationsAsUser(flags, userId);
        // A null result is returned as null rather than wrapped.
        if (data == null) {
            return null;
        }
        return ParceledListSliceWrapper.wrap(data);
    }

    @Override
    public PackageInstaller getPackageInstaller(int userId) throws UnsupportedTargetPlatformException {
        // Always throws; the message says di5.1 does not support this function.
        throw new UnsupportedTargetPlatformException("di5.1 不支持该函数");
    }

    @Override
    public boolean isPackageInstalling(String packageName) throws RemoteException {
        // Any RemoteException from the binder call propagates to the caller.
        return packageManager.isPackageInstalling(packageName);
    }
}
