/*
 * Converts between Element2 and a two-element ASN.1 sequence: getInstance reads the key from index
 * 0 and the value from index 1, and createInstance writes them back in that same order as a DER
 * sequence.
 */
package zenvivik.compat;

/**
 * One attribute of a distinguished name: its type (an OID) and its value, encoded as
 * SEQUENCE { type, value }.
 */
public class Element2 extends AbstractEncodable {
    public final Oid key;
    public final Factory value;

    /**
     * Null and existing Element2 objects are returned unchanged; anything else must convert to a
     * sequence.
     */
    public static Element2 getInstance(Object obj) {
        if (obj == null || obj instanceof Element2) {
            return (Element2) obj;
        }
        Asn1Sequence sequence = Asn1Sequence.getInstance(obj);
        // Exactly two elements are accepted; one or three throw.
        if (sequence.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        return new Element2(Oid.getInstance(sequence.getObjectAt(0)), sequence.getObjectAt(1));
    }

    public Element2(Oid key, Factory value) {
        this.key = key;
        this.value = value;
    }

    public Oid getKey() {
        return key;
    }

    public Factory getValue() {
        return value;
    }

    @Override
    public Asn1Primitive createInstance() {
        ElementList v = new ElementList(2);
        v.add(key);
        v.add(value);
        return new DerSequence(v);
    }
}
