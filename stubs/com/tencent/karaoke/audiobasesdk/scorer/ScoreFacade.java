package com.tencent.karaoke.audiobasesdk.scorer;

/**
 * Stand-in for the audio base SDK's scorer factory (the SDK is native code no JVM package runs).
 * Its scorers take the melody as 12-byte records, big-endian: note start in ms, note length in
 * ms, note height as a MIDI note number.
 */
public final class ScoreFacade {
    public static final Companion Companion = new Companion();

    private ScoreFacade() {
    }

    public static final class Companion {
        private Companion() {
        }

        public IScore createScore(ScoreConfig config) {
            return new PitchScorer(config);
        }

        public IMultiScore createMultiScore() {
            return new IMultiScore() {
            };
        }
    }
}
