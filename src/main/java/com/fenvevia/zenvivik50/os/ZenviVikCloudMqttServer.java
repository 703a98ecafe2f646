/*
 * Fronts the cloud MQTT server binder. The constructor looks up the "mqttserv" binder once and
 * keeps its proxy, throwing RemoteException if the lookup yields null, so a constructed instance
 * always holds a non-null proxy. Caller listeners go through one CloudMqttListeners holder, which
 * wraps each in a platform stub. The private helpers ending in OnServer are the steps the holder
 * runs to register or remove that stub, either globally or under a fid. The remaining methods
 * either call the proxy directly or throw UnsupportedTargetPlatformException.
 */
package com.fenvevia.zenvivik50.os;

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
 * Adapts the "mqttserv" binder to IZenviVikCloudMqttServer. Only the generic listener, publish,
 * broker-configuration, ping, network and connection calls are forwarded. Every per-channel FID
 * method throws UnsupportedTargetPlatformException instead.
 */
@Platform(versions = "Di5.0_5.0UI")
@Singleton(singleton = true)
public class ZenviVikCloudMqttServer implements IZenviVikCloudMqttServer {
    /**
     * Both the global add/remove pair and the per-fid register/unregister pair go through this one
     * holder.
     */
    public CloudMqttListeners listeners = new CloudMqttListeners();
    /**
     * Final and assigned only in the constructor, so every proxy call targets the binder found at
     * construction; no code here looks it up again.
     */
    public final IBYDCloudMqttServer mqttServer;

    public ZenviVikCloudMqttServer(Context context) throws RemoteException {
        IBinder binder = ServiceManager.getService("mqttserv");
        // ServiceManager.getService returns null when nothing is registered under the name.
        // Throwing here instead of storing null means later mqttServer calls never see a null
        // proxy.
        if (binder != null) {
            mqttServer = IBYDCloudMqttServer.Stub.asInterface(binder);
        } else {
            throw new RemoteException("Cannot retrieve Cloud Mqtt Server");
        }
    }

    /**
     * Static, so it holds no reference to the enclosing instance; each stub it creates captures
     * only the caller callback.
     */
    public static class CloudMqttListeners extends ZenviVikCallbackHolders<IZenviVikCloudMqttListener, IBYDCloudMqttListener> {
        @Override
        public IBYDCloudMqttListener createInnerCallback(IZenviVikCloudMqttListener callback) {
            // Both callbacks forward their arguments unchanged. The byte array is the same object
            // the stub received, and the int beside it is passed on without interpretation.
            return new IBYDCloudMqttListener.Stub() {
                @Override
                @Keep
                public void msgReceived(byte[] bytes, int i) throws RemoteException {
                    callback.msgReceived(bytes, i);
                }

                @Override
                @Keep
                public void notify_mqtt_connect_status(int code) throws RemoteException {
                    callback.notify_mqtt_connect_status(code);
                }
            };
        }
    }

    /**
     * Adapts the two-argument server call to the one-argument step the holder runs;
     * registerListener below binds the fid through a lambda.
     */
    private void registerListenerOnServer(int fid, IBYDCloudMqttListener callback) throws RemoteException {
        mqttServer.registerListener(fid, callback);
    }

    /**
     * Global counterpart of the fid registration helper: the stub is added with no fid.
     */
    private void addListenerOnServer(IBYDCloudMqttListener callback) throws RemoteException {
        mqttServer.addListener(callback);
    }

    private void unregisterListenerOnServer(int fid, IBYDCloudMqttListener callback) throws RemoteException {
        mqttServer.unregisterListener(fid, callback);
    }

    private void removeListenerOnServer(IBYDCloudMqttListener callback) throws RemoteException {
        mqttServer.removeListener(callback);
    }

    @Override
    public void handlePingreq() throws RemoteException {
        mqttServer.handlePingreq();
    }

    @Override
    public int isConnected() throws RemoteException {
        // Returns the service's int as is; this class attaches no meaning to its values.
        return mqttServer.isConnected();
    }

    @Override
    public void notifyNw(int i) throws RemoteException {
        mqttServer.notifyNw(i);
    }

    @Override
    public void addListener(IZenviVikCloudMqttListener listener) throws RemoteException {
        // The helper receives an IBYDCloudMqttListener built by CloudMqttListeners, so the server
        // gets the wrapped stub and not the caller's listener.
        listeners.addCallback(listener, this::addListenerOnServer);
    }

    @Override
    public void removeListener(IZenviVikCloudMqttListener listener) throws RemoteException {
        // Uses the server's global removeListener; per-fid registrations are undone through
        // unregisterListener instead.
        listeners.removeCallback(listener, this::removeListenerOnServer);
    }

