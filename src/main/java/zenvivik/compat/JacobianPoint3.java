/*
 * Implements doubling, addition, combined double-and-add, negation and y recovery for points on a
 * binary curve. The stored y is the lambda value described below, and the single Z lives in zs[0].
 * Each operation first settles infinity and zero-x cases, then works on raw projective values;
 * divide is called only in the zero-x branch of add and in getYCoord. Results are always new
 * JacobianPoint3 instances, and when a result's x is zero it is built as the point (0, curve b).
 */
package zenvivik.compat;

/**
 * Point on a binary curve kept in lambda-projective form: the y field holds
 * lambda = x + y/x, which getYCoord() turns back into the affine y.
 */
public class JacobianPoint3
	extends CurvePoint2.ProjectivePointBase
{
	public JacobianPoint3(BinaryCurve curve,
						  FieldElement X,
						  FieldElement Y)
	{
		super(curve, X, Y);
	}

	public JacobianPoint3(BinaryCurve curve,
						  FieldElement X,
						  FieldElement Y,
						  FieldElement[] Z)
	{
		super(curve, X, Y, Z);
	}

	@Override
	public CurvePoint2 twice()
	{
		if (isInfinity())
		{
			return this;
		}

		BinaryCurve curve = getCurve();

		FieldElement B = x;
		if (B.isZero())
		{
			return curve.getInfinity();
		}

		// X1 is the stored lambda value, not x; B holds x and is used again when X1pZ1 is formed.
		FieldElement X1 = this.y, Z1 = zs[0];

		boolean Z1IsOne = Z1.isOne();
		FieldElement Z1Squared = Z1IsOne ? Z1 : Z1.square();

		// T = X1^2 + X1*Z1; when Z1 is one this drops to X1^2 + X1, which saves a multiply.
		FieldElement T = Z1IsOne ? X1.square().add(X1) : X1.add(Z1).multiply(X1);

		// A zero T makes the doubled x zero, so the result is returned as (0, b) without computing
		// Y or Z.
		if (T.isZero())
		{
			return new JacobianPoint3(curve, T, curve.getB());
		}

		FieldElement T_squared = T.square();

		FieldElement L3 = Z1IsOne ? T : T.multiply(Z1Squared);

		FieldElement X1pZ1 = X1.add(B);
		FieldElement L2 = X1pZ1.square();

		FieldElement Z1_fourth = Z1IsOne ? Z1 : Z1Squared.square();

		FieldElement Y3 = L2.add(T).add(Z1Squared).multiply(L2).add(Z1_fourth).add(T_squared).add(L3);

		// The new x is T^2 and the new Z is T*Z1^2, with Y3 = (L2 + T + Z1^2)*L2 + Z1^4 + T^2 + L3
		// and L2 = (X1 + x)^2.
		return new JacobianPoint3(curve, T_squared, Y3, new FieldElement[]{ L3 });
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

		FieldElement B = this.x;
		// When this point's x is zero, the method returns b alone rather than doubling first.
		if (B.isZero())
		{
			return b;
		}

		FieldElement X2 = b.getRawXCoord(), Z2 = b.getZCoord(0);

		// only an affine (Z == 1) argument takes the combined formula
		if (X2.isZero() || !Z2.isOne())
		{
			return twice().add(b);
		}

		FieldElement	X1 = this.y, Z1 = zs[0]
				,	Y2 = b.getRawYCoord();

		FieldElement B_squared = B.square();
		FieldElement X1_squared = X1.square();
		FieldElement Z1Squared = Z1.square();

		FieldElement T = X1_squared.add(X1.multiply(Z1));
		FieldElement Y2p1 = Y2.addOne();

		FieldElement L1 = Y2p1.multiply(Z1Squared).add(X1_squared).multiplyPlusProduct(T, B_squared, Z1Squared);
		FieldElement X2Z1Squared = X2.multiply(Z1Squared);
		FieldElement L2 = X2Z1Squared.add(T).square();

		// A zero L2 is the same-x case: a zero L1 then gives b.twice(), and any other L1 gives
		// infinity.
		if (L2.isZero())
		{
			if (L1.isZero())
			{
				return b.twice();
			}
			return curve.getInfinity();
		}

		// A zero L1 yields a zero x, which is returned as (0, b).
		if (L1.isZero())
		{
			return new JacobianPoint3(curve, L1, curve.getB());
		}

		FieldElement X3 = L1.square().multiply(X2Z1Squared);

		FieldElement Z3 = L1.multiply(L2).multiply(Z1Squared);

		FieldElement Y3 = L1.add(L2).square().multiplyPlusProduct(T, Y2p1, Z3);

		return new JacobianPoint3(curve, X3, Y3, new FieldElement[]{ Z3 });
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

		FieldElement B = this.x;
		FieldElement X2 = b.getRawXCoord();
		// If this point's x is zero, adding another zero-x point gives infinity; otherwise the
		// operands are swapped, so the general path runs with b's nonzero x in B.
		if (B.isZero())
		{
			if (X2.isZero())
			{
				return curve.getInfinity();
			}
			return b.add(this);
		}

		FieldElement	X1 = this.y, Z1 = zs[0]
				,	Y2 = b.getRawYCoord(), Z2 = b.getZCoord(0);

		FieldElement L3, L2, L1;

		// Multiplying each side by the other operand's Z puts both points over a common
		// denominator, and each multiply is skipped when that Z is one.
		boolean Z1IsOne = Z1.isOne();
		if (Z1IsOne)
		{
			L3 = X2;
			L2 = Y2;
		}
		else
		{
			L3 = X2.multiply(Z1);
			L2 = Y2.multiply(Z1);
		}
		boolean Z2IsOne = Z2.isOne();
		if (Z2IsOne)
		{
			L1 = X1;
		}
		else
		{
			B = B.multiply(Z2);
			L1 = X1.multiply(Z2);
		}

		FieldElement L5 = L1.add(L2);
		FieldElement L6 = B.add(L3);

		// A zero L6 means the two x values are equal: a zero L5 as well means the points match and
		// twice() is used, otherwise the sum is infinity.
		if (L6.isZero())
		{
			if (L5.isZero())
			{
				return twice();
			}
			return curve.getInfinity();
		}

		FieldElement X3, Y3, Z3_;
		// When b's x is zero, this point is normalized and the sum is built from affine x and y,
		// with b's raw y taken as its y and Z set to one.
		if (X2.isZero())
		{
			CurvePoint2 point = normalize();
			FieldElement affineX = point.getXCoord();
			FieldElement affineY = point.getYCoord();
			FieldElement lambda = (affineY.add(Y2)).divide(affineX);
			X3 = (lambda.square()).add(lambda).add(affineX);
			if (X3.isZero())
			{
				return new JacobianPoint3(curve, X3, curve.getB());
			}

			Y3 = lambda.multiply(affineX.add(X3)).add(X3).add(affineY).divide(X3).add(X3);
			Z3_ = curve.fromBigInteger(LimitValues.ONE);
		}
		else
		{
			FieldElement L6_squared = L6.square();
			FieldElement AU1 = L5.multiply(B);
			FieldElement AU2 = L5.multiply(L3);

			X3 = AU1.multiply(AU2);
			if (X3.isZero())
			{
				return new JacobianPoint3(curve, X3, curve.getB());
			}

			FieldElement ABZ2 = L5.multiply(L6_squared);
			if (!Z2IsOne)
			{
				ABZ2 = ABZ2.multiply(Z2);
			}

			// Y3 = (AU2 + L6^2)^2 + ABZ2*(X1 + Z1), and Z3 is ABZ2 scaled by Z1 unless Z1 is one.
			Y3 = AU2.add(L6_squared).squarePlusProduct(ABZ2, X1.add(Z1));
			Z3_ = Z1IsOne ? ABZ2 : ABZ2.multiply(Z1);
		}

		return new JacobianPoint3(curve, X3, Y3, new FieldElement[]{ Z3_ });
	}

	@Override
	public CurvePoint2 detach()
	{
		// Builds an affine copy with a null curve, so the copy carries coordinates only.
		return new JacobianPoint3(null, getAffineXCoord(), getAffineYCoord());
	}

	@Override
	public boolean getCompressionYTilde()
	{
		FieldElement X = getRawXCoord();
		if (X.isZero())
		{
			return false;
		}

		FieldElement Y = getRawYCoord();
		// For a nonzero x the tilde bit is the XOR of the low bits of raw y and raw x; a zero x
		// gives false.
		return Y.testBitZero() != X.testBitZero();
	}

	@Override
	public FieldElement getYCoord()
	{
		FieldElement R = x, Q = this.y;
		if (isInfinity() || R.isZero())
		{
			return Q;
		}

		// Affine y = (lambda + x)*x, divided by Z when Z is not one; for example, Z = 1, x = 1 and
		// lambda = 0 give (0 + 1)*1 = 1.
		FieldElement X = Q.add(R).multiply(R);
		FieldElement Z = zs[0];
		if (!Z.isOne())
		{
			X = X.divide(Z);
		}
		return X;
	}

	@Override
	public CurvePoint2 negate()
	{
		if (isInfinity())
		{
			return this;
		}

		FieldElement B = this.x;
		if (B.isZero())
		{
			return this;
		}

		FieldElement X1 = this.y, Z1 = zs[0];

		// Negation keeps x and Z and adds Z to the stored lambda, which is lambda + 1 in affine
		// terms; a zero-x point is returned as its own negative.
		return new JacobianPoint3(curve, B, X1.add(Z1), new FieldElement[]{ Z1 });
	}
}
