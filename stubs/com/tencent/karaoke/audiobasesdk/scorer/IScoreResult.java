package com.tencent.karaoke.audiobasesdk.scorer;

import kotlin.Pair;

/**
 * Stand-in for the audio base SDK's score result (the SDK is native code no JVM package runs).
 */
public interface IScoreResult {
    /** Score 0..100 of the sentence scored last. */
    int getLastScore();

    /** Index of the sentence scored last, -1 before any. */
    int getLastIndex();

    /** Count of sentences scored so far, and the score of every sentence (0 for unscored ones). */
    Pair<Integer, int[]> getSentenceScores();

    int lastLongtoneScore();

    int lastRhythmScore();

    int lastStableScore();

    int dynamicScore();

    int skillScore();

    int getLastSkillTrillCount();

    int getLastSkillGlintCount();

    int getLastSkillTransliterationCount();
}
