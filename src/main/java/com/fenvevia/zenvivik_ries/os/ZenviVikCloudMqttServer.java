/*
 * Bridges the app-facing listener and call API onto the system MQTT binder. The constructor looks
 * the binder up once and keeps its proxy in server, and every later call either goes through that
 * proxy or throws. Listeners travel the other way through listeners, which pairs each
 * IZenviVikCloudMqttListener with a Stub built in CloudMqttListeners, so callbacks arriving from
 * the system process reach the caller's object. Adding and removing listeners go through that
 * holder, which is handed one of the private Remote helpers to make the actual server call. A
 * failed lookup stops construction, so server is never null once an instance exists.
 */
package com.fenvevia.zenvivik_ries.os;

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
 * Serves IZenviVikCloudMqttServer on the RIES platforms by forwarding to the system "mqttserv"
 * binder service. Calls with a plain counterpart are passed straight through. Every Fid-based call
 * throws UnsupportedTargetPlatformException instead.
 */
@Platform( versions = { "RIES_RUI", "RIES_5.0UI" } )
@Singleton( singleton = true )
public class ZenviVikCloudMqttServer implements IZenviVikCloudMqttServer {
    // Adapts the caller's listener type to the system-side IBYDCloudMqttListener by overriding
    // createInnerCallback; the holder base class is parameterized on both types so it can track
    // caller listeners and their wrappers together.
    public static class CloudMqttListeners extends ZenviVikCallbackHolders<IZenviVikCloudMqttListener, IBYDCloudMqttListener> {
        @Override
        public IBYDCloudMqttListener createInnerCallback( IZenviVikCloudMqttListener listener ) {
            // A new Stub is built on each call, so every wrapped listener gets its own binder
            // object; the anonymous class captures listener and keeps a strong reference to it for
            // as long as the Stub lives.
            return new IBYDCloudMqttListener.Stub() {
                // @Keep keeps this method and its name through code shrinking.
                @Keep
                @Override
                public void notify_mqtt_connect_status( int i ) throws RemoteException {
                    // Runs on a binder thread of this process rather than the main thread, so the
                    // listener must handle its own threading; the status int is passed through
                    // unchanged.
                    listener.notify_mqtt_connect_status( i );
                }

                @Keep
                @Override
                public void msgReceived( byte[] bytes, int i ) throws RemoteException {
                    // The payload and int are forwarded exactly as received, without copying or
                    // checking, so a null or empty array reaches the listener as is.
                    listener.msgReceived( bytes, i );
                }
            };
        }
    }

    // Assigned only after the binder lookup succeeds and never reassigned, so every method can
    // call it without a null check.
    public final IBYDCloudMqttServer server;
    // Shared by all four listener methods; registration and removal both go through it, while this
    // class supplies only the server call to make.
    public CloudMqttListeners listeners = new CloudMqttListeners();

    // Construction fails with RemoteException instead of leaving server unset, so callers must be
    // ready for the service to be absent.
    public ZenviVikCloudMqttServer( Context context ) throws RemoteException {
        IBinder binder = ServiceManager.getService( "mqttserv" );
        // ServiceManager.getService returns null when nothing is registered under that name;
        // throwing here keeps later calls from reaching a null proxy.
        if ( binder == null ) { throw new RemoteException( "Cannot retrieve Cloud Mqtt Server" ); }
        // asInterface wraps the binder in a proxy for the remote service, or returns the local
        // implementation if the binder lives in this process.
        server = IBYDCloudMqttServer.Stub.asInterface( binder );
    }

    // The four private helpers put each server call into the one-argument form the holder's
    // addCallback and removeCallback accept; each passes the Stub wrapper, not the caller's
    // listener, to the server.
    private void unregisterRemote( int i, IBYDCloudMqttListener iBYDCloudMqttListener ) throws RemoteException {
        server.unregisterListener( i, iBYDCloudMqttListener );
    }

    private void removeRemote( IBYDCloudMqttListener iBYDCloudMqttListener ) throws RemoteException {
        server.removeListener( iBYDCloudMqttListener );
    }

    private void registerRemote( int i, IBYDCloudMqttListener iBYDCloudMqttListener ) throws RemoteException {
        server.registerListener( i, iBYDCloudMqttListener );
    }

    private void addRemote( IBYDCloudMqttListener iBYDCloudMqttListener ) throws RemoteException {
        server.addListener( iBYDCloudMqttListener );
    }

