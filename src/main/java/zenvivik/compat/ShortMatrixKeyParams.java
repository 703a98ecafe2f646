/*
 * Holds two short matrices and a short vector alongside the int d, which is passed to KeyParams
 * together with false. The arrays are stored and returned as the same references, not as copies.
 */
package zenvivik.compat;

public class ShortMatrixKeyParams
        extends KeyParams {

    public short[][] matrix1;

    public short[][] matrix2;

    public short[] vector;

    public ShortMatrixKeyParams(int d, short[][] matrix1, short[][] matrix2, short[] vector) {
        super(false, d);
        this.matrix1 = matrix1;
        this.matrix2 = matrix2;
        this.vector = vector;
    }

    public short[][] getMatrix1() {
        return matrix1;
    }

    public short[] getVector() {
        return vector;
    }

    public short[][] getMatrix2() {
        return matrix2;
    }
}
