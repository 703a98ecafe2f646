package privinix.support.audio.score;

/**
 * Watches a SingCompetitor: its engine being ready and each score it reports.
 */
public interface ScoreWatcher {
    void onEngineInit(SingCompetitor competitor);

    void onCompetitorScoreAppear(SingCompetitor competitor, int score, int timestamp);
}
