/*
 * Represents an element of the binary field with 409-bit elements, stored as an array of 64-bit
 * words with bit zero in the low bit of word 0. Most arithmetic methods allocate a fresh word
 * array, let SecT409Field compute into it and wrap it in a new element, so those results do not
 * share storage with the operands. Because the field has characteristic two, subtraction, negation
 * and the minus-product form reduce to addition or identity. Operands are cast to this class, so
 * passing another FieldElement type throws ClassCastException.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class GF2m409FieldElement extends FieldElement.AbstractFieldElement
{
    /**
     * The long[] constructor keeps the caller's array itself, so later writes to that array change
     * this element.
     */
    public long[] x;

    public GF2m409FieldElement()
    {
        this.x = Nat448.create();
    }

    public GF2m409FieldElement(BigInteger x)
    {
        // Accepts only 0 through 2^409 - 1: 2^409 has bitLength 410 and is rejected, as are null
        // and negative values.
        if (x == null || x.signum() < 0 || x.bitLength() > 409)
        {
            throw new IllegalArgumentException("x value invalid for SecT409FieldElement");
        }

        this.x = SecT409Field.fromBigInteger(x);
    }

    public GF2m409FieldElement(long[] x)
    {
        this.x = x;
    }

    public boolean isOne()
    {
        return Nat448.isOne(x);
    }

    public boolean isZero()
    {
        return Nat448.isZero(x);
    }

    public FieldElement add(FieldElement b)
    {
        long[] z = Nat448.create();
        SecT409Field.add(x, ((GF2m409FieldElement)b).x, z);
        return new GF2m409FieldElement(z);
    }

    public FieldElement addOne()
    {
        long[] z = Nat448.create();
        SecT409Field.addOne(x, z);
        return new GF2m409FieldElement(z);
    }

    // Subtraction is the same operation as addition here
    public FieldElement subtract(FieldElement b)
    {
        return add(b);
    }

    public FieldElement divide(FieldElement b)
    {
        // Division is multiplication by b's inverse, as computed by SecT409Field.invert.
        return multiply(b.invert());
    }

    public FieldElement multiply(FieldElement b)
    {
        long[] z = Nat448.create();
        SecT409Field.multiply(x, ((GF2m409FieldElement)b).x, z);
        return new GF2m409FieldElement(z);
    }

    public FieldElement square()
    {
        long[] z = Nat448.create();
        SecT409Field.square(x, z);
        return new GF2m409FieldElement(z);
    }

    public FieldElement invert()
    {
        long[] z = Nat448.create();
        SecT409Field.invert(x, z);
        return new GF2m409FieldElement(z);
    }

    public int getFieldSize()
    {
        return 409;
    }

    public BigInteger toBigInteger()
    {
        return Nat448.toBigInteger(x);
    }

    public boolean isCharacteristicTwo()
    {
        return true;
    }

    public boolean testBitZero()
    {
        // Reads the lowest bit of word 0, the coefficient of bit zero.
        return (x[0] & 1L) != 0L;
    }

    public int trace()
    {
        return SecT409Field.trace(x);
    }

    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof GF2m409FieldElement))
        {
            return false;
        }

        GF2m409FieldElement o = (GF2m409FieldElement)other;
        return Nat448.equal(x, o.x);
    }

    public int hashCode()
    {
        return Arrays2.hashRange(x, 0, 7) ^ 0x3e68e7;
    }

    public FieldElement multiplyMinusProduct(FieldElement b, FieldElement x, FieldElement y)
    {
        // Every element is its own negative in characteristic two, so a*b - x*y equals a*b + x*y.
        return multiplyPlusProduct(b, x, y);
    }

    public FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y)
    {
        long[] ax = this.x, bx = ((GF2m409FieldElement)b).x;
        long[] xx = ((GF2m409FieldElement)x).x, yx = ((GF2m409FieldElement)y).x;

        // Both products are accumulated unreduced, then reduced once
        long[] zz = Nat.create64(13);
        SecT409Field.multiplyAddToExistingTo(ax, bx, zz);
        SecT409Field.multiplyAddToExistingTo(xx, yx, zz);

        long[] z = Nat448.create();
        SecT409Field.reduce(zz, z);
        return new GF2m409FieldElement(z);
    }

    public FieldElement negate()
    {
        // Returns this element itself, since -a equals a in this field.
        return this;
    }

    public FieldElement sqrt()
    {
        long[] z = Nat448.create();
        SecT409Field.squareRoot(x, z);
        return new GF2m409FieldElement(z);
    }

    public FieldElement squarePlusProduct(FieldElement x, FieldElement y)
    {
        long[] ax = this.x;
        long[] xx = ((GF2m409FieldElement)x).x, yx = ((GF2m409FieldElement)y).x;

        // Same wide buffer as multiplyPlusProduct: this element squared plus x*y, reduced once at
        // the end.
        long[] zz = Nat.create64(13);
        SecT409Field.squareAddToExistingTo(ax, zz);
        SecT409Field.multiplyAddToExistingTo(xx, yx, zz);

        long[] z = Nat448.create();
        SecT409Field.reduce(zz, z);
        return new GF2m409FieldElement(z);
    }

    public FieldElement squarePow(int pow)
    {
        // A count below 1 squares zero times and returns this element; pow 3 gives this^8, since
        // each step squares once.
        if (pow < 1)
        {
            return this;
        }

        long[] z = Nat448.create();
        SecT409Field.squareN(x, pow, z);
        return new GF2m409FieldElement(z);
    }

    public FieldElement halfTrace()
    {
        long[] z = Nat448.create();
        SecT409Field.halfTrace(x, z);
        return new GF2m409FieldElement(z);
    }
}
