package zenvivik.compat;

import java.math.BigInteger;

/**
 * Unsigned multi-word integers of a given length: arrays of 32-bit words (or 64-bit words for the
 * binary-field helpers), least significant first. Operations that can overflow return the carry
 * (1) or borrow (-1) out of the top word. The field classes build their modular arithmetic on
 * these.
 */
public final class Gf2ElementFactory {
    private static final long M = 0xFFFFFFFFL;

    private Gf2ElementFactory() {
    }

    // ---- creation and conversion

    public static int[] createLimbs(int len) {
        return new int[len];
    }

    public static int[] newWords(int len) {
        return new int[len];
    }

    public static long[] create64(int len) {
        return new long[len];
    }

    /**
     * The words of x, which must be non-negative and at most bits long.
     */
    public static int[] fromBigInteger(int bits, BigInteger x) {
        if (x.signum() < 0 || x.bitLength() > bits) {
            throw new IllegalArgumentException();
        }
        int len = (bits + 31) >> 5;
        int[] z = new int[len];
        for (int i = 0; i < len; ++i) {
            z[i] = x.intValue();
            x = x.shiftRight(32);
        }
        return z;
    }

    public static long[] fromBigInteger64(int bits, BigInteger x) {
        if (x.signum() < 0 || x.bitLength() > bits) {
            throw new IllegalArgumentException();
        }
        int len = (bits + 63) >> 6;
        long[] z = new long[len];
        for (int i = 0; i < len; ++i) {
            z[i] = x.longValue();
            x = x.shiftRight(64);
        }
        return z;
    }

    public static BigInteger toBigInteger(int len, int[] x) {
        byte[] bs = new byte[len << 2];
        for (int i = 0; i < len; ++i) {
            int x_i = x[i];
            if (x_i != 0) {
                BigEndianCodec.writeInt(x_i, bs, (len - 1 - i) << 2);
            }
        }
        return new BigInteger(1, bs);
    }

    public static int getBit(int[] x, int bit) {
        if (bit == 0) {
            return x[0] & 1;
        }
        int w = bit >> 5;
        if (w < 0 || w >= x.length) {
            return 0;
        }
        return (x[w] >>> (bit & 31)) & 1;
    }

    public static void clear(int len, long[] z) {
        for (int i = 0; i < len; ++i) {
            z[i] = 0L;
        }
    }

    /**
     * Sets the first len words to zero.
     */
    public static void zero(int len, int[] z) {
        for (int i = 0; i < len; ++i) {
            z[i] = 0;
        }
    }

    // ---- comparison

