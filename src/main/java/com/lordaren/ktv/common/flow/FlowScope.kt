package com.lordaren.ktv.common.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

fun createScope(): CoroutineScope {
    // Each call builds a new scope on the IO dispatcher, with a new job.
    return CoroutineScope(Dispatchers.IO + Job())
}
