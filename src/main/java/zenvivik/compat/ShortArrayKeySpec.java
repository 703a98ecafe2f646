/*
 * Holds key material for use as a KeySpec: two short matrices, a short vector and an int key id.
 */
package zenvivik.compat;

import java.security.spec.KeySpec;

public class ShortArrayKeySpec implements KeySpec {
    public short[][] matrixA;
    public short[][] matrixB;
    public short[] vector;
    public int keyId;

    /**
     * The arrays are stored by reference and the getters return the same arrays, so later changes
     * by the caller show through.
     */
    public ShortArrayKeySpec(int keyId, short[][] matrixA, short[][] matrixB, short[] vector) {
        this.keyId = keyId;
        this.matrixA = matrixA;
        this.matrixB = matrixB;
        this.vector = vector;
    }

    public short[][] getMatrixA() {
        return matrixA;
    }

    public short[] getVector() {
        return vector;
    }

    public short[][] getMatrixB() {
        return matrixB;
    }

    public int getKeyId() {
        return keyId;
    }
}
