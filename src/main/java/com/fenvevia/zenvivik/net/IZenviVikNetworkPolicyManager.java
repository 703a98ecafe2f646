package com.fenvevia.zenvivik.net;

import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * Network policy calls covering per-UID white rules, metered restriction and NAT. setUidPolicy and
 * getUidsWithPolicy declare no checked exceptions. getWhiteListStats alone also declares
 * RemoteException. The policy ints in this package are defined in
 * NetworkPolicyManagerConstants.Policy.
 */
@SPI
public interface IZenviVikNetworkPolicyManager {

    /**
     * Change white rules.
     *
     * @param restrictPower restriction Power
     * @param slowMode slow mode
     */
    void enableWhiteRules(boolean restrictPower, boolean slowMode) throws UnsupportedTargetPlatformException;

    /**
     * Add white rules.
     *
     * @param uid UID
     * @param allowed allowed
     */
    void setUidWhiteRules(int uid, boolean allowed) throws UnsupportedTargetPlatformException;

    /**
     * Enable NAT.
     *
     * @param iface input interface
     * @param server gateway interface
     */
    void enableNat(String iface, String server) throws UnsupportedTargetPlatformException;

    /**
     * Disable NAT.
     *
     * @param iface input interface
     * @param server gateway interface
     */
    void disableNat(String iface, String server) throws UnsupportedTargetPlatformException;

    /**
     * Set metered restrict UID.
     *
     * @param uid UID
     * @param metered metered
     */
    void setMeteredRestrictedUid(int uid, boolean metered) throws UnsupportedTargetPlatformException;

    /**
     * Set UID policy.
     *
     * @param uid UID
     * @param policy policy
     */
    void setUidPolicy(int uid, int policy);

    /**
     * Get UID with policy.
     *
     * @param policy policy
     * @return UID[]
     */
    int[] getUidsWithPolicy(int policy);

    /**
     * Get white list status.
     *
     * @return white list status
     */
    boolean getWhiteListStats() throws UnsupportedTargetPlatformException, RemoteException;

}
