package com.lordaren.ktv.common.util

import com.lordaren.ktv.config.KtvSdkManager

/**
 * Every check reads KtvSdkManager on each call, so results follow its current values; comparisons
 * are exact and case-sensitive.
 */
object HostEnvironment {
    fun isKtvSdk(): Boolean {
        return KtvSdkManager.getInstance().sdkPlatform == "KTV_SDK"
    }

    fun isFirstPartnerHost(): Boolean {
        return KtvSdkManager.getInstance().hostId == "zeya"
    }

    fun isDev(): Boolean {
        return KtvSdkManager.getInstance().hostId == "dev"
    }

    fun isDemo(): Boolean {
        return KtvSdkManager.getInstance().hostId == "demo"
    }

    fun isSecondPartnerHost(): Boolean {
        return KtvSdkManager.getInstance().hostId == "desai"
    }

    fun isThirdPartnerHost(): Boolean {
        return KtvSdkManager.getInstance().hostId == "yinwang"
    }

    fun isFourthPartnerHost(): Boolean {
        return KtvSdkManager.getInstance().hostId == "weichang"
    }

    fun isFifthPartnerHost(): Boolean {
        return KtvSdkManager.getInstance().hostId == "tcl"
    }

    fun isSixthPartnerHost(): Boolean {
        return KtvSdkManager.getInstance().hostId == "haixin"
    }

    /**
     * Any of three host ids counts as this host; each id must match exactly, including case.
     */
    fun isSeventhPartnerHost(): Boolean {
        return KtvSdkManager.getInstance().hostId == "yinchuang"
                || KtvSdkManager.getInstance().hostId == "yinchuang216"
                || KtvSdkManager.getInstance().hostId == "Happysing"
    }

    fun getHostId(): String {
        return KtvSdkManager.getInstance().hostId
    }

    fun isEighthPartnerHost(): Boolean {
        return KtvSdkManager.getInstance().hostId == "kukai"
    }

    fun isNinthPartnerHost(): Boolean {
        return KtvSdkManager.getInstance().hostId == "shiyi"
    }

    /**
     * The app id is compared as text, so "100134" matches but a value with padding or a prefix
     * does not.
     */
    fun isAppId100134(): Boolean {
        return KtvSdkManager.getInstance().appId == "100134"
    }

    fun isAppId100080(): Boolean {
        return KtvSdkManager.getInstance().appId == "100080"
    }

    /** No host of this build ("byd") turns crash reporting off. */
    val isCrashReportDisabled: Boolean
        get() = false

    /** The host logs in itself and hands its token to the SDK, so the SDK's token is not shared back. */
    fun shouldShareAccessToken(): Boolean = false

    // KtvPlayerConfig's host kinds. The code names no host id for them, and this build's host
    // ("byd") is none of them.

    fun isLegacyHost(): Boolean = false

    fun isLimitedHost(): Boolean = false

    fun isLowEndHost(): Boolean = false

    fun needsAudioReadWait(): Boolean = false

    /** Hosts whose ExoPlayer is the older 2.17 line (KtvPlayerImpl's guava check); not this build's host. */
    fun isLegacyExoVersion(): Boolean = false
}
