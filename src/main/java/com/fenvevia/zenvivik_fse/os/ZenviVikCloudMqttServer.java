/*
 * Adapts the platform's cloud MQTT binder service, found under the name "mqttserv", to the
 * library's IZenviVikCloudMqttServer interface. Broker configuration, publishing, network
 * notification, ping handling and the connection query are passed straight to the remote proxy.
 * The four listener calls go through a CloudMqttListeners holder, which wraps the library listener
 * in a platform Stub and hands that stub to a private helper that makes the matching remote call.
 * Every FID-specific register, unregister and send method throws
 * UnsupportedTargetPlatformException on this platform instead. All forwarding uses the proxy
 * stored by the constructor, so an instance exists only if the service lookup succeeded.
 */
package com.fenvevia.zenvivik_fse.os;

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

/**
 * Tags the implementation with the three FSE platform version strings it is declared for.
 */
@Platform(versions = {"FSE_5.0UI", "FSE5.1_5.0UI", "FSE_RUI"})
@Singleton(singleton = true)
public class ZenviVikCloudMqttServer implements IZenviVikCloudMqttServer {

    // Binder proxy set once in the constructor; every pass-through method and each of the four
    // private helpers calls it.
    public final IBYDCloudMqttServer remoteServer;

    // Shared by all four listener methods; the holder is given the library listener and a function
    // that receives the platform-side listener, which createInnerCallback below builds from the
    // library one.
    public CloudMqttListeners listeners = new CloudMqttListeners();

    public ZenviVikCloudMqttServer(Context context) throws RemoteException {
        // ServiceManager.getService returns null when no service is registered under that name.
        IBinder binder = ServiceManager.getService("mqttserv");
        if (binder == null) {
            // Failing here with a RemoteException stops construction, so no instance is left with
            // a null remoteServer that would fail on its first call.
            throw new RemoteException("Cannot retrieve Cloud Mqtt Server");
        }
        // asInterface turns the raw binder into a typed IBYDCloudMqttServer, a proxy when the
        // service lives in another process.
        this.remoteServer = IBYDCloudMqttServer.Stub.asInterface(binder);
    }

    @Override
    public void setMqttBrokerConfigure(byte[] config, int length) throws RemoteException {
        // The byte array and its length are passed as given; this layer does not compare length
        // with config.length.
        remoteServer.setMqttBrokerConfigure(config,length);
    }

    @Override
    public void setMqttBrokerConfigureEnv(byte[] config, int length) throws RemoteException {
        remoteServer.setMqttBrokerConfigureEnv(config,length);
    }

    @Override
    public void pubMsg(int flag, byte[] message, int QosLevel, int isRetain) throws RemoteException {
        // Flag, payload, QoS level and retain value are forwarded unchanged, with retain as an int
        // rather than a boolean.
        remoteServer.pubMsg(flag,message,QosLevel,isRetain);
    }

    @Override
    public void registerListener(int flag, IZenviVikCloudMqttListener listener) throws RemoteException {
        // The flag is captured by the lambda, so the remote registerListener receives it together
        // with the platform listener the holder supplies.
        listeners.addCallback(listener, iListener -> registerRemote(flag, iListener));
    }

    @Override
    public void addListener(IZenviVikCloudMqttListener listener) throws RemoteException {
        // Unlike registerListener there is no flag, so a method reference to addRemoteListener is
        // enough.
        listeners.addCallback(listener, this::addRemoteListener);
    }

    @Override
    public void removeListener(IZenviVikCloudMqttListener listener) throws RemoteException {
        // Ends with the remote removeListener, the counterpart of addListener; a listener
        // registered with registerListener should be released with unregisterListener, because the
        // remote service gets distinct calls for the two paths.
        listeners.removeCallback(listener, this::removeRemoteListener);
    }

    @Override
    public void unregisterListener(int fuc_flag, IZenviVikCloudMqttListener listener) throws RemoteException {
        // fuc_flag is captured the same way as the flag in registerListener, so the remote
        // unregisterListener receives it together with the platform listener.
        listeners.removeCallback(listener, iListener -> unregisterRemote(fuc_flag, iListener));
    }

    @Override
    public void notifyNw(int networkState) throws RemoteException {
        // The network state int is forwarded without mapping to any library constant.
        remoteServer.notifyNw(networkState);
    }

