package com.lordaren.ktv.common.flow

import zenvivik.compat.IoDispatcher
import zenvivik.compat.JobFactory
import zenvivik.compat.PlayScope
import zenvivik.compat.ScopeFactory

fun createScope(): PlayScope {
    // Each call builds a new scope on the IO dispatcher, with its job from JobFactory.
    return ScopeFactory.create(IoDispatcher.get() + JobFactory.newJob())
}
