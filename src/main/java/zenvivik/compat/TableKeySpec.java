/*
 * Bundles two tables, two vectors, a permutation and MatrixKeyParams parts as a KeySpec, storing
 * the caller's arrays without copying or checking them.
 */
package zenvivik.compat;

import java.security.spec.KeySpec;

public class TableKeySpec implements KeySpec {

    public short[][] tableA, tableB;
    public short[] vectorA, vectorB;
    public int[] permutation;
    public MatrixKeyParams[] parts;


    /**
     * Arguments arrive as mA, vA, mB, vB, an order that differs from the field declarations. The
     * getters return these same array objects.
     */
    public TableKeySpec(short[][] mA, short[] vA, short[][] mB, short[] vB, int[] permutation, MatrixKeyParams[] parts) {
        this.tableA = mA;
        this.vectorA = vA;
        this.tableB = mB;
        this.vectorB = vB;
        this.permutation = permutation;
        this.parts = parts;
    }

    public short[] getVectorA() {
        return vectorA;
    }

    public short[] getVectorB() {
        return vectorB;
    }

    public short[][] getTableA() {
        return tableA;
    }

    public short[][] getTableB() {
        return tableB;
    }

    public MatrixKeyParams[] getParts() {
        return parts;
    }

    public int[] getPermutation() {
        return permutation;
    }
}
