/*
 * Represents an element of a 193-bit binary field as an array of long limbs, and implements the
 * FieldElement arithmetic by calling Gf2Field193 routines. Each operation writes its result into a
 * fresh array from Words256.create and wraps that array in a new element. Only negate, and
 * squarePow with n below 1, return the receiver itself. Operands passed to the arithmetic methods
 * must be SecT193FieldElement, because their limbs are read through a cast.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class SecT193FieldElement
    extends FieldElement.AbstractFieldElement
{
    public long[] limbs;

    public SecT193FieldElement()
    {
        this.limbs = Words256.create();
    }

    public SecT193FieldElement(BigInteger x)
    {
        // Accepts only non-negative values of at most 193 bits: 2^192 passes, but 2^193, whose
        // bitLength is 194, is rejected.
        if (x == null || x.signum() < 0 || x.bitLength() > 193)
        {
            throw new IllegalArgumentException("x value invalid for SecT193FieldElement");
        }

        this.limbs = Gf2Field193.fromBigInteger(x);
    }

    public SecT193FieldElement(long[] limbs)
    {
        // Stores the given array reference, so later writes to that array show through this
        // element.
        this.limbs = limbs;
    }

    @Override
    public boolean isZero()
    {
        return Words256.isZero(limbs);
    }

    @Override
    public boolean isOne()
    {
        return Words256.isOne(limbs);
    }

    @Override
    public boolean testBitZero()
    {
        return (limbs[0] & 1L) != 0L;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Words256.toBigInteger(limbs);
    }

    @Override
    public int getFieldSize()
    {
        return 193;
    }

    @Override
    public FieldElement add(FieldElement b)
    {
        long[] z = Words256.create();
        // Casts b, so passing any other FieldElement type throws ClassCastException.
        Gf2Field193.add4(limbs, ((SecT193FieldElement)b).limbs, z);
        return new SecT193FieldElement(z);
    }

    @Override
    public FieldElement addOne()
    {
        long[] z = Words256.create();
        Gf2Field193.addOne(limbs, z);
        return new SecT193FieldElement(z);
    }

    @Override
    public FieldElement subtract(FieldElement b)
    {
        // Addition and subtraction are the same in F2
        return add(b);
    }

    @Override
    public FieldElement multiply(FieldElement b)
    {
        long[] z = Words256.create();
        Gf2Field193.multiplyMod(limbs, ((SecT193FieldElement)b).limbs, z);
        return new SecT193FieldElement(z);
    }

    @Override
    public FieldElement divide(FieldElement b)
    {
        // Division is multiplication by the inverse of b, so it costs one inversion plus one
        // multiplication.
        return multiply(b.invert());
    }

    @Override
    public FieldElement negate()
    {
        // -x == x in F2
        return this;
    }

    @Override
    public FieldElement square()
    {
        long[] z = Words256.create();
        Gf2Field193.squareMod(limbs, z);
        return new SecT193FieldElement(z);
    }

    @Override
    public FieldElement invert()
    {
        long[] z = Words256.create();
        Gf2Field193.invert(limbs, z);
        return new SecT193FieldElement(z);
    }

    @Override
    public FieldElement sqrt()
    {
        long[] z = Words256.create();
        Gf2Field193.reorderBits(limbs, z);
        return new SecT193FieldElement(z);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof SecT193FieldElement))
        {
            return false;
        }
        SecT193FieldElement o = (SecT193FieldElement)other;
        return Words256.eq(limbs, o.limbs);
    }

    @Override
    public int hashCode()
    {
        // Hashes only words 0 to 3; four 64-bit words hold 256 bits, which is room for the 193-bit
        // value.
        return Arrays2.hashCode(limbs, 0, 4) ^ 0x1d731f;
    }

    @Override
    public FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y)
    {
        long[] ax = this.limbs;
        long[] bx = ((SecT193FieldElement)b).limbs;
        long[] xx = ((SecT193FieldElement)x).limbs;
        long[] yx = ((SecT193FieldElement)y).limbs;
        // Both products are summed unreduced into one extended buffer and reduced once at the end,
        // giving a*b + x*y with one reduction instead of two.
        long[] tt = Words256.createExt();
        Gf2Field193.multiplyAdd(ax, bx, tt);
        Gf2Field193.multiplyAdd(xx, yx, tt);
        long[] dx = Words256.create();
        Gf2Field193.reduce(tt, dx);
        return new SecT193FieldElement(dx);
    }

    @Override
    public FieldElement multiplyMinusProduct(FieldElement b, FieldElement x, FieldElement y)
    {
        // Minus and plus coincide in characteristic 2, so this also returns a*b + x*y.
        return multiplyPlusProduct(b, x, y);
    }

    @Override
    public FieldElement squarePlusProduct(FieldElement x, FieldElement y)
    {
        long[] ax = this.limbs;
        long[] xx = ((SecT193FieldElement)x).limbs;
        long[] yx = ((SecT193FieldElement)y).limbs;
        long[] tt = Words256.createExt();
        // Uses the same single-reduction scheme as multiplyPlusProduct, computing a^2 + x*y.
        Gf2Field193.squareAdd(ax, tt);
        Gf2Field193.multiplyAdd(xx, yx, tt);
        long[] dx = Words256.create();
        Gf2Field193.reduce(tt, dx);
        return new SecT193FieldElement(dx);
    }

    @Override
    public FieldElement squarePow(int n)
    {
        // A zero or negative n means no squaring, so the element itself is returned; otherwise the
        // element is squared n times, so n = 3 gives a^8.
        if (n < 1)
        {
            return this;
        }

        long[] z = Words256.create();
        Gf2Field193.squareN(limbs, n, z);
        return new SecT193FieldElement(z);
    }

    @Override
    public boolean hasFastTrace()
    {
        return true;
    }

    @Override
    public FieldElement halfTrace() {
        long[] z = Words256.create();
        Gf2Field193.pow(limbs, z);
        return new SecT193FieldElement(z);
    }

    @Override
    public int trace() {
        return Gf2Field193.isOdd(limbs);
    }
}
