package com.fenvevia.zenvivik.view;

import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

import java.util.function.Consumer;

/**
 * Unregister with the same listener instance that was registered. hasVisibleWindow and
 * getPhysicalWindowOrientation declare only RemoteException, not
 * UnsupportedTargetPlatformException.
 */
@SPI
public interface IZenviVikWindowManager {
    /**
     * Registers a listener for drag and drop show/hide events.
     *
     * @throws UnsupportedTargetPlatformException
     */
    void registerDragDropControllerCallback(IZenviVikDragDropedListener listener) throws RemoteException, UnsupportedTargetPlatformException;


    /**
     * Unregisters the specified <var>listener</var> so that it will not receive
     * any further notifications.
     *
     * @throws UnsupportedTargetPlatformException
     */
    void unregisterDragDropControllerCallback(IZenviVikDragDropedListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Updates current drag and drop position
     *
     * @throws UnsupportedTargetPlatformException
     */
    void updateDragDropCurrentPosition(int mapValue) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Checks whether the display has visible windows.
     *
     * @param displayId The display to check.
     * @return True if the display contains visible windows.
     */
     boolean hasVisibleWindow(int displayId) throws RemoteException;

    /**
     * Gets IME policy for multiple IME.
     *
     * @param displayId Display ID.
     * @return the IME policy of the display
     *
     * @throws UnsupportedTargetPlatformException
     */
     int getDisplayImePolicyForMultiIme(int displayId) throws RemoteException, UnsupportedTargetPlatformException;

     /**
      * Returns the orientation as an int and declares only RemoteException.
      */
     int getPhysicalWindowOrientation() throws RemoteException;

    /**
     * Adds a cross window blur enabled change listener.
     *
     * @throws UnsupportedTargetPlatformException
     */
     default void addCrossWindowBlurEnabledListener(Consumer<Boolean> listener) throws UnsupportedTargetPlatformException {}

    /**
     * Removes a cross window blur enabled change listener.
     *
     * @throws UnsupportedTargetPlatformException
     */
     default void removeCrossWindowBlurEnabledListener(Consumer<Boolean> listener) throws UnsupportedTargetPlatformException {}

    /**
     * Check if cross-window blur is enabled for this device.
     *
     * @hide
     */
    default boolean isCrossWindowBlurEnabled() throws UnsupportedTargetPlatformException {
        // By default blur is reported as disabled. Together with the no-op add and remove
        // defaults, this means listeners are never called unless an implementation overrides these
        // methods.
        return false;
    }
}
