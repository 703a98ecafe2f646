/*
 * Converts between a SEQUENCE of general names and an array of ByteReader values, in both
 * directions. getInstance reads each element through ByteReader.getInstance, fromValue and
 * fromTagged both end in getInstance, and createInstance writes the array back out as a DER
 * sequence in the same order.
 */
package zenvivik.compat;

/**
 * A list of general names, encoded as SEQUENCE OF.
 */
public class BufferedReader2 extends AbstractEncodable {
    public final ByteReader[] names;

    /**
     * A null or an existing instance is returned as is. Anything else is read as a sequence,
     * giving one ByteReader per element in element order.
     */
    public static BufferedReader2 getInstance(Object obj) {
        if (obj == null || obj instanceof BufferedReader2) {
            return (BufferedReader2) obj;
        }
        Asn1Sequence sequence = Asn1Sequence.getInstance(obj);
        ByteReader[] names = new ByteReader[sequence.size()];
        for (int i = 0; i != names.length; i++) {
            names[i] = ByteReader.getInstance(sequence.getObjectAt(i));
        }
        return new BufferedReader2(names);
    }

    public static BufferedReader2 fromValue(Object obj) {
        return getInstance(obj);
    }

    public static BufferedReader2 fromTagged(AbstractTaggedObject tagged, boolean explicit) {
        return getInstance(Asn1Sequence.getInstance(tagged, explicit));
    }

    public BufferedReader2(ByteReader name) {
        this.names = new ByteReader[]{name};
    }

    public BufferedReader2(ByteReader[] names) {
        // Cloning keeps later writes to the caller's array from reaching this instance, though the
        // elements themselves are shared. A null array throws NullPointerException here.
        this.names = names.clone();
    }

    @Override
    public Asn1Primitive createInstance() {
        return new DerSequence(names);
    }
}
