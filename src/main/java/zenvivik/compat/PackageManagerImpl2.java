/*
 * Package-manager adapter for the RCS_RUI platform. isPackageInstalling forwards to the system
 * IPackageManager binder, which is found under the "package" service name. getPackageInstaller and
 * getPersistentApplicationsAsUser always throw UnsupportedTargetPlatformException instead.
 */
package zenvivik.compat;

import android.content.Context;
import android.content.pm.IPackageManager;
import android.content.pm.PackageInstaller;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikParceledListSlice;
import com.fenvevia.zenvivik.content.pm.IZenviVikPackageManager;

@Platform(versions = "RCS_RUI")
@Singleton(singleton = true)
public class PackageManagerImpl2 implements IZenviVikPackageManager {

    public final IPackageManager packageManager;

    public PackageManagerImpl2(Context context) {
        // The binder proxy is resolved once here and is then shared by every later call on this
        // instance.
        packageManager = IPackageManager.Stub.asInterface(ServiceManager.getService("package"));
    }

    @Override
    public PackageInstaller getPackageInstaller(int userId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不支持该函数");
    }

    @Override
    public boolean isPackageInstalling(String packageName) throws RemoteException {
        // A failed binder call reaches the caller as RemoteException rather than being caught
        // here.
        return packageManager.isPackageInstalling(packageName);
    }

    @Override
    public IZenviVikParceledListSlice<?> getPersistentApplicationsAsUser(int flags, int userId)
            throws UnsupportedTargetPlatformException {
        // This method throws even though it declares a return type, so callers must handle the
        // exception.
        throw new UnsupportedTargetPlatformException("rcs 不存在此接口");
    }
}
