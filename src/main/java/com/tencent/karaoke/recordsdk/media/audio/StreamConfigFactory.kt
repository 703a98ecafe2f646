/*
 * Builds a recording StreamConfig from sample rate, channel count, bit depth and scene type. The
 * scene picks the stream type through selectStreamType. Float samples are enabled only when the
 * built-in mic karaoke client's build call returns true. AEC, origin saving and debug saving are
 * always disabled, and the remaining options get fixed values.
 */
package com.tencent.karaoke.recordsdk.media.audio

import com.tencent.karaoke.recordsdk.oboe.client.BuiltinMicKaraokeClient
import com.tencent.karaoke.recordsdk.oboe.stream.StreamConfig

/**
 * 根据场景类型构建对应录音配置
 */
internal object StreamConfigFactory {


    // maps the scene type to the input preset value of the stream
    private fun selectStreamType(@AbstractKaraRecorder.SceneType sceneType: Int): Int {
        // Only the KTV scene gets a different value. Normal and any unrecognized scene share the
        // same one.
        return when (sceneType) {
            AbstractKaraRecorder.SceneType.SCENE_TYPE_NORMAL -> {
                1
            }
            AbstractKaraRecorder.SceneType.SCENE_TYPE_KTV -> {
                7
            }
            else -> 1
        }
    }

    @JvmStatic
    fun createStream(
        sampleRate: Int,
        channel: Int,
        bit: Int,
        @AbstractKaraRecorder.SceneType sceneType: Int
    ): StreamConfig {
        return StreamConfig(true).apply {
            sampleRate(sampleRate)
            channel(channel)
            enableHardWare(0)
            // Bit values 1 and 2 pass through, and any other value becomes 0.
            originBitDepth(if (bit == 1 || bit == 2) bit else 0)
            addFrameCapacity(8192)
            mixCount(1)
            streamType(selectStreamType(sceneType))

            if (BuiltinMicKaraokeClient.instance.build()) {
                useFloat(12)
            }

            enableAec(false)
            enableOriginSave(false)
            inputDeviceId(0)
            enableDebugSave(false)
        }
    }
}
