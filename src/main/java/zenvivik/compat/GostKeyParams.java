package zenvivik.compat;

/**
 * XMSS^MT key parameters: ASN.1 SEQUENCE of version (0), tree height, layer count and tree digest
 * identifier. createInstance and the parsing constructor must keep this element order.
 */
public class GostKeyParams
        extends AbstractEncodable {
    public final Asn1Integer version;
    public final int height;
    public final int layers;
    public final TaggedSequence2 treeDigest;

    public GostKeyParams(int height, int layers, TaggedSequence2 treeDigest) {
        this.version = new Asn1Integer(0L);
        this.height = height;
        this.layers = layers;
        this.treeDigest = treeDigest;
    }

    private GostKeyParams(Asn1Sequence sequence) {
        this.version = Asn1Integer.getInstance(sequence.getObjectAt(0));
        this.height = Asn1Integer.getInstance(sequence.getObjectAt(1)).intValue();
        this.layers = Asn1Integer.getInstance(sequence.getObjectAt(2)).intValue();
        this.treeDigest = TaggedSequence2.getInstance(sequence.getObjectAt(3));
    }

    public static GostKeyParams getInstance(Object input) {
        if (input instanceof GostKeyParams) {
            return (GostKeyParams) input;
        } else {
            return input != null ? new GostKeyParams(Asn1Sequence.getInstance(input)) : null;
        }
    }

    @Override
    public Asn1Primitive createInstance() {
        ElementList elementList = new ElementList();
        elementList.add(this.version);
        elementList.add(new Asn1Integer((long) this.height));
        elementList.add(new Asn1Integer((long) this.layers));
        elementList.add(this.treeDigest);
        return new DerSequence(elementList);
    }

    /** The tree height. */
    public int getCurveId() {
        return this.height;
    }

    /** The number of layers. */
    public int getDigestId() {
        return this.layers;
    }

    /** The tree digest identifier. */
    public TaggedSequence2 getParameters() {
        return this.treeDigest;
    }
}
