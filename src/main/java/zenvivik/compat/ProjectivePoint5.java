/*
 * Implements doubling, addition, negation and y recovery for points whose stored y is not the
 * affine y: getYCoord recovers it as (Y + X)·X / Z, and negate adds Z to the stored y. The point
 * with x zero is special throughout. It is its own negative, doubles to infinity and keeps a plain
 * y, and it is rebuilt as (0, √b) whenever a result's x comes out zero. twicePlus falls back to
 * doublePoint().add(b) unless b is normalized with nonzero x. add switches to affine arithmetic
 * when b has x zero.
 */
package zenvivik.compat;

/**
* Curve point in projective coordinates.
*/
public class ProjectivePoint5
 extends CurvePoint2.ProjectivePointBase
{
	/**
	* Base constructor.
	* @param curve the curve that this point is on.
	* @param x affine x co-ordinate.
	* @param y affine y co-ordinate.
	*/
	public ProjectivePoint5(BinaryCurve curve, FieldElement x, FieldElement y)
	{
	    super(curve, x, y);
	}

	public ProjectivePoint5(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs)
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

	    FieldElement X1 = this.x;
	    // A point with x zero doubles to infinity.
	    if (X1.isZero()) {
	    	return curve.getInfinity();
	    }

	    FieldElement Y1 = this.y, Z1 = zs[0];
	    boolean Z1IsOne = Z1.isOne();

	    // T = Y·Z and Z², both skipped when Z is one.
	    FieldElement T = Z1IsOne? Y1: Y1.multiply(Z1);
	    FieldElement Z1Squared = Z1IsOne? Z1: Z1.square();
	    FieldElement aCoefficient = curve.getA();
	    FieldElement aZ1Squared = !Z1IsOne ? aCoefficient.multiply(Z1Squared) : aCoefficient;
	    // U = Y² + T + a·Z²; zero here means the doubled point has x zero.
	    FieldElement U = Y1.square().add(T).add(aZ1Squared);

	    if (U.isZero()) {
	    	// That result is rebuilt directly as (0, √b).
	    	return new ProjectivePoint5(curve, U, curve.getB().sqrt());
	    }

	    FieldElement U2 = U.square();
	    // TU = U·Z² becomes the new Z, reusing U when Z is one; the new x is U².
	    FieldElement TU = Z1IsOne ? U : U.multiply(Z1Squared);

	    FieldElement X1Z1 = !Z1IsOne ? X1.multiply(Z1) : X1;
	    FieldElement ZZZ1 = X1Z1.squarePlusProduct(U, T).add(U2).add(TU);

	    return new ProjectivePoint5(curve, U2, ZZZ1, new FieldElement[] { TU });
	}

	@Override
	public CurvePoint2 twicePlus(CurvePoint2 b)
	{
	    if (isInfinity()) return b;
	    if (b.isInfinity()) return doublePoint();

	    BinaryCurve curve = getCurve();
	    FieldElement X1 = this.x;
	    // Doubling this x-zero point gives infinity, so the result is b.
	    if (X1.isZero()) return b;

	    FieldElement X2 = b.getRawX(), Z2 = b.getZ(0);
	    // The combined formula needs b normalized (Z2 one) with nonzero x; any other b goes
	    // through doublePoint().add(b).
	    if (!X2.isZero() && Z2.isOne())
	    {
	        FieldElement Y1 = this.y, Z1 = zs[0];
	        FieldElement Y2 = b.getRawY();

	        FieldElement X1Squared = X1.square();
	        FieldElement Y1Squared = Y1.square();
	        FieldElement Z1Squared = Z1.square();
	        FieldElement Y1Z1 = Y1.multiply(Z1);

	        FieldElement T = curve.getA().multiply(Z1Squared).add(Y1Squared).add(Y1Z1);
	        FieldElement Y2Plus1 = Y2.addOne();
	        FieldElement A = curve.getA().add(Y2Plus1).multiply(Z1Squared).add(Y1Squared).multiplyPlusProduct(T, X1Squared, Z1Squared);
	        FieldElement X2Z1Squared = X2.multiply(Z1Squared);
	        FieldElement B = X2Z1Squared.add(T).square();

	        // B zero with A zero returns b doubled, and B zero alone returns infinity, mirroring
	        // the equal and opposite cases in add.
	        if (B.isZero())
	        {
	            if (A.isZero()) {
	                return b.doublePoint();
	            }
	            return curve.getInfinity();
	        }
	        // A zero gives a result with x zero, rebuilt as (0, √b).
	        if (A.isZero())
	        {
	            return new ProjectivePoint5(curve, A, curve.getB().sqrt());
	        }

	        FieldElement X3 = A.square().multiply(X2Z1Squared);
	        FieldElement Z3 = A.multiply(B).multiply(Z1Squared);
	        FieldElement Y3 = A.add(B).square().multiplyPlusProduct(T, Y2Plus1, Z3);

	        return new ProjectivePoint5(curve, X3, Y3, new FieldElement[] { Z3 });
	    }

	    return doublePoint().add(b);
	}

	@Override
	public CurvePoint2 add(CurvePoint2 b)
	{
	    if (isInfinity()) return b;
	    if (b.isInfinity()) return this;

	    BinaryCurve curve = getCurve();

	    FieldElement X1 = this.x, X2 = b.getRawX();
	    // An x-zero point on the left is moved to the right operand so the X2-zero branch handles
	    // it; two x-zero points sum to infinity, since that point is its own negative.
	    if (X1.isZero())
	    {
	        if (X2.isZero()) {
	        	return curve.getInfinity();
	        }

	        return b.add(this);
	    }

	    FieldElement Y1 = this.y, Z1 = zs[0];
	    FieldElement Y2 = b.getRawY(), Z2 = b.getZ(0);
	    boolean Z1IsOne = Z1.isOne();

	    // Cross-multiplies by the other point's Z so both share a denominator; a Z of one skips
	    // its multiplications.
	    FieldElement T1 = Y2, L2 = X2;

	    if (!Z1IsOne)
	    {
	        L2 = L2.multiply(Z1);
	        T1 = T1.multiply(Z1);
	    }
	    boolean Z2IsOne = Z2.isOne();
	    FieldElement T2 = Y1, L1 = X1;

	    if (!Z2IsOne)
	    {
	        L1 = L1.multiply(Z2);
	        T2 = T2.multiply(Z2);
	    }

	    FieldElement L3 = T2.add(T1);
	    FieldElement T3 = L1.add(L2);
	    // T3 zero means equal scaled x: equal points (L3 zero) go to doublePoint, and opposite
	    // points give infinity.
	    if (T3.isZero())
	    {
	        if (L3.isZero()) {
	        	return doublePoint();
	        }

	        return curve.getInfinity();
	    }
	    FieldElement X3, Y3, Z3;
	    // With b at x zero, this point is normalized and the sum is computed in affine form with
	    // slope L = (y1 + y2) / x1, so Z3 is one.
	    if (X2.isZero())
	    {
	        CurvePoint2 point = normalize();
	        FieldElement others = point.getAffineX();
	        FieldElement aaY = point.getAffineY();

	        FieldElement L = aaY.add(Y2).divide(others);
	        X3 = L.square().add(L).add(others).add(curve.getA());
	        // A zero x result is rebuilt as (0, √b).
	        if (X3.isZero())
	        {
	            return new ProjectivePoint5(curve, X3, curve.getB().sqrt());
	        }

	        Y3 = L.multiply(others.add(X3)).add(X3).add(aaY).divide(X3).add(X3);
	        Z3 = curve.fromBigInteger(LimitValues.ONE);
	    }
	    else
	    {
	        FieldElement T3Squared = T3.square();
	        FieldElement L3L1 = L3.multiply(L1);
	        FieldElement L3L2 = L3.multiply(L2);

	        // X3 = L3²·L1·L2; a zero product means the sum has x zero.
	        X3 = L3L1.multiply(L3L2);
	        if (X3.isZero())
	        {
	            return new ProjectivePoint5(curve, X3, curve.getB().sqrt());
	        }

	        // Z = L3·T3², times Z2 when that is not one; Z3 then adds the Z1 factor.
	        FieldElement Z = L3.multiply(T3Squared);
	        if (!Z2IsOne)
	        {
	            Z = Z.multiply(Z2);
	        }

	        Y3 = L3L2.add(T3Squared).squarePlusProduct(Z, Y1.add(Z1));
	        Z3 = !Z1IsOne ? Z.multiply(Z1) : Z;
	    }

	    return new ProjectivePoint5(curve, X3, Y3, new FieldElement[] { Z3 });
	}

	@Override
	public CurvePoint2 detach()
	{
	    return new ProjectivePoint5(null, getNormalizedX(), getNormalizedY());
	}

	@Override
	public boolean getCompressionYTilde()
	{
		FieldElement x = getRawX();
		// The x-zero point always compresses to false; otherwise the bit says whether the low bits
		// of raw y and x differ.
		if (x.isZero()) return false;

		return getRawY().testBitZero() != x.testBitZero();
	}

	@Override
	public FieldElement getYCoord()
	{
		FieldElement X = this.x, Y = this.y;

		// Infinity and the x-zero point keep a plain y; otherwise y = (Y + X)·X, divided by Z
		// unless Z is one.
		if (isInfinity() || X.isZero()) {
			return Y;
		}

		Y = Y.add(X).multiply(X);

		FieldElement Z = zs[0];
		if (!Z.isOne())
		{
			Y = Y.divide(Z);
		}

		return Y;
	}

	@Override
	public CurvePoint2 negate()
	{
		if (isInfinity()) {
	        return this;
	    }

		FieldElement X = this.x;
	    // The x-zero point is its own negative.
	    if (X.isZero()) {
	    	return this;
	    }

	    FieldElement Y = this.y, Z = zs[0];
	    // Negation adds Z to the stored y and keeps X and Z.
	    return new ProjectivePoint5(curve, X, Y.add(Z), new FieldElement[] { Z });
	}

}
