/*
 * Represents an element of the field defined by Q as an int array and implements FieldElement
 * arithmetic by delegating to SecP160R1Field routines. Each operation allocates a fresh result
 * array through Int160Arithmetic.newArray5 and returns a new element, so the operands' arrays are
 * only read. Operands are cast to SecP160R1FieldElement, so passing another FieldElement type
 * raises ClassCastException.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class SecP160R1FieldElement extends FieldElement.Base
{
    public static final BigInteger Q = new BigInteger(1,
            Base64Decoder.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF7FFFFFFF"));

    public int[] x;

    public SecP160R1FieldElement()
    {
        this.x = Int160Arithmetic.newArray5();
    }

    public SecP160R1FieldElement(BigInteger x)
    {
        // Accepts only values with 0 <= x < Q; null, negative or larger values throw
        // IllegalArgumentException.
        if (x == null || x.signum() < 0 || x.compareTo(Q) >= 0)
            throw new IllegalArgumentException("x value invalid for SecP160R1FieldElement");

        this.x = SecP160R1Field.fromBigInteger(x);
    }

    public SecP160R1FieldElement(int[] x)
    {
        // Keeps the given array itself, so later changes to that array change this element.
        this.x = x;
    }

    @Override
    public FieldElement add(FieldElement b)
    {
        int[] z = Int160Arithmetic.newArray5();
        SecP160R1Field.add(x, ((SecP160R1FieldElement) b).x, z);
        return new SecP160R1FieldElement(z);
    }

    @Override
    public FieldElement addOne()
    {
        int[] z = Int160Arithmetic.newArray5();
        SecP160R1Field.addOne(x, z);
        return new SecP160R1FieldElement(z);
    }

    @Override
    public FieldElement divide(FieldElement b)
    {
        int[] z = Int160Arithmetic.newArray5();
        // Computes the inverse of b into z, then multiplies it by this value in place, reusing z
        // as both input and output.
        SecP160R1Field.inv(((SecP160R1FieldElement) b).x, z);
        SecP160R1Field.multiply(z, x, z);

        return new SecP160R1FieldElement(z);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;

        if (!(obj instanceof SecP160R1FieldElement))
            return false;

        SecP160R1FieldElement o = (SecP160R1FieldElement) obj;
        return Int160Arithmetic.isEqual(x, o.x);
    }

    @Override
    public int getFieldSize()
    {
        // Reports the bit length of Q, not of this element's value.
        return Q.bitLength();
    }

    @Override
    public FieldElement invert()
    {
        int[] z = Int160Arithmetic.newArray5();
        SecP160R1Field.inv(x, z);
        return new SecP160R1FieldElement(z);
    }

    @Override
    public boolean isOne()
    {
        return Int160Arithmetic.isOne(x);
    }

    @Override
    public int hashCode()
    {
        // Hashes only the first five ints, combined with Q's hash by XOR.
        return Q.hashCode() ^ Arrays2.hashCode(x, 0, 5);
    }

    @Override
    public boolean isZero()
    {
        return Int160Arithmetic.isZero(x);
    }

    @Override
    public FieldElement multiply(FieldElement b)
    {
        int[] z = Int160Arithmetic.newArray5();
        SecP160R1Field.multiply(x, ((SecP160R1FieldElement) b).x, z);
        return new SecP160R1FieldElement(z);
    }

    @Override
    public FieldElement negate()
    {
        int[] z = Int160Arithmetic.newArray5();
        SecP160R1Field.negate(x, z);
        return new SecP160R1FieldElement(z);
    }

    @Override
    public FieldElement sqrt()
    {
        int[] x1 = this.x;
        // Zero and one are their own square roots, so the element itself is returned without
        // computation.
        if (Int160Arithmetic.isZero(x1) || Int160Arithmetic.isOne(x1))
            return this;

        // Raise to (p + 1) / 4, then check that the candidate squares back to x
        int[] x2 = Int160Arithmetic.newArray5();
        SecP160R1Field.square(x1, x2);
        SecP160R1Field.multiply(x2, x1, x2);
        int[] t1 = Int160Arithmetic.newArray5();
        SecP160R1Field.squareN(x2, 2, t1);
        SecP160R1Field.multiply(t1, x2, t1);
        SecP160R1Field.squareN(t1, 4, x2);
        SecP160R1Field.multiply(x2, t1, x2);
        SecP160R1Field.squareN(x2, 8, t1);
        SecP160R1Field.multiply(t1, x2, t1);
        SecP160R1Field.squareN(t1, 16, x2);
        SecP160R1Field.multiply(x2, t1, x2);
        SecP160R1Field.squareN(x2, 32, t1);
        SecP160R1Field.multiply(t1, x2, t1);
        SecP160R1Field.squareN(t1, 64, x2);
        SecP160R1Field.multiply(x2, t1, x2);
        SecP160R1Field.square(x2, t1);
        SecP160R1Field.multiply(t1, x1, t1);
        SecP160R1Field.squareN(t1, 29, t1);
        SecP160R1Field.square(t1, x2);
        // A candidate whose square differs from the input means no root exists, and null is
        // returned instead of an element.
        return Int160Arithmetic.isEqual(x1, x2) ? new SecP160R1FieldElement(t1) : null;
    }

    @Override
    public FieldElement square()
    {
        int[] z = Int160Arithmetic.newArray5();
        SecP160R1Field.square(x, z);
        return new SecP160R1FieldElement(z);
    }

    @Override
    public FieldElement subtract(FieldElement b)
    {
        int[] z = Int160Arithmetic.newArray5();
        SecP160R1Field.subtract(x, ((SecP160R1FieldElement) b).x, z);
        return new SecP160R1FieldElement(z);
    }

    @Override
    public boolean testBitZero()
    {
        // True when the lowest bit of the stored value is 1.
        return 1 == Int160Arithmetic.testBit(x, 0);
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Int160Arithmetic.toBigInteger(x);
    }
}
