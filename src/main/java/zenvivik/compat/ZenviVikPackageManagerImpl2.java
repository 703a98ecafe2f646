/*
 * Package-manager implementation for the platform named in @Platform. It binds to the system
 * "package" service once at construction and forwards isPackageInstalling to it. The
 * persistent-application and package-installer calls always throw
 * UnsupportedTargetPlatformException, so callers must handle that exception on this platform.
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

/**
 * ZenviVik 应用包管理的实现类
 * 支持车型: Di5.0_5.0UI
 */
@Platform(versions = "Di5.0_5.0UI")
@Singleton(singleton = true)//配置注解
public class ZenviVikPackageManagerImpl2 implements IZenviVikPackageManager {

    public final IPackageManager packageManager;

    public ZenviVikPackageManagerImpl2(Context context){
        // The binder is fetched once here, so every later call goes through this same interface,
        // and a RemoteException from it propagates to the caller of isPackageInstalling.
        packageManager = IPackageManager.Stub.asInterface(ServiceManager.getService("package"));
    }


    @Override
    public IZenviVikParceledListSlice<?> getPersistentApplicationsAsUser(int flags, int userId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口");
    }


    @Override
    public PackageInstaller getPackageInstaller(int userId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口");
    }


    @Override
    public boolean isPackageInstalling(String packageName) throws RemoteException {
        return packageManager.isPackageInstalling(packageName);
    }


}
