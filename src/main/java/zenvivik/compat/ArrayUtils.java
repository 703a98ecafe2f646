/*
 * Converts between short, int and byte arrays and compares or hashes them. Narrowing to byte keeps
 * only the low 8 bits. Widening from byte masks with 255, so each byte reads as 0 to 255, and
 * values in that range survive a round trip either way. The 2D and 3D converters size a
 * rectangular result from the first row, and the 2D and 3D equality checks nest the 1D one. The
 * byte helpers delegate to cloneArray, java.util.Arrays and Arrays2.
 */
package zenvivik.compat;

import java.lang.reflect.Array;

public class ArrayUtils {
    /**
     * The cast keeps the low 8 bits, so 200 becomes -56 and 511 becomes -1.
     */
    public static byte[] shortsToBytes(short[] shorts) {
        byte[] bytes = new byte[shorts.length];
        for (int i = 0; i < shorts.length; i++) {
            bytes[i] = (byte) shorts[i];
        }
        return bytes;
    }

    /**
     * Masking with 255 undoes sign extension, so byte -56 becomes 200.
     */
    public static short[] bytesToShorts(byte[] bytes) {
        short[] shorts = new short[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            shorts[i] = (short) (bytes[i] & 255);
        }
        return shorts;
    }

    public static byte[][] shorts2DToBytes2D(short[][] shorts) {
        // Sizes come from the first row, so an empty outer array throws
        // ArrayIndexOutOfBoundsException. A later row shorter than row 0 also throws, while a
        // longer one is cut short.
        byte[][] bytes = (byte[][]) Array.newInstance(Byte.TYPE, shorts.length, shorts[0].length);
        for (int i = 0; i < shorts.length; i++) {
            for (int j = 0; j < shorts[0].length; j++) {
                bytes[i][j] = (byte) shorts[i][j];
            }
        }
        return bytes;
    }

    public static short[][] bytes2DToShorts2D(byte[][] bytes) {
        short[][] shorts = (short[][]) Array.newInstance(Short.TYPE, bytes.length, bytes[0].length);
        for (int i = 0; i < bytes.length; i++) {
            for (int j = 0; j < bytes[0].length; j++) {
                shorts[i][j] = (short) (bytes[i][j] & 255);
            }
        }
        return shorts;
    }

    public static byte[][][] shorts3DToBytes3D(short[][][] shorts) {
        // The same rule reaches one level deeper: every cell is read to the length of
        // shorts[0][0].
        byte[][][] bytes = (byte[][][]) Array.newInstance(Byte.TYPE, shorts.length, shorts[0].length, shorts[0][0].length);
        for (int i = 0; i < shorts.length; i++) {
            for (int j = 0; j < shorts[0].length; j++) {
                for (int k = 0; k < shorts[0][0].length; k++) {
                    bytes[i][j][k] = (byte) shorts[i][j][k];
                }
            }
        }
        return bytes;
    }

    public static short[][][] bytes3DToShorts3D(byte[][][] bytes) {
        short[][][] shorts = (short[][][]) Array.newInstance(Short.TYPE, bytes.length, bytes[0].length, bytes[0][0].length);
        for (int i = 0; i < bytes.length; i++) {
            for (int j = 0; j < bytes[0].length; j++) {
                for (int k = 0; k < bytes[0][0].length; k++) {
                    shorts[i][j][k] = (short) (bytes[i][j][k] & 255);
                }
            }
        }
        return shorts;
    }

    /**
     * For example, byte -1 becomes 255.
     */
    public static int[] bytesToUnsignedInts(byte[] bytes) {
        int[] ints = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            ints[i] = bytes[i] & 255;
        }
        return ints;
    }

    /**
     * Only the low 8 bits survive, so 256 becomes 0 and 255 becomes -1.
     */
    public static byte[] intsToBytes(int[] ints) {
        byte[] bytes = new byte[ints.length];
        for (int i = 0; i < ints.length; i++) {
            bytes[i] = (byte) ints[i];
        }
        return bytes;
    }

    /**
     * Null arrays throw. After the length check, the &= loop compares every element, even past a
     * mismatch, and yields true only if all match.
     */
    public static boolean shortArraysEqual(short[] first, short[] second) {
        if (first.length != second.length) {
            return false;
        }
        boolean result = true;
        for (int i = first.length - 1; i >= 0; i--) {
            result &= first[i] == second[i];
        }
        return result;
    }

    /**
     * Only the outer lengths must match here; rows are compared pairwise, so jagged arrays with
     * matching row lengths compare equal.
     */
    public static boolean short2DArraysEqual(short[][] first, short[][] second) {
        if (first.length != second.length) {
            return false;
        }
        boolean result = true;
        for (int i = first.length - 1; i >= 0; i--) {
            result &= shortArraysEqual(first[i], second[i]);
        }
        return result;
    }

    public static boolean short3DArraysEqual(short[][][] first, short[][][] second) {
        if (first.length != second.length) {
            return false;
        }
        boolean result = true;
        for (int i = first.length - 1; i >= 0; i--) {
            result &= short2DArraysEqual(first[i], second[i]);
        }
        return result;
    }

    /**
     * Null maps to null; otherwise the result is a new array holding the same bytes.
     */
    public static byte[] cloneArray(byte[] data) {
        return data == null ? null : data.clone();
    }

    /**
     * Two nulls are equal, but a null against an array is not.
     */
    public static boolean areEqual(byte[] first, byte[] second) {
        return java.util.Arrays.equals(first, second);
    }

    /**
     * Content hash of the bytes; equal contents give equal hashes.
     */
    public static int hashOf(byte[] data) {
        return Arrays2.hashCode(data);
    }
    public static byte[] clone(byte[] data) {
        return cloneArray(data);
    }

    public static int hashCode(byte[] data) {
        return Arrays2.hashCode(data);
    }
    /**
     * Content hash of x[off..off+len).
     */
    public static int hashRange(long[] x, int off, int len) {
        return Arrays2.hashCode(x, off, len);
    }
}
