/*
 * Gives GF(2^571) values the FieldElement interface. Every arithmetic method allocates a new
 * nine-word array, has BinaryFieldMath fill it (with the polynomial F where reduction is needed)
 * and returns a new element around it, leaving the operands as they were. Characteristic 2 lets
 * subtract reuse add and lets negate return this. Division is multiplication by the inverse.
 * equals and hashCode work on the BigInteger value rather than the array.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * An element of GF(2^571) with f = x^571 + x^10 + x^5 + x^2 + 1, held as 9 64-bit words in limbs; the arithmetic is
 * done by BinaryFieldMath.
 */
public class Sect571R1FieldElement extends FieldElement.AbstractFieldElement {
    /**
     * The same exponents as Sect571R1Field.F (571, 10, 5, 2 and 0), but built as a separate
     * polynomial here.
     */
    static final BigInteger F = BinaryFieldMath.polynomial(571, 10, 5, 2, 0);

    public final long[] limbs;

    public Sect571R1FieldElement(BigInteger x) {
        this(Gf2ElementFactory.fromBigInteger64(571, x));
    }

    /**
     * Starts from a fresh array of nine zero words that belongs only to this element.
     */
    public Sect571R1FieldElement() {
        this(new long[9]);
    }

    public Sect571R1FieldElement(long[] x) {
        // The array is kept as given, so a caller that writes to x later also changes this
        // element.
        this.limbs = x;
    }

    private static long[] w(FieldElement b) {
        return ((Sect571R1FieldElement) b).limbs;
    }

    @Override
    public BigInteger toBigInteger() {
        return BinaryFieldMath.toBigInteger(limbs);
    }

    @Override
    public int getFieldSize() {
        return 571;
    }

    @Override
    public FieldElement add(FieldElement b) {
        // Nine 64-bit words give 576 bits, which is room for the 571 coefficient bits.
        long[] z = new long[9];
        BinaryFieldMath.add(limbs, w(b), z);
        return new Sect571R1FieldElement(z);
    }

    @Override
    public FieldElement addOne() {
        long[] z = new long[9];
        BinaryFieldMath.addOne(limbs, z);
        return new Sect571R1FieldElement(z);
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        // Subtraction equals addition in characteristic 2, because every element is its own
        // negative.
        return add(b);
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        long[] z = new long[9];
        BinaryFieldMath.multiply(limbs, w(b), z, F);
        return new Sect571R1FieldElement(z);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        // Inverts b first and then multiplies. A zero b has no inverse in the field.
        return multiply(b.invert());
    }

    @Override
    public FieldElement negate() {
        // Since -x = x in characteristic 2, returning the same element is correct and allocates
        // nothing.
        return this;
    }

    @Override
    public FieldElement square() {
        long[] z = new long[9];
        BinaryFieldMath.square(limbs, z, F);
        return new Sect571R1FieldElement(z);
    }

    @Override
    public FieldElement squarePow(int pow) {
        // A power of 0 or less returns the element unchanged. For example, pow = 2 squares twice
        // and gives x^4.
        if (pow < 1) {
            return this;
        }
        long[] z = new long[9];
        BinaryFieldMath.squareN(limbs, pow, z, F);
        return new Sect571R1FieldElement(z);
    }

    @Override
    public FieldElement invert() {
        long[] z = new long[9];
        BinaryFieldMath.invert(limbs, z, F);
        return new Sect571R1FieldElement(z);
    }

    @Override
    public FieldElement sqrt() {
        long[] z = new long[9];
        BinaryFieldMath.sqrt(limbs, z, F);
        return new Sect571R1FieldElement(z);
    }

    @Override
    public FieldElement halfTrace() {
        long[] z = new long[9];
        BinaryFieldMath.halfTrace(limbs, z, F);
        return new Sect571R1FieldElement(z);
    }

    @Override
    public boolean hasFastTrace() {
        return true;
    }

    @Override
    public int trace() {
        return BinaryFieldMath.trace(limbs, F);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the BigInteger values, so elements built from different arrays with the same
        // bits are equal.
        return other == this || (other instanceof Sect571R1FieldElement && toBigInteger().equals(((Sect571R1FieldElement) other).toBigInteger()));
    }

    @Override
    public int hashCode() {
        // XORs the degree with the value's hash, so equal elements hash alike, matching equals.
        return 571 ^ toBigInteger().hashCode();
    }
}
