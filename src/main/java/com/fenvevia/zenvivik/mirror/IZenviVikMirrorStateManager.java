package com.fenvevia.zenvivik.mirror;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * MirrorState is a factory for MirrorState Object Creating.
 * Object Creating only can be done by its the Engine or the Source who have the ability.
 *
 */
@SPI
public interface IZenviVikMirrorStateManager {

    /**
     * Create mirror state with mirror state flag, display id, mirror app and mirror app collection.
     *
     * @param inMirror mirror state
     * @param displayId mirror display id
     * @param mirrorApp a mirror app
     * @param mirrorAppCollection a mirror app collection
     * @return mirror state {@link IZenviVikMirrorState}
     * @throws UnsupportedTargetPlatformException if target doesn't support mirror
     */
    IZenviVikMirrorState create(boolean inMirror, int displayId, String mirrorApp, String[] mirrorAppCollection) throws UnsupportedTargetPlatformException;

    /**
     * Create mirror state with display id, mirror app and mirror app collection.
     *
     * @param displayId mirror display id
     * @param mirrorApp a mirror app
     * @param mirrorAppCollection a mirror app collection
     * @return mirror state {@link IZenviVikMirrorState}
     * @throws UnsupportedTargetPlatformException if target doesn't support mirror
     */
    IZenviVikMirrorState create(int displayId, String mirrorApp, String[] mirrorAppCollection) throws UnsupportedTargetPlatformException;

    /**
     * Create mirror state with display id and mirror app collection.
     *
     * @param displayId mirror display id
     * @param mirrorAppCollection a mirror app collection
     * @return mirror state {@link IZenviVikMirrorState}
     * @throws UnsupportedTargetPlatformException if target doesn't support mirror
     */
    IZenviVikMirrorState create(int displayId, String[] mirrorAppCollection) throws UnsupportedTargetPlatformException;

}
