/*
 * Runs ExoPlayer's Mp4Extractor over a Mp4StreamDataSource until at least one sample is queued.
 * Input starts at position 0 and is bounded by the source's total length. Every track maps to the
 * given SampleQueue, and endTracks forwards onStreamReady. The finally block reports the DEFAULT
 * error code whenever the queue is still not ready, which covers exceptions and a failed sniff.
 */
package com.tencent.karaoke.recordsdk.refactor.stream.base

import android.os.Build
import androidx.annotation.RequiresApi
import com.google.android.exoplayer2.extractor.DefaultExtractorInput
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.PositionHolder
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import com.google.android.exoplayer2.source.SampleQueue
import zenvivik.compat.Logger

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun Mp4Extractor.prepareMp4(
    output: SampleQueue,
    streamDataSourceV2: Mp4StreamDataSource,
    listener: StreamDataListener? = null
) {

    try {
        init(object : ExtractorOutput {
            // The seek map is ignored, so this path never seeks.
            override fun seekMap(seekMap: SeekMap) {
            }

            override fun track(id: Int, type: Int): TrackOutput {
                return output
            }

            override fun endTracks() {
                Logger.info(
                    "StreamExt",
                    "endTracks: cost = " + (System.currentTimeMillis() - streamDataSourceV2.headerTimeMs)
                )
                listener?.onStreamReady(streamDataSourceV2)
            }
        })

        val inputPosition = DefaultExtractorInput(
            streamDataSourceV2,
            0,
            streamDataSourceV2.getLength()
        )

        // read until the sample queue has data or the extractor stops
        if (sniff(inputPosition)) {
            var result = 0
            // Read returns 0 to continue; a seek request (1) or end of input (-1) stops the loop,
            // and the fresh PositionHolder is discarded.
            while (result == 0 && !output.isReady(false)) {
                result = read(inputPosition, PositionHolder())
            }
        }

    } catch (e: Throwable) {
        Logger.errorWithThrowable("StreamExt", "mp4 prepare error", e)
    } finally {
        // This check runs even after endTracks has sent onStreamReady, so both callbacks fire when
        // the tracks end before any sample is queued.
        if (!output.isReady(false) && listener != null) {
            listener.onError(StreamErrorCodes.DEFAULT.code())
        }
    }
}
