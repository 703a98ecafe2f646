/*
 * Abstract base holding a factory string, kept from removal by code shrinking.
 */
package com.lordaren.ktv.audio.model

import androidx.annotation.Keep

@Keep
abstract class AudioData(open val factory: String)
