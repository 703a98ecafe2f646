package privinix.support.audio.score.multiscore;

/**
 * Results of a score engine: each sentence's score, each sentence's dimension scores, and the
 * final dimension scores.
 */
public interface MultiScoreCallBack {
    /**
     * @param time end of the sentence in ms
     */
    void onScoreResult(int score, float time);

    void callBack(int score, float time, int longtone, int rhythm, int stable, int dynamic, int skill,
                  int trillCount, int glintCount, int transliterationCount);

    void callBack(int longtone, int rhythm, int stable, int dynamic, int skill, int lastIndex, int sentenceCount);
}
