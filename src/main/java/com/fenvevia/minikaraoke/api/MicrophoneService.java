/*
 * Acts as the process-wide entry point to a remote microphone service. getInstance builds one
 * instance lazily, and each public method forwards to the MicrophoneServiceImpl it holds,
 * returning 0 or false when that object is absent. connect must run before the other calls: it
 * stores the ConnectionConfig and listener and starts the bind, and the query methods return real
 * values only after the bind completes. The nested ConnectionConfig decides which remote callbacks
 * connect registers, and the nested listener interfaces are what callers implement to receive
 * those callbacks.
 */
package com.fenvevia.minikaraoke.api;

import android.content.Context;
import android.util.Log;

public class MicrophoneService {
    /**
     * Declared volatile so that, with the double-checked locking in getInstance, another thread
     * never sees a partly constructed instance.
     */
    public static volatile MicrophoneService instance;
    public final MicrophoneServiceImpl serviceImpl;

    private MicrophoneService(Context context) {
        this.serviceImpl = new MicrophoneServiceImpl(context);
    }

    /**
     * The outer null check keeps later calls lock-free. The inner check stops two threads that
     * both saw null from building two instances. Only the first call's context is kept, and
     * contexts passed on later calls are ignored.
     */
    public static MicrophoneService getInstance(Context context) {
        if (instance == null) {
            synchronized (MicrophoneService.class) {
                if (instance == null) {
                    instance = new MicrophoneService(context);
                }
            }
        }
        return instance;
    }

    /**
     * Uses a fresh ConnectionConfig, so every remote callback is registered and bydMicService is
     * true.
     */
    public boolean connect() {
        return connect(new ConnectionConfig());
    }

    public boolean connect(ConnectionConfig connectionConfig) {
        return connect(connectionConfig, null);
    }

    /**
     * The returned value is the result of the bind request, not a live connection. The service
     * arrives later through ConnectionListener.onConnected. Until then, the queries return their 0
     * or false fallbacks.
     */
    public boolean connect(ConnectionConfig connectionConfig, ConnectionListener connectionListener) {
        Log.d("MicrophoneService", "connect " + connectionConfig);
        MicrophoneServiceImpl microphoneServiceImpl = this.serviceImpl;
        if (microphoneServiceImpl != null) {
            return microphoneServiceImpl.connect(connectionConfig, connectionListener);
        }
        return false;
    }

    /**
     * Clients are cached per sourceId in the impl, so repeated calls with the same id can return
     * the same object.
     */
    public MicKaraokeClient createClient(int sourceId) {
        return this.serviceImpl.createClient(sourceId);
    }

    /**
     * Returns 0 when no impl exists. The impl also returns 0 when it is unbound or the remote call
     * fails, so 0 does not prove a real mode.
     */
    public int getKaraokeMode() {
        MicrophoneServiceImpl microphoneServiceImpl = this.serviceImpl;
        if (microphoneServiceImpl != null) {
            return microphoneServiceImpl.getKaraokeMode();
        }
        return 0;
    }

    public boolean getMicConnectionState() {
        Log.d("MicrophoneService", "getMicConnectionState");
        MicrophoneServiceImpl microphoneServiceImpl = this.serviceImpl;
        if (microphoneServiceImpl != null) {
            return microphoneServiceImpl.getMicConnectionState();
        }
        return false;
    }

    public boolean isBuiltInMicKaraokeModeSupported() {
        MicrophoneServiceImpl microphoneServiceImpl = this.serviceImpl;
        return microphoneServiceImpl != null && microphoneServiceImpl.isBuiltInMicKaraokeModeSupported();
    }

    public void addKaraokeModeListener(KaraokeModeListener karaokeModeListener) {
        Log.d("MicrophoneService", "registerKaraokeModeListener, listener: " + karaokeModeListener);
        MicrophoneServiceImpl microphoneServiceImpl = this.serviceImpl;
        if (microphoneServiceImpl != null) {
            microphoneServiceImpl.addKaraokeModeListener(karaokeModeListener);
        }
    }

    /**
     * The disable flags default to false, so connect registers every callback unless a caller sets
     * a flag first. bydMicService selects which of the two target packages bindService binds to.
     */
    public static class ConnectionConfig {
        public boolean disableBufferCallback;
        public boolean disableErrorListener;
        public boolean disableConnectionStateListener;
        public boolean disableSettingListener;
        public boolean disableKaraokeModeListener;
        public boolean bydMicService = true;

        public boolean isBydMicService() {
            return this.bydMicService;
        }

        public boolean isBufferCallbackDisabled() {
            return this.disableBufferCallback;
        }

        public boolean isConnectionStateListenerDisabled() {
            return this.disableConnectionStateListener;
        }

        public boolean isErrorListenerDisabled() {
            return this.disableErrorListener;
        }

        public boolean isKaraokeModeListenerDisabled() {
            return this.disableKaraokeModeListener;
        }

        public boolean isSettingListenerDisabled() {
            return this.disableSettingListener;
        }

        @Override
        public String toString() {
            // Printed by the connect log lines in both MicrophoneService and the impl.
            return "Config{disableBufferCallback=" + this.disableBufferCallback + ", disableErrorListener=" + this.disableErrorListener + ", disableConnectionStateListener=" + this.disableConnectionStateListener + ", disableSettingListener=" + this.disableSettingListener + ", disableKaraokeModeListener=" + this.disableKaraokeModeListener + ", isBydMicService=" + this.bydMicService + '}';
        }
    }

    public interface BufferListener {
        void onBufferAvailable(byte[] bArr);
    }

    /**
     * The default onConnected and onDisconnected route to onConnectionStateChanged, so an
     * implementor needs only that one method. onNullBinding and onBindingDied do nothing unless
     * overridden.
     */
    public interface ConnectionListener {
        void onConnectionStateChanged(boolean connected);

        default void onConnected() {
            onConnectionStateChanged(true);
        }

        default void onDisconnected() {
            onConnectionStateChanged(false);
        }

        default void onNullBinding() {
        }

        default void onBindingDied() {
        }
    }

    public interface ErrorListener {
        void onError(String message);
    }

    /**
     * Delivered from a binder thread through the impl's karaokeModeCallback. The list behind it is
     * copy-on-write, so adding a listener during a dispatch is allowed.
     */
    public interface KaraokeModeListener {
        void onKaraokeModeChange(int mode);

        void onKaraokeModeStartFailed(int errorCode, String message);
    }

    public interface MicConnectionStateListener {
        void onMicrophoneConnectionStateChanged(boolean connected);
    }

    public interface SettingListener {
        void onEffectChanged(int effect);

        void onMicVolumeChanged(int volume);

        void onReverberationChanged(int value);
    }
}
