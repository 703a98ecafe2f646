/*
 * Provides static routines on unsigned values held as five-word int arrays, least significant word
 * first. Each word is widened into a long and masked with 0xFFFFFFFFL, so signed ints behave as
 * unsigned. Add and subtract return the carry or borrow out of the top word. multiply and square
 * fill a ten-word product, and the mulAddWord variants pass a leftover carry to
 * Gf2ElementFactory.incrementAt. Callers supply every output array, typically from newArray5 or
 * newArray10, and BigInteger conversion bridges to other code.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * Fixed-width arithmetic on 160-bit unsigned integers stored as five little-endian 32-bit words.
 */
public abstract class Int160Arithmetic {
  /**
   * Returns the carry out of the top word, 0 or 1. For example, x = 2^160 - 1 and y = 1 leave z
   * all zero and return 1. Each word is read before it is written, so z may be the same array as x
   * or y.
   */
  public static int add(int[] x, int[] y, int[] z) {
    long c = 0L;
    c += (x[0] & 0xFFFFFFFFL) + (y[0] & 0xFFFFFFFFL); z[0] = (int)c; c >>>= 32L;
    c += (x[1] & 0xFFFFFFFFL) + (y[1] & 0xFFFFFFFFL); z[1] = (int)c; c >>>= 32L;
    c += (x[2] & 0xFFFFFFFFL) + (y[2] & 0xFFFFFFFFL); z[2] = (int)c; c >>>= 32L;
    c += (x[3] & 0xFFFFFFFFL) + (y[3] & 0xFFFFFFFFL); z[3] = (int)c; c >>>= 32L;
    c += (x[4] & 0xFFFFFFFFL) + (y[4] & 0xFFFFFFFFL); z[4] = (int)c; c >>>= 32L;
    return (int)c;
  }

  /**
   * Adds x and y into the existing z, so the returned carry can be 0, 1 or 2.
   */
  public static int addThree(int[] x, int[] y, int[] z) {
    long c = 0L;
    c += (x[0] & 0xFFFFFFFFL) + (y[0] & 0xFFFFFFFFL) + (z[0] & 0xFFFFFFFFL); z[0] = (int)c; c >>>= 32L;
    c += (x[1] & 0xFFFFFFFFL) + (y[1] & 0xFFFFFFFFL) + (z[1] & 0xFFFFFFFFL); z[1] = (int)c; c >>>= 32L;
    c += (x[2] & 0xFFFFFFFFL) + (y[2] & 0xFFFFFFFFL) + (z[2] & 0xFFFFFFFFL); z[2] = (int)c; c >>>= 32L;
    c += (x[3] & 0xFFFFFFFFL) + (y[3] & 0xFFFFFFFFL) + (z[3] & 0xFFFFFFFFL); z[3] = (int)c; c >>>= 32L;
    c += (x[4] & 0xFFFFFFFFL) + (y[4] & 0xFFFFFFFFL) + (z[4] & 0xFFFFFFFFL); z[4] = (int)c; c >>>= 32L;
    return (int)c;
  }

  /**
   * Copies exactly five words, so both arrays need five words of room from their start positions.
   */
  public static void copyInto(int[] from, int fromPos, int[] to, int toPos) {
    to[toPos + 0] = from[fromPos + 0];
    to[toPos + 1] = from[fromPos + 1];
    to[toPos + 2] = from[fromPos + 2];
    to[toPos + 3] = from[fromPos + 3];
    to[toPos + 4] = from[fromPos + 4];
  }

  public static int[] newArray5() {
    return new int[5];
  }

  public static int[] newArray10() {
    return new int[10];
  }

  public static boolean isEqual(int[] x, int[] y) {
    for (int i = 4; i >= 0; i--) {
      if (x[i] != y[i])
        return false;
    }
    return true;
  }

  /**
   * Accepts 0 through 2^160 - 1. Each intValue takes the low 32 bits before the shift, so 2^32 + 5
   * becomes {5, 1, 0, 0, 0}.
   */
  public static int[] fromBigInteger(BigInteger bigInt) {
    if (bigInt.signum() < 0 || bigInt.bitLength() > 160)
    {
      throw new IllegalArgumentException();
    }

    int[] z = newArray5();
    for (int i = 0; i < 5; i++) {

      z[i] = bigInt.intValue();
      bigInt = bigInt.shiftRight(32);
    }
    return z;
  }

