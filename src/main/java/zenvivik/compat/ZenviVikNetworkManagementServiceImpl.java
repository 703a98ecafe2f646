/*
 * Implements the network-management interface for the FSE platform builds named in its annotation,
 * where no operation is available. Each of the eighteen overridden methods ignores its arguments
 * and throws UnsupportedTargetPlatformException with the same message, so callers must catch it or
 * check the platform first. Creating an instance still looks up the system network_management
 * binder through a field initializer. The Context given to the constructor is not kept.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.INetworkManagementService;
import android.os.ServiceManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.networkmanage.IZenviVikNetworkManagementService;

@Platform(versions = {"FSE_RUI","FSE_5.0UI","FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikNetworkManagementServiceImpl implements IZenviVikNetworkManagementService {
    // Looked up once per instance during construction. ServiceManager.getService yields null when
    // no service of that name is registered, and asInterface then returns null.
    public final INetworkManagementService networkManagementService = INetworkManagementService.Stub.asInterface(ServiceManager.getService("network_management"));

    // The Context argument is neither stored nor read.
    public ZenviVikNetworkManagementServiceImpl(Context context){
    }


    @Override
    public void addIfaceToBridge(String s,String s1) throws UnsupportedTargetPlatformException{
        // No bridge is changed. The exception is thrown before any argument is looked at, so null
        // arguments behave the same as valid ones.
        throw new UnsupportedTargetPlatformException("zenvivik_fse does not support this  api!");
    }

    @Override
    public void addBridge(String s) throws UnsupportedTargetPlatformException{
        throw new UnsupportedTargetPlatformException("zenvivik_fse does not support this  api!");
    }


    // Policy routes and rules are never applied; the checked exception is the only outcome for any
    // interface name, address or flags.
    @Override
    public void addPolicyRoute(String ifName,String lladdr,String homeAddr, int flds) throws UnsupportedTargetPlatformException{
        throw new UnsupportedTargetPlatformException("zenvivik_fse does not support this  api!");
    }

    @Override
    public void addPolicyRule(String str ,  int ii1 ,int ii2,int ii3) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_fse does not support this  api!");
    }

    // VLAN creation, removal and the ingress and egress priority maps all end in the same
    // exception.
    @Override
    public void addVlan(String ifName, int flds) throws UnsupportedTargetPlatformException{
        throw new UnsupportedTargetPlatformException("zenvivik_fse does not support this  api!");
    }

    // Firewall forward rules and white rules are not installed, whatever the boolean flag.
    @Override
    public void firewallSetForwardRule(boolean value ,String str1, String str2,  String str3,  String str4) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_fse does not support this  api!");
    }

    @Override
    public void makeForwardWhiteRule(boolean z, String ifName, String lldpInterface, String interfaceName2) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_fse does not support this  api!");
    }

    @Override
    public void removeDnsPolicyConfig(String s)  throws UnsupportedTargetPlatformException{
        throw new UnsupportedTargetPlatformException("zenvivik_fse does not support this  api!");
    }

    @Override
    public void removePolicyRoute(String ifname, String hexIp, String hwAddr, int i)  throws UnsupportedTargetPlatformException{
        throw new UnsupportedTargetPlatformException("zenvivik_fse does not support this  api!");
    }

    @Override
    public void removePolicyRule(String str ,  int ii1 ,int ii2,int ii3) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_fse does not support this  api!");
    }

    @Override
    public void removeVlan(String str) throws UnsupportedTargetPlatformException{
        throw new UnsupportedTargetPlatformException("zenvivik_fse does not support this  api!");
    }

    // DNS policy configuration, set and remove alike, throws without touching the binder field.
    @Override
    public void setDnsPolicyConfig(String lldpInterface, String policyName, int dstpntlpAddress, int dstpntlpDigestAlgorithm, String policyLength, String dstpntlpSecretKey) throws UnsupportedTargetPlatformException{
        throw new UnsupportedTargetPlatformException("zenvivik_fse does not support this  api!");
    }

    @Override
    public void setPolicyForwardRuleByFwMark(boolean ifname,  String mRtb2IpRule,String mRenewThread,  int dhcpAction, String ruleType, int dhcpLeaseTime) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("zenvivik_fse does not support this  api!");
    }

    @Override
    public void setVlanEgressMap(String str, int ii, int ii1) throws UnsupportedTargetPlatformException{
        throw new UnsupportedTargetPlatformException("zenvivik_fse does not support this  api!");
    }

    @Override
    public void setVlanIngressMap(String str, int ii, int ii1) throws UnsupportedTargetPlatformException{
        throw new UnsupportedTargetPlatformException("zenvivik_fse does not support this  api!");
    }

    // Multicast tethering start and stop throw for any array, including null or empty ones.
    @Override
    public void startMulticastTethering(String str , String [] arr ) throws UnsupportedTargetPlatformException{
        throw new UnsupportedTargetPlatformException("zenvivik_fse does not support this  api!");
    }

    @Override
    public void stopMulticastTethering(String str , String [] arr ) throws UnsupportedTargetPlatformException{
        throw new UnsupportedTargetPlatformException("zenvivik_fse does not support this  api!");
    }

    // DNS setup for tethering also throws, so nothing reaches the network_management service.
    @Override
    public void tetherDnsSetEx(int i,  String [] arr ) throws UnsupportedTargetPlatformException{
        throw new UnsupportedTargetPlatformException("zenvivik_fse does not support this  api!");
    }
}
