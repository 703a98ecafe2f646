/*
 * Binds to a remote microphone service over AIDL and fans its callbacks out to local listener
 * lists. connect stores the config and connection listener, then calls bindService.
 * onServiceConnected saves the proxy in service, registers the callback stubs that the config
 * allows, and links a death recipient so that a dead remote process triggers a rebind with the
 * same config. The query methods read service and fall back to 0 or false when it is null or a
 * remote call throws. createClient hands out per-source clients that read the proxy through
 * serviceProvider, so they see whichever proxy is current after a reconnect.
 */
package com.fenvevia.minikaraoke.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.fenvevia.minikaraoke.IBufferCallback;
import com.fenvevia.minikaraoke.IConnectionStateListener;
import com.fenvevia.minikaraoke.IErrorListener;
import com.fenvevia.minikaraoke.IKaraokeModeListener;
import com.fenvevia.minikaraoke.IMicrophoneService;
import com.fenvevia.minikaraoke.ISettingListener;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import zenvivik.compat.ServiceProvider2;

public class MicrophoneServiceImpl {
    /**
     * This single listener is called before each entry in bufferListeners for every remote buffer.
     */
    public MicrophoneService.BufferListener bufferCallbackListener;
    public MicrophoneService.ConnectionConfig config;
    public MicrophoneService.ConnectionListener connectionListener;
    public Context context;
    /**
     * Null until onServiceConnected, and set back to null on disconnect or binder death. Each
     * query copies it into a local first, so a clear on another thread between the null check and
     * the call cannot cause a NullPointerException.
     */
    public IMicrophoneService service;
    /**
     * Notified from the binder thread on remote state changes, and from onServiceDisconnected with
     * false.
     */
    public final List<MicrophoneService.MicConnectionStateListener> micConnectionListeners = new ArrayList();
    public final List<MicrophoneService.ErrorListener> errorListeners = new ArrayList();
    /**
     * Holds the last microphone state the remote reported, or false after the service disconnects.
     */
    public boolean micConnected = false;
    /**
     * Copy-on-write, so addKaraokeModeListener can run while a binder thread iterates, without a
     * ConcurrentModificationException.
     */
    public final List<MicrophoneService.KaraokeModeListener> karaokeModeListeners = new CopyOnWriteArrayList<>();
    public final List<MicrophoneService.SettingListener> settingListeners = new ArrayList();
    public final List<MicrophoneService.BufferListener> bufferListeners = new ArrayList();
    /**
     * Soft references keyed by sourceId. A client is reused while it is still reachable. Once the
     * garbage collector clears it, createClient builds and stores a new one.
     */
    public final SparseArray<SoftReference<MicKaraokeClient>> clientCache = new SparseArray<>();
    /**
     * Filled once in the constructor with this app's package name and a version code.
     */
    public final Bundle connectionExtras = new Bundle();
    // Rebinds to the remote service when its process dies.
    public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override // android.os.IBinder.DeathRecipient
        public void binderDied() {
            // Unlinks from the dead binder and clears service so the queries return their
            // fallbacks. It then rebinds with the stored config. config is always set here,
            // because linking happens only in onServiceConnected, which follows connect.
            Log.d("MicrophoneServiceImpl", "binderDied");
            if (MicrophoneServiceImpl.this.service != null) {
                IBinder binder = MicrophoneServiceImpl.this.service.asBinder();
                if (binder != null) {
                    binder.unlinkToDeath(MicrophoneServiceImpl.this.deathRecipient, 0);
                }
            }
            MicrophoneServiceImpl.this.service = null;
            MicrophoneServiceImpl.this.bindService();
        }
    };
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public void onBindingDied(ComponentName componentName) {
            if (MicrophoneServiceImpl.this.connectionListener != null) {
                MicrophoneServiceImpl.this.connectionListener.onBindingDied();
            }
        }

        @Override // android.content.ServiceConnection
        public void onNullBinding(ComponentName componentName) {
            if (MicrophoneServiceImpl.this.connectionListener != null) {
                MicrophoneServiceImpl.this.connectionListener.onNullBinding();
            }
        }

        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.d("MicrophoneServiceImpl", "onServiceConnected");
            // asInterface wraps the binder in a proxy, or returns the local object when the
            // service runs in this same process.
            MicrophoneServiceImpl.this.service = IMicrophoneService.Stub.asInterface(iBinder);
            // Each registration has its own try block, so a RemoteException from one skips neither
            // the later registrations nor the final onConnected call.
            if (!MicrophoneServiceImpl.this.config.isBufferCallbackDisabled()) {
                try {
                    MicrophoneServiceImpl.this.service.registerBufferCallback(MicrophoneServiceImpl.this.bufferCallback);
                } catch (RemoteException e) {
                    Log.w("MicrophoneServiceImpl", "registerBufferCallback fail", e);
                }
            }
            if (!MicrophoneServiceImpl.this.config.isConnectionStateListenerDisabled()) {
                try {
                    MicrophoneServiceImpl.this.service.registerMicrophoneConnectionStateListener(MicrophoneServiceImpl.this.connectionStateCallback);
                } catch (RemoteException e2) {
                    Log.w("MicrophoneServiceImpl", "registerMicrophoneConnectionStateListener fail", e2);
                }
            }
            if (!MicrophoneServiceImpl.this.config.isErrorListenerDisabled()) {
                try {
                    MicrophoneServiceImpl.this.service.registerErrorListener(MicrophoneServiceImpl.this.errorCallback);
                } catch (RemoteException e3) {
                    Log.w("MicrophoneServiceImpl", "registerErrorListener fail", e3);
                }
            }
            try {
                // The death link is independent of the registrations. If it fails, the connection
                // still works, but a remote crash will not trigger the automatic rebind in
                // deathRecipient.
                iBinder.linkToDeath(MicrophoneServiceImpl.this.deathRecipient, 0);
            } catch (RemoteException e4) {
                Log.w("MicrophoneServiceImpl", "linkToDeath fail", e4);
            }
            if (!MicrophoneServiceImpl.this.config.isKaraokeModeListenerDisabled()) {
                try {
                    MicrophoneServiceImpl.this.service.registerKaraokeModeListener(MicrophoneServiceImpl.this.karaokeModeCallback);
                } catch (RemoteException e5) {
                    Log.w("MicrophoneServiceImpl", "registerKaraokeModeListener fail", e5);
                }
            }
            if (!MicrophoneServiceImpl.this.config.isSettingListenerDisabled()) {
                try {
                    MicrophoneServiceImpl.this.service.registerSettingListener(MicrophoneServiceImpl.this.settingCallback);
                } catch (RemoteException e6) {
                    Log.w("MicrophoneServiceImpl", "registerSettingListener fail", e6);
                }
            }
            // Called last, so the listener sees service already set and every enabled callback
            // already registered.
            if (MicrophoneServiceImpl.this.connectionListener != null) {
                MicrophoneServiceImpl.this.connectionListener.onConnected();
            }
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName componentName) {
            Log.d("MicrophoneServiceImpl", "onServiceDisconnected");
            // Once the remote is gone it can no longer report microphone state. So service and
            // micConnected are cleared, and each microphone listener is told false before the
            // connection listener hears onDisconnected.
            MicrophoneServiceImpl.this.service = null;
            MicrophoneServiceImpl.this.micConnected = false;
            for (MicrophoneService.MicConnectionStateListener micConnectionStateListener : MicrophoneServiceImpl.this.micConnectionListeners) {
                micConnectionStateListener.onMicrophoneConnectionStateChanged(MicrophoneServiceImpl.this.micConnected);
            }
            if (MicrophoneServiceImpl.this.connectionListener != null) {
                MicrophoneServiceImpl.this.connectionListener.onDisconnected();
            }
        }
    };
    /**
     * Runs on a binder thread. It stores the new state before fanning out, so
     * getMicConnectionState-style reads of micConnected during a listener call see the new value.
     */
    public final IConnectionStateListener connectionStateCallback = new IConnectionStateListener.Stub() {
        @Override // com.fenvevia.minikaraoke.IConnectionStateListener
        public void onMicrophoneConnectionStateChanged(boolean connected) throws RemoteException {
            Log.d("MicrophoneServiceImpl", "onMicrophoneConnectionStateChanged isConnected: " + connected);
            MicrophoneServiceImpl.this.micConnected = connected;
            for (MicrophoneService.MicConnectionStateListener micConnectionStateListener : MicrophoneServiceImpl.this.micConnectionListeners) {
                micConnectionStateListener.onMicrophoneConnectionStateChanged(connected);
            }
        }
    };
    /**
     * The same byte array goes first to bufferCallbackListener and then to each list entry. A
     * listener that changes the array changes what later listeners receive.
     */
    public final IBufferCallback bufferCallback = new IBufferCallback.Stub() {
        @Override // com.fenvevia.minikaraoke.IBufferCallback
        public void onBufferAvailable(byte[] buffer) throws RemoteException {
            if (MicrophoneServiceImpl.this.bufferCallbackListener != null) {
                MicrophoneServiceImpl.this.bufferCallbackListener.onBufferAvailable(buffer);
            }
            for (MicrophoneService.BufferListener bufferListener : MicrophoneServiceImpl.this.bufferListeners) {
                bufferListener.onBufferAvailable(buffer);
            }
        }
    };
    public final IErrorListener errorCallback = new IErrorListener.Stub() {
        @Override // com.fenvevia.minikaraoke.IErrorListener
        public void onError(String message) throws RemoteException {
            Log.e("MicrophoneServiceImpl", "onError: " + message);
            for (MicrophoneService.ErrorListener errorListener : MicrophoneServiceImpl.this.errorListeners) {
                errorListener.onError(message);
            }
        }
    };
    /**
     * Iteration works on a copy-on-write snapshot. A listener added during a dispatch does not
     * receive that event.
     */
    public final IKaraokeModeListener karaokeModeCallback = new IKaraokeModeListener.Stub() {
        @Override // com.fenvevia.minikaraoke.IKaraokeModeListener
        public void onKaraokeModeChange(int mode) throws RemoteException {
            Log.e("MicrophoneServiceImpl", "onKaraokeModeChange: " + mode);
            for (MicrophoneService.KaraokeModeListener karaokeModeListener : MicrophoneServiceImpl.this.karaokeModeListeners) {
                karaokeModeListener.onKaraokeModeChange(mode);
            }
        }

        @Override // com.fenvevia.minikaraoke.IKaraokeModeListener
        public void onKaraokeModeStartFailed(int errorCode, String message) throws RemoteException {
            Log.e("MicrophoneServiceImpl", "onKaraokeModeStartFailed, errorCode: " + errorCode + ", message: " + message);
            for (MicrophoneService.KaraokeModeListener karaokeModeListener : MicrophoneServiceImpl.this.karaokeModeListeners) {
                karaokeModeListener.onKaraokeModeStartFailed(errorCode, message);
            }
        }
    };
    /**
     * Each setting change is logged and then passed unchanged to every registered SettingListener
     * in order.
     */
    public ISettingListener settingCallback = new ISettingListener.Stub() {
        @Override // com.fenvevia.minikaraoke.ISettingListener
        public void onEffectChanged(int effect) throws RemoteException {
            Log.i("MicrophoneServiceImpl", "onEffectChanged, effect: " + effect);
            for (MicrophoneService.SettingListener settingListener : MicrophoneServiceImpl.this.settingListeners) {
                settingListener.onEffectChanged(effect);
            }
        }

        @Override // com.fenvevia.minikaraoke.ISettingListener
        public void onMicVolumeChanged(int volume) throws RemoteException {
            Log.i("MicrophoneServiceImpl", "onMicVolumeChanged, volume: " + volume);
            for (MicrophoneService.SettingListener settingListener : MicrophoneServiceImpl.this.settingListeners) {
                settingListener.onMicVolumeChanged(volume);
            }
        }

        @Override // com.fenvevia.minikaraoke.ISettingListener
        public void onReverberationChanged(int value) throws RemoteException {
            Log.i("MicrophoneServiceImpl", "onReverberationChanged, value: " + value);
            for (MicrophoneService.SettingListener settingListener : MicrophoneServiceImpl.this.settingListeners) {
                settingListener.onReverberationChanged(value);
            }
        }
    };
    /**
     * Returns the field on every call rather than a captured proxy. Clients therefore get null
     * while disconnected and the new proxy after a rebind.
     */
    public final ServiceProvider2<IMicrophoneService> serviceProvider = new ServiceProvider2<IMicrophoneService>() {
        @Override // zenvivik.compat.ServiceProvider2
        public IMicrophoneService get() {
            return MicrophoneServiceImpl.this.service;
        }
    };

    /**
     * Only stores the context and fills connectionExtras. No binding happens until connect.
     */
    public MicrophoneServiceImpl(Context context) {
        this.context = context;
        this.connectionExtras.putString("package_name", this.context.getPackageName());
        this.connectionExtras.putInt("version_code", 500005);
    }

    /**
     * config must already be set by connect, because the target package is read from it. The
     * extras tell the service which package is calling. Flag 1 is Context.BIND_AUTO_CREATE, which
     * starts the service if it is not running. The returned boolean only says whether the bind
     * request was accepted.
     */
    public final boolean bindService() {
        Intent intent = new Intent("byd.intent.action.MICROPHONE_SERVICE");
        intent.setPackage(this.config.isBydMicService() ? "com.fenvevia.minikaraoke" : "com.fenvevia.sing");
        intent.putExtra("extra_calling_package_name", this.context.getPackageName());
        intent.putExtra("extra_sdk_version_code", 500005);
        return this.context.bindService(intent, this.serviceConnection, 1);
    }

    /**
     * A null config is replaced with defaults, so every callback is registered. Calling connect
     * again overwrites the stored config and listener and issues another bind.
     */
    public boolean connect(MicrophoneService.ConnectionConfig connectionConfig, MicrophoneService.ConnectionListener connectionListener) {
        Log.d("MicrophoneServiceImpl", "connect " + connectionConfig);
        if (connectionConfig == null) {
            connectionConfig = new MicrophoneService.ConnectionConfig();
        }
        this.config = connectionConfig;
        this.connectionListener = connectionListener;
        return bindService();
    }

    /**
     * For example, createClient(3) called twice returns the same client while the first one is
     * still strongly referenced. If the garbage collector has cleared it, a new
     * BuiltinMicKaraokeClientImpl is built and replaces the cache entry for 3.
     */
    public MicKaraokeClient createClient(int sourceId) {
        SoftReference<MicKaraokeClient> softReference = this.clientCache.get(sourceId);
        MicKaraokeClient cachedClient = softReference != null ? softReference.get() : null;
        if (cachedClient != null) {
            Log.d("MicrophoneServiceImpl", "createBuiltinMicKaraokeClientFactory, already exist " + sourceId);
            return cachedClient;
        }
        Log.d("MicrophoneServiceImpl", "createBuiltinMicKaraokeClientFactory, sourceId: " + sourceId);
        BuiltinMicKaraokeClientImpl builtinMicKaraokeClientImpl = new BuiltinMicKaraokeClientImpl(this, sourceId, this.serviceProvider);
        this.clientCache.put(sourceId, new SoftReference<>(builtinMicKaraokeClientImpl));
        return builtinMicKaraokeClientImpl;
    }

    /**
     * Returns 0 both when unbound and when the remote call throws, so callers cannot tell these
     * cases from a mode of 0.
     */
    public int getKaraokeMode() {
        Log.d("MicrophoneServiceImpl", "getKaraokeMode");
        IMicrophoneService iMicrophoneService = this.service;
        if (iMicrophoneService != null) {
            try {
                return iMicrophoneService.getKaraokeMode();
            } catch (RemoteException e) {
                Log.w("MicrophoneServiceImpl", "getKaraokeMode fail", e);
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Asks the remote directly instead of reading micConnected. It returns false when unbound or
     * when the remote call fails.
     */
    public boolean getMicConnectionState() {
        Log.d("MicrophoneServiceImpl", "getMicConnectionState");
        IMicrophoneService iMicrophoneService = this.service;
        if (iMicrophoneService != null) {
            try {
                return iMicrophoneService.getMicConnectionState();
            } catch (RemoteException e) {
                Log.w("MicrophoneServiceImpl", "getMicConnectionState fail", e);
                return false;
            }
        } else {
            return false;
        }
    }

    public String getPackageName() {
        return this.context.getPackageName();
    }

    /**
     * Returns false when unbound or on a RemoteException. A false result before onConnected does
     * not mean the mode is unsupported.
     */
    public boolean isBuiltInMicKaraokeModeSupported() {
        Log.d("MicrophoneServiceImpl", "isBuiltInMicKaraokeModeSupport");
        IMicrophoneService iMicrophoneService = this.service;
        if (iMicrophoneService != null) {
            try {
                return iMicrophoneService.isBuiltInMicKaraokeModeSupport();
            } catch (RemoteException e) {
                Log.w("MicrophoneServiceImpl", "isBuiltInMicKaraokeModeSupport fail", e);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Null is ignored. A listener already present by equals is not added twice, so each listener
     * gets each event once.
     */
    public void addKaraokeModeListener(MicrophoneService.KaraokeModeListener karaokeModeListener) {
        Log.d("MicrophoneServiceImpl", "registerKaraokeModeListener, listener: " + karaokeModeListener);
        if (karaokeModeListener == null) {
            return;
        }
        if (!this.karaokeModeListeners.contains(karaokeModeListener)) {
            this.karaokeModeListeners.add(karaokeModeListener);
        }
    }
}
