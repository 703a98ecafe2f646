/*
 * Adapts the platform's network management binder to IZenviVikNetworkManagementService. The binder
 * proxy is fetched once in the constructor and held in a public final field. Eight methods pass
 * their arguments to it unchanged, so any RemoteException from the service reaches the caller. The
 * other ten throw UnsupportedTargetPlatformException at once without touching the service, so
 * callers of the VLAN, bridge, DNS policy, fwmark forwarding or tether DNS calls must catch that
 * exception.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.INetworkManagementService;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.networkmanage.IZenviVikNetworkManagementService;

/**
 * Di5.1 implementation of IZenviVikNetworkManagementService, built like NetworkManagementWrapper.
 */
@Singleton(singleton = true)
@Platform(versions = {"Di5.1_5.0UI"})
public class NetworkManagementServiceImpl implements IZenviVikNetworkManagementService {
    // Shared by every forwarding method; being final, it is set once here and never replaced.
    public final INetworkManagementService networkManagement;

    public NetworkManagementServiceImpl(Context context) {
        // The raw binder found under the literal service name is turned into a typed proxy by the
        // AIDL stub's asInterface.
        this.networkManagement = INetworkManagementService.Stub.asInterface(ServiceManager.getService("network_management"));
    }

    @Override
    public void startMulticastTethering(String iface, String[] soureAddress) throws RemoteException, UnsupportedTargetPlatformException {
        // Both arguments, including the array reference, go to the service as given, and nothing
        // is checked here first.
        networkManagement.startMulticastTethering(iface,soureAddress);
    }

    @Override
    public void stopMulticastTethering(String iface, String[] soureAddress) throws RemoteException, UnsupportedTargetPlatformException {
        // Mirrors startMulticastTethering, so stopping with the same interface and array undoes
        // what was started only as far as the service does so.
        networkManagement.stopMulticastTethering(iface,soureAddress);
    }

    @Override
    public void firewallSetForwardRule(boolean deny, String interfaceName, String sourceAddress, String destinationAddress, String protocol) throws RemoteException, UnsupportedTargetPlatformException {
        // The five arguments are passed in declaration order, so the service reads them
        // positionally in that same order.
        networkManagement.firewallSetForwardRule(deny, interfaceName,sourceAddress,destinationAddress,protocol);
    }

    @Override
    public void setVlanIngressMap(String s, int i1, int i2) throws UnsupportedTargetPlatformException {
        // Thrown before any service call, so nothing is changed on the device and no
        // RemoteException can arise.
        throw new UnsupportedTargetPlatformException("zenvivik50 does not support this  api!");
    }

    @Override
    public void addPolicyRule(String s, int i, int i1, int i2) throws RemoteException, UnsupportedTargetPlatformException {
        // Policy rule add and remove both forward their four arguments unchanged, so matching them
        // up with the same values is the caller's task.
        networkManagement.addPolicyRule(s,i,i1,i2);
    }

    @Override
    public void removeDnsPolicyConfig(String s) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik50 does not support this  api!");
    }

    @Override
    public void addIfaceToBridge(String s, String s1) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik50 does not support this  api!");
    }

    @Override
    public void makeForwardWhiteRule(boolean enable, String ip, String port, String protocol) throws RemoteException, UnsupportedTargetPlatformException {
        // The enable flag and the three strings pass through untouched, and the service decides
        // whether to add or drop the rule.
        networkManagement.makeForwardWhiteRule(enable,ip,port,protocol);
    }

    @Override
    public void tetherDnsSetEx(int netid, String[] servers) throws UnsupportedTargetPlatformException {
        // Like the other unsupported calls, this throws whatever netid or server list is passed,
        // including null.
        throw new UnsupportedTargetPlatformException("zenvivik50 does not support this  api!");
    }

    @Override
    public void addVlan(String s, int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik50 does not support this  api!");
    }

    @Override
    public void removePolicyRule(String s, int i, int i1, int i2) throws RemoteException, UnsupportedTargetPlatformException {
        networkManagement.removePolicyRule(s,i,i1,i2);
    }

    @Override
    public void setVlanEgressMap(String s, int i, int i1) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik50 does not support this  api!");
    }

    @Override
    public void removePolicyRoute(String s, String s1, String s2, int i) throws RemoteException, UnsupportedTargetPlatformException {
        // Removal is forwarded with the same four values as addPolicyRoute takes, so a route is
        // removed by repeating its add arguments.
        networkManagement.removePolicyRoute(s,s1,s2,i);
    }

    @Override
    public void addPolicyRoute(String s, String s1, String s2, int i) throws RemoteException, UnsupportedTargetPlatformException {
        networkManagement.addPolicyRoute(s,s1,s2,i);
    }

    @Override
    public void setDnsPolicyConfig(String s, String s1, int i, int i1, String s2, String s3) throws UnsupportedTargetPlatformException {
        // The six DNS policy arguments are not looked at before the exception is thrown.
        throw new UnsupportedTargetPlatformException("zenvivik50 does not support this  api!");
    }

    @Override
    public void setPolicyForwardRuleByFwMark(boolean b, String s, String s1, int i, String s2, int i1) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik50 does not support this  api!");
    }

    @Override
    public void removeVlan(String s) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik50 does not support this  api!");
    }

    @Override
    public void addBridge(String s) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik50 does not support this  api!");
    }
}
