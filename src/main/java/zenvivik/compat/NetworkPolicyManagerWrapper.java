/*
 * Implements IZenviVikNetworkPolicyManager by forwarding each call to the platform
 * NetworkPolicyManager that the constructor obtains from a Context. getWhiteListStats is the
 * exception: on every call it fetches the "netpolicy" binder service from ServiceManager and
 * queries it through the INetworkPolicyManager stub, so it can throw RemoteException.
 */
package zenvivik.compat;

import android.content.Context;
import android.net.INetworkPolicyManager;
import android.net.NetworkPolicyManager;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.net.IZenviVikNetworkPolicyManager;

@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
@Singleton(singleton = true)
public class NetworkPolicyManagerWrapper implements IZenviVikNetworkPolicyManager {

    public final NetworkPolicyManager policyManager;

    // The manager is looked up once here and reused by every forwarding method.
    public NetworkPolicyManagerWrapper(Context context) {
        this.policyManager = NetworkPolicyManager.from(context);
    }

    @Override
    public void disableNat(String iface1, String iface2) {
        policyManager.disableNat(iface1, iface2);
    }

    @Override
    public void enableNat(String iface1, String iface2) {
        policyManager.enableNat(iface1, iface2);
    }

    @Override
    public void enableWhiteRules(boolean wifiEnable, boolean mobileEnable) {
        policyManager.enableWhiteRules(wifiEnable);
    }

    @Override
    public int[] getUidsWithPolicy(int policy) {
        return policyManager.getUidsWithPolicy(policy);
    }

    @Override
    public boolean getWhiteListStats() throws RemoteException {
        return INetworkPolicyManager.Stub.asInterface(ServiceManager.getService("netpolicy")).getWhiteListStats();
    }

    @Override
    public void setMeteredRestrictedUid(int uid, boolean restrict) {
        policyManager.setMeteredRestrictedUid(uid, restrict);
    }

    @Override
    public void setUidPolicy(int uid, int policy) {
        policyManager.setUidPolicy(uid, policy);
    }

    @Override
    public void setUidWhiteRules(int uid, boolean framework) {
        policyManager.setUidWhiteRules(uid, framework);
    }
}
