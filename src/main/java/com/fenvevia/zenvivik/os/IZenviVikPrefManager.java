package com.fenvevia.zenvivik.os;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * This class provides ability to communicate with Pref Service.
 *
 */
@SPI
public interface IZenviVikPrefManager {

    /**
     * Notify the begin of the event.
     *
     * @param prefEventName Event Name
     * @throws UnsupportedTargetPlatformException if target doesn't support pref
     * @see #noteEventEnd(String)
     */
    void noteEventStart(String prefEventName) throws UnsupportedTargetPlatformException;

    /**
     * Notify the end of the event.
     *
     * @param prefEventName Event Name
     * @throws UnsupportedTargetPlatformException if target doesn't support pref
     * @see #noteEventStart(String)
     */
    void noteEventEnd(String prefEventName) throws UnsupportedTargetPlatformException;

}
