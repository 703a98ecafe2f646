/*
 * Exposes network policy operations for the Di5.0_5.0UI platform by forwarding to one
 * NetworkPolicyManager obtained from the context at construction and reused for every call.
 * Per-uid policy, metered restriction, NAT and whitelist rule calls pass their arguments straight
 * through. getWhiteListStats instead looks up the netpolicy binder service by name on each call
 * and lets its RemoteException reach the caller.
 */
package zenvivik.compat;

import android.content.Context;
import android.net.INetworkPolicyManager;
import android.net.NetworkPolicyManager;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.net.IZenviVikNetworkPolicyManager;

@Platform(versions = "Di5.0_5.0UI")
@Singleton(singleton = true)
public class NetworkPolicyManagerImpl implements IZenviVikNetworkPolicyManager {

    public final NetworkPolicyManager networkPolicyManager;

    public NetworkPolicyManagerImpl(Context context) {
        // Fetched once here; the field is final, so this instance always talks to the same
        // manager.
        networkPolicyManager = NetworkPolicyManager.from(context);
    }

    @Override
    public void setUidPolicy(int uid, int policy) {
        networkPolicyManager.setUidPolicy(uid, policy);
    }

    @Override
    public void setMeteredRestrictedUid(int uid, boolean restrict) {
        networkPolicyManager.setMeteredRestrictedUid(uid, restrict);
    }

    @Override
    public void enableNat(String intIface, String extIface) {
        networkPolicyManager.enableNat(intIface, extIface);
    }

    @Override
    public void disableNat(String intIface, String extIface) {
        networkPolicyManager.disableNat(intIface, extIface);
    }

    @Override
    public void enableWhiteRules(boolean def, boolean lte) {
        networkPolicyManager.enableWhiteRules(def);
    }

    @Override
    public void setUidWhiteRules(int uid, boolean def) {
        networkPolicyManager.setUidWhiteRules(uid, def);
    }

    @Override
    public boolean getWhiteListStats() throws RemoteException {
        // Goes through the binder interface rather than the cached manager, so the service is
        // resolved again on every call.
        INetworkPolicyManager iNwPM = INetworkPolicyManager.Stub.asInterface(
                ServiceManager.getService("netpolicy")
        );
        return iNwPM.getWhiteListStats();
    }

    @Override
    public int[] getUidsWithPolicy(int policy) {
        return networkPolicyManager.getUidsWithPolicy(policy);
    }
}
