package zenvivik.compat;

/**
 * Arrays of 64-bit words.
 */
public final class Nat {
    private Nat() {
    }

    public static long[] create64(int len) {
        return new long[len];
    }
}
