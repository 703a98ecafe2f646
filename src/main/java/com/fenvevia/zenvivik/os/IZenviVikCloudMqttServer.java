/*
 * Declares the client side of a cloud MQTT channel: callers set the broker configuration from raw
 * bytes, subscribe IZenviVikCloudMqttListener callbacks globally, by fid or per topic category,
 * and publish byte payloads that travel with an explicit length. Ten categories (Status, Control,
 * Config, Mcu, AutoHal, Vpu, Strategy, Log, Diag, Info) each have a register and unregister pair
 * taking the same topic and listener arguments. Every category except Vpu also has a send method;
 * Vpu payloads go out through pubFidVpuMsg instead.
 */
package com.fenvevia.zenvivik.os;

import android.content.Context;
import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * This interface provides access to Cloud Mqtt which handles messages and commands from Cloud
 */
@SPI
public interface IZenviVikCloudMqttServer {

    /**
     * The byte count travels beside the array rather than being taken from config.length, so the
     * caller must keep the two consistent.
     */
    void setMqttBrokerConfigure(byte[] config, int len) throws RemoteException;

    /**
     * Same shape as setMqttBrokerConfigure, but it also declares
     * UnsupportedTargetPlatformException, so callers must handle a target that lacks this variant.
     */
    void setMqttBrokerConfigureEnv(byte[] config, int len) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * The listener is keyed by an int fid, and unregisterListener takes both the fid and the
     * listener.
     */
    void registerListener(int fid, IZenviVikCloudMqttListener listener) throws RemoteException;

    void unregisterListener(int fid, IZenviVikCloudMqttListener listener) throws RemoteException;

    /**
     * This pair takes no fid, unlike registerListener and unregisterListener.
     */
    void addListener(IZenviVikCloudMqttListener listener) throws RemoteException;

    void removeListener(IZenviVikCloudMqttListener listener) throws RemoteException;

    /**
     * Both topic and fid are plain ints, passed alongside the payload and its length.
     */
    void pubMsg(int topic, byte[] msg, int length ,int fid) throws RemoteException;

    /**
     * Vpu payloads are sent here with an int msgType instead of a topic, since there is no
     * sendFidVpuMsg.
     */
    void pubFidVpuMsg(int msgType, byte[] msg, int len) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * The connection state comes back as an int rather than a boolean, and its values are not
     * defined in this interface.
     */
    int isConnected() throws RemoteException;

    void handlePingreq() throws RemoteException;

    void notifyNw(int status) throws RemoteException;

    /**
     * The first of the ten topic-keyed register and unregister pairs, each taking an int topic and
     * a listener.
     */
    void registerFidStatusEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    void unregisterFidStatusEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    void registerFidControlEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    void unregisterFidControlEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    void registerFidConfigEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    void unregisterFidConfigEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    void registerFidMcuEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    void unregisterFidMcuEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    void registerFidAutoHalEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    void unregisterFidAutoHalEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    void registerFidVpuEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    void unregisterFidVpuEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    void registerFidStrategyEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    void unregisterFidStrategyEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    void registerFidLogEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    void unregisterFidLogEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    void registerFidDiagEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    void unregisterFidDiagEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    void registerFidInfoEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    void unregisterFidInfoEvent(int topic,IZenviVikCloudMqttListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * The send methods share one shape: an int topic, a payload and the count of bytes to use from
     * it.
     */
    void sendFidStatusMsg(int topic,byte[] msg, int len) throws RemoteException, UnsupportedTargetPlatformException;

    void sendFidControlMsg(int topic,byte[] msg, int len) throws RemoteException, UnsupportedTargetPlatformException;

    void sendFidConfigMsg(int topic,byte[] msg, int len) throws RemoteException, UnsupportedTargetPlatformException;

    void sendFidMcuMsg(int topic,byte[] msg, int len) throws RemoteException, UnsupportedTargetPlatformException;

    void sendFidAutoHalMsg(int topic,byte[] msg, int len) throws RemoteException, UnsupportedTargetPlatformException;

    void sendFidStrategyMsg(int topic,byte[] msg, int len) throws RemoteException, UnsupportedTargetPlatformException;

    void sendFidLogMsg(int topic,byte[] msg, int len) throws RemoteException, UnsupportedTargetPlatformException;

    void sendFidDiagMsg(int topic,byte[] msg, int len) throws RemoteException, UnsupportedTargetPlatformException;

    void sendFidInfoMsg(int topic,byte[] msg, int len) throws RemoteException, UnsupportedTargetPlatformException;

    // Context is null when used by frameworks
    boolean registerListenerByFid(Context context, int topic, IZenviVikCloudMqttListener aListener) throws UnsupportedTargetPlatformException;

    /**
     * Returns a boolean where the other fid methods return void, and declares no RemoteException,
     * so callers get no checked IPC failure from it.
     */
    boolean unregisterListenerByFid(Context context, int topic, IZenviVikCloudMqttListener aListener) throws UnsupportedTargetPlatformException;

}
