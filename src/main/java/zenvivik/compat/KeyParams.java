/*
 * Holds either group parameters with length 0, or a length with null parameters; equality and
 * hashing follow whichever form is set, and neither looks at the private flag.
 */
package zenvivik.compat;

/**
 * A key over group parameters (p, q, g), or a key of a scheme described only by a length.
 */
public class KeyParams extends KeyParameters {
    public final ThreePartParameters parameters;
    public final int length;

    public KeyParams(boolean isPrivate, ThreePartParameters parameters) {
        super(isPrivate);
        this.parameters = parameters;
        this.length = 0;
    }

    public KeyParams(boolean isPrivate, int length) {
        super(isPrivate);
        this.parameters = null;
        this.length = length;
    }

    public ThreePartParameters getParameters() {
        return parameters;
    }

    public int getLength() {
        return length;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeyParams)) {
            return false;
        }
        KeyParams other = (KeyParams) obj;
        // A key built from parameters is compared by its parameters alone; a key built from a
        // length equals only another with null parameters and the same length, so 256 matches 256
        // but not 128.
        return parameters == null ? other.parameters == null && length == other.length : parameters.equals(other.parameters);
    }

    @Override
    public int hashCode() {
        return parameters != null ? parameters.hashCode() : length;
    }
}
