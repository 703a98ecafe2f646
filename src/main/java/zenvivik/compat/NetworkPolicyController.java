/*
 * Adapts platform network-policy calls to the app's network-policy interface for the listed
 * platform versions, mostly by forwarding each call to a NetworkPolicyManager taken from the
 * context once in the constructor.
 */
package zenvivik.compat;

import android.content.Context;
import android.net.INetworkPolicyManager;
import android.net.NetworkPolicyManager;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.net.IZenviVikNetworkPolicyManager;

@Platform (versions = {"Di3.0_3.5UI","Di3.0_3.0UI"})
@Singleton(singleton = true)
public class NetworkPolicyController implements IZenviVikNetworkPolicyManager {
    // Held for the object's whole life; every forwarding method except getWhiteListStats goes
    // through it.
    public final NetworkPolicyManager policyManager;

    public NetworkPolicyController(Context context){
        policyManager = NetworkPolicyManager.from(context);
    }


    @Override
    public void disableNat(String internalInterface, String externalInterface) {
        // The two interface names are passed in the order received, and enableNat takes the same
        // pair.
        policyManager.disableNat(internalInterface,externalInterface);
    }

    @Override
    public void enableNat(String internalInterface, String externalInterface) {
        policyManager.enableNat(internalInterface,externalInterface);
    }

    @Override
    public void enableWhiteRules(boolean enabled, boolean accept) {
        policyManager.enableWhiteRules(enabled);
    }

    @Override
    public int[] getUidsWithPolicy(int policy) {
        return policyManager.getUidsWithPolicy(policy);
    }

    @Override
    public boolean getWhiteListStats() throws RemoteException {
        // Unlike the other methods, this one goes to the policy service binder fetched from
        // ServiceManager on every call, so a failed remote call surfaces as the declared
        // RemoteException.
        INetworkPolicyManager policyService = INetworkPolicyManager.Stub.asInterface(ServiceManager.getService(Context.NETWORK_POLICY_SERVICE));
        return policyService.getWhiteListStats();
    }

    @Override
    public void setMeteredRestrictedUid(int uid, boolean rejectOnQuotaInterfaces) {
        policyManager.setMeteredRestrictedUid(uid, rejectOnQuotaInterfaces);
    }

    @Override
    public void setUidPolicy(int uid, int policy) {
        policyManager.setUidPolicy(uid, policy);
    }

    @Override
    public void setUidWhiteRules(int uid, boolean accept) {
        policyManager.setUidWhiteRules(uid, accept);
    }
}
