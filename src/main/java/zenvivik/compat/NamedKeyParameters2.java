/*
 * BooleanFlag that also carries a name string, with the boolean passed straight to the superclass.
 */
package zenvivik.compat;

public class NamedKeyParameters2 extends BooleanFlag {
    public final String name;

    public NamedKeyParameters2(boolean forPrivate, String name) {
        super(forPrivate);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
