/*
 * Represents a version number and three integers p, q, g as an ASN.1 sequence. One constructor
 * takes the values, the other reads them back from a sequence in version, p, q, g order, and
 * createInstance writes them in that same order as a DER sequence.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.util.Enumeration;

public class VersionedParameters extends AbstractEncodable {
    public int version;
    public Asn1Integer p, q, g;

    public VersionedParameters(int _version, BigInteger p, BigInteger q, BigInteger g) {

        this.version = _version;
        this.p = new Asn1Integer(p);
        this.q = new Asn1Integer(q);
        this.g = new Asn1Integer(g);
    }

    public VersionedParameters(Asn1Sequence sequence) {
        Enumeration e = sequence.getObjects();

        // Elements are read by position with casts, so a sequence in any other layout fails on a
        // cast or a missing element.
        this.version = ((Asn1Integer) e.nextElement()).intValue();
        this.p = (Asn1Integer) e.nextElement();
        this.q = (Asn1Integer) e.nextElement();
        this.g = (Asn1Integer) e.nextElement();
    }

    @Override
    public Asn1Primitive createInstance() {
        ElementList v = new ElementList(4);

        v.add(new Asn1Integer(version));
        v.add(p);
        v.add(q);
        v.add(g);

        return new DerSequence(v);
    }

    public BigInteger getThird() {
        return this.g.getValue();
    }

    /**
     * Here getFirst, getSecond and getThird map to p, q and g, unlike ThreePartParameters, where
     * getFirst returns g.
     */
    public BigInteger getFirst() {
        return this.p.getValue();
    }

    public BigInteger getSecond() {
        return this.q.getValue();
    }

}
