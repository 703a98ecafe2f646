package com.lordaren.ktv.common.util

import com.lordaren.ktv.config.KtvSdkManager

/**
 * Kind of SDK build, told by the host id and the SDK flavor ("<kind>_<channel>").
 */
object BusinessFlavor {
    private fun flavor(): String = KtvSdkManager.getInstance().sdkFlavor.orEmpty()

    fun isDemo(): Boolean = KtvSdkManager.getInstance().hostId == "demo"

    fun isDev(): Boolean = KtvSdkManager.getInstance().hostId == "dev"

    fun isPartnerFlavor(): Boolean = flavor().startsWith("partner")

    fun isJointPartnerFlavor(): Boolean = flavor().startsWith("joint")

    fun isIndependentDeployFlavor(): Boolean = flavor().startsWith("independent")

    fun isAffiliateFlavor(): Boolean = flavor().startsWith("affiliate")

    fun isRestrictedFlavor(): Boolean = flavor().startsWith("restricted")
}
