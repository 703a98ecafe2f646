/*
 * Immutable-style wrapper for GF(2^233) elements used through the FieldElement interface. Each
 * arithmetic method allocates a fresh 4-word array, fills it through a BinaryFieldMath call with
 * F, and wraps it in a new instance, so this.values is never written after construction. Binary
 * operands are unwrapped by w, which casts them, so both sides must be Gf2Element233. Equality and
 * hashing go through toBigInteger, so they depend on the numeric value rather than array identity.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * An element of GF(2^233) with f = x^233 + x^74 + 1, held as 4 64-bit words in values; the arithmetic is
 * done by BinaryFieldMath.
 */
public class Gf2Element233 extends FieldElement.AbstractFieldElement {
    static final BigInteger F = BinaryFieldMath.polynomial(233, 74, 0);

    /**
     * The array passed to the long[] constructor is stored as is, so anyone holding it shares this
     * element's words.
     */
    public final long[] values;

    public Gf2Element233(BigInteger x) {
        // 233 bits give (233 + 63) >> 6 = 4 words; a negative value or one longer than 233 bits
        // throws IllegalArgumentException.
        this(Gf2ElementFactory.fromBigInteger64(233, x));
    }

    public Gf2Element233(long[] x) {
        this.values = x;
    }

    /**
     * Passing a FieldElement of any other class throws ClassCastException here.
     */
    private static long[] w(FieldElement b) {
        return ((Gf2Element233) b).values;
    }

    @Override
    public BigInteger toBigInteger() {
        return BinaryFieldMath.toBigInteger(values);
    }

    @Override
    public int getFieldSize() {
        return 233;
    }

    @Override
    public FieldElement add(FieldElement b) {
        long[] z = new long[4];
        BinaryFieldMath.add(values, w(b), z);
        return new Gf2Element233(z);
    }

    @Override
    public FieldElement addOne() {
        long[] z = new long[4];
        BinaryFieldMath.addOne(values, z);
        return new Gf2Element233(z);
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        // In characteristic 2, subtraction is the same operation as addition.
        return add(b);
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        long[] z = new long[4];
        BinaryFieldMath.multiply(values, w(b), z, F);
        return new Gf2Element233(z);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        // The divisor is inverted first and then multiplied in, so dividing costs one inversion
        // plus one multiplication.
        return multiply(b.invert());
    }

    @Override
    public FieldElement negate() {
        // Every element is its own additive inverse in GF(2^m), so the same instance is returned.
        return this;
    }

    @Override
    public FieldElement square() {
        long[] z = new long[4];
        BinaryFieldMath.square(values, z, F);
        return new Gf2Element233(z);
    }

    @Override
    public FieldElement squarePow(int pow) {
        // A pow of 0 or below returns this unchanged instead of squaring; for example, pow = 3
        // squares three times inside squareN.
        if (pow < 1) {
            return this;
        }
        long[] z = new long[4];
        BinaryFieldMath.squareN(values, pow, z, F);
        return new Gf2Element233(z);
    }

    @Override
    public FieldElement invert() {
        long[] z = new long[4];
        BinaryFieldMath.invert(values, z, F);
        return new Gf2Element233(z);
    }

    @Override
    public FieldElement sqrt() {
        long[] z = new long[4];
        BinaryFieldMath.sqrt(values, z, F);
        return new Gf2Element233(z);
    }

    @Override
    public FieldElement halfTrace() {
        long[] z = new long[4];
        BinaryFieldMath.halfTrace(values, z, F);
        return new Gf2Element233(z);
    }

    @Override
    public boolean hasFastTrace() {
        return true;
    }

    @Override
    public int trace() {
        return BinaryFieldMath.trace(values, F);
    }

    @Override
    public boolean equals(Object other) {
        // Two instances with different arrays but the same value compare equal, since their
        // BigInteger forms are compared.
        return other == this || (other instanceof Gf2Element233 && toBigInteger().equals(((Gf2Element233) other).toBigInteger()));
    }

    @Override
    public int hashCode() {
        // The hash is built from the same BigInteger that equals compares, so equal elements get
        // equal hashes.
        return 233 ^ toBigInteger().hashCode();
    }
}
