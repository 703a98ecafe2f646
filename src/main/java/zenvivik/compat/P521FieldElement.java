/*
 * Represents an element of a prime field as 17 int limbs, with values checked against the modulus
 * when built from a BigInteger. Each arithmetic method writes into a newly created 17-limb array
 * through P521Field and wraps it in a new element. Each one casts the other operand to
 * P521FieldElement, so passing another element type throws ClassCastException. equals, hashCode,
 * isZero and isOne look only at the 17 limbs.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class P521FieldElement extends FieldElement.Base {
    /**
     * Used for the range check in the BigInteger constructor, for getFieldSize, and as a constant
     * mixed into hashCode.
     */
    public static final BigInteger modulus = new BigInteger(1,
            Base64Decoder.decode("01FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF"));
    /**
     * Always treated as exactly 17 ints. The int[] constructor stores the given array itself, so
     * later writes to that array change this element.
     */
    public int[] limbs;

    public P521FieldElement() {
        this.limbs = IntArrayMath.create(17);
    }

    public P521FieldElement(BigInteger bigInteger) {
        // Only values from zero up to modulus minus one are accepted. Null is rejected here rather
        // than failing later in the conversion.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.compareTo(modulus) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP521R1FieldElement");
        }
        this.limbs = P521Field.fromBigInteger(bigInteger);
    }

    public P521FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof P521FieldElement)) {
            return false;
        }
        P521FieldElement that = (P521FieldElement) obj;
        // Compares the same 17 limbs that hashCode covers, so equal elements hash alike.
        return IntArrayMath.equal(17, this.limbs, that.limbs);
    }

    @Override
    public int getFieldSize() {
        return modulus.bitLength();
    }

    @Override
    public int hashCode() {
        // The modulus hash is the same for every element, so it does not change which elements
        // collide.
        return modulus.hashCode() ^ Arrays2.hashCode(this.limbs, 0, 17);
    }

    @Override
    public boolean isOne() {
        return IntArrayMath.isOne(17, this.limbs);
    }

    @Override
    public boolean isZero() {
        return IntArrayMath.isZero(17, this.limbs);
    }

    @Override
    public boolean testBitZero() {
        return IntArrayMath.getBit(this.limbs, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger() {
        return IntArrayMath.toBigInteger(17, this.limbs);
    }

    @Override
    public FieldElement add(FieldElement fieldElement) {
        int[] result = IntArrayMath.create(17);
        P521Field.add(this.limbs, ((P521FieldElement) fieldElement).limbs, result);
        return new P521FieldElement(result);
    }

    @Override
    public FieldElement divide(FieldElement fieldElement) {
        int[] result = IntArrayMath.create(17);
        // The divisor's inverse is written into result first. Result is then reused as both input
        // and output of the multiply, giving this times the inverse without a second buffer.
        P521Field.invert(((P521FieldElement) fieldElement).limbs, result);
        P521Field.multiplyMod(result, this.limbs, result);
        return new P521FieldElement(result);
    }

    @Override
    public FieldElement invert() {
        int[] result = IntArrayMath.create(17);
        P521Field.invert(this.limbs, result);
        return new P521FieldElement(result);
    }

    @Override
    public FieldElement multiply(FieldElement fieldElement) {
        int[] result = IntArrayMath.create(17);
        P521Field.multiplyMod(this.limbs, ((P521FieldElement) fieldElement).limbs, result);
        return new P521FieldElement(result);
    }

    @Override
    public FieldElement negate() {
        int[] result = IntArrayMath.create(17);
        P521Field.negate(this.limbs, result);
        return new P521FieldElement(result);
    }

    @Override
    public FieldElement sqrt() {
        int[] x = this.limbs;
        // Zero and one are their own square roots, so the element itself is returned without
        // computing anything.
        if (IntArrayMath.isZero(17, x) || IntArrayMath.isOne(17, x)) {
            return this;
        }
        // Candidate root is x^(2^519); it is only valid if its square gives back x
        int[] result = IntArrayMath.create(17);
        int[] check = IntArrayMath.create(17);
        P521Field.squareN(x, 519, result);
        P521Field.squareMod(result, check);
        // Returns null when x has no square root in the field, so callers must check the result.
        return IntArrayMath.equal(17, x, check) ? new P521FieldElement(result) : null;
    }

    @Override
    public FieldElement square() {
        int[] result = IntArrayMath.create(17);
        P521Field.squareMod(this.limbs, result);
        return new P521FieldElement(result);
    }

    @Override
    public FieldElement subtract(FieldElement fieldElement) {
        int[] result = IntArrayMath.create(17);
        P521Field.subtract(this.limbs, ((P521FieldElement) fieldElement).limbs, result);
        return new P521FieldElement(result);
    }

    @Override
    public FieldElement addOne() {
        int[] result = IntArrayMath.create(17);
        P521Field.addOne(this.limbs, result);
        return new P521FieldElement(result);
    }
}
