/*
 * Constructors only: each passes string or byte data and a preload flag to Asn1StringHolder, and
 * the string-only form sets preload to false.
 */
package zenvivik.compat;

public class StringBytesReader extends Asn1StringHolder {

    public StringBytesReader(String data) {
        this(data, false);
    }

    public StringBytesReader(String data, boolean preload) {
        super(data, preload);
    }

    public StringBytesReader(byte[] data, boolean preload) {
        super(data, preload);
    }
}
