/*
 * Wraps a single BYDAcquisitionClient given by the caller. It forwards acquisition control, buffer
 * sends, event sends, file sends and info sends to that client, returning the client's int results
 * unchanged. For acquisition-success listeners, the listeners holder builds platform
 * OnBYDAcqListener objects that pass on the list of succeeded entries. Those objects are then
 * registered on, or removed from, the same wrapped client.
 */
package com.fenvevia.zenvivik_rcs.acquisitionservice;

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

@Platform(versions = {"RCS_RUI"})
public class ZenviVikAcquisitionClient implements IZenviVikAcquisitionClient {
    public BYDAcquisitionClient acquisitionClient;

    // A null client is rejected here, so every later call can use acquisitionClient without
    // checking it.
    public ZenviVikAcquisitionClient(BYDAcquisitionClient acquisitionClient) {
        if (acquisitionClient == null) {
            throw new IllegalArgumentException("BYDAcquisitionClient is null");
        }
        this.acquisitionClient = acquisitionClient;
    }

    // This field is set before the constructor body runs, even though it is declared after the
    // constructor, because Java runs field initializers first.
    public ZenviVik3_0_BYDAcquisitionListeners listeners = new ZenviVik3_0_BYDAcquisitionListeners();

    @Override
    public int acquisitionControl(int type) {
        return acquisitionClient.acquisitionControl(type);
    }

    @Override
    public void onAcqSucceed(ArrayList<String> success) {
        // This is a static call on the platform class, so it does not depend on which client this
        // wrapper holds.
        BYDAcquisitionClient.onAcqSucceed(success);
    }

    @Override
    public void registerOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        //注册时抛出的 RemoteException 会被忽略。
        listeners.addCallbackIgnoreRemoteException(listener, (innerCallback) -> {
            looperAddListener(innerCallback);
        });
    }

    private void looperAddListener(BYDAcquisitionClient.OnBYDAcqListener innerCallback) throws RemoteException {
        acquisitionClient.registerListener(innerCallback);
    }

    @Override
    public void sendAcquisitionInfos(String infoType, String FileName) {
        acquisitionClient.sendAcquisitionInfos(infoType, FileName);
    }

    @Override
    public int sendBuffer(int priority, @NonNull byte[] btBuf) {
        // The byte array is marked non-null; it and the priority go to the client as given.
        return acquisitionClient.sendBuffer(priority, btBuf);
    }

    @Override
    public int sendEventBuffer(int priority, String tag, String json) {
        return acquisitionClient.sendEventBuffer(priority, tag, json);
    }

    @Override
    public int sendFile(ArrayMap<String, String> files, ArrayMap<String, String> params) {
        return acquisitionClient.sendFile(files, params);
    }

    @Override
    public void unregisterOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        // The holder supplies the inner OnBYDAcqListener for this app listener, and
        // looperRemoveListener removes it from the same wrapped client. RemoteException is handled
        // by the holder's method, just as it is on registration.
        listeners.removeCallbackIgnoreRemoteException(listener, (innerCallback) -> {
            looperRemoveListener(innerCallback);
        });
    }

    private void looperRemoveListener(BYDAcquisitionClient.OnBYDAcqListener innerCallback) throws RemoteException {
        acquisitionClient.unregisterListener(innerCallback);
    }

    public static class ZenviVik3_0_BYDAcquisitionListeners extends ZenviVikCallbackHolders<IZenviVikOnBYDAcqListener, BYDAcquisitionClient.OnBYDAcqListener> {

        @Override
        public BYDAcquisitionClient.OnBYDAcqListener createInnerCallback(IZenviVikOnBYDAcqListener listener) {
            // This is a plain listener object, not a binder stub. The success list reaches the app
            // listener as the same reference, with no copy.
            return new BYDAcquisitionClient.OnBYDAcqListener() {
                @Keep
                @Override
                public void onAcqSucceed(ArrayList<String> success) {
                    listener.onAcqSucceed(success);
                }
            };
        }
    }
}