  /**
   * Returns bit n as 0 or 1. For any n outside 0 to 159, including negatives (whose shifted word
   * index is below zero), the result is 0.
   */
  public static int testBit(int[] x, int n) {
    int w;
    if (n == 0) {

      w = x[0];
    }
    else {

      int majorPos = n >> 5;
      if (majorPos < 0 || majorPos >= 5) {

        w = 0;
      }
      else {

        int bitPos = n & 0x1F;
        w = x[majorPos] >>> bitPos;
      }
    }
    return w & 0x1;
  }

  /**
   * XOR with Integer.MIN_VALUE flips the sign bit, so the signed comparison orders words as
   * unsigned: 0xFFFFFFFF becomes 0x7FFFFFFF and beats 1, which becomes 0x80000001. Words are
   * compared from the top down, and equal values return true.
   */
  public static boolean isGreaterOrEqual(int[] a, int[] b) {
    for (int i = 4; i >= 0; i--) {

      int x = a[i] ^ Integer.MIN_VALUE;
      int y = b[i] ^ Integer.MIN_VALUE;
      if (x < y)
        return false;
      if (x > y)
        return true;
    }
    return true;
  }

  public static boolean isOne(int[] x) {
    if (x[0] != 1)
      return false;
    for (int i = 1; i < 5; i++) {

      if (x[i] != 0)
        return false;
    }
    return true;
  }

  public static boolean isZero(int[] x) {
    for (int i = 0; i < 5; i++) {

      if (x[i] != 0)
        return false;
    }
    return true;
  }

  /**
   * Schoolbook product into a ten-word zz. The first row writes x[0]*y into zz[0..5] without
   * reading zz, so its old contents don't matter. Each later row adds x[i]*y into zz[i..i+5]. One
   * step never exceeds a long: (2^32-1)^2 plus two 32-bit words is exactly 2^64 - 1.
   */
  public static void multiply(int[] x, int[] y, int[] zz) {
    long y_0 = y[0] & 0xFFFFFFFFL;
    long y_1 = y[1] & 0xFFFFFFFFL;
    long y_2 = y[2] & 0xFFFFFFFFL;
    long y_3 = y[3] & 0xFFFFFFFFL;
    long y_4 = y[4] & 0xFFFFFFFFL;

    long c = 0L, x_0 = x[0] & 0xFFFFFFFFL;
    c += x_0 * y_0; zz[0] = (int)c; c >>>= 32L;
    c += x_0 * y_1; zz[1] = (int)c; c >>>= 32L;
    c += x_0 * y_2; zz[2] = (int)c; c >>>= 32L;
    c += x_0 * y_3; zz[3] = (int)c; c >>>= 32L;
    c += x_0 * y_4; zz[4] = (int)c; c >>>= 32L;
    zz[5] = (int)c;

    for (int i = 1; i < 5; i++) {

      c = 0L;
      long x_i = x[i] & 0xFFFFFFFFL;
      c += x_i * y_0 + (zz[i + 0] & 0xFFFFFFFFL); zz[i + 0] = (int)c; c >>>= 32L;
      c += x_i * y_1 + (zz[i + 1] & 0xFFFFFFFFL); zz[i + 1] = (int)c; c >>>= 32L;
      c += x_i * y_2 + (zz[i + 2] & 0xFFFFFFFFL); zz[i + 2] = (int)c; c >>>= 32L;
      c += x_i * y_3 + (zz[i + 3] & 0xFFFFFFFFL); zz[i + 3] = (int)c; c >>>= 32L;
      c += x_i * y_4 + (zz[i + 4] & 0xFFFFFFFFL); zz[i + 4] = (int)c; c >>>= 32L;
      zz[i + 5] = (int)c;
    }
  }

