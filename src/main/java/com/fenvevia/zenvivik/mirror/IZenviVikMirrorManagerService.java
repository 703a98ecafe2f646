package com.fenvevia.zenvivik.mirror;

import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * This class also provide ability to communicate with Mirror Manager Service. It is used by Mirror App and System.
 *
 */
@SPI
public interface IZenviVikMirrorManagerService {

    /**
     * Provide callback to Mirror Manager Service if exists Mirror App running on Mirror Display.
     *
     * @param service {@link IZenviVikMirrorService} that Mirror Manager Service will use
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support mirror
     */
    void registerMirrorService(IZenviVikMirrorService service) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Change Mirror State.
     *
     * @param state mirror state {@link IZenviVikMirrorState}
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support mirror
     */
    void setMirrorState(IZenviVikMirrorState state) throws RemoteException, UnsupportedTargetPlatformException;

}
