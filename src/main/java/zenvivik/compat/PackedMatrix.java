/*
 * Holds a bit matrix as int rows, each packed into ceil(numColumns/32) words. The main constructor
 * takes over the caller's array and clears the unused high bits of each row's last word. The copy
 * constructor gives every row its own array.
 */
package zenvivik.compat;

/**
 * A matrix over GF(2) with its rows packed 32 columns to an int.
 */
public class PackedMatrix {
    public final int numRows;
    public final int numColumns;
    public final int[][] matrix;

    public PackedMatrix(int numColumns, int[][] matrix) {
        // Only the first row's length is checked: 40 columns need (40+31)>>5 = 2 ints. An empty
        // row array fails here with ArrayIndexOutOfBoundsException.
        if (matrix[0].length != (numColumns + 31) >> 5) {
            throw new ArithmeticException("Int array does not match given number of columns.");
        }
        this.numColumns = numColumns;
        this.numRows = matrix.length;
        int rest = numColumns & 0x1f;
        // For 40 columns, rest is 8 and the mask 0xff keeps only columns 32..39 of the last word.
        // When the columns fill whole words, the mask keeps all 32 bits.
        int bitMask = rest == 0 ? 0xffffffff : (1 << rest) - 1;
        for (int[] row : matrix) {
            // This changes the caller's rows in place rather than copies of them.
            row[row.length - 1] &= bitMask;
        }
        this.matrix = matrix;
    }

    /**
     * A copy whose rows are new arrays.
     */
    public PackedMatrix(PackedMatrix other) {
        this.numRows = other.numRows;
        this.numColumns = other.numColumns;
        this.matrix = new int[other.matrix.length][];
        for (int i = 0; i < matrix.length; i++) {
            matrix[i] = other.matrix[i].clone();
        }
    }

    public int getNumRows() {
        return numRows;
    }

    public int getNumColumns() {
        return numColumns;
    }
}
