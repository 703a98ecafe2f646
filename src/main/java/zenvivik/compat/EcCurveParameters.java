package zenvivik.compat;

import java.math.BigInteger;

/**
 * A named curve's parameters: the curve, its base point G, the order n of G, the cofactor h and
 * the optional seed the curve was derived from.
 */
public class EcCurveParameters {
    public final BinaryCurve curve;
    public final CurvePoint2 g;
    public final BigInteger n;
    public final BigInteger h;
    public final byte[] seed;

    public EcCurveParameters(BinaryCurve curve, CurvePoint2 g, BigInteger n, BigInteger h, byte[] seed) {
        this.curve = curve;
        this.g = g.normalize();
        this.n = n;
        this.h = h;
        this.seed = seed;
    }

    public BinaryCurve getCurve() {
        return curve;
    }

    public CurvePoint2 getG() {
        return g;
    }

    public BigInteger getN() {
        return n;
    }

    public BigInteger getH() {
        return h;
    }

    public byte[] getSeed() {
        return Arrays2.clone(seed);
    }
}
