package zenvivik.compat;

import java.math.BigInteger;

/**
 * Multiplies a point by a positive scalar with the Montgomery ladder: one addition and one
 * doubling per bit of k, whatever the bit's value.
 */
public class DoubleAndAddMultiplier extends AbstractScalarMultiplier {
    @Override
    public CurvePoint2 multiplyUnsigned(CurvePoint2 point, BigInteger k) {
        CurvePoint2 r0 = point.getCurve().getInfinity();
        CurvePoint2 r1 = point;
        for (int i = k.bitLength() - 1; i >= 0; i--) {
            if (k.testBit(i)) {
                r0 = r0.add(r1);
                r1 = r1.twice();
            } else {
                r1 = r0.add(r1);
                r0 = r0.twice();
            }
        }
        return r0;
    }
}
