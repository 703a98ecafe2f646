/*
 * Adapts the cloud MQTT Binder service to IZenviVikCloudMqttServer. The constructor resolves the
 * "mqttserv" binder into a service proxy, and the send, publish, network and broker-config calls
 * forward to that proxy directly. The plain and per-event-kind listener calls go through the one
 * CloudMqttListeners holder, which wraps the caller's listener in a service-side stub and hands
 * that stub to a lambda or private helper that makes the actual service call. The by-fid pair uses
 * the same holder but reaches the service through MqttServiceManager built from a Context, and
 * reports the service's answer through an AtomicBoolean.
 */
package com.fenvevia.zenvivik51.os;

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

@Singleton(singleton = true)
@Platform(versions = {"Di5.1_5.0UI"}, isDecoupled = true)
public class ZenviVikCloudMqttServer implements IZenviVikCloudMqttServer {
    // Never null once an instance exists, because the constructor throws before assigning it when
    // the binder lookup returns null.
    public final IBYDCloudMqttServer cloudMqttServer;
    // Shared by the listener paths below, so a caller listener registered for several event kinds
    // is handed to this same holder each time.
    public CloudMqttListeners listeners = new CloudMqttListeners();

    public ZenviVikCloudMqttServer(Context context) throws RemoteException {
        // The lookup happens once here; later calls reuse the proxy made from this binder rather
        // than looking the service up again.
        IBinder service = ServiceManager.getService("mqttserv");
        if (service == null) {
            throw new RemoteException("Cannot retrieve Cloud Mqtt Server");
        }
        // asInterface returns the local object if the service lives in this process, otherwise a
        // proxy that sends each call over Binder.
        cloudMqttServer = IBYDCloudMqttServer.Stub.asInterface(service);
    }

    @Override
    public int isConnected() throws RemoteException {
        return cloudMqttServer.isConnected();
    }

    @Override
    public void notifyNw(int connectivity) throws RemoteException {
        cloudMqttServer.notifyNw(connectivity);
    }

    @Override
    public void handlePingreq() throws RemoteException {
        cloudMqttServer.handlePingreq();
    }

    @Override
    public void setMqttBrokerConfigure(byte[] rawBuffer, int length) throws RemoteException {
        // rawBuffer and length go to the service together, so length must describe how much of
        // rawBuffer holds the configuration; nothing here compares it with rawBuffer.length.
        cloudMqttServer.setMqttBrokerConfigure(rawBuffer, length);
    }

    @Override
    public void setMqttBrokerConfigureEnv(byte[] rawBuffer, int envId) throws RemoteException {
        // Unlike the call above, this one carries an envId instead of a length, so the service
        // receives the whole array.
        cloudMqttServer.setMqttBrokerConfigureEnv(rawBuffer, envId);
    }

    @Override
    public void sendFidStatusMsg(int topic, byte[] payload, int publishFlags) throws RemoteException {
        cloudMqttServer.sendFidConfigMsg(topic, payload, publishFlags);
    }

    @Override
    public void sendFidControlMsg(int topic, byte[] payload, int publishFlags) throws RemoteException {
        cloudMqttServer.sendFidControlMsg(topic, payload, publishFlags);
    }

    @Override
    public void sendFidConfigMsg(int topic, byte[] payload, int publishFlags) throws RemoteException {
        cloudMqttServer.sendFidConfigMsg(topic, payload, publishFlags);
    }

    @Override
    public void sendFidInfoMsg(int topic, byte[] payload, int publishFlags) throws RemoteException {
        cloudMqttServer.sendFidConfigMsg(topic, payload, publishFlags);
    }

    @Override
    public void sendFidStrategyMsg(int topic, byte[] payload, int publishFlags) throws RemoteException {
        cloudMqttServer.sendFidConfigMsg(topic, payload, publishFlags);
    }

    @Override
    public void sendFidAutoHalMsg(int topic, byte[] payload, int publishFlags) throws RemoteException {
        cloudMqttServer.sendFidConfigMsg(topic, payload, publishFlags);
    }

