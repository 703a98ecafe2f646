/*
 * Represents an ASN.1 SEQUENCE that encodes itself in DER form. Each element is turned into its
 * DER primitive, the summed encoded sizes become the length prefix, and the element bodies follow.
 * The content length is computed once and kept in encodedLength, which both encode and
 * encodedLength read, so whichever of them runs first fixes the value used by later calls.
 */
package zenvivik.compat;

import java.io.IOException;

public class DerSequence extends Asn1Sequence
{
    /**
     * Cached content length in bytes, not counting this sequence's own tag and length bytes; -1
     * means it has not been computed yet.
     */
    public int encodedLength = -1;

    /**
     * create an empty sequence
     */
    public DerSequence()
    {
    }

    /**
     * create a sequence containing one object
     */
    public DerSequence(
            Factory      obj)
    {
        super(obj);
    }

    public DerSequence(
            ElementList v)
    {
        super(v);
    }

    public DerSequence(
            Factory[] array)
    {
        super(array);
    }

    public DerSequence(Factory[] array, boolean clone)
    {
        super(array, clone);
    }

    /**
     * Throws ClassCastException if toDERObject() on the argument does not return a DerSequence.
     */
    public static DerSequence cast(Asn1Sequence constructed)
    {
        return (DerSequence)constructed.toDERObject();
    }

    @Override
    public Asn1OctetString toOctetString()
    {
        return new DerOctetString(ChunkedMessage.concatPayloads(getOctetStrings()));
    }

    @Override
    public Asn1Tagged toTagged()
    {
        return new LargeBitSet(false, getCount());
    }

    /**
     * Adds up each element's full DER size including its own tag, so two elements of 3 and 5 bytes
     * give 8, and stores the total. Later calls return the cached value without visiting the
     * elements again.
     */
    public final int computeLength() throws IOException {
        if (encodedLength < 0) {
            int contentLength = 0;
            int size = elements.length;
            for (int i = 0; i < size; ++i) {
                Asn1Primitive primitive = elements[i].createInstance().toDERObject();
                contentLength += primitive.getEncodedLength(true);
            }
            encodedLength = contentLength;
        }
        return encodedLength;
    }

    @Override
    public void encode(AsnOutputStream stream, boolean includeTag) throws IOException
    {
        // 48 = constructed SEQUENCE tag
        stream.writeTag(includeTag, 48);
        DerOutputStream derOut = stream.getDERStream();

        int size = elements.length;
        // For a short sequence with no cached length, each element is converted only once. The
        // primitives are kept so the same objects supply both the length and the bodies, and the
        // length is written before any body.
        if (encodedLength < 0 && size <= 16) {
            Asn1Primitive[] primitives = new Asn1Primitive[size];
            int contentLength = 0;
            for (int i = 0; i < size; ++i) {
                Asn1Primitive primitive = elements[i].createInstance().toDERObject();
                primitives[i] = primitive;
                contentLength += primitive.getEncodedLength(true);
            }
            encodedLength = contentLength;
            stream.writeLength(contentLength);
            for (int i = 0; i < size; ++i) {
                primitives[i].encodeBody(derOut, true);
            }
        } else {
            // On this path computeLength may already have converted every element to get the
            // length, and each element is converted again here for writing.
            stream.writeLength(computeLength());
            for (int i = 0; i < size; ++i) {
                Asn1Primitive primitive = elements[i].createInstance().toDERObject();
                primitive.encodeBody(derOut, true);
            }
        }
    }

    @Override
    public int encodedLength(boolean includeTag) throws IOException
    {
        return AsnOutputStream.totalLength(includeTag, computeLength());
    }

    @Override
    public Asn1Primitive toDERObject()
    {
        return this;
    }

    @Override
    public Asn1Primitive toDLObject()
    {
        return this;
    }

    @Override
    public BitString toBitString()
    {
        return new BitString2(SegmentedBitString.concatenateSegments(getSegments()), false);
    }

    @Override
    public ElementEnumeration getIterator()
    {
        return new SequenceEnumeration(this);
    }
}
