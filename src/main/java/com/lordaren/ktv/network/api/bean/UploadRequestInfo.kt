package com.lordaren.ktv.network.api.bean

import androidx.annotation.Keep

/**
 * The body of an upload call (UploadApi.upload) as HttpGatewayEngine reads it back: data is the
 * UploadInfo JSON and ugc_file the local path of the file sent beside it.
 */
@Keep
data class UploadRequestInfo(val data: String = "", val ugc_file: String = "")
