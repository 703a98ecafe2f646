/*
 * Adapts an already built acquisition client to IZenviVikAcquisitionClient. Sending and control
 * calls forward their arguments to the wrapped instance and return its int result unchanged.
 * Listener calls go through callbackListeners, which pairs each outer listener with an inner one
 * from createInnerCallback and is given registerAcqListener or unregisterAcqListener to reach the
 * wrapped client.
 */
package com.fenvevia.zenvivik40.acquisitionservice;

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

@Platform(versions = {"Di4.0_3.5UI"})
public class ZenviVikAcquisitionClient implements IZenviVikAcquisitionClient {
    // Non-null once construction succeeds, and every forwarding method uses it without a further
    // check.
    public BYDAcquisitionClient acquisitionClient;

    // 使用统一的逻辑处理回调注册/取消问题
    public ZenviVik3_0_BYDAcquisitionListeners callbackListeners = new ZenviVik3_0_BYDAcquisitionListeners();

    public ZenviVikAcquisitionClient(BYDAcquisitionClient baseClient) {
        if (baseClient == null) {
            throw new IllegalArgumentException("BYDAcquisitionClient is null");
        }
        acquisitionClient = baseClient;
    }

    @Override
    public int acquisitionControl(int control) {
        return acquisitionClient.acquisitionControl(control);
    }

    @Override
    public void onAcqSucceed(ArrayList<String> list) {
        // This calls the static onAcqSucceed on the client class, not a method of
        // acquisitionClient, so the wrapped instance takes no part in it.
        BYDAcquisitionClient.onAcqSucceed(list);
    }

    // The interface method declares no RemoteException, so the holder's IgnoreRemoteException
    // variant is used, and a RemoteException from registerAcqListener cannot leave here as a
    // checked exception.
    @Override
    public void registerOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        // 使用统一的逻辑处理回调注册/取消问题
        callbackListeners.addCallbackIgnoreRemoteException(listener, this::registerAcqListener);
    }

    @Override
    public void sendAcquisitionInfos(String type, String info) {
        acquisitionClient.sendAcquisitionInfos(type, info);
    }

    @Override
    public int sendBuffer(int key, @NonNull byte[] data) {
        return acquisitionClient.sendBuffer(key, data);
    }

    @Override
    public int sendEventBuffer(int fileid, String description, String data) {
        return acquisitionClient.sendEventBuffer(fileid, description, data);
    }

    @Override
    public int sendFile(ArrayMap<String, String> info, ArrayMap<String, String> files) {
        return acquisitionClient.sendFile(info, files);
    }

    // As with registration, a RemoteException from unregisterAcqListener cannot reach the caller
    // as a checked exception.
    @Override
    public void unregisterOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        // 使用统一的逻辑处理回调卸载问题
        callbackListeners.removeCallbackIgnoreRemoteException(listener, this::unregisterAcqListener);
    }

    private void registerAcqListener(BYDAcquisitionClient.OnBYDAcqListener listener) throws RemoteException {
        acquisitionClient.registerListener(listener);
    }

    private void unregisterAcqListener(BYDAcquisitionClient.OnBYDAcqListener listener) throws RemoteException {
        acquisitionClient.unregisterListener(listener);
    }

    public static class ZenviVik3_0_BYDAcquisitionListeners
            extends ZenviVikCallbackHolders<IZenviVikOnBYDAcqListener, BYDAcquisitionClient.OnBYDAcqListener> {
        @Override
        public BYDAcquisitionClient.OnBYDAcqListener
                createInnerCallback(IZenviVikOnBYDAcqListener iZenviVikOnBYDAcqListener) {
            // A new inner listener is built on each call. Its onAcqSucceed hands the same list
            // object to the outer listener, so a change either side makes is visible to the other.
            return new BYDAcquisitionClient.OnBYDAcqListener() {
                // @Keep stops code shrinkers from removing or renaming this override.
                @Keep
                @Override
                public void onAcqSucceed(ArrayList<String> strings) {
                    iZenviVikOnBYDAcqListener.onAcqSucceed(strings);
                }
            };
        }
    }
}
