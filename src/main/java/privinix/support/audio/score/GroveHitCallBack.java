/*
 * Callback through which a ScoreEngine's getGroveAndHit hands over GroveHitInfo.
 */
package privinix.support.audio.score;

public interface GroveHitCallBack {
    void callBack(GroveHitInfo groveHitInfo);
}
