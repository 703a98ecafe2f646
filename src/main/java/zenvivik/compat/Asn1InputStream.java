/*
 * Parsing runs from readObject into readValue, which reads the tag number and the length. A
 * constructed value's nested values are gathered and passed to buildConstructed: with an
 * indefinite length they are read recursively from this stream up to an end-of-contents pair, and
 * with a definite length from a new stream over the buffered contents. A primitive value's
 * contents are read whole and passed to buildPrimitive. Any definite length above the limit is
 * refused. IllegalArgumentException and IllegalStateException from value constructors are rethrown
 * as IOException. The only state is the underlying input and the limit.
 */
package zenvivik.compat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads BER, DER and DL encodings one value at a time. Universal values become this package's
 * ASN.1 types; other tag classes become tagged objects, explicit when their constructed contents
 * hold exactly one value, implicit otherwise (with the raw contents for primitive encodings).
 * readObject returns null at the end of the input.
 */
public class Asn1InputStream {
    private final InputStream in;
    /**
     * Upper bound on any definite length; readLength rejects larger lengths before any contents
     * are buffered.
     */
    private final int limit;

    public Asn1InputStream(byte[] input) {
        // The array's length becomes the limit, so no value inside can claim more bytes than the
        // array holds.
        this(new ByteArrayInputStream(input), input.length);
    }

    /**
     * The flag is accepted for callers that ask for lazy reading; values are always read fully.
     */
    public Asn1InputStream(byte[] input, boolean lazyEvaluate) {
        this(input);
    }

    public Asn1InputStream(InputStream input) {
        this(input, Integer.MAX_VALUE);
    }

    public Asn1InputStream(InputStream input, int limit) {
        this.in = input;
        this.limit = limit;
    }

    public int available() throws IOException {
        // fromByteArray uses this to detect bytes left over after the first value.
        return in.available();
    }

    public Asn1Primitive readObject() throws IOException {
        int tag = in.read();
        // read returns -1 at the end of input, which ends the stream with null. A zero byte here
        // would be an end-of-contents marker outside any indefinite-length value.
        if (tag <= 0) {
            if (tag == 0) {
                throw new IOException("unexpected end-of-contents marker");
            }
            return null;
        }
        return readValue(tag);
    }

    private Asn1Primitive readValue(int tag) throws IOException {
        int tagNo = readTagNumber(tag);
        int length = readLength();
        // Bit 0x20 of the first identifier octet marks a constructed encoding.
        boolean constructed = (tag & 0x20) != 0;
        // readLength gives -1 for the indefinite form, which only constructed encodings may use.
        if (length < 0) {
            if (!constructed) {
                throw new IOException("indefinite-length primitive encoding encountered");
            }
            List<Asn1Primitive> elements = new ArrayList<>();
            // Elements are read in place until the 00 00 pair. The first zero is taken as the
            // marker's tag byte, so the next byte must also be zero.
            while (true) {
                int next = in.read();
                if (next < 0) {
                    throw new EOFException("EOF found when end-of-contents expected");
                }
                if (next == 0) {
                    if (in.read() != 0) {
                        throw new IOException("malformed end-of-contents marker");
                    }
                    break;
                }
                // Recursion handles nested values; a nested indefinite value consumes its own
                // end-of-contents pair.
                elements.add(readValue(next));
            }
            return buildConstructed(tag, tagNo, elements, true);
        }
        byte[] contents = readFully(length);
        if (constructed) {
            // A fresh stream over the contents, limited to their length, keeps each element from
            // running past its parent.
            Asn1InputStream inner = new Asn1InputStream(contents);
            List<Asn1Primitive> elements = new ArrayList<>();
            Asn1Primitive element;
            while ((element = inner.readObject()) != null) {
                elements.add(element);
            }
            return buildConstructed(tag, tagNo, elements, false);
        }
        return buildPrimitive(tag, tagNo, contents);
    }

    private Asn1Primitive buildConstructed(int tag, int tagNo, List<Asn1Primitive> list, boolean indefinite)
            throws IOException {
        Factory[] elements = list.toArray(new Factory[0]);
        // The top two identifier bits give the class: 0 for universal, 0x40 application, 0x80
        // context-specific and 0xC0 private.
        int tagClass = tag & 0xC0;
        if (tagClass != 0) {
            // One inner value makes an explicit tag around it; zero or several make an implicit
            // tag over a sequence whose form matches the input's length form. For example, A1 03
            // 02 01 05 becomes context tag 1, explicit, holding INTEGER 5.
            if (elements.length == 1) {
                return new TaggedObject3(AbstractTaggedObject.PARSED_EXPLICIT, tagClass, tagNo, elements[0]);
            }
            return new TaggedObject3(AbstractTaggedObject.PARSED_IMPLICIT, tagClass, tagNo,
                    indefinite ? new SequenceNode(elements) : new SmallBitSet(elements));
        }
        // Only universal SEQUENCE (16), SET (17), BIT STRING (3) and OCTET STRING (4) are accepted
        // as constructed.
        switch (tagNo) {
            case 16:
                return indefinite ? new SequenceNode(elements) : new SmallBitSet(elements);
            case 17:
                return indefinite ? new DerSet(false, elements) : new LargeBitSet(false, elements);
            case 3: {
                // Each element is converted with BitString.getInstance, and the segments keep
                // their order.
                BitString[] segments = new BitString[elements.length];
                for (int i = 0; i < elements.length; i++) {
                    segments[i] = BitString.getInstance(elements[i]);
                }
                return new SegmentedBitString(segments);
            }
            case 4: {
                OctetString[] pieces = new OctetString[elements.length];
                for (int i = 0; i < elements.length; i++) {
                    // Each piece's octets are re-wrapped as an OctetString before the pieces are
                    // joined.
                    pieces[i] = new OctetString(Asn1OctetString.getInstance(elements[i]).getOctets());
                }
                return new ChunkedMessage(pieces);
            }
            default:
                throw new IOException("unknown constructed tag " + tagNo + " encountered");
        }
    }

