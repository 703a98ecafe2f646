/*
 * Field element for the modulus prime, held as eight 32-bit words with the least significant
 * first. Every operation hands the words to the shared PrimeFieldMath F, which computes mod prime
 * in BigInteger and stores into a fresh eight-word array for a new element. Equality and hashing
 * use the reduced value, so elements compare by value.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * An element of the secp256k1 field, p = 2^256 - 2^32 - 977, held as 8 32-bit words (fields limbs, words, the same array); the arithmetic
 * is done by PrimeFieldMath.
 */
public class PrimeFieldElement extends FieldElement.Base {
    /**
     * The modulus used by every operation; F and getFieldSize are both derived from it.
     */
    public static final BigInteger prime = new BigInteger(1, Base64Decoder.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFC2F"));
    static final PrimeFieldMath F = new PrimeFieldMath(prime);

    /**
     * Kept as passed in, without copying, so the caller's later writes change this element.
     */
    public final int[] limbs;
    /**
     * The same array as limbs, so a write through either shows in both.
     */
    public final int[] words;

    public PrimeFieldElement(BigInteger x) {
        // fromBigInteger throws IllegalArgumentException for x < 0 or x >= prime.
        this(F.fromBigInteger(x));
    }

    public PrimeFieldElement(int[] x) {
        this.limbs = x;
        this.words = x;
    }

    private int[] words() {
        return limbs;
    }

    private static int[] w(FieldElement b) {
        // b must be a PrimeFieldElement, or the cast throws ClassCastException.
        return ((PrimeFieldElement) b).limbs;
    }

    private static PrimeFieldElement of(int[] z) {
        return new PrimeFieldElement(z);
    }

    @Override
    public BigInteger toBigInteger() {
        return F.toBigInteger(words());
    }

    @Override
    public int getFieldSize() {
        return prime.bitLength();
    }

    @Override
    public FieldElement add(FieldElement b) {
        // store writes all eight words, clearing those above the value.
        int[] z = new int[8];
        F.add(words(), w(b), z);
        return of(z);
    }

    @Override
    public FieldElement addOne() {
        int[] z = new int[8];
        F.addOne(words(), z);
        return of(z);
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        int[] z = new int[8];
        F.subtract(words(), w(b), z);
        return of(z);
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        int[] z = new int[8];
        F.multiply(words(), w(b), z);
        return of(z);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        int[] z = new int[8];
        // Inverts b into z, then multiplies by this into the same z. This is allowed because F
        // reads its inputs into BigInteger before storing. Since 0 inverts to 0, dividing by zero
        // returns 0 instead of throwing.
        F.invert(w(b), z);
        F.multiply(z, words(), z);
        return of(z);
    }

    @Override
    public FieldElement negate() {
        int[] z = new int[8];
        // Stores (-x) mod prime, so 0 stays 0 and 1 becomes prime - 1.
        F.negate(words(), z);
        return of(z);
    }

    @Override
    public FieldElement square() {
        int[] z = new int[8];
        F.square(words(), z);
        return of(z);
    }

    @Override
    public FieldElement invert() {
        int[] z = new int[8];
        F.invert(words(), z);
        return of(z);
    }

    /**
     * A square root, or null when there is none.
     */
    @Override
    public FieldElement sqrt() {
        // A null root from PrimeFieldRoots.sqrt comes back as null.
        BigInteger root = PrimeFieldRoots.sqrt(toBigInteger(), prime);
        return root == null ? null : new PrimeFieldElement(root);
    }

    @Override
    public boolean equals(Object other) {
        // Compares values reduced mod prime, so different arrays with the same residue are equal.
        return other == this || (other instanceof PrimeFieldElement && toBigInteger().equals(((PrimeFieldElement) other).toBigInteger()));
    }

    @Override
    public int hashCode() {
        // Uses the same reduced value as equals, keeping hashes consistent with equality.
        return prime.hashCode() ^ toBigInteger().hashCode();
    }
}