    @Override
    public void setMqttBrokerConfigure(byte[] configure, int length) throws RemoteException {
        // Configuration bytes and length go through as given; length is not compared with
        // configure.length here.
        mqttServer.setMqttBrokerConfigure(configure, length);
    }

    @Override
    public void setMqttBrokerConfigureEnv(byte[] configure, int length) throws RemoteException {
        mqttServer.setMqttBrokerConfigureEnv(configure, length);
    }

    @Override
    public void pubMsg(int fid, byte[] bytes, int length, int qos) throws RemoteException {
        // Publishing needs no prior listener registration here. fid, payload, length and qos go
        // straight to the proxy.
        mqttServer.pubMsg(fid, bytes, length, qos);
    }

    @Override
    public void registerListener(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        // The lambda captures fid so the holder's one-argument step can still reach the
        // two-argument server method. For example, registerListener(7, l) ends in
        // mqttServer.registerListener(7, stub), where stub wraps l.
        listeners.addCallback(listener, callback -> registerListenerOnServer(fid, callback));
    }

    @Override
    public void unregisterListener(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        // fid is captured the same way and forwarded unchanged, so pass the fid that was used when
        // registering.
        listeners.removeCallback(listener, callback -> unregisterListenerOnServer(fid, callback));
    }

    @Override
    public void pubFidVpuMsg(int fid, byte[] bytes, int length) throws RemoteException, UnsupportedTargetPlatformException {
        // This method and every one after it throw before touching mqttServer or listeners, so
        // callers on this platform must catch UnsupportedTargetPlatformException. The message
        // says, in Chinese, that this interface does not exist on Di5.0.
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void registerFidVpuEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void unregisterFidVpuEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public boolean registerListenerByFid(Context context, int fid, IZenviVikCloudMqttListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public boolean unregisterListenerByFid(Context context, int fid, IZenviVikCloudMqttListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void registerFidInfoEvent(int fid, IZenviVikCloudMqttListener iMessageCallBack) throws RemoteException, UnsupportedTargetPlatformException {
        // The event registration methods take a listener but never add it to listeners, so nothing
        // stays registered after the exception.
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void registerFidLogEvent(int fid, IZenviVikCloudMqttListener iMessageCallBack) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void registerFidControlEvent(int fid, IZenviVikCloudMqttListener iMessageCallBack) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void registerFidConfigEvent(int fid, IZenviVikCloudMqttListener iMessageCallBack) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void registerFidAutoHalEvent(int fid, IZenviVikCloudMqttListener iMessageCallBack) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void registerFidDiagEvent(int fid, IZenviVikCloudMqttListener iMessageCallBack) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void registerFidMcuEvent(int fid, IZenviVikCloudMqttListener iMessageCallBack) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void registerFidStrategyEvent(int fid, IZenviVikCloudMqttListener iMessageCallBack) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void registerFidStatusEvent(int fid, IZenviVikCloudMqttListener iMessageCallBack) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void unregisterFidInfoEvent(int fid, IZenviVikCloudMqttListener iMessageCallBack) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void unregisterFidLogEvent(int fid, IZenviVikCloudMqttListener iMessageCallBack) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void unregisterFidControlEvent(int fid, IZenviVikCloudMqttListener iMessageCallBack) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void unregisterFidConfigEvent(int fid, IZenviVikCloudMqttListener iMessageCallBack) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void unregisterFidAutoHalEvent(int fid, IZenviVikCloudMqttListener iMessageCallBack) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void unregisterFidDiagEvent(int fid, IZenviVikCloudMqttListener iMessageCallBack) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void unregisterFidMcuEvent(int fid, IZenviVikCloudMqttListener iMessageCallBack) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void unregisterFidStrategyEvent(int fid, IZenviVikCloudMqttListener iMessageCallBack) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void unregisterFidStatusEvent(int fid, IZenviVikCloudMqttListener iMessageCallBack) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void sendFidInfoMsg(int fid, byte[] bytes, int length) throws RemoteException, UnsupportedTargetPlatformException {
        // The send methods throw without reading bytes or length, so no payload reaches the
        // server.
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void sendFidLogMsg(int fid, byte[] bytes, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void sendFidControlMsg(int fid, byte[] bytes, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void sendFidConfigMsg(int fid, byte[] bytes, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void sendFidAutoHalMsg(int fid, byte[] bytes, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void sendFidDiagMsg(int fid, byte[] bytes, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void sendFidMcuMsg(int fid, byte[] bytes, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void sendFidStrategyMsg(int fid, byte[] bytes, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public void sendFidStatusMsg(int fid, byte[] bytes, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }
}
