/*
 * Implements point arithmetic in Jacobian coordinates (X, Y, Z), whose affine point is (X/Z²,
 * Y/Z³), on 256-bit limb arrays reduced modulo p through FieldMath256. twice and add carry the
 * formulas on P256FieldElement2 coordinates and reuse their scratch arrays as the result
 * coordinates, while threeTimes and twicePlus combine doublePoint with add. Each operation first
 * handles infinity and, where doubling is involved, a zero y. After those checks the formulas only
 * see finite points. Coordinates are cast to P256FieldElement2, so any other FieldElement type
 * throws ClassCastException.
 */
package zenvivik.compat;

public class ECPointProjective extends CurvePoint2.AbstractPoint {

    public ECPointProjective(BinaryCurve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public ECPointProjective(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs)
    {
        super(curve, x, y, zs);
    }

    @Override
    public CurvePoint2 threeTimes()
    {
        if (this.isInfinity())
        {
            return this;
        }

        FieldElement Y1 = this.y;
        // With y zero the double is infinity, so 3P = 2P + P reduces to P itself.
        if (Y1.isZero())
        {
            return this;
        }

        return this.doublePoint().add(this);
    }

    // Point doubling in Jacobian coordinates.
    @Override
    public CurvePoint2 twice()
    {
        if (this.isInfinity())
        {
            return this;
        }

        BinaryCurve curve = getCurve();

        P256FieldElement2 Y1 = (P256FieldElement2) this.y;
        // A zero Y means a vertical tangent, so the double is the point at infinity.
        if (Y1.isZero())
        {
            return curve.getInfinity();
        }


        P256FieldElement2 X1 = (P256FieldElement2) this.x;
        P256FieldElement2 Z1 = (P256FieldElement2) this.zs[0];

        // t2 ends as Y1² and t3 as Y1⁴. t3, t2 and t1 are later wrapped as X3, Y3 and Z3, so each
        // result coordinate gets its own array.
        int[] t0   = Nat256.create();
        int[] t1   = Nat256.create();
        int[] t2   = Nat256.create();
        FieldMath256.squareModP(Y1.limbs, t2);
        int[] t3   = Nat256.create();
        FieldMath256.squareModP(t2, t3);
        boolean Z1IsOne = Z1.isOne();
        // When Z1 is one, Z1² is one as well, so Z1's own limbs are used as Z1² and both the
        // squaring and the final multiply by Z1 are skipped.
        int[] Z1Squared = Z1.limbs;

        if (!Z1IsOne)
        {
            int[] t5 = t1;

            FieldMath256.squareModP(Z1Squared, t5);
            Z1Squared = t5;
        }
        // M = 3·(X1 − Z1²)·(X1 + Z1²) = 3·X1² − 3·Z1⁴, the doubling slope numerator for curve
        // coefficient a = −3. t0 holds the difference, and t1 holds the sum, then the product.
        FieldMath256.subtractModP(X1.limbs, Z1Squared, t0);
        FieldMath256.addModP(X1.limbs, Z1Squared, t1);
        FieldMath256.multiplyModP(t1, t0, t1);
        // The slope needs three times that product: t1 + t1 is added onto t1 itself.
        FieldMath256.reduceCarryP(Gf2ElementFactory.addBothTo(8, t1, t1, t1), t1);
        // S = 4·X1·Y1²: t2 becomes X1·Y1² and is then shifted up two bits, that is multiplied by
        // 4, with reduceCarryP bringing it back below p.
        FieldMath256.multiplyModP(t2, X1.limbs, t2);
        FieldMath256.reduceCarryP(Gf2ElementFactory.shiftUpBits(8, t2, 2, 0), t2);
        // t0 = 8·Y1⁴ is t3 shifted up three bits, after which t3 is free to hold X3.
        FieldMath256.reduceCarryP(Gf2ElementFactory.shiftUpBitsInto(8, t3, 3, 0, t0), t0);

        P256FieldElement2 X3 = new P256FieldElement2(t3);

        // X3 = M² − 2·S, subtracting S twice instead of forming 2·S.
        FieldMath256.squareModP(t1, X3.limbs);
        FieldMath256.subtractModP(X3.limbs, t2, X3.limbs);
        FieldMath256.subtractModP(X3.limbs, t2, X3.limbs);


        P256FieldElement2 Y3 = new P256FieldElement2(t2);
        // Y3 = M·(S − X3) − 8·Y1⁴.
        FieldMath256.subtractModP(t2, X3.limbs, Y3.limbs);
        FieldMath256.multiplyModP(Y3.limbs, t1, Y3.limbs);
        FieldMath256.subtractModP(Y3.limbs, t0, Y3.limbs);

        P256FieldElement2 Z3 = new P256FieldElement2(t1);
        // Z3 = 2·Y1·Z1.
        FieldMath256.doubleModP(Y1.limbs, Z3.limbs);
        if (!Z1IsOne)
        {
            FieldMath256.multiplyModP(Z3.limbs, Z1.limbs, Z3.limbs);
        }

        return new ECPointProjective(curve, X3, Y3, new FieldElement[]{ Z3 });
    }


    @Override
    public CurvePoint2 twicePlus(CurvePoint2 other){
        // Computes 2·this + other: the same reference goes through threeTimes (3P), and y zero makes
        // 2·this infinity, leaving other.
        if (this == other)
        {
            return threeTimes();
        }

        if (this.isInfinity())
        {
            return other;
        }

        if (other.isInfinity())
        {
            return doublePoint();
        }

        FieldElement Y1 = this.y;
        if (Y1.isZero())
        {
            return other;
        }

        return doublePoint().add(other);


    }


    // Point addition in Jacobian coordinates.
    @Override
    public CurvePoint2 add(CurvePoint2 another){


        if (this.isInfinity())
        {
            return another;
        }

        if (another.isInfinity())
        {
            return this;
        }

        // The same reference is doubled directly, because the chord formulas below would reach H =
        // 0.
        if (this == another)
        {
            return doublePoint();
        }



        BinaryCurve curve  = this.getCurve();
        P256FieldElement2 X1  = (P256FieldElement2) this.x;
        P256FieldElement2 Y1  = (P256FieldElement2) this.y;
        P256FieldElement2 X2  = (P256FieldElement2) another.getRawX();
        P256FieldElement2 Y2  = (P256FieldElement2) another.getRawY();
        P256FieldElement2 Z1  = (P256FieldElement2) this.zs[0];
        P256FieldElement2 Z2  = (P256FieldElement2) another.getZCoord(0);


        // t1 is double width because it later holds the unreduced product S1·(−H³), which Y3
        // accumulates into.
        int[] t1   = Nat256.createExt();
        int[] t2   = Nat256.create();
        int[] t3   = Nat256.create();
        int[] t4   = Nat256.create();
        boolean Z1IsOne  = Z1.isOne();
        int[] U2      = X2.limbs;
        int[] S2      = Y2.limbs;
        // Both points go to a common denominator: U2 = X2·Z1² and S2 = Y2·Z1³, skipped when Z1 is
        // one. The next block forms U1 = X1·Z2² and S1 = Y1·Z2³ the same way.
        if (!Z1IsOne)
        {
            int[] t6      = t3;

            FieldMath256.squareModP(Z1.limbs, t6);
            FieldMath256.multiplyModP(t6, X2.limbs, t2);
            FieldMath256.multiplyModP(t6, Z1.limbs, t6);
            FieldMath256.multiplyModP(t6, Y2.limbs, t6);
            U2 = t2;
            S2 = t6;
        }
        boolean Z2IsOne  = Z2.isOne();
        int[] U1      = X1.limbs;
        int[] S1      = Y1.limbs;
        if (!Z2IsOne)
        {


            int[] t6      = t4;
            FieldMath256.squareModP(Z2.limbs, t6);
            FieldMath256.multiplyModP(t6, X1.limbs, t1);
            FieldMath256.multiplyModP(t6, Z2.limbs, t6);
            FieldMath256.multiplyModP(t6, Y1.limbs, t6);
            S1=t6;
            U1=t1;
        }

        int[] H  = Nat256.create();
        // H = U1 − U2, and R = S1 − S2 goes in t2. A zero H means equal x: if R is also zero the
        // points are equal and are doubled, otherwise they are negatives and the sum is infinity.
        FieldMath256.subtractModP(U1, U2, H);
        FieldMath256.subtractModP(S1, S2, t2);
        if (Nat256.isZero(H))
        {
            if (Nat256.isZero(t2))
            {
                return doublePoint();
            }
            return curve.getInfinity();
        }
        FieldMath256.squareModP(H, t3);

        int[] t5   =Nat256.create();
        // t5 = H³ and t3 = U1·H². Negating t5 lets S1·(−H³) stay in t1 unreduced until Y3 is
        // finished.
        FieldMath256.multiplyModP(t3, H, t5);
        FieldMath256.multiplyModP(t3, U1, t3);
        FieldMath256.negateModP(t5, t5);
        Nat256.mul(S1, t5, t1);
        // t5 = 2·U1·H² - H³: both copies of t3 are added onto -H³, which X3 and Y3 need.
        FieldMath256.reduceCarryP(Gf2ElementFactory.addBothTo(8, t3, t3, t5), t5);


        P256FieldElement2 X3 = new P256FieldElement2(t4);
        // X3 = R² − (2·U1·H² − H³) = R² + H³ − 2·U1·H².
        FieldMath256.squareModP(t2, X3.limbs);
        FieldMath256.subtractModP(X3.limbs, t5, X3.limbs);


        P256FieldElement2 Y3 = new P256FieldElement2(t5);
        // Y3 = R·(U1·H² − X3) − S1·H³: the product with R is added into the wide t1, and the sum
        // is reduced once.
        FieldMath256.subtractModP(t3, X3.limbs, Y3.limbs);
        FieldMath256.multiplyAddToExt(Y3.limbs, t2, t1);
        FieldMath256.reduceProductP(t1, Y3.limbs);

        // Z3 = H·Z1·Z2, skipping either factor that is one; H's array becomes Z3's limbs.
        P256FieldElement2 Z3 = new P256FieldElement2(H);
        if (!Z1IsOne)
        {
            FieldMath256.multiplyModP(Z3.limbs, Z1.limbs, Z3.limbs);
        }
        if (!Z2IsOne)
        {
            FieldMath256.multiplyModP(Z3.limbs, Z2.limbs, Z3.limbs);
        }


        FieldElement[] zs =new FieldElement[]{Z3};

        return new ECPointProjective(curve, X3, Y3, zs );

    }

    @Override
    public CurvePoint2 detach(){
        // Builds a point with no curve and no z-coordinates from getX and getY.
        return new ECPointProjective(null, getX(), getY());
    }


    @Override
    public CurvePoint2 negate() {
        if (isInfinity())
        {
            return this;
        }
        // Only y is negated; x and the z array pass through as they are.
        return new ECPointProjective(curve, x, y.negate(),  zs);
    }
}
