/*
 * Holds an algorithm identifier and a key bit string, built either by parsing a two-element
 * sequence or from the two parts directly. createInstance writes them back as a DER sequence,
 * algorithm first and key second, which is the same order the parsing constructor reads. The key
 * can also be decoded further on demand.
 */
package zenvivik.compat;

import java.io.IOException;
import java.util.Enumeration;

public class AlgorithmAndKey extends AbstractEncodable {
    public TaggedSequence2 algorithm;
    public BitString key;

    public AlgorithmAndKey(Asn1Sequence seq) {
        // Only exactly two elements are accepted, so a sequence of one or three elements fails
        // here before anything is read.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        // Position decides meaning: the first element becomes the algorithm and the second the
        // key.
        Enumeration e = seq.getObjects();
        algorithm = TaggedSequence2.getInstance(e.nextElement());
        key = BitString2.getInstance(e.nextElement());
    }

    public AlgorithmAndKey(TaggedSequence2 algorithm, Factory key) throws IOException {
        this.key = new BitString2(key);
        this.algorithm = algorithm;
    }

    public AlgorithmAndKey(TaggedSequence2 algorithm, byte[] key) {
        this.key = new BitString2(key);
        this.algorithm = algorithm;
    }

    /**
     * Returns an existing instance unchanged, returns null for null, and parses anything else as a
     * sequence.
     */
    public static AlgorithmAndKey getInstance(Object o) {
        if (o instanceof AlgorithmAndKey) {
            return (AlgorithmAndKey) o;
        } else if (o != null) {
            return new AlgorithmAndKey(Asn1Sequence.getInstance(o));
        }
        return null;
    }

    @Override
    public Asn1Primitive createInstance() {
        // The element order must stay in step with the parsing constructor, or an encoded value
        // would not round-trip.
        ElementList v = new ElementList(2);
        v.add(algorithm);
        v.add(key);
        return new DerSequence(v);
    }

    public TaggedSequence2 getAlgorithmId() {
        return algorithm;
    }

    public TaggedSequence2 getAlgorithm() {
        return algorithm;
    }

    public BitString getKey() {
        return key;
    }

    /**
     * Decodes the key's raw bytes as another encoded object, so callers must handle the declared
     * IOException.
     */
    public Asn1Primitive getParsedKey() throws IOException {
        return Asn1Primitive.fromByteArray(key.getBytes());
    }
}
