/*
 * Wraps a P-192 field value in the FieldElement interface. Each operation allocates a new six-word
 * array, lets SecP192R1Field write the result into it and wraps that array in a new element, so no
 * operation changes its operands. Square roots take a different route, through BigInteger and
 * PrimeFieldRoots. Equality and hashing compare the BigInteger value, not the word arrays.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * An element of the NIST P-192 (secp192r1) field, p = 2^192 - 2^64 - 1, held as six 32-bit words in
 * words; the arithmetic is done by SecP192R1Field.
 */
public class SecP192R1FieldElement extends FieldElement.Base {
    public static final BigInteger prime = SecP192R1Field.P;

    public final int[] words;

    public SecP192R1FieldElement(BigInteger x) {
        this(SecP192R1Field.fromBigInteger(x));
    }

    /**
     * Keeps the given array itself, not a copy, so later writes to x also change this element.
     */
    public SecP192R1FieldElement(int[] x) {
        this.words = x;
    }

    private int[] words() {
        return words;
    }

    /**
     * Casts b, so passing an element of another field type throws ClassCastException.
     */
    private static int[] w(FieldElement b) {
        return ((SecP192R1FieldElement) b).words;
    }

    private static SecP192R1FieldElement of(int[] z) {
        return new SecP192R1FieldElement(z);
    }

    @Override
    public BigInteger toBigInteger() {
        return SecP192R1Field.toBigInteger(words());
    }

    @Override
    public int getFieldSize() {
        // This is the bit length of P, so it is the same for every element.
        return prime.bitLength();
    }

    @Override
    public FieldElement add(FieldElement b) {
        int[] z = new int[6];
        SecP192R1Field.add(words(), w(b), z);
        return of(z);
    }

    @Override
    public FieldElement addOne() {
        int[] z = new int[6];
        SecP192R1Field.addOne(words(), z);
        return of(z);
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        int[] z = new int[6];
        SecP192R1Field.subtract(words(), w(b), z);
        return of(z);
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        int[] z = new int[6];
        SecP192R1Field.multiply(words(), w(b), z);
        return of(z);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        // Computes this / b as b^-1 * this. The inverse is written into z first, and the product
        // then overwrites z.
        int[] z = new int[6];
        SecP192R1Field.invert(w(b), z);
        SecP192R1Field.multiply(z, words(), z);
        return of(z);
    }

    @Override
    public FieldElement negate() {
        int[] z = new int[6];
        SecP192R1Field.negate(words(), z);
        return of(z);
    }

    @Override
    public FieldElement square() {
        int[] z = new int[6];
        SecP192R1Field.square(words(), z);
        return of(z);
    }

    @Override
    public FieldElement invert() {
        int[] z = new int[6];
        SecP192R1Field.invert(words(), z);
        return of(z);
    }

    /**
     * A square root, or null when there is none.
     */
    @Override
    public FieldElement sqrt() {
        // The root search works on BigIntegers, so the value is converted first, and a root that
        // is found is converted back to six words by the BigInteger constructor.
        BigInteger root = PrimeFieldRoots.sqrt(toBigInteger(), prime);
        return root == null ? null : new SecP192R1FieldElement(root);
    }

    @Override
    public boolean equals(Object other) {
        // Compares values, so two elements with different arrays but the same value are equal.
        return other == this || (other instanceof SecP192R1FieldElement && toBigInteger().equals(((SecP192R1FieldElement) other).toBigInteger()));
    }

    @Override
    public int hashCode() {
        // Built from the value, as equals is, so equal elements give equal hashes.
        return prime.hashCode() ^ toBigInteger().hashCode();
    }
}
