/*
 * Wraps the platform package manager binder, which is fetched once from the "package" service in
 * the constructor and reused by each call. Persistent applications come back wrapped by
 * ParceledListSliceWrapper4, and installation state is forwarded directly. getPackageInstaller is
 * not supported on this platform.
 */
package zenvivik.compat;

import android.content.pm.IPackageManager;
import android.content.pm.PackageInstaller;
import android.content.pm.ParceledListSlice;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikParceledListSlice;
import com.fenvevia.zenvivik.content.pm.IZenviVikPackageManager;

/**
 * The implementation of {@link com.fenvevia.zenvivik.content.pm.IZenviVikPackageManager}
 */
@Singleton(singleton = true)
@Platform(versions = {"DiR_RUI"})
public class ZenviVikPackageManagerImpl implements IZenviVikPackageManager {

    public final IPackageManager packageManager;

    public ZenviVikPackageManagerImpl() {
        this.packageManager = IPackageManager.Stub
                .asInterface(ServiceManager.getService("package"));
    }

    @Override
    @SuppressWarnings("rawtypes")
    public IZenviVikParceledListSlice<?> getPersistentApplicationsAsUser(int flags, int userId)
            throws RemoteException {
        ParceledListSlice slice = packageManager.getPersistentApplicationsAsUser(flags, userId);
        if (slice == null) {
            // A null slice from the service is returned as null instead of being wrapped.
            return null;
        }
        return ParceledListSliceWrapper4.wrap(slice);
    }

    @Override
    public PackageInstaller getPackageInstaller(int userId)
            throws UnsupportedTargetPlatformException {
        // Always throws; the message says DiR does not support this function.
        throw new UnsupportedTargetPlatformException("DiR 不支持该函数");
    }


    @Override
    public boolean isPackageInstalling(String pkgName) throws RemoteException {
        // RemoteException from the binder call reaches the caller unchanged.
        return packageManager.isPackageInstalling(pkgName);
    }
}
