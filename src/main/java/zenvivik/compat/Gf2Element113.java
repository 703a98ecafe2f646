/*
 * Represents one element of a binary field whose elements are 113 bits wide, stored as longs in
 * values and worked on through the static routines of Gf2Arithmetic113 and Nat2562. Each
 * arithmetic method allocates a fresh result array, passes the operand arrays as inputs and that
 * array as output, and wraps the result in a new element. The field has characteristic 2, so
 * addition and subtraction coincide and every element is its own negative; add, subtract and
 * negate rely on this.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class Gf2Element113
    extends FieldElement.AbstractFieldElement
{
    /**
     * The constructor that takes an array stores it without copying, so the caller's array and
     * this element share state.
     */
    public long[] values;

    public Gf2Element113()
    {
        this.values = Nat2562.createLongs();
    }

    public Gf2Element113(BigInteger x)
    {
        // Rejects null, negative values and anything wider than 113 bits: 2^113 - 1 has bitLength
        // 113 and is accepted, while 2^113 has bitLength 114 and throws.
        if (x == null || x.signum() < 0 || x.bitLength() > 113)
        {
            throw new IllegalArgumentException("x value invalid for SecT113FieldElement");
        }

        this.values = Gf2Arithmetic113.fromBigInteger(x);
    }

    public Gf2Element113(long[] values)
    {
        this.values = values;
    }

    @Override
    public FieldElement add(FieldElement b)
    {
        long[] z = Nat2562.createLongs();
        // The cast means b must be a Gf2Element113; any other FieldElement raises
        // ClassCastException.
        Gf2Arithmetic113.add(this.values, ((Gf2Element113)b).values, z);
        return new Gf2Element113(z);
    }

    @Override
    public FieldElement addOne()
    {
        long[] z = Nat2562.createLongs();
        Gf2Arithmetic113.negate(this.values, z);
        return new Gf2Element113(z);
    }

    @Override
    public FieldElement divide(FieldElement b)
    {
        return multiply(b.invert());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof Gf2Element113))
        {
            return false;
        }

        Gf2Element113 o = (Gf2Element113)obj;

        return Nat2562.isEqualLong(this.values, o.values);
    }

    @Override
    public int getFieldSize()
    {
        return 113;
    }

    @Override
    public FieldElement invert()
    {
        long[] z = Nat2562.createLongs();
        Gf2Arithmetic113.invert(this.values, z);
        return new Gf2Element113(z);
    }

    @Override
    public boolean isOne()
    {
        return Nat2562.isOneLong(this.values);
    }

    @Override
    public int hashCode()
    {
        // Hashes only the first two longs, XORed with a fixed constant; two 64-bit longs are
        // enough to cover 113 bits.
        return 113009 ^ ArrayUtils.hashRange(this.values, 0, 2);
    }

    @Override
    public boolean isZero()
    {
        return Nat2562.isZeroLong(this.values);
    }

    @Override
    public FieldElement multiply(FieldElement b)
    {
        long[] z = Nat2562.createLongs();
        Gf2Arithmetic113.multiply(this.values, ((Gf2Element113)b).values, z);
        return new Gf2Element113(z);
    }

    @Override
    public FieldElement multiplyMinusProduct(FieldElement b, FieldElement x, FieldElement y)
    {
        // In characteristic 2, subtracting a product is the same as adding it, so this reuses
        // multiplyPlusProduct.
        return multiplyPlusProduct(b, x, y);
    }

    @Override
    public FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y)
    {
        long[] ax = this.values, bx = ((Gf2Element113)b).values, xx = ((Gf2Element113)x).values, yx = ((Gf2Element113)y).values;
        // Both unreduced products go into one wide buffer, so this*b + x*y needs a single reduce
        // into z instead of two.
        long[] tt = Nat2562.createLongsWide();
        Gf2Arithmetic113.multiplyAddTo(ax, bx, tt);
        Gf2Arithmetic113.multiplyAddTo(xx, yx, tt);
        long[] z = Nat2562.createLongs();
        Gf2Arithmetic113.reduce(tt, z);
        return new Gf2Element113(z);
    }

    @Override
    public FieldElement negate()
    {
        // Every element is its own additive inverse here, so the same instance is returned.
        return this;
    }

    @Override
    public FieldElement square()
    {
        long[] z = Nat2562.createLongs();
        Gf2Arithmetic113.square(this.values, z);
        return new Gf2Element113(z);
    }

    @Override
    public FieldElement halfTrace()
    {
        long[] z = Nat2562.createLongs();
        Gf2Arithmetic113.cube(this.values, z);
        return new Gf2Element113(z);
    }

    @Override
    public FieldElement squarePlusProduct(FieldElement x, FieldElement y)
    {
        long[] ax = this.values, xx = ((Gf2Element113)x).values, yx = ((Gf2Element113)y).values;
        long[] tt = Nat2562.createLongsWide();
        Gf2Arithmetic113.squareToWide(ax, tt);
        Gf2Arithmetic113.multiplyAddTo(xx, yx, tt);
        long[] z = Nat2562.createLongs();
        Gf2Arithmetic113.reduce(tt, z);
        return new Gf2Element113(z);
    }

    @Override
    public FieldElement squarePow(int n)
    {
        // For n of 0 or below, no squaring is done and the same instance is returned; otherwise
        // squareN writes into a fresh array.
        if (n < 1)
        {
            return this;
        }

        long[] z = Nat2562.createLongs();
        Gf2Arithmetic113.squareN(this.values, n, z);
        return new Gf2Element113(z);
    }

    @Override
    public FieldElement subtract(FieldElement b)
    {
        // Subtraction equals addition in characteristic 2.
        return add(b);
    }

    @Override
    public boolean testBitZero()
    {
        // Reads the lowest bit of the first long.
        return (this.values[0] & 1L) != 0L;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Nat2562.toBigIntegerLong(this.values);
    }

    @Override
    public FieldElement sqrt()
    {
        long[] z = Nat2562.createLongs();
        Gf2Arithmetic113.sqrt(this.values, z);
        return new Gf2Element113(z);
    }

    @Override
    public boolean hasFastTrace()
    {
        // Reports that trace is computed directly by Gf2Arithmetic113.trace.
        return true;
    }

    @Override
    public int trace()
    {
        return Gf2Arithmetic113.trace(this.values);
    }
}
