package com.fenvevia.zenvivik.cdrservice;

import android.os.RemoteException;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikCDRUser {
    /**
     * Same signature as IZenviVikCDRService.setCommand: takes a command and a parameter and returns
     * an int.
     */
    int setCommand(int command, int param) throws RemoteException;
}
