/*
 * Adapts the system cloud MQTT binder service to the IZenviVikCloudMqttServer interface for the
 * RCS_RUI platform. The constructor looks the service up by name and keeps its proxy in
 * serverProxy, which every supported call then uses. Connection status, ping, network notices,
 * publishing and broker configuration go straight through to that proxy. Listener calls take a
 * longer path: the public method hands the ZenviVik listener to cloudListeners, whose
 * createInnerCallback builds the IBYDCloudMqttListener stub that the private helpers send to the
 * service, and service callbacks come back through that stub. The remaining interface methods
 * throw UnsupportedTargetPlatformException without any binder call.
 */
package com.fenvevia.zenvivik_rcs.os;

import android.content.Context;
import android.os.IBYDCloudMqttListener;
import android.os.IBYDCloudMqttServer;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import androidx.annotation.Keep;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.os.IZenviVikCloudMqttListener;
import com.fenvevia.zenvivik.os.IZenviVikCloudMqttServer;

import zenvivik.compat.Singleton;

@Platform(versions = "RCS_RUI")
@Singleton(singleton = true)
public class ZenviVikCloudMqttServer implements IZenviVikCloudMqttServer {
    /**
     * Binder proxy for the system service, set once in the constructor and never null afterwards,
     * because a missing binder makes the constructor throw instead of finishing.
     */
    public final IBYDCloudMqttServer serverProxy;

    /**
     * Tracks the wrapper created for each ZenviVik listener so the add and remove paths both reach
     * the service with it.
     */
    public CloudMqttListeners cloudListeners = new CloudMqttListeners();

    /**
     * Fails fast: ServiceManager.getService returns null when nothing is registered under
     * "mqttserv", and that case becomes a RemoteException, so no instance ever exists without a
     * proxy.
     */
    public ZenviVikCloudMqttServer(Context context) throws RemoteException {
        IBinder cloudMqttBinder = ServiceManager.getService("mqttserv");
        if (cloudMqttBinder == null) {
            throw new RemoteException("Cannot retrieve Cloud Mqtt Server");
        }
        // asInterface turns the raw IBinder into the typed interface; when the service lives in
        // another process each call on it is a binder transaction that can throw RemoteException.
        serverProxy = IBYDCloudMqttServer.Stub.asInterface(cloudMqttBinder);
    }

    @Override
    public void addListener(final IZenviVikCloudMqttListener listener) throws RemoteException {
        // The service only accepts IBYDCloudMqttListener, so the ZenviVik listener goes through
        // cloudListeners, which hands a wrapper to addRemoteListener; removal must go through the
        // same holder rather than the service directly.
        cloudListeners.addCallback(listener, this::addRemoteListener);
    }

    /**
     * Like notifyNw, pubMsg and setMqttBrokerConfigure, this passes straight to serverProxy with
     * its arguments unchanged, and a RemoteException from the binder call reaches the caller as
     * is.
     */
    @Override
    public void handlePingreq() throws RemoteException {
        serverProxy.handlePingreq();
    }

    @Override
    public int isConnected() throws RemoteException {
        // The int is returned exactly as the service reports it, with no mapping to a boolean
        // here, so callers must know the service's own encoding of connected and disconnected.
        return serverProxy.isConnected();
    }

    @Override
    public void notifyNw(int i) throws RemoteException {
        serverProxy.notifyNw(i);
    }

    /**
     * Methods whose whole body is this throw fail before touching serverProxy, so a caller written
     * against the shared interface must catch UnsupportedTargetPlatformException when running on
     * this platform.
     */
    @Override
    public void pubFidVpuMsg(int i, byte[] bArr, int i2) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void pubMsg(int i, byte[] bArr, int i2, int i3) throws RemoteException {
        // The byte array and the three ints go to the service as given; nothing here checks the
        // array length against the ints or copies the array.
        serverProxy.pubMsg(i, bArr, i2, i3);
    }

    @Override
    public void registerFidAutoHalEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void registerFidConfigEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void registerFidControlEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void registerFidDiagEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void registerFidInfoEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void registerFidLogEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void registerFidMcuEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void registerFidStatusEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void registerFidStrategyEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void registerFidVpuEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    /**
     * Same path as addListener, but the lambda captures fid so the stub reaches the service
     * together with that id; unregisterListener sends its own fid, so pairing the two ids is up to
     * the caller.
     */
    @Override
    public void registerListener(final int fid, final IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudListeners.addCallback(listener, item -> registerRemoteListener(fid, item));
    }

