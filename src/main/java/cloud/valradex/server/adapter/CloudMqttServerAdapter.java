/*
 * Adapts the vehicle's cloud MQTT system service, reached as the binder named "mqttserv", to the
 * IZenviVikCloudMqttServer interface for the Di3.0_3.0UI platform. The constructor resolves the
 * binder once, and the plain calls (ping, connection state, network state, publishing, broker
 * configuration) then forward straight to that proxy. Listener calls go through a ListenerHolder,
 * which wraps each caller's listener in a service-side Stub and hands the wrapped listener to the
 * private helpers that register or remove it on the service. Every per-category FID send, register
 * and unregister method, and the ByFid and Env variants, throws UnsupportedTargetPlatformException
 * instead of calling the service.
 */
package cloud.valradex.server.adapter;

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

@Singleton(
        singleton=true
)
@Platform(versions={"Di3.0_3.0UI"})
public class CloudMqttServerAdapter implements IZenviVikCloudMqttServer {

    // Binder proxy for the system service, set once in the constructor and never null after it,
    // because a missing service aborts construction.
    public final IBYDCloudMqttServer mqttServer;

    // Holds the pairing between caller listeners and their service-side wrappers, so that removal
    // calls can reach the wrapper that was registered earlier.
    public ListenerHolder callbacks = new ListenerHolder();

    public CloudMqttServerAdapter(Context ctx) throws RemoteException {
        // The lookup is by service name, and it returns null when no service is registered under
        // that name on this device.
        IBinder binder = ServiceManager.getService("mqttserv");
        // Throwing here fails construction, so no adapter can exist with a null proxy that would
        // only fail later on the first call.
        if (binder == null) {
            throw new RemoteException("Cannot retrieve Cloud Mqtt Server");
        }

        // asInterface gives a proxy that marshals calls across processes, or the local object when
        // the service lives in the same process.
        mqttServer = IBYDCloudMqttServer.Stub.asInterface(binder);
    }

    @Override
    public void addListener(IZenviVikCloudMqttListener listener) throws RemoteException {
        // The holder receives the caller's listener, and the method reference is called with the
        // wrapper listener the holder supplies, which addRemote then adds to the service.
        callbacks.addCallback(listener, this::addRemote);
    }

    @Override
    public void handlePingreq() throws RemoteException {
        // Forwarded unchanged, so a RemoteException from the service reaches the caller.
        mqttServer.handlePingreq();
    }

    @Override
    public int isConnected() throws RemoteException {
        // Returns the service's raw int state as is, with no mapping to a boolean or enum here.
        return mqttServer.isConnected();
    }

    @Override
    public void notifyNw(int networkState) throws RemoteException {
        // The network state code goes to the service unchanged.
        mqttServer.notifyNw(networkState);
    }

