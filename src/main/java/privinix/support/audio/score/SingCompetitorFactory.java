/*
 * Front door for scoring, shared as one instance. Each competitor creation and each switch of the
 * scoring thread goes straight to the SingCompetitionManager singleton, which does the work.
 */
package privinix.support.audio.score;

import privinix.support.audio.source.MidiSource;

/**
 * Creates the SingCompetitor of each sung song.
 */
public final class SingCompetitorFactory {
    private static final SingCompetitorFactory INSTANCE = new SingCompetitorFactory();

    private SingCompetitorFactory() {
    }

    public static SingCompetitorFactory getInstance() {
        return INSTANCE;
    }

    public SingCompetitor create(MidiSource source, int[] times, float scoreFactor, String multiScoreConfig,
                                 int sentenceCount) {
        // Arguments pass through unchanged; times, scoreFactor, multiScoreConfig and sentenceCount
        // are not checked here.
        return SingCompetitionManager.getInstance().createCompetitor(source, times, scoreFactor, multiScoreConfig,
                sentenceCount);
    }

    /**
     * Switches the scoring thread's work on or off.
     */
    public void setDebugEnabled(boolean enabled) {
        SingCompetitionManager.getInstance().setEnabled(enabled);
    }
}
