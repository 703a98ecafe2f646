package com.fenvevia.zenvivik.mirror;

import android.os.Looper;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * This class provide ability to communicate with Mirror Manager Service.
 *
 */
@SPI
public interface IZenviVikMirrorManager {

    /**
     * Register underlying mirror state listener.
     *
     * @param listener listen specific callback {@link IZenviVikMirrorListener}
     * @throws UnsupportedTargetPlatformException if target doesn't support Mirror
     * @see #unregisterListener(IZenviVikMirrorListener)
     */
    void registerListener(IZenviVikMirrorListener listener) throws UnsupportedTargetPlatformException;

    /**
     * Register mirror state listener with specific looper.
     *
     * @param listener listen specific callback {@link IZenviVikMirrorListener}
     * @param looper the looper thread which callback will run on.
     * @throws UnsupportedTargetPlatformException if target doesn't support mirror
     * @see #unregisterListener(IZenviVikMirrorListener)
     */
    void registerListener(IZenviVikMirrorListener listener, Looper looper) throws UnsupportedTargetPlatformException;

    /**
     * Unregister mirror state listener.
     *
     * @param listener listen specific callback {@link IZenviVikMirrorListener}
     * @throws UnsupportedTargetPlatformException if target doesn't support mirror
     * @see #registerListener(IZenviVikMirrorListener, Looper)
     */
    void unregisterListener(IZenviVikMirrorListener listener) throws UnsupportedTargetPlatformException;

    /**
     * Get current mirror state if it's in mirror.
     *
     * @return current mirror state or null
     * @throws UnsupportedTargetPlatformException if target doesn't support mirror
     */
    IZenviVikMirrorState getMirrorState() throws UnsupportedTargetPlatformException;

}
