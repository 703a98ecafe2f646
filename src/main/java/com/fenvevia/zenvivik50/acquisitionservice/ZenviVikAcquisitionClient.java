/*
 * Adapts one BYDAcquisitionClient to the ZenviVik acquisition interface by direct delegation.
 * Control, event, buffer and file calls return the client's results unchanged. Because the
 * constructor refuses a null client, the delegating methods start from a non-null field. Listener
 * registration pairs each ZenviVik listener with an OnBYDAcqListener in acquisitionListeners and
 * hands that inner listener to the client. Unregistration goes back through the same holder, so
 * the client receives the inner object rather than the caller's listener.
 */
package com.fenvevia.zenvivik50.acquisitionservice;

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

/**
 * Wraps one BYDAcquisitionClient, and every call delegates to it. Listener calls go through a
 * holder that pairs each ZenviVik listener with a system OnBYDAcqListener.
 */
@Platform(versions = "Di5.0_5.0UI")
public class ZenviVikAcquisitionClient implements IZenviVikAcquisitionClient {

    public BYDAcquisitionClient acquisitionClient;

    public ZenviVik3_0_BYDAcquisitionListeners acquisitionListeners = new ZenviVik3_0_BYDAcquisitionListeners();

    private void registerBydListener(BYDAcquisitionClient.OnBYDAcqListener listener) throws RemoteException {
        acquisitionClient.registerListener(listener);
    }

    private void unregisterBydListener(BYDAcquisitionClient.OnBYDAcqListener listener) throws RemoteException {
        acquisitionClient.unregisterListener(listener);
    }

    /**
     * Fails fast with IllegalArgumentException on null. As long as the public field is not
     * reassigned, every delegating method can dereference acquisitionClient without a check.
     */
    public ZenviVikAcquisitionClient(BYDAcquisitionClient acquisitionClient) {
        if (acquisitionClient != null) {
            this.acquisitionClient = acquisitionClient;
        } else
            throw new IllegalArgumentException("BYDAcquisitionClient is null");
    }

    @Override
    public int acquisitionControl(int type) {
        return acquisitionClient.acquisitionControl(type);
    }

    @Override
    public void onAcqSucceed(ArrayList<String> arrayList) {
        // Calls the static BYDAcquisitionClient.onAcqSucceed, not a method of the wrapped
        // instance, so the call does not depend on which client this wrapper holds.
        BYDAcquisitionClient.onAcqSucceed(arrayList);
    }

    @Override
    public void registerOnBYDAcqListener(IZenviVikOnBYDAcqListener acqListener) {
        // The method reference fills the holder's Register callback. registerBydListener throws
        // RemoteException while this method declares no checked exception, which is why the ignore
        // variant is used.
        acquisitionListeners.addCallbackIgnoreRemoteException(acqListener, this::registerBydListener);
    }

    @Override
    public void sendAcquisitionInfos(String eventCode, String data) {
        acquisitionClient.sendAcquisitionInfos(eventCode, data);
    }


    @Override
    public int sendBuffer(int address, @NonNull byte[] bArr) {
        return acquisitionClient.sendBuffer(address, bArr);
    }

    @Override
    public int sendEventBuffer(int address, String byte2, String byte3) {
        return acquisitionClient.sendEventBuffer(address, byte2, byte3);
    }

    @Override
    public int sendFile(ArrayMap<String, String> fileMap, ArrayMap<String, String> contentMap) {
        return acquisitionClient.sendFile(fileMap, contentMap);
    }

    @Override
    public void unregisterOnBYDAcqListener(IZenviVikOnBYDAcqListener acqListener) {
        // Passing unregisterBydListener lets the holder supply the inner listener created at
        // registration, which is the object the client actually registered.
        acquisitionListeners.removeCallbackIgnoreRemoteException(acqListener, this::unregisterBydListener);
    }

    /**
     * Builds a plain OnBYDAcqListener, not a Binder stub, that forwards onAcqSucceed to the ZenviVik
     * listener with the same list.
     */
    public static class ZenviVik3_0_BYDAcquisitionListeners extends ZenviVikCallbackHolders<IZenviVikOnBYDAcqListener, BYDAcquisitionClient.OnBYDAcqListener> {
        /**
         * Each call creates a new anonymous instance. Unregistration therefore needs the exact
         * object made at registration time; a freshly created wrapper would not match.
         */
        @Override
        public BYDAcquisitionClient.OnBYDAcqListener createInnerCallback(IZenviVikOnBYDAcqListener iZenviVikOnBYDAcqListener) {
            return new BYDAcquisitionClient.OnBYDAcqListener() {
                @Override
                @Keep
                public void onAcqSucceed(ArrayList<String> arrayList) {
                    iZenviVikOnBYDAcqListener.onAcqSucceed(arrayList);
                }
            };
        }
    }

}
