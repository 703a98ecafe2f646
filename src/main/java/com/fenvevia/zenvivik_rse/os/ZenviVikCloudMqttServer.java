/*
 * Adapts the ZenviVik cloud MQTT interface onto the platform's cloud MQTT binder service for RSE
 * targets. The constructor looks up the service binder once, and every working method then calls
 * through that stored proxy. Ping, connection state, network status, publishing and broker
 * configuration pass their arguments straight through. Listener calls go through one
 * CloudMqttListeners holder per instance, which wraps each ZenviVik listener in a binder stub and
 * hands that stub to one of the private remote helpers. The remaining overrides throw
 * UnsupportedTargetPlatformException without touching the service.
 */
package com.fenvevia.zenvivik_rse.os;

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
 * Nothing in this class reads these annotations, so the class itself never checks which platform
 * it is running on.
 */
@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
@Singleton(singleton = true)
public class ZenviVikCloudMqttServer implements IZenviVikCloudMqttServer {

    // Assigned once in the constructor and never null afterwards, since construction fails when
    // the binder is missing; every forwarding method relies on that and dereferences it without a
    // check.
    public final IBYDCloudMqttServer mqttServer;
    // Adding and removing must go through the same instance, because this holder is the only link
    // between a ZenviVik listener and the platform listener built for it.
    public CloudMqttListeners listeners = new CloudMqttListeners();

    public ZenviVikCloudMqttServer(Context context) throws RemoteException {
        // ServiceManager.getService returns null when no service is registered under this name,
        // for example when the MQTT service is not running.
        IBinder binder = ServiceManager.getService("mqttserv");
        // Failing here keeps a half-built object with a null proxy from reaching callers, who
        // would otherwise fail later on the first forwarded call.
        if (binder == null)
            throw new RemoteException("Cannot retrieve Cloud Mqtt Server");
        // asInterface gives a direct object when the binder lives in the same process and a proxy
        // otherwise, so each later call may be a cross-process transaction that can throw
        // RemoteException.
        mqttServer = IBYDCloudMqttServer.Stub.asInterface(binder);
    }

    // These four helpers take the platform listener, not the ZenviVik one, and are passed to the
    // holder as method references or lambdas rather than called directly by public methods.
    private void registerRemoteListener(int fid, IBYDCloudMqttListener mqttListener) throws RemoteException {
        // The fid scopes the registration, unlike addRemoteListener, which registers without any
        // fid.
        mqttServer.registerListener(fid, mqttListener);
    }

    private void addRemoteListener(IBYDCloudMqttListener mqttListener) throws RemoteException {
        mqttServer.addListener(mqttListener);
    }

    private void unregisterRemoteListener(int fid, IBYDCloudMqttListener mqttListener) throws RemoteException {
        mqttServer.unregisterListener(fid, mqttListener);
    }

    // Counterpart of addRemoteListener, which is the one to pair it with since neither takes a
    // fid.
    private void removeRemoteListener(IBYDCloudMqttListener mqttListener) throws RemoteException {
        mqttServer.removeListener(mqttListener);
    }

    @Override
    public void addListener(IZenviVikCloudMqttListener mqttListener) throws RemoteException {
        // The caller's ZenviVik listener never reaches the platform service. The holder turns it
        // into an IBYDCloudMqttListener through createInnerCallback and passes that to
        // addRemoteListener.
        listeners.addCallback(mqttListener, this::addRemoteListener);
    }

    @Override
    public void handlePingreq() throws RemoteException {
        // Forwarded with no local state, so any RemoteException from the service reaches the
        // caller unchanged.
        mqttServer.handlePingreq();
    }

    @Override
    public int isConnected() throws RemoteException {
        // The int comes back exactly as the service reports it; no mapping to a boolean or enum
        // happens here.
        return mqttServer.isConnected();
    }

    @Override
    public void notifyNw(int nwStatus) throws RemoteException {
        // nwStatus is passed on unchanged; no range check is made on it here.
        mqttServer.notifyNw(nwStatus);
    }

