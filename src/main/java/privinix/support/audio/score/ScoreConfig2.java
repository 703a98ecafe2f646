package privinix.support.audio.score;

import com.tencent.karaoke.audiobasesdk.scorer.ScoreConfig;

import privinix.support.audio.source.MidiSource;

/**
 * Makes the score engine of a SingCompetitor; installed with SingCompetitor.install.
 */
public interface ScoreConfig2 {
    ScoreEngine createScoreEngine(MidiSource source, int[] times, ScoreConfig config, String multiScoreConfig,
                                  int sentenceCount);
}
