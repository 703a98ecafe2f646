package android.os;



/**
 * Stand-in for the car framework's IBYDCloudMqttServer binder interface, which android-all lacks: the car's cloud MQTT service; no such service runs here.
 * Stub.asInterface hands back a local object only; no car service runs here, so any other binder
 * (or none) gives null.
 */
public interface IBYDCloudMqttServer extends IInterface {
    void addListener(IBYDCloudMqttListener listener) throws RemoteException;

    void removeListener(IBYDCloudMqttListener listener) throws RemoteException;

    void registerListener(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void unregisterListener(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void handlePingreq() throws RemoteException;

    int isConnected() throws RemoteException;

    void notifyNw(int networkState) throws RemoteException;

    void pubMsg(int fid, byte[] data, int length, int flag) throws RemoteException;

    void pubFidVpuMsg(int fid, byte[] data, int length) throws RemoteException;

    void sendFidConfigMsg(int fid, byte[] data, int length) throws RemoteException;

    void sendFidControlMsg(int fid, byte[] data, int length) throws RemoteException;

    void sendFidLogMsg(int fid, byte[] data, int length) throws RemoteException;

    void setMqttBrokerConfigure(byte[] config, int length) throws RemoteException;

    void setMqttBrokerConfigureEnv(byte[] config, int length) throws RemoteException;

    void registerFidAutoHalEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void unregisterFidAutoHalEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void registerFidConfigEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void unregisterFidConfigEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void registerFidControlEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void unregisterFidControlEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void registerFidDiagEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void unregisterFidDiagEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void registerFidInfoEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void unregisterFidInfoEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void registerFidLogEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void unregisterFidLogEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void registerFidMcuEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void unregisterFidMcuEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void registerFidStatusEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void unregisterFidStatusEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void registerFidStrategyEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void unregisterFidStrategyEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void registerFidVpuEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    void unregisterFidVpuEvent(int fid, IBYDCloudMqttListener listener) throws RemoteException;

    /**
     * Unlike a Stub generated from AIDL, this one does not override onTransact, so a transaction
     * sent to it gets only Binder's default handling and none of the methods above is ever called
     * from another process.
     */
    abstract class Stub extends Binder implements IBYDCloudMqttServer {
        private static final String DESCRIPTOR = "android.os.IBYDCloudMqttServer";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBYDCloudMqttServer asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // Where a Stub generated from AIDL would wrap a binder that has no local interface in
            // a Proxy that forwards each call across processes, this stub builds no Proxy at all.
            return local instanceof IBYDCloudMqttServer ? (IBYDCloudMqttServer) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
