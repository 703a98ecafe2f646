/*
 * Represents an element of the prime field defined by the static modulus. The value is stored as
 * an int array from Int160Arithmetic.newArray5, and FieldArithmetic does the modular work on it.
 * Each arithmetic method allocates a fresh result array and wraps it in a new element. Methods
 * taking a second operand cast it to this class, so mixing element types throws
 * ClassCastException. sqrt can return null.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class SecP160R2FieldElement
        extends FieldElement.Base {
    public static final BigInteger modulus = new BigInteger(1,
            Base64Decoder.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFAC73"));
    public int[] x;

    public SecP160R2FieldElement() {
        this.x = Int160Arithmetic.newArray5();
    }

    public SecP160R2FieldElement(BigInteger x) {
        // Only values from 0 to modulus minus 1 are accepted. Null, negative values, and the
        // modulus itself or anything larger throw IllegalArgumentException.
        if (x == null || x.signum() < 0 || x.compareTo(modulus) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP160R2FieldElement");
        }

        this.x = FieldArithmetic.fromBigInteger(x);
    }

    public SecP160R2FieldElement(int[] x) {
        // The array is stored as given rather than copied, so later writes to it by the caller
        // change this element. The arithmetic methods rely on this to wrap their freshly filled
        // arrays.
        this.x = x;
    }

    @Override
    public FieldElement add(FieldElement b) {
        int[] z = Int160Arithmetic.newArray5();
        FieldArithmetic.addMod(this.x, ((SecP160R2FieldElement) b).x, z);
        return new SecP160R2FieldElement(z);
    }

    @Override
    public FieldElement addOne() {
        int[] z = Int160Arithmetic.newArray5();
        FieldArithmetic.addOne(this.x, z);
        return new SecP160R2FieldElement(z);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        // Division is computed as this times the inverse of b: the inverse is written into z, and
        // the product then overwrites z in place.
        int[] z = Int160Arithmetic.newArray5();
        FieldArithmetic.invert(((SecP160R2FieldElement) b).x, z);
        FieldArithmetic.multiplyMod(z, this.x, z);
        return new SecP160R2FieldElement(z);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof SecP160R2FieldElement)) {
            return false;
        }

        SecP160R2FieldElement o = (SecP160R2FieldElement) other;
        return Int160Arithmetic.isEqual(this.x, o.x);
    }

    @Override
    public int getFieldSize() {
        // This is the bit length of the modulus, not of this element's value.
        return modulus.bitLength();
    }

    @Override
    public FieldElement invert() {
        int[] z = Int160Arithmetic.newArray5();
        FieldArithmetic.invert(this.x, z);
        return new SecP160R2FieldElement(z);
    }

    @Override
    public boolean isOne() {
        return Int160Arithmetic.isOne(this.x);
    }

    @Override
    public int hashCode() {
        // Only indices 0 to 4 of x are hashed, and the result is XORed with the modulus hash.
        return modulus.hashCode() ^ Arrays2.hashCode(this.x, 0, 5);
    }

    @Override
    public boolean isZero() {
        return Int160Arithmetic.isZero(this.x);
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        int[] z = Int160Arithmetic.newArray5();
        FieldArithmetic.multiplyMod(this.x, ((SecP160R2FieldElement) b).x, z);
        return new SecP160R2FieldElement(z);
    }

    @Override
    public FieldElement negate() {
        int[] z = Int160Arithmetic.newArray5();
        FieldArithmetic.negate(this.x, z);
        return new SecP160R2FieldElement(z);
    }

    // Returns the square root, or null when the value has none
    @Override
    public FieldElement sqrt() {
        int[] x = this.x;
        // Zero and one are their own square roots, so they are returned as they are, without
        // running the chain below.
        if (Int160Arithmetic.isZero(x) || Int160Arithmetic.isOne(x)) {
            return this;
        }

        // The steps below build a fixed power of x by an addition chain of squarings and
        // multiplications. The arrays named x2, x3, x4, x6 and x14 are reused, and x14 and then x4
        // hold the running result once their first values have been consumed.
        int[] x2 = Int160Arithmetic.newArray5();
        FieldArithmetic.square(x, x2);
        FieldArithmetic.multiplyMod(x2, x, x2);
        int[] x3 = Int160Arithmetic.newArray5();
        FieldArithmetic.square(x2, x3);
        FieldArithmetic.multiplyMod(x3, x, x3);
        int[] x4 = Int160Arithmetic.newArray5();
        FieldArithmetic.square(x3, x4);
        FieldArithmetic.multiplyMod(x4, x, x4);
        int[] x6 = Int160Arithmetic.newArray5();
        FieldArithmetic.squareTimes(x4, 3, x6);
        FieldArithmetic.multiplyMod(x6, x3, x6);
        FieldArithmetic.squareTimes(x6, 7, x4);
        FieldArithmetic.multiplyMod(x4, x6, x4);
        FieldArithmetic.squareTimes(x4, 3, x6);
        FieldArithmetic.multiplyMod(x6, x3, x6);
        int[] x14 = Int160Arithmetic.newArray5();
        FieldArithmetic.squareTimes(x6, 14, x14);
        FieldArithmetic.multiplyMod(x14, x4, x14);
        FieldArithmetic.squareTimes(x14, 31, x4);
        FieldArithmetic.multiplyMod(x4, x14, x4);
        FieldArithmetic.squareTimes(x4, 62, x14);
        FieldArithmetic.multiplyMod(x14, x4, x14);
        FieldArithmetic.squareTimes(x14, 3, x4);
        FieldArithmetic.multiplyMod(x4, x3, x4);
        FieldArithmetic.squareTimes(x4, 18, x4);
        FieldArithmetic.multiplyMod(x4, x6, x4);
        FieldArithmetic.squareTimes(x4, 2, x4);
        FieldArithmetic.multiplyMod(x4, x, x4);
        FieldArithmetic.squareTimes(x4, 3, x4);
        FieldArithmetic.multiplyMod(x4, x2, x4);
        FieldArithmetic.squareTimes(x4, 6, x4);
        FieldArithmetic.multiplyMod(x4, x3, x4);
        FieldArithmetic.squareTimes(x4, 2, x4);
        FieldArithmetic.multiplyMod(x4, x, x4);
        // The candidate in x4 is squared back into x2 and compared with x. This decides between
        // returning the root and returning null, so a wrong candidate is never returned.
        FieldArithmetic.square(x4, x2);
        return Int160Arithmetic.isEqual(x, x2) ? new SecP160R2FieldElement(x4) : null;
    }

    @Override
    public FieldElement square() {
        int[] z = Int160Arithmetic.newArray5();
        FieldArithmetic.square(this.x, z);
        return new SecP160R2FieldElement(z);
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        int[] z = Int160Arithmetic.newArray5();
        FieldArithmetic.subtract(this.x, ((SecP160R2FieldElement) b).x, z);
        return new SecP160R2FieldElement(z);
    }

    @Override
    public boolean testBitZero() {
        // Reports whether the lowest bit of the stored value is set, that is, whether the element
        // is odd as an integer.
        return Int160Arithmetic.testBit(this.x, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger() {
        return Int160Arithmetic.toBigInteger(this.x);
    }
}
