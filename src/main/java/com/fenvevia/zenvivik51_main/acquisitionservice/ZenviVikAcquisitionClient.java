/*
 * Wraps one BYDAcquisitionClient and forwards acquisition control and upload calls to it,
 * returning its int results unchanged. Listener registration goes through acqListeners, whose
 * nested subclass pairs each IZenviVikOnBYDAcqListener with an OnBYDAcqListener that forwards to
 * it. The private register and unregister helpers hand that inner listener to the wrapped client.
 * onAcqSucceed is the one call that does not use the wrapped instance: it calls a static method on
 * BYDAcquisitionClient.
 */
package com.fenvevia.zenvivik51_main.acquisitionservice;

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

@Platform(versions = {"Di5.1_5.0UI"})
public class ZenviVikAcquisitionClient implements IZenviVikAcquisitionClient {
    public BYDAcquisitionClient bydClient;

    // Rejects null here with IllegalArgumentException, so a missing client fails at construction
    // and not at the first forwarded call.
    public ZenviVikAcquisitionClient(BYDAcquisitionClient bydClient) {
        if (bydClient == null)
            throw new IllegalArgumentException("BYDAcquisitionClient is null");
        this.bydClient = bydClient;
    }

    @Override
    public int acquisitionControl(int acquisitionMask) {
        return this.bydClient.acquisitionControl(acquisitionMask);
    }

    @Override
    public void onAcqSucceed(ArrayList<String> fails) {
        // Static call on the class, so it behaves the same whichever client this wrapper holds;
        // the fails list is passed as given.
        BYDAcquisitionClient.onAcqSucceed(fails);
    }

    @Override
    public void registerOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        // registerBydListener declares RemoteException but this method declares none, so
        // addCallbackIgnoreRemoteException cannot let that checked exception reach the caller.
        acqListeners.addCallbackIgnoreRemoteException(listener, this::registerBydListener);
    }

    @Override
    public void sendAcquisitionInfos(String str, String event) {
        bydClient.sendAcquisitionInfos(str, event);
    }

    @Override
    public int sendBuffer(int acquisitiontype, @NonNull byte[] data) {
        return this.bydClient.sendBuffer(acquisitiontype, data);
    }

    @Override
    public int sendEventBuffer(int acquisitionType, String prefix, String additional) {
        return this.bydClient.sendEventBuffer(acquisitionType, prefix, additional);
    }

    @Override
    public int sendFile(ArrayMap<String, String> path, ArrayMap<String, String> additional) {
        return this.bydClient.sendFile(path, additional);
    }

    @Override
    public void unregisterOnBYDAcqListener(IZenviVikOnBYDAcqListener listener) {
        acqListeners.removeCallbackIgnoreRemoteException(listener, this::unregisterBydListener);
    }

    // Receives the inner OnBYDAcqListener supplied through acqListeners, not the caller's outer
    // listener, and passes it to the wrapped client.
    private void registerBydListener(BYDAcquisitionClient.OnBYDAcqListener listener) throws RemoteException {
        bydClient.registerListener(listener);
    }

    private void unregisterBydListener(BYDAcquisitionClient.OnBYDAcqListener listener) throws RemoteException {
        bydClient.unregisterListener(listener);
    }

    public ZenviVik3_0_BYDAcquisitionListeners acqListeners = new ZenviVik3_0_BYDAcquisitionListeners();

    public static class ZenviVik3_0_BYDAcquisitionListeners extends ZenviVikCallbackHolders<IZenviVikOnBYDAcqListener, BYDAcquisitionClient.OnBYDAcqListener> {

        @Override
        public BYDAcquisitionClient.OnBYDAcqListener createInnerCallback(IZenviVikOnBYDAcqListener listener) {
            // The anonymous listener captures the outer one and hands the fails list to it
            // unchanged. @Keep preserves the overridden method through code shrinking, because the
            // client invokes it by that name.
            return new BYDAcquisitionClient.OnBYDAcqListener() {
                @Keep
                @Override
                public void onAcqSucceed(ArrayList<String> fails) {
                    listener.onAcqSucceed(fails);
                }
            };
        }
    }

}