    public static boolean isZero(int len, int[] x) {
        for (int i = 0; i < len; ++i) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isOne(int len, int[] x) {
        if (x[0] != 1) {
            return false;
        }
        for (int i = 1; i < len; ++i) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean limbsEqual(int len, int[] x, int[] y) {
        for (int i = len - 1; i >= 0; --i) {
            if (x[i] != y[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * x >= y, as unsigned numbers of len words.
     */
    public static boolean isGreaterOrEqual(int len, int[] x, int[] y) {
        for (int i = len - 1; i >= 0; --i) {
            int x_i = x[i] ^ Integer.MIN_VALUE;
            int y_i = y[i] ^ Integer.MIN_VALUE;
            if (x_i < y_i) {
                return false;
            }
            if (x_i > y_i) {
                return true;
            }
        }
        return true;
    }

    public static boolean gte(int len, int[] x, int[] y) {
        return isGreaterOrEqual(len, x, y);
    }

    public static boolean gteWords(int len, int[] x, int[] y) {
        return isGreaterOrEqual(len, x, y);
    }

    /**
     * -1 when x < y, else 0.
     */
    public static int lessThan(int len, int[] x, int[] y) {
        long c = 0;
        for (int i = 0; i < len; ++i) {
            c += (x[i] & M) - (y[i] & M);
            c >>= 32;
        }
        return (int) c;
    }

    public static int compare(int len, int[] x, int[] y) {
        return lessThan(len, x, y);
    }

    public static int compareWords(int len, int[] x, int[] y) {
        return lessThan(len, x, y);
    }

    // ---- addition

    /**
     * z = x + y, returning the carry.
     */
    public static int add(int len, int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < len; ++i) {
            c += (x[i] & M) + (y[i] & M);
            z[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    /**
     * z += x + y, returning the carry (0, 1 or 2).
     */
    public static int addBothTo(int len, int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < len; ++i) {
            c += (x[i] & M) + (y[i] & M) + (z[i] & M);
            z[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    public static int addWithCarry(int len, int[] x, int[] y, int[] z) {
        return add(len, x, y, z);
    }

    /**
     * z += x, returning the carry.
     */
    public static int addTo(int len, int[] x, int[] z) {
        long c = 0;
        for (int i = 0; i < len; ++i) {
            c += (x[i] & M) + (z[i] & M);
            z[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    public static int addCarryWord(int len, int[] x, int[] z) {
        return addTo(len, x, z);
    }

    public static int addTo(int len, int[] x, int xOff, int[] z, int zOff) {
        long c = 0;
        for (int i = 0; i < len; ++i) {
            c += (x[xOff + i] & M) + (z[zOff + i] & M);
            z[zOff + i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    /**
     * z += x where x is one word, returning the carry.
     */
    public static int addWord(int len, int x, int[] z) {
        long c = (x & M) + (z[0] & M);
        z[0] = (int) c;
        c >>>= 32;
        return c == 0 ? 0 : incrementAt(len, z, 1);
    }

    public static int addWordWithCarry(int len, int x, int[] z) {
        return addWord(len, x, z);
    }

    /**
     * z += x * 2^(32 * zPos), returning the carry.
     */
    public static int addWordAt(int len, int x, int[] z, int zPos) {
        long c = (x & M) + (z[zPos] & M);
        z[zPos] = (int) c;
        c >>>= 32;
        return c == 0 ? 0 : incrementAt(len, z, zPos + 1);
    }

    /**
     * z += 2^32 + x (x read as unsigned), returning the carry.
     */
    public static int addConstantTo(int len, int x, int[] z) {
        long c = (z[0] & M) + (x & M);
        z[0] = (int) c;
        c >>>= 32;
        c += (z[1] & M) + 1L;
        z[1] = (int) c;
        c >>>= 32;
        return c == 0 ? 0 : incrementAt(len, z, 2);
    }

    public static int addWordInPlace(int len, int x, int[] z) {
        return addConstantTo(len, x, z);
    }

    /**
     * z = x + 1, returning the carry.
     */
    public static int increment(int len, int[] x, int[] z) {
        int i = 0;
        while (i < len) {
            int c = x[i] + 1;
            z[i] = c;
            ++i;
            if (c != 0) {
                while (i < len) {
                    z[i] = x[i];
                    ++i;
                }
                return 0;
            }
        }
        return 1;
    }

    public static int squareWords(int len, int[] x, int[] z) {
        return increment(len, x, z);
    }

    public static int square(int len, int[] x, int[] z) {
        return increment(len, x, z);
    }

    public static int addWords(int len, int[] x, int[] z) {
        return increment(len, x, z);
    }

    /**
     * z += 1, returning the carry.
     */
    public static int increment(int len, int[] z) {
        for (int i = 0; i < len; ++i) {
            if (++z[i] != 0) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * Adds 1 at word zPos and carries up to word len - 1, returning the carry.
     */
    public static int incrementAt(int len, int[] z, int zPos) {
        for (int i = zPos; i < len; ++i) {
            if (++z[i] != 0) {
                return 0;
            }
        }
        return 1;
    }

    public static int incrementAt(int len, int[] z, int zOff, int zPos) {
        for (int i = zPos; i < len; ++i) {
            if (++z[zOff + i] != 0) {
                return 0;
            }
        }
        return 1;
    }

    // ---- subtraction

    /**
     * z = x - y, returning the borrow (-1 or 0).
     */
    public static int subtract(int len, int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < len; ++i) {
            c += (x[i] & M) - (y[i] & M);
            z[i] = (int) c;
            c >>= 32;
        }
        return (int) c;
    }

    public static int subtractWords(int len, int[] x, int[] y, int[] z) {
        return subtract(len, x, y, z);
    }

    /**
     * z -= x, returning the borrow.
     */
    public static int subtractFrom(int len, int[] x, int[] z) {
        long c = 0;
        for (int i = 0; i < len; ++i) {
            c += (z[i] & M) - (x[i] & M);
            z[i] = (int) c;
            c >>= 32;
        }
        return (int) c;
    }

    public static int subtractWords(int len, int[] x, int[] z) {
        return subtractFrom(len, x, z);
    }

    public static int borrowWords(int len, int[] x, int[] z) {
        return subtractFrom(len, x, z);
    }

    public static int subtractFrom(int len, int[] x, int xOff, int[] z, int zOff) {
        long c = 0;
        for (int i = 0; i < len; ++i) {
            c += (z[zOff + i] & M) - (x[xOff + i] & M);
            z[zOff + i] = (int) c;
            c >>= 32;
        }
        return (int) c;
    }

    /**
     * z -= 2^32 + x (x read as unsigned), returning the borrow.
     */
    public static int subtractConstantFrom(int len, int x, int[] z) {
        long c = (z[0] & M) - (x & M);
        z[0] = (int) c;
        c >>= 32;
        c += (z[1] & M) - 1;
        z[1] = (int) c;
        c >>= 32;
        return c == 0 ? 0 : decrementAt(len, z, 2);
    }

    /**
     * z -= 1, returning the borrow.
     */
    public static int decrement(int len, int[] z) {
        for (int i = 0; i < len; ++i) {
            if (--z[i] != -1) {
                return 0;
            }
        }
        return -1;
    }

    /**
     * Subtracts 1 at word zPos and borrows up to word len - 1, returning the borrow.
     */
    public static int decrementAt(int len, int[] z, int zPos) {
        for (int i = zPos; i < len; ++i) {
            if (--z[i] != -1) {
                return 0;
            }
        }
        return -1;
    }

    public static int subtractWord(int len, int[] z, int zPos) {
        return decrementAt(len, z, zPos);
    }

    // ---- shifts

    /**
     * z = (x << 1) with c's top bit shifted in, returning the bit shifted out.
     */
    public static int copyWithCarry(int len, int[] x, int c, int[] z) {
        for (int i = 0; i < len; ++i) {
            int next = x[i];
            z[i] = (next << 1) | (c >>> 31);
            c = next;
        }
        return c >>> 31;
    }

    public static int shiftMulWord(int len, int[] x, int c, int[] z) {
        return copyWithCarry(len, x, c, z);
    }

    public static int shiftUp(int len, int[] x, int c, int[] z) {
        return copyWithCarry(len, x, c, z);
    }

    public static int shiftUpBit(int len, int[] x, int c, int[] z) {
        return copyWithCarry(len, x, c, z);
    }

    public static int mulWordTo(int len, int[] x, int c, int[] z) {
        return copyWithCarry(len, x, c, z);
    }

    public static int twice(int len, int[] x, int[] z) {
        return copyWithCarry(len, x, 0, z);
    }

    public static int multiplyAt(int len, int[] x, int xOff, int c, int[] z, int zOff) {
        for (int i = 0; i < len; ++i) {
            int next = x[xOff + i];
            z[zOff + i] = (next << 1) | (c >>> 31);
            c = next;
        }
        return c >>> 31;
    }

    /**
     * z = (z << bits) with cIn's top bits shifted in, in place; returns the bits shifted out.
     */
    public static int shiftUpBits(int len, int[] z, int bits, int cIn) {
        for (int i = 0; i < len; ++i) {
            int next = z[i];
            z[i] = (next << bits) | (cIn >>> -bits);
            cIn = next;
        }
        return cIn >>> -bits;
    }

    public static int shiftAddTo(int len, int[] z, int bits, int cIn) {
        return shiftUpBits(len, z, bits, cIn);
    }

    public static int shiftLeftBits(int len, int[] z, int bits, int cIn) {
        return shiftUpBits(len, z, bits, cIn);
    }

    /**
     * z = (x << bits) with cIn's top bits shifted in; returns the bits shifted out.
     */
    public static int shiftUpBitsInto(int len, int[] x, int bits, int cIn, int[] z) {
        for (int i = 0; i < len; ++i) {
            int next = x[i];
            z[i] = (next << bits) | (cIn >>> -bits);
            cIn = next;
        }
        return cIn >>> -bits;
    }

    public static int shiftUpBitsTo(int len, int[] x, int bits, int cIn, int[] z) {
        return shiftUpBitsInto(len, x, bits, cIn, z);
    }

    public static int shiftLeftAdd(int len, int[] x, int bits, int cIn, int[] z) {
        return shiftUpBitsInto(len, x, bits, cIn, z);
    }

    public static int shiftLeftBitsAdd(int len, int[] x, int bits, int cIn, int[] z) {
        return shiftUpBitsInto(len, x, bits, cIn, z);
    }

    /**
     * z = x >> bits, with the low bits of xs shifted in at the top; returns the bits shifted
     * out at the bottom, in the top of the result.
     */
    public static int shiftAddRow(int len, int[] x, int xOff, int bits, int xs, int[] z, int zOff) {
        int i = len;
        while (--i >= 0) {
            int next = x[xOff + i];
            z[zOff + i] = (next >>> bits) | (xs << -bits);
            xs = next;
        }
        return xs << -bits;
    }

    // ---- multiplication

    /**
     * z[zOff..] += a * x + b * y, returning the carry word.
     */
    public static int multiplyRow(int len, int a, int[] x, int b, int[] y, int[] z, int zOff) {
        long c = 0, aVal = a & M, bVal = b & M;
        for (int i = 0; i < len; ++i) {
            c += aVal * (x[i] & M) + bVal * (y[i] & M) + (z[zOff + i] & M);
            z[zOff + i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    /**
     * z[zOff..] += x * y[yOff..], returning the carry word.
     */
    public static int squareRow(int len, int x, int[] y, int yOff, int[] z, int zOff) {
        long c = 0, xVal = x & M;
        for (int i = 0; i < len; ++i) {
            c += xVal * (y[yOff + i] & M) + (z[zOff + i] & M);
            z[zOff + i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }
}
