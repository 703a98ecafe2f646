package zenvivik.compat;

import java.math.BigInteger;

/**
 * tau-adic arithmetic for Koblitz curves (J. Solinas, "Efficient Arithmetic on Koblitz Curves").
 * On such a curve the Frobenius map tau satisfies tau^2 = mu*tau - 2 with mu = 1 when a = 1 and
 * mu = -1 when a = 0, so a scalar can be written in powers of tau and a point multiplied with
 * squarings instead of doublings.
 */
public final class TauNafUtils {
    private static final BigInteger MINUS_ONE = BigInteger.ONE.negate();
    private static final BigInteger THREE = BigInteger.valueOf(3);
    private static final BigInteger MINUS_THREE = THREE.negate();

    /**
     * alpha_u for the odd digits u < 8 of a width-4 window, a = 0: alpha_u maps to u modulo
     * 2^4 when tau is replaced by tw.
     */
    public static final TauElement[] alpha0 = {
            null, new TauElement(BigInteger.ONE, BigInteger.ZERO),
            null, new TauElement(MINUS_THREE, MINUS_ONE),
            null, new TauElement(MINUS_ONE, MINUS_ONE),
            null, new TauElement(BigInteger.ONE, MINUS_ONE)
    };

    /**
     * The same digits for a = 1.
     */
    public static final TauElement[] alpha1 = {
            null, new TauElement(BigInteger.ONE, BigInteger.ZERO),
            null, new TauElement(MINUS_THREE, BigInteger.ONE),
            null, new TauElement(MINUS_ONE, BigInteger.ONE),
            null, new TauElement(BigInteger.ONE, BigInteger.ONE)
    };

    // alpha_u as tau-adic NAF digits, least significant first
    private static final byte[][] alpha0Tnaf = {null, {1}, null, {-1, 0, 1}, null, {1, 0, 1}, null, {-1, 0, 0, 1}};
    private static final byte[][] alpha1Tnaf = {null, {1}, null, {-1, 0, 1}, null, {1, 0, 1}, null, {-1, 0, 0, -1}};

    private TauNafUtils() {
    }

    public static byte computeMu(byte a) {
        return (byte) (a == 0 ? -1 : 1);
    }

    /**
     * N(u + v*tau) = u^2 + mu*u*v + 2*v^2.
     */
    public static BigInteger norm(byte mu, TauElement lambda) {
        BigInteger s1 = lambda.u.multiply(lambda.u);
        BigInteger s2 = lambda.u.multiply(lambda.v);
        BigInteger s3 = lambda.v.multiply(lambda.v).shiftLeft(1);
        return mu == 1 ? s1.add(s2).add(s3) : s1.subtract(s2).add(s3);
    }

    /**
     * U_{k-1}, U_k of the Lucas sequence U_0 = 0, U_1 = 1, U_{i+1} = mu*U_i - 2*U_{i-1}, or the
     * V sequence (V_0 = 2, V_1 = mu) when doV is set.
     */
    public static BigInteger[] getLucas(byte mu, int k, boolean doV) {
        BigInteger u0, u1, u2;
        if (doV) {
            u0 = BigInteger.valueOf(2);
            u1 = BigInteger.valueOf(mu);
        } else {
            u0 = BigInteger.ZERO;
            u1 = BigInteger.ONE;
        }
        for (int i = 1; i < k; i++) {
            BigInteger s = mu == 1 ? u1 : u1.negate();
            u2 = s.subtract(u0.shiftLeft(1));
            u0 = u1;
            u1 = u2;
        }
        return new BigInteger[]{u0, u1};
    }

    /**
     * The image tw of tau in Z / 2^w: a root of x^2 - mu*x + 2 modulo 2^w.
     */
    public static BigInteger computeTw(byte mu, int w) {
        if (w == 4) {
            return BigInteger.valueOf(mu == 1 ? 6 : 10);
        }
        BigInteger[] us = getLucas(mu, w, false);
        BigInteger twoToW = BigInteger.ZERO.setBit(w);
        BigInteger u1invert = us[1].modInverse(twoToW);
        return BigInteger.valueOf(2).multiply(us[0]).multiply(u1invert).mod(twoToW);
    }

