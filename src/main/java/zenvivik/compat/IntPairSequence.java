/*
 * Encodes a version integer followed either by one integer or by a nested sequence of three, and
 * parses both shapes back. getInstance returns existing instances as they are, returns null for
 * null, and otherwise reads the input as an Asn1Sequence. The getters are named by position:
 * getFirst returns version, and getSecond through getFourth return valueA through valueC.
 */
package zenvivik.compat;

public class IntPairSequence extends AbstractEncodable {
    public int version;
    public int valueA;
    public int valueB;
    public int valueC;

    /**
     * Leaves valueB and valueC at 0, so this value always encodes in the short form.
     */
    public IntPairSequence(int version, int first) {
        this(version, first, 0, 0);
    }

    public IntPairSequence(int version, int second, int third, int fourth) {
        this.version = version;
        this.valueA = second;
        this.valueB = third;
        this.valueC = fourth;
    }

    private IntPairSequence(Asn1Sequence obj) {
        this.version = Asn1Integer.getInstance(obj.getObjectAt(0)).intValue();
        // Element 1 decides the shape. A bare integer fills only valueA; a sequence supplies its
        // first three integers; anything else throws.
        if (obj.getObjectAt(1) instanceof Asn1Integer) {
            this.valueA = ((Asn1Integer) obj.getObjectAt(1)).intValue();
        } else if (obj.getObjectAt(1) instanceof Asn1Sequence) {
            // A nested (5, 0, 0) parses to valueA 5 with zeros, and createInstance then re-encodes
            // it as the bare integer 5.
            Asn1Sequence sub = Asn1Sequence.getInstance(obj.getObjectAt(1));
            this.valueA = Asn1Integer.getInstance(sub.getObjectAt(0)).intValue();
            this.valueB = Asn1Integer.getInstance(sub.getObjectAt(1)).intValue();
            this.valueC = Asn1Integer.getInstance(sub.getObjectAt(2)).intValue();
        } else {
            throw new IllegalArgumentException("object parse error");
        }
    }

    public static IntPairSequence getInstance(Object obj) {
        if (obj instanceof IntPairSequence) {
            return (IntPairSequence) obj;
        }
        if (obj != null) {
            return new IntPairSequence(Asn1Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public Asn1Primitive createInstance() {
        ElementList v = new ElementList(2);
        v.add(new Asn1Integer(this.version));
        // The short form is used only when valueB and valueC are both 0; otherwise all three
        // values are nested, so (1, 5, 0, 7) keeps valueC.
        if (this.valueB == 0 && this.valueC == 0) {
            v.add(new Asn1Integer(this.valueA));
        } else {
            ElementList l = new ElementList(3);
            l.add(new Asn1Integer(this.valueA));
            l.add(new Asn1Integer(this.valueB));
            l.add(new Asn1Integer(this.valueC));
            v.add(new DerSequence(l));
        }
        return new DerSequence(v);
    }

    public int getSecond() {
        return this.valueA;
    }

    public int getThird() {
        return this.valueB;
    }

    public int getFourth() {
        return this.valueC;
    }

    public int getFirst() {
        return this.version;
    }
}
