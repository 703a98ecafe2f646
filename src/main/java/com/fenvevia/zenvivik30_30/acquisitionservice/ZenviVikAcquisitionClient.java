/*
 * Adapts a platform acquisition client, supplied by the caller, to IZenviVikAcquisitionClient.
 * acquisitionControl, sendBuffer and sendFile forward to that instance and return its result
 * unchanged, and onAcqSucceed calls a static method on the client class. sendAcquisitionInfos and
 * sendEventBuffer throw UnsupportedTargetPlatformException. Listener registration runs through the
 * listeners holder, which wraps each caller listener in a platform listener and registers that
 * wrapper on the client.
 */
package com.fenvevia.zenvivik30_30.acquisitionservice;

import android.acquisitionservice.BYDAcquisitionClient;
import android.os.RemoteException;
import android.util.ArrayMap;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikOnBYDAcqListener;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;

import java.util.ArrayList;

@Platform(versions = "Di3.0_3.0UI")
public class ZenviVikAcquisitionClient implements IZenviVikAcquisitionClient {

    public BYDAcquisitionClient acquisitionClient;
    public ZenviVikAcquisitionClient.ZenviVik3_0_BYDAcquisitionListeners listeners = new ZenviVik3_0_BYDAcquisitionListeners();

    public ZenviVikAcquisitionClient(BYDAcquisitionClient client) {
        // Rejecting null here lets every forwarding method use acquisitionClient without its own
        // check.
        if (client == null) {
            throw new IllegalArgumentException("BYDAcquisitionClient is null");
        }
        acquisitionClient = client;
    }

    @Override
    public int acquisitionControl(int cmd) {
        return acquisitionClient.acquisitionControl(cmd);
    }

    @Override
    public void sendAcquisitionInfos(String type, String infos) {
        // Throws instead of doing nothing, so callers on this platform get an unchecked exception.
        throw new UnsupportedTargetPlatformException("Di3.0 没有此接口!");
    }

    @Override
    public int sendBuffer(int source, @NonNull byte[] data) {
        return acquisitionClient.sendBuffer(source, data);
    }

    @Override
    public int sendEventBuffer(int eventId, String offset, String eventData) {
        throw new UnsupportedTargetPlatformException("Di3.0 没有此接口!");
    }

    @Override
    public int sendFile(ArrayMap<String, String> infos, ArrayMap<String, String> fileMap) {
        return acquisitionClient.sendFile(infos, fileMap);
    }

    @Override
    public void onAcqSucceed(ArrayList<String> data) {
        // Static call on the client class; it does not go through the wrapped acquisitionClient
        // instance.
        BYDAcquisitionClient.onAcqSucceed(data);
    }

    @Override
    public void registerOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        // The holder passes its platform wrapper, not the caller's listener, to
        // registerAcqListener. Its IgnoreRemoteException variant absorbs the RemoteException that
        // step declares, so this method declares none.
        listeners.addCallbackIgnoreRemoteException(listener, this::registerAcqListener);
    }

    @Override
    public void unregisterOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        // Mirrors registration through the same holder, with unregisterAcqListener as the
        // client-side step.
        listeners.removeCallbackIgnoreRemoteException(listener, this::unregisterAcqListener);
    }

    private void registerAcqListener(BYDAcquisitionClient.OnBYDAcqListener listener) throws RemoteException {
        acquisitionClient.registerListener(listener);
    }

    private void unregisterAcqListener(BYDAcquisitionClient.OnBYDAcqListener listener) throws RemoteException {
        acquisitionClient.unregisterListener(listener);
    }

    /**
     * Wraps each IZenviVikOnBYDAcqListener in a platform OnBYDAcqListener that passes the acquired
     * list through unchanged.
     */
    public static class ZenviVik3_0_BYDAcquisitionListeners extends ZenviVikCallbackHolders<IZenviVikOnBYDAcqListener, BYDAcquisitionClient.OnBYDAcqListener> {
        @Override
        public BYDAcquisitionClient.OnBYDAcqListener createInnerCallback(final IZenviVikOnBYDAcqListener listener) {

            return new BYDAcquisitionClient.OnBYDAcqListener() {
                @Keep
                @Override
                public void onAcqSucceed(ArrayList<String> arrayList) {
                    listener.onAcqSucceed(arrayList);
                }
            };
        }
    }

}
