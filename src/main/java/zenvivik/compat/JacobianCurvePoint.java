/*
 * Implements doubling, addition, negation and y-recovery for points on a binary curve, each stored
 * as x, a second coordinate y from which the real y is derived, and one z. A zero x marks a
 * special point that each method handles on its own, and several results with a zero x are built
 * with the curve's b as the second coordinate. twicePlus falls back on twice and add, and add
 * falls back on twice. add also normalizes this point when b has a zero x.
 */
package zenvivik.compat;

public class JacobianCurvePoint extends CurvePoint2.ProjectivePointBase {
    public JacobianCurvePoint(BinaryCurve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public JacobianCurvePoint(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public CurvePoint2 twice() {
        if (isInfinity()) {
            return this;
        }
        BinaryCurve curve = getCurve();
        FieldElement A = x;
        // A point with zero x doubles to infinity.
        if (A.isZero()) {
            return curve.getInfinity();
        }
        FieldElement X1Z1 = y;
        FieldElement Z1 = zs[0];

        // When z is one, W, t3 and t5 reuse existing values instead of squaring or multiplying,
        // which saves field operations.
        boolean calcW = Z1.isOne();
        FieldElement W = calcW ? Z1 : Z1.square();

        FieldElement t1 = calcW ? X1Z1.square().add(X1Z1) : X1Z1.add(Z1).multiply(X1Z1);
        // A zero t1 yields the zero-x special point, returned with b as its second coordinate
        // instead of being computed further.
        if (t1.isZero()) {
            return new JacobianCurvePoint(curve, t1, curve.getB());
        }

        FieldElement t2 = t1.square();
        FieldElement t3 = calcW ? t1 : t1.multiply(W);
        FieldElement t4 = X1Z1.add(A).square();
        FieldElement t5 = calcW ? Z1 : W.square();
        FieldElement X = t4.add(t1).add(W).multiply(t4).add(t5).add(t2).add(t3);

        return new JacobianCurvePoint(curve, t2, X, new FieldElement[] {t3});
    }

    @Override
    public CurvePoint2 twicePlus(CurvePoint2 b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return twice();
        }
        BinaryCurve curve = getCurve();
        FieldElement A = this.x;
        // Doubling a zero-x point gives infinity, so twice this plus b is just b.
        if (A.isZero()) {
            return b;
        }
        FieldElement x2 = b.getRawXCoord();
        FieldElement Z2 = b.getZCoord(0);

        // The mixed formulas below need b to have z equal to one and a nonzero x; otherwise the
        // general double-then-add path is taken.
        if (x2.isZero() || !Z2.isOne()) {
            return twice().add(b);
        }

        FieldElement x1 = y, z1 = zs[0];
        FieldElement y2 = b.getRawYCoord();

        FieldElement A4 = A.square();
        FieldElement T1 = x1.square();
        FieldElement T2 = z1.square();

        FieldElement T3 = T1.add(x1.multiply(z1));
        FieldElement T4 = y2.addOne();
        FieldElement L2 = T4.multiply(T2).add(T1).multiplyPlusProduct(T3, A4, T2);
        FieldElement X2T2 = x2.multiply(T2);
        FieldElement L1 = X2T2.add(T3);
        FieldElement X3 = L1.square();
        // A zero X3 returns b doubled when L2 is also zero, and infinity otherwise.
        if (X3.isZero()) {
            return L2.isZero() ? b.twice() : curve.getInfinity();
        }

        if (L2.isZero()) {
            return new JacobianCurvePoint(curve, L2, curve.getB());
        }

        FieldElement l2l1 = L2.square().multiply(X2T2);
        FieldElement l4 = L2.multiply(X3).multiply(T2);
        FieldElement l5 = L2.add(X3).square().multiplyPlusProduct(T3, T4, l4);

        return new JacobianCurvePoint(curve, l2l1, l5, new FieldElement[] {l4});
    }

    @Override
    public CurvePoint2 add(CurvePoint2 b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }

        BinaryCurve curve = getCurve();
        FieldElement X1 = this.x;
        FieldElement X2 = b.getRawXCoord();
        // Past this check only b can have a zero x. Two zero-x points sum to infinity, and a
        // zero-x this is handled by swapping the operands so that b is the zero-x one.
        if (X1.isZero()) {
            if (X2.isZero()) {
                return curve.getInfinity();
            }
            return b.add(this);
        }

        FieldElement Y1 = this.y, Z1 = this.zs[0];
        FieldElement Y2 = b.getRawYCoord(), Z2 = b.getZCoord(0);

        // Multiplying each side by the other point's z puts both x values and both second
        // coordinates over a common scale. The multiply is skipped when that z is one.
        boolean Z1IsOne = Z1.isOne();
        FieldElement U2 = X2, S2 = Y2;
        if (!Z1IsOne) {
            U2 = U2.multiply(Z1);
            S2 = S2.multiply(Z1);
        }

        boolean Z2IsOne = Z2.isOne();
        FieldElement U1 = X1, S1 = Y1;
        if (!Z2IsOne) {
            U1 = U1.multiply(Z2);
            S1 = S1.multiply(Z2);
        }

        FieldElement A = S1.add(S2);
        FieldElement B = U1.add(U2);
        // A zero B means the x values are equal. If A is zero as well the point is doubled; any
        // other A gives infinity.
        if (B.isZero()) {
            return A.isZero() ? twice() : curve.getInfinity();
        }

        FieldElement X3, Y3, Z3;
        // With a zero-x b, this point is normalized and affine formulas are used, so the result
        // gets z set to one.
        if (X2.isZero()) {
            CurvePoint2 V = normalize();
            FieldElement vX = V.getAffineXCoord();
            FieldElement vY = V.getAffineYCoord();

            FieldElement C = vY.add(Y2).divide(vX);
            FieldElement L = C.square().add(C).add(vX);
            if (L.isZero()) {
                return new JacobianCurvePoint(curve, L, curve.getB());
            }

            X3 = L;
            Y3 = C.multiply(vX.add(L)).add(L).add(vY).divide(L).add(L);
            Z3 = curve.fromBigInteger(LimitValues.ONE);
        } else {
            FieldElement C = B.square();
            FieldElement W = A.multiply(U1);
            FieldElement D = A.multiply(U2);
            X3 = W.multiply(D);
            if (X3.isZero()) {
                return new JacobianCurvePoint(curve, X3, curve.getB());
            }

            FieldElement R = A.multiply(C);
            if (!Z2IsOne) {
                R = R.multiply(Z2);
            }

            FieldElement RX12 = D.add(C);
            FieldElement T = Y1.add(Z1);
            Y3 = RX12.squarePlusProduct(R, T);

            Z3 = Z1IsOne
                    ? R
                    : R.multiply(Z1);
        }

        return new JacobianCurvePoint(curve, X3, Y3, new FieldElement[] {Z3});
    }