    @Override
    public void pubFidVpuMsg(int fid, byte[] data, int length) throws RemoteException, UnsupportedTargetPlatformException {
        // No service call is made, so callers must catch UnsupportedTargetPlatformException on
        // this platform rather than expect a no-op.
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void pubMsg(int fid, byte[] data, int length, int flag) throws RemoteException {
        // All four arguments pass through as given, and length is not checked against data.length
        // here.
        mqttServer.pubMsg(fid, data, length, flag);
    }

    @Override
    public void registerFidAutoHalEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        // Each per-category registerFid...Event method from here through registerFidVpuEvent
        // throws the same way, so on this platform FID listeners are registered only through
        // registerListener.
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void registerFidConfigEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void registerFidControlEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void registerFidDiagEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void registerFidInfoEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void registerFidLogEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void registerFidMcuEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void registerFidStatusEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void registerFidStrategyEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void registerFidVpuEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void registerListener(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        // The lambda captures fid, so the service registers the wrapper listener for that one FID,
        // while addListener registers it with no FID.
        callbacks.addCallback(listener, it -> registerRemote(fid, it));
    }

    @Override
    public boolean registerListenerByFid(Context context, int fid, IZenviVikCloudMqttListener listener) throws UnsupportedTargetPlatformException {
        // Returns nothing and calls nothing, since the exception is thrown before any work.
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void removeListener(IZenviVikCloudMqttListener listener) throws RemoteException {
        // The holder supplies the wrapper for this listener, and removeRemote asks the service to
        // drop it.
        callbacks.removeCallback(listener, this::removeRemote);
    }

    @Override
    public void sendFidAutoHalMsg(int fid, byte[] data, int length) throws RemoteException, UnsupportedTargetPlatformException {
        // Each sendFid...Msg method from here through sendFidStrategyMsg throws without sending,
        // so pubMsg is the only path for outgoing data in this adapter.
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void sendFidConfigMsg(int fid, byte[] data, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void sendFidControlMsg(int fid, byte[] data, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void sendFidDiagMsg(int fid, byte[] data, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void sendFidInfoMsg(int fid, byte[] data, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void sendFidLogMsg(int fid, byte[] data, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void sendFidMcuMsg(int fid, byte[] data, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void sendFidStatusMsg(int fid, byte[] data, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void sendFidStrategyMsg(int fid, byte[] data, int length) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void setMqttBrokerConfigure(byte[] config, int length) throws RemoteException {
        // The config bytes and the separate length go to the service unchanged.
        mqttServer.setMqttBrokerConfigure(config, length);
    }

    @Override
    public void setMqttBrokerConfigureEnv(byte[] config, int length) throws RemoteException {
        // The Env variant throws too, so only setMqttBrokerConfigure reaches the service.
        throw new UnsupportedTargetPlatformException("Di3.0 没有这个接口!");
    }

    @Override
    public void unregisterFidAutoHalEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        // The unregisterFid...Event methods mirror the register ones and all throw, leaving
        // unregisterListener as the matching removal path.
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void unregisterFidConfigEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void unregisterFidControlEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void unregisterFidDiagEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void unregisterFidInfoEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void unregisterFidLogEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void unregisterFidMcuEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void unregisterFidStatusEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void unregisterFidStrategyEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void unregisterFidVpuEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    @Override
    public void unregisterListener(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        // The same fid must be passed here as was used in registerListener, because the service
        // call is keyed by fid together with the wrapper listener.
        callbacks.removeCallback(listener, it -> unregisterRemote(fid, it));
    }

    @Override
    public boolean unregisterListenerByFid(Context context, int fid, IZenviVikCloudMqttListener listener) throws UnsupportedTargetPlatformException {
        // Throws in the same way as registerListenerByFid, so the pair stays consistent.
        throw new UnsupportedTargetPlatformException("Di3.0 不存在此接口！");
    }

    // A RemoteException is printed here and not rethrown, so unregisterListener returns normally
    // even when the service call fails. removeRemote behaves the same way; registerRemote and
    // addRemote print and then rethrow.
    private void unregisterRemote(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        try {
            // fid and the wrapper are forwarded exactly as the holder passes them in.
            mqttServer.unregisterListener(fid, listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void removeRemote(IBYDCloudMqttListener listener) throws RemoteException {
        try {
            // Removes the wrapper from the service, which pairs with addRemote for listeners that
            // were added without an FID.
            mqttServer.removeListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void registerRemote(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        try {
            // Rethrowing below lets the RemoteException reach the holder's addCallback, and
            // through it the caller of registerListener.
            mqttServer.registerListener(fid, listener);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw e;
        }

    }

    private void addRemote(IBYDCloudMqttListener listener) throws RemoteException {
        try {
            // Rethrown after printing, so a failed add surfaces to the caller of addListener.
            mqttServer.addListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw e;
        }
    }

    // Fixes the holder's two type parameters, the caller-facing listener type and the
    // service-facing one, and supplies only the wrapping step.
    public static class ListenerHolder extends ZenviVikCallbackHolders<IZenviVikCloudMqttListener, IBYDCloudMqttListener> {

        @Override
        public IBYDCloudMqttListener createInnerCallback(IZenviVikCloudMqttListener listener) {
            return new IBYDCloudMqttListener.Stub() {

                @Override
                public void msgReceived(byte[] data, int size) throws RemoteException {
                    // The byte array and size reach the caller's listener unchanged, and any
                    // RemoteException it throws propagates out of this Stub method.
                    listener.msgReceived(data, size);
                }

                @Override
                public void notify_mqtt_connect_status(int status) throws RemoteException {
                    // The status int is forwarded to the caller's listener as is, with no
                    // translation.
                    listener.notify_mqtt_connect_status(status);
                }
            };
        }
    }
}
