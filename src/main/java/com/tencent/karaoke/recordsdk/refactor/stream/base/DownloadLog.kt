/*
 * Logs download messages under the stream_download_v2 tag: at info level when no exception is
 * given, and at error level with the throwable otherwise.
 */
package com.tencent.karaoke.recordsdk.refactor.stream.base

import zenvivik.compat.Logger

object DownloadLog {
    @JvmStatic
    @JvmOverloads
    fun logDownloadError(message: String, e: Exception? = null){
        if(e == null) {
            Logger.info("stream_download_v2", message)
        }else{
            Logger.errorWithThrowable("stream_download_v2", message, e)
        }
    }
}
