/*
 * Field element for the modulus Q, held as five 32-bit words with the least significant first.
 * Each operation turns the words into a BigInteger through the shared PrimeFieldMath F, works mod
 * Q and writes a fresh five-word array for the result. Equality and hashing use the reduced
 * BigInteger value, so elements match by value, not by array.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * An element of the secp160r2 field, p = 2^160 - 2^32 - 21389, held as 5 32-bit words (field limbs); the arithmetic
 * is done by PrimeFieldMath.
 */
public class Prime160FieldElement extends FieldElement.Base {
    /**
     * The modulus for every operation; F and getFieldSize both derive from it.
     */
    public static final BigInteger Q = new BigInteger(1, Base64Decoder.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFAC73"));
    static final PrimeFieldMath F = new PrimeFieldMath(Q);

    /**
     * Held as given, not copied, so changes to the caller's array change this element.
     */
    public final int[] limbs;

    public Prime160FieldElement(BigInteger x) {
        // fromBigInteger rejects x < 0 or x >= Q with IllegalArgumentException.
        this(F.fromBigInteger(x));
    }

    public Prime160FieldElement(int[] x) {
        this.limbs = x;
    }

    private int[] words() {
        return limbs;
    }

    /**
     * b must be a Prime160FieldElement; any other FieldElement throws ClassCastException.
     */
    private static int[] w(FieldElement b) {
        return ((Prime160FieldElement) b).limbs;
    }

    private static Prime160FieldElement of(int[] z) {
        return new Prime160FieldElement(z);
    }

    @Override
    public BigInteger toBigInteger() {
        return F.toBigInteger(words());
    }

    @Override
    public int getFieldSize() {
        return Q.bitLength();
    }

    @Override
    public FieldElement add(FieldElement b) {
        // store fills all five words of z and clears any words above the value.
        int[] z = new int[5];
        F.add(words(), w(b), z);
        return of(z);
    }

    @Override
    public FieldElement addOne() {
        int[] z = new int[5];
        F.addOne(words(), z);
        return of(z);
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        int[] z = new int[5];
        F.subtract(words(), w(b), z);
        return of(z);
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        int[] z = new int[5];
        F.multiply(words(), w(b), z);
        return of(z);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        int[] z = new int[5];
        // Computes b^-1 into z, then multiplies it by this into the same z. Reusing z works
        // because F reads values into BigInteger before storing. A zero b inverts to 0, so
        // dividing by zero yields 0 rather than throwing.
        F.invert(w(b), z);
        F.multiply(z, words(), z);
        return of(z);
    }

    @Override
    public FieldElement negate() {
        int[] z = new int[5];
        // Stores (-x) mod Q, so negating 0 gives 0 and negating 1 gives Q - 1.
        F.negate(words(), z);
        return of(z);
    }

    @Override
    public FieldElement square() {
        int[] z = new int[5];
        F.square(words(), z);
        return of(z);
    }

    @Override
    public FieldElement invert() {
        int[] z = new int[5];
        F.invert(words(), z);
        return of(z);
    }

    /**
     * A square root, or null when there is none.
     */
    @Override
    public FieldElement sqrt() {
        BigInteger root = PrimeFieldRoots.sqrt(toBigInteger(), Q);
        // A null from PrimeFieldRoots.sqrt is passed on as null.
        return root == null ? null : new Prime160FieldElement(root);
    }

    @Override
    public boolean equals(Object other) {
        // Compares values reduced mod Q, so arrays holding the same residue count as equal.
        return other == this || (other instanceof Prime160FieldElement && toBigInteger().equals(((Prime160FieldElement) other).toBigInteger()));
    }

    @Override
    public int hashCode() {
        // Built from the same reduced value as equals, so equal elements hash alike.
        return Q.hashCode() ^ toBigInteger().hashCode();
    }
}
