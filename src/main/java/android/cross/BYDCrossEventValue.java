/*
 * Holds one cross-device value in whichever of five slots fits its type, with unused slots at the
 * sentinels INVAILD_INT and INVALID_FLOAT or null. Each constructor first clears every slot and
 * then fills exactly one. The is*Valid checks compare a slot against its sentinel or null, and
 * reset returns to the empty state of the no-argument constructor. Since the fields are public and
 * mutable, the checks reflect current contents rather than the constructor used.
 */
package android.cross;

public class BYDCrossEventValue {
    public static final int INVAILD_INT = -999999999;
    public static final float INVALID_FLOAT = -1.0E9f;
    public byte[] bufferDataValue;
    public float floatValue;
    public float[] floatArrayValue;
    public int intValue;
    public int[] intArrayValue;

    public BYDCrossEventValue() {
        this.intValue = INVAILD_INT;
        this.floatValue = INVALID_FLOAT;
        this.intArrayValue = null;
        this.floatArrayValue = null;
        this.bufferDataValue = null;
    }

    /**
     * For new BYDCrossEventValue(5), intValue is 5, floatValue stays at the sentinel and every
     * array slot is null.
     */
    public BYDCrossEventValue(int value) {
        this.intValue = INVAILD_INT;
        this.floatValue = INVALID_FLOAT;
        this.intArrayValue = null;
        this.floatArrayValue = null;
        this.bufferDataValue = null;
        this.intValue = value;
    }

    public BYDCrossEventValue(float value) {
        this.intValue = INVAILD_INT;
        this.floatValue = INVALID_FLOAT;
        this.intArrayValue = null;
        this.floatArrayValue = null;
        this.bufferDataValue = null;
        this.floatValue = value;
    }

    public BYDCrossEventValue(int[] value) {
        this.intValue = INVAILD_INT;
        this.floatValue = INVALID_FLOAT;
        this.intArrayValue = null;
        this.floatArrayValue = null;
        this.bufferDataValue = null;
        this.intArrayValue = value;
    }

    public BYDCrossEventValue(float[] value) {
        this.intValue = INVAILD_INT;
        this.floatValue = INVALID_FLOAT;
        this.intArrayValue = null;
        this.floatArrayValue = null;
        this.bufferDataValue = null;
        this.floatArrayValue = value;
    }

    public BYDCrossEventValue(byte[] value) {
        this.intValue = INVAILD_INT;
        this.floatValue = INVALID_FLOAT;
        this.intArrayValue = null;
        this.floatArrayValue = null;
        this.bufferDataValue = null;
        this.bufferDataValue = value;
    }

    public boolean isBufferValid() {
        return this.bufferDataValue != null;
    }

    public boolean isFloatArrayValid() {
        return this.floatArrayValue != null;
    }

    /**
     * Returns true only when floatValue differs from the sentinel: for -1.0E9f the difference is 0
     * and the result is false, and NaN also gives false because NaN > 0 is false.
     */
    public boolean isFloatValid() {
        return Math.abs(this.floatValue - INVALID_FLOAT) > 0.0f;
    }

    public boolean isIntArrayValid() {
        return this.intArrayValue != null;
    }

    /**
     * For intValue -999999999 the difference is 0 and the result is false; for intValue 5 it is
     * 1000000004, which is greater than 0, so the result is true.
     */
    public boolean isIntValid() {
        return Math.abs(this.intValue - INVAILD_INT) > 0;
    }

    /**
     * Afterwards every is*Valid check returns false, matching a freshly built no-argument
     * instance.
     */
    public void reset() {
        this.intValue = INVAILD_INT;
        this.floatValue = INVALID_FLOAT;
        this.intArrayValue = null;
        this.floatArrayValue = null;
        this.bufferDataValue = null;
    }
}
