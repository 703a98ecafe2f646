/*
 * Exposes network policy, firewall and multicast operations by forwarding them to the system
 * network management service over binder. Policy routes and rules, forward rules and multicast
 * tethering are forwarded with their arguments unchanged. Bridge, VLAN, DNS policy, fwmark
 * forwarding and tetherDnsSetEx calls always throw UnsupportedTargetPlatformException without
 * contacting the service. The service proxy is obtained once in the constructor and reused by
 * every forwarding call.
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
@Platform(versions = "DiR_RUI")
public class ZenviVikNetworkManagementImpl implements IZenviVikNetworkManagementService
{
    /**
     * Binder proxy set once by the constructor; each forwarding method calls it directly.
     */
    public INetworkManagementService networkService;

    /**
     * The service is looked up by name through ServiceManager rather than through the context.
     */
    public ZenviVikNetworkManagementImpl(Context context)
    {
        networkService = INetworkManagementService.Stub.asInterface(ServiceManager.getService(Context.NETWORKMANAGEMENT_SERVICE));
    }

    /**
     * Throws before any service call, so nothing changes on the device.
     */
    @Override
    public void addBridge(String ifName) throws RemoteException, UnsupportedTargetPlatformException
    {
        throw new UnsupportedTargetPlatformException("DiR does not support this api!");
    }

    @Override
    public void addIfaceToBridge(String ifName, String ifaceName) throws RemoteException, UnsupportedTargetPlatformException
    {
        throw new UnsupportedTargetPlatformException("DiR does not support this api!");
    }

    /**
     * Passes all four arguments unchanged, and a RemoteException from the binder call reaches the
     * caller. removePolicyRoute below takes the same arguments.
     */
    @Override
    public void addPolicyRoute(String ifName, String dst, String gateway, int table) throws RemoteException, UnsupportedTargetPlatformException
    {
        networkService.addPolicyRoute(ifName, dst, gateway, table);
    }

    @Override
    public void addPolicyRule(String ifName, int priority, int mask, int table) throws RemoteException, UnsupportedTargetPlatformException
    {
        networkService.addPolicyRule(ifName, priority, mask, table);
    }

    @Override
    public void addVlan(String ifName, int vlanId) throws UnsupportedTargetPlatformException
    {
        throw new UnsupportedTargetPlatformException("DiR does not support this api!");
    }

    /**
     * Arguments go to the service as given; their format is not checked here.
     */
    @Override
    public void firewallSetForwardRule(boolean enale, String interf, String port, String startIP, String endIP) throws RemoteException, UnsupportedTargetPlatformException
    {
        networkService.firewallSetForwardRule(enale, interf, port, startIP, endIP);
    }

    @Override
    public void makeForwardWhiteRule(boolean enable, String srcDevice, String dstDevice, String mac) throws RemoteException, UnsupportedTargetPlatformException
    {
        networkService.makeForwardWhiteRule(enable, srcDevice, dstDevice, mac);
    }

    /**
     * Throws for every interface name, so DNS policy can be neither set nor removed through this
     * class.
     */
    @Override
    public void removeDnsPolicyConfig(String interfaceName) throws UnsupportedTargetPlatformException
    {
        throw new UnsupportedTargetPlatformException("DiR does not support this api!");
    }

    @Override
    public void removePolicyRoute(String ifName, String dst, String gateway, int table) throws RemoteException, UnsupportedTargetPlatformException
    {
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
        throw new UnsupportedTargetPlatformException("DiR does not support this api!");
    }

    @Override
    public void setDnsPolicyConfig(String interfaceName, String dnsServerAddr1, int index, int times, String dnsServerAddr2, String dnsServerAddr3) throws UnsupportedTargetPlatformException
    {
        throw new UnsupportedTargetPlatformException("DiR does not support this api!");
    }

    @Override
    public void setPolicyForwardRuleByFwMark(boolean swtOn, String ifName, String internalInterf, int fwMark, String portId, int policy) throws UnsupportedTargetPlatformException
    {
        throw new UnsupportedTargetPlatformException("DiR does not support this api!");
    }

    @Override
    public void setVlanEgressMap(String ifName, int queId, int prio) throws UnsupportedTargetPlatformException
    {
        throw new UnsupportedTargetPlatformException("DiR does not support this api!");
    }

    @Override
    public void setVlanIngressMap(String ifName, int queId, int prio) throws RemoteException, UnsupportedTargetPlatformException
    {
        throw new UnsupportedTargetPlatformException("DiR does not support this api!");
    }

    /**
     * The egress array is passed as given. Starting and stopping use the same pair of arguments.
     */
    @Override
    public void startMulticastTethering(String ingressIfName, String[] egressIfNames) throws RemoteException, UnsupportedTargetPlatformException
    {
        networkService.startMulticastTethering(ingressIfName, egressIfNames);
    }

    @Override
    public void stopMulticastTethering(String ingressIfName, String[] egressIfNames) throws RemoteException, UnsupportedTargetPlatformException
    {
        networkService.stopMulticastTethering(ingressIfName, egressIfNames);
    }

    /**
     * Throws before the service is contacted, whatever netId and addresses are given.
     */
    @Override
    public void tetherDnsSetEx(int netId, String[] dnsAddrs) throws RemoteException, UnsupportedTargetPlatformException
    {
        throw new UnsupportedTargetPlatformException("DiR does not support this api!");
    }

}
