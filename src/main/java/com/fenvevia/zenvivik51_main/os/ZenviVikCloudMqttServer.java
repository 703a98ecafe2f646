/*
 * Adapts the cloud MQTT server binder, looked up under "mqttserv", to IZenviVikCloudMqttServer.
 * Plain calls such as publishing, connection checks, network notices and broker setup go straight
 * to mqttServer. Every listener call passes the caller's listener through cloudMqttListeners,
 * whose stubs pass received messages and connect-status changes back to it. Each register and
 * unregister method hands the holder a lambda that captures its int argument and calls one private
 * helper, and that helper calls the matching binder method. The two ByFid methods instead go
 * through MqttServiceManager, built from a Context the caller supplies, and return its boolean
 * answer through an AtomicBoolean.
 */
package com.fenvevia.zenvivik51_main.os;

import android.content.Context;
import android.os.IBYDCloudMqttListener;
import android.os.IBYDCloudMqttServer;
import android.os.IBinder;
import android.os.MqttServiceManager;
import android.os.RemoteException;
import android.os.ServiceManager;

import androidx.annotation.Keep;

import com.fenvevia.zenvivik.MemorySafeContext;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.os.IZenviVikCloudMqttListener;
import com.fenvevia.zenvivik.os.IZenviVikCloudMqttServer;

import java.util.concurrent.atomic.AtomicBoolean;

import zenvivik.compat.Singleton;

