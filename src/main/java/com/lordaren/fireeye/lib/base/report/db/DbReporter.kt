package com.lordaren.fireeye.lib.base.report.db

import android.os.Handler

/**
 * The database side of reporting, run on the reporting handler.
 */
class DbReporter(private val handler: Handler)
