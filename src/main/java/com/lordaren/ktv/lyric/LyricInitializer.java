/*
 * Fluent builder that writes each setting straight into the LyricController singleton and returns
 * itself for chaining. Nothing reaches the view until build calls initLyric, so every setter must
 * run before build.
 */
package com.lordaren.ktv.lyric;

import androidx.annotation.IntRange;
import androidx.annotation.Keep;

import com.lordaren.ktv.lyric.widget.LyricView;

@Keep
public class LyricInitializer {

    public LyricInitializer setLyricData(byte[] qrcBytes, byte[] LrcBytes) {
        LyricController.getInstance().mQrcBytes = qrcBytes;
        LyricController.getInstance().mLrcBytes = LrcBytes;
        return this;
    }

    /**
     * Detaching the view by passing null also clears the stored timeline.
     */
    public LyricInitializer setLyricView(LyricView lyricView) {
        LyricController.getInstance().mLyricView = lyricView;
        if (lyricView == null) {
            setLyricTimeLine(null);
        }
        return this;
    }

    public LyricInitializer setIsShowLyric(Boolean isShowLyric) {
        LyricController.getInstance().mIsShowLyric = isShowLyric;
        return this;
    }

    public LyricInitializer setLyricTimeLine(LyricTimeLine lyricTimeLine) {
        LyricController.getInstance().mLyricTimeLine = lyricTimeLine;
        return this;
    }

    @Deprecated
    public LyricInitializer setRefreshTimeout(@IntRange(from = 16, to = 200) int refreshTime) {
        LyricController.getInstance().mRefreshTime = refreshTime;
        return this;
    }

    /**
     * initLyric reads the singleton's fields as they are at this moment, including any left over
     * from an earlier configuration.
     */
    public LyricInitializer build() {
        LyricController.getInstance().initLyric();
        return this;
    }
}