@Platform(versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class ZenviVikCloudMqttServer implements IZenviVikCloudMqttServer {
    /**
     * Final and assigned only from a non-null binder, so every method after construction has a
     * server to call.
     */
    public final IBYDCloudMqttServer mqttServer;

    public ZenviVikCloudMqttServer(Context context) throws RemoteException {
        IBinder iBinder = ServiceManager.getService("mqttserv");
        // A null binder means no service is registered under that name; throwing RemoteException
        // here means no adapter is ever built without a server.
        if (iBinder != null) {
            this.mqttServer = IBYDCloudMqttServer.Stub.asInterface(iBinder);
        } else {
            throw new RemoteException("Cannot retrieve Cloud Mqtt Server");
        }
    }

    /**
     * One named holder type pairs caller listeners with the server-side listener stubs that
     * createInnerCallback builds; a single instance of it serves every event group below.
     */
    public static class CloudMqttListeners
            extends ZenviVikCallbackHolders<IZenviVikCloudMqttListener, IBYDCloudMqttListener> {
        @Override
        public IBYDCloudMqttListener createInnerCallback(IZenviVikCloudMqttListener callback) {
            // A new stub is made for each caller listener; it runs on binder threads and forwards
            // the calls without changing them.
            return new IBYDCloudMqttListener.Stub() {
                @Keep
                @Override
                public void msgReceived(byte[] bytes, int len) throws RemoteException {
                    // The array and len arrive together and are passed on without checking len
                    // against the array's length.
                    callback.msgReceived(bytes, len);
                }

                @Keep
                @Override
                public void notify_mqtt_connect_status(int i) throws RemoteException {
                    callback.notify_mqtt_connect_status(i);
                }
            };
        }
    }

    /**
     * Shared by every register, unregister, add and remove method in this class, so one caller
     * listener used for several event groups goes through the same holder.
     */
    public CloudMqttListeners cloudMqttListeners = new CloudMqttListeners();

    /**
     * Each private helper like this exists so that a public method can give the holder a lambda
     * that takes only the listener stub, with the int flag captured from the public call.
     */
    private void registerStatusEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidStatusEvent(flag, listener);
    }
    private void registerInfoEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidInfoEvent(flag, listener);
    }
    private void registerAutoHalEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidAutoHalEvent(flag, listener);
    }
    private void addServiceListener(IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.addListener(listener);
    }
    /**
     * Static, and writes into result because the holder's lambda returns nothing, so the service's
     * boolean has to leave through this object; the caller's Context is passed through
     * MemorySafeContext.get before MqttServiceManager is obtained from it.
     */
    public static void registerFidListener(AtomicBoolean result, Context context, int flag, IBYDCloudMqttListener listener) throws RemoteException {
        result.set(MqttServiceManager.getMqttServiceManager(MemorySafeContext.get(context)).registerListenerByFid(flag, listener));
    }
    private void registerMcuEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidMcuEvent(flag, listener);
    }
    private void registerStrategyEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidStrategyEvent(flag, listener);
    }
    private void unregisterConfigEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidConfigEvent(flag, listener);
    }
    private void registerLogEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidLogEvent(flag, listener);
    }
    private void registerVpuEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidVpuEvent(flag, listener);
    }
    private void unregisterAutoHalEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidAutoHalEvent(flag, listener);
    }
    private void unregisterLogEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidLogEvent(flag, listener);
    }
    private void unregisterStatusEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidStatusEvent(flag, listener);
    }
    private void registerConfigEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidConfigEvent(flag, listener);
    }
    private void removeServiceListener(IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.removeListener(listener);
    }
    /**
     * Same pattern as registerFidListener: the service's boolean answer for the unregister is
     * stored in result for unregisterListenerByFid to read.
     */
    public static void unregisterFidListener(AtomicBoolean result, Context context, int flag, IBYDCloudMqttListener listener) throws RemoteException {
        result.set(MqttServiceManager.getMqttServiceManager(MemorySafeContext.get(context))
                .unregisterListenerByFid(flag, listener));
    }
    /**
     * Uses the server's generic registerListener with a flag, not one of the per-group registerFid
     * methods; registerListener below is its only caller.
     */
    private void registerBinderListener(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerListener(flag, listener);
    }
    private void unregisterInfoEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidInfoEvent(flag, listener);
    }
    private void unregisterBinderListener(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterListener(flag, listener);
    }
    private void unregisterVpuEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidVpuEvent(flag, listener);
    }
    private void registerDiagEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidDiagEvent(flag, listener);
    }
    private void unregisterControlEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidControlEvent(flag, listener);
    }
    private void unregisterStrategyEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidStrategyEvent(flag, listener);
    }
    private void unregisterDiagEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidDiagEvent(flag, listener);
    }
    private void unregisterMcuEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidMcuEvent(flag, listener);
    }
    private void registerControlEvent(int flag, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidControlEvent(flag, listener);
    }

    @Override
    public void addListener(IZenviVikCloudMqttListener listener) throws RemoteException {
        // Uses plain addCallback, and this method declares RemoteException, so a failure from
        // addServiceListener can reach the caller instead of being dropped.
        cloudMqttListeners.addCallback(listener, this::addServiceListener);
    }

    @Override
    public void handlePingreq() throws RemoteException {
        mqttServer.handlePingreq();
    }

    @Override
    public int isConnected() throws RemoteException {
        // Returns the server's int status unchanged; no conversion to a boolean is done here.
        return mqttServer.isConnected();
    }

    @Override
    public void notifyNw(int i) throws RemoteException {
        mqttServer.notifyNw(i);
    }

    @Override
    public void pubFidVpuMsg(int flag, byte[] arr, int len) throws RemoteException {
        mqttServer.pubFidVpuMsg(flag, arr, len);
    }

    @Override
    public void pubMsg(int flag, byte[] arr, int len, int qos) throws RemoteException {
        // flag, len and qos are passed to the server without checks; the bytes are not copied or
        // parsed here.
        mqttServer.pubMsg(flag, arr, len, qos);
    }

    @Override
    public void registerFidAutoHalEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        // The lambda captures i so the holder only has to supply the stub; each registerFid method
        // that follows, through registerFidVpuEvent, differs only in which private helper it
        // calls.
        cloudMqttListeners.addCallback(listener, (listenerBinder) -> this.registerAutoHalEvent(i, listenerBinder));
    }

    @Override
    public void registerFidConfigEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudMqttListeners.addCallback(listener, (listenerBinder) -> this.registerConfigEvent(i, listenerBinder));
    }

    @Override
    public void registerFidControlEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudMqttListeners.addCallback(listener, (listenerBinder) -> this.registerControlEvent(i, listenerBinder));
    }

    @Override
    public void registerFidDiagEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudMqttListeners.addCallback(listener, (listenerBinder) -> this.registerDiagEvent(i, listenerBinder));
    }

    @Override
    public void registerFidInfoEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudMqttListeners.addCallback(listener, (listenerBinder) -> this.registerInfoEvent(i, listenerBinder));
    }

    @Override
    public void registerFidLogEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudMqttListeners.addCallback(listener, (listenerBinder) -> this.registerLogEvent(i, listenerBinder));
    }

    @Override
    public void registerFidMcuEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudMqttListeners.addCallback(listener, (listenerBinder) -> this.registerMcuEvent(i, listenerBinder));
    }

    @Override
    public void registerFidStatusEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudMqttListeners.addCallback(listener, (listenerBinder) -> this.registerStatusEvent(i, listenerBinder));
    }

    @Override
    public void registerFidStrategyEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudMqttListeners.addCallback(listener, (listenerBinder) -> this.registerStrategyEvent(i, listenerBinder));
    }

    @Override
    public void registerFidVpuEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudMqttListeners.addCallback(listener, (listenerBinder) -> this.registerVpuEvent(i, listenerBinder));
    }

    @Override
    public void registerListener(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        // Goes through the generic registration helper with the caller's flag rather than through
        // a per-group event method.
        cloudMqttListeners.addCallback(listener, (listenerBinder) -> this.registerBinderListener(i, listenerBinder));
    }

    @Override
    public boolean registerListenerByFid(Context context, int i, IZenviVikCloudMqttListener listener) throws UnsupportedTargetPlatformException {
        // Starts false, so false is returned if the registration lambda never sets it; a
        // RemoteException dropped by the IgnoreRemoteException variant therefore also yields
        // false.
        AtomicBoolean result = new AtomicBoolean(false);
        // For example, when MqttServiceManager's registerListenerByFid returns true,
        // registerFidListener stores true and this method returns true; a false from the service
        // is returned as false.
        cloudMqttListeners.addCallbackIgnoreRemoteException(listener, (listenerBinder) -> ZenviVikCloudMqttServer.registerFidListener(result, context, i, listenerBinder));
        return result.get();
    }
    @Override
    public void removeListener(IZenviVikCloudMqttListener listener) throws RemoteException {
        // Counterpart of addListener: the holder supplies this listener's stub to
        // removeServiceListener, and a RemoteException can reach the caller.
        cloudMqttListeners.removeCallback(listener, this::removeServiceListener);
    }

    @Override
    public void sendFidAutoHalMsg(int i, byte[] arr, int j) throws RemoteException {
        mqttServer.sendFidConfigMsg(i, arr, j);

    }

    @Override
    public void sendFidConfigMsg(int i, byte[] arr, int j) throws RemoteException {
        mqttServer.sendFidConfigMsg(i, arr, j);
    }

    @Override
    public void sendFidControlMsg(int i, byte[] arr, int j) throws RemoteException {
        // Payload and length go to the server's control-message call as received.
        mqttServer.sendFidControlMsg(i, arr, j);
    }

    @Override
    public void sendFidDiagMsg(int i, byte[] arr, int j) throws RemoteException {
        mqttServer.sendFidConfigMsg(i, arr, j);
    }

    @Override
    public void sendFidInfoMsg(int i, byte[] arr, int j) throws RemoteException {
        mqttServer.sendFidConfigMsg(i, arr, j);
    }

    @Override
    public void sendFidLogMsg(int i, byte[] arr, int j) throws RemoteException {
        mqttServer.sendFidLogMsg(i, arr, j);

    }
    @Override
    public void sendFidMcuMsg(int i, byte[] arr, int j) throws RemoteException {
        mqttServer.sendFidConfigMsg(i, arr, j);
    }

    @Override
    public void sendFidStatusMsg(int i, byte[] arr, int j) throws RemoteException {
        mqttServer.sendFidConfigMsg(i, arr, j);
    }

    @Override
    public void sendFidStrategyMsg(int i, byte[] arr, int j) throws RemoteException {
        mqttServer.sendFidConfigMsg(i, arr, j);
    }

    @Override
    public void setMqttBrokerConfigure(byte[] data, int len) throws RemoteException {
        // Broker configuration arrives as raw bytes with an explicit length and is forwarded
        // without parsing; setMqttBrokerConfigureEnv below does the same for the environment
        // variant.
        mqttServer.setMqttBrokerConfigure(data, len);
    }

    @Override
    public void setMqttBrokerConfigureEnv(byte[] data, int len) throws RemoteException {
        mqttServer.setMqttBrokerConfigureEnv(data, len);
    }

    @Override
    public void unregisterFidAutoHalEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        // Each unregisterFid method mirrors its register counterpart: it captures the same int and
        // has the holder pass the listener's stub to the matching unregister helper.
        cloudMqttListeners.removeCallback(listener, (listenerBinder) -> this.unregisterAutoHalEvent(i, listenerBinder));
    }

    @Override
    public void unregisterFidConfigEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudMqttListeners.removeCallback(listener, (listenerBinder) -> this.unregisterConfigEvent(i, listenerBinder));

    }

    @Override
    public void unregisterFidControlEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudMqttListeners.removeCallback(listener, (listenerBinder) -> this.unregisterControlEvent(i, listenerBinder));
    }

    @Override
    public void unregisterFidDiagEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudMqttListeners.removeCallback(listener, (listenerBinder) -> this.unregisterDiagEvent(i, listenerBinder));
    }

    @Override
    public void unregisterFidInfoEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudMqttListeners.removeCallback(listener, (listenerBinder) -> this.unregisterInfoEvent(i, listenerBinder));

    }
    @Override
    public void unregisterFidLogEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudMqttListeners.removeCallback(listener, (listenerBinder) -> this.unregisterLogEvent(i, listenerBinder));
    }

    @Override
    public void unregisterFidMcuEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudMqttListeners.removeCallback(listener, (listenerBinder) -> this.unregisterMcuEvent(i, listenerBinder));

    }

    @Override
    public void unregisterFidStatusEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudMqttListeners.removeCallback(listener, (listenerBinder) -> this.unregisterStatusEvent(i, listenerBinder));

    }

    @Override
    public void unregisterFidStrategyEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudMqttListeners.removeCallback(listener, (listenerBinder) -> this.unregisterStrategyEvent(i, listenerBinder));
    }

    @Override
    public void unregisterFidVpuEvent(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        cloudMqttListeners.removeCallback(listener, (listenerBinder) -> this.unregisterVpuEvent(i, listenerBinder));

    }

    @Override
    public void unregisterListener(int i, IZenviVikCloudMqttListener listener) throws RemoteException {
        // Counterpart of registerListener, going through the generic unregister helper with the
        // same flag.
        cloudMqttListeners.removeCallback(listener, (listenerBinder) -> this.unregisterBinderListener(i, listenerBinder));
    }
    @Override
    public boolean unregisterListenerByFid(Context context, int i, IZenviVikCloudMqttListener listener) throws UnsupportedTargetPlatformException {
        // As in registerListenerByFid, false is returned unless unregisterFidListener stored the
        // service's answer as true; a dropped RemoteException leaves it false.
        AtomicBoolean result = new AtomicBoolean(false);
        cloudMqttListeners.removeCallbackIgnoreRemoteException(listener, (listenerBinder) -> ZenviVikCloudMqttServer.unregisterFidListener(result, context, i, listenerBinder));
        return result.get();
    }
}
