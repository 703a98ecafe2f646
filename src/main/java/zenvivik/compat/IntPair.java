/*
 * Immutable pair of ints that can only be built through of(a, b), which stores a as first and b as
 * second.
 */
package zenvivik.compat;

public final class IntPair {
    public final int first;
    public final int second;

    private IntPair(int a, int b) {
        first = a;
        second = b;
    }

    public static IntPair of(int a, int b) {
        return new IntPair(a, b);
    }
}
