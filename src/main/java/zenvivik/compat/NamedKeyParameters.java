/*
 * Attaches a name to elliptic-curve domain parameters; each constructor forwards curve, generator
 * g, order n and the optional cofactor h and seed to EcDomainSpec, then stores the name in a
 * public mutable field.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class NamedKeyParameters extends EcDomainSpec {
    public String name;

    public NamedKeyParameters(String name, BinaryCurve curve, CurvePoint2 g, BigInteger n) {
        super(curve, g, n);
        this.name = name;
    }

    public NamedKeyParameters(
            String name, BinaryCurve curve, CurvePoint2 g, BigInteger n, BigInteger h) {
        super(curve, g, n, h);
        this.name = name;
    }

    public NamedKeyParameters(
            String name, BinaryCurve curve, CurvePoint2 g, BigInteger n, BigInteger h, byte[] seed) {
        super(curve, g, n, h, seed);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
