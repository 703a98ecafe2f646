/*
 * Holds a set of small-integer key arrays sized by two bounds, low and high, where span = high -
 * low fixes the outer dimension of every array. One constructor adopts existing arrays and takes
 * the bounds as unsigned bytes. The other allocates the arrays and fills them with random values
 * in 0..255. equals and hashCode cover the bounds plus the contents of all four arrays.
 */
package zenvivik.compat;

import java.security.SecureRandom;

public class MatrixKeyParams {
    public short[][][] tensorD;       // span x span x low
    public short[][][] tensorE;       // span x low x low
    public short[][] matrixF;         // span x high
    public short[] vectorG;           // span
    public int span;
    public int low;
    public int high;

    public MatrixKeyParams(byte low, byte high, short[][][] tensorD, short[][][] tensorE, short[][] matrixF, short[] vectorG) {
        // Masking reads the bytes as unsigned, so byte -1 becomes 255; with low 10 and high 30,
        // span is 20.
        this.low = low & 0xff;
        this.high = high & 0xff;
        this.span = this.high - this.low;
        // The arrays are stored by reference, and their dimensions are not checked against span,
        // low or high.
        this.tensorD = tensorD;
        this.tensorE = tensorE;
        this.matrixF = matrixF;
        this.vectorG = vectorG;
    }

    public MatrixKeyParams(int low, int high, SecureRandom random) {
        this.low = low;
        this.high = high;
        this.span = high - low;
        // A high below low makes span negative, and this allocation then throws
        // NegativeArraySizeException.
        this.tensorD = new short[span][span][low];
        this.tensorE = new short[span][low][low];
        this.matrixF = new short[span][high];
        this.vectorG = new short[span];

        for (int i = 0; i < span; i++) {
            for (int j = 0; j < span; j++) {
                for (int k = 0; k < low; k++) {
                    // Masking nextInt to its low 8 bits keeps each entry in 0..255; the arrays are
                    // filled in the order D, E, F, G from one random stream.
                    tensorD[i][j][k] = (short) (random.nextInt() & 0xff);
                }
            }
        }

        // 生成张量E（span个low×low矩阵）
        for (int i = 0; i < span; i++) {
            for (int j = 0; j < low; j++) {
                for (int k = 0; k < low; k++) {
                    tensorE[i][j][k] = (short) (random.nextInt() & 0xff);
                }
            }
        }

        for (int i = 0; i < span; i++) {
            for (int j = 0; j < high; j++) {
                matrixF[i][j] = (short) (random.nextInt() & 0xff);
            }
        }

        for (int i = 0; i < span; i++) {
            vectorG[i] = (short) (random.nextInt() & 0xff);
        }
    }

    public short[][][] getTensorD() {
        return tensorD;
    }

    public short[][][] getTensorE() {
        return tensorE;
    }

    public short[] getVectorG() {
        return vectorG;
    }

    public short[][] getMatrixF() {
        return matrixF;
    }

    public int getSpan() {
        return span;
    }

    @Override
    public boolean equals(Object obj) {
        // Array contents are compared through the ArrayUtils helpers, not by reference.
        if (obj == null || !(obj instanceof MatrixKeyParams)) return false;
        MatrixKeyParams other = (MatrixKeyParams) obj;
        return low == other.getLow()
                && high == other.getHigh()
                && span == other.getSpan()
                && ArrayUtils.short3DArraysEqual(tensorD, other.getTensorD())
                && ArrayUtils.short3DArraysEqual(tensorE, other.getTensorE())
                && ArrayUtils.short2DArraysEqual(matrixF, other.getMatrixF())
                && ArrayUtils.shortArraysEqual(vectorG, other.getVectorG());
    }

    public int getLow() {
        return low;
    }

    public int getHigh() {
        return high;
    }

    @Override
    public int hashCode() {
        int hash = low;
        hash = 37 * hash + high;
        hash = 37 * hash + span;
        hash = 37 * hash + Arrays2.hashCode(tensorD);
        hash = 37 * hash + Arrays2.hashCode(tensorE);
        hash = 37 * hash + Arrays2.hashCode(matrixF);
        hash = 37 * hash + Arrays2.hashCode(vectorG);
        return hash;
    }
}
