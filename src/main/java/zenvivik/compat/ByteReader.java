/*
 * Parses and encodes one tagged general name. getInstance checks the tag number, reads tag 4 as an
 * explicitly tagged ExtensionSequence and reads every other tag's base object implicitly.
 * createInstance rebuilds a TaggedObject that is explicit only for tag 4, matching how it was
 * read.
 */
package zenvivik.compat;

/**
 * One general name: a choice tagged [0] to [8]. A directory name ([4], a distinguished name) is
 * tagged explicitly; the other choices implicitly.
 */
public class ByteReader extends AbstractEncodable {
    public static final int DIRECTORY_NAME = 4;

    public final int tag;
    public final Factory name;

    public static ByteReader getInstance(Object obj) {
        if (obj == null || obj instanceof ByteReader) {
            return (ByteReader) obj;
        }
        AbstractTaggedObject tagged = AbstractTaggedObject.getInstance(obj);
        int tag = tagged.getTagNo();
        // Tag numbers outside 0 to 8 are refused with IllegalArgumentException; tag 9, for
        // example, fails here.
        if (tag < 0 || tag > 8) {
            throw new IllegalArgumentException("unknown tag: " + tag);
        }
        if (tag == DIRECTORY_NAME) {
            return new ByteReader(ExtensionSequence.getTagged(tagged, true));
        }
        return new ByteReader(tag, tagged.getBaseObject(false));
    }

    public ByteReader(int tag, Factory name) {
        this.tag = tag;
        this.name = name;
    }

    public ByteReader(ExtensionSequence directoryName) {
        this(DIRECTORY_NAME, directoryName);
    }

    public int getTagNo() {
        return tag;
    }

    public Factory getName() {
        return name;
    }

    @Override
    public Asn1Primitive createInstance() {
        // The first argument marks explicit tagging. It must follow the same rule getInstance
        // reads with, or a parsed name would not encode back the same way.
        return new TaggedObject(tag == DIRECTORY_NAME, tag, name);
    }
}
