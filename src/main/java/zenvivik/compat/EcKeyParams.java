package zenvivik.compat;

/**
 * A key over group parameters (p, q, a).
 */
public class EcKeyParams extends KeyParameters {
    public final ThreePartParameters parameters;

    public EcKeyParams(boolean isPrivate, ThreePartParameters parameters) {
        super(isPrivate);
        this.parameters = parameters;
    }

    public ThreePartParameters getParameters() {
        return parameters;
    }
}
