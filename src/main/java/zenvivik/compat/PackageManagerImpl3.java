/*
 * Implements IZenviVikPackageManager for the RSE_5.0UI and RSE_RUI platforms by talking to the
 * system package service through its binder interface. isPackageInstalling is forwarded to that
 * service. getPackageInstaller and getPersistentApplicationsAsUser have no RSE counterpart and
 * always throw UnsupportedTargetPlatformException.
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

@Platform(versions = {
        "RSE_5.0UI",
        "RSE_RUI"
})
@Singleton(singleton = true)
public class PackageManagerImpl3 implements IZenviVikPackageManager {

    public final IPackageManager packageManager;

    public PackageManagerImpl3(Context context) {
        // The binder for the service named "package" is looked up once at construction and reused
        // by every later call.
        packageManager = IPackageManager.Stub.asInterface(ServiceManager.getService("package"));
    }

    @Override
    public PackageInstaller getPackageInstaller(int platform) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口");
    }

    @Override
    public IZenviVikParceledListSlice<?> getPersistentApplicationsAsUser(int flags, int userId) throws UnsupportedTargetPlatformException {
       throw new UnsupportedTargetPlatformException("RSE 不存在此接口");
    }

    @Override
    public boolean isPackageInstalling(String packageName) throws RemoteException {
        // A failed binder call reaches the caller as RemoteException.
        return packageManager.isPackageInstalling(packageName);
    }
}
