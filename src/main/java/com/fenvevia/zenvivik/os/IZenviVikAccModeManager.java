package com.fenvevia.zenvivik.os;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.WorkSource;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * This class provides ability to communicate with Acc Mode Service.
 *
 */
@SPI
public interface IZenviVikAccModeManager {

    /**
     * Acquire a acc lock.
     *
     * @param lock type of acc lock which will be enabled. {@link #newAccLock(int, String)}
     * @param flags acc lock level and flags
     * @param tag the tag string of acc lock.
     * @param packageName the package name to indicate who acquires the lock. default package name will be used if null.
     * @param ws work source
     * @param historyTag a tag string which used for history query. it will use tag string if null.
     * @throws RemoteException ipc failed
     */
    void acquireAccLock(IBinder lock, int flags, String tag, String packageName, WorkSource ws, String historyTag) throws RemoteException;

    /**
     * Release a acc lock.
     *
     * @param lock type of acc lock which will be released. {@link #newAccLock(int, String)}
     * @param flags the flags values come from where lock release operation happens.
     * @throws RemoteException ipc failed
     */
    void releaseAccLock(IBinder lock, int flags) throws RemoteException;

    /**
     * Create a acc lock.
     *
     * @param levelAndFlags acc lock type
     * @param tag the tag string of acc lock.
     * @return acc lock instance {@link IZenviVikAccLock}
     */
    IZenviVikAccLock newAccLock(int levelAndFlags, String tag);

    /**
     * Check acc mode status.
     *
     * @return on, off or default acc mode status
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support acc mode
     */
    int getAccModeStatus() throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Add acc mode listener.
     *
     * @param listener listen acc mode change {@link IZenviVikAccModeListener}
     */
    void addListener(IZenviVikAccModeListener listener);

    /**
     * Remove acc mode listener.
     *
     * @param listener listen acc mode change {@link IZenviVikAccModeListener}
     */
    void removeListener(IZenviVikAccModeListener listener);

    /**
     * Takes the same lock type and tag pair that newAccLock receives. It declares no checked
     * exception, so any rejection would have to be an unchecked exception.
     */
    void validateAccLockParameters(int lockType, String tag);

    /**
     * Adds a package to the acc white list; rmPkg2AccWhiteList takes the same package name.
     */
    void setPkg2AccWhiteList(String packageName) throws RemoteException;

    /**
     * Counterpart of setPkg2AccWhiteList, keyed by the same package name.
     */
    void rmPkg2AccWhiteList(String packageName) throws RemoteException;

    /**
     * Declares only RemoteException, so unlike getAccModeStatus it has no
     * UnsupportedTargetPlatformException path.
     */
    void requestSuspending(int reason) throws RemoteException;

}
