package zenvivik.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.junit.Test;

/**
 * Point arithmetic of the built-in curves (Jacobian points over prime fields, lambda-projective
 * points over binary fields, with the tau-adic multiplier on the Koblitz curves) against bcprov's
 * curves of the same name.
 */
public class CurveArithmeticTest {

    private static void checkCurve(String name, BinaryCurve curve) {
        X9ECParameters p = SECNamedCurves.getByName(name);
        ECPoint G = p.getG();
        CurvePoint2 g = curve.decodePoint(G.getEncoded(false));
        assertArrayEquals(name, G.getEncoded(false), curve.decodePoint(G.getEncoded(true)).getEncoded(false));

        // Operands with Z other than one: 4G from doublings, 3G from twicePlus.
        CurvePoint2 four = g.twice().twice(), three = g.threeTimes();
        assertArrayEquals(name + " 4G+3G", G.multiply(BigInteger.valueOf(7)).getEncoded(true), four.add(three).getEncoded(true));
        assertArrayEquals(name + " 3G+G", G.multiply(BigInteger.valueOf(4)).getEncoded(true), three.add(g).getEncoded(true));
        assertArrayEquals(name + " 2*4G+3G", G.multiply(BigInteger.valueOf(11)).getEncoded(false),
                four.twicePlus(three.normalize()).getEncoded(false));
        assertArrayEquals(name + " 4G-3G", G.getEncoded(false), four.subtract(three).getEncoded(false));
        assertArrayEquals(name + " -4G", G.multiply(BigInteger.valueOf(4)).negate().getEncoded(false), four.negate().getEncoded(false));
        assertTrue(name + " 4G-4G", four.negate().add(four).isInfinity());

        SecureRandom random = new SecureRandom(new byte[] {7});
        for (int i = 0; i < 3; i++) {
            BigInteger k = new BigInteger(p.getN().bitLength(), random).mod(p.getN());
            assertArrayEquals(name + " k*G", G.multiply(k).getEncoded(true), g.multiply(k).getEncoded(true));
        }
    }

    @Test
    public void primeCurvesMatchBcprov() {
        checkCurve("secp256k1", new PrimeCurve256());
        checkCurve("secp192k1", new PrimeFieldCurve());
    }

    @Test
    public void binaryCurvesMatchBcprov() {
        checkCurve("sect163k1", new Sect163K1Curve());
        checkCurve("sect233k1", new Sect233Curve());
        checkCurve("sect283k1", new Sect283Curve());
        checkCurve("sect409k1", new Sect409R1Curve());
        checkCurve("sect571k1", new Sect571R1Curve());
    }

    @Test
    public void p256PointDoublesAsBcprov() {
        assertEquals(P256_G.twice(), onBcprov(p256(P256_G).twice()));
    }

    @Test
    public void p256PointsAddAsBcprov() {
        ECPoint three = P256_G.multiply(BigInteger.valueOf(3));
        assertEquals(three.add(P256_G), onBcprov(p256(three).add(p256(P256_G))));
    }

    @Test
    public void p256PointWithYOneDoublesAsBcprov() {
        // (x, 1) lies on P-256: x is a root of x^3 - 3x + b - 1.
        ECPoint q = P256_G.getCurve().createPoint(
                new BigInteger("6916fac45e568b6b9e2e2ecd611b282e5fcc40a3067d601057f879ce5a8a73cc", 16), BigInteger.ONE);
        assertTrue(q.isValid());
        assertEquals(q.threeTimes(), onBcprov(p256(q).threeTimes()));
        assertEquals(q.twice(), onBcprov(p256(q).twice()));
    }

    private static final ECPoint P256_G = SECNamedCurves.getByName("secp256r1").getG();

    /** The P-256 point q as an affine ProjectivePoint (Z one); the class is built on no curve. */
    private static ProjectivePoint p256(ECPoint q) {
        q = q.normalize();
        return new ProjectivePoint(null, new P256FieldElement(q.getAffineXCoord().toBigInteger()),
                new P256FieldElement(q.getAffineYCoord().toBigInteger()), new FieldElement[] {new P256FieldElement(BigInteger.ONE)});
    }

    /** The Jacobian point r (x = X/Z^2, y = Y/Z^3) on bcprov's P-256. */
    private static ECPoint onBcprov(CurvePoint2 r) {
        ECCurve c = P256_G.getCurve();
        BigInteger p = P256FieldElement.prime, zInv = r.getZCoord(0).toBigInteger().modInverse(p);
        return c.createPoint(r.getRawXCoord().toBigInteger().multiply(zInv.pow(2)).mod(p),
                r.getRawYCoord().toBigInteger().multiply(zInv.pow(3)).mod(p));
    }
}
