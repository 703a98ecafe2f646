/*
 * Forwards network policy calls for one platform build to a NetworkPolicyManager obtained from the
 * constructor's context. Per-uid policy, metered restriction, whitelist rules and NAT
 * enable/disable pass their arguments straight through to it. The whitelist state query instead
 * looks up the network policy binder service by name on each call.
 */
package zenvivik.compat;

import android.content.Context;
import android.net.INetworkPolicyManager;
import android.net.NetworkPolicyManager;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.net.IZenviVikNetworkPolicyManager;

@Platform(versions = {"DiR_RUI"})
@Singleton(singleton = true)
public class NetworkPolicyManagerImpl3 implements IZenviVikNetworkPolicyManager {

    public final NetworkPolicyManager networkPolicyManager;

    public NetworkPolicyManagerImpl3(Context context) {
        // Resolved once per instance. Every method except getWhiteListStats goes through this
        // object.
        networkPolicyManager = NetworkPolicyManager.from(context);
    }

    @Override
    public void setUidPolicy(int uid, int policy) {
        networkPolicyManager.setUidPolicy(uid, policy);
    }

    @Override
    public int[] getUidsWithPolicy(int policy) {
        return networkPolicyManager.getUidsWithPolicy(policy);
    }

    @Override
    public void setMeteredRestrictedUid(int uid,boolean enable) {
        networkPolicyManager.setMeteredRestrictedUid(uid, enable);
    }

    @Override
    public void enableWhiteRules(boolean ifAutoTest, boolean out) {
        // only the first flag is passed on
        networkPolicyManager.enableWhiteRules(ifAutoTest);
    }

    @Override
    public void enableNat(String intif, String outif) {
        networkPolicyManager.enableNat(intif, outif);
    }

    @Override
    public void disableNat(String intif, String outif) {
        networkPolicyManager.disableNat(intif, outif);
    }

    @Override
    public void setUidWhiteRules(int uid, boolean enable) {
        networkPolicyManager.setUidWhiteRules(uid, enable);
    }

    @Override
    public boolean getWhiteListStats() throws RemoteException {
        // Looked up through ServiceManager on every call instead of being cached. A
        // RemoteException from the binder call reaches the caller.
        INetworkPolicyManager service = INetworkPolicyManager.Stub.asInterface(
                ServiceManager.getService(Context.NETWORK_POLICY_SERVICE));
        return service.getWhiteListStats();
    }
}
