/*
 * Adapts the device's network management binder service to IZenviVikNetworkManagementService. The
 * constructor looks the service up once and keeps the proxy in a public field. Each method then
 * does one of two things. It either forwards its arguments unchanged to that proxy, letting
 * RemoteException propagate, or it throws UnsupportedTargetPlatformException without contacting
 * the service. Which methods are forwarded and which are refused is fixed per method, so callers
 * must handle both exceptions.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.INetworkManagementService;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.networkmanage.IZenviVikNetworkManagementService;

@Singleton(singleton = true)
@Platform(versions = "Di5.0_5.0UI")
public class NetworkManagementWrapper implements IZenviVikNetworkManagementService {

    /**
     * Binder proxy that every forwarding method uses; it is assigned only in the constructor and
     * never replaced afterwards.
     */
    public final INetworkManagementService networkManagement;

    public NetworkManagementWrapper(Context context) {
        // ServiceManager.getService returns the IBinder registered under this name, and
        // Stub.asInterface wraps it in a typed proxy; the lookup runs only here, so every later
        // call reuses this proxy.
        this.networkManagement = INetworkManagementService.Stub.asInterface(ServiceManager.getService("network_management"));
    }

    /**
     * The interface name and source address array are passed through as given, with no checking or
     * copying in this wrapper.
     */
    @Override
    public void startMulticastTethering(String iface, String[] soureAddress) throws RemoteException, UnsupportedTargetPlatformException {
        networkManagement.startMulticastTethering(iface,soureAddress);
    }

    @Override
    public void stopMulticastTethering(String iface, String[] soureAddress) throws RemoteException, UnsupportedTargetPlatformException {
        networkManagement.stopMulticastTethering(iface,soureAddress);
    }

    /**
     * The deny flag and the interface, address and protocol strings reach the service unchanged,
     * so their accepted formats are whatever the service enforces.
     */
    @Override
    public void firewallSetForwardRule(boolean deny, String interfaceName, String sourceAddress, String destinationAddress, String protocol) throws RemoteException, UnsupportedTargetPlatformException {
        networkManagement.firewallSetForwardRule(deny, interfaceName,sourceAddress,destinationAddress,protocol);
    }

    /**
     * Refused on this platform: the exception is thrown before the proxy is touched, so no remote
     * state changes.
     */
    @Override
    public void setVlanIngressMap(String s, int i1, int i2) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik50 does not support this  api!");
    }


    /**
     * Forwarded like its counterpart removePolicyRule, which takes the same four argument types.
     */
    @Override
    public void addPolicyRule(String s, int i, int i1, int i2) throws RemoteException, UnsupportedTargetPlatformException {
        networkManagement.addPolicyRule(s,i,i1,i2);
    }

    /**
     * Both DNS policy calls, this one and setDnsPolicyConfig, are refused, so DNS policy can be
     * neither set nor cleared through this wrapper.
     */
    @Override
    public void removeDnsPolicyConfig(String s) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik50 does not support this  api!");
    }

    @Override
    public void addIfaceToBridge(String s, String s1) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik50 does not support this  api!");
    }

    /**
     * The port travels to the service as a String, together with the enable flag, ip and protocol.
     */
    @Override
    public void makeForwardWhiteRule(boolean enable, String ip, String port, String protocol) throws RemoteException, UnsupportedTargetPlatformException {
        networkManagement.makeForwardWhiteRule(enable,ip,port,protocol);
    }

    @Override
    public void tetherDnsSetEx(int netid, String[] servers) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik50 does not support this  api!");
    }

    /**
     * All four VLAN calls (add, remove and both priority maps) throw here, as do both bridge
     * calls.
     */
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

    /**
     * Policy routes, like policy rules, are forwarded for both add and remove.
     */
    @Override
    public void removePolicyRoute(String s, String s1, String s2, int i) throws RemoteException, UnsupportedTargetPlatformException {
        networkManagement.removePolicyRoute(s,s1,s2,i);
    }

    @Override
    public void addPolicyRoute(String s, String s1, String s2, int i) throws RemoteException, UnsupportedTargetPlatformException {
        networkManagement.addPolicyRoute(s,s1,s2,i);
    }

    @Override
    public void setDnsPolicyConfig(String s, String s1, int i, int i1, String s2, String s3) throws UnsupportedTargetPlatformException {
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
