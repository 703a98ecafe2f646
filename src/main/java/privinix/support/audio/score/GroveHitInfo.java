/*
 * Mutable holder for one pitch reading: a grove value, a hit flag and a timestamp. It is decoded
 * from the engine's two-element int array or set directly.
 */
package privinix.support.audio.score;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import quavolix.common.utils.EmptyUtils;

@Keep
public final class GroveHitInfo {
    private int grove;
    private boolean isHit;
    private long timeStamp;
    /**
     * Built from null, so it has grove 0 and is not hit.
     */
    public static final GroveHitInfo EMPTY = new GroveHitInfo(null);

    public GroveHitInfo(int[] array) {
        fillGroveHitInfo(array);
    }

    /**
     * Copies only grove and the hit flag, so the timestamp keeps its own value. A null argument
     * leaves everything unchanged.
     */
    public void copyFrom(@Nullable GroveHitInfo other) {
        if (other != null) {
            grove = other.grove;
            isHit = other.isHit;
        }
    }

    /**
     * Accepts only an array of length exactly 2. {57, 1} gives grove 57 and hit; {57, 0} gives
     * grove 57 and not hit; null or any other length gives grove 0 and not hit. The timestamp is
     * left unchanged in every case.
     */
    public void fillGroveHitInfo(@Nullable int[] array) {
        boolean hit = false;
        if (array != null && !EmptyUtils.isEmpty(array) && array.length == 2) {
            grove = array[0];
            if (array[1] == 1) {
                hit = true;
            }
        } else {
            grove = 0;
        }
        isHit = hit;
    }

    public int getGrove() {
        return grove;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isHit() {
        return isHit;
    }

    public void reset() {
        grove = 0;
        isHit = false;
    }

    public void setGrove(int grove) {
        this.grove = grove;
    }

    /**
     * Only the value 1 counts as a hit.
     */
    public void setHit(int hit) {
        isHit = hit == 1;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String toString() {
        return "GroveHitInfo{grove=" + grove + ", isHit=" + isHit + ", timeStamp=" + timeStamp + "}";
    }
}
