package com.fenvevia.zenvivik.os;

import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;

/**
 * Every method declares both RemoteException and UnsupportedTargetPlatformException. remoteOrder
 * carries a raw byte payload with no separate length, unlike the MQTT send methods.
 * unregisterListener takes the listener passed to registerListener. Responses arrive on
 * IZenviVikVHDSListener.diagnosticRsp as an int command.
 */
public interface IZenviVikVHDS {

    /**
     * Register vhd commands listener.
     *
     * @param listener listen vhd commands {@link IZenviVikVHDSListener}
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support VHDS
     */
    void registerListener(IZenviVikVHDSListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Unregister vhd commands listener.
     *
     * @param listener listen vhd commands {@link IZenviVikVHDSListener}
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support VHDS
     */
    void unregisterListener(IZenviVikVHDSListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Handle remote order.
     *
     * @param order order
     * @param message message
     * @param fid the fd of the remote connection.
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support VHDS
     */
    void remoteOrder(int order, byte[] message, int fid) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Handle OTA update commands.
     *
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support VHDS
     */
    void otaUpgradeNotify() throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Report network status.
     *
     * @param status network status
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support VHDS
     */
    void reportNetWorkStatus(int status) throws RemoteException, UnsupportedTargetPlatformException;

}
