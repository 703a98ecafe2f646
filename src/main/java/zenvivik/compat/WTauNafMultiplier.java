/*
 * Multiplies a point on a binary-field curve by an integer using τ-adic window NAF digits.
 * multiplyUnsigned reduces k with TauNafUtils into a TauElement. multiplyWTNAF converts that
 * element into width-4 digits. wtnafMultiply evaluates the digits against a table of precomputed
 * points cached on the curve under PRECOMP_NAME, plus their negations.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * 使用 τ-adic 窗口 NAF 对二进制域曲线上的点做乘法。
 */
public class WTauNafMultiplier
        extends AbstractScalarMultiplier
{
    //
    // 预计算参数
    //
    static final String PRECOMP_NAME = "bc_wtnaf";

    /**
     * 按 τ-adic 窗口 NAF 数字从高位到低位累加预计算点。
     *
     * @param p 点
     * @param k τ-adic 窗口 NAF 数字
     * @return 乘法结果
     */
    public static CurvePoint2.ProjectivePointBase wtnafMultiply(CurvePoint2.ProjectivePointBase p, final byte[] k)
    {
        BinaryCurve.AbstractCurve x = (BinaryCurve.AbstractCurve)p.getCurve();
        // The curve coefficient a, taken as a byte, selects both the precomputed points here and
        // the alpha table in multiplyWTNAF.
        final byte a = x.getA().toBigInteger().byteValue();

        CurvePoint2.ProjectivePointBase[] pu;
        CurvePoint2.ProjectivePointBase[] pu_Neg;

        // The transform returns an existing ItemArrayHolder as it is and builds a new one from
        // TauNafUtils.precomputePoints only when none is present.
        pu = ((ItemArrayHolder)x.precompute(p, PRECOMP_NAME, new DataTransform()
        {
            @Override
            public DataSource2 transform(DataSource2 existing)
            {
                if (existing instanceof ItemArrayHolder)
                {
                    return existing;
                }

                ItemArrayHolder holder = new ItemArrayHolder();

                holder.setItems(TauNafUtils.precomputePoints(p, a));
                return holder;
            }
        })).getItems();

        // Negated copies are made on every call, so a negative digit indexes the same slot as its
        // positive value.
        pu_Neg = new CurvePoint2.ProjectivePointBase[pu.length];
        for (int i = 0; i < pu.length; i++)
        {
            pu_Neg[i] = (CurvePoint2.ProjectivePointBase)pu[i].negate();
        }

        // 乘以
        CurvePoint2.ProjectivePointBase q = (CurvePoint2.ProjectivePointBase)p.getCurve().getInfinity();
        int index = k.length;
        int numDoubles = 0;

        // Digits are read from the last index to the first, and numDoubles counts the τ steps owed
        // since the last nonzero digit. For k = {1, 0, 3}, the 3 gives q = pu[1]. The 0 adds one
        // pending step. The 1 then applies τ² and adds pu[0], giving τ²·pu[1] + pu[0].
        while (index > 0)
        {
            byte wi = k[--index];
            numDoubles++;

            if (wi != 0)
            {
                CurvePoint2.ProjectivePointBase[] table = wi > 0 ? pu : pu_Neg;
                // |wi| >>> 1 maps odd digits 1, 3, 5, 7 to slots 0, 1, 2, 3.
                q = (CurvePoint2.ProjectivePointBase)q.tauPow(numDoubles).add(table[Math.abs(wi) >>> 1]);
                numDoubles = 0;
            }
        }
        // Zero digits at the low end leave steps owed after the loop, and they are applied here;
        // for k = {0, 1}, q is τ²·pu[0].
        if (numDoubles > 0)
        {
            q = q.tauPow(numDoubles);
        }

        return q;
    }

    /**
     * 使用窗口NAF方法进行乘法运算。
     *
     * @param point 点
     * @param k     整数
     * @return 乘法结果
     */
    @Override
    public CurvePoint2 multiplyUnsigned(CurvePoint2 point, BigInteger k)
    {
        if (!(point instanceof CurvePoint2.ProjectivePointBase))
        {
            throw new IllegalArgumentException("Only ECPoint.AbstractF2m can be used in WTauNafMultiplier");
        }

        CurvePoint2.ProjectivePointBase p = (CurvePoint2.ProjectivePointBase)point;
        BinaryCurve.AbstractCurve curve = (BinaryCurve.AbstractCurve)p.getCurve();
        int m = curve.getFieldSize();
        byte a = curve.getA().toBigInteger().byteValue();
        byte mu = TauNafUtils.computeMu(a);
        TauElement s = TauNafUtils.reduceScalar(k, m, a, curve.getSi(), mu, (byte)10);

        return multiplyWTNAF(p, s, a, mu);
    }


    public final CurvePoint2.ProjectivePointBase multiplyWTNAF(CurvePoint2.ProjectivePointBase p, TauElement lambda, byte a, byte mu)
    {
        // alpha0 is used when a is 0 and alpha1 for any other value.
        TauElement[] alpha = (a == 0) ? TauNafUtils.alpha0 : TauNafUtils.alpha1;

        BigInteger tw = TauNafUtils.computeTw(mu, 4);
        // The width is 4 and 16 is 2 to that width.
        byte[] u = TauNafUtils.computeWindowNaf(mu, lambda, (byte)4, BigInteger.valueOf(16), tw, alpha);

        return wtnafMultiply(p, u);
    }
}
