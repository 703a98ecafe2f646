/*
 * Immutable snapshot of scoring state at one timestamp: the running total, the latest sentence
 * score with its timestamp, and the latest grove and hit reading.
 */
package privinix.support.audio.score;

import androidx.annotation.Keep;

@Keep
public final class ScoreResult {
    public final int currentTotalScore;
    public final GroveHitInfo groveHitInfo;
    public final int score;
    public final long scoreTimestamp;

    /**
     * SingCompetitor.getScoreResult passes -1 for score and timestamp when no score is stored at
     * or before the requested time. It passes null for groveHitInfo when no reading is stored.
     */
    public ScoreResult(int totalScore, int score, long timestamp, GroveHitInfo groveHitInfo) {
        currentTotalScore = totalScore;
        this.score = score;
        scoreTimestamp = timestamp;
        this.groveHitInfo = groveHitInfo;
    }

    public int getCurrentTotalScore() {
        return currentTotalScore;
    }

    public GroveHitInfo getGroveHitInfo() {
        return groveHitInfo;
    }

    public int getScore() {
        return score;
    }

    public long getScoreTimestamp() {
        return scoreTimestamp;
    }

    public String toString() {
        return "ScoreResult{currentTotalScore=" + currentTotalScore + ", score=" + score +
                ", scoreTimestamp=" + scoreTimestamp + ", groveHitInfo=" + groveHitInfo + "}";
    }
}
