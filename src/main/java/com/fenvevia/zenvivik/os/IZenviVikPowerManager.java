package com.fenvevia.zenvivik.os;

import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * The powerservice manager interface.
 *
 */
@SPI
public interface IZenviVikPowerManager {

    /**
     * Set backlight.
     *
     * @param backlight backlight
     * @throws RemoteException ipc failed
     */
    void setBacklightMode(int backlight) throws RemoteException, UnsupportedTargetPlatformException ;

    /**
     * Declares only RemoteException, unlike setBacklightMode, which can also throw
     * UnsupportedTargetPlatformException.
     */
    void dumpWakeLock() throws RemoteException;
}
