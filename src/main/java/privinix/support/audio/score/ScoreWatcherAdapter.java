package privinix.support.audio.score;

/**
 * A ScoreWatcher that ignores everything; override what is needed.
 */
public abstract class ScoreWatcherAdapter implements ScoreWatcher {
    @Override
    public void onEngineInit(SingCompetitor competitor) {
    }

    @Override
    public void onCompetitorScoreAppear(SingCompetitor competitor, int score, int timestamp) {
    }
}
