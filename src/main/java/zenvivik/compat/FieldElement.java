package zenvivik.compat;

import java.math.BigInteger;

import org.bouncycastle.util.BigIntegers;

/**
 * An element of the finite field a curve is defined over: a prime field (Base) or a binary field
 * GF(2^m) (AbstractFieldElement). Elements are immutable; every operation returns a new element
 * (or this, when the value is unchanged).
 */
public abstract class FieldElement {
    public abstract BigInteger toBigInteger();

    public abstract int getFieldSize();

    public abstract FieldElement add(FieldElement b);

    public abstract FieldElement addOne();

    public abstract FieldElement subtract(FieldElement b);

    public abstract FieldElement multiply(FieldElement b);

    public abstract FieldElement divide(FieldElement b);

    public abstract FieldElement negate();

    public abstract FieldElement square();

    public abstract FieldElement invert();

    /**
     * A square root, or null when the element has none.
     */
    public abstract FieldElement sqrt();

    public int bitLength() {
        return toBigInteger().bitLength();
    }

    public boolean isOne() {
        return bitLength() == 1;
    }

    public boolean isZero() {
        return toBigInteger().signum() == 0;
    }

    /**
     * this * b - x * y
     */
    public FieldElement multiplyMinusProduct(FieldElement b, FieldElement x, FieldElement y) {
        return multiply(b).subtract(x.multiply(y));
    }

    /**
     * this * b + x * y
     */
    public FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y) {
        return multiply(b).add(x.multiply(y));
    }

    /**
     * this^2 + x * y
     */
    public FieldElement squarePlusProduct(FieldElement x, FieldElement y) {
        return square().add(x.multiply(y));
    }

    /**
     * this squared pow times.
     */
    public FieldElement squarePow(int pow) {
        FieldElement r = this;
        for (int i = 0; i < pow; ++i) {
            r = r.square();
        }
        return r;
    }

    public boolean testBitZero() {
        return toBigInteger().testBit(0);
    }

    /**
     * The value as big-endian bytes, as many as the field size needs.
     */
    public byte[] getEncoded() {
        return BigIntegers.asUnsignedByteArray((getFieldSize() + 7) / 8, toBigInteger());
    }

    @Override
    public String toString() {
        return toBigInteger().toString(16);
    }

    /**
     * An element of a prime field.
     */
    public abstract static class Base extends FieldElement {
    }

    /**
     * An element of a binary field GF(2^m): addition is XOR, so add, subtract and negate need no
     * carries, and the trace and half-trace exist.
     */
    public abstract static class AbstractFieldElement extends FieldElement {
        /**
         * The half-trace: for odd m, a solution z of z^2 + z = this when the trace is zero.
         */
        public FieldElement halfTrace() {
            int m = getFieldSize();
            if ((m & 1) == 0) {
                throw new IllegalStateException("Half-trace only defined for odd m");
            }
            int n = (m + 1) >>> 1;
            int k = 31 - Integer.numberOfLeadingZeros(n);
            int nk = 1;
            FieldElement ht = this;
            while (k > 0) {
                ht = ht.squarePow(nk << 1).add(ht);
                nk = n >>> --k;
                if ((nk & 1) != 0) {
                    ht = ht.squarePow(2).add(this);
                }
            }
            return ht;
        }

        public boolean hasFastTrace() {
            return false;
        }

        /**
         * The trace, this + this^2 + this^4 + ... + this^(2^(m-1)), which is 0 or 1.
         */
        public int trace() {
            int m = getFieldSize();
            int k = 31 - Integer.numberOfLeadingZeros(m);
            int mk = 1;
            FieldElement tr = this;
            while (k > 0) {
                tr = tr.squarePow(mk).add(tr);
                mk = m >>> --k;
                if ((mk & 1) != 0) {
                    tr = tr.square().add(this);
                }
            }
            if (tr.isZero()) {
                return 0;
            }
            if (tr.isOne()) {
                return 1;
            }
            throw new IllegalStateException("Internal error in trace calculation");
        }
    }
}
