package android.os;

/**
 * Compile-time stand-in for the car framework's network management binder interface: the members
 * the platform layer calls, which are the car's additions (multicast tethering, forward and policy
 * rules and routes, VLANs) that android-all's interface lacks. Under Robolectric the framework's
 * own android.os.INetworkManagementService is loaded in its place, so these members are not
 * reachable there (a call fails with NoSuchMethodError). Stub.asInterface hands back a local
 * object only.
 */
public interface INetworkManagementService extends IInterface {
    void startMulticastTethering(String iface, String[] sourceAddresses) throws RemoteException;

    void stopMulticastTethering(String iface, String[] sourceAddresses) throws RemoteException;

    void firewallSetForwardRule(boolean deny, String iface, String sourceAddress, String destinationAddress,
            String protocol) throws RemoteException;

    void makeForwardWhiteRule(boolean enable, String ip, String port, String protocol) throws RemoteException;

    void addPolicyRule(String iface, int table, int uid, int priority) throws RemoteException;

    void removePolicyRule(String iface, int table, int uid, int priority) throws RemoteException;

    void addPolicyRoute(String iface, String destination, String gateway, int table) throws RemoteException;

    void removePolicyRoute(String iface, String destination, String gateway, int table) throws RemoteException;

    void addVlan(String iface, int vlanId) throws RemoteException;

    void removeVlan(String iface) throws RemoteException;

    void setVlanIngressMap(String iface, int from, int to) throws RemoteException;

    void setVlanEgressMap(String iface, int from, int to) throws RemoteException;

    abstract class Stub extends Binder implements INetworkManagementService {
        private static final String DESCRIPTOR = "android.os.INetworkManagementService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INetworkManagementService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof INetworkManagementService ? (INetworkManagementService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
