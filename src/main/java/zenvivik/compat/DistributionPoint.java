/*
 * Parses and re-encodes one CRL distribution point. getInstance walks the sequence's tagged
 * elements, which may come in any order and may each be missing, and sorts them into three fields
 * by tag number. createInstance writes back only the fields that are present, always in the order
 * 0, 1, 2. For example, a sequence holding only [1] parses to null name and issuer and encodes
 * back to a one-element sequence.
 */
package zenvivik.compat;

/**
 * One CRL distribution point: SEQUENCE { distributionPoint [0] name OPTIONAL, reasons [1] BIT
 * STRING OPTIONAL, cRLIssuer [2] general names OPTIONAL }. The name is kept as its tagged choice
 * (fullName [0] or nameRelativeToCRLIssuer [1]).
 */
public class DistributionPoint extends AbstractEncodable {
    public final AbstractTaggedObject distributionPoint;
    public final BitString reasons;
    public final BufferedReader2 crlIssuer;

    public static DistributionPoint getInstance(Object obj) {
        // Null and an existing DistributionPoint come back as they are; only other objects are
        // parsed.
        if (obj == null || obj instanceof DistributionPoint) {
            return (DistributionPoint) obj;
        }
        Asn1Sequence seq = Asn1Sequence.getInstance(obj);
        AbstractTaggedObject name = null;
        BitString reasons = null;
        BufferedReader2 issuer = null;
        // If a tag repeats, the later element overwrites the earlier one, because each case simply
        // assigns its field.
        for (int i = 0; i != seq.size(); i++) {
            AbstractTaggedObject t = AbstractTaggedObject.getInstance(seq.getObjectAt(i));
            switch (t.getTagNo()) {
                case 0:
                    // The [0] here is explicit, so getBaseObject(true) takes off that outer tag.
                    // What is kept is the inner tagged choice, still carrying its own [0] or [1]
                    // tag.
                    name = AbstractTaggedObject.getInstance(t.getBaseObject(true));
                    break;
                case 1:
                    // reasons and cRLIssuer are implicitly tagged, hence false: the tag replaces
                    // the base type's own tag.
                    reasons = BitString.getInstance(t, false);
                    break;
                case 2:
                    issuer = BufferedReader2.fromTagged(t, false);
                    break;
                default:
                    // Any tag outside 0 to 2 rejects the whole sequence; nothing is skipped.
                    throw new IllegalArgumentException("Unknown tag encountered in structure: " + t.getTagNo());
            }
        }
        return new DistributionPoint(name, reasons, issuer);
    }

    public DistributionPoint(AbstractTaggedObject distributionPoint, BitString reasons, BufferedReader2 crlIssuer) {
        this.distributionPoint = distributionPoint;
        this.reasons = reasons;
        this.crlIssuer = crlIssuer;
    }

    @Override
    public Asn1Primitive createInstance() {
        // The capacity is three because there are at most three optional fields.
        ElementList v = new ElementList(3);
        if (distributionPoint != null) {
            // The name is a CHOICE, so its tag stays inside an explicit [0].
            v.add(new TaggedObject(0, distributionPoint));
        }
        if (reasons != null) {
            // The false flag makes this an implicit tag, matching how getInstance reads it, so
            // parse and encode stay symmetric.
            v.add(new TaggedObject(false, 1, reasons));
        }
        if (crlIssuer != null) {
            v.add(new TaggedObject(false, 2, crlIssuer));
        }
        return new DerSequence(v);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DistributionPoint: [");
        if (distributionPoint != null) {
            sb.append(" distributionPoint: ").append(distributionPoint);
        }
        if (reasons != null) {
            sb.append(" reasons: ").append(reasons);
        }
        if (crlIssuer != null) {
            // The issuer is printed in its encoded form through createInstance, not through its
            // own toString.
            sb.append(" cRLIssuer: ").append(crlIssuer.createInstance());
        }
        return sb.append(" ]").toString();
    }
}
