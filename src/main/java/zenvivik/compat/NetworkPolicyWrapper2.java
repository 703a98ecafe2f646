/*
 * Adapts the Android NetworkPolicyManager to the IZenviVikNetworkPolicyManager interface for one
 * platform version. The constructor obtains the manager from the context once, and most methods
 * forward to it. The exception is getWhiteListStats, which looks up the policy service's binder
 * through ServiceManager on each call and queries it through INetworkPolicyManager.
 */
package zenvivik.compat;

import android.content.Context;
import android.net.INetworkPolicyManager;
import android.net.NetworkPolicyManager;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.net.IZenviVikNetworkPolicyManager;

@Platform(
        versions = {
                    "Di4.0_3.5UI"
        }
)
@Singleton(singleton = true)
public class NetworkPolicyWrapper2 implements IZenviVikNetworkPolicyManager
{
    // Final and set once in the constructor, so every forwarding call goes to the same manager.
    public final NetworkPolicyManager networkPolicyManager;

    public NetworkPolicyWrapper2(Context context)
    {
        this.networkPolicyManager = NetworkPolicyManager.from(context);
    }

    @Override
    public void disableNat(String internalInterface, String externalInterface)
    {
        this.networkPolicyManager.disableNat(internalInterface, externalInterface);
    }

    @Override
    public void enableNat(String internalInterface, String externalInterface)
    {
        this.networkPolicyManager.enableNat(internalInterface, externalInterface);
    }

    @Override
    public void enableWhiteRules(boolean enabled, boolean ignored)
    {
        // only the first flag is passed on
        this.networkPolicyManager.enableWhiteRules(enabled);
    }

    @Override
    public int[] getUidsWithPolicy(int policy)
    {
        // Returns whatever array the manager returns, without copying it.
        return this.networkPolicyManager.getUidsWithPolicy(policy);
    }

    @Override
    public boolean getWhiteListStats() throws RemoteException
    {
        // The binder is fetched afresh on each call rather than cached; a RemoteException from the
        // remote call reaches the caller, as the signature declares.
        INetworkPolicyManager service = INetworkPolicyManager.Stub
                .asInterface(ServiceManager.getService(Context.NETWORK_POLICY_SERVICE));
        return service.getWhiteListStats();
    }

    @Override
    public void setMeteredRestrictedUid(int uid, boolean restricted)
    {
        this.networkPolicyManager.setMeteredRestrictedUid(uid, restricted);
    }

    @Override
    public void setUidPolicy(int uid, int policy)
    {
        this.networkPolicyManager.setUidPolicy(uid, policy);
    }

    @Override
    public void setUidWhiteRules(int uid, boolean whitelisted)
    {
        this.networkPolicyManager.setUidWhiteRules(uid, whitelisted);
    }
}
