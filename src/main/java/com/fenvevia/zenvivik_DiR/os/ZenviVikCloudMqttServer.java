/*
 * Bridges the ZenviVik cloud MQTT interface to the binder service registered as "mqttserv". That
 * service is fetched once in the constructor and kept in mqttServer. Send, publish,
 * broker-configuration and status calls go straight to that proxy, and six of the send methods
 * reuse sendFidConfigMsg. Listener methods go through the shared listeners holder, which wraps
 * each ZenviVik listener in a platform stub and passes it to a private do* helper that calls the
 * matching register or unregister method, with fid captured by a lambda. registerListenerByFid and
 * unregisterListenerByFid go through MqttServiceManager instead and return a boolean.
 */
package com.fenvevia.zenvivik_DiR.os;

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

/**
 * Adapter from IZenviVikCloudMqttServer onto the "mqttserv" binder service, for DiR_RUI only. Most
 * methods forward one to one, and service errors reach the caller as RemoteException.
 */
@Platform(
  versions = {"DiR_RUI"}
)
@Singleton(
  singleton = true
)
public class ZenviVikCloudMqttServer implements IZenviVikCloudMqttServer {

    // Wraps each ZenviVik listener in a platform stub. msgReceived passes the byte array and ack
    // value through unchanged, and notify_mqtt_connect_status does the same with the status int.
    public static class CloudMqttListeners extends ZenviVikCallbackHolders<IZenviVikCloudMqttListener, IBYDCloudMqttListener> {
        @Override
        public IBYDCloudMqttListener createInnerCallback(IZenviVikCloudMqttListener listener) {
            return new IBYDCloudMqttListener.Stub() {
                @Keep
                @Override
                public void msgReceived(byte[] data, int ack) throws RemoteException {
                    listener.msgReceived(data, ack);
                }

                @Keep
                @Override
                public void notify_mqtt_connect_status(int connectStatus) throws RemoteException {
                    listener.notify_mqtt_connect_status(connectStatus);
                }
            };
        }
    }
    // Bound once in the constructor and never replaced, so every forwarding call below goes to the
    // proxy obtained at construction time.
    public final IBYDCloudMqttServer mqttServer;

    // One holder serves every register and unregister path, including the per-fid event kinds and
    // the by-fid calls.
    public CloudMqttListeners listeners = new CloudMqttListeners();

    public ZenviVikCloudMqttServer(Context context) throws RemoteException {
        IBinder service = ServiceManager.getService("mqttserv");
        // A missing service makes construction fail with RemoteException, so an instance never
        // exists with a null mqttServer.
        if (service == null) {
            throw new RemoteException("Cannot retrieve Cloud Mqtt Server");
        } else {
            // asInterface gives the local object when the binder lives in this process and a proxy
            // otherwise.
            this.mqttServer = IBYDCloudMqttServer.Stub.asInterface(service);
        }
    }

    @Override
    public void pubFidVpuMsg(int fid, byte[] msg, int qos) throws RemoteException {
        // fid, payload and qos are forwarded as given, with no local check of qos.
        mqttServer.pubFidVpuMsg(fid, msg, qos);
    }

    @Override
    public void pubMsg(int fid, byte[] data, int Qos, int timeToLiveSecond) throws RemoteException {
        // Like pubFidVpuMsg, but it also passes a time-to-live in seconds through unchanged.
        mqttServer.pubMsg(fid, data, Qos, timeToLiveSecond);
    }

    @Override
    public void sendFidConfigMsg(int fid, byte[] msg, int qos) throws RemoteException {
        // This is the config channel that sendFidInfoMsg, sendFidMcuMsg, sendFidDiagMsg,
        // sendFidStatusMsg, sendFidStrategyMsg and sendFidAutoHalMsg also use, so a change here
        // reaches all seven.
        mqttServer.sendFidConfigMsg(fid, msg, qos);
    }

    // Sent through the config channel.
    @Override
    public void sendFidInfoMsg(int fid, byte[] msg, int qos) throws RemoteException {
        mqttServer.sendFidConfigMsg(fid, msg, qos);
    }

    @Override
    public void setMqttBrokerConfigure(byte[] brokerConfig, int brokerConfig_size) throws RemoteException {
        // The size is passed alongside the array and is not compared with brokerConfig.length
        // here, so the service receives both as given.
        mqttServer.setMqttBrokerConfigure(brokerConfig, brokerConfig_size);
    }

    // Sent through the config channel.
    @Override
    public void sendFidMcuMsg(int fid, byte[] msg, int qos) throws RemoteException {
        mqttServer.sendFidConfigMsg(fid, msg, qos);
    }

    // Sent through the config channel.
    @Override
    public void sendFidDiagMsg(int fid, byte[] msg, int qos) throws RemoteException {
        mqttServer.sendFidConfigMsg(fid, msg, qos);
    }

    @Override
    public void sendFidLogMsg(int fid, byte[] msg, int qos) throws RemoteException {
        // Log messages keep their own service call instead of the config channel.
        mqttServer.sendFidLogMsg(fid, msg, qos);
    }

