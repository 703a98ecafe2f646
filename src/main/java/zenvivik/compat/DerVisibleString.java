package zenvivik.compat;

/**
 * VisibleString (universal tag 26) as built from a string or read from contents octets.
 */
public class DerVisibleString extends Asn1VisibleString {
    public DerVisibleString(String string) {
        super(string);
    }

    public DerVisibleString(byte[] contents, boolean clone) {
        super(contents, clone);
    }
}
