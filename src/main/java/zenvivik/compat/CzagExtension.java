/*
 * Wraps the string read from an Asn1StringHolder as a PrimitiveString and prefixes it with a fixed
 * label when printed.
 */
package zenvivik.compat;

public class CzagExtension extends PrimitiveString {
    public CzagExtension(Asn1StringHolder holder) {
        super(holder.getString());
    }

    @Override
    public String toString() {
        return "VerisignCzagExtension: " + this.getString();
    }
}
