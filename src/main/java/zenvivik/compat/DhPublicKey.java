/*
 * Public key holding y, which is checked against the group parameters when the key is constructed.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class DhPublicKey extends DhKeyParameters
{
    public static final BigInteger ONE = BigInteger.valueOf(1);
    public static final BigInteger TWO = BigInteger.valueOf(2);

    public BigInteger y;

    public DhPublicKey(BigInteger y, ThreePartParameters dhParams)
    {
        super(false, dhParams);

        this.y = checkY(y, dhParams);
    }

    public BigInteger getY()
    {
        return y;
    }

    /**
     * Accepts y only when 2 <= y <= getSecond() - 2 and y raised to getThird() mod getSecond()
     * equals 1, otherwise throws IllegalArgumentException. With null parameters y is returned
     * unchecked. For example, with second 23 and third 11, y = 2 passes since 2^11 mod 23 = 1, but
     * y = 5 fails since 5^11 mod 23 = 22.
     */
    public final BigInteger checkY(BigInteger y, ThreePartParameters dhSpec)
    {
        if (dhSpec != null)
        {
            //
            // we can't check y if we don't have a DH specification!
            //
            if (TWO.compareTo(y) > 0
                || dhSpec.getSecond().subtract(TWO).compareTo(y) < 0
                || !ONE.equals(y.modPow(dhSpec.getThird(), dhSpec.getSecond())))
            {
                throw new IllegalArgumentException("y value does not appear to be in correct group");
            }

            return y;
        }

        return y;
    }
}
