/*
 * Maps IZenviVikNetworkPolicyManager onto NetworkPolicyManager for the RIES_RUI and RIES_5.0UI
 * platforms. Only getUidsWithPolicy and setUidPolicy reach the platform, through the manager taken
 * from the Context when the object is built. The other six methods, covering NAT, white rules,
 * white-list state and metered restriction, always throw UnsupportedTargetPlatformException, so
 * callers must be ready to catch it.
 */
package zenvivik.compat;

import android.content.Context;
import android.net.NetworkPolicyManager;
import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.net.IZenviVikNetworkPolicyManager;

@Singleton(singleton = true)
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
public class NetworkPolicyManagerImpl2 implements IZenviVikNetworkPolicyManager {

    public final NetworkPolicyManager policyManager;
    public NetworkPolicyManagerImpl2(final Context context) {
        // NetworkPolicyManager.from resolves the manager from the given Context, and it is kept
        // for the object's lifetime.
        policyManager = NetworkPolicyManager.from(context);
    }

    @Override
    public void disableNat(String internalIface, String externalIface) throws UnsupportedTargetPlatformException {
        // Throws on every call, whatever the arguments; the message states that the interface does
        // not exist on this platform.
        throw new UnsupportedTargetPlatformException("ries不存在此接口");
    }

    @Override
    public void enableNat(String internalIface, String externalIface) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries不存在此接口");
    }

    @Override
    public void enableWhiteRules(boolean enabled, boolean applyNow) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries不存在此接口");
    }

    @Override
    public int[] getUidsWithPolicy(int policy) {
        // Passes the policy through unchanged and returns the platform's array as is.
        return policyManager.getUidsWithPolicy(policy);
    }

    @Override
    public boolean getWhiteListStats() throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries不存在此接口");
    }

    @Override
    public void setMeteredRestrictedUid(int uid, boolean restricted) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries不存在此接口");
    }

    @Override
    public void setUidPolicy(int uid, int policy) {
        // Delegates directly to the platform, with no check on uid or policy here.
        policyManager.setUidPolicy(uid, policy);
    }

    @Override
    public void setUidWhiteRules(int uid, boolean allowed) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries不存在此接口");
    }
}
