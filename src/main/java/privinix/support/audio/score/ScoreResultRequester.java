/*
 * Supplies the current MIDI time and a score snapshot for a timestamp.
 */
package privinix.support.audio.score;

import androidx.annotation.Keep;

@Keep
public interface ScoreResultRequester {
    long getMidiTime();

    ScoreResult getScoreResult(long timestamp);
}
