/*
 * Represents an element of a prime field as 12 32-bit limbs and implements the FieldElement
 * arithmetic by delegating to SecP384R1Field. Each operation allocates a new limb array, writes
 * the result there and wraps it, so the operands are left unchanged. Equality, hashing and
 * zero/one tests all compare the 12 limbs directly, and sqrt uses a fixed chain of squarings and
 * multiplications followed by a check.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class SecP384R1FieldElement
        extends FieldElement.Base {
    public static final BigInteger modulus = new BigInteger(1, Base64Decoder.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFF0000000000000000FFFFFFFF"));

    /**
     * The array is stored as given by the int[] constructor and not copied, so a caller that
     * changes it also changes this element.
     */
    public int[] limbs;

    public SecP384R1FieldElement() {
        this.limbs = Gf2ElementFactory.createLimbs(12);
    }

    public SecP384R1FieldElement(BigInteger x) {
        // Only values in the range 0 to modulus − 1 are accepted; null, negative values and values
        // equal to or above the modulus throw IllegalArgumentException.
        if (x == null || x.signum() < 0 || x.compareTo(modulus) >= 0)
            throw new IllegalArgumentException("x value invalid for SecP384R1FieldElement");

        this.limbs = SecP384R1Field.fromBigInteger(x);
    }

    public SecP384R1FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public FieldElement add(FieldElement b) {
        int[] z = Gf2ElementFactory.createLimbs(12);
        SecP384R1Field.add(limbs, ((SecP384R1FieldElement) b).limbs, z);
        return new SecP384R1FieldElement(z);
    }

    @Override
    public FieldElement addOne() {
        int[] z = Gf2ElementFactory.createLimbs(12);
        // Adds one by converting BigInteger.ONE to limbs and reusing the general add.
        SecP384R1Field.add(limbs, SecP384R1Field.fromBigInteger(BigInteger.ONE), z);
        return new SecP384R1FieldElement(z);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        int[] z = Gf2ElementFactory.createLimbs(12);
        // Computes this × b^-1. b is inverted into z, which then serves as both input and output of
        // the multiply.
        SecP384R1Field.inv(((SecP384R1FieldElement) b).limbs, z);
        SecP384R1Field.multiply(z, limbs, z);
        return new SecP384R1FieldElement(z);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;

        if (!(other instanceof SecP384R1FieldElement))
            return false;

        SecP384R1FieldElement o = (SecP384R1FieldElement) other;
        // Two elements are equal when all 12 limbs match; the field itself is not compared since
        // this class has a single modulus.
        return Gf2ElementFactory.limbsEqual(12, limbs, o.limbs);
    }

    @Override
    public int getFieldSize() {
        return SecP384R1FieldElement.modulus.bitLength();
    }

    @Override
    public FieldElement invert() {
        int[] z = Gf2ElementFactory.createLimbs(12);
        SecP384R1Field.inv(limbs, z);
        return new SecP384R1FieldElement(z);
    }

    @Override
    public boolean isZero() {
        return Gf2ElementFactory.isZero(12, limbs);
    }

    @Override
    public int hashCode() {
        // Combines the modulus hash with a hash of the 12 limbs, so equal elements, which have
        // equal limbs, hash the same.
        return modulus.hashCode() ^ Arrays2.hashRange(limbs, 0, 12);
    }

    @Override
    public boolean isOne() {
        return Gf2ElementFactory.isOne(12, limbs);
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        int[] z = Gf2ElementFactory.createLimbs(12);
        SecP384R1Field.multiply(limbs, ((SecP384R1FieldElement) b).limbs, z);
        return new SecP384R1FieldElement(z);
    }

    @Override
    public FieldElement negate() {
        int[] z = Gf2ElementFactory.createLimbs(12);
        SecP384R1Field.negate(limbs, z);
        return new SecP384R1FieldElement(z);
    }

    @Override
    public FieldElement sqrt() {

        int[] x = limbs;
        // Zero and one are their own square roots, so the element is returned as is without
        // running the chain.
        if (Gf2ElementFactory.isOne(12, x) || Gf2ElementFactory.isZero(12, x))
            return this;

        // x1 aliases the element's own limbs and is only read; x2, x3, x4 and x28 are scratch
        // arrays reused across steps, with x28 holding the 15-bit run used twice below.
        int[] x1 = x;
        int[] x2 = Gf2ElementFactory.createLimbs(12);
        int[] x3 = Gf2ElementFactory.createLimbs(12);
        int[] x4 = Gf2ElementFactory.createLimbs(12);
        int[] x28 = Gf2ElementFactory.createLimbs(12);

        SecP384R1Field.square(x1, x2);
        SecP384R1Field.multiply(x2, x1, x2);                // 2^2 - 1
        SecP384R1Field.squareRepeated(x2, 2, x3);
        SecP384R1Field.multiply(x3, x2, x3);                // 2^4 - 1
        SecP384R1Field.square(x3, x3);
        SecP384R1Field.multiply(x3, x1, x3);                // 2^5 - 1
        SecP384R1Field.squareRepeated(x3, 5, x4);
        SecP384R1Field.multiply(x4, x3, x4);                // 2^10 - 1
        SecP384R1Field.squareRepeated(x4, 5, x28);
        SecP384R1Field.multiply(x28, x3, x28);               // 2^15 - 1
        SecP384R1Field.squareRepeated(x28, 15, x3);
        SecP384R1Field.multiply(x3, x28, x3);               // 2^30 - 1
        SecP384R1Field.squareRepeated(x3, 2, x4);
        SecP384R1Field.multiply(x2, x4, x2);               // 2^32 - 1
        SecP384R1Field.squareRepeated(x4, 28, x4);
        SecP384R1Field.multiply(x3, x4, x3);               // 2^60 - 1
        SecP384R1Field.squareRepeated(x3, 60, x4);
        SecP384R1Field.multiply(x4, x3, x4);               // 2^120 - 1
        SecP384R1Field.squareRepeated(x4, 120, x3);
        SecP384R1Field.multiply(x3, x4, x3);               // 2^240 - 1
        SecP384R1Field.squareRepeated(x3, 15, x3);
        SecP384R1Field.multiply(x3, x28, x3);              // 2^255 - 1
        SecP384R1Field.squareRepeated(x3, 33, x3);
        SecP384R1Field.multiply(x3, x2, x3);               // 2^288 - 2^32 - 1
        SecP384R1Field.squareRepeated(x3, 64, x3);
        SecP384R1Field.multiply(x3, x1, x3);               // 2^352 - 2^96 - 2^64 + 1
        SecP384R1Field.squareRepeated(x3, 30, x2);          // 2^382 - 2^126 - 2^94 + 2^30
        // Squares the candidate root so the check below can tell whether it really is a root.
        SecP384R1Field.square(x2, x3);

        // Returns the candidate only when its square equals the original value; otherwise there is
        // no square root and the result is null.
        return Gf2ElementFactory.limbsEqual(12, x, x3) ? new SecP384R1FieldElement(x2) : null;
    }

    @Override
    public FieldElement square() {
        int[] z = Gf2ElementFactory.createLimbs(12);
        SecP384R1Field.square(limbs, z);
        return new SecP384R1FieldElement(z);
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        int[] z = Gf2ElementFactory.createLimbs(12);
        SecP384R1Field.subtract(limbs, ((SecP384R1FieldElement) b).limbs, z);
        return new SecP384R1FieldElement(z);
    }

    @Override
    public boolean testBitZero() {
        // Reads the lowest bit of the value from limb 0, so odd values give true.
        return Gf2ElementFactory.getBit(limbs, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger() {
        return Gf2ElementFactory.toBigInteger(12, this.limbs);
    }
}
