package zenvivik.compat;

import java.math.BigInteger;

/**
 * A DSA private key: x over the group parameters.
 */
public class DsaPrivateKeyParams extends KeyParams {
    public final BigInteger x;

    public DsaPrivateKeyParams(BigInteger x, ThreePartParameters params) {
        super(true, params);
        this.x = x;
    }

    public BigInteger getX() {
        return x;
    }
}
