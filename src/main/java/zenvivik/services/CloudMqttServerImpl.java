/*
 * Connects the ZenviVik cloud MQTT interface to the platform service registered as "mqttserv". The
 * AIDL proxy is fetched once in the constructor, which throws RemoteException if no binder is
 * registered under that name. Ping, connection status, network notification, publishing and broker
 * configuration go straight to that proxy. Listener calls go through listenerHolder, which wraps
 * each ZenviVik listener in an IBYDCloudMqttListener stub and hands it to one of four private
 * helpers. Every method whose name contains Fid throws UnsupportedTargetPlatformException without
 * touching the proxy.
 */
package zenvivik.services;

import android.content.Context;
import android.os.IBYDCloudMqttListener;
import android.os.IBYDCloudMqttServer;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.os.IZenviVikCloudMqttListener;
import com.fenvevia.zenvivik.os.IZenviVikCloudMqttServer;

import zenvivik.compat.Singleton;

@Platform(versions = "Di3.0_3.5UI")
@Singleton(singleton = true)
public class CloudMqttServerImpl implements IZenviVikCloudMqttServer {
    /**
     * Fetched once and reused by every supported call; nothing in this class looks the service up
     * again.
     */
    public final IBYDCloudMqttServer cloudMqttServer;

    public CloudMqttServerImpl(Context context) throws RemoteException {
        // getService yields null when nothing is registered under the name. The check below turns
        // that into a RemoteException at construction, so the proxy is never built from a null
        // binder.
        IBinder binder = ServiceManager.getService("mqttserv");
        if (binder == null) {
            throw new RemoteException("Cannot retrieve Cloud Mqtt Server");
        }

        cloudMqttServer = IBYDCloudMqttServer.Stub.asInterface(binder);
    }

    // Wraps ZenviVik listeners into the platform's binder callbacks.
    public static class CloudMqttListenerHolder extends ZenviVikCallbackHolders<IZenviVikCloudMqttListener, IBYDCloudMqttListener> {
        @Override
        public IBYDCloudMqttListener createInnerCallback(IZenviVikCloudMqttListener listener) {
            // Each createInnerCallback call makes a new stub. It passes the message bytes with
            // their separate length, and the connection status int, to the ZenviVik listener
            // unchanged.
            return new IBYDCloudMqttListener.Stub() {
                @Override
                public void msgReceived(byte[] msg, int length) throws RemoteException {
                    listener.msgReceived(msg, length);
                }

                @Override
                public void notify_mqtt_connect_status(int status) throws RemoteException {
                    listener.notify_mqtt_connect_status(status);
                }
            };
        }
    }

    /**
     * One holder serves addListener, registerListener, removeListener and unregisterListener
     * alike, so all four paths share its mapping from ZenviVik listeners to stubs.
     */
    public CloudMqttListenerHolder listenerHolder = new CloudMqttListenerHolder();

    /**
     * Wraps the proxy call so it can be handed to the holder as this::addServerListener; the other
     * three private helpers follow the same pattern.
     */
    private void addServerListener(IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.addListener(listener);
    }

    @Override
    public void addListener(IZenviVikCloudMqttListener listener) throws RemoteException {
        // This uses addCallback, not the addCallbackIgnoreRemoteException variant the other
        // managers use, and the method declares RemoteException.
        listenerHolder.addCallback(listener, this::addServerListener);
    }

    @Override
    public void handlePingreq() throws RemoteException {
        cloudMqttServer.handlePingreq();
    }

    @Override
    public int isConnected() throws RemoteException {
        // The service's int status is returned as is, with no conversion to a boolean.
        return cloudMqttServer.isConnected();
    }

    @Override
    public void notifyNw(int status) throws RemoteException {
        cloudMqttServer.notifyNw(status);
    }

