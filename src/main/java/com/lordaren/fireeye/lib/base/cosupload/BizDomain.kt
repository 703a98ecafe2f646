package com.lordaren.fireeye.lib.base.cosupload

/**
 * The business a log upload belongs to.
 */
class BizDomain(val name: String)