    @Override
    public void addListener( IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException {
        // The holder receives the caller's listener together with addRemote, so the object that
        // reaches server.addListener is a CloudMqttListeners wrapper and never the caller's own
        // listener.
        listeners.addCallback( iZenviVikCloudMqttListener, this::addRemote );
    }

    @Override
    public void handlePingreq() throws RemoteException {
        // Plain pass-through; if the service process has died, the failure surfaces to the caller
        // as RemoteException.
        server.handlePingreq();
    }

    @Override
    public int isConnected() throws RemoteException {
        // Returns the server's int verbatim, with no mapping to boolean, so callers interpret its
        // values themselves.
        return server.isConnected();
    }

    @Override
    public void notifyNw( int i ) throws RemoteException {
        server.notifyNw( i );
    }

    @Override
    public void pubFidVpuMsg( int i, byte[] bytes, int i1 ) throws RemoteException, UnsupportedTargetPlatformException {
        // Every Fid method follows this pattern: it throws before touching server, so no remote
        // call is made and its arguments are never examined.
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void pubMsg( int i, byte[] bytes, int i1, int i2 ) throws RemoteException {
        // All four arguments go to the proxy in the same order, and the proxy marshals the array
        // for the remote call.
        server.pubMsg( i, bytes, i1, i2 );
    }

    @Override
    public void registerFidAutoHalEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void registerFidConfigEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void registerFidControlEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void registerFidDiagEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void registerFidInfoEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void registerFidLogEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void registerFidMcuEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void registerFidStatusEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void registerFidStrategyEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void registerFidVpuEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void registerListener( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException {
        // The lambda captures the int so that registerRemote can use it once it is given the Stub;
        // unlike addListener, this path ends at server.registerListener.
        listeners.addCallback( iZenviVikCloudMqttListener, iBYDCloudMqttListener -> registerRemote( i, iBYDCloudMqttListener ) );
    }

    @Override
    public boolean registerListenerByFid( Context context, int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws UnsupportedTargetPlatformException {
        // This variant returns boolean and takes a Context, but it throws before doing any work,
        // so on this platform it never returns a value.
        throw new UnsupportedTargetPlatformException( "RSE 不存在此接口！" );
    }

    @Override
    public void removeListener( IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException {
        // Calls server.removeListener with no int; the removal that carries an int is
        // unregisterListener.
        listeners.removeCallback( iZenviVikCloudMqttListener, this::removeRemote );
    }

    @Override
    public void sendFidAutoHalMsg( int i, byte[] bytes, int i1 ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void sendFidConfigMsg( int i, byte[] bytes, int i1 ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void sendFidControlMsg( int i, byte[] bytes, int i1 ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void sendFidDiagMsg( int i, byte[] bytes, int i1 ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void sendFidInfoMsg( int i, byte[] bytes, int i1 ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void sendFidLogMsg( int i, byte[] bytes, int i1 ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void sendFidMcuMsg( int i, byte[] bytes, int i1 ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void sendFidStatusMsg( int i, byte[] bytes, int i1 ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void sendFidStrategyMsg( int i, byte[] bytes, int i1 ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void setMqttBrokerConfigure( byte[] bytes, int i ) throws RemoteException {
        // The configuration bytes and the int reach the service untouched; nothing is parsed or
        // validated on this side.
        server.setMqttBrokerConfigure( bytes, i );
    }

    @Override
    public void setMqttBrokerConfigureEnv( byte[] bytes, int i ) throws RemoteException {
        // Same shape as setMqttBrokerConfigure, but it calls the server's Env variant.
        server.setMqttBrokerConfigureEnv( bytes, i );
    }

    @Override
    public void unregisterFidAutoHalEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        // Like its registering counterpart, this Fid unregistration always throws, so no listener
        // is ever added or removed through a Fid path here.
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void unregisterFidConfigEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void unregisterFidControlEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void unregisterFidDiagEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void unregisterFidInfoEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void unregisterFidLogEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void unregisterFidMcuEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void unregisterFidStatusEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void unregisterFidStrategyEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void unregisterFidVpuEvent( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException( "RISE 不存在此接口！" );
    }

    @Override
    public void unregisterListener( int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws RemoteException {
        // Mirrors registerListener: the int is captured, and the Stub supplied to unregisterRemote
        // ends up at server.unregisterListener.
        listeners.removeCallback( iZenviVikCloudMqttListener, iBYDCloudMqttListener -> unregisterRemote( i, iBYDCloudMqttListener ) );
    }

    @Override
    public boolean unregisterListenerByFid( Context context, int i, IZenviVikCloudMqttListener iZenviVikCloudMqttListener ) throws UnsupportedTargetPlatformException {
        // Like registerListenerByFid, this throws before doing any work and never returns its
        // boolean.
        throw new UnsupportedTargetPlatformException( "RSE 不存在此接口！" );
    }
}
