/*
 * Thin subclass of ASN1NumericString whose one-argument constructor passes validate as false.
 */
package zenvivik.compat;

public class FlaggedString extends ASN1NumericString {
    public FlaggedString(String string) {
        this(string, false);
    }

    public FlaggedString(String string, boolean validate) {
        super(string, validate);
    }

    public FlaggedString(byte[] string, boolean clone) {
        super(string, clone);
    }
}
