package com.lordaren.fireeye.lib.base.protocol.fireeye

/**
 * The server's answer to a UV report: result 0 is success; command 511 carries a strategy in sBuffer.
 */
class ResponsePkg {
    var result: Int = -1
    var cmd: Int = 0
    var sBuffer: ByteArray? = null
}
