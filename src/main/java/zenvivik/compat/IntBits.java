/*
 * Static methods that only delegate to Integer bit operations, plus boxing.
 */
package zenvivik.compat;

public class IntBits {

    public static int leadingZeros(int i) {
        return Integer.numberOfLeadingZeros(i);
    }

    public static int trailingZeros(int i) {
        return Integer.numberOfTrailingZeros(i);
    }

    public static int rotateLeft(int i, int distance) {
        return Integer.rotateLeft(i, distance);
    }

    /**
     * Autoboxing goes through Integer.valueOf, so values from -128 to 127 share cached instances.
     */
    public static Integer box(int v) {
        return v;
    }
}
