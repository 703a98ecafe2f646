/*
 * Shared BigInteger constants; CRLNumber compares its argument with ZERO to reject negative CRL
 * numbers.
 */
package zenvivik.compat;

import java.math.BigInteger;

public interface LimitValues
{
    BigInteger ZERO = BigInteger.valueOf(0);
    BigInteger ONE = BigInteger.valueOf(1);
    BigInteger TWO = BigInteger.valueOf(2);
    BigInteger THREE = BigInteger.valueOf(3);
    BigInteger FOUR = BigInteger.valueOf(4);
    BigInteger EIGHT = BigInteger.valueOf(8);
}
