package zenvivik.compat;

/**
 * An OBJECT IDENTIFIER under the name the constant tables use; branches stay of this type.
 */
public class Asn1ObjectId extends Oid {
    public Asn1ObjectId(String identifier) {
        super(identifier);
    }

    @Override
    public Asn1ObjectId intern() {
        return this;
    }

    @Override
    public Asn1ObjectId branch(String branchId) {
        return new Asn1ObjectId(getId() + "." + branchId);
    }
}