    /**
     * s0 and s1 with (tau^m - 1) / (tau - 1) = (s0 + mu*s1) - s1*tau, for a Koblitz curve.
     */
    public static BigInteger[] getSi(BinaryCurve.AbstractCurve curve) {
        if (!curve.isKoblitz()) {
            throw new IllegalArgumentException("si is defined for Koblitz curves only");
        }
        int m = curve.getFieldSize();
        int a = curve.getA().toBigInteger().intValue();
        byte mu = computeMu((byte) a);
        BigInteger h = curve.getCofactor();
        int shifts;
        if (BigInteger.valueOf(2).equals(h)) {
            shifts = 1;
        } else if (BigInteger.valueOf(4).equals(h)) {
            shifts = 2;
        } else {
            throw new IllegalArgumentException("h (Cofactor) must be 2 or 4");
        }
        BigInteger[] ui = getLucas(mu, m + 3 - a, false);
        if (mu == 1) {
            ui[0] = ui[0].negate();
            ui[1] = ui[1].negate();
        }
        BigInteger dividend0 = BigInteger.ONE.add(ui[1]).shiftRight(shifts);
        BigInteger dividend1 = BigInteger.ONE.add(ui[0]).shiftRight(shifts).negate();
        return new BigInteger[]{dividend0, dividend1};
    }

    /**
     * k reduced modulo delta = (tau^m - 1) / (tau - 1): rho = k - q*delta, with q the nearest
     * element of Z[tau] to k / delta. Points of the curve's prime-order subgroup are killed by
     * delta, so rho*P = k*P for them, and rho is about half as long as k.
     */
    public static TauElement reduceScalar(BigInteger k, int m, byte a, BigInteger[] s, byte mu, byte c) {
        BigInteger d0 = mu == 1 ? s[0].add(s[1]) : s[0].subtract(s[1]);
        BigInteger d1 = s[1].negate();
        TauElement delta = new TauElement(d0, d1);
        BigInteger n = norm(mu, delta);
        // k / delta = k * conj(delta) / N(delta), conj(u + v*tau) = (u + mu*v) - v*tau
        BigInteger num0 = k.multiply(mu == 1 ? d0.add(d1) : d0.subtract(d1));
        BigInteger num1 = k.multiply(d1).negate();
        int scale = n.bitLength() + c + 8;
        BigInteger lambda0 = num0.shiftLeft(scale).divide(n);
        BigInteger lambda1 = num1.shiftLeft(scale).divide(n);
        TauElement q = round(lambda0, lambda1, scale, mu);
        BigInteger r0 = k.subtract(d0.multiply(q.u)).add(BigInteger.valueOf(2).multiply(d1).multiply(q.v));
        BigInteger r1 = d1.multiply(q.u).add(d0.multiply(q.v)).add(mu == 1 ? d1.multiply(q.v) : d1.multiply(q.v).negate()).negate();
        return new TauElement(r0, r1);
    }

    /**
     * Rounds (lambda0 + lambda1*tau) / 2^scale to a nearby element of Z[tau] (Solinas, routine
     * 60), so that the remainder has small norm.
     */
    static TauElement round(BigInteger lambda0, BigInteger lambda1, int scale, byte mu) {
        BigInteger half = BigInteger.ONE.shiftLeft(scale - 1);
        BigInteger f0 = lambda0.add(half).shiftRight(scale);
        BigInteger f1 = lambda1.add(half).shiftRight(scale);
        BigInteger eta0 = lambda0.subtract(f0.shiftLeft(scale));
        BigInteger eta1 = lambda1.subtract(f1.shiftLeft(scale));
        BigInteger eta = eta0.add(eta0);
        eta = mu == 1 ? eta.add(eta1) : eta.subtract(eta1);
        BigInteger threeEta1 = eta1.multiply(THREE);
        BigInteger fourEta1 = eta1.shiftLeft(2);
        BigInteger check1 = mu == 1 ? eta0.subtract(threeEta1) : eta0.add(threeEta1);
        BigInteger check2 = mu == 1 ? eta0.add(fourEta1) : eta0.subtract(fourEta1);
        BigInteger one = BigInteger.ONE.shiftLeft(scale), two = one.shiftLeft(1);
        int h0 = 0, h1 = 0;
        if (eta.compareTo(one) >= 0) {
            if (check1.compareTo(one.negate()) < 0) {
                h1 = mu;
            } else {
                h0 = 1;
            }
        } else if (check2.compareTo(two) >= 0) {
            h1 = mu;
        }
        if (eta.compareTo(one.negate()) < 0) {
            if (check1.compareTo(one) >= 0) {
                h1 = -mu;
            } else {
                h0 = -1;
            }
        } else if (check2.compareTo(two.negate()) < 0) {
            h1 = -mu;
        }
        return new TauElement(f0.add(BigInteger.valueOf(h0)), f1.add(BigInteger.valueOf(h1)));
    }

