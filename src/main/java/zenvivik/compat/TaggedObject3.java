/*
 * Represents an ASN.1 tagged object in DL form: each encoding step asks the factory for its
 * object, converts it with toDLObject and places it under this tag class and number. Explicit
 * tagging writes a length and then the inner object with its own tag; implicit tagging writes only
 * the inner body under the new tag.
 */
package zenvivik.compat;

import java.io.IOException;

public class TaggedObject3 extends AbstractTaggedObject {
    public TaggedObject3(int i, int i2, int i3, Factory factory) {
        super(i, i2, i3, factory);
    }

    /**
     * The constructors here and below with one or two ints and no boolean pass true as the
     * explicitness flag.
     */
    public TaggedObject3(int i, int i2, Factory factory) {
        super(true, i, i2, factory);
    }

    public TaggedObject3(int i, Factory factory) {
        super(true, i, factory);
    }

    public TaggedObject3(boolean z, int i, int i2, Factory factory) {
        super(z, i, i2, factory);
    }

    public TaggedObject3(boolean z, int i, Factory factory) {
        super(z, i, factory);
    }

    @Override // zenvivik.compat.AbstractTaggedObject
    public Asn1Sequence buildSequence(Asn1Primitive asn1Primitive) {
        return new SmallBitSet(asn1Primitive);
    }

    @Override // zenvivik.compat.Asn1Primitive
    public void encode(AsnOutputStream asnOutputStream, boolean z) throws IOException {
        Asn1Primitive dLObject = this.factory.createInstance().toDLObject();
        boolean isExplicit = isExplicit();
        if (z) {
            int i = this.tagClass;
            if (isExplicit || dLObject.isConstructed()) {
                // constructed-encoding flag
                i |= 0x20;
            }
            asnOutputStream.writeHighTag(true, i, this.tagNo);
        }
        if (isExplicit) {
            asnOutputStream.writeLength(dLObject.getEncodedLength(true));
        }
        dLObject.encodeBody(asnOutputStream.getDLStream(), isExplicit);
    }

    @Override // zenvivik.compat.Asn1Primitive
    public boolean isConstructed() {
        return isExplicit() || this.factory.createInstance().toDLObject().isConstructed();
    }

    @Override // zenvivik.compat.Asn1Primitive
    public int encodedLength(boolean z) throws IOException {
        Asn1Primitive dLObject = this.factory.createInstance().toDLObject();
        boolean isExplicit = isExplicit();
        int encodedLength = dLObject.getEncodedLength(isExplicit);
        if (isExplicit) {
            encodedLength += AsnOutputStream.lengthOfLength(encodedLength);
        }
        return encodedLength + (z ? AsnOutputStream.highTagNumberLength(this.tagNo) : 0);
    }

    @Override // zenvivik.compat.Asn1Primitive, zenvivik.compat.AbstractEncodable
    public Asn1Primitive toDLObject() {
        return this;
    }
}