    @Override
    public void sendFidControlMsg(int fid, byte[] msg, int qos) throws RemoteException {
        // Control messages also keep their own service call.
        mqttServer.sendFidControlMsg(fid, msg, qos);
    }

    // Sent through the config channel.
    @Override
    public void sendFidStatusMsg(int fid, byte[] msg, int qos) throws RemoteException {
        mqttServer.sendFidConfigMsg(fid, msg, qos);
    }

    // Sent through the config channel.
    @Override
    public void sendFidStrategyMsg(int fid, byte[] msg, int qos) throws RemoteException {
        mqttServer.sendFidConfigMsg(fid, msg, qos);
    }

    // Sent through the config channel.
    @Override
    public void sendFidAutoHalMsg(int fid, byte[] msg, int qos) throws RemoteException {
        mqttServer.sendFidConfigMsg(fid, msg, qos);
    }

    @Override
    public void setMqttBrokerConfigureEnv(byte[] brokerConfig, int brokerConfig_size) throws RemoteException {
        // Takes the same two arguments as setMqttBrokerConfigure and passes them through in the
        // same way.
        mqttServer.setMqttBrokerConfigureEnv(brokerConfig, brokerConfig_size);
    }

    @Override
    public int isConnected() throws RemoteException {
        // Returns the service's int unchanged, with no conversion to a boolean.
        return mqttServer.isConnected();
    }

    @Override
    public void notifyNw(int netStatus) throws RemoteException {
        // The network status int is forwarded as it is, and this class keeps no connection state
        // of its own.
        mqttServer.notifyNw(netStatus);
    }

    @Override
    public void handlePingreq() throws RemoteException {
        mqttServer.handlePingreq();
    }

    @Override
    public void addListener(IZenviVikCloudMqttListener listener) throws RemoteException {
        // The holder wraps the listener and calls doAddListener with the stub. addCallback is used
        // rather than the ignoring variant, and this method declares RemoteException, so service
        // failures can reach the caller.
        listeners.addCallback(listener, this::doAddListener);
    }

    @Override
    public void removeListener(IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.removeCallback(listener, this::doRemoveListener);
    }

    @Override
    public void unregisterListener(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        // fid is handed to doUnregisterListener as the point id, so this undoes a registerListener
        // made with the same number.
        listeners.removeCallback(listener, newListener -> doUnregisterListener(fid, newListener));
    }

    @Override
    public boolean unregisterListenerByFid(Context context, int fid, IZenviVikCloudMqttListener listener) throws UnsupportedTargetPlatformException {
        // A lambda cannot assign a local variable, so the answer is carried out in an
        // AtomicBoolean. It starts false, so false is returned unless unregisterByFid runs and
        // stores the manager's result.
        AtomicBoolean ret = new AtomicBoolean(false);
        listeners.removeCallbackIgnoreRemoteException(listener, newListener -> unregisterByFid(ret, context, fid, newListener));
        return ret.get();
    }

