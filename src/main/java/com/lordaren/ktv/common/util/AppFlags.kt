package com.lordaren.ktv.common.util

/**
 * Build switches of this SDK build. The host does its own login (third-party login): QR-code
 * login is not forced and the hidden account login is off.
 */
object AppFlags {
    const val IS_FORCE_QRCODE_LOGIN = false
    const val IS_HIDDEN_ACCOUNT_LOGIN = false
    /** Play permission is asked of the server before each song. */
    const val FORCE_AUTH = false
    const val ENABLE_OFFLINE_PLAY = true
    const val IGNORE_EXO_VERSION_CHECK = false

    /** The switches as bits, in the order above; reports carry this value. */
    @JvmField
    val flags: Int = bit(IS_FORCE_QRCODE_LOGIN, 0) or bit(IS_HIDDEN_ACCOUNT_LOGIN, 1) or
            bit(FORCE_AUTH, 2) or bit(ENABLE_OFFLINE_PLAY, 3) or bit(IGNORE_EXO_VERSION_CHECK, 4)

    private fun bit(on: Boolean, index: Int) = if (on) 1 shl index else 0

    override fun toString(): String = flags.toString()
}
