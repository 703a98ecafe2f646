/*
 * Gives array helpers under several names and hands each call straight to
 * org.bouncycastle.util.Arrays. Behaviour on null or out-of-range input is therefore that
 * library's. Several names end in the same call: clone, copy and copyOf; areEqual and equalBytes;
 * hashCode and hashBytes; and each hashCode range overload with its hashRange twin. The class
 * keeps no state.
 */
package zenvivik.compat;

import org.bouncycastle.util.Arrays;

/**
 * Array helpers for the ASN.1, key and field classes: copies, content equality and content hashes
 * (over a whole array or a range), handed on to bcprov's Arrays.
 */
public final class Arrays2 {
    /**
     * Never instantiated; every helper is static.
     */
    private Arrays2() {
    }

    public static byte[] clone(byte[] data) {
        return Arrays.clone(data);
    }

    public static byte[] copy(byte[] data) {
        return Arrays.clone(data);
    }

    public static byte[] copyOf(byte[] data) {
        return Arrays.clone(data);
    }

    public static int[] cloneInts(int[] data) {
        return Arrays.clone(data);
    }

    /**
     * Copies the bytes from index from up to, but not including, index to into a new array.
     */
    public static byte[] copyRange(byte[] data, int from, int to) {
        return Arrays.copyOfRange(data, from, to);
    }

    /**
     * The result holds the bytes of a followed by those of b.
     */
    public static byte[] concatenate(byte[] a, byte[] b) {
        return Arrays.concatenate(a, b);
    }

    /**
     * The four arrays are joined in argument order.
     */
    public static byte[] concatenate(byte[] a, byte[] b, byte[] c, byte[] d) {
        return Arrays.concatenate(a, b, c, d);
    }

    /**
     * Compares length and every byte, not array identity.
     */
    public static boolean areEqual(byte[] a, byte[] b) {
        return Arrays.areEqual(a, b);
    }

    public static boolean equalBytes(byte[] a, byte[] b) {
        return Arrays.areEqual(a, b);
    }

    public static boolean equalInts(int[] a, int[] b) {
        return Arrays.areEqual(a, b);
    }

    public static int hashCode(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static int hashBytes(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static int hashInts(int[] data) {
        return Arrays.hashCode(data);
    }

    public static int hashCode(short[] data) {
        return Arrays.hashCode(data);
    }

    public static int hashCode(short[][] data) {
        return Arrays.hashCode(data);
    }

    public static int hashCode(short[][][] data) {
        return Arrays.hashCode(data);
    }

    public static int hashCode(int[] data) {
        return Arrays.hashCode(data);
    }

    /**
     * Hashes only the len values starting at off, so arrays that agree on that range hash alike
     * even if they differ elsewhere.
     */
    public static int hashCode(int[] data, int off, int len) {
        return Arrays.hashCode(data, off, len);
    }

    /**
     * Same range hashing as the int version, for long values.
     */
    public static int hashCode(long[] data, int off, int len) {
        return Arrays.hashCode(data, off, len);
    }

    /**
     * Same call as hashCode(int[], int, int).
     */
    public static int hashRange(int[] data, int off, int len) {
        return Arrays.hashCode(data, off, len);
    }

    /**
     * Same call as hashCode(long[], int, int).
     */
    public static int hashRange(long[] data, int off, int len) {
        return Arrays.hashCode(data, off, len);
    }
}
