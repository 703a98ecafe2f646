/*
 * Gives GF(2^163) values the FieldElement interface. Each operation allocates a fresh three-word
 * array, has BinaryFieldMath fill it (using the polynomial F wherever reduction is needed) and
 * wraps it in a new element, so operands are never changed. Because the field has characteristic
 * 2, subtract reuses add and negate returns the element itself, while divide goes through invert.
 * Equality and hashing use the BigInteger value.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * An element of GF(2^163) with f = x^163 + x^7 + x^6 + x^3 + 1, held as 3 64-bit words in values; the arithmetic is
 * done by BinaryFieldMath.
 */
public class Sect163FieldElement extends FieldElement.AbstractFieldElement {
    /**
     * The reduction polynomial, built from its exponents 163, 7, 6, 3 and 0 and shared by every
     * element.
     */
    static final BigInteger F = BinaryFieldMath.polynomial(163, 7, 6, 3, 0);

    public final long[] values;

    public Sect163FieldElement(BigInteger x) {
        this(Gf2ElementFactory.fromBigInteger64(163, x));
    }

    /**
     * Stores the given array without copying it.
     */
    public Sect163FieldElement(long[] x) {
        this.values = x;
    }

    private static long[] w(FieldElement b) {
        return ((Sect163FieldElement) b).values;
    }

    @Override
    public BigInteger toBigInteger() {
        return BinaryFieldMath.toBigInteger(values);
    }

    @Override
    public int getFieldSize() {
        return 163;
    }

    @Override
    public FieldElement add(FieldElement b) {
        // Three 64-bit words hold 192 bits, which is room for the 163 coefficient bits.
        long[] z = new long[3];
        BinaryFieldMath.add(values, w(b), z);
        return new Sect163FieldElement(z);
    }

    @Override
    public FieldElement addOne() {
        long[] z = new long[3];
        BinaryFieldMath.addOne(values, z);
        return new Sect163FieldElement(z);
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        // In characteristic 2 each element is its own negative, so x - b equals x + b.
        return add(b);
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        long[] z = new long[3];
        BinaryFieldMath.multiply(values, w(b), z, F);
        return new Sect163FieldElement(z);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        // Costs one inversion and one multiplication. A zero b has no inverse in the field.
        return multiply(b.invert());
    }

    @Override
    public FieldElement negate() {
        return this;
    }

    @Override
    public FieldElement square() {
        long[] z = new long[3];
        BinaryFieldMath.square(values, z, F);
        return new Sect163FieldElement(z);
    }

    @Override
    public FieldElement squarePow(int pow) {
        // A power below 1 means no squaring, so the element is returned as it is. For example, pow
        // = 3 squares three times and gives x^8.
        if (pow < 1) {
            return this;
        }
        long[] z = new long[3];
        BinaryFieldMath.squareN(values, pow, z, F);
        return new Sect163FieldElement(z);
    }

    @Override
    public FieldElement invert() {
        long[] z = new long[3];
        BinaryFieldMath.invert(values, z, F);
        return new Sect163FieldElement(z);
    }

    @Override
    public FieldElement sqrt() {
        long[] z = new long[3];
        BinaryFieldMath.sqrt(values, z, F);
        return new Sect163FieldElement(z);
    }

    @Override
    public FieldElement halfTrace() {
        long[] z = new long[3];
        BinaryFieldMath.halfTrace(values, z, F);
        return new Sect163FieldElement(z);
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
        return other == this || (other instanceof Sect163FieldElement && toBigInteger().equals(((Sect163FieldElement) other).toBigInteger()));
    }

    @Override
    public int hashCode() {
        // Mixes in the degree and hashes the value, so equal elements give equal hashes, as equals
        // requires.
        return 163 ^ toBigInteger().hashCode();
    }
}
