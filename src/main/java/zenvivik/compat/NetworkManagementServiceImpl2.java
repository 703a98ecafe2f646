/*
 * Adapts the platform's network management binder to IZenviVikNetworkManagementService, looking
 * the service up through the Context.NETWORKMANAGEMENT_SERVICE constant. Eight methods forward
 * their arguments unchanged to the proxy, so RemoteException from the service propagates. The
 * other ten throw UnsupportedTargetPlatformException immediately, before the service is touched.
 * Those ten are the VLAN, bridge, DNS policy, fwmark forwarding and tether DNS calls.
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
 * Di4.0 implementation of IZenviVikNetworkManagementService, built like ZenviVikNetworkManagementImpl.
 */
@Singleton(singleton = true)
@Platform(versions = {"Di4.0_3.5UI"})
public class NetworkManagementServiceImpl2 implements IZenviVikNetworkManagementService
{
    // Public and not final, so code outside this class can reassign the proxy after construction,
    // and every forwarding call then uses whatever value it holds.
    public INetworkManagementService networkService;

    public NetworkManagementServiceImpl2(Context context)
    {
        // The service name comes from the Context constant rather than a literal, and asInterface
        // wraps the returned binder in a typed proxy.
        networkService = INetworkManagementService.Stub.asInterface(ServiceManager.getService(Context.NETWORKMANAGEMENT_SERVICE));
    }

    @Override
    public void addBridge(String ifName) throws RemoteException, UnsupportedTargetPlatformException
    {
        // Thrown whatever interface name is given, so nothing reaches the service.
        throw new UnsupportedTargetPlatformException("Di4.0 does not support this api!");
    }

    @Override
    public void addIfaceToBridge(String ifName, String ifaceName) throws RemoteException, UnsupportedTargetPlatformException
    {
        throw new UnsupportedTargetPlatformException("Di4.0 does not support this api!");
    }

    @Override
    public void addPolicyRoute(String ifName, String dst, String gateway, int table) throws RemoteException, UnsupportedTargetPlatformException
    {
        // The interface, destination, gateway and table go to the service in the same order they
        // arrive.
        networkService.addPolicyRoute(ifName, dst, gateway, table);
    }

    @Override
    public void addPolicyRule(String ifName, int priority, int mask, int table) throws RemoteException, UnsupportedTargetPlatformException
    {
        // Forwarded unchanged; removePolicyRule takes the same four values to undo it.
        networkService.addPolicyRule(ifName, priority, mask, table);
    }

    @Override
    public void addVlan(String ifName, int vlanId) throws UnsupportedTargetPlatformException
    {
        // The VLAN calls addVlan, removeVlan and both map setters all throw on this platform.
        throw new UnsupportedTargetPlatformException("Di4.0 does not support this api!");
    }

    @Override
    public void firewallSetForwardRule(boolean enale, String interf, String port, String startIP, String endIP) throws RemoteException, UnsupportedTargetPlatformException
    {
        // The five arguments are handed over positionally, so the service reads them in
        // declaration order.
        networkService.firewallSetForwardRule(enale, interf, port, startIP, endIP);
    }

    @Override
    public void makeForwardWhiteRule(boolean enable, String srcDevice, String dstDevice, String mac) throws RemoteException, UnsupportedTargetPlatformException
    {
        // The enable flag chooses add or remove on the service side, and the three strings pass
        // through untouched.
        networkService.makeForwardWhiteRule(enable, srcDevice, dstDevice, mac);
    }

    @Override
    public void removeDnsPolicyConfig(String interfaceName) throws UnsupportedTargetPlatformException
    {
        // Thrown even for a null interface name, since the argument is never read.
        throw new UnsupportedTargetPlatformException("Di4.0 does not support this api!");
    }

    @Override
    public void removePolicyRoute(String ifName, String dst, String gateway, int table) throws RemoteException, UnsupportedTargetPlatformException
    {
        // Mirrors addPolicyRoute, so a route is removed by repeating the values it was added with.
        networkService.removePolicyRoute(ifName, dst, gateway, table);
    }

    @Override
    public void removePolicyRule(String ifName, int priority, int mask, int table) throws RemoteException, UnsupportedTargetPlatformException
    {
        networkService.removePolicyRule(ifName, priority, mask, table);
    }

    @Override
    public void removeVlan(String ifName) throws UnsupportedTargetPlatformException
    {
        throw new UnsupportedTargetPlatformException("Di4.0 does not support this api!");
    }

    @Override
    public void setDnsPolicyConfig(String interfaceName, String dnsServerAddr1, int index, int times, String dnsServerAddr2, String dnsServerAddr3) throws UnsupportedTargetPlatformException
    {
        // None of the six DNS arguments is examined before the exception is thrown.
        throw new UnsupportedTargetPlatformException("Di4.0 does not support this api!");
    }

    @Override
    public void setPolicyForwardRuleByFwMark(boolean swtOn, String ifName, String internalInterf, int fwMark, String portId, int policy) throws UnsupportedTargetPlatformException
    {
        // The switch flag, names, mark and policy are ignored, and the call always fails with the
        // same message.
        throw new UnsupportedTargetPlatformException("Di4.0 does not support this api!");
    }

    @Override
    public void setVlanEgressMap(String ifName, int queId, int prio) throws UnsupportedTargetPlatformException
    {
        throw new UnsupportedTargetPlatformException("Di4.0 does not support this api!");
    }

    @Override
    public void setVlanIngressMap(String ifName, int queId, int prio) throws RemoteException, UnsupportedTargetPlatformException
    {
        throw new UnsupportedTargetPlatformException("Di4.0 does not support this api!");
    }

    @Override
    public void startMulticastTethering(String ingressIfName, String[] egressIfNames) throws RemoteException, UnsupportedTargetPlatformException
    {
        // The ingress name and egress array go to the service as given, and a RemoteException from
        // it reaches the caller.
        networkService.startMulticastTethering(ingressIfName, egressIfNames);
    }

    @Override
    public void stopMulticastTethering(String ingressIfName, String[] egressIfNames) throws RemoteException, UnsupportedTargetPlatformException
    {
        // Counterpart of startMulticastTethering, taking the same two arguments.
        networkService.stopMulticastTethering(ingressIfName, egressIfNames);
    }

    @Override
    public void tetherDnsSetEx(int netId, String[] dnsAddrs) throws RemoteException, UnsupportedTargetPlatformException
    {
        // Thrown regardless of netId or the address array.
        throw new UnsupportedTargetPlatformException("Di4.0 does not support this api!");
    }
}