  /**
   * Each step also adds y's next-lower word, so w receives the low five words of (x_i + 2^32)*y +
   * z. The returned long is the remaining high part, which includes y[4].
   */
  public static long mulAdd(int x_i, int[] y, int y_off, int[] z, int z_off, int[] w, int w_off) {
    long c = 0L;
    long x = x_i & 0xFFFFFFFFL;

    long product = x * (y[y_off + 0] & 0xFFFFFFFFL);
    product += c + (z[z_off + 0] & 0xFFFFFFFFL); w[w_off + 0] = (int)product; product >>>= 32L;
    product += x * (y[y_off + 1] & 0xFFFFFFFFL) + (y[y_off + 0] & 0xFFFFFFFFL) + (z[z_off + 1] & 0xFFFFFFFFL); w[w_off + 1] = (int)product; product >>>= 32L;
    product += x * (y[y_off + 2] & 0xFFFFFFFFL) + (y[y_off + 1] & 0xFFFFFFFFL) + (z[z_off + 2] & 0xFFFFFFFFL); w[w_off + 2] = (int)product; product >>>= 32L;
    product += x * (y[y_off + 3] & 0xFFFFFFFFL) + (y[y_off + 2] & 0xFFFFFFFFL) + (z[z_off + 3] & 0xFFFFFFFFL); w[w_off + 3] = (int)product; product >>>= 32L;
    product += x * (0xFFFFFFFFL & y[y_off + 4]) + (y[y_off + 3] & 0xFFFFFFFFL) + (z[z_off + 4] & 0xFFFFFFFFL); w[w_off + 4] = (int)product; product >>>= 32L;
    product += (y[y_off + 4] & 0xFFFFFFFFL);
    return product;
  }

  /**
   * Treats y as two words and adds (x + 2^32)*y into z[z_off..z_off+3]. A carry out of word 3 is
   * handed to Gf2ElementFactory.incrementAt starting at word 4; otherwise the method returns 0.
   */
  public static int mulAddWordLong(int x, long y, int[] z, int z_off) {
    long c = 0L;
    long xl = x & 0xFFFFFFFFL;

    long product = xl * (y & 0xFFFFFFFFL);
    product += c + (z[z_off + 0] & 0xFFFFFFFFL); z[z_off + 0] = (int)product; product >>>= 32L;
    product += xl * (y >>> 32L) + (y & 0xFFFFFFFFL) + (z[z_off + 1] & 0xFFFFFFFFL); z[z_off + 1] = (int)product; product >>>= 32L;
    product += (y >>> 32L) + (z[z_off + 2] & 0xFFFFFFFFL); z[z_off + 2] = (int)product; product >>>= 32L;
    product += (0xFFFFFFFFL & z[z_off + 3]);
    z[z_off + 3] = (int)product;
    product >>>= 32L;

    return (product == 0L) ? 0 : Gf2ElementFactory.incrementAt(5, z, z_off, 4);
  }

  /**
   * Adds (x + 2^32)*y into z[z_off..z_off+2], passing any carry to incrementAt from word 3.
   */
  public static int mulAddWordInt(int x, int y, int[] z, int z_off) {
    long c = 0L;
    long yl = y & 0xFFFFFFFFL;

    long product = (x & 0xFFFFFFFFL) * yl;
    product += c + (z[z_off + 0] & 0xFFFFFFFFL); z[z_off + 0] = (int)product; product >>>= 32L;
    product += yl + (z[z_off + 1] & 0xFFFFFFFFL); z[z_off + 1] = (int)product; product >>>= 32L;
    product += (z[z_off + 2] & 0xFFFFFFFFL); z[z_off + 2] = (int)product; product >>>= 32L;

    return (product == 0L) ? 0 : Gf2ElementFactory.incrementAt(5, z, z_off, 3);
  }

  /**
   * Unlike multiply, this adds x*y onto the ten words already in zz. zc carries each row's
   * overflow into the next row's top word, since zz[i+5] already holds data. The method returns
   * the carry out of zz[9].
   */
  public static int multiplyAccumulate(int[] x, int[] y, int[] zz) {
    long y_0 = y[0] & 0xFFFFFFFFL;
    long y_1 = y[1] & 0xFFFFFFFFL;
    long y_2 = y[2] & 0xFFFFFFFFL;
    long y_3 = y[3] & 0xFFFFFFFFL;
    long y_4 = y[4] & 0xFFFFFFFFL;

    long zc = 0L;
    for (int i = 0; i < 5; i++) {

      long c = 0L;
      long x_i = x[i] & 0xFFFFFFFFL;
      c += x_i * y_0 + (zz[i + 0] & 0xFFFFFFFFL); zz[i + 0] = (int)c; c >>>= 32L;
      c += x_i * y_1 + (zz[i + 1] & 0xFFFFFFFFL); zz[i + 1] = (int)c; c >>>= 32L;
      c += x_i * y_2 + (zz[i + 2] & 0xFFFFFFFFL); zz[i + 2] = (int)c; c >>>= 32L;
      c += x_i * y_3 + (zz[i + 3] & 0xFFFFFFFFL); zz[i + 3] = (int)c; c >>>= 32L;
      c += x_i * y_4 + (zz[i + 4] & 0xFFFFFFFFL); zz[i + 4] = (int)c; c >>>= 32L;

      c += zc + (zz[i + 5] & 0xFFFFFFFFL); zz[i + 5] = (int)c;
      zc = c >>> 32L;
    }

    return (int)zc;
  }