    @Override
    public void registerFidDiagEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        // This is the pattern for every per-fid event kind. The holder supplies the wrapped
        // listener and the lambda adds the captured fid. For example, registerFidDiagEvent(7, l)
        // ends in mqttServer.registerFidDiagEvent(7, the stub made for l).
        listeners.addCallback(listener, newListener -> doRegisterFidDiag(fid, newListener));
    }

    @Override
    public void registerFidInfoEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.addCallback(listener, newListener -> doRegisterFidInfo(fid, newListener));
    }

    @Override
    public void registerFidMcuEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.addCallback(listener, newListener -> doRegisterFidMcu(fid, newListener));
    }

    @Override
    public void registerFidVpuEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.addCallback(listener, newListener -> doRegisterFidVpu(fid, newListener));
    }

    @Override
    public void unregisterFidDiagEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        // Unregistering goes through the same holder, so the service gets a platform listener from
        // the holder together with fid, never the ZenviVik listener.
        listeners.removeCallback(listener, newListener -> doUnregisterFidDiag(fid, newListener));
    }

    @Override
    public void unregisterFidInfoEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.removeCallback(listener, newListener -> doUnregisterFidInfo(fid, newListener));
    }

    @Override
    public void unregisterFidMcuEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.removeCallback(listener, newListener -> doUnregisterFidMcu(fid, newListener));
    }

    @Override
    public void unregisterFidVpuEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.removeCallback(listener, newListener -> doUnregisterFidVpu(fid, newListener));
    }

    @Override
    public void registerFidControlEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.addCallback(listener, newListener -> doRegisterFidControl(fid, newListener));
    }

    @Override
    public void registerFidStatusEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.addCallback(listener, newListener -> doRegisterFidStatus(fid, newListener));
    }

    @Override
    public void registerFidStrategyEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.addCallback(listener, newListener -> doRegisterFidStrategy(fid, newListener));
    }

    @Override
    public void unregisterFidControlEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.removeCallback(listener, newListener -> doUnregisterFidControl(fid, newListener));
    }

    @Override
    public void unregisterFidStatusEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.removeCallback(listener, newListener -> doUnregisterFidStatus(fid, newListener));
    }

    @Override
    public void unregisterFidStrategyEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.removeCallback(listener, newListener -> doUnregisterFidStrategy(fid, newListener));
    }

    @Override
    public void registerFidLogEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.addCallback(listener, newListener -> doRegisterFidLog(fid, newListener));
    }

    @Override
    public void unregisterFidLogEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.removeCallback(listener, newListener -> doUnregisterFidLog(fid, newListener));
    }

    @Override
    public void registerFidConfigEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.addCallback(listener, newListener -> doRegisterFidConfig(fid, newListener));
    }

    @Override
    public void unregisterFidConfigEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.removeCallback(listener, newListener -> doUnregisterFidConfig(fid, newListener));
    }

    @Override
    public void registerListener(int pointId, IZenviVikCloudMqttListener listener) throws RemoteException {
        // The int is passed as pointId here, and unregisterListener takes the same number under
        // the name fid.
        listeners.addCallback(listener, newListener -> doRegisterListener(pointId, newListener));
    }

    @Override
    public boolean registerListenerByFid(Context context, int fid, IZenviVikCloudMqttListener listener) throws UnsupportedTargetPlatformException {
        // Mirrors unregisterListenerByFid: it stays false unless registerByFid runs and stores the
        // manager's answer, and this path uses MqttServiceManager, not mqttServer.
        AtomicBoolean ret = new AtomicBoolean(false);
        listeners.addCallbackIgnoreRemoteException(listener, newListener -> registerByFid(ret, context, fid, newListener));
        return ret.get();
    }

    @Override
    public void registerFidAutoHalEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.addCallback(listener, newListener -> doRegisterFidAutoHal(fid, newListener));
    }

    @Override
    public void unregisterFidAutoHalEvent(int fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.removeCallback(listener, newListener -> doUnregisterFidAutoHal(fid, newListener));
    }

    // The do* helpers below fit each service method to the one-argument shape the holder calls;
    // the per-fid ones get fid from the calling lambda.
    private void doAddListener(IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.addListener(listener);
    }

    private void doRemoveListener(IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.removeListener(listener);
    }

    private void doRegisterListener(int pointId, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerListener(pointId, listener);
    }

    private void doUnregisterListener(int pointId, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterListener(pointId, listener);
    }

    // Static, and it uses an MqttServiceManager obtained per call from the given Context after
    // MemorySafeContext.get, not the mqttServer proxy. The manager's boolean is written into
    // result for the caller to read.
    public static void registerByFid(AtomicBoolean result, Context context, int fid, IBYDCloudMqttListener listener) throws RemoteException {
        MqttServiceManager mqttServiceManager = MqttServiceManager.getMqttServiceManager(MemorySafeContext.get(context));
        result.set(mqttServiceManager.registerListenerByFid(fid, listener));
    }

    // Counterpart of registerByFid that stores the manager's unregister result in result.
    public static void unregisterByFid(AtomicBoolean result, Context context, int fid, IBYDCloudMqttListener listener) throws RemoteException {
        MqttServiceManager mqttServiceManager = MqttServiceManager.getMqttServiceManager(MemorySafeContext.get(context));
        result.set(mqttServiceManager.unregisterListenerByFid(fid, listener));
    }


    // Each helper calls the service method of the same event kind; for example, the diag register
    // helper calls registerFidDiagEvent.
    private void doRegisterFidDiag(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidDiagEvent(fid, listener);
    }

    private void doRegisterFidInfo(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidInfoEvent(fid, listener);
    }

    private void doRegisterFidMcu(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidMcuEvent(fid, listener);
    }

    private void doRegisterFidVpu(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidVpuEvent(fid, listener);
    }

    private void doUnregisterFidDiag(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidDiagEvent(fid, listener);
    }

    private void doUnregisterFidInfo(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidInfoEvent(fid, listener);
    }

    private void doUnregisterFidMcu(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidMcuEvent(fid, listener);
    }

    private void doUnregisterFidVpu(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidVpuEvent(fid, listener);
    }
    private void doRegisterFidControl(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidControlEvent(fid, listener);
    }

    private void doRegisterFidStatus(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidStatusEvent(fid, listener);
    }

    private void doRegisterFidStrategy(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidStrategyEvent(fid, listener);
    }

    private void doUnregisterFidControl(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidControlEvent(fid, listener);
    }

    private void doUnregisterFidStatus(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidStatusEvent(fid, listener);
    }

    private void doUnregisterFidStrategy(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidStrategyEvent(fid, listener);
    }
    private void doRegisterFidLog(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidLogEvent(fid, listener);
    }
    private void doUnregisterFidLog(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidLogEvent(fid, listener);
    }

    private void doRegisterFidConfig(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidConfigEvent(fid, listener);
    }

    private void doUnregisterFidConfig(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidConfigEvent(fid, listener);
    }

    // AutoHal events have their own register and unregister service calls, even though
    // sendFidAutoHalMsg sends through the config channel.
    private void doRegisterFidAutoHal(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.registerFidAutoHalEvent(fid, listener);
    }

    private void doUnregisterFidAutoHal(int fid, IBYDCloudMqttListener listener) throws RemoteException {
        mqttServer.unregisterFidAutoHalEvent(fid, listener);
    }
}
