package privinix.support.audio.score;

/**
 * Told when the engine fails: with the count of failures so far, or once for a setup failure.
 */
public interface ScoreExpCallBack {
    void callBack(String message, int times, boolean enabled);

    void callBack(String message, boolean enabled);
}
