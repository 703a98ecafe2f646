/*
 * Encodes explicit elliptic-curve domain parameters as a DER SEQUENCE, building the field
 * identifier from the kind of curve object it holds. createInstance assembles the version, field,
 * curve coefficients, base point and order, and fieldId chooses the prime-field or
 * characteristic-two layout, so one structure serves both field types.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * Explicit curve parameters (ANSI X9.62): SEQUENCE { version 1, fieldID, curve { a, b, seed },
 * base point, order, cofactor }. The field is identified as prime-field with its prime, or
 * characteristic-two-field with m and a trinomial or pentanomial basis.
 */
public class CurveParameterStructure extends AbstractEncodable {
    private static final Oid PRIME_FIELD = new Oid("1.2.840.10045.1.1");
    private static final Oid CHARACTERISTIC_TWO_FIELD = new Oid("1.2.840.10045.1.2");
    private static final Oid TP_BASIS = new Oid("1.2.840.10045.1.2.3.2");
    private static final Oid PP_BASIS = new Oid("1.2.840.10045.1.2.3.3");

    public final BinaryCurve curve;
    public final EncodedKeyHolder g;
    public final BigInteger n;
    public final BigInteger h;
    public final byte[] seed;

    public CurveParameterStructure(BinaryCurve curve, EncodedKeyHolder g, BigInteger n, BigInteger h, byte[] seed) {
        this.curve = curve;
        this.g = g;
        this.n = n;
        this.h = h;
        this.seed = seed;
    }

    @Override
    public Asn1Primitive createInstance() {
        // The optional seed goes inside the curve sequence after a and b, and the cofactor is
        // appended only when h is non-null, so a null h yields a five-element sequence.
        ElementList v = new ElementList(6);
        v.add(new Asn1Integer(1));
        v.add(fieldId());
        ElementList c = new ElementList(3);
        c.add(new DerOctetString(curve.getA().getEncoded()));
        c.add(new DerOctetString(curve.getB().getEncoded()));
        if (seed != null) {
            c.add(new BitString2(seed));
        }
        v.add(new DerSequence(c));
        v.add(g);
        v.add(new Asn1Integer(n));
        if (h != null) {
            v.add(new Asn1Integer(h));
        }
        return new DerSequence(v);
    }

    private Factory fieldId() {
        ElementList f = new ElementList(2);
        // A BinaryCurve.Config is written as a prime field whose modulus is q; a curve of any
        // other type is cast to BinaryCurve.AbstractCurve.
        if (curve instanceof BinaryCurve.Config) {
            f.add(PRIME_FIELD);
            f.add(new Asn1Integer(((BinaryCurve.Config) curve).q));
        } else {
            BinaryCurve.AbstractCurve binary = (BinaryCurve.AbstractCurve) curve;
            ElementList p = new ElementList(3);
            p.add(new Asn1Integer(binary.m));
            // A k2 of zero marks a trinomial, written as TP_BASIS with the single k1; otherwise
            // k1, k2 and k3 go in a nested sequence under PP_BASIS, so k1 = 7, k2 = 6, k3 = 3
            // gives SEQUENCE {7, 6, 3}.
            if (binary.k2 == 0) {
                p.add(TP_BASIS);
                p.add(new Asn1Integer(binary.k1));
            } else {
                p.add(PP_BASIS);
                ElementList pentanomial = new ElementList(3);
                pentanomial.add(new Asn1Integer(binary.k1));
                pentanomial.add(new Asn1Integer(binary.k2));
                pentanomial.add(new Asn1Integer(binary.k3));
                p.add(new DerSequence(pentanomial));
            }
            f.add(CHARACTERISTIC_TWO_FIELD);
            f.add(new DerSequence(p));
        }
        return new DerSequence(f);
    }
}
