/*
 * Receives the running total, a grove and hit reading, and a sentence's last score with its
 * timestamp.
 */
package privinix.support.audio.score;

import androidx.annotation.Keep;

@Keep
public interface NewScoreCallBack {
    void onCurrentTotalScoreReceived(int totalScore);

    void onGroveHitInfoReceived(GroveHitInfo groveHitInfo);

    void onLastScoreReceived(int lastScore, int lastTimeStamp);
}
