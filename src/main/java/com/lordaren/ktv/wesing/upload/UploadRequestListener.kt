package com.lordaren.ktv.wesing.upload

/**
 * Progress and result of one IKWeSingUpload upload, identified by its task id.
 */
interface UploadRequestListener {
    fun onProgress(taskId: Int, sendSize: Long, totalSize: Long)

    fun onSucceed(taskId: Int, uploadResult: SongUploadResult?)

    fun onFailed(taskId: Int, errCode: Int, errMsg: String?, extra: Any?)
}
