/*
 * Implements the network management interface for the platform versions listed in @Platform. Only
 * the VLAN methods do work: they pass their arguments unchanged to the INetworkManagementService
 * binder proxy, which is looked up under "network_management" when the object is built, and any
 * RemoteException reaches the caller. All other methods throw UnsupportedTargetPlatformException
 * without touching the service. Callers must therefore catch that checked exception, or check the
 * platform, before using bridging, firewall, policy routing, DNS policy or tethering calls.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.INetworkManagementService;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.networkmanage.IZenviVikNetworkManagementService;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class NetworkManagementImpl implements IZenviVikNetworkManagementService {
    // Resolved once per instance; each VLAN call reuses this proxy, so each one is a cross-process
    // call.
    public final INetworkManagementService networkService;

    public NetworkManagementImpl(Context context) {
        networkService = INetworkManagementService.Stub.asInterface(ServiceManager.getService("network_management"));
    }

    @Override
    public void addBridge(String bridgeName) throws UnsupportedTargetPlatformException {
        // The bridge, firewall, policy route and rule, DNS policy and multicast tethering methods
        // below all fail the same way, before any argument is read.
        throw new UnsupportedTargetPlatformException("zenvivik_ries does not support this api!");
    }

    @Override
    public void addIfaceToBridge(String bridgeName, String iface) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_ries does not support this api!");
    }

    @Override
    public void firewallSetForwardRule(boolean add, String in, String out, String dst, String port) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_ries does not support this api!");
    }

    @Override
    public void makeForwardWhiteRule(boolean add, String in, String out, String dst) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_ries does not support this api!");
    }

    @Override
    public void addPolicyRoute(String table, String forwardIface, String gateway, int nat) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_ries does not support this api!");
    }

    @Override
    public void addPolicyRule(String iface, int fwMask, int priority, int svgDissRuleNo) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_ries does not support this api!");
    }

    @Override
    public void removePolicyRoute(String table, String forwardIface, String gateway, int nat) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_ries does not support this api!");
    }

    @Override
    public void removePolicyRule(String iface, int fwMask, int priority, int svgDissRuleNo) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_ries does not support this api!");
    }

    @Override
    public void setPolicyForwardRuleByFwMark(boolean add, String in, String out, int mark, String dscp, int sk) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_ries does not support this api!");
    }

    @Override
    public void setDnsPolicyConfig(String iface, String dns, int port, int forceUdpPort, String dns6, String dns6_force_udp) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_ries does not support this api!");
    }

    @Override
    public void removeDnsPolicyConfig(String iface) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_ries does not support this api!");
    }

    @Override
    public void startMulticastTethering(String out, String[] mac) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_ries does not support this api!");
    }

    @Override
    public void stopMulticastTethering(String out, String[] mac) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_ries does not support this api!");
    }

    @Override
    public void addVlan(String iface, int vlanId) throws RemoteException, UnsupportedTargetPlatformException {
        // The interface name and id are forwarded as given; nothing here checks the id's range.
        networkService.addVlan(iface, vlanId);
    }

    @Override
    public void removeVlan(String iface) throws RemoteException, UnsupportedTargetPlatformException {
        networkService.removeVlan(iface);
    }

    @Override
    public void setVlanIngressMap(String iface, int from, int to) throws RemoteException, UnsupportedTargetPlatformException {
        // The from and to values are passed in the same order for both the ingress and the egress
        // maps.
        networkService.setVlanIngressMap(iface, from, to);
    }

    @Override
    public void setVlanEgressMap(String iface, int from, int to) throws RemoteException, UnsupportedTargetPlatformException {
        networkService.setVlanEgressMap(iface, from, to);
    }

    @Override
    public void tetherDnsSetEx(int exec, String[] iface) throws UnsupportedTargetPlatformException {
        // Tethering DNS setup is unsupported as well, like the non-VLAN methods above.
        throw new UnsupportedTargetPlatformException("zenvivik_ries does not support this api!");
    }
}
