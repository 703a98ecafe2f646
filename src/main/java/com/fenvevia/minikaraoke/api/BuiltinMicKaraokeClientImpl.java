/*
 * Connects to a remote microphone service and forwards karaoke start and stop requests to it for
 * one fixed mode. The remote handle is cached in `service` under `lock`. `connectService` fills it
 * from the provider, links a death recipient and registers this client. `setServiceDisconnected`
 * clears it after binder death or a `RemoteException`, so the next call connects again. Calls the
 * server makes back arrive on `callbackStub` and go to whatever `serverCallback` holds at that
 * moment. `release` unregisters and drops the listener.
 */
package com.fenvevia.minikaraoke.api;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.fenvevia.minikaraoke.IMicrophoneService;

import zenvivik.compat.ServerCallbackListener;
import zenvivik.compat.ServiceProvider2;

public class BuiltinMicKaraokeClientImpl implements MicKaraokeClient {

    private static final String TAG = "BuiltinMicKaraokeClient";

    public final MicrophoneServiceImpl host;
    public final int mode;
    public final ServiceProvider2<IMicrophoneService> serviceProvider;
    public final Object lock = new Object();
    /**
     * The same recipient instance is passed to both link and unlink, because unlinkToDeath matches
     * the recipient that was linked.
     */
    public final IBinder.DeathRecipient deathRecipient = this::onServiceDied;
    /**
     * Binder handed to the service at registration, so the server can send requests and responses
     * back to this client.
     */
    public final IBinder callbackStub = new IMessageCallback2.Stub() {
        @Override
        public Bundle onServerRequest(int request, int nameSpaceId, int version, Bundle request_bundle) throws RemoteException {
            // The field is read once into a local, so the null check and the call see the same
            // listener even if another thread changes it.
            ServerCallbackListener listener = serverCallback;
            if (listener != null) {
                return listener.onServerRequest(request, nameSpaceId, version, request_bundle);
            }
            // With no listener set, the server's request gets a null reply Bundle.
            return null;
        }

        @Override
        public void onServerResponse(int response, int nameSpaceId, int version, Bundle response_bundle) throws RemoteException {
            ServerCallbackListener listener = serverCallback;
            if (listener != null) {
                listener.onServerResponse(response, nameSpaceId, version, response_bundle);
            }

        }
    };

    /**
     * Null while not connected. The client reconnects lazily whenever this is null.
     */
    public IMicrophoneService service;

    public ServerCallbackListener serverCallback;

    public BuiltinMicKaraokeClientImpl(MicrophoneServiceImpl host, int mode, ServiceProvider2<IMicrophoneService> serviceProvider) {
        this.host = host;
        this.mode = mode;
        this.serviceProvider = serviceProvider;
        // If the provider has nothing yet, this stays null and each later start or stop tries
        // again.
        this.service = connectService();
    }

    /**
     * Runs on a binder thread when the service process dies, so the cached handle is dropped
     * before the next call.
     */
    private void onServiceDied() {
        Log.e(TAG, "service died");
        setServiceDisconnected();
    }

    @Override
    public void stopKaraokeMode() {
        // When no service can be reached, the stop request is dropped without any error.
        IMicrophoneService ims = connectService();
        if (ims != null) {
            try {
                ims.stopBuiltInMicKaraokeMode(mode);
            } catch (RemoteException e) {
                Log.e(TAG, "stopKaraokeMode fail", e);
                setServiceDisconnected();
            }
        }
    }

    @Override
    public void startKaraokeMode(MicKaraokeClient.ClientErrorListener callback) {
        // If connectService returns null, the caller's listener is never called.
        IMicrophoneService ims = connectService();
        if (ims != null) {
            // The service's result code and message are passed unchanged to onError. No stub is
            // created when the caller gave no listener.
            IStartKaraokeModeCallback.Stub cb = (callback == null) ? null : new IStartKaraokeModeCallback.Stub() {
                @Override
                public void onStartResult(int code, String msg) {
                    callback.onError(code, msg);
                }
            };
            try {
                ims.startBuiltInMicKaraokeModeWithCallback(mode, cb);
            } catch (RemoteException e) {
                Log.e(TAG, "startKaraokeMode fail", e);
                setServiceDisconnected();
                if (callback != null) {
                    // A local -1 code reports a lost connection, since the service could not
                    // deliver a result itself.
                    callback.onError(-1, "ERROR_SERVICE_DISCONNECTED");
                }
            }
        }
    }


    /**
     * Returns the cached service if there is one. Otherwise it fetches one from the provider,
     * links death and registers. Any registration failure leaves null, so the next call starts
     * over.
     */
    public final IMicrophoneService connectService() {
        synchronized (lock) {
            if (service == null) {
                service = serviceProvider.get();
                if (service == null) {
                    Log.e(TAG, "getService fail, service has not connect");
                    return null;
                }
                IBinder binder = service.asBinder();
                boolean linked = false;
                try {
                    if (binder != null) {
                        // Linking before registration means a death during registration is still
                        // seen. linked records whether to undo it on failure.
                        binder.linkToDeath(deathRecipient, 0);
                        linked = true;
                    }
                    // The client descriptor is a JSON string built from the host's package name.
                    String client = "{\"pkg\":\"" + host.getPackageName() + "\",\"vcode\":500005}";
                    service.registerBuiltinMicKaraokeClient(client, mode, callbackStub);
                } catch (RemoteException e) {
                    Log.e(TAG, "getService fail", e);
                    if (linked) {
                        binder.unlinkToDeath(deathRecipient, 0);
                    }
                    service = null;
                }
            }
            return service;
        }
    }

    /**
     * Calling it when already disconnected only sets null again and logs.
     */
    public final void setServiceDisconnected() {
        synchronized (lock) {
            if (service != null) {
                IBinder binder = service.asBinder();
                if (binder != null) {
                    binder.unlinkToDeath(deathRecipient, 0);
                }
            }
            service = null;
        }
        Log.d(TAG, "setServiceDisconnected");
    }

    @Override
    public void release() {
        // Java monitors are reentrant, so the nested lock taken inside setServiceDisconnected does
        // not block here.
        synchronized (lock) {
            if (service != null) {
                try {
                    service.unregisterBuiltinMicKaraokeClient(callbackStub);
                } catch (RemoteException e) {
                    // A failed unregister is only logged, and local state is still cleared below.
                    Log.e(TAG, "unregisterBuiltinMicKaraokeClient fail", e);
                }
                setServiceDisconnected();
                service = null;
                serverCallback = null;
            }
        }

    }


}
