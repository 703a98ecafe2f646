/*
 * Adapts the network policy interface to the platform NetworkPolicyManager for the listed platform
 * versions. The manager is looked up once from the Context in the constructor and kept for the
 * life of the instance. setUidPolicy and getUidsWithPolicy forward straight to it. The other six
 * methods always throw UnsupportedTargetPlatformException, so callers must catch it or avoid those
 * methods on these platforms.
 */
package zenvivik.compat;

import android.content.Context;
import android.net.NetworkPolicyManager;
import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.net.IZenviVikNetworkPolicyManager;

@Singleton(singleton = true)
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
public class ZenviVikNetworkPolicyManagerImpl implements IZenviVikNetworkPolicyManager {

    public final NetworkPolicyManager networkPolicyManager;

    // The Context is used only here and is not retained.
    public ZenviVikNetworkPolicyManagerImpl(Context context) {
        this.networkPolicyManager = NetworkPolicyManager.from(context);
    }

    @Override
    public void setUidPolicy(int uid, int policy) {
        this.networkPolicyManager.setUidPolicy(uid, policy);
    }

    @Override
    public int[] getUidsWithPolicy(int policy) {
        // The returned array comes straight from the platform, with no copy made.
        return this.networkPolicyManager.getUidsWithPolicy(policy);
    }

    @Override
    public void setUidWhiteRules(int uid, boolean enable)
            throws UnsupportedTargetPlatformException {
        // Each unsupported method throws, whatever its arguments, with a message saying FSE lacks
        // that function.
        throw new UnsupportedTargetPlatformException("FSE 没有 setUidWhiteRules 这个函数！");
    }

    @Override
    public boolean getWhiteListStats()
            throws RemoteException, UnsupportedTargetPlatformException {
        // Declares RemoteException, but only the unsupported-platform exception is ever thrown.
        throw new UnsupportedTargetPlatformException("FSE 没有 getWhiteListStats 这个函数！");
    }

    @Override
    public void setMeteredRestrictedUid(int uid, boolean restrict)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 setMeteredRestrictedUid 这个函数！");
    }

    @Override
    public void enableNat(String interfaceName, String nextInterfaceName)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 enableNat 这个函数！");
    }

    @Override
    public void disableNat(String interfaceName, String nextInterfaceName)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 disableNat 这个函数！");
    }

    @Override
    public void enableWhiteRules(boolean enable, boolean flag)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 enableWhiteRules 这个函数！");
    }
}
