/*
 * Implements field arithmetic modulo the constant prime on 256-bit values stored as int limbs.
 * Each operation allocates a fresh limb array for its result, runs the matching FieldArith routine
 * into it and wraps it in a new element. Operands of the binary operations must themselves be
 * P256FieldElement, since their limbs are read through a cast, otherwise a ClassCastException
 * follows. The BigInteger constructor checks the range and sqrt checks its result; equality and
 * hashing work on the limbs.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class P256FieldElement extends FieldElement.Base {
    public static final BigInteger prime = new BigInteger(1, Base64Decoder.decode("FFFFFFFF00000001000000000000000000000000FFFFFFFFFFFFFFFFFFFFFFFF"));

    /**
     * hashCode covers the first eight entries of this array, and value aliases the same array.
     */
    public int[] limbs;
    // The same array as limbs, under the name the point formulas use.
    public int[] value;

    public P256FieldElement() {
        this.limbs = Nat256.create();
        this.value = this.limbs;
    }

    public P256FieldElement(BigInteger bigInteger) {
        // Rejects null, negatives and anything at or above the prime, so the prime itself or -1
        // throws rather than being reduced.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.compareTo(prime) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP256R1FieldElement");
        }
        this.limbs = FieldArith.fromBigInteger(bigInteger);
        this.value = this.limbs;
    }

    public P256FieldElement(int[] limbs) {
        // The given array is kept, not copied, so the caller must not change it afterwards.
        this.limbs = limbs;
        this.value = this.limbs;
    }

    @Override
    public FieldElement add(FieldElement fieldElement) {
        int[] result = Nat256.create();
        FieldArith.add(this.limbs, ((P256FieldElement) fieldElement).limbs, result);
        return new P256FieldElement(result);
    }

    @Override
    public FieldElement addOne() {
        int[] result = Nat256.create();
        FieldArith.addOne(this.limbs, result);
        return new P256FieldElement(result);
    }

    @Override
    public FieldElement divide(FieldElement fieldElement) {
        int[] result = Nat256.create();
        // Division inverts the divisor into the result buffer and then multiplies that buffer by
        // this in place, so one allocation serves both steps.
        FieldArith.invert(((P256FieldElement) fieldElement).limbs, result);
        FieldArith.multiply(result, this.limbs, result);
        return new P256FieldElement(result);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof P256FieldElement)) {
            return false;
        }
        P256FieldElement other = (P256FieldElement) obj;
        return Nat256.eq(this.limbs, other.limbs);
    }

    @Override
    public int getFieldSize() {
        // The size comes from the prime's bit length rather than from the limb count.
        return prime.bitLength();
    }

    @Override
    public FieldElement multiply(FieldElement fieldElement) {
        int[] result = Nat256.create();
        FieldArith.multiply(this.limbs, ((P256FieldElement) fieldElement).limbs, result);
        return new P256FieldElement(result);
    }

    @Override
    public FieldElement negate() {
        int[] result = Nat256.create();
        FieldArith.negate(this.limbs, result);
        return new P256FieldElement(result);
    }

    @Override
    public FieldElement invert() {
        int[] result = Nat256.create();
        FieldArith.invert(this.limbs, result);
        return new P256FieldElement(result);
    }

    @Override
    public FieldElement square() {
        int[] result = Nat256.create();
        FieldArith.square(this.limbs, result);
        return new P256FieldElement(result);
    }

    @Override
    public FieldElement sqrt() {
        int[] x = this.limbs;
        // Zero and one are their own square roots and are returned unchanged.
        if (Nat256.isZero(x) || Nat256.isOne(x)) {
            return this;
        }
        // Fixed chain of squarings and multiplications; the result is checked by squaring it back
        int[] t1 = Nat256.create();
        int[] t2 = Nat256.create();
        FieldArith.square(x, t1);
        FieldArith.multiply(t1, x, t1);
        FieldArith.squareN(t1, 2, t2);
        FieldArith.multiply(t2, t1, t2);
        FieldArith.squareN(t2, 4, t1);
        FieldArith.multiply(t1, t2, t1);
        FieldArith.squareN(t1, 8, t2);
        FieldArith.multiply(t2, t1, t2);
        FieldArith.squareN(t2, 16, t1);
        FieldArith.multiply(t1, t2, t1);
        FieldArith.squareN(t1, 32, t1);
        FieldArith.multiply(t1, x, t1);
        FieldArith.squareN(t1, 96, t1);
        FieldArith.multiply(t1, x, t1);
        FieldArith.squareN(t1, 94, t1);
        FieldArith.square(t1, t2);
        // Squaring the candidate must give back x; otherwise null is returned, so callers must
        // handle a missing root.
        if (Nat256.eq(x, t2)) {
            return new P256FieldElement(t1);
        }
        return null;
    }

    @Override
    public FieldElement subtract(FieldElement fieldElement) {
        int[] result = Nat256.create();
        FieldArith.subtract(this.limbs, ((P256FieldElement) fieldElement).limbs, result);
        return new P256FieldElement(result);
    }

    @Override
    public boolean testBitZero() {
        return Nat256.getBit(this.limbs, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat256.toBigInteger(this.limbs);
    }

    @Override
    public int hashCode() {
        // Mixing in the prime's fixed hash keeps equal limb contents hashing equally, matching
        // equals, which compares only the limbs.
        return prime.hashCode() ^ Arrays2.hashCode(this.limbs, 0, 8);
    }

    @Override
    public boolean isOne() {
        return Nat256.isOne(this.limbs);
    }

    @Override
    public boolean isZero() {
        return Nat256.isZero(this.limbs);
    }
}
