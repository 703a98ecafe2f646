package zenvivik.compat;

/**
 * GeneralString (universal tag 27) as built from a string or read from contents octets.
 */
public class DEROctetString2 extends Asn1OctetString2 {
    public DEROctetString2(String string) {
        super(string);
    }

    public DEROctetString2(byte[] octets, boolean clone) {
        super(octets, clone);
    }
}
