/*
 * Adapts a BYDAcquisitionClient supplied by the caller; most methods forward their arguments and
 * return the client's result unchanged. Listeners follow a separate path: acqListeners turns each
 * IZenviVikOnBYDAcqListener into an OnBYDAcqListener. Register and unregister use the holder's
 * IgnoreRemoteException variants, so neither public method declares RemoteException, even though
 * the private service helpers do.
 */
package com.fenvevia.zenvivik_DiR.acquisitionservice;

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

@Platform(versions = {"DiR_RUI"})
public class ZenviVikAcquisitionClient implements IZenviVikAcquisitionClient {

    // Public and not final, so the constructor's null check protects only the value set at
    // construction.
    public BYDAcquisitionClient acquisitionClient;

    // Rejects null up front so the forwarding methods can dereference acquisitionClient without
    // checks.
    public ZenviVikAcquisitionClient(android.acquisitionservice.BYDAcquisitionClient bYDAcquisitionClient) {
        if (bYDAcquisitionClient != null) {
            acquisitionClient = bYDAcquisitionClient;
            return;
        }
        throw new IllegalArgumentException("BYDAcquisitionClient is null");
    }

    public int acquisitionControl(int event) {
        return acquisitionClient.acquisitionControl(event);
    }

    // Calls the static BYDAcquisitionClient.onAcqSucceed, not the wrapped instance, so it does not
    // touch acquisitionClient.
    public void onAcqSucceed(ArrayList<String> result) {
        BYDAcquisitionClient.onAcqSucceed(result);
    }

    // Adapts each IZenviVikOnBYDAcqListener to an OnBYDAcqListener that forwards the result list
    // unchanged.
    public static class ZenviVik3_0_BYDAcquisitionListeners extends ZenviVikCallbackHolders<IZenviVikOnBYDAcqListener, BYDAcquisitionClient.OnBYDAcqListener> {
        @Override
        public BYDAcquisitionClient.OnBYDAcqListener createInnerCallback(IZenviVikOnBYDAcqListener listener) {
            return new BYDAcquisitionClient.OnBYDAcqListener() {
                @Keep
                @Override
                public void onAcqSucceed(ArrayList<String> result) {
                    listener.onAcqSucceed(result);
                }
            };
        }
    }

    // An instance field, so each wrapper keeps its own holder, separate from any other wrapper.
    public ZenviVik3_0_BYDAcquisitionListeners acqListeners = new ZenviVik3_0_BYDAcquisitionListeners();

    // Handed to the holder as its registration step; it receives the adapted OnBYDAcqListener.
    private void registerAcqListener(BYDAcquisitionClient.OnBYDAcqListener listener) throws RemoteException {
        acquisitionClient.registerListener(listener);
    }

    private void unregisterAcqListener(BYDAcquisitionClient.OnBYDAcqListener listener) throws RemoteException {
        acquisitionClient.unregisterListener(listener);
    }

    public void registerOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        // A RemoteException from registerAcqListener is handled by the holder's ignoring variant
        // instead of reaching the caller.
        acqListeners.addCallbackIgnoreRemoteException(listener, this::registerAcqListener);
    }

    public void sendAcquisitionInfos(String event, String data) {
        acquisitionClient.sendAcquisitionInfos(event, data);
    }

    // The data array is marked @NonNull; the client's int result is returned unchanged.
    public int sendBuffer(int event, @NonNull byte[] data) {
        return acquisitionClient.sendBuffer(event, data);
    }

    public int sendEventBuffer(int event, String path, String bizid) {
        return acquisitionClient.sendEventBuffer(event, path, bizid);
    }

    public int sendFile(ArrayMap<String, String> eventList, ArrayMap<String, String> dataList) {
        return acquisitionClient.sendFile(eventList, dataList);
    }

    public void unregisterOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        // Removal goes through the same holder used by registerOnBYDAcqListener.
        acqListeners.removeCallbackIgnoreRemoteException(listener, this::unregisterAcqListener);
    }
}
