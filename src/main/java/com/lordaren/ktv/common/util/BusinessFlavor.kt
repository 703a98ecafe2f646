package com.lordaren.ktv.common.util

/**
 * Kind of SDK build. This build's flavor is the host's own ("byd_100148", KtvSdkInfoProvider), which
 * is none of the partner, joint, independent, affiliate or restricted kinds; demo and dev follow
 * the host id as HostEnvironment tells them.
 */
object BusinessFlavor {
    fun isDemo(): Boolean = HostEnvironment.isDemo()

    fun isDev(): Boolean = HostEnvironment.isDev()

    fun isPartnerFlavor(): Boolean = false

    fun isJointPartnerFlavor(): Boolean = false

    fun isIndependentDeployFlavor(): Boolean = false

    fun isAffiliateFlavor(): Boolean = false

    fun isRestrictedFlavor(): Boolean = false
}
