/*
 * Adapts the platform NetworkPolicyManager to the IZenviVikNetworkPolicyManager interface by
 * forwarding calls unchanged. Every method except getWhiteListStats goes through the one manager
 * obtained in the constructor. getWhiteListStats instead looks up the "netpolicy" binder service
 * on each call and queries it through the AIDL stub, which is why only that method declares
 * RemoteException.
 */
package zenvivik.compat;

import android.content.Context;
import android.net.INetworkPolicyManager;
import android.net.NetworkPolicyManager;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.net.IZenviVikNetworkPolicyManager;

@Platform(versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class NetworkPolicyWrapper implements IZenviVikNetworkPolicyManager {
    public final NetworkPolicyManager policyManager;

    public NetworkPolicyWrapper(Context ctx) {
        // The manager is resolved from the context once here and then reused by every forwarding
        // method.
        policyManager = NetworkPolicyManager.from(ctx);
    }

    @Override
    public void disableNat(String internalInterface, String externalInterface) {
        policyManager.disableNat(internalInterface, externalInterface);
    }

    @Override
    public void enableNat(String internalInterface, String externalInterface) {
        policyManager.enableNat(internalInterface, externalInterface);
    }

    @Override
    public void enableWhiteRules(boolean enabled, boolean flag) {
        policyManager.enableWhiteRules(enabled, flag);
    }

    @Override
    public int[] getUidsWithPolicy(int policy) {
        return policyManager.getUidsWithPolicy(policy);
    }

    @Override
    public boolean getWhiteListStats() throws RemoteException {
        // Bypasses the held manager: ServiceManager is asked for the binder on every call, and the
        // result is converted with Stub.asInterface before querying.
        return INetworkPolicyManager.Stub.asInterface(ServiceManager.getService("netpolicy")).getWhiteListStats();
    }

    @Override
    public void setMeteredRestrictedUid(int uid, boolean restricted) {
        policyManager.setMeteredRestrictedUid(uid, restricted);
    }

    @Override
    public void setUidPolicy(int uid, int policy) {
        policyManager.setUidPolicy(uid, policy);
    }

    @Override
    public void setUidWhiteRules(int uid, boolean allowed) {
        policyManager.setUidWhiteRules(uid, allowed);
    }
}
