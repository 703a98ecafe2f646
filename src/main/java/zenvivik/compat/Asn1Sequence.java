package zenvivik.compat;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;

/**
 * SEQUENCE (universal tag 16, constructed): an ordered list of elements. Subclasses choose the
 * length form (definite for DER and DL, indefinite for BER).
 */
public abstract class Asn1Sequence extends Asn1Primitive {
    public final Factory[] elements;

    public static Asn1Sequence getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1Sequence) {
            return (Asn1Sequence) obj;
        }
        if (obj instanceof Factory) {
            Asn1Primitive primitive = ((Factory) obj).createInstance();
            if (primitive instanceof Asn1Sequence) {
                return (Asn1Sequence) primitive;
            }
        } else if (obj instanceof byte[]) {
            try {
                return getInstance(fromByteArray((byte[]) obj));
            } catch (IOException e) {
                throw new IllegalArgumentException("failed to construct sequence from byte[]: " + e.getMessage());
            }
        } else if (obj instanceof org.bouncycastle.asn1.ASN1Encodable) {
            // A value built with bcprov is read back from its DER encoding.
            try {
                return getInstance(((org.bouncycastle.asn1.ASN1Encodable) obj).toASN1Primitive().getEncoded("DER"));
            } catch (IOException e) {
                throw new IllegalArgumentException("failed to encode sequence: " + e.getMessage());
            }
        }
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    /**
     * The sequence inside a tagged object. Explicit: the one inner value must be a sequence.
     * Implicit: the tagged contents are read as the sequence's elements.
     */
    public static Asn1Sequence getInstance(AbstractTaggedObject tagged, boolean explicit) {
        return getInstance(tagged.getBaseObject(explicit));
    }

    public static Asn1Sequence getTaggedInstance(AbstractTaggedObject tagged, boolean explicit) {
        return getInstance(tagged, explicit);
    }

    public static Asn1Sequence fromTagged(AbstractTaggedObject tagged, boolean explicit) {
        return getInstance(tagged, explicit);
    }

    public static Asn1Sequence toSequence(Object obj) {
        return getInstance(obj);
    }

    public Asn1Sequence() {
        this.elements = ElementList.EMPTY_ELEMENTS;
    }

    public Asn1Sequence(Factory element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }
        this.elements = new Factory[]{element};
    }

    public Asn1Sequence(ElementList elements) {
        if (elements == null) {
            throw new NullPointerException("'elements' cannot be null");
        }
        this.elements = elements.toExactArray();
    }

    public Asn1Sequence(Factory[] elements, boolean clone) {
        this.elements = clone ? ElementList.cloneOrEmpty(elements) : elements;
    }

    public Asn1Sequence(Factory[] elements) {
        if (elements == null) {
            throw new NullPointerException("'elements' cannot be null");
        }
        for (Factory element : elements) {
            if (element == null) {
                throw new NullPointerException("'elements' cannot contain null");
            }
        }
        this.elements = ElementList.cloneOrEmpty(elements);
    }

    public Factory getObjectAt(int index) {
        return elements[index];
    }

    public Factory get(int index) {
        return elements[index];
    }

    public Factory getElement(int index) {
        return elements[index];
    }

    /**
     * The first element as an OID, or null when there is none; likewise the second and third.
     */
    public Oid getFirstElement() {
        return elements.length > 0 ? Oid.getInstance(elements[0]) : null;
    }

    public Oid getSecondElement() {
        return elements.length > 1 ? Oid.getInstance(elements[1]) : null;
    }

    public Oid getThirdElement() {
        return elements.length > 2 ? Oid.getInstance(elements[2]) : null;
    }

    public int size() {
        return elements.length;
    }

    public Factory[] toExactArray() {
        return ElementList.cloneOrEmpty(elements);
    }

    public Enumeration getObjects() {
        return Collections.enumeration(Arrays.asList(elements));
    }

    public Factory[] getCount() {
        return elements;
    }

    /**
     * The iteration over the elements, in order.
     */
    public ElementEnumeration getIterator() {
        return new SequenceEnumeration(this);
    }

    /**
     * The elements as OCTET STRINGs, for a constructed octet string held as a sequence.
     */
    public OctetString[] getOctetStrings() {
        OctetString[] chunks = new OctetString[elements.length];
        for (int i = 0; i < elements.length; i++) {
            Asn1OctetString chunk = Asn1OctetString.getInstance(elements[i]);
            chunks[i] = chunk instanceof OctetString ? (OctetString) chunk : new OctetString(chunk.getOctets());
        }
        return chunks;
    }

    public OctetString[] getChunks() {
        return getOctetStrings();
    }

    /**
     * The elements as BIT STRINGs, for a constructed bit string held as a sequence.
     */
    public BitString[] getSegments() {
        BitString[] segments = new BitString[elements.length];
        for (int i = 0; i < elements.length; i++) {
            segments[i] = BitString.getInstance(elements[i]);
        }
        return segments;
    }

    public BitString[] shared() {
        return getSegments();
    }

    /**
     * This sequence's elements in the definite-length form.
     */
    public Asn1Primitive toSequence() {
        return toDLObject();
    }

    /**
     * The elements read as the pieces of one OCTET STRING.
     */
    public Asn1OctetString toOctetString() {
        return new ChunkedMessage(getOctetStrings());
    }

    /**
     * The elements read as the pieces of one BIT STRING.
     */
    public BitString toBitString() {
        return new SegmentedBitString(getSegments());
    }

    /**
     * The same elements as a SET, in their given order.
     */
    public Asn1Tagged toTagged() {
        return new LargeBitSet(false, elements);
    }

    /**
     * The elements read as an EXTERNAL value.
     */
    public ChainNodeBase toCanonicalObject() {
        return new ChainBuilder(new SmallBitSet(elements));
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public Asn1Primitive toDERObject() {
        return new DerSequence(elements, false);
    }

    @Override
    public Asn1Primitive toDLObject() {
        return new SmallBitSet(elements);
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof Asn1Sequence)) {
            return false;
        }
        Asn1Sequence that = (Asn1Sequence) other;
        if (that.size() != size()) {
            return false;
        }
        for (int i = 0; i < elements.length; i++) {
            Asn1Primitive p1 = elements[i].createInstance();
            Asn1Primitive p2 = that.elements[i].createInstance();
            if (p1 != p2 && !p1.asn1Equals(p2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hc = elements.length;
        for (int i = elements.length - 1; i >= 0; i--) {
            hc *= 257;
            hc ^= elements[i].createInstance().hashCode();
        }
        return hc;
    }

    /**
     * Sum of the elements' full encodings in the given form.
     */
    protected int contentsLength(boolean der) throws IOException {
        int length = 0;
        for (Factory element : elements) {
            Asn1Primitive p = element.createInstance();
            length += (der ? p.toDERObject() : p.toDLObject()).encodedLength(true);
        }
        return length;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < elements.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(elements[i]);
        }
        return sb.append(']').toString();
    }
}
