/*
 * Turns player events into single info lines logged through KLog under the PlayerAnalytics tag, by
 * way of the one shared Reporter instance.
 */
package zenvivik.compat;

import com.lordaren.ktv.log.KLog;

/**
 * Player analytics: each event is written to the log and nowhere else.
 */
public final class Analytics {
    public static final Reporter reporter = new Reporter();

    private Analytics() {
    }

    public static final class Reporter {
        private static final String TAG = "PlayerAnalytics";

        public void reportVideoBuffering(SongPlayerBase song, long syncTime) {
            KLog.info(TAG, "video buffering " + name(song) + " at " + syncTime);
        }

        public void reportAutoSync(SongPlayerBase song, long audioTime, long videoTime) {
            KLog.info(TAG, "auto sync " + name(song) + " audio " + audioTime + " video " + videoTime);
        }

        public void reportBufferTimeout(SongPlayerBase song, long audioTime, long videoTime, long bufferPercent) {
            // For a song at path p, reportBufferTimeout(song, 1200, 1000, 45) logs buffer timeout
            // p audio 1200 video 1000 buffered 45%; the percent is appended as given, with no
            // range check.
            KLog.info(TAG, "buffer timeout " + name(song) + " audio " + audioTime + " video " + videoTime
                    + " buffered " + bufferPercent + "%");
        }

        private static String name(SongPlayerBase song) {
            // A null song is logged as a dash instead of a path.
            return song == null ? "-" : song.getPath();
        }
    }
}
