/*
 * Implements IZenviVikNetworkManagementService for the platform versions in its annotation by
 * refusing every operation. Each interface method in this class throws
 * UnsupportedTargetPlatformException with the same message before reading its arguments. The only
 * work done is resolving the network_management system service into a field when an instance is
 * created. Callers must therefore treat every method as a checked failure on these versions and
 * choose their own fallback.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.INetworkManagementService;
import android.os.ServiceManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.networkmanage.IZenviVikNetworkManagementService;

@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
@Singleton(singleton = true)
public class NetworkManagementStub implements IZenviVikNetworkManagementService {
    // A field initializer, so the ServiceManager lookup runs on every construction, before the
    // constructor body. The standard AIDL asInterface returns null when the lookup yields no
    // binder.
    public final INetworkManagementService networkService = INetworkManagementService.Stub.asInterface(ServiceManager.getService("network_management"));

    public NetworkManagementStub(Context context) {
    }

    // The exception is checked, so every caller through the interface must catch or declare it. No
    // DNS state is changed before it is thrown.
    @Override
    public void tetherDnsSetEx(int netId, String[] dns) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_rse does not support this api!");
    }

    // Forward rules are neither added nor removed; the add flag makes no difference to the
    // outcome.
    @Override
    public void makeForwardWhiteRule(boolean add, String inputIf, String outputIf, String dstIpAddress) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_rse does not support this api!");
    }

    @Override
    public void firewallSetForwardRule(boolean add, String inputIf, String outputIf, String inputIpAddress, String magic) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_rse does not support this api!");
    }

    @Override
    public void setPolicyForwardRuleByFwMark(boolean add, String inputIf, String outputIf, int fwMark, String table, int priority) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_rse does not support this api!");
    }

    // Start and stop both throw, so no multicast tethering state is ever created here for a later
    // stop call to release.
    @Override
    public void startMulticastTethering(String ifName, String[] groupAddrs) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_rse does not support this api!");
    }

    @Override
    public void stopMulticastTethering(String ifName, String[] groupAddrs) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_rse does not support this api!");
    }

    // Bridge creation and attaching an interface both fail, so code that chains these two steps
    // stops at the first call.
    @Override
    public void addBridge(String bridge) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_rse does not support this api!");
    }

    @Override
    public void addIfaceToBridge(String iface, String bridge) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_rse does not support this api!");
    }

    // VLAN removal and creation both throw, whatever interface name or vid is passed.
    @Override
    public void removeVlan(String iface) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_rse does not support this api!");
    }

    @Override
    public void addVlan(String iface, int vid) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_rse does not support this api!");
    }

    // Policy rule removal and addition are symmetric refusals; uid and port ranges are not
    // validated.
    @Override
    public void removePolicyRule(String sourceIface, int uid, int tcpPortBegin, int tcpPortEnd) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_rse does not support this api!");
    }

    @Override
    public void addPolicyRule(String targetIface, int minUid, int maxUid, int policy) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_rse does not support this api!");
    }

    // The DNS policy set and remove calls both throw, so no per-interface DNS configuration is
    // recorded.
    @Override
    public void setDnsPolicyConfig(String dstIpAddress, String ifName, int uid, int flags, String domain, String config) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_rse does not support this api!");
    }

    @Override
    public void removeDnsPolicyConfig(String ifName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_rse does not support this api!");
    }

    // Policy route add and remove both throw, regardless of the table number passed.
    @Override
    public void addPolicyRoute(String ifName, String destAddress, String gateway, int table) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_rse does not support this api!");
    }

    // The ingress and egress VLAN priority maps are both refused; the from and to values are never
    // read.
    @Override
    public void setVlanIngressMap(String iface, int from, int to) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_rse does not support this api!");
    }

    @Override
    public void setVlanEgressMap(String iface, int from, int to) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_rse does not support this api!");
    }

    @Override
    public void removePolicyRoute(String ifName, String destAddress, String gateway, int table) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_rse does not support this api!");
    }
}
