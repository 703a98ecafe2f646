/*
 * Represents an element of a 256-bit prime field as eight 32-bit limbs, with the modulus P and the
 * limb arithmetic supplied by FieldMath256 and Nat256. Each arithmetic method writes into a
 * freshly created result array and wraps it in a new element. Every binary method casts its
 * argument to this class. Equality and hashCode compare limb contents. sqrt builds its candidate
 * root by repeated squaring and multiplication before checking it.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class P256FieldElement2 extends FieldElement.Base {
    // SM2 curve prime
    public static final BigInteger P = new BigInteger(1, Base64Decoder.decode("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFF"));
    /**
     * Public and not copied by the int[] constructor, so a caller that keeps the array can change
     * the element's value.
     */
    public int[] limbs;

    public P256FieldElement2() {
        this.limbs = Nat256.create();
    }

    public P256FieldElement2(BigInteger value) {
        // Accepts only 0 ≤ value < P: null, −1 and P itself are rejected, while 0 and P − 1 are
        // accepted.
        if (value == null || value.signum() < 0 || value.compareTo(P) >= 0) {
            throw new IllegalArgumentException("x value invalid for SM2P256V1FieldElement");
        }
        this.limbs = FieldMath256.fromBigInteger(value);
    }

    public P256FieldElement2(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public FieldElement add(FieldElement other) {
        int[] r = Nat256.create();
        // The cast means mixing element classes throws ClassCastException; the same holds for the
        // other binary methods.
        FieldMath256.addModP(this.limbs, ((P256FieldElement2) other).limbs, r);
        return new P256FieldElement2(r);
    }

    @Override
    public FieldElement addOne() {
        int[] r = Nat256.create();
        FieldMath256.addOne(this.limbs, r);
        return new P256FieldElement2(r);
    }

    /**
     * Computes this * other^-1. The buffer is first set to the inverse of other, then multiplied in
     * place.
     */
    @Override
    public FieldElement divide(FieldElement other) {
        int[] r = Nat256.create();
        FieldMath256.inv(((P256FieldElement2) other).limbs, r);
        FieldMath256.multiplyModP(r, limbs, r);
        return new P256FieldElement2(r);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof P256FieldElement2)) {
            return false;
        }
        P256FieldElement2 other = (P256FieldElement2) obj;
        // Only limb contents matter, so separately built elements with the same value compare
        // equal.
        return Nat256.equals(this.limbs, other.limbs);
    }

    @Override
    public int getFieldSize() {
        // Bit length of the modulus, recomputed from P on each call.
        return P.bitLength();
    }

    @Override
    public FieldElement invert() {
        int[] r = Nat256.create();
        FieldMath256.inv(limbs, r);
        return new P256FieldElement2(r);
    }

    @Override
    public boolean isOne() {
        return Nat256.isOne(limbs);
    }

    @Override
    public int hashCode() {
        // Hashes limbs 0 through 7, the same contents equals compares, and XORs in P's hash.
        return P.hashCode() ^ Arrays2.hashCode(this.limbs, 0, 8);
    }

    @Override
    public boolean isZero() {
        return Nat256.isZero(limbs);
    }

    @Override
    public FieldElement multiply(FieldElement other) {
        int[] r = Nat256.create();
        FieldMath256.multiplyModP(limbs, ((P256FieldElement2) other).limbs, r);
        return new P256FieldElement2(r);
    }

    @Override
    public FieldElement negate() {
        int[] r = Nat256.create();
        FieldMath256.negateModP(limbs, r);
        return new P256FieldElement2(r);
    }

    @Override
    public FieldElement sqrt() {
        int[] x = limbs;
        // Zero and one are their own square roots, so this is returned without running the chain.
        if (Nat256.isZero(x) || Nat256.isOne(x)) {
            return this;
        }
        // addition chain; result is only valid if its square equals x
        int[] t1 = Nat256.create();
        FieldMath256.squareModP(x, t1);
        FieldMath256.multiplyModP(t1, x, t1);
        int[] t2 = Nat256.create();
        FieldMath256.squareRepeatedModP(t1, 2, t2);
        FieldMath256.multiplyModP(t2, t1, t2);
        int[] t3 = Nat256.create();
        FieldMath256.squareRepeatedModP(t2, 2, t3);
        FieldMath256.multiplyModP(t3, t1, t3);
        FieldMath256.squareRepeatedModP(t3, 6, t1);
        FieldMath256.multiplyModP(t1, t3, t1);
        int[] t4 = Nat256.create();
        FieldMath256.squareRepeatedModP(t1, 12, t4);
        FieldMath256.multiplyModP(t4, t1, t4);
        FieldMath256.squareRepeatedModP(t4, 6, t1);
        FieldMath256.multiplyModP(t1, t3, t1);
        FieldMath256.squareModP(t1, t3);
        FieldMath256.multiplyModP(t3, x, t3);
        FieldMath256.squareRepeatedModP(t3, 31, t4);
        FieldMath256.multiplyModP(t4, t3, t1);
        FieldMath256.squareRepeatedModP(t4, 32, t4);
        FieldMath256.multiplyModP(t4, t1, t4);
        FieldMath256.squareRepeatedModP(t4, 62, t4);
        FieldMath256.multiplyModP(t4, t1, t4);
        FieldMath256.squareRepeatedModP(t4, 4, t4);
        FieldMath256.multiplyModP(t4, t2, t4);
        FieldMath256.squareRepeatedModP(t4, 32, t4);
        FieldMath256.multiplyModP(t4, x, t4);
        FieldMath256.squareRepeatedModP(t4, 62, t4);
        FieldMath256.squareModP(t4, t2);
        // When the squared candidate differs from x, null is returned instead of an element, so
        // callers must test for null.
        return Nat256.equals(x, t2) ? new P256FieldElement2(t4) : null;
    }

    @Override
    public FieldElement square() {
        int[] r = Nat256.create();
        FieldMath256.squareModP(limbs, r);
        return new P256FieldElement2(r);
    }

    @Override
    public FieldElement subtract(FieldElement other) {
        int[] r = Nat256.create();
        FieldMath256.subtractModP(limbs, ((P256FieldElement2) other).limbs, r);
        return new P256FieldElement2(r);
    }

    @Override
    public boolean testBitZero() {
        // Reads the lowest bit of the limbs, which is the parity of the value.
        return Nat256.getBit(limbs, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat256.toBigInteger(limbs);
    }
}
