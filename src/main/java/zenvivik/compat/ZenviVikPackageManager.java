/*
 * Bridges IZenviVikPackageManager to the system package manager for the FSE platform versions. The
 * "package" binder is looked up once at construction and turned into an IPackageManager proxy,
 * which the forwarding methods share. getPackageInstaller is unsupported and throws.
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

@Singleton(singleton = true)
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
public class ZenviVikPackageManager implements IZenviVikPackageManager {
    public final android.content.pm.IPackageManager packageManager;

    public ZenviVikPackageManager() {
        // Done once per instance, so later calls reuse this proxy rather than looking the service
        // up again.
        this.packageManager = android.content.pm.IPackageManager.Stub.asInterface(ServiceManager.getService("package"));
    }

    @Override
    public PackageInstaller getPackageInstaller(int sessionId) throws UnsupportedTargetPlatformException{
        throw new UnsupportedTargetPlatformException("FSE 不支持该函数");
    }

    @Override
    public IZenviVikParceledListSlice<?> getPersistentApplicationsAsUser(int flags,
                                                                      int sessionId)
            throws RemoteException {
        ParceledListSlice<?> parceledListSlice = this.packageManager.getPersistentApplicationsAsUser(flags, sessionId);
        // A null slice is returned as null rather than being wrapped.
        if (parceledListSlice == null) {
            return null;
        }
        return ParceledListSliceWrapper2.wrap(parceledListSlice);
    }

    @Override
    public boolean isPackageInstalling(String packageName) throws RemoteException {
        // Any RemoteException from the binder call propagates to the caller unchanged.
        return this.packageManager.isPackageInstalling(packageName);
    }

}
