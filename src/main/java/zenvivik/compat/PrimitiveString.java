/*
 * A thin Asn1StringHolder subclass: each constructor passes the text or bytes and the useDer flag
 * up unchanged, and the one-argument form uses false.
 */
package zenvivik.compat;

public class PrimitiveString extends Asn1StringHolder {
    public PrimitiveString(String string) {
        this(string, false);
    }

    public PrimitiveString(String string, boolean useDer) {
        super(string, useDer);
    }

    public PrimitiveString(byte[] string, boolean useDer) {
        super(string, useDer);
    }
}
