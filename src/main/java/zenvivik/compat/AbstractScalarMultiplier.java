/*
 * Reduces scalar multiplication to the case k > 0, so subclasses only implement multiplyUnsigned.
 * A zero k or an infinity point yields the curve's infinity, a negative k multiplies by |k| and
 * negates, and each other result passes through normalize.
 */
package zenvivik.compat;

import java.math.BigInteger;

public abstract class AbstractScalarMultiplier implements PointMultiplier {
    @Override
    public CurvePoint2 multiply(CurvePoint2 point, BigInteger k) {
        final int signum = k.signum();
        if (signum == 0 || point.isInfinity()) {
            return point.getCurve().getInfinity();
        }

        CurvePoint2 positive = multiplyUnsigned(point, k.abs());
        CurvePoint2 result = (signum > 0) ? positive : positive.negate();
        return normalize(result);
    }

    public abstract CurvePoint2 multiplyUnsigned(CurvePoint2 point, BigInteger k);

    public CurvePoint2 normalize(CurvePoint2 point) {
        return PointNormalizer.normalize(point);
    }
}