    @Override
    public CurvePoint2 detach() {
        // The copy has normalized x and y and no curve reference.
        return new JacobianCurvePoint(null, getNormalizedXCoord(), getNormalizedYCoord());
    }

    @Override
    public boolean getCompressionYTilde() {
        FieldElement  x = getRawXCoord();
        // A zero x always gives false. Otherwise the result says whether the lowest bits of raw y
        // and raw x differ.
        if (x.isZero()) {
            return false;
        } else {
            FieldElement fbe = getRawYCoord();

            return fbe.testBitZero()
                    != x.testBitZero();
        }
    }

    @Override
    public FieldElement getYCoord() {
        FieldElement fbe1 = x;
        FieldElement fbe2 = y;

        // Infinity and zero-x points return the stored second coordinate unchanged.
        if (isInfinity() || fbe1.isZero()) {
            return fbe2;
        }

        // The returned y is computed as (y + x)·x, then divided by z only when z is not one.
        FieldElement fbe3 = fbe2.add(fbe1).multiply(fbe1);
        FieldElement k = zs[0];
        if (!k.isOne()) {
            fbe3 = fbe3.divide(k);
        }

        return fbe3;
    }

    @Override
    public CurvePoint2 negate() {
        if (isInfinity()) {
            return this;
        }
        FieldElement A = x;
        // A zero-x point is its own negative, so it is returned unchanged.
        if (A.isZero()) {
            return this;
        }

        // (X, Y + Z, Z)
        FieldElement Y = y;
        FieldElement Z = zs[0];
        return new JacobianCurvePoint(curve, A, Y.add(Z), new FieldElement[] {Z});
    }
}
