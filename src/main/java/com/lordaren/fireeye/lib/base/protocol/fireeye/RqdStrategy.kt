package com.lordaren.fireeye.lib.base.protocol.fireeye

/**
 * The reporting strategy a UV report's answer carries (command 511).
 */
class RqdStrategy
