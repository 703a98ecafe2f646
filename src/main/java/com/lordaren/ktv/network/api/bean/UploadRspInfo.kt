package com.lordaren.ktv.network.api.bean

import androidx.annotation.Keep

/**
 * The server's answer to an upload: the id of the new work.
 */
@Keep
data class UploadRspInfo(val ugc_id: String?)
