/*
 * Wraps one acquisition client instance and forwards data sends, control requests and listener
 * registration to it. Caller listeners pass through the listeners holder, whose
 * createInnerCallback builds a platform OnBYDAcqListener for each one, and that listener is handed
 * to the private register or unregister helper.
 */
package com.fenvevia.zenvivik51.acquisitionservice;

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

@Platform(versions = "Di5.1_5.0UI",isDecoupled = true)
public class ZenviVikAcquisitionClient implements IZenviVikAcquisitionClient {
    public BYDAcquisitionClient client;

    public ZenviVikAcquisitionClient(BYDAcquisitionClient client) {
        // A null client fails at construction rather than on the first forwarded call.
        if (client == null) {
            throw new IllegalArgumentException("BYDAcquisitionClient is null");
        }
        this.client = client;
    }

    @Override
    public int acquisitionControl(int operationType) {
        return client.acquisitionControl(operationType);
    }

    @Override
    public void onAcqSucceed(ArrayList<String> paramList) {
        // This calls the static onAcqSucceed on the client class, not on the wrapped instance, so
        // the result does not depend on which client this object holds.
        BYDAcquisitionClient.onAcqSucceed(paramList);
    }

    private void unregisterSystemListener(BYDAcquisitionClient.OnBYDAcqListener listener) throws RemoteException {
        client.unregisterListener(listener);
    }

    @Override
    public void unregisterOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        // The holder's IgnoreRemoteException variant is used here, which is why this method
        // declares no RemoteException even though the helper it passes does.
        listeners.removeCallbackIgnoreRemoteException(listener,this::unregisterSystemListener);
    }

    private void registerSystemListener(BYDAcquisitionClient.OnBYDAcqListener listener) throws RemoteException {
        client.registerListener(listener);
    }

    @Override
    public void registerOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        listeners.addCallbackIgnoreRemoteException(listener,this::registerSystemListener);
    }

    @Override
    public void sendAcquisitionInfos(String dataType, String Infos) {
        client.sendAcquisitionInfos(dataType, Infos);
    }

    @Override
    public int sendBuffer(int id, @NonNull byte[] data) {
        // The client's int status is returned unchanged, and its codes are not translated here.
        return client.sendBuffer(id, data);
    }

    @Override
    public int sendEventBuffer(int id, String buffer, String KEY) {
        return client.sendEventBuffer(id, buffer, KEY);
    }

    @Override
    public int sendFile(ArrayMap<String, String> relative_file_map, ArrayMap<String, String> absolute_file_map) {
        return client.sendFile(relative_file_map, absolute_file_map);
    }

    public static class ZenviVik3_0_BYDAcquisitionListeners extends ZenviVikCallbackHolders<IZenviVikOnBYDAcqListener, BYDAcquisitionClient.OnBYDAcqListener>{
        @Override
        public BYDAcquisitionClient.OnBYDAcqListener createInnerCallback(IZenviVikOnBYDAcqListener listener) {
            // Each caller listener gets its own platform listener, which forwards onAcqSucceed
            // with the same list object.
            return new BYDAcquisitionClient.OnBYDAcqListener() {
                @Keep
                @Override
                public void onAcqSucceed(ArrayList<String> paramList) {
                    listener.onAcqSucceed(paramList);
                }
            };
        }
    }

    /**
     * Each wrapper instance creates its own holder, and both the register and unregister methods
     * above go through it.
     */
    public ZenviVik3_0_BYDAcquisitionListeners listeners = new ZenviVik3_0_BYDAcquisitionListeners();
}
