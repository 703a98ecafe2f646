/*
 * Does group arithmetic on a binary-field curve for points stored as x, lambda and one z
 * coordinate in zs[0]. twice, twicePlus and add read the raw coordinates and check the point at
 * infinity and zero-x points first. They then apply projective formulas, taking cheaper branches
 * when a z is one, and return new F2mPoint objects without changing this one. Whenever a result's
 * x comes out zero, the point is rebuilt with x zero and sqrt(b) as second coordinate. getYCoord
 * turns lambda back into y, and detach copies the affine coordinates onto a curve-less point.
 */
package zenvivik.compat;

/**
 * Elliptic curve point kept in lambda-projective coordinates.
 */
public class F2mPoint
    extends CurvePoint2.ProjectivePointBase
{
    /**
     * @param c
     *            the curve
     * @param x
     *            x coordinate
     * @param y
     *            lambda coordinate
     */
    public F2mPoint(BinaryCurve c, FieldElement x, FieldElement y)
    {
        super(c, x, y);
    }

    /**
     * @param c
     *            the curve
     * @param x
     *            x coordinate
     * @param y
     *            lambda coordinate
     * @param zs
     *            projective z coordinates
     */
    public F2mPoint(BinaryCurve c, FieldElement x, FieldElement y, FieldElement[] zs)
    {
        super(c, x, y, zs);
    }

    @Override
    public CurvePoint2 twice()
    {
        if (isInfinity())
        {
            return this;
        }

        BinaryCurve curve = getCurve();
        FieldElement x1 = this.x;
        if (x1.isZero())
        {
            // A point with zero x is its own negative, so doubling gives infinity
            return curve.getInfinity();
        }

        FieldElement l1 = this.y;
        FieldElement z1 = zs[0];
        // zIsOne lets the formulas skip multiplications by z; both branches give the same values.
        boolean zIsOne = z1.isOne();

        FieldElement l1z1;
        if (zIsOne)
        {
            l1z1 = l1;
        }
        else
        {
            l1z1 = l1.multiply(z1);
        }

        FieldElement z1Squared;
        if (zIsOne)
        {
            z1Squared = z1;
        }
        else
        {
            z1Squared = z1.square();
        }

        FieldElement a = curve.getA();
        FieldElement aZ1Squared = !zIsOne ? a.multiply(z1Squared) : a;
        // t is lambda squared plus lambda plus a, each term scaled to z squared. With z one it is
        // the doubled point's affine x, since x3 = t squared and z3 = t give x3 / z3 = t.
        FieldElement t = l1.square().add(l1z1).add(aZ1Squared);
        // t zero means the doubled point has x zero, so it is returned as (0, sqrt(b)) instead of
        // producing z3 = 0.
        if (t.isZero())
        {
            return new F2mPoint(curve, t, curve.getB().sqrt());
        }

        FieldElement x3 = t.square();
        FieldElement z3;
        if (zIsOne)
        {
            z3 = t;
        }
        else
        {
            z3 = t.multiply(z1Squared);
        }

        FieldElement l3 = (!zIsOne ? x1.multiply(z1) : x1).squarePlusProduct(t, l1z1).add(x3).add(z3);

        return new F2mPoint(curve, x3, l3, new FieldElement[] { z3 });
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
        FieldElement x1 = this.x;
        if (x1.isZero())
        {
            // Twice this point is infinity, so the sum is b
            return b;
        }

        FieldElement x2 = b.getRawXCoord();
        FieldElement z2 = b.getZCoord(0);
        // The merged formula needs b with z one and non-zero x; otherwise twice().add(b) gives the
        // same sum with more field operations.
        if (x2.isZero() || !z2.isOne())
        {
            return twice().add(b);
        }

        FieldElement l1 = this.y, z1 = zs[0], l2 = b.getRawYCoord();

        FieldElement x1Squared = x1.square(), l1Squared = l1.square(), z1Squared = z1.square(), l1z1 = l1.multiply(z1);
        FieldElement u = curve.getA().multiply(z1Squared).add(l1Squared).add(l1z1);
        FieldElement l2PlusOne = l2.addOne();
        FieldElement v = curve.getA().add(l2PlusOne).multiply(z1Squared).add(l1Squared).multiplyPlusProduct(u, x1Squared, z1Squared);

        FieldElement w = x2.multiply(z1Squared);
        FieldElement t6 = w.add(u).square();
        // t6 zero would make z3 zero; the code then returns b.twice() when v is also zero and
        // infinity otherwise.
        if (t6.isZero())
        {
            if (v.isZero())
            {
                return b.twice();
            }

            return curve.getInfinity();
        }

        if (v.isZero())
        {
            return new F2mPoint(curve, v, curve.getB().sqrt());
        }

        FieldElement x3 = v.square().multiply(w);
        FieldElement z3 = v.multiply(t6).multiply(z1Squared);
        FieldElement l3 = v.add(t6).square().multiplyPlusProduct(u, l2PlusOne, z3);

        return new F2mPoint(curve, x3, l3, new FieldElement[] { z3 });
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
        FieldElement x1 = this.x;
        FieldElement x2 = b.getRawXCoord();
        if (x1.isZero())
        {
            // With both x zero, both are the single zero-x point, which is its own negative, so
            // the sum is infinity. Otherwise the call is swapped so this point becomes b and takes
            // the zero-x branch below.
            if (x2.isZero())
            {
                return curve.getInfinity();
            }
            return b.add(this);
        }

        FieldElement l1 = this.y, z1 = zs[0], l2 = b.getRawYCoord(), z2 = b.getZCoord(0);

        boolean z1IsOne = z1.isOne();
        FieldElement u2, s2;
        // Each x and lambda is multiplied by the other point's z so both points share a
        // denominator before they are compared.
        if (!z1IsOne)
        {
            u2 = x2.multiply(z1);
            s2 = l2.multiply(z1);
        }
        else
        {
            u2 = x2;
            s2 = l2;
        }

        boolean z2IsOne = z2.isOne();
        FieldElement s1;
        if (!z2IsOne)
        {
            x1 = x1.multiply(z2);
            s1 = l1.multiply(z2);
        }
        else
        {
            s1 = l1;
        }

        FieldElement sSum = s1.add(s2);
        FieldElement uSum = x1.add(u2);
        // Equal scaled x with equal scaled lambda means the same point, so it is doubled; equal x
        // alone means b is the negative, giving infinity.
        if (uSum.isZero())
        {
            if (sSum.isZero())
            {
                return twice();
            }

            return curve.getInfinity();
        }

        FieldElement x3, l3, z3;
        if (x2.isZero())
        {
            // b has zero x: add using the affine form of this point
            CurvePoint2 p = normalize();
            FieldElement px = p.getXCoord();
            FieldElement py = p.getYCoord();
            // A zero-x point keeps y itself in its second field (getYCoord returns it directly),
            // so l is the ordinary chord slope (y1 + y2) / (x1 + 0).
            FieldElement l = py.add(l2).divide(px);

            // Affine sum x: l squared plus l plus x1 plus x2 plus a, with x2 zero.
            x3 = l.square().add(l).add(px).add(curve.getA());
            if (x3.isZero())
            {
                return new F2mPoint(curve, x3, curve.getB().sqrt());
            }

            l3 = l.multiply(px.add(x3)).add(x3).add(py).divide(x3).add(x3);
            z3 = curve.fromBigInteger(LimitValues.ONE);
        }
        else
        {
            FieldElement uSumSquared = uSum.square();
            FieldElement su1 = sSum.multiply(x1);
            FieldElement su2 = sSum.multiply(u2);

            x3 = su1.multiply(su2);
            if (x3.isZero())
            {
                return new F2mPoint(curve, x3, curve.getB().sqrt());
            }

            FieldElement t = sSum.multiply(uSumSquared);
            if (!z2IsOne)
            {
                t = t.multiply(z2);
            }

            l3 = su2.add(uSumSquared).squarePlusProduct(t, l1.add(z1));
            z3 = !z1IsOne ? t.multiply(z1) : t;
        }

        return new F2mPoint(curve, x3, l3, new FieldElement[] { z3 });
    }

    @Override
    public CurvePoint2 detach()
    {
        return new F2mPoint(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public boolean getCompressionYTilde()
    {
        // The zero-x point reports false; otherwise the low bits of the raw lambda and the raw x
        // are compared.
        FieldElement c = getRawXCoord();
        if (c.isZero())
        {
            return false;
        }

        return getRawYCoord().testBitZero() != c.testBitZero();
    }

    @Override
    public FieldElement getYCoord()
    {
        FieldElement h = x;
        FieldElement c = this.y;

        if (isInfinity() || h.isZero())
        {
            return c;
        }

        // y = (lambda + x) * x, divided by z when z is not one
        FieldElement r = c.add(h).multiply(h);

        FieldElement z0 = zs[0];
        if (!z0.isOne())
        {
            r = r.divide(z0);
        }

        return r;
    }

    @Override
    public CurvePoint2 negate()
    {
        // The point at infinity and the zero-x point are their own negatives and are returned
        // unchanged.
        if (isInfinity())
        {
            return this;
        }

        FieldElement h = x;
        if (h.isZero())
        {
            return this;
        }

        FieldElement dX = this.y, y1 = zs[0];

        // Negation maps (x, y) to (x, x + y), which raises affine lambda by one; projectively that
        // is adding z to L. Example: with z one, lambda 0 becomes 1.
        return new F2mPoint(curve, h, dX.add(y1), new FieldElement[] { y1 });
    }
}
