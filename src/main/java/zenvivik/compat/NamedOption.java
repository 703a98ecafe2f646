/*
 * A BooleanFlag that also carries a name, set at construction and exposed by getName.
 */
package zenvivik.compat;

public class NamedOption extends BooleanFlag {
    public final String name;

    public NamedOption(boolean enabled, String name) {
        super(enabled);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
