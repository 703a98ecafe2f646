package com.lordaren.fireeye.lib.base.protocol.fireeye

/**
 * The server's answer to a performance report; result 0 is success.
 */
class PerfResponsePkg {
    var result: Int = -1
}