    @Override
    public void handlePingreq() throws RemoteException {
        remoteServer.handlePingreq();
    }

    @Override
    public int isConnected() throws RemoteException {
        // Returns the remote service's int as is; nothing here converts it to a boolean.
        return remoteServer.isConnected();
    }


    // From here to the end of the send methods, each method throws immediately without touching
    // remoteServer, with a message saying the interface does not exist on FSE, so callers that may
    // run on FSE must catch UnsupportedTargetPlatformException.
    @Override
    public void registerFidDiagEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void registerFidInfoEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void registerFidLogEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void registerFidMcuEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void registerFidConfigEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void registerFidVpuEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void registerFidAutoHalEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void registerFidControlEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void registerFidStatusEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void registerFidStrategyEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void unregisterFidDiagEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void unregisterFidInfoEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void unregisterFidLogEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void unregisterFidMcuEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void unregisterFidConfigEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void unregisterFidVpuEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void unregisterFidAutoHalEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void unregisterFidControlEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void unregisterFidStatusEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void unregisterFidStrategyEvent(int flag, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public boolean registerListenerByFid(Context context, int fid, IZenviVikCloudMqttListener listener) throws UnsupportedTargetPlatformException {
        // Declared to return a boolean, but on this platform it always throws, so no result is
        // ever produced.
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public boolean unregisterListenerByFid(Context context, int fid, IZenviVikCloudMqttListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void sendFidInfoMsg(int flag, byte[] message, int length) throws RemoteException, UnsupportedTargetPlatformException {
        // The sendFid group has the same parameters as the other send paths, but none of them
        // reaches the remote server here.
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void sendFidLogMsg(int flag, byte[] message, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void sendFidMcuMsg(int flag, byte[] message, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void sendFidDiagMsg(int flag, byte[] message, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void sendFidConfigMsg(int flag, byte[] message, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void pubFidVpuMsg(int flag, byte[] message, int length) throws RemoteException, UnsupportedTargetPlatformException {
        // Named pub rather than send, but it behaves like the rest of the group and only throws.
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void sendFidAutoHalMsg(int flag, byte[] message, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void sendFidControlMsg(int flag, byte[] message, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void sendFidStatusMsg(int flag, byte[] message, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    @Override
    public void sendFidStrategyMsg(int flag, byte[] message, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }

    // The four helpers below are the only places a listener reaches the remote server; each takes
    // the platform-side IBYDCloudMqttListener that the holder passes in, never the library
    // listener itself.
    private void unregisterRemote(int fuc_flag, IBYDCloudMqttListener listener) throws RemoteException {
        remoteServer.unregisterListener(fuc_flag, listener);
    }

    private void removeRemoteListener(IBYDCloudMqttListener listener) throws RemoteException {
        remoteServer.removeListener(listener);
    }

    private void registerRemote(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        remoteServer.registerListener(flag, listener);
    }

    private void addRemoteListener(IBYDCloudMqttListener listener) throws RemoteException {
        remoteServer.addListener(listener);
    }

    // Binds the library listener type to the platform listener type, so the generic holder knows
    // which inner callback to build for each registration.
    public static class CloudMqttListeners
            extends ZenviVikCallbackHolders<IZenviVikCloudMqttListener, IBYDCloudMqttListener> {

        /**
         * Builds a new Stub for each call that captures the given library listener; the stub is
         * what the remote service calls back into.
         */
        @Override
        public IBYDCloudMqttListener createInnerCallback(IZenviVikCloudMqttListener listener) {
            return new IBYDCloudMqttListener.Stub() {

                // @Keep stops code shrinking from removing or renaming these callbacks, since the
                // binder machinery calls them and no app code does.
                @Keep
                @Override
                public void msgReceived(byte[] message, int length) throws RemoteException {
                    // Message bytes and length are passed to the library listener unchanged; calls
                    // from the service arrive on a binder thread, so the library listener runs
                    // there too.
                    listener.msgReceived(message, length);
                }

                @Keep
                @Override
                public void notify_mqtt_connect_status(int status) throws RemoteException {
                    // The connection status int is forwarded without mapping, so its values mean
                    // whatever the remote service sends.
                    listener.notify_mqtt_connect_status(status);
                }
            };
        }
    }
}
