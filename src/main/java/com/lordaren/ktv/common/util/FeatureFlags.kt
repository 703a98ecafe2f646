package com.lordaren.ktv.common.util

/** The build switches under the name HostConfigStore uses. */
typealias FeatureFlags = AppFlags
