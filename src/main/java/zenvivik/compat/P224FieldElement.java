/*
 * Represents a P-224 field element as seven 32-bit words and performs each operation by passing
 * the word arrays to one PrimeFieldMath built on the modulus Q. Each arithmetic method writes its
 * result into a fresh seven-word array and wraps it in a new element. Equality, hashing and square
 * roots go through the BigInteger value, and PrimeFieldRoots computes the root on that integer.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * An element of the P-224 field, p = 2^224 - 2^96 + 1, held as 7 32-bit words (fields limbs, value, the same array); the arithmetic
 * is done by PrimeFieldMath.
 */
public class P224FieldElement extends FieldElement.Base {
    /**
     * Its bit length is the field size, and it seeds F, which all instances share.
     */
    public static final BigInteger Q = new BigInteger(1, Base64Decoder.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF000000000000000000000001"));
    static final PrimeFieldMath F = new PrimeFieldMath(Q);

    public final int[] limbs;
    /**
     * Both fields refer to the same array, so a write through one shows through the other.
     */
    public final int[] value;

    public P224FieldElement(BigInteger x) {
        this(F.fromBigInteger(x));
    }

    public P224FieldElement(int[] x) {
        this.limbs = x;
        // The caller's array is stored without copying, so later writes to it change this element.
        this.value = x;
    }

    private int[] words() {
        return limbs;
    }

    private static int[] w(FieldElement b) {
        // The operand is cast, so combining with an element of another field type throws
        // ClassCastException.
        return ((P224FieldElement) b).limbs;
    }

    private static P224FieldElement of(int[] z) {
        return new P224FieldElement(z);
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
        int[] z = new int[7];
        F.add(words(), w(b), z);
        return of(z);
    }

    @Override
    public FieldElement addOne() {
        int[] z = new int[7];
        F.addOne(words(), z);
        return of(z);
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        int[] z = new int[7];
        F.subtract(words(), w(b), z);
        return of(z);
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        int[] z = new int[7];
        F.multiply(words(), w(b), z);
        return of(z);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        int[] z = new int[7];
        // Computes this / b as the inverse of b times this, with z as the output of both steps.
        F.invert(w(b), z);
        F.multiply(z, words(), z);
        return of(z);
    }

    @Override
    public FieldElement negate() {
        int[] z = new int[7];
        F.negate(words(), z);
        return of(z);
    }

    @Override
    public FieldElement square() {
        int[] z = new int[7];
        F.square(words(), z);
        return of(z);
    }

    @Override
    public FieldElement invert() {
        int[] z = new int[7];
        F.invert(words(), z);
        return of(z);
    }

    /**
     * A square root, or null when there is none.
     */
    @Override
    public FieldElement sqrt() {
        BigInteger root = PrimeFieldRoots.sqrt(toBigInteger(), Q);
        return root == null ? null : new P224FieldElement(root);
    }

    @Override
    public boolean equals(Object other) {
        // Equality goes through the integer value, and hashCode mixes in that same value, so the
        // two agree.
        return other == this || (other instanceof P224FieldElement && toBigInteger().equals(((P224FieldElement) other).toBigInteger()));
    }

    @Override
    public int hashCode() {
        return Q.hashCode() ^ toBigInteger().hashCode();
    }
}