    /**
     * The width-w tau-adic NAF of lambda, least significant digit first; every non-zero digit is
     * odd and below 2^(w-1) in absolute value.
     */
    public static byte[] computeWindowNaf(byte mu, TauElement lambda, byte width, BigInteger pow2w, BigInteger tw,
            TauElement[] alpha) {
        if (!((mu == 1) || (mu == -1))) {
            throw new IllegalArgumentException("mu must be 1 or -1");
        }
        BigInteger normValue = norm(mu, lambda);
        int log2Norm = normValue.bitLength();
        int maxLength = log2Norm > 30 ? log2Norm + 4 + width : 34 + width;
        byte[] u = new byte[maxLength];
        BigInteger pow2wMin1 = pow2w.shiftRight(1);
        BigInteger r0 = lambda.u;
        BigInteger r1 = lambda.v;
        int i = 0;
        while (!(r0.signum() == 0 && r1.signum() == 0)) {
            if (r0.testBit(0)) {
                BigInteger uUnMod = r0.add(r1.multiply(tw)).mod(pow2w);
                byte uLocal = uUnMod.compareTo(pow2wMin1) >= 0
                        ? (byte) uUnMod.subtract(pow2w).intValue()
                        : (byte) uUnMod.intValue();
                u[i] = uLocal;
                if (uLocal > 0) {
                    r0 = r0.subtract(alpha[uLocal].u);
                    r1 = r1.subtract(alpha[uLocal].v);
                } else {
                    r0 = r0.add(alpha[-uLocal].u);
                    r1 = r1.add(alpha[-uLocal].v);
                }
            } else {
                u[i] = 0;
            }
            // Divide by tau: (r0 + r1*tau) / tau = (r1 + mu*r0/2) - (r0/2)*tau
            BigInteger t = r0;
            r0 = mu == 1 ? r1.add(r0.shiftRight(1)) : r1.subtract(r0.shiftRight(1));
            r1 = t.shiftRight(1).negate();
            i++;
        }
        return u;
    }

    /**
     * alpha_u * p for the odd digits u of a width-4 window: entry u >>> 1.
     */
    public static CurvePoint2.ProjectivePointBase[] precomputePoints(CurvePoint2.ProjectivePointBase p, byte a) {
        byte[][] alphaTnaf = (a == 0) ? alpha0Tnaf : alpha1Tnaf;
        CurvePoint2.ProjectivePointBase[] pu = new CurvePoint2.ProjectivePointBase[(alphaTnaf.length + 1) >>> 1];
        pu[0] = p;
        for (int i = 3; i < alphaTnaf.length; i += 2) {
            pu[i >>> 1] = multiplyFromTnaf(p, alphaTnaf[i]);
        }
        CurvePoint2[] normalized = pu.clone();
        p.getCurve().normalizeAll(normalized);
        for (int i = 0; i < pu.length; i++) {
            pu[i] = (CurvePoint2.ProjectivePointBase) normalized[i];
        }
        return pu;
    }

    /**
     * p multiplied by the element whose tau-adic digits are u, least significant first.
     */
    public static CurvePoint2.ProjectivePointBase multiplyFromTnaf(CurvePoint2.ProjectivePointBase p, byte[] u) {
        CurvePoint2.ProjectivePointBase q = (CurvePoint2.ProjectivePointBase) p.getCurve().getInfinity();
        CurvePoint2.ProjectivePointBase pNeg = (CurvePoint2.ProjectivePointBase) p.negate();
        int tauCount = 0;
        for (int i = u.length - 1; i >= 0; --i) {
            ++tauCount;
            byte ui = u[i];
            if (ui != 0) {
                q = q.tauPow(tauCount);
                tauCount = 0;
                CurvePoint2 x = ui > 0 ? p : pNeg;
                q = (CurvePoint2.ProjectivePointBase) q.add(x);
            }
        }
        if (tauCount > 0) {
            q = q.tauPow(tauCount);
        }
        return q;
    }
}
