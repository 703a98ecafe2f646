/*
 * Marks audio as coming from a file by passing its factory key to AudioData.
 */
package com.lordaren.ktv.audio.mobile.source

import androidx.annotation.Keep
import com.lordaren.ktv.audio.model.AudioData

@Keep
data class FileAudioData(override val factory: String = "_file_impl") : AudioData(factory)
