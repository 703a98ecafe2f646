package zenvivik.compat;

import java.io.IOException;

/**
 * Sequence whose own encoded length is the sum of its elements' encodings, cached in
 * encodedLength.
 */
public class hn extends e0
{
    /**
     * Negative means not yet computed; once set, later calls reuse it and never walk the elements
     * again.
     */
    public int encodedLength = -1;

    /**
     * create an empty sequence
     */
    public hn()
    {
    }

    /**
     * create a sequence containing one object
     */
    public hn(
            Factory      obj)
    {
        super(obj);
    }

    public hn(
            ElementList v)
    {
        super(v);
    }

    public hn(
            Factory[] array)
    {
        super(array);
    }

    public hn(Factory[] array, boolean clone)
    {
        super(array, clone);
    }

    /**
     * Throws ClassCastException if q() on the argument does not return an hn.
     */
    public static hn cast(e0 constructed)
    {
        return (hn)constructed.q();
    }

    @Override
    public y toOctetString()
    {
        return new dn(ChunkedMessage.concatPayloads(getOctetStrings()));
    }

    @Override
    public Asn1Tagged toTagged()
    {
        return new LargeBitSet(false, getCount());
    }

    /**
     * Covers the contents only, not this sequence's own tag and length. Elements encoding to 3, 5
     * and 10 bytes give 18.
     */
    public final int computeLength() throws IOException {
        if (encodedLength < 0) {
            int contentLength = 0;
            int size = elements.length;
            for (int i = 0; i < size; ++i) {
                b0 primitive = elements[i].createInstance().q();
                contentLength += primitive.getEncodedLength(true);
            }
            encodedLength = contentLength;
        }
        return encodedLength;
    }

    @Override
    public void encodeBody(AsnOutputStream stream, boolean includeTag) throws IOException
    {
        // 48 = constructed SEQUENCE tag
        stream.writeTag(includeTag, 48);
        fn derOut = stream.getDERStream();

        int size = elements.length;
        // The length has to be written before the contents, so it must be known first. For up to
        // 16 elements each element's object is built once and kept for the write.
        if (encodedLength < 0 && size <= 16) {
            b0[] primitives = new b0[size];
            int contentLength = 0;
            for (int i = 0; i < size; ++i) {
                b0 primitive = elements[i].createInstance().q();
                primitives[i] = primitive;
                contentLength += primitive.getEncodedLength(true);
            }
            encodedLength = contentLength;
            stream.writeLength(contentLength);
            for (int i = 0; i < size; ++i) {
                primitives[i].encodeBody(derOut, true);
            }
        } else {
            stream.writeLength(computeLength());
            for (int i = 0; i < size; ++i) {
                b0 primitive = elements[i].createInstance().q();
                primitive.encodeBody(derOut, true);
            }
        }
    }

    @Override
    public int getEncodedLength(boolean includeTag) throws IOException
    {
        // Adds this sequence's own header around the cached contents length.
        return AsnOutputStream.totalLength(includeTag, computeLength());
    }

    @Override
    public b0 q()
    {
        return this;
    }

    @Override
    public b0 r()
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
