/*
 * Holds up to three tagged parts (tags 0, 1 and 2) and encodes them in one of two shapes chosen by
 * tagMode. In mode 1 every set part goes into a DerSequence, each wrapped with the flag false. In
 * any other mode a single TaggedObject with the flag true is written. getInstance picks the parser
 * from the input: a tagged object gives mode 0, and anything else is read as a sequence and gives
 * mode 1. Re-encoding a parsed value therefore keeps the shape it came in.
 */
package zenvivik.compat;

public class HolderChoice extends AbstractEncodable {
    public int tagMode;
    public BufferedReader2 tagOneValue;
    public BaseCertificateId tagZeroValue;
    public EncryptedDataBlock tagTwoValue;

    /**
     * Null input returns null; any non-tagged object must be something Asn1Sequence.getInstance
     * accepts.
     */
    public static HolderChoice getInstance(Object obj) {
        if (obj instanceof HolderChoice) {
            return (HolderChoice) obj;
        }
        if (obj instanceof AbstractTaggedObject) {
            return new HolderChoice(AbstractTaggedObject.getInstance(obj));
        }
        if (obj != null) {
            return new HolderChoice(Asn1Sequence.getInstance(obj));
        }
        return null;
    }

    public HolderChoice(BaseCertificateId baseId) {
        this(baseId, 1);
    }

    /**
     * The first assignment is overwritten, so the source argument alone sets the mode; the
     * one-argument constructors pass 1, which gives the sequence shape.
     */
    public HolderChoice(BaseCertificateId objDigest, int source) {
        this.tagMode = 1;
        this.tagZeroValue = objDigest;
        this.tagMode = source;
    }

    /**
     * Only tags 0 and 1 are allowed here, read with the flag true. Mode 0 is set only after the
     * switch, so an unknown tag throws before the mode changes.
     */
    private HolderChoice(AbstractTaggedObject tagObj) {
        this.tagMode = 1;
        switch (tagObj.getTagNo()) {
            case 0:
                this.tagZeroValue = BaseCertificateId.fromTagged(tagObj, true);
                break;
            case 1:
                this.tagOneValue = BufferedReader2.fromTagged(tagObj, true);
                break;
            default:
                throw new IllegalArgumentException("unknown tag in Holder");
        }
        this.tagMode = 0;
    }

    public HolderChoice(BufferedReader2 ia) {
        this(ia, 1);
    }

    public HolderChoice(BufferedReader2 ia, int source) {
        this.tagMode = 1;
        this.tagOneValue = ia;
        this.tagMode = source;
    }

    /**
     * This constructor keeps mode 1, and only that mode writes tagTwoValue.
     */
    public HolderChoice(EncryptedDataBlock v2Form) {
        this.tagMode = 1;
        this.tagTwoValue = v2Form;
    }

    private HolderChoice(Asn1Sequence seq) {
        this.tagMode = 1;
        // At most three elements are allowed. A repeated tag overwrites the earlier field, and an
        // empty sequence leaves all three parts null.
        if (seq.size() > 3) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        for (int i = 0; i != seq.size(); i++) {
            AbstractTaggedObject tObj = AbstractTaggedObject.getInstance(seq.getObjectAt(i));
            switch (tObj.getTagNo()) {
                case 0:
                    this.tagZeroValue = BaseCertificateId.fromTagged(tObj, false);
                    break;
                case 1:
                    this.tagOneValue = BufferedReader2.fromTagged(tObj, false);
                    break;
                case 2:
                    this.tagTwoValue = EncryptedDataBlock.fromTagged(tObj, false);
                    break;
                default:
                    throw new IllegalArgumentException("unknown tag in Holder");
            }
        }
        this.tagMode = 1;
    }

    @Override
    public Asn1Primitive createInstance() {
        if (this.tagMode == 1) {
            ElementList v = new ElementList(3);
            if (this.tagZeroValue != null) {
                v.add(new TaggedObject(false, 0, this.tagZeroValue));
            }
            if (this.tagOneValue != null) {
                v.add(new TaggedObject(false, 1, this.tagOneValue));
            }
            if (this.tagTwoValue != null) {
                v.add(new TaggedObject(false, 2, this.tagTwoValue));
            }
            return new DerSequence(v);
        } else if (this.tagOneValue != null) {
            return new TaggedObject(true, 1, this.tagOneValue);
        } else {
            return new TaggedObject(true, 0, this.tagZeroValue);
        }
    }
}