    @Override
    public boolean registerListenerByFid(Context context, int fid, IZenviVikCloudMqttListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void removeListener(IZenviVikCloudMqttListener listener) throws RemoteException {
        // Goes through cloudListeners because the service knows only the wrapper, never the ZenviVik
        // listener passed in here.
        cloudListeners.removeCallback(listener, this::removeRemoteListener);
    }

    @Override
    public void sendFidAutoHalMsg(int i, byte[] bArr, int i2) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void sendFidConfigMsg(int i, byte[] bArr, int i2) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void sendFidControlMsg(int i, byte[] bArr, int i2) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void sendFidDiagMsg(int i, byte[] bArr, int i2) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void sendFidInfoMsg(int i, byte[] bArr, int i2) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void sendFidLogMsg(int i, byte[] bArr, int i2) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void sendFidMcuMsg(int i, byte[] bArr, int i2) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void sendFidStatusMsg(int i, byte[] bArr, int i2) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void sendFidStrategyMsg(int i, byte[] bArr, int i2) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    /**
     * Configuration bytes and the int go to the service unchanged; the Env variant that follows is
     * one of the unsupported methods and throws instead.
     */
    @Override
    public void setMqttBrokerConfigure(byte[] bArr, int i) throws RemoteException {
        serverProxy.setMqttBrokerConfigure(bArr, i);
    }

    @Override
    public void setMqttBrokerConfigureEnv(byte[] bArr, int i) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void unregisterFidAutoHalEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void unregisterFidConfigEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void unregisterFidControlEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void unregisterFidDiagEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void unregisterFidInfoEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void unregisterFidLogEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void unregisterFidMcuEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void unregisterFidStatusEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void unregisterFidStrategyEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public void unregisterFidVpuEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    /**
     * Mirror of registerListener: removeCallback gets the ZenviVik listener and a lambda that
     * sends the system-side listener to the service along with fid.
     */
    @Override
    public void unregisterListener(final int fid, final IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudListeners.removeCallback(listener, item -> unregisterRemoteListener(fid, item));
    }

    @Override
    public boolean unregisterListenerByFid(Context context, int fid, IZenviVikCloudMqttListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    /**
     * These private helpers serve as the method references and lambdas used by the listener
     * methods above; because each throws the checked RemoteException, the callback type that
     * ZenviVikCallbackHolders accepts must declare RemoteException or a supertype of it.
     */
    private void addRemoteListener(IBYDCloudMqttListener listener) throws RemoteException {
        serverProxy.addListener(listener);
    }

    private void registerRemoteListener(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        serverProxy.registerListener(fid, listener);
    }

    /**
     * Only a stub previously sent through addRemoteListener is known to the service; a stub made
     * anew by createInnerCallback would be a different binder object from the one that was added.
     */
    private void removeRemoteListener(IBYDCloudMqttListener listener) throws RemoteException {
        serverProxy.removeListener(listener);
    }

    private void unregisterRemoteListener(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        serverProxy.unregisterListener(fid, listener);
    }

    // Wraps each ZenviVik listener in a system-side stub that forwards the callbacks.
    public static class CloudMqttListeners extends ZenviVikCallbackHolders<IZenviVikCloudMqttListener, IBYDCloudMqttListener> {
        /**
         * The anonymous Stub captures listener, so the ZenviVik listener stays reachable for as
         * long as the stub is held, including by the service on the other side of the binder.
         */
        @Override
        public IBYDCloudMqttListener createInnerCallback(final IZenviVikCloudMqttListener listener) {
            // A new stub is created per ZenviVik listener; its calls arrive on a binder thread, so
            // the wrapped listener must not assume the main thread.
            return new IBYDCloudMqttListener.Stub() {
                // @Keep tells code shrinking tools to keep this method as declared, so the stub's
                // callback entry points stay intact in release builds.
                @Override
                @Keep
                public void msgReceived(byte[] bArr, int i) throws RemoteException {
                    // A RemoteException thrown by the ZenviVik listener is passed on to the binder
                    // call instead of being caught here.
                    listener.msgReceived(bArr, i);
                }

                @Override
                @Keep
                public void notify_mqtt_connect_status(int i) throws RemoteException {
                    // The status int is forwarded without translation, and as with msgReceived any
                    // exception thrown by the ZenviVik listener goes back to the binder call
                    // rather than being handled here.
                    listener.notify_mqtt_connect_status(i);
                }
            };
        }
    }
}
