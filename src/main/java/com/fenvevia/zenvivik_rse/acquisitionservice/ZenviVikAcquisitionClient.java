/*
 * Wraps a given BYDAcquisitionClient so ZenviVik code can send acquisition data (info strings,
 * byte buffers, event buffers and file maps) and receive acquisition results. Send and control
 * calls pass straight through and return the client's result unchanged. Listener registration goes
 * through a callback holder that wraps each ZenviVik listener in a system OnBYDAcqListener, which
 * is then registered on or unregistered from the same client.
 */
package com.fenvevia.zenvivik_rse.acquisitionservice;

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

@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
public class ZenviVikAcquisitionClient implements IZenviVikAcquisitionClient {
    public BYDAcquisitionClient acquisitionClient;

    public ZenviVikAcquisitionClient(BYDAcquisitionClient rseClient) {
        // A null client is rejected here, so every later call can use the field without checking
        // it.
        if (rseClient == null) {
            throw new IllegalArgumentException("BYDAcquisitionClient is null");
        }
        this.acquisitionClient = rseClient;
    }

    @Override
    public int acquisitionControl(int type) {
        return acquisitionClient.acquisitionControl(type);
    }

    @Override
    public void onAcqSucceed(ArrayList<String> arrayList) {
        // This calls the static onAcqSucceed on the class, not the wrapped instance, so the call
        // does not depend on which client this wrapper holds.
        BYDAcquisitionClient.onAcqSucceed(arrayList);
    }

    @Override
    public void registerOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        // The holder is given the ZenviVik listener and registerAcqListener, which receives the
        // wrapped system listener. That method's RemoteException is not declared here, so callers
        // need no handler.
        acqListeners.addCallbackIgnoreRemoteException(listener, this::registerAcqListener);
    }

    public ZenviVik3_0_BYDAcquisitionListeners acqListeners = new ZenviVik3_0_BYDAcquisitionListeners();

    public static class ZenviVik3_0_BYDAcquisitionListeners extends ZenviVikCallbackHolders<IZenviVikOnBYDAcqListener, BYDAcquisitionClient.OnBYDAcqListener> {

        @Override
        public BYDAcquisitionClient.OnBYDAcqListener createInnerCallback(IZenviVikOnBYDAcqListener listener) {
            // The wrapper forwards each list of acquired values unchanged. @Keep keeps
            // onAcqSucceed from being removed or renamed by code shrinking, since only the client
            // calls it.
            return new BYDAcquisitionClient.OnBYDAcqListener() {
                @Override
                @Keep
                public void onAcqSucceed(ArrayList<String> acqCan) {
                    listener.onAcqSucceed(acqCan);
                }
            };
        }
    }

    private void registerAcqListener(BYDAcquisitionClient.OnBYDAcqListener listener) throws RemoteException {
        acquisitionClient.registerListener(listener);
    }

    private void unregisterAcqListener(BYDAcquisitionClient.OnBYDAcqListener listener) throws RemoteException {
        acquisitionClient.unregisterListener(listener);
    }

    @Override
    public void sendAcquisitionInfos(String bydAction, String bundle) {
        acquisitionClient.sendAcquisitionInfos(bydAction, bundle);
    }

    @Override
    public int sendBuffer(int acuisitionBits, @NonNull byte[] buffer) {
        return acquisitionClient.sendBuffer(acuisitionBits, buffer);
    }

    @Override
    public int sendEventBuffer(int acuisitionBits, String action, String extraInfo) {
        return acquisitionClient.sendEventBuffer(acuisitionBits, action, extraInfo);
    }

    @Override
    public int sendFile(ArrayMap<String, String> filePaths, ArrayMap<String, String> eventNumKey) {
        return acquisitionClient.sendFile(filePaths, eventNumKey);
    }

    @Override
    public void unregisterOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        // Passes unregisterAcqListener, which unregisters the system-side listener from the same
        // client used for registration.
        acqListeners.removeCallbackIgnoreRemoteException(listener, this::unregisterAcqListener);
    }

}
