/*
 * Performs point doubling, addition, combined double-and-add, negation and affine-Y recovery on a
 * binary curve for points held in lambda-projective form. Each method first handles the point at
 * infinity and points whose X is zero as separate cases. It then works with Z-scaled values to
 * avoid divisions, and skips multiplications where a Z equals one. Results are newly built points,
 * an operand returned as is, the curve's infinity, or the result of delegating to twice, add or
 * b.twice.
 */
package zenvivik.compat;

/**
 * Point in lambda-projective form. y holds lambda, not affine Y, and zs[0] is the single Z.
 */
public class Sect193ProjectivePoint
    extends CurvePoint2.ProjectivePointBase
{
    /**
     * @param curve
     *            the curve to place the point on
     * @param x
     *            x co-ordinate
     * @param y
     *            y co-ordinate
     */
    public Sect193ProjectivePoint(BinaryCurve curve, FieldElement x, FieldElement y)
    {
        super(curve, x, y);
    }

    public Sect193ProjectivePoint(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs)
    {
        super(curve, x, y, zs);
    }

    @Override
    public CurvePoint2 twice()
    {
        if (isInfinity())
        {
            return this;
        }

        BinaryCurve curve = getCurve();

        FieldElement X1 = x;
        if (X1.isZero())
        {
            // A point with X == 0 is it's own additive inverse
            return curve.getInfinity();
        }

        FieldElement Y1 = y, Z1 = zs[0];

        boolean Z1IsOne = Z1.isOne();
        // With Z1 = 1 the products collapse, so T1 = L1*Z1 and T2 = Z1^2 are taken as L1 and Z1
        // without multiplying; T3 = L1^2 + L1*Z1 + Z1^2 then decides the result.
        FieldElement T1 = Z1IsOne ? Y1 : Y1.multiply(Z1), T2 = Z1IsOne ? Z1 : Z1.square();
        FieldElement T3 = Y1.square().add(T1).add(T2);
        if (T3.isZero())
        {
            // When T3 is zero the double has X = 0, so the point is built with X zero and y set to
            // the square root of the curve's b.
            return new Sect193ProjectivePoint(curve, T3, curve.getB().sqrt());
        }

        FieldElement X3 = T3.square();
        FieldElement Z3 = Z1IsOne ? T3 : T3.multiply(T2);
        FieldElement B = Z1IsOne ? X1 : X1.multiply(Z1);
        // B^2 + T3*T1 + X3 + Z3, with B = X1*Z1, gives the new lambda and reuses the X3 and Z3
        // computed just above.
        FieldElement Y3 = B.squarePlusProduct(T3, T1).add(X3).add(Z3);

        FieldElement[] zs = new FieldElement[]{ Z3 };
        return new Sect193ProjectivePoint(curve, X3, Y3, zs);
    }

    @Override
    public CurvePoint2 twicePlus(CurvePoint2 b)
    {
        if (isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return twice();
        }

        BinaryCurve curve = getCurve();

        FieldElement X1 = x;
        if (X1.isZero())
        {
            // A point with X == 0 is it's own additive inverse
            return b;
        }

        // NOTE: twicePlus() only optimized for lambda-affine argument
        FieldElement X2 = b.getRawXCoord(), Z2 = b.getZCoord(0);
        // The one-pass formula needs a b with Z = 1 and a nonzero X; any other b falls back to
        // doubling and then adding, which is slower.
        if (X2.isZero() || !Z2.isOne())
        {
            return twice().add(b);
        }

        FieldElement Y1 = y, Z1 = zs[0];
        FieldElement Y2 = b.getRawYCoord();

        FieldElement X1Squared = X1.square();
        FieldElement Y1Squared = Y1.square();
        FieldElement Z1Squared = Z1.square();
        FieldElement Y1Z1 = Y1.multiply(Z1);

        FieldElement T = Z1Squared.add(Y1Squared).add(Y1Z1);
        FieldElement L1 = Y2.multiply(Z1Squared).add(Y1Squared).multiplyPlusProduct(T, X1Squared, Z1Squared);
        FieldElement X2Z1Squared = X2.multiply(Z1Squared);
        FieldElement L2plusX2 = X2Z1Squared.add(T);
        FieldElement L2plusX2Squared = L2plusX2.square();

        // When this factor is zero the general formula cannot be used: if L1 is also zero the
        // result is b.twice(), otherwise it is the point at infinity.
        if (L2plusX2Squared.isZero())
        {
            if (L1.isZero())
            {
                return b.twice();
            }
            return curve.getInfinity();
        }
        if (L1.isZero())
        {
            return new Sect193ProjectivePoint(curve, L1, curve.getB().sqrt());
        }

        FieldElement X3 = L1.square().multiply(X2Z1Squared);
        FieldElement Z3 = L1.multiply(L2plusX2Squared).multiply(Z1Squared);
        // The new lambda reuses Z3, so Z3 must be computed first.
        FieldElement Y3 = L1.add(L2plusX2Squared).square().multiplyPlusProduct(T, Y2.addOne(), Z3);

        return new Sect193ProjectivePoint(curve, X3, Y3, new FieldElement[]{ Z3 });
    }

    @Override
    public CurvePoint2 add(CurvePoint2 b)
    {
        if (isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this;
        }

        BinaryCurve curve = getCurve();

        FieldElement X1 = x, Y1 = y;
        FieldElement X2 = b.getRawXCoord();

        if (X1.isZero())
        {
            if (X2.isZero())
            {
                return curve.getInfinity();
            }
            // Swapping the operands lets the X2-zero branch below treat the receiver, whose X is
            // zero, as b.
            return b.add(this);
        }

        /*
         * Check if b == this or b == -this
         */
        FieldElement L1 = Y1, Z1 = zs[0];
        FieldElement L2 = b.getRawYCoord(), Z2 = b.getZCoord(0);

        boolean Z1IsOne = Z1.isOne();
        // U and S multiply each point's X and lambda by the other point's Z, so both points are
        // compared over the same denominator without dividing; a Z of one skips its
        // multiplications.
        FieldElement U2 = X2, S2 = L2;
        if (!Z1IsOne)
        {
            U2 = U2.multiply(Z1);
            S2 = S2.multiply(Z1);
        }

        boolean Z2IsOne = Z2.isOne();
        FieldElement U1 = X1, S1 = L1;
        if (!Z2IsOne)
        {
            U1 = U1.multiply(Z2);
            S1 = S1.multiply(Z2);
        }

        FieldElement A = S1.add(S2);
        FieldElement B = U1.add(U2);

        // Equal scaled X means b is either this point or its negation: if the scaled lambdas also
        // match, the result is the double; otherwise the points cancel to infinity.
        if (B.isZero())
        {
            if (A.isZero())
            {
                return twice();
            }
            return curve.getInfinity();
        }

        FieldElement X3, Y3, Z3;

        // An X-zero operand does not use the projective formula; the receiver is normalized to
        // affine form and the sum is formed in affine terms, with Z3 = 1. The raw y of b is used
        // as affine Y, in line with getYCoord, which returns y unchanged when X is zero.
        if (X2.isZero())
        {
            CurvePoint2 p = this.normalize();
            X1 = p.getAffineXCoord();
            FieldElement Y2 = L2;
            Y1 = p.getAffineYCoord();

            FieldElement L = Y1.add(Y2).divide(X1);

            X3 = L.square().add(L).add(X1).addOne();
            if (X3.isZero())
            {
                return new Sect193ProjectivePoint(curve, X3, curve.getB().sqrt());
            }

            Y3 = L.multiply(X1.add(X3)).add(X3).add(Y1).divide(X3).add(X3);

            Z3 = curve.fromBigInteger(LimitValues.ONE);
        }
        else
        {
            B = B.square();

            FieldElement AU1 = A.multiply(U1);
            FieldElement AU2 = A.multiply(U2);

            // X3 = A^2*U1*U2, built from the two products that Y3 reuses.
            X3 = AU1.multiply(AU2);
            if (X3.isZero())
            {
                return new Sect193ProjectivePoint(curve, X3, curve.getB().sqrt());
            }

            FieldElement ABZ2 = A.multiply(B);
            if (!Z2IsOne)
            {
                ABZ2 = ABZ2.multiply(Z2);
            }

            Y3 = AU2.add(B).squarePlusProduct(ABZ2, Y1.add(Z1));

            Z3 = ABZ2;
            if (!Z1IsOne)
            {
                Z3 = Z3.multiply(Z1);
            }
        }

        return new Sect193ProjectivePoint(curve, X3, Y3, new FieldElement[]{ Z3 });
    }

    @Override
    public CurvePoint2 detach()
    {
        return new Sect193ProjectivePoint(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public boolean getCompressionYTilde()
    {
        FieldElement rawX = getRawXCoord();
        if (rawX.isZero())
        {
            return false;
        }

        FieldElement rawY = getRawYCoord();
        return rawY.testBitZero() != rawX.testBitZero();
    }

    @Override
    public FieldElement getYCoord()
    {
        FieldElement X = x, L = y;

        if (isInfinity() || X.isZero())
        {
            return L;
        }

        // Y is actually Lambda (X + Y/X) here; convert to affine value on the fly
        L = L.add(X).multiply(X);

        FieldElement Z = zs[0];
        // When Z is not one, the value (L + X)*X is still scaled by Z, so one division gives
        // affine Y.
        if (!Z.isOne())
        {
            L = L.divide(Z);
        }

        return L;
    }

    @Override
    public CurvePoint2 negate()
    {
        if (isInfinity())
        {
            return this;
        }

        FieldElement X = x;
        if (X.isZero())
        {
            return this;
        }

        // L is actually Lambda (X + Y/X) here
        FieldElement L = y, Z = zs[0];
        // Negation keeps X and Z and adds Z to lambda; since Z + Z = 0, negating twice restores
        // the original lambda.
        return new Sect193ProjectivePoint(curve, X, L.add(Z), new FieldElement[]{ Z });
    }
}
