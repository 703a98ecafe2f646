package com.fenvevia.zenvivik.os;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * This class provides ability to communicate with business Manager Service.
 *
 */
@SPI
public interface IZenviVikBootBusinessManager {

    /**
     * Entry business during boot up time.
     *
     * @param business The string to represent business
     * @throws UnsupportedTargetPlatformException if target doesn't support business
     */
    void entryBusiness(String business) throws UnsupportedTargetPlatformException;

    /**
     * Exit business during boot up time.
     *
     * @param business The string to represent business
     * @throws UnsupportedTargetPlatformException if target doesn't support business
     */
    void exitBusiness(String business) throws UnsupportedTargetPlatformException;

    /**
     * Entry sub business during boot up time.
     *
     * @param subBusiness The string to represent sub business
     * @throws UnsupportedTargetPlatformException if target doesn't support sub business
     */
    void entrySubBusiness(String subBusiness) throws UnsupportedTargetPlatformException;

    /**
     * Exit sub business during boot up time.
     *
     * @param subBusiness The string to represent sub business
     * @throws UnsupportedTargetPlatformException if target doesn't support sub business
     */
    void exitSubBusiness(String subBusiness) throws UnsupportedTargetPlatformException;

    /**
     * Register business listener.
     *
     * @param listener listen business change
     * @throws UnsupportedTargetPlatformException if target doesn't support boot business
     * @see #removeListener(IZenviVikBootBusinessListener)
     */
    void addListener(IZenviVikBootBusinessListener listener) throws UnsupportedTargetPlatformException;

    /**
     * Unregister business listener.
     *
     * @param listener listen business change
     * @throws UnsupportedTargetPlatformException if target doesn't support boot business
     * @see #addListener(IZenviVikBootBusinessListener)
     */
    void removeListener(IZenviVikBootBusinessListener listener) throws UnsupportedTargetPlatformException;

}