    private Asn1Primitive buildPrimitive(int tag, int tagNo, byte[] contents) throws IOException {
        int tagClass = tag & 0xC0;
        // For a non-universal primitive the reader cannot tell the type, so the raw contents are
        // kept as an octet string under an implicit tag. Asn1Integer.getInstance(tagged, false),
        // for example, reads them back.
        if (tagClass != 0) {
            return new TaggedObject3(AbstractTaggedObject.PARSED_IMPLICIT, tagClass, tagNo, new DerOctetString(contents));
        }
        try {
            switch (tagNo) {
                case 2:
                    // The contents come from a fresh buffer made by readFully, so they are used
                    // without copying.
                    return new Asn1Integer(contents, false);
                case 3:
                    return new BitString2(contents, true);
                case 4:
                    return new DerOctetString(contents);
                case 5:
                    return AsnNull.nullDecoder.fromOctetString(new DerOctetString(contents));
                case 6:
                    return Oid.fromContents(contents);
                case 12:
                    return DerOctetString.FACTORY.fromOctetString(new DerOctetString(contents));
                case 18:
                    return ASN1NumericString.TYPE.fromOctetString(new DerOctetString(contents));
                case 20:
                    return Asn1OctetString.TYPE.fromOctetString(new DerOctetString(contents));
                case 24:
                    return new GeneralizedTime(contents);
                case 26:
                    return Asn1VisibleString.decoder.fromOctetString(new DerOctetString(contents));
                case 10:
                    return new Version(contents);
                case 22:
                    return new Asn1StringHolder(contents, false);
                case 27:
                    return Asn1OctetString2.TYPE.fromOctetString(new DerOctetString(contents));
                default:
                    // Other low tag numbers become generic universal values. Numbers from 31 up
                    // can only come from the multi-byte tag form and are refused.
                    if (tagNo >= 31) {
                        throw new IOException("unknown tag " + tagNo + " encountered");
                    }
                    return new UniversalValue(tagNo, contents);
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            throw new IOException("corrupted stream: " + e.getMessage(), e);
        }
    }

    private int readTagNumber(int tag) throws IOException {
        // The low five bits hold the number unless all are set (0x1f), which announces the
        // multi-byte form.
        int tagNo = tag & 0x1f;
        if (tagNo != 0x1f) {
            return tagNo;
        }
        int b = in.read();
        // A first following byte with no value bits would be a non-minimal encoding. End of input
        // slips past this check and is caught after the loop.
        if ((b & 0x7f) == 0) {
            throw new IOException("corrupted stream - invalid high tag number found");
        }
        tagNo = 0;
        // Base-128 digits come most significant first, and bit 0x80 means another byte follows.
        // For example, 1F 81 00 gives (1 << 7) | 0 = 128.
        while (b >= 0 && (b & 0x80) != 0) {
            tagNo = (tagNo << 7) | (b & 0x7f);
            b = in.read();
        }
        if (b < 0) {
            throw new EOFException("EOF found inside tag value.");
        }
        return (tagNo << 7) | (b & 0x7f);
    }

    /**
     * The definite length, or -1 for the indefinite form (0x80).
     */
    private int readLength() throws IOException {
        int length = in.read();
        if (length < 0) {
            throw new EOFException("EOF found when length expected");
        }
        // A lone 0x80 is the indefinite form. Values 0 to 127 are the short form and are used as
        // they stand.
        if (length == 0x80) {
            return -1;
        }
        if (length > 127) {
            // Long form: the low seven bits count the length bytes that follow, at most four so
            // the value fits an int. For example, 82 01 00 gives (1 << 8) + 0 = 256.
            int size = length & 0x7f;
            if (size > 4) {
                throw new IOException("DER length more than 4 bytes: " + size);
            }
            length = 0;
            for (int i = 0; i < size; i++) {
                int next = in.read();
                if (next < 0) {
                    throw new EOFException("EOF found reading length");
                }
                length = (length << 8) + next;
            }
            // Four length bytes with the top bit set overflow into a negative int.
            if (length < 0) {
                throw new IOException("corrupted stream - negative length found");
            }
        }
        if (length > limit) {
            throw new IOException("corrupted stream - out of bounds length found: " + length + " >= " + limit);
        }
        return length;
    }

    private byte[] readFully(int length) throws IOException {
        // Initial sizes are capped, so a large claimed length does not allocate everything before
        // the bytes actually arrive.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 1 << 16));
        // The max keeps the buffer non-empty for zero-length contents, though the loop then does
        // not run.
        byte[] buffer = new byte[Math.min(Math.max(length, 1), 4096)];
        int left = length;
        while (left > 0) {
            // read may return fewer bytes than asked for, so the loop continues until length bytes
            // are gathered or the input ends.
            int n = in.read(buffer, 0, Math.min(left, buffer.length));
            if (n < 0) {
                throw new EOFException("DEF length " + length + " object truncated by " + left);
            }
            out.write(buffer, 0, n);
            left -= n;
        }
        return out.toByteArray();
    }
}
