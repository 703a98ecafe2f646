package android.net;

import android.content.Context;

/**
 * Compile-time stand-in for the car framework's NetworkPolicyManager: the members the platform
 * layer calls, among them the car's additions (NAT, white rules, metered restriction per uid) that
 * android-all's class lacks. Under Robolectric the framework's own android.net.NetworkPolicyManager
 * is loaded in its place, so only from, getUidsWithPolicy and setUidPolicy run there; the car's
 * members fail with NoSuchMethodError. The bodies here never run.
 */
public class NetworkPolicyManager {
    private NetworkPolicyManager() {
        throw new RuntimeException("Stub!");
    }

    public static NetworkPolicyManager from(Context context) {
        throw new RuntimeException("Stub!");
    }

    public int[] getUidsWithPolicy(int policy) {
        throw new RuntimeException("Stub!");
    }

    public void setUidPolicy(int uid, int policy) {
        throw new RuntimeException("Stub!");
    }

    public void enableNat(String internalInterface, String externalInterface) {
        throw new RuntimeException("Stub!");
    }

    public void disableNat(String internalInterface, String externalInterface) {
        throw new RuntimeException("Stub!");
    }

    public void enableWhiteRules(boolean enable) {
        throw new RuntimeException("Stub!");
    }

    public void enableWhiteRules(boolean enable, boolean flag) {
        throw new RuntimeException("Stub!");
    }

    public void setMeteredRestrictedUid(int uid, boolean restricted) {
        throw new RuntimeException("Stub!");
    }

    public void setUidWhiteRules(int uid, boolean whitelisted) {
        throw new RuntimeException("Stub!");
    }
}
