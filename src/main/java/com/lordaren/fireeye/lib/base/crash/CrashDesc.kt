package com.lordaren.fireeye.lib.base.crash

/**
 * One caught crash or ANR as CrashDispatcher hands it to its listeners.
 */
data class CrashDesc(
    val crashType: String,
    val message: String?,
    val stack: String,
    val threadName: String,
    val crashTime: Long,
    val uuid: String,
    val dumpFile: String?
)
