/*
 * Implements the network management interface for RCS_RUI. The constructor looks up the system
 * network_management binder and wraps it as an INetworkManagementService, while every interface
 * method throws UnsupportedTargetPlatformException with the same message and never reads its
 * arguments. Callers must therefore catch that exception for DNS policy, multicast tethering,
 * bridge, VLAN, policy route and rule, and forward and firewall rule calls. When the object is
 * obtained through ServiceRegistry, its Singleton annotation makes the registry cache it, so later
 * lookups reuse the same object and do not repeat the binder lookup.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.IBinder;
import android.os.INetworkManagementService;
import android.os.ServiceManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.networkmanage.IZenviVikNetworkManagementService;

@Platform(versions = "RCS_RUI")
@Singleton(singleton = true)
public class RcsNetworkManagement implements IZenviVikNetworkManagementService {

    /**
     * Proxy for the network_management system service, set once in the constructor.
     */
    public INetworkManagementService networkService;

    public RcsNetworkManagement(Context context) {
        // ServiceManager.getService returns null when no service is registered under that name,
        // and asInterface then also yields null.
        IBinder b = ServiceManager.getService("network_management");
        networkService = INetworkManagementService.Stub.asInterface(b);
    }

    @Override
    public void removeDnsPolicyConfig(String iface) throws UnsupportedTargetPlatformException {
        // Rejected on RCS; the declared checked exception is the only outcome.
        throw new UnsupportedTargetPlatformException("rcs does not support this api");
    }

    @Override
    public void setDnsPolicyConfig(String iface,
                                   String dnsServer,
                                   int mark,
                                   int mask,
                                   String ip,
                                   String domain
    ) throws UnsupportedTargetPlatformException {
        // All six arguments are ignored, and the call fails just like every other method here.
        throw new UnsupportedTargetPlatformException("rcs does not support this api");
    }

    @Override
    public void startMulticastTethering(String inIface, String[] outIfaces) throws UnsupportedTargetPlatformException {
        // Starting and stopping multicast tethering are both rejected, so no half-started
        // tethering state can arise here.
        throw new UnsupportedTargetPlatformException("rcs does not support this api");
    }

    @Override
    public void stopMulticastTethering(String inIface, String[] outIfaces) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs does not support this api");
    }

    @Override
    public void addBridge(String bridgename) throws UnsupportedTargetPlatformException {
        // Bridge creation and adding an interface to a bridge both fail before any name is looked
        // at.
        throw new UnsupportedTargetPlatformException("rcs does not support this api");
    }



    @Override
    public void addIfaceToBridge(String bridgeName, String ifaceName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs does not support this api");
    }

    @Override
    public void removeVlan(String ifaceName) throws UnsupportedTargetPlatformException {
        // Each VLAN operation, including add, remove and the ingress and egress priority maps, is
        // rejected in the same way.
        throw new UnsupportedTargetPlatformException("rcs does not support this api");
    }

    @Override
    public void setVlanEgressMap(String ifaceName, int vlantag, int map) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs does not support this api");
    }

    @Override
    public void setVlanIngressMap(String ifaceName, int vlantag, int map) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs does not support this api");
    }

    @Override
    public void addVlan(String ifaceName, int vlantag) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs does not support this api");
    }

    @Override
    public void addPolicyRoute(String ifaceName, String dst, String gateway, int tab) throws UnsupportedTargetPlatformException {
        // Adding and removing policy routes both throw, whatever the table number passed.
        throw new UnsupportedTargetPlatformException("rcs does not support this api");
    }

    @Override
    public void removePolicyRoute(String ifaceName, String dst, String gateway, int tab) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs does not support this api");
    }

    @Override
    public void addPolicyRule(String rule, int index, int type, int day) throws UnsupportedTargetPlatformException {
        // Policy rules are rejected for every index, type and day value.
        throw new UnsupportedTargetPlatformException("rcs does not support this api");
    }

    @Override
    public void removePolicyRule(String rule, int index, int type, int day) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs does not support this api");
    }

    @Override
    public void setPolicyForwardRuleByFwMark(boolean enabled, String inIface, String outIface, int mark, String DNSServer, int day) throws UnsupportedTargetPlatformException {
        // Rejected before any argument is checked, so null strings make no difference.
        throw new UnsupportedTargetPlatformException("rcs does not support this api");
    }

    @Override
    public void makeForwardWhiteRule(boolean enabled, String inIface, String outIface, String addr) throws UnsupportedTargetPlatformException {
        // The forward white rule likewise throws before addr is used.
        throw new UnsupportedTargetPlatformException("rcs does not support this api");
    }

    @Override
    public void tetherDnsSetEx(int day, String[] conf) throws UnsupportedTargetPlatformException {
        // A null or empty conf array still leads to the exception, because it is never read.
        throw new UnsupportedTargetPlatformException("rcs does not support this api");
    }

    @Override
    public void firewallSetForwardRule(boolean enabled,String out, final String in, final String A , final String B) throws UnsupportedTargetPlatformException{
        // The firewall forward rule throws the same exception as the other methods.
        throw new UnsupportedTargetPlatformException("rcs does not support this api");
    }



}
