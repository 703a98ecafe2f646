/*
 * Wraps a BYDAcquisitionClient supplied by the caller and forwards acquisition calls to it. Most
 * methods pass their arguments straight through and return the client's int result unchanged.
 * Listener registration adapts each IZenviVikOnBYDAcqListener into a
 * BYDAcquisitionClient.OnBYDAcqListener through acquisitionListeners before handing it to the
 * client.
 */
package com.fenvevia.zenvivik_ries.acquisitionservice;

import android.acquisitionservice.BYDAcquisitionClient;
import android.os.RemoteException;
import android.util.ArrayMap;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikOnBYDAcqListener;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;

import java.util.ArrayList;

@Platform(versions = { "RIES_RUI", "RIES_5.0UI"})
public class ZenviVikAcquisitionClient implements IZenviVikAcquisitionClient {
    // Set once in the constructor. Every delegating method calls through it, so a null value is
    // rejected there rather than failing on the first later call.
    public BYDAcquisitionClient bydClient;
    public ZenviVik3_0_BYDAcquisitionListeners acquisitionListeners = new ZenviVik3_0_BYDAcquisitionListeners();

    public ZenviVikAcquisitionClient(BYDAcquisitionClient bydClient){
        if(bydClient == null){
            throw new IllegalArgumentException("BYDAcquisitionClient is null");
        }
        this.bydClient = bydClient;
    }

    // Adapts each ZenviVik listener to the BYD listener type and hands the same responseInfo list
    // through unchanged.
    public static class ZenviVik3_0_BYDAcquisitionListeners extends ZenviVikCallbackHolders<IZenviVikOnBYDAcqListener, BYDAcquisitionClient.OnBYDAcqListener> {

        @Override
        public BYDAcquisitionClient.OnBYDAcqListener createInnerCallback(IZenviVikOnBYDAcqListener listener) {
            return new BYDAcquisitionClient.OnBYDAcqListener(){
                @Keep
                @Override
                public void onAcqSucceed(final ArrayList<String> responseInfo){
                    listener.onAcqSucceed(responseInfo);
                }
            };
        }
    }

    // Receives an OnBYDAcqListener adapter from the holder, never the caller's
    // IZenviVikOnBYDAcqListener.
    private void registerBydListener(BYDAcquisitionClient.OnBYDAcqListener listener) throws RemoteException{
        bydClient.registerListener(listener);
    }

    private void unregisterBydListener(BYDAcquisitionClient.OnBYDAcqListener listener) throws RemoteException{
        bydClient.unregisterListener(listener);
    }

    @Override
    public int acquisitionControl(int controlID) {
        return bydClient.acquisitionControl(controlID);
    }

    @Override
    public void onAcqSucceed(ArrayList<String> buff) {
        // Calls the static onAcqSucceed on the BYDAcquisitionClient class, so bydClient plays no
        // part here.
        BYDAcquisitionClient.onAcqSucceed(buff);
    }

    @Override
    public void registerOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        acquisitionListeners.addCallbackIgnoreRemoteException(listener,(innerListener)-> registerBydListener(innerListener));
    }

    @Override
    public void sendAcquisitionInfos(String primaryKey, String value) {
        bydClient.sendAcquisitionInfos(primaryKey,value);
    }

    @Override
    public int sendBuffer(final int rate, @NonNull byte[] buff) {
        // The @NonNull buffer and the rate go to the client as given, and the client's int result
        // is returned as is.
        return bydClient.sendBuffer(rate,buff);
    }

    @Override
    public int sendEventBuffer(int debounceTime, String eventName, String buff) {
        return bydClient.sendEventBuffer(debounceTime,eventName,buff);
    }

    @Override
    public int sendFile(ArrayMap<String, String> infos, ArrayMap<String, String> infoSync) {
        return bydClient.sendFile(infos,infoSync);
    }

    @Override
    public void unregisterOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        // Mirrors registerOnBYDAcqListener: the holder supplies the adapter, and that adapter, not
        // the caller's listener, is removed from the client.
        acquisitionListeners.removeCallbackIgnoreRemoteException(listener,(innerListener)-> unregisterBydListener(innerListener));
    }
}