  /**
   * Adds the 64-bit product x*y into z[z_off] and z[z_off+1], passing any carry to incrementAt
   * from word 2.
   */
  public static int mulAddWordTwo(int x, int y, int[] z, int z_off) {
    long c = 0L;

    long product = (y & 0xFFFFFFFFL) * (x & 0xFFFFFFFFL);
    product += c + (z[z_off + 0] & 0xFFFFFFFFL); z[z_off + 0] = (int)product; product >>>= 32L;
    product += (0xFFFFFFFFL & z[z_off + 1]);
    z[z_off + 1] = (int)product;
    product >>>= 32L;

    return (product == 0L) ? 0 : Gf2ElementFactory.incrementAt(5, z, z_off, 2);
  }

  /**
   * Squares the 160-bit value x into the 320-bit result zz: the squares of the high words are
   * placed first (halved), then the cross products are accumulated and everything is doubled.
   */
  public static void square(int[] x, int[] zz) {
    int c;
    long x_0 = x[0] & 0xFFFFFFFFL;
    int zz_3 = 0;

    // Runs for i = 4 down to 1 and writes each x[i]^2, shifted right one bit, into zz[2i] and
    // zz[2i+1]. The bit lost by each halving is kept in zz_3 and enters bit 31 of the word below
    // via prev_1 << 31. x[0]^2 is handled after the loop.
    int i = 4, zz_off = 10; while (true) {
      long xVal = x[i] & 0xFFFFFFFFL;
      long p = xVal * xVal;
      int prev_1 = zz_3;
      zz_3 = (int)p;
      c = (int)(p >>> 33L);
      zz[--zz_off] = prev_1 << 31 | c;
      c = (int)(p >>> 1L);
      zz[--zz_off] = c; if (--i <= 0)
        break;
    }
    long x_1 = x[1] & 0xFFFFFFFFL;
    long x_2 = x[2] & 0xFFFFFFFFL;
    long x_3 = x[3] & 0xFFFFFFFFL;
    long x_4 = x[4] & 0xFFFFFFFFL;

    long p = x_0 * x_0;
    zz[0] = (int)p;
    long acc_2 = zz[2] & 0xFFFFFFFFL;
    // The low bit of x[1]^2, still held in zz_3, is restored here, together with the high half of
    // x[0]^2 shifted right one bit.
    long acc_1 = ((zz_3 << 31) & 0xFFFFFFFFL | p >>> 33L) + x_1 * x_0;
    int w = (int)acc_1;
    // Doubles as it stores. Each word is shifted left one bit, bit 0 takes the bit carried out of
    // the word below (here bit 32 of x[0]^2), and c keeps bit 31 for the next word.
    zz[1] = w << 1 | (int)(p >>> 32L) & 0x1;
    c = w >>> 31;

    long acc_3 = zz[3] & 0xFFFFFFFFL;
    long acc_4 = zz[4] & 0xFFFFFFFFL;
    acc_2 += (acc_1 >>> 32L) + x_2 * x_0;
    w = (int)acc_2;
    zz[2] = w << 1 | c;
    c = w >>> 31;
    acc_3 += (acc_2 >>> 32L) + x_2 * x_1;
    acc_4 += acc_3 >>> 32L;

    long acc_5 = (zz[5] & 0xFFFFFFFFL) + (acc_4 >>> 32L);
    long acc_6 = zz[6] & 0xFFFFFFFFL;
    acc_3 = (acc_3 & 0xFFFFFFFFL) + x_3 * x_0;
    w = (int)acc_3;
    zz[3] = w << 1 | c;
    c = w >>> 31;
    acc_4 = (acc_4 & 0xFFFFFFFFL) + (acc_3 >>> 32L) + x_3 * x_1;
    acc_6 += acc_5 >>> 32L;
    acc_5 = (acc_5 & 0xFFFFFFFFL) + (acc_4 >>> 32L) + x_3 * x_2;
    acc_6 += acc_5 >>> 32L;

    long acc_7 = (zz[7] & 0xFFFFFFFFL) + (acc_6 >>> 32L);
    long acc_8 = zz[8] & 0xFFFFFFFFL;
    acc_4 = (acc_4 & 0xFFFFFFFFL) + x_4 * x_0;
    w = (int)acc_4;
    zz[4] = w << 1 | c;
    c = w >>> 31;
    acc_5 = (acc_5 & 0xFFFFFFFFL) + (acc_4 >>> 32L) + x_4 * x_1;
    acc_6 = (acc_6 & 0xFFFFFFFFL) + (acc_5 >>> 32L) + x_4 * x_2;
    acc_8 += acc_7 >>> 32L;
    acc_7 = (acc_7 & 0xFFFFFFFFL) + (acc_6 >>> 32L) + x_4 * x_3;
    acc_8 += acc_7 >>> 32L;

    w = (int)acc_5;
    zz[5] = c | w << 1;
    c = w >>> 31;
    w = (int)acc_6;
    zz[6] = c | w << 1;
    c = w >>> 31;
    w = (int)acc_7;
    zz[7] = c | w << 1;
    c = w >>> 31;
    w = (int)acc_8;
    zz[8] = c | w << 1;
    c = w >>> 31;
    // The last carry from acc_8 is folded into the top word before its own doubling.
    zz[9] = c | (zz[9] + (int)(acc_8 >>> 32L)) << 1;
  }

