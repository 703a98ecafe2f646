/*
 * Splits a scalar k into a pair by multiplying it against constants from a BigIntegerPair and
 * shifting with rounding; mulShiftRound supplies the rounded quotients that splitScalar combines.
 * getEndomorphism maps a curve point through a StatusProvider via the curve's getOrCreate under
 * the key "bc_endo". It reuses the MessagePair it is handed when that pair matches the spec.
 */
package zenvivik.compat;

import java.math.BigInteger;

public abstract class ScalarSplitter
{

    /*
     * Rounds n * |m| / 2^shift, negated when m is negative
     */
    public static BigInteger mulShiftRound(final BigInteger n, final BigInteger m, int shift)
    {
        // The sign is handled apart from the magnitude: rounding acts on n*|m| and the sign is
        // applied last, so results are symmetric about zero.
        boolean negResult = (m.signum() < 0);

        BigInteger result = n.multiply(m.abs());

        // Bit shift-1 is the half bit, so this rounds half up. For example, 14 with shift 2 is
        // 3.5; bit 1 is set, so 14>>2 = 3 becomes 4, while 13 (3.25) stays 3. shift must be at
        // least 1, since testBit throws ArithmeticException for a negative index.
        boolean addOne = result.testBit(shift - 1);

        result = result.shiftRight(shift);

        if (addOne)
        {
            result = result.add(LimitValues.ONE);
        }

        return negResult ? result.negate() : result;
    }

    /*
     * Splits the scalar k into the pair {k1, k2}
     */
    public static BigInteger[] splitScalar(
            final BigIntegerPair spec,
            final BigInteger k)
    {
        int bits = spec.getBits();

        BigInteger c1 = mulShiftRound(k, spec.getModulus(), bits);
        BigInteger c2 = mulShiftRound(k, spec.getOrder(), bits);

        BigInteger k1 = k.subtract(c1.multiply(spec.getX1()).add(c2.multiply(spec.getX2())));
        BigInteger k2 = c1.multiply(spec.getY1()).add(c2.multiply(spec.getY2())).negate();

        return new BigInteger[] {
                k1,
                k2
        };
    }

    public static CurvePoint2 getEndomorphism(StatusProvider spec, final CurvePoint2 p)
    {
        return ((MessagePair)p.getCurve().getOrCreate(p, "bc_endo",

                                                      new DataTransform()
                                                      {
                                                          @Override
                                                          public DataSource2 transform(DataSource2 sn)
                                                          {
                                                              // A value of any other type counts as absent and is
                                                              // replaced by a newly mapped pair.
                                                              MessagePair gfp = sn instanceof MessagePair    ? (MessagePair)sn : null;
                                                              if (isMatching(gfp, spec))
                                                              {
                                                                  return gfp;
                                                              }
                                                              CurvePoint2 pMapped = spec.getSource().transform(p);
                                                              gfp = new MessagePair();
                                                              gfp.setHeader(spec);
                                                              gfp.setBody(pMapped);
                                                              return gfp;
                                                          }

                                                          // The pair is reused only when its header is this
                                                          // very spec instance, compared by identity, and it
                                                          // carries a mapped point.
                                                          public final boolean isMatching(MessagePair gfp, StatusProvider spec)
                                                          {
                                                              return gfp != null && gfp.getHeader() == spec && gfp.getBody() != null;
                                                          }
                                                      })).getBody();
    }
}
