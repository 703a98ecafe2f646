/*
 * Holds the host info, request provider and image loader, plus an optional permission provider and
 * a reassignable logger.
 */
package com.lordaren.ktv.api

import androidx.annotation.Keep
import com.lordaren.ktv.permission.IKPermissionProvider

@Keep
data class KtvInitParams(
    val hostInfo: IKAppInfo,
    val appRequestProvider: AppRequestProvider,
    val imageLoader: IKImageLoader,
    val permissionProvider: IKPermissionProvider? = null,
    var logger: IKLog? = null
)
