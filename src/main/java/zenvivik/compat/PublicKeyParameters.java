/*
 * Pairs a public BigInteger value with its domain parameters, passing false and those parameters
 * to GostKeyParameters; the value field stays publicly mutable.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class PublicKeyParameters
        extends GostKeyParameters {
    public BigInteger publicValue;

    public PublicKeyParameters(BigInteger publicValue, ThreePartParameters dp) {
        super(false, dp);

        this.publicValue = publicValue;
    }

    public BigInteger getPublicValue() {
        return publicValue;
    }
}
