/*
 * Doubles, adds, triples and negates points stored as x, y and one z coordinate, using
 * P256FieldElement limb arrays through FieldArith and Nat256. twice and add work in a few scratch
 * arrays that are then wrapped directly as the new point's coordinates, so the order in which
 * scratch values are read and overwritten matters. threeTimes and twicePlus build on twice and
 * add, and they handle infinity and a zero y before any arithmetic.
 */
package zenvivik.compat;

public class ProjectivePoint extends CurvePoint2.AbstractPoint {
    public ProjectivePoint(BinaryCurve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public ProjectivePoint(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public CurvePoint2 threeTimes() {
        // Infinity and a point whose y is zero are returned unchanged; any other point is computed
        // as twice() plus this, which allocates new points.
        if (isInfinity()) {
            return this;
        }

        FieldElement y1 = this.y;
        // When y is zero, twice() returns infinity, so three times the point is the point itself.
        if (y1.isZero()) {
            return this;
        }

        return twice().add(this);
    }

    @Override
    public CurvePoint2 twice() {
        if (isInfinity()) {
            return this;
        }
    
        BinaryCurve curve = getCurve();

        P256FieldElement Y1 = (P256FieldElement) this.y;
        // A zero y gives a vertical tangent, so the double is the point at infinity.
        if (Y1.isZero()) {
            return curve.getInfinity();
        }

        P256FieldElement X1 = (P256FieldElement) this.x;
        P256FieldElement Z1 = (P256FieldElement) this.zs[0];

        int[] t1 = Nat256.create();
        int[] t2 = Nat256.create();
        int[] t3 = Nat256.create();
        int[] t4 = Nat256.create();

        // t3 = Y1^2 and t4 = Y1^4. Both are consumed below before t3 and t4 become the new point's
        // storage.
        FieldArith.square(Y1.limbs, t3);
        FieldArith.square(t3, t4);

        boolean Z1IsOne = Z1.isZero();
        int[] z1Limbs = Z1.limbs;
        // When Z1IsOne is set, Z1.limbs is used as is instead of its square, and the final
        // multiply of Z3 by Z1 is skipped as well.
        if (!Z1IsOne) {
            FieldArith.square(z1Limbs, t2);
            z1Limbs = t2;
        }

        // t1 and t2 become X1 minus and X1 plus that value. addBothTo then scales their product,
        // and reduce32 folds back the overflow word it returns.
        FieldArith.subtract(X1.limbs, z1Limbs, t1);
        FieldArith.add(X1.limbs, z1Limbs, t2);
        FieldArith.multiply(t2, t1, t2);
        FieldArith.reduce32(Gf2ElementFactory.addBothTo(8, t2, t2, t2), t2);

        FieldArith.multiply(t3, X1.limbs, t3);
        FieldArith.reduce32(Gf2ElementFactory.shiftLeftBits(8, t3, 2, 0), t3);

        // t1 is rebuilt from Y1^4 in t4. This must happen before X3 takes over t4 as its storage.
        FieldArith.reduce32(Gf2ElementFactory.shiftLeftBitsAdd(8, t4, 3, 0, t1), t1);

        P256FieldElement X3 = new P256FieldElement(t4);
        FieldArith.square(t2, X3.limbs);
        FieldArith.subtract(X3.limbs, t3, X3.limbs);
        FieldArith.subtract(X3.limbs, t3, X3.limbs);

        // Y3 reuses t3: t3 - X3 is read and written in place, then multiplied by t2, and t1 is
        // subtracted.
        P256FieldElement Y3 = new P256FieldElement(t3);
        FieldArith.subtract(t3, X3.limbs, Y3.limbs);
        FieldArith.multiply(Y3.limbs, t2, Y3.limbs);
        FieldArith.subtract(Y3.limbs, t1, Y3.limbs);

        // Z3 takes over t2 only after t2's last read. Z3 = 2*Y1, multiplied by Z1 unless Z1IsOne
        // is set.
        P256FieldElement Z3 = new P256FieldElement(t2);
        FieldArith.add(Y1.limbs, Y1.limbs, Z3.limbs);
        if (!Z1IsOne) {
            FieldArith.multiply(Z3.limbs, Z1.limbs, Z3.limbs);
        }

        return new ProjectivePoint(curve, X3, Y3, new FieldElement[]{Z3});
    }

    @Override
    public CurvePoint2 twicePlus(CurvePoint2 othe) {
        if (this == othe) {
            return threeTimes();
        }
        if (isInfinity()) {
            return othe;
        }
        if (othe.isInfinity()) {
            return twice();
        }

        // With y zero, twice() is infinity, so 2P + Q reduces to Q.
        if (y.isZero()) {
            return othe;
        }

        return twice().add(othe);
    }

    @Override
    public CurvePoint2 add(CurvePoint2 b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }
        if (this == b) {
            return twice();
        }

        BinaryCurve curve = getCurve();

        P256FieldElement X1 = (P256FieldElement)x;
        P256FieldElement Y1 = (P256FieldElement)y;
        P256FieldElement X2 = (P256FieldElement)b.getX();
        P256FieldElement Y2 = (P256FieldElement)b.getY();

        P256FieldElement Z1 = (P256FieldElement)zs[0];
        P256FieldElement Z2 = (P256FieldElement)b.getZCoord(0);

        int[] tt1 = Nat256.createExt();
        int[] t2 = Nat256.create();
        int[] t3 = Nat256.create();
        int[] t4 = Nat256.create();

        boolean Z1IsOne = Z1.isZero();
        int[] U2, S2;
        // U2 and S2 are X2 and Y2 scaled by Z1^2 and Z1^3 unless Z1IsOne is set; U1 and S1
        // likewise use Z2.
        if (Z1IsOne) {
            U2 = X2.limbs;
            S2 = Y2.limbs;
        } else {
            FieldArith.square(Z1.limbs, t3);
            FieldArith.multiply(t3, X2.limbs, t2);
            FieldArith.multiply(t3, Z1.limbs, t3);
            FieldArith.multiply(t3, Y2.limbs, t3);
            U2 = t2;
            S2 = t3;
        }

        boolean Z2IsOne = Z2.isZero();
        int[] U1, S1;
        if (Z2IsOne) {
            U1 = X1.limbs;
            S1 = Y1.limbs;
        } else {
            FieldArith.square(Z2.limbs, t4);
            FieldArith.multiply(t4, X1.limbs, tt1);
            FieldArith.multiply(t4, Z2.limbs, t4);
            FieldArith.multiply(t4, Y1.limbs, t4);
            // tt1 and t4 may now hold U1 and S1. Both are read before the wide product overwrites
            // tt1 and before t4 becomes X3's storage.
            U1 = tt1;
            S1 = t4;
        }

        final int[] H = Nat256.create();
        FieldArith.subtract(U1, U2, H);
        FieldArith.subtract(S1, S2, t2);

        // Equal x with equal y is a doubling; equal x with different y means the points are
        // negatives of each other, giving infinity.
        if (Nat256.isZero(H)) {
            if (Nat256.isZero(t2)) {
                return twice();
            }
            return curve.getInfinity();
        }

        FieldArith.square(H, t3);
        int[] G = Nat256.create();
        FieldArith.multiply(t3, H, G);
        FieldArith.multiply(t3, U1, t3);

        FieldArith.negate(G, G);
        // tt1 = S1*(-H^3) in double width. G is then rebuilt from -H^3 and t3 = U1*H^2 through
        // addBothTo, and reduce32 folds the overflow word.
        Nat256.mul(S1, G, tt1);
        FieldArith.reduce32(Gf2ElementFactory.addBothTo(8, t3, t3, G), G);

        P256FieldElement X3 = new P256FieldElement(t4);
        FieldArith.square(t2, X3.limbs);
        FieldArith.subtract(X3.limbs, G, X3.limbs);

        P256FieldElement Y3 = new P256FieldElement(G);
        FieldArith.subtract(t3, X3.limbs, Y3.limbs);
        FieldArith.multiplyAddToExt(Y3.limbs, t2, tt1);
        FieldArith.reduce(tt1, Y3.limbs);

        // Z3 = H * Z1 * Z2, skipping each factor whose IsOne flag is set.
        P256FieldElement Z3 = new P256FieldElement(H);
        if (!Z1IsOne) {
            FieldArith.multiply(Z3.limbs, Z1.limbs, Z3.limbs);
        }
        if (!Z2IsOne) {
            FieldArith.multiply(Z3.limbs, Z2.limbs, Z3.limbs);
        }

        return new ProjectivePoint(curve, X3, Y3, new FieldElement[] { Z3 });
    }

    @Override
    public CurvePoint2 detach() {
        return new ProjectivePoint(null, getAffineX(), getAffineY());
    }

    @Override
    public CurvePoint2 negate()
    {
        if (this.isInfinity())
        {
            return this;
        }

        // Keeps x and the same zs array and negates only y.
        return new ProjectivePoint(curve, x, y.negate(), zs);
    }
}
