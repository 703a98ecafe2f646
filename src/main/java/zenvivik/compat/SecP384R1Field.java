package zenvivik.compat;

/**
 * The P-384 field arithmetic under the name its element class uses; the methods are
 * Prime384Field's.
 */
public final class SecP384R1Field extends Prime384Field {
    private SecP384R1Field() {
    }
}
