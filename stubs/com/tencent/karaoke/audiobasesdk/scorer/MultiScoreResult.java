package com.tencent.karaoke.audiobasesdk.scorer;

/**
 * Stand-in for the audio base SDK's final multi-dimension result (the SDK is native code no JVM
 * package runs). The stand-in measures pitch only; the dimensions it does not measure are 0.
 */
public class MultiScoreResult {
    private final int lastSentenceIndex;

    public MultiScoreResult(int lastSentenceIndex) {
        this.lastSentenceIndex = lastSentenceIndex;
    }

    public int longtoneScore() {
        return 0;
    }

    public int rhythmScore() {
        return 0;
    }

    public int stableScore() {
        return 0;
    }

    public int dynamicScore() {
        return 0;
    }

    public int skillScore() {
        return 0;
    }

    public int lastSentenceMultiScoreIndex() {
        return lastSentenceIndex;
    }
}