    @Override
    public void pubFidVpuMsg(int i, byte[] bytes, int i1) throws RemoteException, UnsupportedTargetPlatformException {
        // pubFidVpuMsg has no platform counterpart here; use pubMsg, which takes four arguments
        // instead of three.
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void pubMsg(int i, byte[] bytes, int i1, int i2) throws RemoteException {
        // The four arguments reach the platform pubMsg in the same order, unchanged.
        cloudMqttServer.pubMsg(i, bytes, i1, i2);
    }

    @Override
    public void registerFidAutoHalEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        // This method and the other Fid register methods throw before using listenerHolder, so no
        // stub is created or stored for the listener.
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void registerFidConfigEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void registerFidControlEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void registerFidDiagEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void registerFidInfoEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void registerFidLogEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void registerFidMcuEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void registerFidStatusEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void registerFidStrategyEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void registerFidVpuEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    private void registerServerListener(int i, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.registerListener(i, listener);
    }

    @Override
    public void registerListener(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        // i is captured by the lambda, so the holder sees a one-argument callback. i only reaches
        // the platform through registerServerListener.
        listenerHolder.addCallback(listener, iBYDListener -> registerServerListener(i, iBYDListener));
    }

    @Override
    public boolean registerListenerByFid(Context context, int i, IZenviVikCloudMqttListener iCarMqttListener) throws UnsupportedTargetPlatformException {
        // The Context is not used; the method throws before any lookup.
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    private void removeServerListener(IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.removeListener(listener);
    }

    @Override
    public void removeListener(IZenviVikCloudMqttListener listener) throws RemoteException {
        // Removal looks up the stub that addListener or registerListener created for this ZenviVik
        // listener.
        listenerHolder.removeCallback(listener, this::removeServerListener);
    }

    @Override
    public void sendFidAutoHalMsg(int i, byte[] bytes, int i1) throws RemoteException, UnsupportedTargetPlatformException {
        // All nine sendFid methods throw this way, and none of them sends anything to the service.
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void sendFidConfigMsg(int i, byte[] bytes, int i1) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void sendFidControlMsg(int i, byte[] bytes, int i1) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void sendFidDiagMsg(int i, byte[] bytes, int i1) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void sendFidInfoMsg(int i, byte[] bytes, int i1) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void sendFidLogMsg(int i, byte[] bytes, int i1) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void sendFidMcuMsg(int i, byte[] bytes, int i1) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void sendFidStatusMsg(int i, byte[] bytes, int i1) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void sendFidStrategyMsg(int i, byte[] bytes, int i1) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void setMqttBrokerConfigure(byte[] data, int length) throws RemoteException {
        // data and length are passed separately, and this class does not check that length fits
        // within data.
        cloudMqttServer.setMqttBrokerConfigure(data, length);
    }

    @Override
    public void setMqttBrokerConfigureEnv(byte[] data, int length) throws RemoteException {
        cloudMqttServer.setMqttBrokerConfigureEnv(data, length);
    }

    @Override
    public void unregisterFidAutoHalEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        // The Fid unregister methods throw just as the register ones do, so there is never a Fid
        // registration here to undo.
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void unregisterFidConfigEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void unregisterFidControlEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void unregisterFidDiagEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void unregisterFidInfoEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void unregisterFidLogEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void unregisterFidMcuEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void unregisterFidStatusEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void unregisterFidStrategyEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void unregisterFidVpuEvent(int i, IZenviVikCloudMqttListener iCarMqttListener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    private void unregisterServerListener(int i, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.unregisterListener(i, listener);
    }

    @Override
    public void unregisterListener(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        // The holder is keyed only by the listener. The captured i reaches only the platform
        // unregisterListener, so it must match the i used in registerListener.
        listenerHolder.removeCallback(listener, iBYDListener -> unregisterServerListener(i, iBYDListener));
    }

    @Override
    public boolean unregisterListenerByFid(Context context, int i, IZenviVikCloudMqttListener iCarMqttListener) throws UnsupportedTargetPlatformException {
        // Like registerListenerByFid, this ignores its arguments and always throws.
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }
}
