/*
 * Holds an elliptic-curve private value d with its domain parameters; it passes true to the
 * EcKeyParams constructor and returns d from getValue.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class EcPrivateKeyParams
        extends EcKeyParams
{
    public BigInteger          d;

    public EcPrivateKeyParams(
            BigInteger s,
            ThreePartParameters parameters)
    {
        super(true, parameters);

        this.d = s;
    }

    public BigInteger getValue()
    {
        return d;
    }
}
