/*
 * Keeps host-level settings: two stored boolean preferences, string values in the "host_config"
 * MMKV store, and switches that combine build flavor checks with feature flags. Host config reads
 * and writes go through a safe call, so when that store is unavailable they return null or do
 * nothing.
 */
package com.lordaren.ktv.common.util

import com.lordaren.ktv.storage.MMKVStore
import com.lordaren.ktv.storage.Preference

object HostConfigStore {

    private val testLocalMvPathFlag = Preference("testLocalMVPath", false)

    fun getTestLocalMvPathFlag() = testLocalMvPathFlag

    var useShortUrlFlag = Preference("KEY_USE_SHORT_URL", false)
        private set

    /**
     * Returns null, not the default, when the host_config store is unavailable.
     */
    fun getHostConfig(key: String?, default: String? = null) = MMKVStore["host_config"]?.getString(key, default)

    fun setHostConfig(key: String?, value: String?) {
        MMKVStore["host_config"]?.putString(key, value)
    }

    fun isForceAuth(): Boolean = FeatureFlags.FORCE_AUTH

    /**
     * True if any one of the six flavor checks matches, so dev and restricted builds also allow
     * local playback.
     */
    fun isLocalPlaybackEnabled(): Boolean = BusinessFlavor.isPartnerFlavor()
            || BusinessFlavor.isJointPartnerFlavor()
            || BusinessFlavor.isIndependentDeployFlavor()
            || BusinessFlavor.isAffiliateFlavor()
            || BusinessFlavor.isDev()
            || BusinessFlavor.isRestrictedFlavor()

    /**
     * Account login needs all four to be off: forced QR-code login, demo flavor, dev flavor and
     * hidden account login.
     */
    fun isAccountLoginEnabled(): Boolean {
        return !FeatureFlags.IS_FORCE_QRCODE_LOGIN && !BusinessFlavor.isDemo() && !BusinessFlavor.isDev()
                && !FeatureFlags.IS_HIDDEN_ACCOUNT_LOGIN
    }

    fun isOfflinePlayEnabled(): Boolean = FeatureFlags.ENABLE_OFFLINE_PLAY

    fun isIgnoreExoVersionCheck(): Boolean = FeatureFlags.IGNORE_EXO_VERSION_CHECK

    fun isFeatureSupported(): Boolean = !BusinessFlavor.isRestrictedFlavor()
}
