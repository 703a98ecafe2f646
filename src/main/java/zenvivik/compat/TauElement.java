package zenvivik.compat;

import java.math.BigInteger;

/**
 * An element u + v*tau of Z[tau], where tau is the Frobenius map of a Koblitz curve.
 */
public class TauElement {
    public final BigInteger u;
    public final BigInteger v;

    public TauElement(BigInteger u, BigInteger v) {
        this.u = u;
        this.v = v;
    }
}
