package com.lordaren.ktv.login.api

/**
 * State of a login QR code as the QR state request answers it ("stat"): 12 expired, 13 confirmed
 * on the phone (its "data" is the code for the access token), 14 login finished; any other
 * positive value means not yet confirmed. PREPARE is a new code before its first answer.
 */
enum class QrState {
    PREPARE,
    PENDING,
    EXPIRED,
    CONFIRM,
    FINISH,
    ILLEGAL
}

/** The state of a "stat" value; a missing or non-positive one is ILLEGAL. */
fun create(stat: Int?): QrState = when {
    stat == null || stat <= 0 -> QrState.ILLEGAL
    stat == 12 -> QrState.EXPIRED
    stat == 13 -> QrState.CONFIRM
    stat == 14 -> QrState.FINISH
    else -> QrState.PENDING
}
