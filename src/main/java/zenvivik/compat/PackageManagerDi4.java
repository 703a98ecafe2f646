/*
 * Adapts the package-manager interface to the platform named in @Platform: the constructor fetches
 * the system package service, and each of the three interface methods throws
 * UnsupportedTargetPlatformException, so callers must be ready to catch it instead of getting a
 * result.
 */
package zenvivik.compat;

import android.content.Context;
import android.content.pm.IPackageManager;
import android.content.pm.PackageInstaller;
import android.os.ServiceManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikParceledListSlice;
import com.fenvevia.zenvivik.content.pm.IZenviVikPackageManager;

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class PackageManagerDi4 implements IZenviVikPackageManager {
    public final IPackageManager packageManager;

    /**
     * The Context argument is not used; the proxy is built from the binder that ServiceManager
     * holds under "package".
     */
    public PackageManagerDi4(Context context) {
        packageManager = IPackageManager.Stub.asInterface(
                ServiceManager.getService("package")
        );
    }

    /**
     * Throws on every call, whatever deviceId holds.
     */
    @Override
    public PackageInstaller getPackageInstaller(int deviceId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口");
    }

    @Override
    public IZenviVikParceledListSlice<?> getPersistentApplicationsAsUser(int flags, int userId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口");
    }

    @Override
    public boolean isPackageInstalling(String packageName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口");
    }
}