  /**
   * c is shifted with the signed >>, so a borrow propagates as -1. The result is 0 when x >= y, or
   * -1 when the difference wrapped. For example, 0 - 1 leaves z all 0xFFFFFFFF and returns -1.
   */
  public static int subtract(int[] x, int[] y, int[] z) {
    long c = 0L;
    c += (x[0] & 0xFFFFFFFFL) - (y[0] & 0xFFFFFFFFL); z[0] = (int)c; c >>= 32L;
    c += (x[1] & 0xFFFFFFFFL) - (y[1] & 0xFFFFFFFFL); z[1] = (int)c; c >>= 32L;
    c += (x[2] & 0xFFFFFFFFL) - (y[2] & 0xFFFFFFFFL); z[2] = (int)c; c >>= 32L;
    c += (x[3] & 0xFFFFFFFFL) - (y[3] & 0xFFFFFFFFL); z[3] = (int)c; c >>= 32L;
    c += (x[4] & 0xFFFFFFFFL) - (y[4] & 0xFFFFFFFFL); z[4] = (int)c; c >>= 32L;
    return (int)c;
  }

  /**
   * Computes yFrom - x in place, returning the same 0 or -1 borrow as subtract.
   */
  public static int subtractFrom(int[] x, int[] yFrom) {
    long c = 0L;
    c += (yFrom[0] & 0xFFFFFFFFL) - (x[0] & 0xFFFFFFFFL); yFrom[0] = (int)c; c >>= 32L;
    c += (yFrom[1] & 0xFFFFFFFFL) - (x[1] & 0xFFFFFFFFL); yFrom[1] = (int)c; c >>= 32L;
    c += (yFrom[2] & 0xFFFFFFFFL) - (x[2] & 0xFFFFFFFFL); yFrom[2] = (int)c; c >>= 32L;
    c += (yFrom[3] & 0xFFFFFFFFL) - (x[3] & 0xFFFFFFFFL); yFrom[3] = (int)c; c >>= 32L;
    c += (yFrom[4] & 0xFFFFFFFFL) - (0xFFFFFFFFL & x[4]); yFrom[4] = (int)c; c >>= 32L;
    return (int)c;
  }

  /**
   * Word i goes big-endian at byte offset (4 - i) * 4, since - binds tighter than <<. So x[4]
   * fills bytes 0 to 3 and x[0] fills bytes 16 to 19. Zero words are skipped because the new array
   * is already zero, and signum 1 makes the result non-negative.
   */
  public static BigInteger toBigInteger(int[] x) {
    byte[] bs = new byte[20];
    for (int i = 0; i < 5; i++) {

      int x_i = x[i];
      if (x_i != 0) {
        BigEndianCodec.intToBigEndian(x_i, bs, 4 - i << 2);
      }
    }
    return new BigInteger(1, bs);
  }
  public static int[] create10() {
    return newArray10();
  }

  /**
   * Same as multiplyAccumulate, including its carry return.
   */
  public static int multiplyAddWide(int[] x, int[] y, int[] zz) {
    return multiplyAccumulate(x, y, zz);
  }
}
