/*
 * Wraps an acquisition client that the caller supplies. Control, buffer, event, file and info
 * uploads are forwarded straight to that client, and its int status codes come back unchanged.
 * Listener registration pairs each caller listener with a platform OnBYDAcqListener built by the
 * nested holder, and that listener is then registered or unregistered on the same client. Only
 * onAcqSucceed goes to a static method of the client class instead of the held instance.
 */
package com.fenvevia.zenvivik_fse.acquisitionservice;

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

@Platform(versions = {
        "FSE_5.0UI",
        "FSE5.1_5.0UI",
        "FSE_RUI"
})
public class ZenviVikAcquisitionClient implements IZenviVikAcquisitionClient {

    // Never null after construction, because the constructor rejects null.
    public BYDAcquisitionClient bydAcquisitionClient;
    public ZenviVik3_0_BYDAcquisitionListeners acquisitionListeners = new ZenviVik3_0_BYDAcquisitionListeners();

    public ZenviVikAcquisitionClient(BYDAcquisitionClient bydAcquisitionClient) {
        // Failing here means none of the delegating methods can meet a null client later.
        if(bydAcquisitionClient == null) {
            throw new IllegalArgumentException("BYDAcquisitionClient is null");
        }
        this.bydAcquisitionClient = bydAcquisitionClient;
    }

    @Override
    public int acquisitionControl(int cfgVersion) {
        return bydAcquisitionClient.acquisitionControl(cfgVersion);
    }

    @Override
    public void onAcqSucceed(ArrayList<String> levelList) {
        // A static call, so it acts on the client class, not on the instance held in
        // bydAcquisitionClient.
        BYDAcquisitionClient.onAcqSucceed(levelList);
    }

    @Override
    public void registerOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        // The lambda receives the platform listener built by createInnerCallback and registers it
        // on the wrapped client.
        acquisitionListeners.addCallbackIgnoreRemoteException(listener,
                onBYDAcqListener -> addBydListener(onBYDAcqListener));
    }

    @Override
    public void sendAcquisitionInfos(String configKey, String json) {
        bydAcquisitionClient.sendAcquisitionInfos(configKey, json);
    }

    @Override
    public int sendBuffer(int configVersion, @NonNull byte[] bufferData) {
        // bufferData is declared @NonNull. The array and version are passed as given, and the
        // result comes from the client.
        return bydAcquisitionClient.sendBuffer(configVersion, bufferData);
    }

    @Override
    public int sendEventBuffer(int configVersion, String name, String json) {
        return bydAcquisitionClient.sendEventBuffer(configVersion, name, json);
    }

    // Both maps are handed over as they are; what their keys and values mean is up to the client.
    @Override
    public int sendFile(ArrayMap<String, String> files, ArrayMap<String, String> uuids) {
        return bydAcquisitionClient.sendFile(files, uuids);
    }

    @Override
    public void unregisterOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        // Unregisters through the same holder, so the platform listener removed from the client is
        // the one created for this caller listener.
        acquisitionListeners.removeCallbackIgnoreRemoteException(listener,
                onBYDAcqListener -> removeBydListener(onBYDAcqListener));
    }

    private void removeBydListener(BYDAcquisitionClient.OnBYDAcqListener onBYDAcqListener) throws RemoteException {
        bydAcquisitionClient.unregisterListener(onBYDAcqListener);
    }

    private void addBydListener(BYDAcquisitionClient.OnBYDAcqListener onBYDAcqListener) throws RemoteException {
        bydAcquisitionClient.registerListener(onBYDAcqListener);
    }

    // A static nested holder whose only job is adapting caller listeners to the platform listener
    // type.
    public static class ZenviVik3_0_BYDAcquisitionListeners extends ZenviVikCallbackHolders<IZenviVikOnBYDAcqListener, BYDAcquisitionClient.OnBYDAcqListener> {
        @Override
        public BYDAcquisitionClient.OnBYDAcqListener createInnerCallback(IZenviVikOnBYDAcqListener iZenviVikOnBYDAcqListener) {
            return new BYDAcquisitionClient.OnBYDAcqListener(){
                // @Keep stops shrinking from removing or renaming this method, which the platform
                // client calls.
                @Keep
                @Override
                public void onAcqSucceed(ArrayList<String> strings) {
                    // The same list reference the platform passes in is handed to the caller.
                    iZenviVikOnBYDAcqListener.onAcqSucceed(strings);
                }
            };
        }
    }
}
