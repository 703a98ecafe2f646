/*
 * Immutable holder for two BigInteger coordinate pairs, (x1, y1) and (x2, y2), with a modulus, an
 * order and a bit count. The constructor checks both pairs with validatePair before setting any
 * field. Modulus and order are stored without checks and may be null.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class BigIntegerPair {
  public final BigInteger x1;

  public final BigInteger y1;

  public final BigInteger x2;

  public final BigInteger y2;

  public final BigInteger modulus;

  public final BigInteger order;

  public final int bits;

  /**
   * Throws IllegalArgumentException for a null array, any length other than 2, or a null element.
   * pName only labels the message: a one-element v1 fails naming 'v1'.
   */
  public static void validatePair(BigInteger[] v, String pName) {
    if (v == null || v.length != 2 || v[0] == null || v[1] == null) {
      throw new IllegalArgumentException("'" + pName + "' must consist of exactly 2 (non-null) values");
    }
  }

  public BigIntegerPair(BigInteger[] v1, BigInteger[] v2, BigInteger modulus, BigInteger order, int bits) {
    validatePair(v1, "v1");
    validatePair(v2, "v2");
    this.x1 = v1[0];
    this.y1 = v1[1];
    this.x2 = v2[0];
    this.y2 = v2[1];
    this.modulus = modulus;
    this.order = order;
    this.bits = bits;
  }

  public int getBits() {
    return bits;
  }

  public BigInteger getModulus() {
    return modulus;
  }

  public BigInteger getOrder() {
    return order;
  }

  public BigInteger getX1() {
    return x1;
  }

  public BigInteger getY1() {
    return y1;
  }

  public BigInteger getX2() {
    return x2;
  }

  public BigInteger getY2() {
    return y2;
  }
}
