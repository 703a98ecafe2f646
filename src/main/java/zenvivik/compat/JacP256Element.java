/*
 * Each arithmetic method allocates a fresh 6-word array, has the shared PrimeFieldMath F write the
 * result into it, and wraps it in a new element; square roots, equality and hashing work on the
 * BigInteger value instead.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * An element of the secp192k1 field, p = 2^192 - 2^32 - 4553, held as 6 32-bit words (field limbs); the arithmetic
 * is done by PrimeFieldMath.
 */
public class JacP256Element extends FieldElement.Base {
    /**
     * The modulus, read from the decoded bytes as an unsigned magnitude (signum 1).
     */
    public static final BigInteger Q = new BigInteger(1, Base64Decoder.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFEE37"));
    static final PrimeFieldMath F = new PrimeFieldMath(Q);

    public final int[] limbs;

    public JacP256Element(BigInteger x) {
        this(F.fromBigInteger(x));
    }

    /**
     * The array is kept as given, not copied, so a caller that later writes to it changes this
     * element.
     */
    public JacP256Element(int[] x) {
        this.limbs = x;
    }

    private int[] words() {
        return limbs;
    }

    /**
     * Casts the other operand, so passing an element of another field class throws
     * ClassCastException.
     */
    private static int[] w(FieldElement b) {
        return ((JacP256Element) b).limbs;
    }

    private static JacP256Element of(int[] z) {
        return new JacP256Element(z);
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
        int[] z = new int[6];
        F.add(words(), w(b), z);
        return of(z);
    }

    @Override
    public FieldElement addOne() {
        int[] z = new int[6];
        F.addOne(words(), z);
        return of(z);
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        int[] z = new int[6];
        F.subtract(words(), w(b), z);
        return of(z);
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        int[] z = new int[6];
        F.multiply(words(), w(b), z);
        return of(z);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        // Computes this / b as b^-1 * this: b is inverted into z, and z is then multiplied by this
        // element's words into the same array.
        int[] z = new int[6];
        F.invert(w(b), z);
        F.multiply(z, words(), z);
        return of(z);
    }

    @Override
    public FieldElement negate() {
        int[] z = new int[6];
        F.negate(words(), z);
        return of(z);
    }

    @Override
    public FieldElement square() {
        int[] z = new int[6];
        F.square(words(), z);
        return of(z);
    }

    @Override
    public FieldElement invert() {
        int[] z = new int[6];
        F.invert(words(), z);
        return of(z);
    }

    /**
     * A square root, or null when there is none.
     */
    @Override
    public FieldElement sqrt() {
        // PrimeFieldRoots works on the BigInteger value, and a found root is turned back into
        // words through the BigInteger constructor.
        BigInteger root = PrimeFieldRoots.sqrt(toBigInteger(), Q);
        return root == null ? null : new JacP256Element(root);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the BigInteger values rather than the word arrays themselves.
        return other == this || (other instanceof JacP256Element && toBigInteger().equals(((JacP256Element) other).toBigInteger()));
    }

    @Override
    public int hashCode() {
        return Q.hashCode() ^ toBigInteger().hashCode();
    }
}
