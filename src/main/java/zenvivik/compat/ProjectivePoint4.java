/*
 * Implements the group law for binary-curve points whose y field holds lambda, with a single Z
 * coordinate. add, twice and twicePlus handle infinity and the X == 0 point first. They then bring
 * operands to a common Z by cross-multiplying and return a newly built point without changing
 * either operand. getYCoord converts lambda back to the ordinary y on request. negate and
 * getCompressionYTilde work directly on the lambda form.
 */
package zenvivik.compat;

/**
 * Point on a binary curve in projective lambda coordinates; y holds the lambda value.
 */
public class ProjectivePoint4
    extends CurvePoint2.ProjectivePointBase
{
    public ProjectivePoint4(BinaryCurve curve, FieldElement x, FieldElement y)
    {
        super(curve, x, y);
    }

    public ProjectivePoint4(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs)
    {
        super(curve, x, y, zs);
    }

    @Override
    public CurvePoint2 detach()
    {
        return new ProjectivePoint4(null, getX(), getY());
    }

    @Override
    public CurvePoint2 add(CurvePoint2 b)
    {
        if (this.isInfinity())
        {
            // Infinity is the identity, so the other operand is returned as is.
            return b;
        }
        if (b.isInfinity())
        {
            return this;
        }

        final BinaryCurve curve = getCurve();

        FieldElement X1 = this.x;
        FieldElement X2 = b.getRawXCoord();

        // On the curve only one point has x = 0, namely (0, sqrt b). If both points have X == 0
        // they are that same point, which is its own negative, so the sum is infinity. If only
        // this point has X == 0, the operands are swapped so the X2 == 0 branch below handles it.
        if (X1.isZero())
        {
            if (X2.isZero())
            {
                return curve.getInfinity();
            }

            return b.add(this);
        }

        FieldElement L1 = this.y, Z1 = this.zs[0];
        FieldElement L2 = b.getRawYCoord(), Z2 = b.getZCoord(0);

        // U1 = X1·Z2 and U2 = X2·Z1 (and likewise S1, S2 from the lambdas) compare both points
        // over the common denominator Z1·Z2. Skipping the multiply when a Z is one saves field
        // work.
        boolean Z1IsOne = Z1.isOne();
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

        // B == 0 means both points share x. If A == 0 as well, the lambdas match too, so the
        // points are equal and the sum is a doubling. Otherwise they are negatives and the sum is
        // infinity.
        if (B.isZero())
        {
            if (A.isZero())
            {
                return twice();
            }

            return curve.getInfinity();
        }

        FieldElement X3, L3, Z3;
        // b has X == 0, so its raw Y is its actual y rather than a lambda. The chord slope is
        // taken from this point's affine coordinates, since x1 - 0 = x1.
        if (X2.isZero())
        {
            // the other point has X == 0: work from the affine form of this point
            CurvePoint2 p = this.normalize();
            FieldElement X = p.getAffineXCoord();
            FieldElement Y = p.getAffineYCoord();

            FieldElement L = Y.add(L2).divide(X);

            X3 = L.square().add(L).add(X).addOne();
            if (X3.isZero())
            {
                // A result with x = 0 has no lambda, so it is built as (0, sqrt b) with its true y
                // stored.
                return new ProjectivePoint4(curve, X3, curve.getB().sqrt());
            }

            FieldElement Y3 = L.multiply(X.add(X3)).add(X3).add(Y);
            // Turns the affine y back into lambda via L = y/x + x. Z3 is one because the result is
            // affine.
            L3 = Y3.divide(X3).add(X3);
            Z3 = curve.fromBigInteger(LimitValues.ONE);
        }
        else
        {
            FieldElement BSq = B.square();
            FieldElement AU1 = A.multiply(U1);
            FieldElement AU2 = A.multiply(U2);

            // X3 = (A·U1)·(A·U2). It is zero only when the sum lands on the x = 0 point, handled
            // below.
            X3 = AU1.multiply(AU2);
            if (X3.isZero())
            {
                return new ProjectivePoint4(curve, X3, curve.getB().sqrt());
            }

            FieldElement ABZ2 = A.multiply(BSq);
            if (!Z2IsOne)
            {
                ABZ2 = ABZ2.multiply(Z2);
            }

            L3 = AU2.add(BSq).squarePlusProduct(ABZ2, L1.add(Z1));
            // Z3 ends up as A·B²·Z2·Z1, the multiplications again skipped where Z is one.
            Z3 = !Z1IsOne ? ABZ2.multiply(Z1) : ABZ2;
        }

        return new ProjectivePoint4(curve, X3, L3, new FieldElement[]{ Z3 });
    }

    @Override
    public CurvePoint2 twice()
    {
        if (this.isInfinity())
        {
            return this;
        }

        final BinaryCurve curve = getCurve();

        FieldElement X1 = this.x;
        if (X1.isZero())
        {
            return curve.getInfinity();
        }

        FieldElement L1 = this.y, Z1 = this.zs[0];

        boolean Z1IsOne = Z1.isOne();
        FieldElement L1Z1 = Z1IsOne ? L1 : L1.multiply(Z1);
        FieldElement Z1Sq = Z1IsOne ? Z1 : Z1.square();
        FieldElement T = L1.square().add(L1Z1).add(Z1Sq);
        // X3 would be T², so T == 0 means the double is the x = 0 point, returned in its special
        // stored form.
        if (T.isZero())
        {
            return new ProjectivePoint4(curve, T, curve.getB().sqrt());
        }

        FieldElement X3 = T.square();
        FieldElement Z3 = Z1IsOne ? T : T.multiply(Z1Sq);

        FieldElement X1Z1 = Z1IsOne ? X1 : X1.multiply(Z1);
        FieldElement L3 = X1Z1.squarePlusProduct(T, L1Z1).add(X3).add(Z3);

        return new ProjectivePoint4(curve, X3, L3, new FieldElement[]{ Z3 });
    }

    @Override
    public CurvePoint2 twicePlus(CurvePoint2 b)
    {
        if (this.isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return twice();
        }

        final BinaryCurve curve = getCurve();

        FieldElement X1 = this.x;
        if (X1.isZero())
        {
            // A point with X == 0 is its own additive inverse
            return b;
        }

        FieldElement X2 = b.getRawXCoord(), Z2 = b.getZCoord(0);
        // The combined formula requires b to be affine (Z2 == 1) with nonzero X. Any other b falls
        // back to doubling then adding, which gives the same sum with more steps.
        if (X2.isZero() || !Z2.isOne())
        {
            return twice().add(b);
        }

        FieldElement L1 = this.y, Z1 = this.zs[0];
        FieldElement L2 = b.getRawYCoord();

        FieldElement X1Sq = X1.square();
        FieldElement L1Sq = L1.square();
        FieldElement Z1Sq = Z1.square();
        FieldElement L1Z1 = L1.multiply(Z1);
        FieldElement T = Z1Sq.add(L1Sq).add(L1Z1);
        FieldElement A = L2.multiply(Z1Sq).add(L1Sq).multiplyPlusProduct(T, X1Sq, Z1Sq);
        FieldElement X2Z1Sq = X2.multiply(Z1Sq);
        FieldElement B = X2Z1Sq.add(T).square();

        // Mirrors the checks in add. When 2·this and b share x, equal lambdas make the result b
        // doubled; otherwise the two cancel to infinity.
        if (B.isZero())
        {
            if (A.isZero())
            {
                return b.twice();
            }

            return curve.getInfinity();
        }

        if (A.isZero())
        {
            // A == 0 makes X3 zero, so the result is the x = 0 point.
            return new ProjectivePoint4(curve, A, curve.getB().sqrt());
        }

        FieldElement X3 = A.square().multiply(X2Z1Sq);

        FieldElement Z3 = A.multiply(B).multiply(Z1Sq);

        FieldElement L3 = A.add(B).square().multiplyPlusProduct(T, L2.addOne(), Z3);

        return new ProjectivePoint4(curve, X3, L3, new FieldElement[]{ Z3 });
    }

    @Override
    public CurvePoint2 negate()
    {
        if (this.isInfinity())
        {
            return this;
        }

        FieldElement X = this.x;
        if (X.isZero())
        {
            return this;
        }

        FieldElement Y = this.y, Z = this.zs[0];
        // Negation maps y to x + y, which raises lambda by one. In projective form that means
        // adding Z to L; for example, with Z = 1, L becomes L + 1.
        return new ProjectivePoint4(this.curve, X, Y.add(Z), new FieldElement[]{ Z });
    }

    @Override
    public boolean getCompressionYTilde()
    {
        FieldElement X = this.getRawXCoord();

        if (X.isZero())
        {
            return false;
        }

        FieldElement Y = this.getRawYCoord();

        // Compares the lowest bits of raw X and the stored lambda. The x = 0 point always reports
        // false.
        return Y.testBitZero() != X.testBitZero();
    }

    @Override
    public FieldElement getYCoord()
    {
        FieldElement X = this.x, Y = this.y;

        if (this.isInfinity() || X.isZero())
        {
            return Y;
        }

        // Y is actually Lambda (X + Y/X) here
        FieldElement L = Y, Z = this.zs[0];
        // From lambda = x + y/x it follows that y = (lambda + x)·x, which is the Z == 1 case.
        // Otherwise the product is divided by Z.
        return !Z.isOne() ?
            L.add(X).multiply(X).divide(Z)
            : L.add(X).multiply(X);
    }
}
