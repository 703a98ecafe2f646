/*
 * Calls the system package service directly through its binder, which ServiceManager supplies
 * under the name package at construction. It exposes a small subset of that service's calls, and
 * the Context argument goes unused. Remote failures surface to the caller as RemoteException.
 */
package zenvivik.compat;

import android.content.Context;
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
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
public class PackageManagerImpl implements IZenviVikPackageManager {

    public final IPackageManager packageManager;

    public PackageManagerImpl(Context context) {
        IBinder binder = ServiceManager.getService("package");
        android.content.pm.IPackageManager realPackageManager = android.content.pm.IPackageManager.Stub.asInterface(binder);
        packageManager = realPackageManager;
    }

    @Override
    public PackageInstaller getPackageInstaller(int userId) throws UnsupportedTargetPlatformException {
        // Not supported on this platform: it throws for every user id.
        throw new UnsupportedTargetPlatformException("ries 不支持该函数");
    }

    @Override
    public IZenviVikParceledListSlice<?> getPersistentApplicationsAsUser(int flags, int userId) throws UnsupportedTargetPlatformException, RemoteException {
        ParceledListSlice persistentApplications = packageManager.getPersistentApplicationsAsUser(flags, userId);
        // A null slice from the service is returned as null rather than wrapped, so callers must
        // check for it.
        if(persistentApplications == null){
            return null;
        }
        return ParceledListAdapter.wrap(persistentApplications);
    }

    @Override
    public boolean isPackageInstalling(String packageName) throws RemoteException {
        return packageManager.isPackageInstalling(packageName);
    }
}
