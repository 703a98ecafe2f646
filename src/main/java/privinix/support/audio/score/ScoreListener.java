package privinix.support.audio.score;

/**
 * Told by a ScoreCompetitor about its scoring events.
 */
public interface ScoreListener {
    void onNotify(ScoreCompetitor competitor, int from, int type);
}
