/*
 * Stores an immutable name alongside the boolean passed to the BooleanFlag superclass.
 */
package zenvivik.compat;

public class NamedParameterHolder extends BooleanFlag {
    public final String name;

    public NamedParameterHolder(boolean isEncoded, String name) {
        super(isEncoded);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
