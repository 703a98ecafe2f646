package zenvivik.compat;

import com.lordaren.ktv.intonation.decorate.SingIntonationDelegate;

/**
 * Tells the pitch view the time of the score data it shows: 0 for a song scored here, or the
 * timestamp of the score data that came from the other screen.
 */
public class ScoreTimestampReporter implements SingIntonationDelegate.OnGetTimeStampLis {
    private volatile long timestamp;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public long onGetTimeStamp() {
        return timestamp;
    }
}