    @Override
    public void sendFidLogMsg(int topic, byte[] payload, int publishFlags) throws RemoteException {
        cloudMqttServer.sendFidLogMsg(topic, payload, publishFlags);
    }

    @Override
    public void sendFidDiagMsg(int topic, byte[] payload, int publishFlags) throws RemoteException {
        cloudMqttServer.sendFidConfigMsg(topic, payload, publishFlags);
    }

    @Override
    public void sendFidMcuMsg(int topic, byte[] payload, int publishFlags) throws RemoteException {
        cloudMqttServer.sendFidConfigMsg(topic, payload, publishFlags);
    }

    @Override
    public void pubMsg(int topic, byte[] payload, int publishFlags, int topicId) throws RemoteException {
        // pubMsg is the only send here that passes a topicId alongside the topic; payload, flags
        // and topicId all go through unchanged.
        cloudMqttServer.pubMsg(topic, payload, publishFlags, topicId);
    }

    @Override
    public void addListener(IZenviVikCloudMqttListener listener) throws RemoteException {
        // this::doAddListener is called with the stub the holder made for this listener, not with
        // the caller's object, because the service only accepts its own listener type.
        listeners.addCallback(listener, this::doAddListener);
    }

    // Private, so the only route to the service's addListener is through the holder in addListener
    // above.
    private void doAddListener(IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.addListener(listener);
    }

    @Override
    public void removeListener(IZenviVikCloudMqttListener listener) throws RemoteException {
        // Goes through the same holder as addListener, so the service is asked to remove the stub
        // the holder supplies for this caller listener.
        listeners.removeCallback(listener, this::doRemoveListener);
    }

    private void doRemoveListener(IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.removeListener(listener);
    }

