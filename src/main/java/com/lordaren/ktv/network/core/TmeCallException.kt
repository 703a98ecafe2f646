package com.lordaren.ktv.network.core

/**
 * A call that failed, or answered with a nonzero code or subCode, as the flow forms of a TmeCall
 * (TmeCallUtils.asFlow, CallbackFlowCallback) end with it: the call's code and a message.
 */
class TmeCallException(val code: Int, message: String?) : Exception(message) {
    override fun toString(): String = "TmeCallException(code=$code, message=$message)"
}
