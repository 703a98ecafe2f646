/*
 * Contract for sending an int command with a parameter and for registering or unregistering CDR
 * users.
 */
package com.fenvevia.zenvivik.cdrservice;

import android.os.RemoteException;

import com.fenvevia.zenvivik.anotation.SPI;

@SPI
public interface IZenviVikCDRService {
    int setCommand(int command, int param) throws RemoteException;

    boolean registerUser(IZenviVikCDRUser server) throws RemoteException;

    boolean unregisterUser(IZenviVikCDRUser server) throws RemoteException;

}