    @Override
    public void registerFidStatusEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        // The lambda captures event_fid because the holder calls it with only the wrapped
        // listener; with event_fid 5, the service receives registerFidStatusEvent(5, stub).
        listeners.addCallback(listener, cb -> doRegisterFidStatusEvent(event_fid, cb));
    }

    private void doRegisterFidStatusEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.registerFidStatusEvent(event_fid, listener);
    }

    @Override
    public void unregisterFidStatusEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        // Uses the same event_fid capture as registration, passing that fid together with the
        // wrapped listener to the service.
        listeners.removeCallback(listener, cb -> doUnregisterFidStatusEvent(event_fid, cb));
    }

    private void doUnregisterFidStatusEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.unregisterFidStatusEvent(event_fid, listener);
    }

    @Override
    public void registerFidControlEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        // Same pattern as the status registration; the event kind is chosen only by which private
        // helper the lambda calls.
        listeners.addCallback(listener, cb -> doRegisterFidControlEvent(event_fid, cb));
    }

    private void doRegisterFidControlEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.registerFidControlEvent(event_fid, listener);
    }

    @Override
    public void unregisterFidControlEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        // Unregistering with a different event_fid than was registered still goes to the service,
        // since nothing in this class keeps the fid a listener was registered with.
        listeners.removeCallback(listener, cb -> doUnregisterFidControlEvent(event_fid, cb));
    }

    private void doUnregisterFidControlEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.unregisterFidControlEvent(event_fid, listener);
    }

    @Override
    public void registerFidConfigEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        // A listener registered for both config and status events is handed to the shared holder
        // both times, and each service registration receives the stub the holder supplies at that
        // moment.
        listeners.addCallback(listener, cb -> doRegisterFidConfigEvent(event_fid, cb));
    }

    private void doRegisterFidConfigEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.registerFidConfigEvent(event_fid, listener);
    }

    @Override
    public void unregisterFidConfigEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.removeCallback(listener, cb -> doUnregisterFidConfigEvent(event_fid, cb));
    }

    private void doUnregisterFidConfigEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.unregisterFidConfigEvent(event_fid, listener);
    }

    @Override
    public void registerFidInfoEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        // Each register and unregister pair from here on follows the same route: holder, a lambda
        // capturing event_fid, a private helper, then the service method of the same name.
        listeners.addCallback(listener, cb -> doRegisterFidInfoEvent(event_fid, cb));
    }

    private void doRegisterFidInfoEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.registerFidInfoEvent(event_fid, listener);
    }

    @Override
    public void unregisterFidInfoEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.removeCallback(listener, cb -> doUnregisterFidInfoEvent(event_fid, cb));
    }

    private void doUnregisterFidInfoEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.unregisterFidInfoEvent(event_fid, listener);
    }

    @Override
    public void registerFidStrategyEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.addCallback(listener, cb -> doRegisterFidStrategyEvent(event_fid, cb));
    }

    private void doRegisterFidStrategyEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.registerFidStrategyEvent(event_fid, listener);
    }

    @Override
    public void unregisterFidStrategyEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.removeCallback(listener, cb -> doUnregisterFidStrategyEvent(event_fid, cb));
    }

    private void doUnregisterFidStrategyEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.unregisterFidStrategyEvent(event_fid, listener);
    }

    @Override
    public void registerFidAutoHalEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.addCallback(listener, cb -> doRegisterFidAutoHalEvent(event_fid, cb));
    }

    private void doRegisterFidAutoHalEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.registerFidAutoHalEvent(event_fid, listener);
    }

    @Override
    public void unregisterFidAutoHalEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.removeCallback(listener, cb -> doUnregisterFidAutoHalEvent(event_fid, cb));
    }

    private void doUnregisterFidAutoHalEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.unregisterFidAutoHalEvent(event_fid, listener);
    }

    @Override
    public void registerFidLogEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.addCallback(listener, cb -> doRegisterFidLogEvent(event_fid, cb));
    }

    private void doRegisterFidLogEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.registerFidLogEvent(event_fid, listener);
    }

    @Override
    public void unregisterFidLogEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.removeCallback(listener, cb -> doUnregisterFidLogEvent(event_fid, cb));
    }

    private void doUnregisterFidLogEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.unregisterFidLogEvent(event_fid, listener);
    }

    @Override
    public void registerFidDiagEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.addCallback(listener, cb -> doRegisterFidDiagEvent(event_fid, cb));
    }

    private void doRegisterFidDiagEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.registerFidDiagEvent(event_fid, listener);
    }

    @Override
    public void unregisterFidDiagEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.removeCallback(listener, cb -> doUnregisterFidDiagEvent(event_fid, cb));
    }

    private void doUnregisterFidDiagEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.unregisterFidDiagEvent(event_fid, listener);
    }

    @Override
    public void registerFidMcuEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.addCallback(listener, cb -> doRegisterFidMcuEvent(event_fid, cb));
    }

    private void doRegisterFidMcuEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.registerFidMcuEvent(event_fid, listener);
    }

    @Override
    public void unregisterFidMcuEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.removeCallback(listener, cb -> doUnregisterFidMcuEvent(event_fid, cb));
    }

    private void doUnregisterFidMcuEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.unregisterFidMcuEvent(event_fid, listener);
    }

    @Override
    public void registerFidVpuEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        // Vpu events use the same route; their publish side is pubFidVpuMsg below.
        listeners.addCallback(listener, cb -> doRegisterFidVpuEvent(event_fid, cb));
    }

    private void doRegisterFidVpuEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.registerFidVpuEvent(event_fid, listener);
    }

    @Override
    public void unregisterFidVpuEvent(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.removeCallback(listener, cb -> doUnregisterFidVpuEvent(event_fid, cb));
    }

    private void doUnregisterFidVpuEvent(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.unregisterFidVpuEvent(event_fid, listener);
    }

    @Override
    public void pubFidVpuMsg(int topic, byte[] payload, int publishFlags) throws RemoteException {
        // Forwards to the service's own Vpu publish call, with topic, payload and flags unchanged.
        cloudMqttServer.pubFidVpuMsg(topic, payload, publishFlags);
    }

    @Override
    public void registerListener(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        // The generic form, where event_fid goes to the service's registerListener with no event
        // kind, through the same holder as every other registration.
        listeners.addCallback(listener, cb -> doRegisterListener(event_fid, cb));
    }

    private void doRegisterListener(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.registerListener(event_fid, listener);
    }

    @Override
    public void unregisterListener(int event_fid, IZenviVikCloudMqttListener listener) throws RemoteException {
        listeners.removeCallback(listener, cb -> doUnregisterListener(event_fid, cb));
    }

    private void doUnregisterListener(int event_fid, IBYDCloudMqttListener listener) throws RemoteException {
        cloudMqttServer.unregisterListener(event_fid, listener);
    }

    // Static and given its Context, so it uses no instance field. It writes the service's answer
    // into result, because the lambda that calls it returns void and cannot carry a value back.
    public static void doRegisterListenerByFid(AtomicBoolean result, Context context, int pub_fid, IBYDCloudMqttListener innerListener)
            throws RemoteException {
        // This path reaches the service through MqttServiceManager, not through the
        // cloudMqttServer proxy the other methods use.
        MqttServiceManager mqttMgr = MqttServiceManager.getMqttServiceManager(MemorySafeContext.get(context));
        // If registerListenerByFid throws, set is never reached and result keeps the value it held
        // before.
        result.set(mqttMgr.registerListenerByFid(pub_fid, innerListener));
    }

    public static void doUnregisterListenerByFid(AtomicBoolean result, Context context, int pub_fid, IBYDCloudMqttListener innerListener)
            throws RemoteException {
        MqttServiceManager mqttMgr = MqttServiceManager.getMqttServiceManager(MemorySafeContext.get(context));
        result.set(mqttMgr.unregisterListenerByFid(pub_fid, innerListener));
    }

    @Override
    public boolean registerListenerByFid(Context context, int pub_fid, IZenviVikCloudMqttListener listener)
            throws UnsupportedTargetPlatformException {
        // Carries the service's result out of the callback
        AtomicBoolean result = new AtomicBoolean(false);
        // A RemoteException from the service cannot leave this method, which does not declare it.
        // On that failure, or if the holder never runs the lambda, result stays false and false is
        // returned.
        listeners.addCallbackIgnoreRemoteException(listener, l -> doRegisterListenerByFid(result, context, pub_fid, l));
        return result.get();
    }

    @Override
    public boolean unregisterListenerByFid(Context context, int pub_fid, IZenviVikCloudMqttListener listener)
            throws UnsupportedTargetPlatformException {
        // Carries the service's result out of the callback
        AtomicBoolean result = new AtomicBoolean(false);
        // Same carrier as registration: true only if the service's unregisterListenerByFid ran
        // through this lambda and answered true.
        listeners.removeCallbackIgnoreRemoteException(listener, l -> doUnregisterListenerByFid(result, context, pub_fid, l));
        return result.get();
    }

    // A static nested class, so it holds no reference to the outer server; createInnerCallback
    // gives each caller listener one stub forwarding both MQTT events.
    public static class CloudMqttListeners extends ZenviVikCallbackHolders<IZenviVikCloudMqttListener, IBYDCloudMqttListener> {
        @Override
        public IBYDCloudMqttListener createInnerCallback(IZenviVikCloudMqttListener delegate) {
            return new IBYDCloudMqttListener.Stub() {
                @Keep
                @Override
                public void msgReceived(byte[] payload, int length) throws RemoteException {
                    // payload and length go to the delegate exactly as the service sent them;
                    // length is not checked against payload.length here.
                    delegate.msgReceived(payload, length);
                }

                @Keep
                @Override
                public void notify_mqtt_connect_status(int status) throws RemoteException {
                    // Like msgReceived, this runs on a Binder thread when the service is in
                    // another process, so the delegate should not assume the main thread.
                    delegate.notify_mqtt_connect_status(status);
                }
            };
        }
    }
}
