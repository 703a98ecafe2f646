/*
 * Adapts the cloud MQTT binder service, fetched from ServiceManager under "mqttserv", to
 * IZenviVikCloudMqttServer. Connection, ping, network, publish and broker-configuration calls go
 * to the binder one to one. Every Fid-based method throws UnsupportedTargetPlatformException
 * instead of reaching the service. Listeners pass through CloudMqttListeners, which wraps each
 * caller listener in a binder stub. The public add, register, remove and unregister methods then
 * hand that stub to a private helper that makes the matching service call, and register and
 * unregister also carry a topic.
 */
package com.fenvevia.zenvivik40.os;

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

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class ZenviVikCloudMqttServer implements IZenviVikCloudMqttServer {
    /**
     * Assigned only in the constructor, so no instance exists without a binder proxy. The proxy is
     * never replaced afterwards.
     */
    public final IBYDCloudMqttServer mqttServer;
    /**
     * One holder serves both listener paths: add and remove without a topic, and register and
     * unregister with a topic. Both kinds therefore share the same wrapping logic.
     */
    public CloudMqttListeners listeners = new CloudMqttListeners();

    /**
     * Throws RemoteException when ServiceManager returns null for the service name. Code that
     * creates this singleton must handle that failure, because no instance with a null server is
     * ever produced.
     */
    public ZenviVikCloudMqttServer(Context context) throws RemoteException {
        IBinder binder = ServiceManager.getService("mqttserv");
        if (binder != null) {
            mqttServer = IBYDCloudMqttServer.Stub.asInterface(binder);
        } else {
            throw new RemoteException("Cannot retrieve Cloud Mqtt Server");
        }
    }

    @Override
    public void addListener(IZenviVikCloudMqttListener listener) throws RemoteException {
        // Registers without a topic. The method reference passes the wrapped stub to
        // addRemoteListener, which calls the service's addListener.
        listeners.addCallback(listener, this::addRemoteListener);
    }

    @Override
    public void handlePingreq() throws RemoteException {
        mqttServer.handlePingreq();
    }

    @Override
    public int isConnected() throws RemoteException {
        // The int status comes back from the service unchanged; this class does not interpret its
        // values.
        return mqttServer.isConnected();
    }

    @Override
    public void notifyNw(int networkState) throws RemoteException {
        mqttServer.notifyNw(networkState);
    }

    @Override
    public void pubFidVpuMsg(int fid, byte[] msg, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void pubMsg(int topic, byte[] msg, int length, int qos) throws RemoteException {
        // Topic, buffer, length and qos pass through unchanged. No check of length against
        // msg.length happens in this method.
        mqttServer.pubMsg(topic, msg, length, qos);
    }

    @Override
    public void registerFidAutoHalEvent(int topic, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void registerFidConfigEvent(int topic, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void registerFidControlEvent(int topic, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void registerFidDiagEvent(int topic, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void registerFidInfoEvent(int topic, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void registerFidLogEvent(int topic, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void registerFidMcuEvent(int topic, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void registerFidStatusEvent(int topic, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void registerFidStrategyEvent(int topic, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void registerFidVpuEvent(int topic, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void registerListener(int topic, IZenviVikCloudMqttListener listener) throws RemoteException {
        // The lambda captures topic so that the holder's one-argument registration step can still
        // call the topic-taking helper. For example, registerListener(3, l) wraps l and ends in
        // mqttServer.registerListener(3, stub).
        listeners.addCallback(listener, remoteListener -> registerRemoteListener(topic, remoteListener));
    }

    @Override
    public boolean registerListenerByFid(Context context, int fid, IZenviVikCloudMqttListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void removeListener(IZenviVikCloudMqttListener listener) throws RemoteException {
        // Counterpart of addListener. It goes through the same holder, which supplies the stub
        // that removeRemoteListener passes to the service's removeListener.
        listeners.removeCallback(listener, this::removeRemoteListener);
    }

    @Override
    public void sendFidAutoHalMsg(int fid, byte[] data, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void sendFidConfigMsg(int fid, byte[] data, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void sendFidControlMsg(int fid, byte[] data, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void sendFidDiagMsg(int fid, byte[] data, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void sendFidInfoMsg(int fid, byte[] data, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void sendFidLogMsg(int fid, byte[] data, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void sendFidMcuMsg(int fid, byte[] data, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void sendFidStatusMsg(int fid, byte[] data, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void sendFidStrategyMsg(int fid, byte[] data, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void setMqttBrokerConfigure(byte[] config, int length) throws RemoteException {
        // The broker configuration is a raw byte buffer plus a length. Its format is not parsed
        // here.
        mqttServer.setMqttBrokerConfigure(config, length);
    }

    @Override
    public void setMqttBrokerConfigureEnv(byte[] config, int length) throws RemoteException, UnsupportedTargetPlatformException {
        // Although it declares UnsupportedTargetPlatformException like the Fid methods, this
        // variant does delegate to the service.
        mqttServer.setMqttBrokerConfigureEnv(config, length);
    }

    @Override
    public void unregisterFidAutoHalEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void unregisterFidConfigEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void unregisterFidControlEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void unregisterFidDiagEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void unregisterFidInfoEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void unregisterFidLogEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void unregisterFidMcuEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void unregisterFidStatusEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void unregisterFidStrategyEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void unregisterFidVpuEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public void unregisterListener(int topic, IZenviVikCloudMqttListener listener) throws RemoteException {
        // Captures topic the same way registerListener does. The removal therefore reaches
        // mqttServer.unregisterListener with that topic and the stub from the holder.
        listeners.removeCallback(listener, remoteListener -> unregisterRemoteListener(topic, remoteListener));
    }

    @Override
    public boolean unregisterListenerByFid(Context context, int fid, IZenviVikCloudMqttListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    /**
     * The four private helpers let the holder's callback parameters take method references or
     * lambdas. Each makes exactly one service call and lets RemoteException propagate to the
     * public caller.
     */
    private void unregisterRemoteListener(int topic, IBYDCloudMqttListener remoteListener) throws RemoteException {
        mqttServer.unregisterListener(topic, remoteListener);
    }

    private void removeRemoteListener(IBYDCloudMqttListener remoteListener) throws RemoteException {
        mqttServer.removeListener(remoteListener);
    }

    private void registerRemoteListener(int topic, IBYDCloudMqttListener remoteListener) throws RemoteException {
        mqttServer.registerListener(topic, remoteListener);
    }

    private void addRemoteListener(IBYDCloudMqttListener remoteListener) throws RemoteException {
        mqttServer.addListener(remoteListener);
    }

    /**
     * Being a static nested class, it holds no reference to the outer instance. Its stubs forward
     * received data with its qos, and connection status, to the wrapped listener unchanged, on
     * whichever binder thread the service uses to deliver them.
     */
    public static class CloudMqttListeners extends ZenviVikCallbackHolders<IZenviVikCloudMqttListener, IBYDCloudMqttListener> {
        @Override
        public IBYDCloudMqttListener createInnerCallback(final IZenviVikCloudMqttListener listener) {
            return new IBYDCloudMqttListener.Stub() {
                @Override
                @Keep
                public void msgReceived(byte[] data, int qos) throws RemoteException {
                    // The array arrives from the binder call and is handed on as is, without a
                    // copy made here.
                    listener.msgReceived(data, qos);
                }

                @Override
                @Keep
                public void notify_mqtt_connect_status(int status) throws RemoteException {
                    listener.notify_mqtt_connect_status(status);
                }
            };
        }
    }
}
