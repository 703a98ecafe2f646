/*
 * Implements the network policy interface by forwarding calls to the platform NetworkPolicyManager
 * obtained from the context at construction. Two methods, enableWhiteRules and getWhiteListStats,
 * always throw UnsupportedTargetPlatformException instead of forwarding; the other six pass their
 * arguments through unchanged.
 */
package zenvivik.compat;

import android.content.Context;
import android.net.NetworkPolicyManager;
import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.net.IZenviVikNetworkPolicyManager;

@Platform(versions = "RCS_RUI")
@Singleton(singleton = true)
public class ZenviVikNetworkPolicyImpl implements IZenviVikNetworkPolicyManager {
    /**
     * Final and set once in the constructor, so every call goes to the same manager.
     */
    public final NetworkPolicyManager networkPolicy;

    public ZenviVikNetworkPolicyImpl(Context context) {
        networkPolicy = NetworkPolicyManager.from(context);
    }

    @Override
    public void disableNat(String internalInterface, String externalInterface) throws UnsupportedTargetPlatformException {
        networkPolicy.disableNat(internalInterface, externalInterface);
    }

    @Override
    public void enableNat(String internalInterface, String externalInterface) throws UnsupportedTargetPlatformException {
        networkPolicy.enableNat(internalInterface, externalInterface);
    }

    @Override
    public void enableWhiteRules(boolean isWhiteRule, boolean isSystemRule) throws UnsupportedTargetPlatformException {
        // The message says this interface does not exist on rcs; no call reaches the manager.
        throw new UnsupportedTargetPlatformException("rcs不存在此接口");
    }

    @Override
    public int[] getUidsWithPolicy(int policy) {
        // Returns the array from the manager as is.
        return networkPolicy.getUidsWithPolicy(policy);
    }

    @Override
    public boolean getWhiteListStats() throws RemoteException, UnsupportedTargetPlatformException {
        // Throws the same exception as enableWhiteRules, so no whitelist state is ever read.
        throw new UnsupportedTargetPlatformException("rcs不存在此接口");
    }

    @Override
    public void setMeteredRestrictedUid(int uid, boolean allowed) throws UnsupportedTargetPlatformException {
        networkPolicy.setMeteredRestrictedUid(uid, allowed);
    }

    @Override
    public void setUidPolicy(int uid, int policy) {
        networkPolicy.setUidPolicy(uid, policy);
    }

    @Override
    public void setUidWhiteRules(int uid, boolean allowed) throws UnsupportedTargetPlatformException {
        networkPolicy.setUidWhiteRules(uid, allowed);
    }
}
