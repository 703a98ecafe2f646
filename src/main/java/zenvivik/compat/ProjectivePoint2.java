/*
 * Point arithmetic over Prime160FieldElement coordinates, with a third coordinate kept in zs[0].
 * add and twice work on raw limb arrays through FieldArithmetic and Int160Arithmetic, scaling by
 * squares and cubes of the z values and skipping those products when a z value is one. twicePlus
 * and threeTimes reduce to twice and add once their special cases are handled.
 */
package zenvivik.compat;

public class ProjectivePoint2 extends CurvePoint2.AbstractPoint
{
    public ProjectivePoint2(BinaryCurve curve, FieldElement x, FieldElement y)
    {
        super(curve, x, y);
    }

    public ProjectivePoint2(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs)
    {
        super(curve, x, y, zs);
    }

    @Override
    public CurvePoint2 add(CurvePoint2 other)
    {
        if (isInfinity())
        {
            return other;
        }
        if (other.isInfinity())
        {
            return this;
        }
        if (this == other)
        {
            return twice();
        }

        var curve = getCurve();

        // Z1 is read from this point's y field and U2 from its zs[0]; X2, Y2 and V2 come from the
        // other point.
        var X1 = (Prime160FieldElement)x;
        var Z1 = (Prime160FieldElement)y;
        var X2 = (Prime160FieldElement)other.getRawXCoord();
        var Y2 = (Prime160FieldElement)other.getRawYCoord();
        var U2 = (Prime160FieldElement)zs[0];
        var V2 = (Prime160FieldElement)other.getZCoord(0);

        var t0 = Int160Arithmetic.newArray10();
        var t1 = Int160Arithmetic.newArray5();
        var t2 = Int160Arithmetic.newArray5();
        var t3 = Int160Arithmetic.newArray5();

        int[] u1, s1;
        // u1 and s1 are X2 and Y2 times U2 squared and U2 cubed. When U2 is one they are used
        // unchanged, which saves a squaring and three multiplications; V2 is handled the same way
        // below for X1 and Z1.
        if (U2.isOne())
        {
            u1 = X2.limbs;
            s1 = Y2.limbs;
        }
        else
        {
            FieldArithmetic.square(U2.limbs, t2);
            FieldArithmetic.multiplyMod(t2, X2.limbs, t1);
            FieldArithmetic.multiplyMod(t2, U2.limbs, t2);
            FieldArithmetic.multiplyMod(t2, Y2.limbs, t2);
            u1 = t1;
            s1 = t2;
        }

        int[] u2, s2;
        if (V2.isOne())
        {
            u2 = X1.limbs;
            s2 = Z1.limbs;
        }
        else
        {
            FieldArithmetic.square(V2.limbs, t3);
            FieldArithmetic.multiplyMod(t3, X1.limbs, t0);
            FieldArithmetic.multiplyMod(t3, V2.limbs, t3);
            FieldArithmetic.multiplyMod(t3, Z1.limbs, t3);
            u2 = t0;
            s2 = t3;
        }

        var t4 = Int160Arithmetic.newArray5();

        // u1 may live in t1 and s1 in t2, so s2 - s1 can go into t1 only after u1 is read here,
        // and t2 is reused only after s1 is read.
        FieldArithmetic.subtract(u2, u1, t4);
        FieldArithmetic.subtract(s2, s1, t1);

        // A zero first difference means equal x: a zero second difference as well needs doubling,
        // otherwise the result is infinity.
        if (Int160Arithmetic.isZero(t4))
        {
            if (Int160Arithmetic.isZero(t1))
            {
                return twice();
            }

            return curve.getInfinity();
        }

        // With H in t4 and R in t1, t5 becomes -H^3, t2 becomes u2·H^2, and t0 becomes the wide
        // product s2·(-H^3). That product comes after u2's last read because u2 may live in t0.
        FieldArithmetic.square(t4, t2);
        var t5 = Int160Arithmetic.newArray5();
        FieldArithmetic.multiplyMod(t2, t4, t5);

        FieldArithmetic.multiplyMod(t2, u2, t2);

        FieldArithmetic.negate(t5, t5);
        Int160Arithmetic.multiply(s2, t5, t0);

        // addThree sums t2, t2 and t5 into t5, giving 2·u2·H^2 - H^3, and reduce32 folds the
        // overflow word back in.
        FieldArithmetic.reduce32(Int160Arithmetic.addThree(t2, t2, t5), t5);

        var x3 = new Prime160FieldElement(t3);
        // x3 = R^2 - t5. Y3 = R·(u2·H^2 - x3) + s2·(-H^3), accumulated in the wide t0 and reduced
        // once. Z3 is H times U2 and V2, except where one of them is one.
        FieldArithmetic.square(t1, x3.limbs);

        FieldArithmetic.subtract(x3.limbs, t5, x3.limbs);
        var Y3 = new Prime160FieldElement(t5);
        FieldArithmetic.subtract(t2, x3.limbs, Y3.limbs);
        FieldArithmetic.multiplyAddToExt(Y3.limbs, t1, t0);
        FieldArithmetic.reduceWide(t0, Y3.limbs);

        var Z3 = new Prime160FieldElement(t4);
        if (!U2.isOne())
        {
            FieldArithmetic.multiplyMod(Z3.limbs, U2.limbs, Z3.limbs);
        }
        if (!V2.isOne())
        {
            FieldArithmetic.multiplyMod(Z3.limbs, V2.limbs, Z3.limbs);
        }

        return new ProjectivePoint2(curve, x3, Y3, new FieldElement[]{ Z3 });
    }

