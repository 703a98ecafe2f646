/*
 * Holds three integers and encodes them as a DER sequence in the order p, q, g.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * Dss-Parms: SEQUENCE { p, q, g }.
 */
public class DsaParameterStructure extends AbstractEncodable {
    public final Asn1Integer p;
    public final Asn1Integer q;
    public final Asn1Integer g;

    public DsaParameterStructure(BigInteger p, BigInteger q, BigInteger g) {
        this.p = new Asn1Integer(p);
        this.q = new Asn1Integer(q);
        this.g = new Asn1Integer(g);
    }

    @Override
    public Asn1Primitive createInstance() {
        ElementList v = new ElementList(3);
        // The order is fixed by the encoding; reordering these adds gives a different structure.
        v.add(p);
        v.add(q);
        v.add(g);
        return new DerSequence(v);
    }
}
