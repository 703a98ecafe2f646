package zenvivik.compat;

/**
 * A GOST R 34.10-94 key over its parameters (p, q, a): the same key as EcKeyParams, which
 * Gost3410KeyConverter builds the private keys on.
 */
public class GostKeyParameters extends EcKeyParams {
    public GostKeyParameters(boolean isPrivate, ThreePartParameters parameters) {
        super(isPrivate, parameters);
    }
}
