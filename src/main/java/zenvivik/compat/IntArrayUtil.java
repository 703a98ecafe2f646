/*
 * Thin wrappers over clone and Arrays.equals: copying null throws NullPointerException, while two
 * nulls compare equal.
 */
package zenvivik.compat;

/**
 * Copies and compares int arrays.
 */
public final class IntArrayUtil {
    private IntArrayUtil() {
    }

    public static int[] copy(int[] array) {
        return array.clone();
    }

    public static boolean areEqual(int[] left, int[] right) {
        return java.util.Arrays.equals(left, right);
    }
}
