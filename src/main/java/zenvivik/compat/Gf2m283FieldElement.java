/*
 * Implements FieldElement for the binary field GF(2^283), holding each element as a long[] of
 * limbs and handing every operation to Sect283Field. Each arithmetic method allocates a fresh
 * result array with Curve25519FieldOps.create, fills it and wraps it in a new element. In
 * characteristic 2, addition and subtraction are the same operation and negation is the identity,
 * which several methods rely on. Operands are cast to this class, so callers must pass
 * Gf2m283FieldElement instances.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class Gf2m283FieldElement extends FieldElement.AbstractFieldElement {
    public long[] limbs;

    public Gf2m283FieldElement() {
        this.limbs = Curve25519FieldOps.create();
    }

    public Gf2m283FieldElement(BigInteger value) {
        // Rejects null, negative values and anything wider than 283 bits. For example, 2^283 has
        // bitLength 284 and is refused, while 2^283 - 1 has bitLength 283 and is accepted.
        if (value == null || value.signum() < 0 || value.bitLength() > 283) {
            throw new IllegalArgumentException("x value invalid for SecT283FieldElement");
        }
        this.limbs = Sect283Field.fromBigInteger(value);
    }

    public Gf2m283FieldElement(long[] limbs) {
        // Stores the caller's array itself, so later writes to that array change this element.
        this.limbs = limbs;
    }

    @Override
    public FieldElement add(FieldElement addend) {
        long[] result = Curve25519FieldOps.create();
        Sect283Field.addFive(this.limbs, ((Gf2m283FieldElement) addend).limbs, result);
        return new Gf2m283FieldElement(result);
    }

    @Override
    public FieldElement addOne() {
        long[] result = Curve25519FieldOps.create();
        Sect283Field.plusOne(this.limbs, result);
        return new Gf2m283FieldElement(result);
    }

    @Override
    public FieldElement divide(FieldElement divisor) {
        // Division is multiplication by the divisor's inverse.
        return multiply(divisor.invert());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Gf2m283FieldElement)) {
            return false;
        }
        return Curve25519FieldOps.equal(this.limbs, ((Gf2m283FieldElement) o).limbs);
    }

    @Override
    public int getFieldSize() {
        return 283;
    }

    @Override
    public FieldElement invert() {
        long[] result = Curve25519FieldOps.create();
        Sect283Field.invert(this.limbs, result);
        return new Gf2m283FieldElement(result);
    }

    @Override
    public boolean isZero() {
        return Curve25519FieldOps.isZero(this.limbs);
    }

    @Override
    public int hashCode() {
        return Arrays2.hashCode(this.limbs, 0, 5) ^ 0x2b33ab;
    }

    @Override
    public boolean isOne() {
        return Curve25519FieldOps.isOne(this.limbs);
    }

    @Override
    public FieldElement multiply(FieldElement multiplicand) {
        long[] result = Curve25519FieldOps.create();
        Sect283Field.multiplyReduce(this.limbs, ((Gf2m283FieldElement) multiplicand).limbs, result);
        return new Gf2m283FieldElement(result);
    }

    @Override
    public FieldElement multiplyMinusProduct(FieldElement left, FieldElement right, FieldElement y) {
        // In characteristic 2, a*b - c*d equals a*b + c*d, so both methods share one routine.
        return multiplyPlusProduct(left, right, y);
    }

    @Override
    public FieldElement multiplyPlusProduct(FieldElement left, FieldElement right, FieldElement y) {
        long[] lx = this.limbs;
        long[] ly = ((Gf2m283FieldElement) left).limbs;
        long[] rx = ((Gf2m283FieldElement) right).limbs;
        long[] ry = ((Gf2m283FieldElement) y).limbs;
        // Unreduced accumulator of 9 longs (576 bits). It holds a product of two 283-bit
        // polynomials, which has up to 565 bits, so both products can be summed here before a
        // single reduce.
        long[] tt = Gf2ElementFactory.create64(9);
        Sect283Field.multiplyAdd(lx, ly, tt);
        Sect283Field.multiplyAdd(rx, ry, tt);
        long[] result = Curve25519FieldOps.create();
        Sect283Field.reduce(tt, result);
        return new Gf2m283FieldElement(result);
    }

    @Override
    public FieldElement negate() {
        // Every element is its own additive inverse in characteristic 2, so this object is
        // returned unchanged.
        return this;
    }

    @Override
    public FieldElement sqrt() {
        long[] result = Curve25519FieldOps.create();
        long[] x = this.limbs;
        Sect283Field.sqrt(x, result);
        return new Gf2m283FieldElement(result);
    }

    @Override
    public FieldElement square() {
        long[] result = Curve25519FieldOps.create();
        Sect283Field.squareReduce(this.limbs, result);
        return new Gf2m283FieldElement(result);
    }

    @Override
    public FieldElement squarePlusProduct(FieldElement left, FieldElement right) {
        long[] lx = this.limbs;
        long[] ly = ((Gf2m283FieldElement) left).limbs;
        long[] rx = ((Gf2m283FieldElement) right).limbs;
        // Computes this^2 + left*right in one accumulator with a single reduction at the end.
        long[] tt = Gf2ElementFactory.create64(9);
        Sect283Field.squareAdd(lx, tt);
        Sect283Field.multiplyAdd(ly, rx, tt);
        long[] result = Curve25519FieldOps.create();
        Sect283Field.reduce(tt, result);
        return new Gf2m283FieldElement(result);
    }

    @Override
    public FieldElement squarePow(int squares) {
        // A count below 1 does no squaring and returns this same object rather than a copy.
        if (squares < 1) {
            return this;
        }
        long[] x = this.limbs;
        long[] result = Curve25519FieldOps.create();
        Sect283Field.squareRepeated(x, squares, result);
        return new Gf2m283FieldElement(result);
    }

    @Override
    public FieldElement subtract(FieldElement addendum) {
        // Subtraction is addition in characteristic 2.
        return add(addendum);
    }

    @Override
    public boolean testBitZero() {
        // Reads the lowest bit of limb 0.
        return (this.limbs[0] & 1) != 0;
    }

    @Override
    public BigInteger toBigInteger() {
        return Curve25519FieldOps.toBigInteger(this.limbs);
    }

    @Override
    public FieldElement halfTrace() {
        long[] result = Curve25519FieldOps.create();
        Sect283Field.powerChain(this.limbs, result);
        return new Gf2m283FieldElement(result);
    }

    @Override
    public boolean hasFastTrace() {
        return true;
    }

    @Override
    public int trace() {
        return Sect283Field.trace(this.limbs);
    }
}
