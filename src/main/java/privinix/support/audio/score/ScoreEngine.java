package privinix.support.audio.score;

import java.io.Closeable;

import privinix.support.audio.score.multiscore.MultiScoreCallBack;

/**
 * A scorer a SingCompetitor drives: it is started once, fed the sung PCM with its time, and asked
 * for results.
 */
public interface ScoreEngine extends Closeable {
    void start();

    /**
     * @return a score the engine has ready at once, else 0
     */
    int scoreBuffer(byte[] buf, int bufSize, int timestampInMilSec);

    int seek(long position);

    void setPitch(int pitch);

    void getGroveAndHit(GroveHitCallBack callBack);

    void getAllGrove(AllGroveCallBack callBack);

    void setResultCallBack(MultiScoreCallBack callBack);

    void setScoreExpCallBack(ScoreExpCallBack callBack);

    int getLastScore();

    int getValidSentenceNum();

    int[] getAllScores();

    @Override
    void close();
}