    @Override
    public CurvePoint2 twice()
    {
        if (isInfinity())
        {
            return this;
        }

        var curve = getCurve();
        var Z1 = (Prime160FieldElement)y;
        if (Z1.isZero())
        {
            return curve.getInfinity();
        }

        var X1 = (Prime160FieldElement)x;
        var W1 = (Prime160FieldElement)zs[0];

        var t0 = Int160Arithmetic.newArray5();
        var t1 = Int160Arithmetic.newArray5();
        var t2 = Int160Arithmetic.newArray5();
        FieldArithmetic.square(Z1.limbs, t2);

        var t3 = Int160Arithmetic.newArray5();
        FieldArithmetic.square(t2, t3);

        // aIsMinusThree only records whether W1 is one. When it is, W1 serves as its own square,
        // and the final multiply of Z3 by W1 is skipped.
        boolean aIsMinusThree = W1.isOne();

        int[] t1src;
        if (aIsMinusThree)
        {
            t1src = W1.limbs;
        }
        else
        {
            FieldArithmetic.square(W1.limbs, t1);
            t1src = t1;
        }

        // t1 becomes 3·(X1 + w)(X1 - w), where w is W1 squared. A two-bit shift makes t2 =
        // 4·X1·Z1^2 and a three-bit shift makes t0 = 8·Z1^4, with each shift's overflow passed to
        // reduce32.
        FieldArithmetic.subtract(X1.limbs, t1src, t0);
        FieldArithmetic.addMod(X1.limbs, t1src, t1);

        FieldArithmetic.multiplyMod(t1, t0, t1);
        FieldArithmetic.reduce32(Int160Arithmetic.addThree(t1, t1, t1), t1);

        FieldArithmetic.multiplyMod(t2, X1.limbs, t2);
        FieldArithmetic.reduce32(Gf2ElementFactory.shiftUpBits(5,t2, 2, 0), t2);

        FieldArithmetic.reduce32(Gf2ElementFactory.shiftUpBitsInto(5, t3, 3, 0, t0), t0);

        var X3 = new Prime160FieldElement(t3);
        // X3 = t1^2 - 2·t2, Y3 = t1·(t2 - X3) - t0, and Z3 = 2·Z1, times W1 unless W1 is one.
        FieldArithmetic.square(t1, X3.limbs);

        FieldArithmetic.subtract(X3.limbs, t2, X3.limbs);
        FieldArithmetic.subtract(X3.limbs, t2, X3.limbs);

        var Y3 = new Prime160FieldElement(t2);
        FieldArithmetic.subtract(t2, X3.limbs, Y3.limbs);
        FieldArithmetic.multiplyMod(Y3.limbs, t1, Y3.limbs);
        FieldArithmetic.subtract(Y3.limbs, t0, Y3.limbs);

        var Z3 = new Prime160FieldElement(t1);
        FieldArithmetic.twice(Z1.limbs, Z3.limbs);
        if (!aIsMinusThree)
        {
            FieldArithmetic.multiplyMod(Z3.limbs, W1.limbs, Z3.limbs);
        }

        return new ProjectivePoint2(curve, X3, Y3, new FieldElement[]{ Z3 });
    }

    @Override
    public CurvePoint2 twicePlus(CurvePoint2 other)
    {
        // This check runs before the infinity checks, so a point passed with itself goes to
        // threeTimes. A zero y returns other, and the general case costs one doubling plus one
        // addition.
        if (this == other)
        {
            return threeTimes();
        }

        if (isInfinity())
        {
            return other;
        }

        if (other.isInfinity())
        {
            return twice();
        }

        if (y.isZero())
        {
            return other;
        }

        return twice().add(other);
    }

    @Override
    public CurvePoint2 threeTimes()
    {
        if (isInfinity() || y.isZero())
        {
            return this;
        }

        return twice().add(this);
    }

    @Override
    public CurvePoint2 negate()
    {
        if (isInfinity())
        {
            return this;
        }

        return new ProjectivePoint2(curve, x, y.negate(), zs);
    }

    @Override
    public CurvePoint2 detach()
    {
        // The copy is built from getXCoord and getYCoord, not the raw coordinates, with a null
        // curve and no zs array.
        return new ProjectivePoint2(null, getXCoord(), getYCoord());
    }
}
