/*
 * Implements doubling, addition, tripling and negation for points with P224FieldElement
 * coordinates, working on raw int arrays through P224Field and FieldOps. The formulas treat
 * coordinates as Jacobian, with affine x = X/Z² and y = Y/Z³. Each operation skips the Z
 * multiplications when a Z equals one. threeTimes and twicePlus reduce to doublePoint and add. The
 * infinity point and points with y zero are handled before any arithmetic.
 */
package zenvivik.compat;

/**
 * Curve point in Jacobian coordinates, using fixed-width {@code int[]} field arithmetic.
 *
 */
public class JacobianPoint4
    extends CurvePoint2.AbstractPoint
{
    /**
     * Base constructor.
     * @param curve the curve that this point is on.
     * @param x affine x co-ordinate.
     * @param y affine y co-ordinate.
     */
    public JacobianPoint4(BinaryCurve curve, FieldElement x, FieldElement y)
    {
        super(curve, x, y);
    }

    public JacobianPoint4(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs)
    {
        super(curve, x, y, zs);
    }

    /**
     * A point with y zero doubles to infinity, so 3P equals P and the point itself is returned;
     * infinity is returned as is.
     */
    @Override
    public CurvePoint2 threeTimes()
    {
        if (!isInfinity() && !y.isZero()) {
            return doublePoint().add(this);
        }
        return this;
    }

    /**
     * Uses M = 3(X − Z²)(X + Z²), S = 4XY², X3 = M² − 2S, Y3 = M(S − X3) − 8Y⁴ and Z3 = 2YZ.
     * Because 3(X − Z²)(X + Z²) = 3X² − 3Z⁴, this holds only for curves whose a coefficient is −3.
     */
    @Override
    public CurvePoint2 twice()
    {
        if (isInfinity()) {
            return this;
        }
        BinaryCurve curve = getCurve();
        P224FieldElement y1 = (P224FieldElement)this.y;
        // A point with y zero doubles to infinity.
        if (y1.isZero()) {
            return curve.getInfinity();
        }
        P224FieldElement x1 = (P224FieldElement)this.x;
        P224FieldElement z1 = (P224FieldElement)this.zs[0];

        int[] t1 = FieldOps.create();
        int[] t2 = FieldOps.create();
        int[] y1Squared = FieldOps.create();
        P224Field.square(y1.value, y1Squared);
        int[] t3 = FieldOps.create();
        P224Field.square(y1Squared, t3);

        boolean z1IsOne = z1.isOne();
        int[] z1Squared = z1.value;
        // With Z one, Z² is Z itself, so the square is skipped and z1.value is only read.
        if (!z1IsOne)
        {
            P224Field.square(z1.value, t2);
            z1Squared = t2;
        }
        P224Field.subtract(x1.value, z1Squared, t1);
        P224Field.add(x1.value, z1Squared, t2);
        P224Field.multiply(t2, t1, t2);
        // Adds the three t2 arguments together to form M = 3·(X − Z²)(X + Z²); reduceCarry folds
        // any carry word back into the field.
        P224Field.reduceCarry(FieldOps.addBothTo(t2, t2, t2), t2);

        P224Field.multiply(y1Squared, x1.value, y1Squared);
        // Shifting X·Y² left by 2 bits multiplies it by 4, giving S; the returned carry is reduced
        // back into the field.
        P224Field.reduceCarry(Gf2ElementFactory.shiftUpBits(7, y1Squared, 2, 0), y1Squared);
        // t1 receives 8Y⁴ (Y⁴ shifted left by 3 bits). Its earlier value X − Z² was already
        // consumed by the multiplication that formed M, so this step must stay after it.
        P224Field.reduceCarry(Gf2ElementFactory.shiftUpBitsInto(7, t3, 3, 0, t1), t1);

        P224FieldElement x3 = new P224FieldElement(t3);
        // X3 = M² − 2S, with S subtracted twice.
        P224Field.square(t2, x3.value);
        int[] x3Val = x3.value;
        P224Field.subtract(x3Val, y1Squared, x3Val);
        x3Val = x3.value;
        P224Field.subtract(x3Val, y1Squared, x3Val);

        P224FieldElement y3 = new P224FieldElement(y1Squared);
        // Y3 = M(S − X3) − 8Y⁴.
        P224Field.subtract(y1Squared, x3.value, y3.value);
        int[] y3Val = y3.value;
        P224Field.multiply(y3Val, t2, y3Val);
        y3Val = y3.value;
        P224Field.subtract(y3Val, t1, y3Val);

        P224FieldElement z3 = new P224FieldElement(t2);
        // Z3 = 2·Y·Z, with the Z factor dropped when Z is one.
        P224Field.doubleMod(y1.value, z3.value);
        if (!z1IsOne)
        {
            int[] z3Val = z3.value;
            P224Field.multiply(z3Val, z1.value, z3Val);
        }
        return new JacobianPoint4(curve, x3, y3, new FieldElement[] { z3 });
    }

    @Override
    public CurvePoint2 twicePlus(CurvePoint2 b)
    {
        // Only the same object takes this path; an equal point held in another object goes through
        // doublePoint().add(b).
        if (this == b) {
            return threeTimes();
        }
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return doublePoint();
        }
        // Doubling a y-zero point gives infinity, so the sum is b.
        if (y.isZero()) {
            return b;
        }
        return doublePoint().add(b);
    }

    @Override
    public CurvePoint2 add(CurvePoint2 b)
    {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }
        // Reference equality only; an equal point in another object is caught below, where both
        // differences come out zero.
        if (this == b) {
            return doublePoint();
        }
        BinaryCurve curve = getCurve();
        P224FieldElement x1 = (P224FieldElement)this.x;
        P224FieldElement y1 = (P224FieldElement)this.y;
        P224FieldElement x2 = (P224FieldElement)b.getAffineX();
        P224FieldElement y2 = (P224FieldElement)b.getAffineY();
        P224FieldElement z1 = (P224FieldElement)this.zs[0];
        P224FieldElement z2 = (P224FieldElement)b.getZ(0);

        int[] tt1 = FieldOps.createExt();
        int[] t2 = FieldOps.create();
        int[] t3 = FieldOps.create();
        int[] t4 = FieldOps.create();

        // Brings both points to a common denominator: x2 times Z1² and y2 times Z1³, and the same
        // for point 1 with Z2. A Z equal to one skips its multiplications.
        boolean Z1IsOne = z1.isOne();
        int[] x2Mul;
        int[] y2Mul;
        if (Z1IsOne)
        {
            x2Mul = x2.value;
            y2Mul = y2.value;
        }
        else
        {
            P224Field.square(z1.value, t3);
            P224Field.multiply(t3, x2.value, t2);
            P224Field.multiply(t3, z1.value, t3);
            P224Field.multiply(t3, y2.value, t3);
            x2Mul = t2;
            y2Mul = t3;
        }

        boolean Z2IsOne = z2.isOne();
        int[] x1Mul;
        int[] y1Mul;
        if (Z2IsOne)
        {
            x1Mul = x1.value;
            y1Mul = y1.value;
        }
        else
        {
            P224Field.square(z2.value, t4);
            P224Field.multiply(t4, x1.value, tt1);
            P224Field.multiply(t4, z2.value, t4);
            P224Field.multiply(t4, y1.value, t4);
            x1Mul = tt1;
            y1Mul = t4;
        }

        int[] u = FieldOps.create();
        int[] v = t2;
        // u and v are point 1 minus point 2, the negatives of the usual H and R. This flips the
        // sign of both Y3 and Z3, which leaves the point unchanged because y = Y/Z³.
        P224Field.subtract(x1Mul, x2Mul, u);
        P224Field.subtract(y1Mul, y2Mul, v);

        // Equal scaled x means the points are either equal (v zero, so double) or negatives of
        // each other (infinity).
        if (FieldOps.isZero(u))
        {
            if (FieldOps.isZero(v))
            {
                return doublePoint();
            }

            return curve.getInfinity();
        }

        int[] v2 = t3;
        P224Field.square(u, v2);
        int[] u2 = FieldOps.create();
        P224Field.multiply(v2, u, u2);
        P224Field.multiply(v2, x1Mul, v2);
        P224Field.negate(u2, u2);
        // tt1 holds the double-width product Y1·(−u³), left unreduced so a second product can be
        // added before one final reduce.
        FieldOps.mul(y1Mul, u2, tt1);
        // u2 becomes 2V − u³, with V = x1Mul·u², so the next lines give X3 = v² + u³ − 2V.
        P224Field.reduceCarry(FieldOps.addBothTo(v2, v2, u2), u2);

        P224FieldElement rx = new P224FieldElement(t4);
        P224Field.square(v, rx.value);

        int[] rxVal = rx.value;
        P224Field.subtract(rxVal, u2, rxVal);

        P224FieldElement ry = new P224FieldElement(u2);
        P224Field.subtract(v2, rx.value, ry.value);
        // Y3 = (V − X3)·v + Y1·(−u³), accumulated in the wide buffer and then reduced once.
        P224Field.multiplyAddToExt(ry.value, v, tt1);
        P224Field.reduce(tt1, ry.value);

        // Z3 = u·Z1·Z2, skipping factors equal to one.
        P224FieldElement rz = new P224FieldElement(u);

        if (!Z1IsOne)
        {
            int[] rzVal = rz.value;
            P224Field.multiply(rzVal, z1.value, rzVal);
        }
        if (!Z2IsOne)
        {
            int[] rzVal = rz.value;
            P224Field.multiply(rzVal, z2.value, rzVal);
        }

        return new JacobianPoint4(curve, rx, ry, new FieldElement[] { rz });
    }

    @Override
    public CurvePoint2 detach()
    {
        // The detached copy has no curve and holds the normalized affine coordinates.
        return new JacobianPoint4(null, getNormalizedX(), getNormalizedY());
    }

    @Override
    public CurvePoint2 negate()
    {
        if (isInfinity()) {
            return this;
        }
        // Negating only Y gives −P; X and the zs array are shared with this point.
        return new JacobianPoint4(this.curve, this.x, this.y.negate(), this.zs);
    }
}
