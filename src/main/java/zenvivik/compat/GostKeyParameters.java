package zenvivik.compat;

/**
 * A GOST R 34.10-94 key over its parameters (p, q, a).
 */
public class GostKeyParameters extends KeyParameters {
    public final ThreePartParameters parameters;

    public GostKeyParameters(boolean isPrivate, ThreePartParameters parameters) {
        super(isPrivate);
        this.parameters = parameters;
    }

    public ThreePartParameters getParameters() {
        return parameters;
    }
}
