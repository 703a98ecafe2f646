/*
 * Pairs the boolean state kept by BooleanFlag with a public, changeable string value.
 */
package zenvivik.compat;

public class NamedString extends BooleanFlag {
    public String value;

    public NamedString(boolean turn, String str) {
        super(turn);
        value = str;
    }

    public String getValue() {
        return value;
    }
}
