/*
 * Turns a MediaRecorder audio source number into the name of its constant, for readable log lines.
 * The when checks each known constant in turn and returns the first name that matches; any other
 * number falls through to "SOURCE_" followed by the number, so an unknown value of 99 becomes
 * "SOURCE_99".
 */
package com.lordaren.karaoke.lib_earback.base

import android.media.MediaRecorder

/**
 * The name of a MediaRecorder.AudioSource value, for logs ("MIC", "VOICE_COMMUNICATION", ...).
 */
fun audioRecordingConfiguration2HummanStr(audioSource: Int): String {
    return when (audioSource) {
        MediaRecorder.AudioSource.DEFAULT -> "DEFAULT"
        MediaRecorder.AudioSource.MIC -> "MIC"
        MediaRecorder.AudioSource.VOICE_UPLINK -> "VOICE_UPLINK"
        MediaRecorder.AudioSource.VOICE_DOWNLINK -> "VOICE_DOWNLINK"
        MediaRecorder.AudioSource.VOICE_CALL -> "VOICE_CALL"
        MediaRecorder.AudioSource.CAMCORDER -> "CAMCORDER"
        MediaRecorder.AudioSource.VOICE_RECOGNITION -> "VOICE_RECOGNITION"
        MediaRecorder.AudioSource.VOICE_COMMUNICATION -> "VOICE_COMMUNICATION"
        MediaRecorder.AudioSource.REMOTE_SUBMIX -> "REMOTE_SUBMIX"
        MediaRecorder.AudioSource.UNPROCESSED -> "UNPROCESSED"
        MediaRecorder.AudioSource.VOICE_PERFORMANCE -> "VOICE_PERFORMANCE"
        else -> "SOURCE_$audioSource"
    }
}
