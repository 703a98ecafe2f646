/*
 * Does point arithmetic on a binary elliptic curve over the Sect571R1 field, storing X, a lambda
 * value in y and one Z element. twice, twicePlus and add cast the coordinates to
 * Sect571R1FieldElement, work directly on their long limb arrays through Sect571R1Field and reuse
 * a few scratch arrays, so the order of writes into those arrays matters. Points with X zero are
 * special-cased: they double to infinity, negate to themselves and appear as (0, sqrt(b)) when a
 * result's X comes out zero. getYCoord turns the stored lambda back into an ordinary Y.
 */
package zenvivik.compat;

public class CurvePoint4
    extends CurvePoint2.ProjectivePointBase
{
    public CurvePoint4(BinaryCurve curve, FieldElement x, FieldElement y)
    {
        super(curve, x, y);
    }

    public CurvePoint4(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs)
    {
        super(curve, x, y, zs);
    }

    @Override
    public CurvePoint2 twice()
    {
        if (this.isInfinity())
        {
            return this;
        }

        BinaryCurve curve = getCurve();

        Sect571R1FieldElement x1 = (Sect571R1FieldElement)this.x;
        if (x1.isZero())
        {
            return curve.getInfinity();
        }

        Sect571R1FieldElement y1 = (Sect571R1FieldElement)this.y, z1 = (Sect571R1FieldElement)this.zs[0];

        long[] t1 = LimbArrays.createLimbs();
        long[] t2 = LimbArrays.createLimbs();

        // null when z1 is one
        long[] z1Inv = z1.isOne() ? null : Sect571R1Field.invert(z1.limbs);

        long[] yz = y1.limbs;
        long[] zSq;
        // When Z1 is one, yz and zSq simply alias the limbs of y1 and z1, which saves a multiply
        // and a square; otherwise yz = L1/Z1 is placed in t1 and zSq = Z1² in t2.
        if (z1Inv == null)
        {
            zSq = z1.limbs;
        }
        else
        {
            Sect571R1Field.multiply(yz, z1Inv, t1);
            Sect571R1Field.square(z1.limbs, t2);
            yz = t1;
            zSq = t2;
        }

        long[] T = LimbArrays.createLimbs();
        Sect571R1Field.square(y1.limbs, T);
        // T is Y1² with yz·zSq folded in; a zero T means the doubled X is zero, so the result is
        // (0, sqrt(b)).
        Sect571R1Field.multiplyAdd(yz, zSq, T);
        if (LimbArrays.isZero(T))
        {
            return new CurvePoint4(curve, new Sect571R1FieldElement(T), curve.getB().sqrt());
        }

        long[] M = LimbArrays.createWideLimbs();
        // This product reads yz, which may live in t1, so it must run before X3 takes over t1 on
        // the next lines.
        Sect571R1Field.multiplyWide(T, yz, M);

        Sect571R1FieldElement X3 = new Sect571R1FieldElement(t1);
        Sect571R1Field.square(T, X3.limbs);

        // Z3 takes over T's array in place, so T cannot be read after this point.
        Sect571R1FieldElement Z3 = new Sect571R1FieldElement(T);
        if (z1Inv != null)
        {
            // zSq may be t2, so this multiply must come before t2 is reused for X1/Z1 below.
            Sect571R1Field.multiplyInto(Z3.limbs, zSq, Z3.limbs);
        }

        long[] xz = x1.limbs;
        if (z1Inv != null)
        {
            Sect571R1Field.multiply(xz, z1Inv, t2);
            xz = t2;
        }

        // M is then reduced into t2, and X3·Z3 is folded in to give the new lambda L3.
        Sect571R1Field.squareWide(xz, M);
        Sect571R1Field.reduce(M, t2);
        Sect571R1Field.multiplyAdd(X3.limbs, Z3.limbs, t2);
        Sect571R1FieldElement L3 = new Sect571R1FieldElement(t2);

        return new CurvePoint4(curve, X3, L3, new FieldElement[]{ Z3 });
    }

    @Override
    public CurvePoint2 twicePlus(CurvePoint2 b)
    {
        // Computes 2·this + b in one pass; an infinite this gives b unchanged.
        if (isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return twice();
        }

        BinaryCurve curve = getCurve();

        Sect571R1FieldElement x1 = (Sect571R1FieldElement)this.x;
        // A point with X zero doubles to infinity, so 2·this + b is just b.
        if (x1.isZero())
        {
            return b;
        }

        Sect571R1FieldElement x2 = (Sect571R1FieldElement)b.getXCoord();
        Sect571R1FieldElement z2 = (Sect571R1FieldElement)b.getZCoord(0);
        // The shortcut below needs b in affine form (Z2 one) with X non-zero; any other b falls
        // back to a separate double and add.
        if (x2.isZero() || !z2.isOne())
        {
            return twice().add(b);
        }

        Sect571R1FieldElement y1 = (Sect571R1FieldElement)this.y, z1 = (Sect571R1FieldElement)this.zs[0];
        Sect571R1FieldElement y2 = (Sect571R1FieldElement)b.getYRaw();

        long[] A = LimbArrays.createLimbs();
        long[] B = LimbArrays.createLimbs();
        long[] C = LimbArrays.createLimbs();
        long[] D = LimbArrays.createLimbs();

        // A, B and C start as X1², L1² and Z1², and D as L1·Z1 with C·B folded in; all four are
        // later reused as scratch in an order the following lines depend on.
        Sect571R1Field.square(x1.limbs, A);
        Sect571R1Field.square(y1.limbs, B);
        Sect571R1Field.square(z1.limbs, C);
        Sect571R1Field.multiplyInto(y1.limbs, z1.limbs, D);

        Sect571R1Field.multiplyAdd(C, B, D);

        // zInv = 1/Z1² is kept to the end of the method, and C is then overwritten with L2·zInv +
        // L1².
        long[] zInv = Sect571R1Field.invert(C);
        Sect571R1Field.multiply(y2.limbs, zInv, C);
        Sect571R1Field.add(C, B, C);

        long[] M = LimbArrays.createWideLimbs();
        Sect571R1Field.multiplyWide(C, D, M);
        Sect571R1Field.multiplyWideAdd(A, zInv, M);
        Sect571R1Field.reduce(M, C);

        Sect571R1Field.multiply(x2.limbs, zInv, A);
        Sect571R1Field.add(A, D, B);
        Sect571R1Field.square(B, B);

        // A zero B would make Z3 = C·B·zInv zero, so C decides the result instead: both zero falls
        // back to doubling b, and B alone zero gives infinity.
        if (LimbArrays.isZero(B))
        {
            if (LimbArrays.isZero(C))
            {
                return b.twice();
            }

            return curve.getInfinity();
        }

        // A zero C makes X3 = C²·A zero, so the result is the X-zero point (0, sqrt(b)).
        if (LimbArrays.isZero(C))
        {
            return new CurvePoint4(curve, new Sect571R1FieldElement(C), curve.getB().sqrt());
        }

        Sect571R1FieldElement X3 = new Sect571R1FieldElement();
        Sect571R1Field.square(C, X3.limbs);
        // X3 must be formed here, before Z3 takes over A's array on the next line.
        Sect571R1Field.multiplyInto(X3.limbs, A, X3.limbs);

        Sect571R1FieldElement Z3 = new Sect571R1FieldElement(A);
        // Z3 = C·B·zInv is written over A; L3 then overwrites B, so B has to be read here first.
        Sect571R1Field.multiplyInto(C, B, Z3.limbs);
        Sect571R1Field.multiply(Z3.limbs, zInv, Z3.limbs);

        Sect571R1FieldElement L3 = new Sect571R1FieldElement(B);
        Sect571R1Field.add(C, B, L3.limbs);
        Sect571R1Field.square(L3.limbs, L3.limbs);

        // M still holds the earlier product, so it is zeroed before it is reused.
        Gf2ElementFactory.clear(18, M);

        Sect571R1Field.multiplyWide(L3.limbs, D, M);
        // D is free once L3's first product is taken, so it now receives y2 plus one.
        Sect571R1Field.add(y2.limbs, ((Sect571R1FieldElement)curve.fromBigInteger(LimitValues.ONE)).limbs, D);
        // Both wide products are taken into M before the single reduction into L3.
        Sect571R1Field.multiplyWide(D, Z3.limbs, M);
        Sect571R1Field.reduce(M, L3.limbs);

        return new CurvePoint4(curve, X3, L3, new FieldElement[]{ Z3 });
    }

    @Override
    public CurvePoint2 add(CurvePoint2 b)
    {
        if (this.isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this;
        }

        BinaryCurve curve = getCurve();

        Sect571R1FieldElement x1 = (Sect571R1FieldElement)this.x;
        Sect571R1FieldElement x2 = (Sect571R1FieldElement)b.getXCoord();
        // With X1 zero the operands are swapped, so that the X-zero point is b, which the
        // x2.isZero branch below handles; two X-zero points sum to infinity.
        if (x1.isZero())
        {
            if (x2.isZero())
            {
                return curve.getInfinity();
            }

            return b.add(this);
        }

        Sect571R1FieldElement y1 = (Sect571R1FieldElement)this.y, z1 = (Sect571R1FieldElement)this.zs[0];
        Sect571R1FieldElement y2 = (Sect571R1FieldElement)b.getYRaw(), z2 = (Sect571R1FieldElement)b.getZCoord(0);

        long[] t1 = LimbArrays.createLimbs();
        long[] t2 = LimbArrays.createLimbs();
        long[] t3 = LimbArrays.createLimbs();
        long[] t4 = LimbArrays.createLimbs();

        // null when z1 is one
        long[] z1Inv = z1.isOne() ? null : Sect571R1Field.invert(z1.limbs);
        long[] U2, S2;
        // Where the other side's Z is not one, each side's X and lambda are scaled by that Z's
        // inverse, giving U1, S1, U2 and S2; these land in t1 to t4 or alias the inputs' own
        // limbs.
        if (z1Inv == null)
        {
            U2 = x2.limbs;
            S2 = y2.limbs;
        }
        else
        {
            Sect571R1Field.multiply(x2.limbs, z1Inv, t2);
            Sect571R1Field.multiply(y2.limbs, z1Inv, t4);
            U2 = t2;
            S2 = t4;
        }

        // null when z2 is one
        long[] z2Inv = z2.isOne() ? null : Sect571R1Field.invert(z2.limbs);
        long[] U1 = x1.limbs;
        long[] S1;
        if (z2Inv == null)
        {
            S1 = y1.limbs;
        }
        else
        {
            Sect571R1Field.multiply(U1, z2Inv, t1);
            Sect571R1Field.multiply(y1.limbs, z2Inv, t3);
            U1 = t1;
            S1 = t3;
        }

        // S2 may be t4, so this sum must be taken before the next line overwrites t4 with U1 + U2.
        Sect571R1Field.add(S1, S2, t3);
        Sect571R1Field.add(U1, U2, t4);

        // When the U values match, a match in S as well means this is doubled; otherwise the sum
        // is infinity.
        if (LimbArrays.isZero(t4))
        {
            if (LimbArrays.isZero(t3))
            {
                return this.twice();
            }

            return curve.getInfinity();
        }

        Sect571R1FieldElement X3, L3, Z3;
        // Because b has X zero, the sum is computed in affine form from a normalized copy of this,
        // and Z3 is set to one.
        if (x2.isZero())
        {
            CurvePoint2 p = this.normalize();
            Sect571R1FieldElement px = (Sect571R1FieldElement)p.getAffineXCoord();
            FieldElement py = p.getYCoord();

            // L = (Y1 + y2)/X1 uses this point's converted Y from getYCoord together with b's raw
            // y, which getYCoord returns unchanged when X is zero.
            FieldElement L = py.add(y2).divide(px);

            X3 = (Sect571R1FieldElement)L.square().add(L).add(px).add(curve.fromBigInteger(LimitValues.ONE));
            if (X3.isZero())
            {
                return new CurvePoint4(curve, X3, curve.getB().sqrt());
            }

            L3 = (Sect571R1FieldElement)L.multiply(px.add(X3)).add(X3).add(py).divide(X3).add(X3);
            Z3 = (Sect571R1FieldElement)curve.fromBigInteger(LimitValues.ONE);
        }
        else
        {
            // From here t4 holds (U1+U2)², and t3 holds S1+S2, whose inverse tInv scales U1 and
            // U2.
            Sect571R1Field.square(t4, t4);

            long[] tInv = Sect571R1Field.invert(t3);
            Sect571R1Field.multiply(U1, tInv, t1);
            Sect571R1Field.multiply(U2, tInv, t2);

            X3 = new Sect571R1FieldElement(t1);
            Sect571R1Field.multiplyInto(t1, t2, X3.limbs);
            if (X3.isZero())
            {
                return new CurvePoint4(curve, X3, curve.getB().sqrt());
            }

            // Z3 takes over t3's array only after tInv has been computed from it.
            Z3 = new Sect571R1FieldElement(t3);
            Sect571R1Field.multiply(t4, tInv, Z3.limbs);
            if (z2Inv != null)
            {
                Sect571R1Field.multiply(Z3.limbs, z2Inv, Z3.limbs);
            }

            long[] M = LimbArrays.createWideLimbs();
            // t2 + t4 is squared into M, then t4 is reused for L1 + Z1 times Z3, and M is reduced
            // into L3.
            Sect571R1Field.add(t2, t4, t4);
            Sect571R1Field.squareWide(t4, M);
            Sect571R1Field.add(y1.limbs, z1.limbs, t4);
            Sect571R1Field.multiplyWide(t4, Z3.limbs, M);
            L3 = new Sect571R1FieldElement(t4);
            Sect571R1Field.reduce(M, L3.limbs);

            // This runs after L3 has been computed, so L3 uses Z3 without the 1/Z1 factor; moving
            // it earlier changes L3.
            if (z1Inv != null)
            {
                Sect571R1Field.multiply(Z3.limbs, z1Inv, Z3.limbs);
            }
        }

        return new CurvePoint4(curve, X3, L3, new FieldElement[]{ Z3 });
    }

    @Override
    public CurvePoint2 detach()
    {
        // Keeps the raw x and lambda but no curve, and passes no Z array, through the two-argument
        // constructor.
        return new CurvePoint4(null, getRawXCoord(), getRawYCoord());
    }

    @Override
    public boolean getCompressionYTilde()
    {
        // X zero always reports false; otherwise the result is whether bit zero of the raw lambda
        // differs from bit zero of X.
        FieldElement x = getXCoord();
        if (x.isZero())
        {
            return false;
        }
        return getYRaw().testBitZero() != x.testBitZero();
    }

    @Override
    public FieldElement getYCoord()
    {
        FieldElement x = this.x, y = this.y;
        // Infinity and X-zero points store Y itself in y, so no conversion applies.
        if (this.isInfinity() || x.isZero())
        {
            return y;
        }

        // the stored y is lambda (X + Y/X), so Y = (lambda + X) * X
        FieldElement L = y, X = x;
        FieldElement Y = L.add(X).multiply(X);
        FieldElement Z = zs[0];
        // The converted value is divided by Z only when Z is not one.
        if (!Z.isOne())
        {
            Y = Y.divide(Z);
        }
        return Y;
    }

    @Override
    public CurvePoint2 negate()
    {
        if (isInfinity())
        {
            return this;
        }

        FieldElement x = this.x;
        // A point with X zero is returned unchanged as its own negation.
        if (x.isZero())
        {
            return this;
        }

        FieldElement y = this.y, z = zs[0];
        // Negation adds Z to lambda and keeps X and Z; with Z one, for example, L becomes L + 1.
        return new CurvePoint4(this.curve, x, y.add(z), new FieldElement[]{ z });
    }

}
