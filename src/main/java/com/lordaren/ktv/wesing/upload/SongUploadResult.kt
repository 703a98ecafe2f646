package com.lordaren.ktv.wesing.upload

/**
 * What a finished IKWeSingUpload upload reports back.
 */
open class SongUploadResult
