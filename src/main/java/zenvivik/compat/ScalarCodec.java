/*
 * Declares two operations on a Marker3 point: one applies, one computes a BigInteger.
 */
package zenvivik.compat;

import java.math.BigInteger;

public interface ScalarCodec
{
    void apply(Marker3 aPoint);

    BigInteger calculate(Marker3 aPoint);
}
