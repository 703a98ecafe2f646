package privinix.support.audio.score;

import android.text.TextUtils;

import com.tencent.karaoke.audiobasesdk.scorer.ScoreConfig;

import privinix.support.audio.score.multiscore.AudioMultiScorer;
import privinix.support.audio.source.MidiSource;
import privinix.support.video.MediaProperties;

/**
 * The multi-dimension engine when multi-score is on and the song has a multi-score config, the
 * single-score engine otherwise.
 */
public class DefaultScoreEngineFactory implements ScoreConfig2 {
    @Override
    public ScoreEngine createScoreEngine(MidiSource source, int[] times, ScoreConfig config, String multiScoreConfig,
                                         int sentenceCount) {
        if (!TextUtils.isEmpty(multiScoreConfig) && MediaProperties.getInstance().isOpenMultiScore()) {
            return new AudioMultiScorer(config, source, times, sentenceCount, multiScoreConfig);
        }
        return new AudioScorer(source, times, config);
    }
}
