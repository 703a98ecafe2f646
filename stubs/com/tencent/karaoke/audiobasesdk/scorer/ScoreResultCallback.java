package com.tencent.karaoke.audiobasesdk.scorer;

/**
 * Stand-in for the audio base SDK's result callback (the SDK is native code no JVM package runs).
 */
public interface ScoreResultCallback {
    /**
     * A sentence has been scored; time is the end of that sentence in ms.
     */
    void scoreResultCallback(IScoreResult result, float time);

    void calorieResultCallback(IScoreResult result, boolean complete);
}
