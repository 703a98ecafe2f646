/*
 * Maps each audio source code to a PlayPreLoader class and a short name; PlayerManager picks the
 * entry whose code matches and builds it through a constructor taking a Handler.
 */
package com.lordaren.ktv.player

import androidx.annotation.RequiresApi
import com.lordaren.ktv.player.preload.PlayPreLoader
import com.lordaren.ktv.player.preload.mobile.StreamPreLoader
import com.lordaren.ktv.player.preload.tv.TvPreLoader

enum class AudioPreLoaderType(val clazz: Class<out PlayPreLoader>, val audioSourceType: Int) {

    TV(TvPreLoader::class.java, 0),

    @RequiresApi(21)
    RECORD(StreamPreLoader::class.java, 1);

    /**
     * Returns "file" for TV and "stream" for RECORD.
     */
    fun getName(): String {
        return when (this) {
            TV -> {
                "file"
            }
            RECORD -> {
                "stream"
            }
        }
    }
}
