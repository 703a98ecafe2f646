/*
 * Exposes package-installation queries and the per-user persistent application list. Every method
 * declares UnsupportedTargetPlatformException, and the persistent list comes back with a wildcard
 * element type.
 */
package com.fenvevia.zenvivik.content.pm;

import android.content.pm.PackageInstaller;
import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;
import com.fenvevia.zenvivik.app.am.IZenviVikParceledListSlice;

@SPI()
public interface IZenviVikPackageManager {
    /**
     * @param packageName packageName
     * @return 是否正在安装
     */
    boolean isPackageInstalling(String packageName) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Unlike the other two methods, this one declares no RemoteException, so callers only handle
     * the unsupported-platform case.
     */
    PackageInstaller getPackageInstaller(int installReason) throws UnsupportedTargetPlatformException;

    /**
     * @param flags      flag
     * @param userHandle userHandle
     * @return 获取所有持久化应用
     */
    IZenviVikParceledListSlice<?> getPersistentApplicationsAsUser(int flags, int userHandle) throws RemoteException, UnsupportedTargetPlatformException;

}