    @Override
    public void pubFidVpuMsg(int fid, byte[] msg, int qos) throws RemoteException, UnsupportedTargetPlatformException {
        // Thrown before any remote call, so fid, msg and qos are never examined.
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void pubMsg(int fid, byte[] msg, int qos, int timeOutSeconds) throws RemoteException {
        // The only publish path that works on this platform; fid, payload, qos and timeout reach
        // the service unchanged, and a RemoteException from it propagates.
        mqttServer.pubMsg(fid, msg, qos, timeOutSeconds);
    }

    @Override
    public void registerFidAutoHalEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        // All typed fid event registrations fail here; the fid-scoped registration that reaches
        // the service is registerListener.
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void registerFidConfigEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void registerFidControlEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void registerFidDiagEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void registerFidInfoEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void registerFidLogEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void registerFidMcuEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void registerFidStatusEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void registerFidStrategyEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void registerFidVpuEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void registerListener(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException {
        // The lambda captures fid so the wrapped listener is registered under it;
        // registerListener(5, l) ends as registerRemoteListener(5, wrapped).
        listeners.addCallback(mqttListener, (IBYDCloudMqttListener listener) -> registerRemoteListener(fid, listener));
    }

    @Override
    public boolean registerListenerByFid(Context context, int fid, IZenviVikCloudMqttListener mqttListener) throws UnsupportedTargetPlatformException {
        // Declared to return a boolean, but on this platform it always throws instead of
        // returning.
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void removeListener(IZenviVikCloudMqttListener mqttListener) throws RemoteException {
        // Removal goes through the holder with the ZenviVik listener, because the remote side only
        // ever saw the platform listener built for it.
        listeners.removeCallback(mqttListener, this::removeRemoteListener);
    }

    @Override
    public void sendFidAutoHalMsg(int fid, byte[] msg, int qos) throws RemoteException, UnsupportedTargetPlatformException {
        // None of the typed send methods reach the service; pubMsg is the only way to send a
        // message here.
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void sendFidConfigMsg(int fid, byte[] msg, int qos) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void sendFidControlMsg(int fid, byte[] msg, int qos) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void sendFidDiagMsg(int fid, byte[] msg, int qos) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void sendFidInfoMsg(int fid, byte[] msg, int qos) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void sendFidLogMsg(int fid, byte[] msg, int qos) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void sendFidMcuMsg(int fid, byte[] msg, int qos) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void sendFidStatusMsg(int fid, byte[] msg, int qos) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void sendFidStrategyMsg(int fid, byte[] msg, int qos) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void setMqttBrokerConfigure(byte[] config, int evt) throws RemoteException {
        // config and evt are forwarded as given, with no validation of either on this side.
        mqttServer.setMqttBrokerConfigure(config, evt);
    }

    @Override
    public void setMqttBrokerConfigureEnv(byte[] config, int evt) throws RemoteException, UnsupportedTargetPlatformException {
        // Only setMqttBrokerConfigure is supported; this variant throws before any remote call.
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void unregisterFidAutoHalEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        // Every typed unregister method throws, matching the typed register methods, which also
        // never register anything.
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void unregisterFidConfigEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void unregisterFidControlEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void unregisterFidDiagEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void unregisterFidInfoEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void unregisterFidLogEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void unregisterFidMcuEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void unregisterFidStatusEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void unregisterFidStrategyEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void unregisterFidVpuEvent(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    @Override
    public void unregisterListener(int fid, IZenviVikCloudMqttListener mqttListener) throws RemoteException {
        // Unregistering passes the same ZenviVik listener and fid given to registerListener, and the
        // holder supplies the platform listener handed to the remote side.
        listeners.removeCallback(mqttListener, (IBYDCloudMqttListener listener) -> unregisterRemoteListener(fid, listener));
    }

    @Override
    public boolean unregisterListenerByFid(Context context, int fid, IZenviVikCloudMqttListener mqttListener) throws UnsupportedTargetPlatformException {
        // Like registerListenerByFid, this never returns a value on this platform.
        throw new UnsupportedTargetPlatformException("RSE 不存在此接口！");
    }

    // Wraps each ZenviVik listener in a platform binder listener that forwards its callbacks.
    public static class CloudMqttListeners extends ZenviVikCallbackHolders<IZenviVikCloudMqttListener, IBYDCloudMqttListener> {
        @Override
        public IBYDCloudMqttListener createInnerCallback(IZenviVikCloudMqttListener listener) {
            // Incoming binder calls run on a binder thread, so the ZenviVik listener is called off
            // the main thread.
            return new IBYDCloudMqttListener.Stub() {
                // The androidx Keep annotation stops code shrinking from removing or renaming this
                // method.
                @Keep
                @Override
                public void msgReceived(byte[] data, int qos) throws RemoteException {
                    // Whatever the ZenviVik listener throws propagates out of this stub method, so
                    // the listener's own errors surface in the binder call.
                    listener.msgReceived(data, qos);
                }

                @Keep
                @Override
                public void notify_mqtt_connect_status(int status) throws RemoteException {
                    // The connection status int reaches the listener unchanged, with the same
                    // meaning the service gives it.
                    listener.notify_mqtt_connect_status(status);
                }
            };
        }
    }
}
