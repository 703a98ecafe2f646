/*
 * Converts between an ASN.1 SEQUENCE and its three parts. getInstance reads the issuer names,
 * serial integer and optional issuer UID bit string from a two- or three-element sequence.
 * createInstance writes them back in that order as a DER sequence, leaving out the UID when it is
 * null.
 */
package zenvivik.compat;

/**
 * An issuer and serial number: SEQUENCE { issuer general names, serial INTEGER, issuerUID BIT
 * STRING OPTIONAL }.
 */
public class BaseCertificateId extends AbstractEncodable {
    public final BufferedReader2 issuer;
    public final Asn1Integer serial;
    public final BitString issuerUid;

    public static BaseCertificateId getInstance(Object obj) {
        if (obj == null || obj instanceof BaseCertificateId) {
            return (BaseCertificateId) obj;
        }
        Asn1Sequence sequence = Asn1Sequence.getInstance(obj);
        // Any other size, such as 1 or 4, is rejected before any element is read.
        if (sequence.size() != 2 && sequence.size() != 3) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        return new BaseCertificateId(BufferedReader2.getInstance(sequence.getObjectAt(0)),
                Asn1Integer.getInstance(sequence.getObjectAt(1)),
                sequence.size() == 3 ? BitString.getInstance(sequence.getObjectAt(2)) : null);
    }

    public static BaseCertificateId fromTagged(AbstractTaggedObject tagged, boolean explicit) {
        return getInstance(Asn1Sequence.getInstance(tagged, explicit));
    }

    public BaseCertificateId(BufferedReader2 issuer, Asn1Integer serial, BitString issuerUid) {
        this.issuer = issuer;
        this.serial = serial;
        this.issuerUid = issuerUid;
    }

    public BaseCertificateId(BufferedReader2 issuer, Asn1Integer serial) {
        this(issuer, serial, null);
    }

    @Override
    public Asn1Primitive createInstance() {
        ElementList v = new ElementList(3);
        v.add(issuer);
        v.add(serial);
        // Leaving a null UID out keeps the output a two-element sequence, which getInstance reads
        // back with a null UID.
        if (issuerUid != null) {
            v.add(issuerUid);
        }
        return new DerSequence(v);
    }
}
