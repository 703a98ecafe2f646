package com.lordaren.fireeye.lib.base.report.db

import com.lordaren.fireeye.lib.base.protocol.fireeye.RqdStrategy

/**
 * The result of a UV report: the strategy the server sent (null when it sent none), or a failure.
 */
interface StrategyCallback {
    fun onSuccess(strategy: RqdStrategy?)

    fun onFailure(status: Int?, msg: String?, e: Throwable?)
}
