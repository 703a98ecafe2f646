/*
 * Adapts the Di3.0 platform acquisition client to IZenviVikAcquisitionClient. Most methods pass
 * their arguments straight to the wrapped BYDAcquisitionClient instance and return its result
 * unchanged, but onAcqSucceed calls the static BYDAcquisitionClient.onAcqSucceed instead. Listener
 * registration and removal go through the acqListeners holder. Its createInnerCallback builds a
 * platform OnBYDAcqListener that forwards each success list to the ZenviVik listener.
 */
package com.fenvevia.zenvivik30.acquisitionservice;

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
 * ​​Di3.0 数据采集类。
 *
 * @see android.acquisitionservice.BYDAcquisitionClient
 *
 */
@Platform(versions = "Di3.0_3.5UI")
public class ZenviVikAcquisitionClient implements IZenviVikAcquisitionClient {

    /**
     * This is the wrapped platform client that each delegating method calls. The constructor
     * rejects null, but the field is public and not final.
     */
    public BYDAcquisitionClient client;

    /**
     * One holder per client instance is shared by register and unregister, so both work on the
     * same set of wrappers.
     */
    public ZenviVik3_0_BYDAcquisitionListeners acqListeners = new ZenviVik3_0_BYDAcquisitionListeners();

    public ZenviVikAcquisitionClient(BYDAcquisitionClient acquisitionClient) {
        // A null client fails here, at construction, instead of at the first delegated call.
        if (acquisitionClient == null) {
            throw new IllegalArgumentException("BYDAcquisitionClient is null");
        }
        this.client = acquisitionClient;
    }

    @Override
    public int acquisitionControl(int dataBits) {
        // The platform's status code is returned as is, and dataBits is passed through without any
        // check.
        return client.acquisitionControl(dataBits);
    }

    @Override
    public void onAcqSucceed(ArrayList<String> fileNameList) {
        // This static platform call does not go through this.client, so it ignores which client
        // instance it is called on.
        BYDAcquisitionClient.onAcqSucceed(fileNameList);
    }

    @Override
    public void registerOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        // The holder wraps the ZenviVik listener in a platform OnBYDAcqListener via
        // createInnerCallback and passes that wrapper to registerBYDListener. This method declares
        // no RemoteException, although the registration step can throw one.
        acqListeners.addCallbackIgnoreRemoteException(listener, this::registerBYDListener);
    }

    /**
     * This method is used only as a method reference by registerOnBYDAcqListener.
     */
    private void registerBYDListener(BYDAcquisitionClient.OnBYDAcqListener listener) throws RemoteException {
        client.registerListener(listener);
    }

    @Override
    public void sendAcquisitionInfos(String fileName, String infos) {
        client.sendAcquisitionInfos(fileName, infos);
    }

    @Override
    public int sendBuffer(int i, @NonNull byte[] bytes) {
        // Both the int and the buffer are passed through unchanged, and the int result comes back
        // as the platform returns it.
        return client.sendBuffer(i, bytes);
    }

    @Override
    public int sendEventBuffer(int count, String tag, String event) {
        return client.sendEventBuffer(count, tag, event);
    }

    @Override
    public int sendFile(ArrayMap<String, String> files, ArrayMap<String, String> data) {
        return client.sendFile(files, data);
    }

    @Override
    public void unregisterOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        // Unregistration uses the same holder as registration. unregisterBYDListener receives a
        // platform OnBYDAcqListener, not the ZenviVik listener.
        acqListeners.removeCallbackIgnoreRemoteException(listener, this::unregisterBYDListener);
    }

    private void unregisterBYDListener(BYDAcquisitionClient.OnBYDAcqListener listener) throws RemoteException {
        client.unregisterListener(listener);
    }

    /**
     * The first type argument is the ZenviVik listener type and the second is the platform
     * listener type that createInnerCallback produces.
     */
    public static class ZenviVik3_0_BYDAcquisitionListeners extends ZenviVikCallbackHolders<IZenviVikOnBYDAcqListener, BYDAcquisitionClient.OnBYDAcqListener> {

        @Override
        public BYDAcquisitionClient.OnBYDAcqListener createInnerCallback(IZenviVikOnBYDAcqListener listener) {
            // The anonymous listener captures the ZenviVik listener. @Keep stops shrinking from
            // removing or renaming onAcqSucceed, which the platform calls by name.
            return new BYDAcquisitionClient.OnBYDAcqListener() {
                @Override
                @Keep
                public void onAcqSucceed(ArrayList<String> list) {
                    listener.onAcqSucceed(list);
                }
            };
        }
    }
}
