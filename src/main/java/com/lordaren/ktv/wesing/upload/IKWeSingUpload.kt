package com.lordaren.ktv.wesing.upload

/**
 * The host's upload of a recorded work in WeSing mode, registered with KServiceManager
 * (WeSingUploadImpl); it reports through the listener.
 */
interface IKWeSingUpload {
    fun uploadAudio(info: WeSingUploadInfo, listener: UploadRequestListener)
}
